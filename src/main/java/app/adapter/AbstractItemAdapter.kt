package app.adapter

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter as Adapter
import com.mikepenz.fastadapter.IItem as AdapterItem

abstract class AbstractItemAdapter<Item : AdapterItem<out RecyclerView.ViewHolder>> : ItemContainer<Item> {
    /**
     * Left null, ItemList.setItems stores the items but sends no notifications.
     */
    var observer: Adapter<Item>? = null
}
