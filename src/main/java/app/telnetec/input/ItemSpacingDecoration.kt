/*
 * Adds a fixed horizontal gap, read once from a dimension resource in pixels, around every
 * RecyclerView item.
 */
package app.telnetec.input

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalvoto.telnetec.R

class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing: Int = context.resources.getDimension(R.dimen.viewpager_dimension).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Both sides get the gap, so neighbouring items sit two spacing widths apart; top and
        // bottom are left untouched.
        outRect.left = spacing
        outRect.right = spacing
    }
}
