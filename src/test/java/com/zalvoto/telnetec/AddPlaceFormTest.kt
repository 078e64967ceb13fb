package com.zalvoto.telnetec

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.ktx.Firebase
import com.zalvoto.telnetec.common.customviews.AddPlaceInfoTableItemCustomView
import com.zalvoto.telnetec.data.remote.TelnetecAddPlaceModel
import com.zalvoto.telnetec.ui.MainActivity
import com.zalvoto.telnetec.ui.settings.sections.addplace.AddPlaceFormFragment
import com.zalvoto.telnetec.ui.settings.sections.addplace.AddPlaceMap
import com.zalvoto.telnetec.ui.settings.sections.success.SuccessFragment
import com.zalvoto.telnetec.utils.preferences.AppPreferences
import kotlinx.coroutines.runBlocking
import maps.standin.StandInMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The add-place form as a user reaches and fills it: settings row, map, general data, K-level,
 * info table, Send; the proposal reaches the store's addPlace collection and the success screen
 * shows.
 */
class AddPlaceFormTest : AppTest() {

    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            idle()
        }
    }

    private fun Fragment.currentChild(hostId: Int): Fragment {
        val host = childFragmentManager.findFragmentById(hostId) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun stepsFromTheSettingsRowSendTheEnteredPlace() {
        runBlocking { GlobalContext.get().get<AppPreferences>().setWizardOpened() }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // After the app's own defaults, as the console's values come after them.
        val flag = Firebase.remoteConfig.setDefaultsAsync(mapOf("add_edit_place_enabled" to true))
        waitUntil("the remote flag") { flag.isComplete }
        val mainHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val sentBefore = FirebaseFirestore.getInstance().collection("addPlace").get().result.documents.size

        // Settings tab, then the add-place row.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.settingsFragment
        waitUntil("settings") { activity.findViewById<View>(R.id.ly_add_place) != null }
        val row = activity.findViewById<View>(R.id.ly_add_place)
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        waitUntil("the form") { mainHost.childFragmentManager.primaryNavigationFragment is AddPlaceFormFragment }
        val form = mainHost.childFragmentManager.primaryNavigationFragment as AddPlaceFormFragment

        // Step 1: the map. Next waits for a close enough zoom.
        val mapStep = form.currentChild(R.id.addPlaceNavHost) as AddPlaceMap
        val map = StandInMap.ready(mapStep.callback, activity)
        idle()
        val next = { form.requireView().findViewById<View>(R.id.next_button) }
        assertFalse(next().isEnabled)
        StandInMap.delegateOf(map).drag(LatLng(42.25, 1.75), 16f)
        idle()
        assertTrue(next().isEnabled)
        next().performClick()
        idle()

        // Step 2: each field is required.
        next().performClick()
        idle()
        val nameLayout = form.requireView().findViewById<TextInputLayout>(R.id.tvName)
        assertTrue(nameLayout.isErrorEnabled)
        form.requireView().findViewById<TextInputEditText>(R.id.txName).setText("Via ferrada Test")
        form.requireView().findViewById<TextInputEditText>(R.id.txDescription).setText("A short route")
        val state = form.requireView().findViewById<android.widget.AutoCompleteTextView>(R.id.stateDropdown)
        state.setText(state.adapter.getItem(0).toString())
        state.onItemClickListener.onItemClick(null, null, 0, 0)
        idle()
        Thread.sleep(400)
        next().performClick()
        idle()

        // Step 3: five sliders give the general level.
        val sliders = listOf(R.id.klevelStrong, R.id.klevelPsico, R.id.klevelResistance, R.id.klevelEquipment, R.id.klevelTerrain)
        sliders.forEach { id ->
            form.requireView().findViewById<View>(id).findViewById<Slider>(R.id.slider).value = 3f
        }
        idle()
        assertEquals("K3", form.requireView().findViewById<TextView>(R.id.txtDifficulty).text.toString())
        Thread.sleep(400)
        next().performClick()
        idle()

        // Step 4: the info table, then Send.
        form.requireView().findViewById<View>(R.id.firstView)
            .findViewById<TextInputEditText>(R.id.txAuthor).setText("Someone")
        // Each accordion holds the three sections; the specific details are bound in the second.
        val bridges = form.requireView().findViewById<View>(R.id.secondView)
            .findViewById<AddPlaceInfoTableItemCustomView>(R.id.infoTableItemBridge)
        bridges.checkBoxState.isChecked = true
        (bridges.textInputLayout.editText as TextInputEditText).setText("2")
        idle()
        Thread.sleep(400)
        next().performClick()
        waitUntil("the success screen") { mainHost.childFragmentManager.primaryNavigationFragment is SuccessFragment }

        val documents = FirebaseFirestore.getInstance().collection("addPlace").get().result.documents
        assertEquals(sentBefore + 1, documents.size)
        val sent = documents.last().toObject(TelnetecAddPlaceModel::class.java)!!
        assertEquals("Via ferrada Test", sent.title)
        assertEquals("A short route", sent.description)
        assertEquals("GOOD", sent.state)
        assertEquals("Someone", sent.author)
        assertEquals("NEW", sent.mode)
        assertEquals(42.25, sent.lat!!, 1e-6)
        assertEquals(1.75, sent.lon!!, 1e-6)
        assertEquals(2, sent.puentes)
        assertEquals(3, sent.klevel?.general)
        assertEquals(3, sent.klevel?.lForce)
    }
}
