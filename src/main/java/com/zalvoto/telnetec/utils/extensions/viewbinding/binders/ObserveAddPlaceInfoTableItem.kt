/*
 * Binds a Boolean flow to a table item view via CheckBoxStateObserver; flowWithLifecycle collects
 * only while the lifecycle is at least STARTED.
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalvoto.telnetec.common.customviews.AddPlaceInfoTableItemCustomView
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Boolean>.observeAddPlaceInfoTableItem(
    lifecycleOwner: LifecycleOwner,
    view: AddPlaceInfoTableItemCustomView
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect(CheckBoxStateObserver(view))
}
