/*
 * Abstract base for item touch handlers whose attach and detach hooks are no-ops; subclasses
 * implement only onItemTouch, which receives the raw MotionEvent and returns a Boolean.
 */
package adapter.listeners

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.FastAdapter

abstract class ItemTouchListener<Item> : ViewHolderListener<Item>
        where Item : IItem<out RecyclerView.ViewHolder> {
    abstract fun onItemTouch(
        view: View,
        motionEvent: MotionEvent,
        position: Int,
        adapter: FastAdapter<Item>,
        item: Item
    ): Boolean

    /**
     * These overrides are final, so a touch subclass cannot hook view attachment.
     */
    final override fun onViewAttached(viewHolder: RecyclerView.ViewHolder) = Unit
    final override fun onViewDetached(viewHolder: RecyclerView.ViewHolder) = Unit
}
