/*
 * Drives the add-place flow under Robolectric. Each test opens the form from the settings tab
 * through openForm, gives the first step a map through StandInMap, then moves between steps by
 * tapping. It checks the inner nav host's destination, the field errors, the dialogs and the
 * addPlace collection. The helpers share one rhythm: act, then call idle or waitUntil so posted
 * work has run before anything is asserted. Stored documents are counted before a send and
 * compared after it, so documents already present do not affect the checks.
 */
package com.zalvoto.telnetec

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.zalvoto.telnetec.common.customviews.AddPlaceInfoTableItemCustomView
import com.zalvoto.telnetec.data.remote.TelnetecAddPlaceModel
import com.zalvoto.telnetec.ui.MainActivity
import com.zalvoto.telnetec.ui.settings.sections.addplace.AddPlaceFormFragment
import com.zalvoto.telnetec.ui.settings.sections.addplace.AddPlaceMap
import com.zalvoto.telnetec.ui.settings.sections.addplace.AddPlaceViewModel
import com.zalvoto.telnetec.ui.settings.sections.success.SuccessFragment
import com.zalvoto.telnetec.utils.preferences.AppPreferences
import java.util.Locale
import kotlinx.coroutines.runBlocking
import maps.standin.StandInMap
import maps.standin.StandInMapDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The add-place form as a user reaches and fills it: settings row, map, general data, K-level,
 * info table, Send; the proposal reaches the store's addPlace collection and the success screen
 * shows. Then each step's rules: zoom, typed coordinates, required fields, the K-level total, a
 * failed send with Try again, back and Previous.
 */
class AddPlaceFormTest : AppTest() {

