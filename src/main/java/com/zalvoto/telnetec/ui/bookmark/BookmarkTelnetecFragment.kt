/*
 * Shows the saved telnetec bookmarks in a RecyclerView that switches between a list and a
 * two-column grid, with an empty-state view, a count header and a bottom sheet for choosing the
 * sort order. onViewCreated asks the view model to load the list, then collects two flows tied to
 * the view lifecycle. The bookmarks flow drives visibility and the header text. Each isLinear
 * emission rebinds the recycler with a new adapter and layout manager. Rows open the detail screen
 * or delete the bookmark, and a newly chosen order is written back to the view model before the
 * list is reloaded.
 */
package com.zalvoto.telnetec.ui.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.text.HtmlCompat
import com.google.android.material.transition.MaterialFadeThrough
import com.android.db.swipemenulayout.SwipeMenuLayout
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import com.zalvoto.telnetec.data.model.Telnetec
import app.ui.bindings.FragmentBookmarkBinding
import app.ui.bindings.ItemTelnetecBookmarkBinding
import com.zalvoto.telnetec.utils.extensions.formatLocation
import com.zalvoto.telnetec.utils.extensions.localizeType
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.ListBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import kotlinx.coroutines.launch
import com.zalvoto.telnetec.utils.extensions.navigation.navigateTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.util.ImageLoader
import ui.util.animateVisibility
import ui.util.setThrottledClickListener
import ui.util.setVisible

class BookmarkTelnetecFragment : Fragment(R.layout.fragment_bookmark), ListBinders {

    /**
     * Bound with FragmentBookmarkBinding::bind against the layout that the Fragment constructor
     * inflates, so it can be used from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentBookmarkBinding::bind)

    private val viewModel by viewModel<BookmarkViewModel>()

    /**
     * Assigned only when the order button is tapped; onOrderSelected dismisses it, so that
     * callback relies on coming from a sheet created here.
     */
    private lateinit var bottomSheet: BookmarkFilterFragment

