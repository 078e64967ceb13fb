package app.adapter

import androidx.recyclerview.widget.RecyclerView

import items.Adapter
import items.AdapterItem
import items.ItemContainer

abstract class AbstractItemAdapter<Item : AdapterItem<out RecyclerView.ViewHolder>> : ItemContainer<Item> {
    /**
     * Left null, ItemList.setItems stores the items but sends no notifications.
     */
    var observer: Adapter<Item>? = null
}