    /**
     * Drains the main looper five times with a short real sleep between rounds, so work that other
     * threads post to the main thread in the meantime also runs. A single idle would only run what
     * is already queued.
     */
    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Polls against a five-second wall-clock deadline and idles between checks. Past the deadline,
     * check throws IllegalStateException naming what, so a screen that never appears fails the
     * test instead of hanging it.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            idle()
        }
    }

    /**
     * Gives the fragment the NavHostFragment at hostId currently shows. The cast fails if hostId
     * holds anything else, and the !! fails when no destination is primary.
     */
    private fun Fragment.currentChild(hostId: Int): Fragment {
        val host = childFragmentManager.findFragmentById(hostId) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun MainActivity.mainHost() = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /** The app started with the remote flag on, and the form opened from the settings row. */
    private fun openForm(): Pair<MainActivity, AddPlaceFormFragment> {
        // Marks the wizard as opened in the preferences before the activity is built, so the
        // activity reads that value when it starts.
        runBlocking { GlobalContext.get().get<AppPreferences>().setWizardOpened() }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The flag is set after setup and before the settings screen opens, so that screen reads
        // it when it builds the add-place row, which must then be visible.
        remoteValues(mapOf("add_edit_place_enabled" to true))
        val mainHost = activity.mainHost()

        // Settings tab, then the add-place row.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.settingsFragment
        waitUntil("settings") { activity.findViewById<View>(R.id.ly_add_place) != null }
        val row = activity.findViewById<View>(R.id.ly_add_place)
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        // The form is reached in the main nav host, not in a nested one.
        waitUntil("the form") { mainHost.childFragmentManager.primaryNavigationFragment is AddPlaceFormFragment }
        return activity to mainHost.childFragmentManager.primaryNavigationFragment as AddPlaceFormFragment
    }

    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /**
     * Gives null when the form's inner controller has no current destination.
     */
    private fun AddPlaceFormFragment.stepId() =
        (childFragmentManager.findFragmentById(R.id.addPlaceNavHost) as NavHostFragment).navController.currentDestination?.id

    /** Play services hands the map to step 1: the step and the map stand-in, for the user's hand. */
    private fun AddPlaceFormFragment.readyMap(): Pair<AddPlaceMap, StandInMapDelegate> {
        // StandInMap.ready hands step.callback a map, and delegateOf returns the handle whose drag
        // moves that map's camera. idle lets the step react before the handle is used.
        val step = currentChild(R.id.addPlaceNavHost) as AddPlaceMap
        val map = StandInMap.ready(step.callback, requireActivity())
        idle()
        return step to StandInMap.delegateOf(map)
    }

    private fun AddPlaceFormFragment.pickFirstState() {
        // Setting the text alone does not fire the item listener, so onItemClick is called
        // directly. Position 0 is State.GOOD in StateItemClickListener's list, which the sent
        // state GOOD later confirms.
        val state = view<AutoCompleteTextView>(R.id.stateDropdown)
        state.setText(state.adapter.getItem(0).toString())
        state.onItemClickListener.onItemClick(null, null, 0, 0)
        idle()
    }

    /** Steps 1 and 2 as a user passes them: marker placed, name, description and state given. */
    private fun MainActivity.passMapAndGeneral(form: AddPlaceFormFragment) {
        // Zoom 16 is a zoom at which the main test shows Next already enabled.
        form.readyMap().second.drag(LatLng(42.25, 1.75), 16f)
        idle()
        tap("next_button")
        form.view<TextInputEditText>(R.id.txName).setText("Via ferrada Test")
        form.view<TextInputEditText>(R.id.txDescription).setText("A short route")
        form.pickFirstState()
        tap("next_button")
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The !! fails if the dialog has no standard message view.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun stepsFromTheSettingsRowSendTheEnteredPlace() {
        val (activity, form) = openForm()
        val mainHost = activity.mainHost()
        // Counted before anything is sent, so the later check is relative.
        val sentBefore = FirebaseFirestore.getInstance().collection("addPlace").get().result.documents.size

        // Step 1: the map. Next waits for a close enough zoom.
        val mapStep = form.currentChild(R.id.addPlaceNavHost) as AddPlaceMap
        val map = StandInMap.ready(mapStep.callback, activity)
        idle()
        val next = { form.requireView().findViewById<View>(R.id.next_button) }
        // Before any drag the map is not close enough, so Next starts disabled.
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
        // Each K-level item is its own view holding a Slider with the shared ID R.id.slider, so
        // each slider is looked up inside its item.
        sliders.forEach { id ->
            form.requireView().findViewById<View>(id).findViewById<Slider>(R.id.slider).value = 3f
        }
        idle()
        // Five sliders at 3 add up to 15, and 15 / 5 = 3 gives K3.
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
        // Checking the bridge item and typing 2 is what later arrives as puentes = 2.
        bridges.checkBoxState.isChecked = true
        (bridges.textInputLayout.editText as TextInputEditText).setText("2")
        idle()
        Thread.sleep(400)
        next().performClick()
        waitUntil("the success screen") { mainHost.childFragmentManager.primaryNavigationFragment is SuccessFragment }

        val documents = FirebaseFirestore.getInstance().collection("addPlace").get().result.documents
        // Exactly one new document is expected, and last() is taken to be the one just sent.
        assertEquals(sentBefore + 1, documents.size)
        val sent = documents.last().toObject(TelnetecAddPlaceModel::class.java)!!
        assertEquals("Via ferrada Test", sent.title)
        assertEquals("A short route", sent.description)
        assertEquals("GOOD", sent.state)
        assertEquals("Someone", sent.author)
        assertEquals("NEW", sent.mode)
        // The coordinates come from the step 1 drag to (42.25, 1.75) and are compared within 1e-6.
        assertEquals(42.25, sent.lat!!, 1e-6)
        assertEquals(1.75, sent.lon!!, 1e-6)
        assertEquals(2, sent.puentes)
        // With every slider at 3, the general level and the sub-score both come out as 3.
        assertEquals(3, sent.klevel?.general)
        assertEquals(3, sent.klevel?.lForce)
    }

    // Step 1: the map.

    @Test
    fun mapNextWaitsForTheLeastZoomAndTheAlertSaysSo() {
        val (_, form) = openForm()
        val (_, map) = form.readyMap()
        val next = form.view<View>(R.id.next_button)
        val alert = form.view<View>(R.id.alertZoomText)
        val coordinates = form.view<View>(R.id.coordinatesLayout)
        // Before the camera moves, the zoom alert is shown and the coordinates are hidden.
        assertTrue(alert.isShown)
        assertFalse(coordinates.isShown)

        // Exactly MIN_ZOOM_LEVEL already enables Next, so the bound is inclusive. Half a level
        // below disables Next again and brings the alert back.
        map.drag(LatLng(42.0, 2.0), AddPlaceViewModel.MIN_ZOOM_LEVEL)
        idle()
        assertTrue(next.isEnabled)
        assertFalse(alert.isShown)
        assertTrue(coordinates.isShown)

        map.drag(LatLng(42.0, 2.0), AddPlaceViewModel.MIN_ZOOM_LEVEL - 0.5f)
        idle()
        assertFalse(next.isEnabled)
        assertTrue(alert.isShown)
    }

    @Test
    fun typedCoordinatesMoveTheMapAndNextKeepsThem() {
        val (activity, form) = openForm()
        val (step, map) = form.readyMap()
        map.drag(LatLng(42.25, 1.75), 16f)
        idle()

        // The dialog opens on the map's position; what is no number leaves the map where it is.
        activity.tap("editCoordinates")
        var dialog = latestDialog()
        val shown = dialog.findViewById<TextInputEditText>(R.id.tx_latitude)!!
        // The latitude field is prefilled from the camera target dragged to just above.
        assertEquals("42.25", shown.text.toString())
        shown.setText("north")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // After the text that is not a number, the camera target is still exactly the dragged
        // point.
        assertEquals(LatLng(42.25, 1.75), step.map.cameraPosition.target)

        activity.tap("editCoordinates")
        dialog = latestDialog()
        dialog.findViewById<TextInputEditText>(R.id.tx_latitude)!!.setText("41.5")
        dialog.findViewById<TextInputEditText>(R.id.tx_longitude)!!.setText("2.125")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // 41.5 and 2.125 are exact in binary, so LatLng equality can be asserted without a
        // tolerance.
        assertEquals(LatLng(41.5, 2.125), step.map.cameraPosition.target)

        // Next stores them, in a locale that writes decimals with a comma too.
        val locale = Locale.getDefault()
        // Spanish writes decimals with a comma. Restoring the default in finally stops the change
        // from leaking into other tests even if the tap throws.
        Locale.setDefault(Locale("es", "ES"))
        try {
            activity.tap("next_button")
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals(R.id.addPlaceGeneralInfo, form.stepId())
        // The view model keeps the typed values, not the ones formatted for the locale.
        assertEquals(41.5, step.viewModel.latitude.value!!, 1e-9)
        assertEquals(2.125, step.viewModel.longitude.value!!, 1e-9)
    }

    // Step 2: general data.

    @Test
    fun nameDescriptionAndStateAreEachRequired() {
        val (activity, form) = openForm()
        form.readyMap().second.drag(LatLng(42.25, 1.75), 16f)
        idle()
        activity.tap("next_button")
        val required = activity.getString(R.string.add_place_error_empty_field)
        val layouts = listOf(R.id.tvName, R.id.tvDescription, R.id.tvState).map { form.view<TextInputLayout>(it) }
        // Gives one Boolean per layout, in the order name, description, state: true when the error
        // is on and shows the required-field text.
        val errors = { layouts.map { it.isErrorEnabled && it.error?.toString() == required } }
        val name = form.view<TextInputEditText>(R.id.txName)
        val description = form.view<TextInputEditText>(R.id.txDescription)

        activity.tap("next_button")
        assertEquals(listOf(true, true, true), errors())
        name.setText("Via ferrada Test")
        description.setText("A short route")
        // Typing clears the name and description errors through their text watchers. The state
        // error stays until a state is picked.
        assertEquals(listOf(false, false, true), errors())
        activity.tap("next_button")
        // With the state still empty, Next leaves the form on step 2.
        assertEquals(listOf(false, false, true), errors())
        assertEquals(R.id.addPlaceGeneralInfo, form.stepId())

        form.pickFirstState()
        // Emptying the name brings its error back through its watcher. Picking a state has already
        // cleared the state error.
        name.setText("")
        assertEquals(listOf(true, false, false), errors())
        activity.tap("next_button")
        assertEquals(R.id.addPlaceGeneralInfo, form.stepId())

        name.setText("Via ferrada Test")
        description.setText("")
        activity.tap("next_button")
        assertEquals(listOf(false, true, false), errors())
        assertEquals(R.id.addPlaceGeneralInfo, form.stepId())

        description.setText("A short route")
        activity.tap("next_button")
        // Only once all three fields are filled does Next reach the K-level step.
        assertEquals(R.id.addPlaceKLevel, form.stepId())
    }

    // Step 3: K-level.

    @Test
    fun theFiveSlidersGiveTheTotalLevel() {
        val (activity, form) = openForm()
        activity.passMapAndGeneral(form)
        val slider = { id: Int -> form.view<View>(id).findViewById<Slider>(R.id.slider) }
        val total = { form.view<TextView>(R.id.txtDifficulty).text.toString() }
        listOf(R.id.klevelStrong to 6f, R.id.klevelPsico to 5f, R.id.klevelResistance to 4f,
            R.id.klevelEquipment to 2f, R.id.klevelTerrain to 1f).forEach { (id, value) -> slider(id).value = value }
        idle()
        // 18 / 5 = 3.6: the level reached, not rounded up.
        assertEquals("K3", total())
        val model = form.getActivityViewModel<AddPlaceViewModel>()
        // The view model holds each slider's value plus the general level, all as floats.
        assertEquals(listOf(6f, 5f, 4f, 2f, 1f, 3f),
            with(model) { listOf(forceLevel, psychologicalLevel, resistanceLevel, equipmentLevel, terrainLevel, generalLevel) }.map { it.value })

        // Raising terrain from 1 to 6 makes the sum 6 + 5 + 4 + 2 + 6 = 23, and 23 / 5 = 4.6 gives
        // K4.
        slider(R.id.klevelTerrain).value = 6f
        idle()
        assertEquals("K4", total())
    }

    // Send.

    @Test
    fun aFailedSendOffersTryAgainUntilItGoesThrough() {
        val (activity, form) = openForm()
        activity.passMapAndGeneral(form)
        activity.tap("next_button")
        val sent = { FirebaseFirestore.getInstance().collection("addPlace").get().result.documents.size }
        val sentBefore = sent()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork
        // The current capabilities are kept so they can be restored. Setting them to null makes
        // the active network look offline.
        val online = connectivity.getNetworkCapabilities(network)
        shadowOf(connectivity).setNetworkCapabilities(network, null)

        activity.tap("next_button")
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        // The no-connection message is shown instead of the success screen.
        assertEquals(activity.getString(R.string.error_no_internet_connection), dialog.message())
        val tryAgain = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(activity.getString(R.string.dialog_button_retry), tryAgain.text.toString())

        // Still offline: it says so again.
        tryAgain.performClick()
        idle()
        val again = latestDialog()
        // A retry that fails again shows a new dialog rather than reusing the old one, and nothing
        // is stored.
        assertTrue(again !== dialog && again.isShowing)
        assertEquals(sentBefore, sent())

        // Restoring the saved capabilities brings the network back, so the next Try again can go
        // through.
        shadowOf(connectivity).setNetworkCapabilities(network, online)
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the success screen") { activity.mainHost().childFragmentManager.primaryNavigationFragment is SuccessFragment }
        assertEquals(sentBefore + 1, sent())
    }

    // Leaving and stepping back.

    @Test
    fun backAsksBeforeLeavingTheFormFromAnyStep() {
        val (activity, form) = openForm()
        val ask = activity.getString(R.string.settings_add_place_exit_dialog_description)

        form.readyMap().second.drag(LatLng(42.25, 1.75), 16f)
        idle()
        activity.tap("next_button")

        // Back is pressed from step 2, so the question is asked beyond the first step too.
        activity.onBackPressed()
        idle()
        val dialog = latestDialog()
        assertEquals(ask, dialog.message())
        // The negative button keeps the user on the form, which stays the primary fragment.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(activity.mainHost().childFragmentManager.primaryNavigationFragment === form)

        activity.onBackPressed()
        idle()
        assertEquals(ask, latestDialog().message())
        // The positive button leaves the form and returns to the settings screen.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.settingsFragment, activity.currentDestination())
    }

    @Test
    fun previousGoesBackOneStepKeepingWhatWasEntered() {
        val (activity, form) = openForm()
        activity.passMapAndGeneral(form)
        activity.tap("next_button")
        // Next from the K-level step reaches the info table, the last step.
        assertEquals(R.id.addPlaceInfoTable, form.stepId())

        activity.tap("previous_button")
        assertEquals(R.id.addPlaceKLevel, form.stepId())
        activity.tap("previous_button")
        assertEquals(R.id.addPlaceGeneralInfo, form.stepId())
        // The name typed in step 2 survives stepping back from the later steps.
        assertEquals("Via ferrada Test", form.view<TextInputEditText>(R.id.txName).text.toString())
        activity.tap("previous_button")
        assertEquals(R.id.addPlaceMap, form.stepId())
    }
}
