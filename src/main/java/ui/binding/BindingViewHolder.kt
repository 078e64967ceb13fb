package ui.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Layout-specific [RecyclerView.ViewHolder]
 */
class BindingViewHolder<T, Binding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root) where Binding : ViewBinding
