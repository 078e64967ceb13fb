/*
 * Abstract base for item click handlers whose view attach and detach hooks are fixed as no-ops, so
 * subclasses supply only onItemClick.
 */
package adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.FastAdapter

abstract class ItemClickListener<Item> : ViewHolderListener<Item>
        where Item : IItem<out RecyclerView.ViewHolder> {
    abstract fun onItemClick(
        view: View,
        position: Int,
        adapter: FastAdapter<Item>,
        item: Item
    )

    /**
     * Both hooks are final, so subclasses cannot react to attach or detach events.
     */
    final override fun onViewAttached(viewHolder: RecyclerView.ViewHolder) = Unit
    final override fun onViewDetached(viewHolder: RecyclerView.ViewHolder) = Unit
    }
