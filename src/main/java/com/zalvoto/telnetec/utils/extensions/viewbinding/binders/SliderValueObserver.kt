/*
 * Sets a slider's value from each emitted number, converting it to Float because Slider.value is a
 * Float.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.FlowCollector

class SliderValueObserver(
    private val slider: Slider
): FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        slider.value = value.toFloat()
    }
}
