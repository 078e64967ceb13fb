package com.zalvoto.telnetec.common.adapter.generic

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import ui.binding.BindingViewHolder

/**
 * A [ListAdapter] whose rows are view bindings.
 *
 * Three parts make it: a function that makes the binding of a row for a parent and a view type,
 * one that tells whether two items are the same entry (contents are compared with ==), and one
 * that fills a row's binding with its item and position; [getViewType] gives the view type of an
 * item (0 by default, so one kind of row). The screens name these parts differently, so each part
 * is taken under any of its names: inflater / inflate / viewHolderFactory / holder /
 * createViewBinding; areItemsTheSame / areItemsSame / diff / itemsSame; bind / bindItem / onBind /
 * bindViewHolder / bindingBlock / binderCallback.
 */
open class GenericAdapter<T, VB : ViewBinding>(
    inflater: ((parent: ViewGroup, viewType: Int) -> VB)? = null,
    areItemsTheSame: ((oldItem: T, newItem: T) -> Boolean)? = null,
    private val getViewType: (item: T) -> Int = { 0 },
    bind: ((item: T, binding: VB, position: Int) -> Unit)? = null,
    inflate: ((parent: ViewGroup, viewType: Int) -> VB)? = null,
    viewHolderFactory: ((parent: ViewGroup, viewType: Int) -> VB)? = null,
    holder: ((parent: ViewGroup, viewType: Int) -> VB)? = null,
    createViewBinding: ((parent: ViewGroup, viewType: Int) -> VB)? = null,
    areItemsSame: ((oldItem: T, newItem: T) -> Boolean)? = null,
    diff: ((oldItem: T, newItem: T) -> Boolean)? = null,
    itemsSame: ((oldItem: T, newItem: T) -> Boolean)? = null,
    bindItem: ((item: T, binding: VB, position: Int) -> Unit)? = null,
    onBind: ((item: T, binding: VB, position: Int) -> Unit)? = null,
    bindViewHolder: ((item: T, binding: VB, position: Int) -> Unit)? = null,
    bindingBlock: ((item: T, binding: VB, position: Int) -> Unit)? = null,
    binderCallback: ((item: T, binding: VB, position: Int) -> Unit)? = null,
) : ListAdapter<T, BindingViewHolder<T, VB>>(
    ItemDiff(
        requireNotNull(areItemsTheSame ?: areItemsSame ?: diff ?: itemsSame) { "GenericAdapter needs areItemsTheSame" }
    )
) {

    private val makeBinding: (ViewGroup, Int) -> VB =
        requireNotNull(inflater ?: inflate ?: viewHolderFactory ?: holder ?: createViewBinding) {
            "GenericAdapter needs an inflater"
        }

    private val bindRow: (T, VB, Int) -> Unit =
        requireNotNull(bind ?: bindItem ?: onBind ?: bindViewHolder ?: bindingBlock ?: binderCallback) {
            "GenericAdapter needs a bind function"
        }

    override fun getItemViewType(position: Int): Int = getViewType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T, VB> =
        BindingViewHolder(makeBinding(parent, viewType))

    override fun onBindViewHolder(holder: BindingViewHolder<T, VB>, position: Int) {
        bindRow(getItem(position), holder.binding, position)
    }

    /** Redraws every row with the items it holds. */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    private class ItemDiff<T>(
        private val areItemsTheSame: (oldItem: T, newItem: T) -> Boolean
    ) : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            areItemsTheSame.invoke(oldItem, newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
    }
}
