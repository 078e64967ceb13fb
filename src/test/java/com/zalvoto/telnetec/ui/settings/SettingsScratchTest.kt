package com.zalvoto.telnetec.ui.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zalvoto.telnetec.AppTest
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

class SettingsScratchTest : AppTest() {

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun screens() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idle(2000)
        val root = activity.window.decorView
        println("START: " + texts(root))
        val skip = activity.findViewById<View>(R.id.skip_btn)
        if (skip != null) {
            activity.findViewById<View>(R.id.btn_next).performClick(); idle(500)
            println("PAGE2: " + texts(root))
            skip.performClick(); idle(2000)
        }
        println("AFTER SKIP: " + texts(root))
        val nav = activity.findNavController(R.id.nav_host)
        activity.findViewById<View>(R.id.settingsFragment).performClick(); idle(1000)
        println("SETTINGS: " + nav.currentDestination?.label + " " + texts(root))
        activity.findViewById<View>(R.id.ly_language).performClick(); idle(1000)
        println("LANGUAGE: " + texts(root))
        val rc = activity.findViewById<RecyclerView>(R.id.rc_languages)
        println("save enabled " + activity.findViewById<View>(R.id.save_button).isEnabled)
        rc.getChildAt(0).performClick(); idle(1000)
        println("LANGUAGE after click: " + texts(root) + " save enabled " + activity.findViewById<View>(R.id.save_button).isEnabled)
        nav.popBackStack(); idle(1000)
        activity.findViewById<View>(R.id.ly_send_feedback).performClick(); idle(1000)
        println("FEEDBACK: " + texts(root) + " send enabled " + activity.findViewById<View>(R.id.send_button).isEnabled)
        activity.findViewById<TextView>(R.id.text_msg).text = "Hello"
        println("send enabled " + activity.findViewById<View>(R.id.send_button).isEnabled)
        activity.findViewById<View>(R.id.send_button).performClick(); idle(3000)
        println("FEEDBACK SENT: " + texts(root))
        nav.popBackStack(); idle(1000)
        activity.findViewById<View>(R.id.ly_about_us).performClick(); idle(3000)
        println("ABOUT: " + texts(root))
        nav.popBackStack(); idle(1000)
        activity.findViewById<View>(R.id.ly_restore).performClick(); idle(1000)
        println("RESTORE dialog shown: " + org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing)
        activity.findViewById<View>(R.id.ly_location).performClick(); idle(500)
        println("LOCATION intent: " + shadowOf(activity).nextStartedActivity)
        activity.findViewById<View>(R.id.ly_rate_app).performClick(); idle(500)
        println("RATE intent: " + shadowOf(activity).nextStartedActivity)
        activity.findViewById<View>(R.id.ly_share_app).performClick(); idle(3000)
        println("SHARE intent: " + shadowOf(activity).nextStartedActivity)
        nav.popBackStack(); idle(1000)
        activity.findViewById<View>(R.id.ly_dark_mode).performClick(); idle(1000)
        println("THEME: " + texts(root))
        activity.findViewById<RecyclerView>(R.id.rc_theme).getChildAt(1).performClick(); idle(1000)
        println("THEME rows " + (0 until 3).map { activity.findViewById<RecyclerView>(R.id.rc_theme).getChildAt(it).findViewById<View>(R.id.selector).visibility } + " save enabled " + activity.findViewById<View>(R.id.save_button).isEnabled)
        activity.findViewById<View>(R.id.save_button).performClick(); idle(1000)
        println("AFTER THEME SAVE: " + nav.currentDestination?.id + " " + texts(root))
        println("NIGHT MODE " + androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
    }
}
