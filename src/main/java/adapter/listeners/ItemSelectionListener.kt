/*
 * Abstract base for item selection handlers whose attach and detach hooks do nothing, leaving only
 * onItemSelected to implement.
 */
package adapter.listeners

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem

abstract class ItemSelectionListener<Item> : ViewHolderListener<Item>
        where Item : IItem<out RecyclerView.ViewHolder> {
    /**
     * Takes no arguments, so the handler gets no position or item.
     */
    abstract fun onItemSelected()

    final override fun onViewAttached(viewHolder: RecyclerView.ViewHolder) = Unit
    final override fun onViewDetached(viewHolder: RecyclerView.ViewHolder) = Unit
}
