package ui.binding

import androidx.recyclerview.widget.RecyclerView
import w1.a_2

/**
 * Layout-specific [RecyclerView.ViewHolder]
 */
class BindingViewHolder<T, Binding>(val binding: Binding) : RecyclerView.ViewHolder(binding.b()) where Binding : a_2
