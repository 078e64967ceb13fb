package com.zalvoto.telnetec

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.OnMapReadyCallback
import com.zalvoto.telnetec.ui.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import maps.standin.StandInMap
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): the app started as a user starts it, then a list of taps (`-Dstart.taps=`,
 * comma-separated view id names or visible texts); prints the texts on screen and saves target/screen.png.
 * Not a test of its own: surefire runs it only when named with -Dtest=ScreenStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenStart : AppTest() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(activity)
        System.getProperty("start.taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { tap ->
                val view = find(activity.window.decorView, tap) ?: error("Nothing to tap named '$tap'")
                view.performClick()
                idle(activity)
            }
        println("---- screen ----")
        print(activity.window.decorView, "")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- saved target/screen.png ----")
    }

    /** Lets the main looper run, and plays Google Play services' part for a map fragment on screen. */
    private fun idle(activity: FragmentActivity) {
        repeat(3) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        fragments(activity.supportFragmentManager.fragments)
            .filter { it is OnMapReadyCallback && it !in mapsReady && it.isResumed }.forEach {
                mapsReady.add(it)
                StandInMap.ready(it as OnMapReadyCallback, activity)
            }
        ShadowLooper.idleMainLooper()
    }

    private val mapsReady = mutableListOf<Fragment>()

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun find(v: View, name: String): View? {
        if (!v.isShown) return null
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        if (id == name || (v is TextView && v.text.toString() == name)) {
            var target: View? = v
            while (target != null && !target.isClickable) target = target.parent as? View
            return target ?: v
        }
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), name) } }
    }

    private fun print(v: View, indent: String) {
        if (!v.isShown) return
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        if (id.isNotEmpty() || text.isNotEmpty()) println("$indent${v.javaClass.simpleName} $id$text")
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { print(g.getChildAt(it), "$indent  ") } }
    }
}
