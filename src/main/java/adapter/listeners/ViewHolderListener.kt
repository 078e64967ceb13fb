/*
 * Contract for reacting when an item's view holder is attached to or detached from its view.
 */
package adapter.listeners

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem

interface ViewHolderListener<Item>
    where Item : IItem<out RecyclerView.ViewHolder> {
    fun onViewAttached(viewHolder: RecyclerView.ViewHolder)
    fun onViewDetached(viewHolder: RecyclerView.ViewHolder)
}
