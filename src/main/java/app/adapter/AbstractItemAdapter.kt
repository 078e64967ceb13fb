/*
 * Base class for item containers that keeps an optional FastAdapter, which subclasses such as
 * ItemList notify when their items change.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

abstract class AbstractItemAdapter<Item : IItem<out RecyclerView.ViewHolder>> : ItemContainer<Item> {
    var observer: FastAdapter<Item>? = null
}
