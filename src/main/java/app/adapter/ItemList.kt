/*
 * Keeps a mutable list of items for a FastAdapter and reports which ranges changed, were inserted
 * or were removed. Reads go straight to the backing list. setItems copies the new list in, then
 * notifies the observer if one is set, with positions shifted by fromPosition.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.IItem

/**
 * An adapter's item container.
 */
class ItemList<Item : IItem<out RecyclerView.ViewHolder>> : AbstractItemAdapter<Item>() {
    /** Underlying collection of items. */
    private val items = mutableListOf<Item>()

    override fun getItems(): List<Item> {
        return items
    }

    override fun get(i: Int): Item {
        return items[i]
    }

    override fun size(): Int {
        return items.size
    }

    /** Store the updated collection of items and notify the observer of the changed ranges. */
    override fun setItems(items: List<Item>, fromPosition: Int) {
        val newSize = items.size
        val oldSize = this.items.size
        // This step is skipped when the caller passes back the list from getItems, because
        // clearing it first would empty the source before addAll.
        if (items !== this.items) {
            if (this.items.isNotEmpty()) {
                this.items.clear()
            }
            this.items.addAll(items)
        }
        observer?.let { o ->
            when {
                // Example: with old 3, new 5 and fromPosition 0, range 0 to 2 is reported changed
                // and 2 items are reported inserted at 3.
                newSize > oldSize -> {
                    if (oldSize > 0)
                        o.notifyAdapterItemRangeChanged(fromPosition, oldSize)
                    o.notifyAdapterItemRangeInserted(fromPosition + oldSize, newSize - oldSize)

                }
                // Example: with old 5 and new 2, positions 0 and 1 are reported changed and 3
                // items are reported removed from position 2.
                newSize > 0 -> {
                    o.notifyAdapterItemRangeChanged(fromPosition, newSize)
                    if (newSize < oldSize)
                        o.notifyAdapterItemRangeRemoved(fromPosition + newSize, oldSize - newSize)
                }
                newSize == 0 -> o.notifyAdapterItemRangeRemoved(fromPosition, oldSize)
                else -> o.notifyAdapterDataSetChanged()
            }
        }
    }
}