    /**
     * Collectors below run against the view lifecycle rather than the fragment's, so they end with
     * the view and start again for a recreated view.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enterTransition = MaterialFadeThrough()
        returnTransition = MaterialFadeThrough()

        // Throttled to 350 ms so quick repeated taps do not flip the layout twice; changing
        // mutableIsLinear is what triggers the isLinear collector below.
        binding.changeView.setThrottledClickListener(350L) {
            viewModel.mutableIsLinear.value = !viewModel.isLinear.value
        }

        binding.orderBy.setThrottledClickListener(350L) {
            activity?.supportFragmentManager?.let { manager ->
                bottomSheet = BookmarkFilterFragment(viewModel.orderBy.value, ::onOrderSelected)
                bottomSheet.show(manager, "BOOKMARK_FILTER_BOTTOM")
            }
        }

        (binding.notFound.detailTextView as TextView).text = getString(R.string.bookmark_not_telnetec_saved_title)
        binding.notFound.titleView.text = getString(R.string.bookmark_not_telnetec_saved_msg)
        binding.notFound.imageView.setImageResource(R.drawable.ic_not_save)

        // The request is made before the collectors start; results arrive through the bookmarks
        // flow rather than a return value.
        viewModel.getList()

        val bookmarksOwner = lifecycleOwnerProvider.invoke()
        bookmarksOwner.lifecycleScope.launch {
            // For each emitted list, a size of 1 picks the singular count string and 0 or 3 pick
            // the plural one; an empty list shows the not-found view and hides the header and both
            // buttons.
            viewModel.bookmarks.flowWithLifecycle(bookmarksOwner.lifecycle).collect { bookmarks ->
                binding.notFound.root.animateVisibility(bookmarks.isEmpty())
                binding.orderBy.animateVisibility(bookmarks.isNotEmpty())
                binding.changeView.animateVisibility(bookmarks.isNotEmpty())
                // Jumps to the top so that a reloaded or reordered list shows from its first row.
                binding.bookmarRecycler.scrollToPosition(0)
                binding.savedMenu.text = HtmlCompat.fromHtml(if (bookmarks.size == 1) {
                    getString(R.string.bookmark_title_count_one, bookmarks.size)
                } else {
                    getString(R.string.bookmark_title_count_more_than_one, bookmarks.size)
                }, 0)
                binding.savedMenu.setVisible(bookmarks.isNotEmpty())
            }
        }

        val linearOwner = lifecycleOwnerProvider.invoke()
        linearOwner.lifecycleScope.launch {
            // Every emission passes a new GenericAdapter and layout manager to bind from
            // ListBinders, together with the bookmarks flow; rows compare by id, and each bound
            // row reads isLinear at bind time to show only the matching layout.
            viewModel.isLinear.flowWithLifecycle(linearOwner.lifecycle).collect { linear ->
                binding.bookmarRecycler.bind(
                    viewModel.bookmarks,
                    GenericAdapter(areItemsTheSame = { old: Telnetec, new: Telnetec -> old.id == new.id },
                        createViewBinding = { parent, _ ->
                            val inflater = LayoutInflater.from(parent.context)
                            ItemTelnetecBookmarkBinding.bind(
                                inflater.inflate(
                                    R.layout.item_telnetec_bookmark,
                                    parent,
                                    false
                                )
                            )
                        }, bindViewHolder = { telnetec, itemBinding, _ ->

                            val isLinear = viewModel.isLinear.value
                            itemBinding.linealLayout.animateVisibility(isLinear)
                            itemBinding.separator.animateVisibility(isLinear)
                            itemBinding.gridLayout.animateVisibility(!isLinear)

                            itemBinding.name.text =
                                telnetec.title.localizeType(context, telnetec.type)
                            itemBinding.location.text = context?.run {
                                // Formatted only when a context is present; otherwise the run
                                // yields null and the text is cleared.
                                telnetec.location.formatLocation(this)
                            }
                            telnetec.klevel?.general.run {
                                // run is applied to a value that may be null, so a missing klevel
                                // passes null to both level components.
                                itemBinding.difficultyComponentLineal.setLevel(this)
                                itemBinding.difficultyComponentGrid.setLevel(this)
                            }
                            val default = R.drawable.image_placeholder
                            val round = 26
                            telnetec.linkImg?.takeIf { it.isNotEmpty() }?.withIndex()?.let {

                                // Only the first image link is used, and it is loaded into both
                                // the list and grid covers with the placeholder and a corner value
                                // of 26. A null or empty linkImg makes the chain null, so the
                                // elvis branch runs instead.
                                ImageLoader.load(
                                    itemBinding.imageCoverLineal,
                                    it.first().value,
                                    default,
                                    round
                                )
                                ImageLoader.load(
                                    itemBinding.imageCoverGrid,
                                    it.first().value,
                                    default,
                                    round
                                )
                            } ?: listOf(itemBinding.imageCoverLineal, itemBinding.imageCoverGrid).forEach {
                                // A reused row drops the image of the bookmark it showed before.
                                ImageLoader.load(it, null, default, round)
                            }

                            val bundle = Bundle().apply {
                                // The telnetec travels to the detail screen as a Serializable under
                                // the key "telnetec".
                                putSerializable("telnetec", telnetec)
                            }
                            itemBinding.itemLayout.setThrottledClickListener(350L) {
                                // Opens the detail screen with the bundle built for this row.
                                navigateTo(
                                    R.id.action_bookmarkTelnetecFragment_to_detailTelnetecFragment,
                                    bundle
                                )
                            }

                            itemBinding.delete.setThrottledClickListener(350L) {
                                // Deletion goes through the view model; the rest of the handler
                                // closes whichever swipe menu SwipeMenuLayout records as open.
                                viewModel.deleteTelnetec(telnetec)
                                val swipeLayout = itemBinding.root
                                // Scroll the currently open swipe menu back and forget it
                                if (SwipeMenuLayout.openedLayout != null) {
                                    // openedLayout and openedState are shared across all
                                    // SwipeMenuLayout instances, so the open row need not be this
                                    // one.
                                    val state = SwipeMenuLayout.openedState
                                    if (state != null && state != SwipeMenuLayout.MenuState.CLOSE) {
                                        // The scroll runs on this row's scroller, starting at the
                                        // open layout's scrollX and moving by its negative; for
                                        // example, 180 moves by -180 to 0.
                                        swipeLayout.scroller?.let { scroller ->
                                            scroller.startScroll(
                                                SwipeMenuLayout.openedLayout?.scrollX ?: 0,
                                                0,
                                                -(SwipeMenuLayout.openedLayout?.scrollX ?: 0),
                                                0
                                            )
                                            SwipeMenuLayout.openedLayout?.invalidate()
                                            // The shared record is cleared only when this row's
                                            // scroller is non-null; otherwise it keeps pointing at
                                            // the open layout.
                                            SwipeMenuLayout.openedLayout = null
                                            SwipeMenuLayout.openedState = null
                                        }
                                    }
                                }
                            }
                        }), if (linear) {
                        // The button shows the icon of the layout it switches to, so a grid icon
                        // appears while the list is shown.
                        binding.changeView.setImageResource((R.drawable.ic_grid))
                        LinearLayoutManager(context)
                    } else {
                        binding.changeView.setImageResource((R.drawable.ic_list))
                        // The grid has two columns.
                        GridLayoutManager(context, 2)
                    }
                )
            }
        }
    }

    /**
     * Acts only on an order different from the current one: it stores the order, reloads the list
     * and dismisses the sheet. Choosing the order already in effect leaves the sheet open.
     */
    private fun onOrderSelected(by: BookmarkOrderBy) {
        viewModel.also {
            if (viewModel.orderBy.value != by) {
                it.mutableOrderBy.value = by
                viewModel.getList()
                bottomSheet.dismiss()
            }
        }
    }
}
