package com.zalvoto.telnetec.ui.settings.sections.addplace

import com.google.android.gms.maps.GoogleMap

/**
 * When the add-place map's camera stops: the centre marker is raised again, and the view model
 * learns that the camera stopped and at which zoom.
 */
class AddPlaceCameraIdleListener(private val fragment: AddPlaceMap) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        with(fragment) {
            moveMarkerUp()
            viewModel.isCameraStopped.value = true
            viewModel.zoomLevel.value = map.cameraPosition.zoom
        }
    }
}
