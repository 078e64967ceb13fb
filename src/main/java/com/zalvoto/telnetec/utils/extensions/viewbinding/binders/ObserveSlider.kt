/*
 * Keeps a slider's value in step with a numeric flow through SliderValueObserver while the
 * lifecycle is at least STARTED.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Number>.observeSlider(
    lifecycleOwner: LifecycleOwner,
    slider: Slider
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect(
        SliderValueObserver(slider)
    )
}
