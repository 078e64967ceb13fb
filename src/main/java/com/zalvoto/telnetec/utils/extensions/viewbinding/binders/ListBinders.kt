/*
 * Mixin that attaches a GenericAdapter to a RecyclerView or ViewPager2 and feeds it items. The
 * recycler variants set the adapter and layout manager first. They then launch a coroutine on the
 * provider's lifecycleScope that collects the flow only while the lifecycle is at least started,
 * passing each list to submitList. The pager variants submit a fixed list once, with no lifecycle
 * tie. Implementers supply the owner through lifecycleOwnerProvider().
 */
package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.telnetec.input.LifecycleProvider

interface ListBinders : LifecycleProvider {

    fun <T> bind(
        recycler: RecyclerView,
        items: Flow<List<T>>,
        genericAdapter: GenericAdapter<T, *>,
        vertical: Boolean = true,
        reverseLayout: Boolean = false,
        onInternetNotAvailable: (() -> Unit)? = null
    ) {
        val context = recycler.context
        // reverseLayout is passed straight through, so true starts the layout from the opposite
        // end in either orientation.
        val layoutManager =
            if (vertical) {
                LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout)
            } else {
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, reverseLayout)
            }
        recycler.run {
            adapter = genericAdapter
            this.layoutManager = layoutManager
        }
        // Each call launches a new collector, so binding the same recycler again adds a second one
        // rather than replacing the first.
        lifecycleOwnerProvider().apply {
            lifecycleScope.launch {
                // flowWithLifecycle stops collecting when the lifecycle drops below STARTED and
                // collects the upstream flow again when it returns.
                items.flowWithLifecycle(lifecycle).collect { list ->
                    genericAdapter.submitList(list)
                }
            }
        }
    }

    /**
     * The list is submitted once, so later changes need another call.
     */
    fun <T> bindPager(
        viewpager: ViewPager2,
        items: List<T>,
        genericAdapter: GenericAdapter<T, *>
    ){
        viewpager.adapter = genericAdapter
        genericAdapter.submitList(items)
    }

    /**
     * Same as bind, but the caller supplies any layout manager, and there are no orientation,
     * reverse or callback options.
     */
    fun <T> bindWithSwipe(
        recycler: RecyclerView,
        items: Flow<List<T>>,
        genericAdapter: GenericAdapter<T, *>,
        layoutManager: RecyclerView.LayoutManager
    ) {
        recycler.run {
            adapter = genericAdapter
            this.layoutManager = layoutManager
        }
        lifecycleOwnerProvider().apply {
            lifecycleScope.launch {
                items.flowWithLifecycle(lifecycle).collect { list ->
                    genericAdapter.submitList(list)
                }
            }
        }
    }

    /**
     * [bind] in the form the screens call it on the recycler: items from [flow] go to [adapter];
     * [onLoaded], when given, runs after each list is shown.
     */
    fun <T> RecyclerView.bind(
        flow: Flow<List<T>>,
        adapter: GenericAdapter<T, *>,
        vertical: Boolean = true,
        onLoaded: (() -> Unit)? = null
    ) {
        val recycler = this
        recycler.adapter = adapter
        // Orientation follows vertical; reverse layout is always off in this form.
        recycler.layoutManager = LinearLayoutManager(
            context,
            if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
            false
        )
        lifecycleOwnerProvider().apply {
            lifecycleScope.launch {
                // The trailing lambda passed to submitList runs onLoaded for each list, so callers
                // can react after the new items have been applied.
                flow.flowWithLifecycle(lifecycle).collect { list ->
                    adapter.submitList(list) { onLoaded?.invoke() }
                }
            }
        }
    }

    /** [bindWithSwipe] in the form the screens call it on the recycler. */
    fun <T> RecyclerView.bind(
        flow: Flow<List<T>>,
        adapter: GenericAdapter<T, *>,
        layoutManager: RecyclerView.LayoutManager
    ) = bindWithSwipe(this, flow, adapter, layoutManager)
}

/** [ListBinders.bindPager] in the form the screens call it on the pager. */
fun <T> ViewPager2.bindPager(items: List<T>, genericAdapter: GenericAdapter<T, *>) {
    // Same steps as ListBinders.bindPager, usable without implementing ListBinders.
    adapter = genericAdapter
    genericAdapter.submitList(items)
}
