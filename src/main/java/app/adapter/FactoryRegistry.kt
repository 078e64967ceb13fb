/*
 * Holds view-holder factories in a SparseArray, keyed by int.
 */
package app.adapter

import android.util.SparseArray

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.IItemVHFactory

class FactoryRegistry<ItemVHFactory : IItemVHFactory<out RecyclerView.ViewHolder>> {
    val factories: SparseArray<ItemVHFactory> = SparseArray()
}
