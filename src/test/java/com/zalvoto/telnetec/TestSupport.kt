package com.zalvoto.telnetec

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.ui.MainActivity
import com.zalvoto.telnetec.utils.preferences.AppPreferences
import com.zalvoto.telnetec.utils.preferences.PreferencesAccessor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import maps.standin.StandInMap
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/* What the tests do as the host and as a user: let time pass, tap, read the screen. */

/** Lets the main looper run [millis] of time at least, then until [until] holds (10 s of real time at most). */
fun settle(millis: Long = 0, until: () -> Boolean = { true }) {
    val deadline = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(millis.coerceAtLeast(10), TimeUnit.MILLISECONDS)
        if (until()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < deadline)
}

/** The app keeps one DataStore per process, as on a device: a first run starts from empty preferences. */
fun clearStoredPreferences() = runBlocking {
    val accessor = GlobalContext.get().get<PreferencesAccessor>(named("APP_PREFERENCES_ACCESSOR"))
    val field = PreferencesAccessor::class.java.getDeclaredField("dataStore").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    (field.get(accessor) as DataStore<Preferences>).edit { it.clear() }
}

/** The onboarding was closed on an earlier run. */
fun storeWizardOpened() = runBlocking { GlobalContext.get().get<AppPreferences>().setWizardOpened() }

/** Remote Config values, as the console would serve them. */
fun remoteValues(values: Map<String, Any>) {
    val config = FirebaseRemoteConfig.getInstance()
    // After the app's own defaults have landed on its caches, which start empty (TestApp), or they would override these.
    settle { config.getString("minimum_version_available").isNotEmpty() }
    val task = config.setDefaultsAsync(values)
    settle { task.isComplete && values.all { (key, value) -> config.getString(key) == value.toString() } }
}

/** Gives the app started next a store of its own, from the sample data, so what the test adds stays in this test. */
fun useOwnStore() = System.setProperty(FirebaseFirestore.DATA_PROPERTY, java.io.File("stubs/firestore-sample.json").absolutePath)

/** The items load again with one more in the store, which [useOwnStore] gave this test. */
fun MainActivity.reloadWithOneMoreItem() {
    FirebaseFirestore.getInstance().collection("ferratas").document().set(Telnetec(id = "sample-new", title = "New route"))
    viewModel.reloadFerratas()
    settle(1500) { viewModel.ferratasListState.value.size == 7 }
}

/** MainActivity started as the launcher starts it, the onboarding already done. */
fun launchApp(): MainActivity {
    storeWizardOpened()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(1100) }
}

fun MainActivity.currentDestination(): Int? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.currentDestination?.id

/** Plays Google Play services' part: hands the map stand-in to each resumed map fragment not served yet. */
fun FragmentActivity.serveMaps(): List<Fragment> {
    fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all(supportFragmentManager.fragments).filter { it is OnMapReadyCallback && it.isResumed && it !in served }
        .onEach { served.add(it); StandInMap.ready(it as OnMapReadyCallback, this) }
}

private val served = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Fragment, Boolean>())

/** The shown view whose id name or text is [name] (its clickable parent for a text), or null. */
fun View.find(name: String): View? {
    if (!isShown) return null
    val id = if (id > 0) runCatching { resources.getResourceEntryName(id) }.getOrNull() else null
    if (id == name) return this
    if (this is TextView && text.toString() == name) {
        var target: View? = this
        while (target != null && !target.isClickable) target = target.parent as? View
        return target ?: this
    }
    return (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(name) } }
}

/** Taps the view named [name] (id name or text) as a user would, then lets the app respond. */
fun FragmentActivity.tap(name: String) {
    // The app's click throttle reads the wall clock, which Robolectric's clock doesn't move.
    Thread.sleep(400)
    (window.decorView.find(name) ?: error("Nothing shown named '$name'")).performClick()
    settle(500)
}

/** The texts shown under this view, in order. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}
