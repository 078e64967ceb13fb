package app.adapter

import android.util.SparseArray

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.IItemVHFactory as ViewHolderFactory

class FactoryRegistry<ItemVHFactory : ViewHolderFactory<out RecyclerView.ViewHolder>> {
    /**
     * Int keys, so SparseArray avoids the boxed keys a map would need.
     */
    val factories: SparseArray<ItemVHFactory> = SparseArray()
}
