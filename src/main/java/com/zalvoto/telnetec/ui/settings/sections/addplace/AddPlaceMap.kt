/*
 * Shows a map for the first step of adding a place, lets the user pick a position, and hands it to
 * a view model shared with the flow's other screens before navigating on. onStart requests the
 * map, and only the ready callback wires the camera listener and the coordinates button.
 * selectedPosition is the shared state: onCenterPressed copies it into the view model, and the
 * coordinates dialog prefills from it and moves the camera. The marker image rises through
 * moveMarkerUp and drops back to markerInitialY whenever a camera move starts.
 */
package com.zalvoto.telnetec.ui.settings.sections.addplace

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.skydoves.balloon.balloon
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.customviews.ItemLayerCustomView
import com.zalvoto.telnetec.common.dialog.showDialog
import app.ui.bindings.FragmentAddPlaceFormMapBinding
import com.zalvoto.telnetec.ui.map.LayerType
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.CompositeBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import ui.util.CoordinateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import map.LayerBalloon
import map.MapReadyCallback
import com.zalvoto.telnetec.utils.extensions.navigation.navigateTo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.util.format
import ui.util.hide
import ui.util.setThrottledClickListener

class AddPlaceMap :
    Fragment(R.layout.fragment_add_place_form_map),
    CompositeBinders {
    val binding by viewBinding(FragmentAddPlaceFormMapBinding::bind)
    val mapLayerBalloon by balloon<LayerBalloon>()
    val viewModel: AddPlaceViewModel by sharedViewModel()
    /**
     * viewLifecycleOwner is recreated with each view, so bindings follow the view's lifetime
     * rather than the fragment's.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }
    /**
     * Reading this before the ready callback assigns it throws, which is why moveMapTo checks
     * isInitialized.
     */
    lateinit var map: GoogleMap
    /**
     * Until something else assigns it, the next button and the dialog both use latitude 0,
     * longitude 0.
     */
    var selectedPosition = LatLng(0.0, 0.0)
    private lateinit var markerImageView: ImageView
    /**
     * Resting Y of the marker view, in pixels. moveMarkerUp offsets from it, and it stays 0 until
     * assigned.
     */
    @JvmField var markerInitialY = 0.0f

    val callback = OnMapReadyCallback { googleMap ->
        // Sets map, the marker's resting position, the camera (the edited place or the default
        // position), the layer, and the move and idle listeners.
        MapReadyCallback(this, 1).onMapReady(googleMap)

        // This needs map to be assigned by the call above, or it throws.
        map.setOnCameraMoveStartedListener { moveMarkerToInitialPosition() }


        // Wired only here, so the edit button does nothing until the map is ready.
        binding.coordinatesLayout.editCoordinates.setThrottledClickListener { showEditCoordinatesDialog() }
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, so the callback may run again and reattach its listeners.
        // If the fragment is missing, the callback never runs.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_addplace) as SupportMapFragment?
        mapFragment?.getMapAsync(callback)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setStep(1)

        markerImageView = binding.markerIcon

        with(binding.footer) {
            with(nextButton) {
                // Next stays disabled unless the zoom is correct and the camera has stopped.
                bindIsEnabledButton(viewModel.isZoomLevelCorrectAndCameraStop)
                setThrottledClickListener { onCenterPressed() }
            }

            with(previousButton) {
                hide()
            }
        }

        // The zoom alert and the coordinates panel are driven by the same flag in opposite ways,
        // so only one of them shows.
        binding.alertZoomText.bindIsNotVisible(viewModel.zoomLevelCorrect)

        binding.coordinatesLayout.root.bindVisibility(viewModel.zoomLevelCorrect)

        with(binding.layers) {
            setThrottledClickListener {
                mapLayerBalloon.showAlignBottom(it)
                // The items are looked up after showAlignBottom, and each click replaces their
                // previous listeners.
                val defaultLayerItem = mapLayerBalloon.getContentView().findViewById<ItemLayerCustomView>(R.id.layer_default)
                val satelliteLayerItem = mapLayerBalloon.getContentView().findViewById<ItemLayerCustomView>(R.id.layer_satellite)
                val terrainLayerItem = mapLayerBalloon.getContentView().findViewById<ItemLayerCustomView>(R.id.layer_terrain)
                defaultLayerItem.setLayerClickListener(LayerType.DEFAULT)
                satelliteLayerItem.setLayerClickListener(LayerType.SATELLITE)
                terrainLayerItem.setLayerClickListener(LayerType.TERRAIN)
            }
        }
    }

    private fun onCenterPressed() {
        val position = selectedPosition
        // The formatted value may use a comma as decimal separator
        viewModel.latitude.value =
            position.latitude.format(CoordinateFormat.DECIMAL).replace(',', '.').toDouble()
        viewModel.longitude.value =
            position.longitude.format(CoordinateFormat.DECIMAL).replace(',', '.').toDouble()
        navigateTo(R.id.action_addPlaceMap_to_addPlaceGeneralInfo)
    }

    fun moveMarkerUp() {
        lifecycleScope.launch(Dispatchers.Main) {
            // getDimension returns pixels. With markerInitialY 500 and dp20 at density 2 (40 px),
            // the marker moves to y 460.
            val newY = markerInitialY - resources.getDimension(R.dimen.dp20)
            markerImageView.setY(newY)
        }
    }

    private fun moveMarkerToInitialPosition() {
        lifecycleScope.launch(Dispatchers.Main) {
            markerImageView.y = markerInitialY
        }
    }

    private fun showEditCoordinatesDialog() {
        val position = selectedPosition
        context?.let { context ->
            val customLayout = layoutInflater.inflate(R.layout.dialog_options_layout, null)
            val lat: TextInputEditText = customLayout.findViewById(R.id.tx_latitude)
            val long: TextInputEditText = customLayout.findViewById(R.id.tx_longitude)
            lat.setText(position.latitude.toString())
            long.setText(position.longitude.toString())

            context.showDialog(
                titleId = R.string.settings_add_place_coordinates_dialog_title,
                descriptionId = R.string.settings_add_place_coordinates_dialog_description,
                customView = customLayout,
                onPositive = { _ ->
                    val latitude = lat.text.toString().toDoubleOrNull()
                    val longitude = long.text.toString().toDoubleOrNull()
                    if (latitude != null && longitude != null) {
                        // A manual entry also resets the zoom to INITIAL_ZOOM_LEVEL.
                        moveMapTo(LatLng(latitude, longitude), INITIAL_ZOOM_LEVEL)
                    }
                },
                onNegative = { dialog -> dialog.dismiss() },
                onItemSelected = { },
            ).show()
        }
    }

    fun moveMapTo(
        latLng: LatLng,
        zoom: Float,
    ) {
        if (::map.isInitialized) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        }
    }

    /**
     * Each layer item sets the map type in the shared view model and then closes the balloon.
     */
    private fun ItemLayerCustomView.setLayerClickListener(type: LayerType) {
        setThrottledClickListener {
            viewModel.setMapType(type)
            mapLayerBalloon.dismiss()
        }
    }

    companion object {
        /**
         * The zoom applied when moving to coordinates typed into the dialog.
         */
        const val INITIAL_ZOOM_LEVEL = 14f
    }
}
