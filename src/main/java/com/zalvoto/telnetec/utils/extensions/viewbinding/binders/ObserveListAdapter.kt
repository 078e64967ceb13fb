package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import kotlinx.coroutines.flow.Flow

/**
 * Hands each list to [adapter] while [lifecycleOwner] is at least STARTED; null entries are left
 * out and a null list shows nothing.
 */
suspend fun <T> Flow<List<T?>?>.collectListAdapter(
    lifecycleOwner: LifecycleOwner,
    adapter: GenericAdapter<T, *>
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect { list ->
        adapter.submitList(list?.filterNotNull() ?: emptyList())
    }
}
