package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.GoogleMap
import com.skydoves.balloon.Balloon
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import com.zalvoto.telnetec.ui.map.LayerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.telnetec.input.LifecycleProvider

interface CompositeBinders : ViewBinders, ListBinders, LifecycleProvider {

    fun bind(view: TextView, text: Flow<CharSequence>) {
        val owner = lifecycleOwner()

        owner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the owner is at least STARTED and restarts
            // collection when it returns there. The job ends when lifecycleScope is cancelled on
            // destroy.
            text.flowWithLifecycle(owner.lifecycle)
                .collect(TextBindingObserver(view))
        }
    }

    fun <T> bind(
        view: ViewPager2,
        list: Flow<List<T?>?>,
        adapter: GenericAdapter<T, *>
    ) {
        // The adapter is attached before collection starts, so every list update goes to the
        // adapter the pager already shows.
        view.adapter = adapter
        val owner = lifecycleOwner()

        owner.lifecycleScope.launch {
            list.collectListAdapter(owner, adapter)
        }
    }

    fun bindIsVisible(
        view: View,
        isVisible: Flow<Boolean>
    ) {
        val owner = lifecycleOwner()

        owner.lifecycleScope.launch {
            isVisible.flowWithLifecycle(owner.lifecycle)
                .collect(VisibleBindingObserver(view))
        }
    }

    fun GoogleMap.bindLayers(
        value: StateFlow<LayerType?>,
        context: Context,
        mapLayerBalloon: Balloon,
    ) {
        val owner = lifecycleOwner()

        owner.lifecycleScope.launch {

            // this@bindLayers passes the GoogleMap receiver. A plain `this` inside launch would be
            // the CoroutineScope.
            value.collectLayers(
                owner,
                context,
                mapLayerBalloon,
                this@bindLayers
            )
        }
    }
}
