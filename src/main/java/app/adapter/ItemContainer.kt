package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem

/**
 * The item store an adapter reads: the part of FastAdapter's IItemList that ItemList keeps.
 */
interface ItemContainer<Item : IItem<out RecyclerView.ViewHolder>> {
    fun getItems(): List<Item>

    fun get(i: Int): Item

    fun size(): Int

    fun setItems(items: List<Item>, fromPosition: Int)
}
