package com.zalvoto.telnetec

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvoto.telnetec.ui.MainActivity
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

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
        settle(1500)
        activity.serveMaps()
        System.getProperty("start.taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { name ->
                activity.tap(name)
                settle(1000)
                activity.serveMaps()
                settle(500)
            }
        println("---- screen ----")
        print(activity.window.decorView, "")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- saved target/screen.png ----")
    }

    private fun print(v: View, indent: String) {
        if (!v.isShown) return
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        if (id.isNotEmpty() || text.isNotEmpty()) println("$indent${v.javaClass.simpleName} $id$text")
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { print(g.getChildAt(it), "$indent  ") } }
    }
}
