/*
 * Shows a bottom sheet of radio buttons for choosing the bookmark sort order. It starts with the
 * order passed in checked, and reports each new choice through the callback. Each enum value maps
 * to one button id and back again, and any other id falls back to RECENT.
 */
package com.zalvoto.telnetec.ui.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.BookmarkFilterFragmentBinding
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookmarkFilterFragment(
    val sortingCriteria: BookmarkOrderBy,
    val filterCallback: BookmarkFilterCallback?
): BottomSheetDialogFragment() {

    /** The one the system calls to create the sheet again, e.g. after a rotation; no callback then. */
    constructor() : this(BookmarkOrderBy.RECENT, null)

    private val binding by viewBinding(BookmarkFilterFragmentBinding::bind)

    val viewModel: BookmarkViewModel by viewModel()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Created again by the system, the sheet has no screen to hand an order to, so it closes.
        if (filterCallback == null) return dismiss()
        binding.radioGroup.run {

            var viewId = when (sortingCriteria) {
                BookmarkOrderBy.NAME_ASC -> R.id.orderByNameAsc
                BookmarkOrderBy.NAME_DES -> R.id.orderByNameDes
                BookmarkOrderBy.COUNTRY -> R.id.orderByCountry
                BookmarkOrderBy.OLDEST -> R.id.orderByOldest
                BookmarkOrderBy.RECENT -> R.id.orderByRecents
            }

            // The starting button is checked before the listener is attached, so the starting
            // order is not reported back as a new choice.
            check(viewId)

            setOnCheckedChangeListener { radioGroup, checkedId ->
                filterCallback?.onOrderSelected(when (checkedId) {
                    R.id.orderByNameAsc -> BookmarkOrderBy.NAME_ASC
                    R.id.orderByNameDes -> BookmarkOrderBy.NAME_DES
                    R.id.orderByCountry -> BookmarkOrderBy.COUNTRY
                    R.id.orderByOldest -> BookmarkOrderBy.OLDEST
                    else -> BookmarkOrderBy.RECENT
                })
            }
        }
    }

    /**
     * The view is inflated without being attached, and the returned view is then handed to
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bookmark_filter_fragment, container, false)
    }

    /**
     * As a fun interface it can be given as a lambda that takes the chosen order.
     */
    fun interface BookmarkFilterCallback {
        fun onOrderSelected(by: BookmarkOrderBy)
    }
}
