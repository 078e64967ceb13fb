/*
 * Abstract base for item long-click handlers whose attach and detach hooks are fixed as no-ops;
 * subclasses implement only onItemLongClick, which returns a Boolean.
 */
package adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.FastAdapter

abstract class ItemLongClickListener<Item> : ViewHolderListener<Item>
        where Item : IItem<out RecyclerView.ViewHolder> {
    abstract fun onItemLongClick(
        view: View,
        position: Int,
        adapter: FastAdapter<Item>,
        item: Item
    ): Boolean

    /**
     * Final no-op hooks keep subclasses from overriding attach and detach handling.
     */
    final override fun onViewAttached(viewHolder: RecyclerView.ViewHolder) = Unit
    final override fun onViewDetached(viewHolder: RecyclerView.ViewHolder) = Unit
    }
