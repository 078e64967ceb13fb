/*
 * Shows a searchable list of Telnetec items, narrowed by filters kept in viewModel.filterStorage,
 * with a row of chips naming the active filters. A navigation argument may replace the stored
 * filters. applyStoredFilters then resets the sorted list to ferratasListFlow's current value and
 * narrows it once for each stored key. It also publishes chips to searchResultsFlow and saves the
 * narrowed list to filtersFlow. The search query collector filters that saved list into
 * sortedFerratasFlow, which drives the main recycler. So filtersFlow is the shared base that text
 * search works from, and applyStoredFilters must run before a query is applied to it.
 */
package com.zalvoto.telnetec.ui.finder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialFadeThrough
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.data.model.ItemFilter
import com.zalvoto.telnetec.databinding.FragmentTelnetecFinderBinding
import com.zalvoto.telnetec.databinding.ItemTelnetecFinderBinding
import com.zalvoto.telnetec.databinding.ItemFilterChipsBinding
import app.ui.bindings.SearchBarBinding
import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.ui.filter.DashboardFilterType
import com.zalvoto.telnetec.ui.filter.FilterType
import com.zalvoto.telnetec.utils.Logger
import app.telnetec.input.PlainTextWatcher
import app.finder.BackToTopScrollListener
import app.finder.FilterPreferenceListener
import app.finder.FinderDataObserver
import app.finder.TelnetecFinderFragmentArgs
import ui.util.animateVisibility
import ui.util.configureMultiLine
import com.zalvoto.telnetec.utils.extensions.countryLabel
import com.zalvoto.telnetec.utils.extensions.formatLocation
import ui.util.hideKeyboard
import ui.util.load
import com.zalvoto.telnetec.utils.extensions.localizeType
import com.zalvoto.telnetec.utils.extensions.navigation.navigateTo
import ui.util.removeAccents
import ui.util.setEnabledWithAlpha
import ui.util.setThrottledClickListener
import ui.util.setVisible
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.CompositeBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TelnetecFinderFragment: Fragment(R.layout.fragment_telnetec_finder), CompositeBinders {

    /**
     * A lambda is used so viewLifecycleOwner is read only when it is called. Reading it before the
     * view exists throws.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }
    private val binding by viewBinding(FragmentTelnetecFinderBinding::bind)
    private val viewModel: SharedViewModel by sharedViewModel()
    private val args: TelnetecFinderFragmentArgs by navArgs()
    /**
     * Cleared by applyFilter. Set to the stored tag set each time applyStoredFilters finds a tag
     * filter.
     */
    var selectedTags: HashSet<String>? = null
    private val filterPreferenceListener = FilterPreferenceListener(this)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enterTransition = MaterialFadeThrough()
        returnTransition = MaterialFadeThrough()

        //Filtering BEFORE layout creation
        applyStoredFilters()
        // Registered only after the first applyStoredFilters call. It is registered again on each
        // view creation.
        viewModel.filterStorage.registerSharedPreferenceChangeListener(filterPreferenceListener)

        // This runs on every view creation, so any value other than LIST rewrites the stored
        // filters each time. NONE keeps whatever is stored.
        when (args.filter) {
            // Each branch goes through applyFilter, which empties storage first, so exactly one
            // filter is left. For example, MORE_EASY stores {"1","2"} and keeps items whose
            // general level is 1 or 2.
            DashboardFilterType.K1 -> applyFilter(FilterType.FILTER_BY_KLEVEL, setOf("1"))
            DashboardFilterType.K2 -> applyFilter(FilterType.FILTER_BY_KLEVEL, setOf("2"))
            DashboardFilterType.K3 -> applyFilter(FilterType.FILTER_BY_KLEVEL, setOf("3"))
            DashboardFilterType.K4 -> applyFilter(FilterType.FILTER_BY_KLEVEL, setOf("4"))
            DashboardFilterType.K5 -> applyFilter(FilterType.FILTER_BY_KLEVEL, setOf("5"))
            DashboardFilterType.K6 -> applyFilter(FilterType.FILTER_BY_KLEVEL, setOf("6"))
            DashboardFilterType.MORE_EASY -> applyFilter(FilterType.FILTER_BY_KLEVEL, setOf("1", "2"))
            DashboardFilterType.MORE_DIFFICULT -> applyFilter(FilterType.FILTER_BY_KLEVEL, setOf("5", "6"))
            // The country code is later compared with each item's countryCode, ignoring case.
            DashboardFilterType.IN_SPAIN -> applyFilter(FilterType.FILTER_BY_COUNTRY, country = "es")
            DashboardFilterType.IN_FRANCE -> applyFilter(FilterType.FILTER_BY_COUNTRY, country = "fr")
            DashboardFilterType.IN_ITALY -> applyFilter(FilterType.FILTER_BY_COUNTRY, country = "it")
            DashboardFilterType.IN_GERMANY -> applyFilter(FilterType.FILTER_BY_COUNTRY, country = "de")
            DashboardFilterType.IN_ANDORRA -> applyFilter(FilterType.FILTER_BY_COUNTRY, country = "ad")
            DashboardFilterType.IN_SWISS -> applyFilter(FilterType.FILTER_BY_COUNTRY, country = "ch")
            DashboardFilterType.IN_PORTUGAL -> applyFilter(FilterType.FILTER_BY_COUNTRY, country = "pt")
            // A single tag is stored as a one-element set, the same shape that applyStoredFilters
            // reads for FILTER_BY_TAG.
            DashboardFilterType.FOR_KIDS -> applyFilter(FilterType.FILTER_BY_TAG, tag = "KIDS")
            DashboardFilterType.WITH_BRIDGES -> applyFilter(FilterType.FILTER_BY_TAG, tag = "BRIDGES")
            // Leaves storage untouched, so the filters applied earlier in onViewCreated stay in
            // effect.
            DashboardFilterType.NONE -> { }
        }

        binding.apply {
            searchToolbar.apply {
                //Back button
                backButton.setThrottledClickListener(350L) { findNavController().popBackStack() }

                //EditText Listener for search filter
                searchEditText.apply {
                    configureMultiLine(3) { hideKeyboard() }

                    // Each edit goes to a watcher built on searchQueryFlow, the same flow that
                    // clearSearch resets to an empty string.
                    addTextChangedListener(PlainTextWatcher(viewModel.searchQueryFlow))

                    // While the field has focus only the close button shows. Back and filter
                    // reappear when focus leaves. Each change is animated over 500 ms.
                    setOnFocusChangeListener { _, focused ->
                        filterButton.setVisible(!focused, 500L)
                        closeButton.setVisible(focused, 500L)
                        backButton.setVisible(!focused, 500L)
                        // When focus is lost, the list currently shown becomes the new base for
                        // text search.
                        // Not while a query narrows it, so clearing the query shows the whole base.
                        if (text.isEmpty())
                            if (!focused) viewModel.filtersFlow.value = viewModel.sortedFerratasFlow.value
                    }
                    maxLines = 1
                    isSingleLine = true
                }
                // Hides the keyboard and then resets both the query and the field.
                closeButton.setThrottledClickListener(350L) {
                    hideKeyboard()
                    clearSearch(this)
                }

                //Filter button
                filterButton.setThrottledClickListener(350L) {
                    // The query is cleared before the dialog opens, so the new filters are not
                    // combined with old search text.
                    clearSearch(this)
                    showFilterDialog()
                }
            }

            //Add place button
            (notFound.actionView as MaterialButton).apply {
                Logger.log("LOG: isAddOrEditPlaceEnabled: " + viewModel.billingEnabled)
                // The add-place button is usable only when billingEnabled is true.
                setEnabledWithAlpha(viewModel.billingEnabled)
                setThrottledClickListener(350L) {
                    navigateTo(R.id.action_telnetecFinderFragment_to_addPlaceForm)
                }
            }

            //Main list scrollable
            finderRecycler.bind(viewModel.sortedFerratasState, getTelnetecAdapter())

            //Main list listeners
            finderRecycler.addOnScrollListener(BackToTopScrollListener(binding))
            // Jumps straight to the first row. The private scrollToTop scrolls there smoothly
            // instead.
            backToTopButton.setThrottledClickListener(350L) { finderRecycler.scrollToPosition(0) }
            // The adapter exists only because bind ran first. The observer gets the fragment so it
            // can reach scrollToTop through the companion.
            finderRecycler.adapter?.registerAdapterDataObserver(FinderDataObserver(this@TelnetecFinderFragment))

            //Filter chips list
            filterChipsRecycler.bind(viewModel.searchResultsState, getFilterChipsAdapter(), false)

            //Collecting ferratas list
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle stops collecting below STARTED. Each new list is first stored
                // as is, then applyStoredFilters rebuilds the narrowed list from ferratasListFlow.
                viewModel.ferratasListFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { filtered ->
                    viewModel.sortedFerratasFlow.value = filtered
                    // The stored filters narrow each new list, as their chips still say.
                    applyStoredFilters()
                }
            }

            //Collecting plain text
            viewLifecycleOwner.lifecycleScope.launch {
                // An empty query restores a copy of the filtersFlow base. Otherwise the query is
                // trimmed, accents are removed on both sides and the match ignores case. For
                // example, a query of " pónte " matches a localized title containing "Ponte".
                viewModel.searchQueryState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { text ->
                    val ctx = context
                    viewModel.sortedFerratasFlow.value = if (text.isEmpty()) {
                        viewModel.filtersFlow.value.toList()
                    } else {
                        viewModel.filtersFlow.value.filter {
                            it.title.localizeType(ctx, it.type)
                                .removeAccents()
                                .contains(text.trim().removeAccents(), ignoreCase = true) }.toList()
                    }
                }
            }

            //Collecting main list items
            viewLifecycleOwner.lifecycleScope.launch {
                // An empty result shows the notFound view. Every emission jumps back to the first
                // row.
                viewModel.sortedFerratasState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    notFound.root.animateVisibility(it.isEmpty())
                    finderRecycler.layoutManager?.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Ui creations method in charge of data binding itemCards
     * */
    private fun getTelnetecAdapter() = GenericAdapter<Telnetec, ItemTelnetecFinderBinding>(
        inflate = { parent, _ -> ItemTelnetecFinderBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
        areItemsSame = { oldItem, newItem -> oldItem.id == newItem.id },
        bindItem = ::bindTelnetec
    )

    /**
     * Fills one list card and wires its click to open the detail screen.
     */
    private fun bindTelnetec(telnetec: Telnetec, itemBinding: ItemTelnetecFinderBinding, position: Int) {
        itemBinding.apply {
            //Populate fields
            root.animation = AnimationUtils.loadAnimation(context, R.anim.alpha)
            // The title shown is passed through localizeType along with the item's type.
            name.text = telnetec.title.localizeType(context, telnetec.type)
            // Location stays null while the card has no context.
            location.text = context?.let { telnetec.location.formatLocation(it) }
            // Evaluates to klevel.general, or to null when klevel is null.
            val nivel = if(telnetec.klevel?.general != null) telnetec.klevel?.general else null
            difficultyComponent.setLevel(nivel)
            // Only the first URL is loaded, and only when the list is non-empty.
            telnetec.linkImg?.takeIf { it.isNotEmpty() }?.let { urlList ->
                imageCover.load(urlList[0], R.drawable.image_placeholder)
            }
            //On item click
            val bundle = Bundle().apply {
                // The whole item goes under the key "telnetec", so Telnetec must be Serializable.
                putSerializable("telnetec", telnetec)
            }
            root.setThrottledClickListener(350L) {
                navigateTo(R.id.action_telnetecFinderFragment_to_detailTelnetecFragment, bundle)
            }
        }
    }

    /**
     * Reached from outside only through the companion's scrollToTop.
     */
    private fun scrollToTop() = binding.finderRecycler.smoothScrollToPosition(0)



    /**
     * Diffing uses full equality, so a chip is rebound whenever any field of its ItemFilter
     * changes.
     */
    private fun getFilterChipsAdapter() = GenericAdapter<ItemFilter, ItemFilterChipsBinding>(
        inflate = { parent, _ -> ItemFilterChipsBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
        areItemsSame = {oldItem, newItem -> oldItem == newItem},
        bindItem = { filter, viewBinding, _ ->
            viewBinding.chipView.apply {
                // A chip whose name is empty is left unbound. This happens for an empty level set
                // or for an unknown tag.
                if (filter.name.isNotEmpty()) {
                    text = filter.name
                    chipIcon = filter.icon?.let { ContextCompat.getDrawable(this.context, it) }
                    // Both the close icon and a tap on the chip open the filter dialog.
                    setOnCloseIconClickListener {
                        showFilterDialog()
                    }
                    setThrottledClickListener(350L) {
                        showFilterDialog()
                    }
                }
            }
        }
    )

    private fun showFilterDialog(){
        // Does nothing when the fragment has no activity.
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        val filterDialogFragment = FilterDialogFragment()
        filterDialogFragment.show(supportFragmentManager, "FILTER_BOTTOM")
    }

    /**
     * The query is reset first. clearFocus runs while the old text is still present, so the focus
     * listener's empty-text check fails. That keeps filtersFlow from being replaced by the
     * query-narrowed list before the text is cleared.
     */
    private fun clearSearch(binding: SearchBarBinding) {
        viewModel.searchQueryFlow.value = ""
        binding.apply {
            searchEditText.clearFocus()
            searchEditText.text.clear()
        }
    }

    /**
     * Empties storage and then stores only the value that matches filterType. The other parameters
     * are ignored. A FILTER_BY_TAG call with a null tag stores nothing.
     */
    private fun applyFilter(filterType: FilterType, level: Set<String>? = null, country: String? = null, tag: String? = null){
        viewModel.filterStorage.clearSharedPreferences()
        //Reset tags
        selectedTags = null
        when(filterType){
            FilterType.FILTER_BY_KLEVEL -> viewModel.filterStorage.setFilterByKLevel(level)
            FilterType.FILTER_BY_TAG -> tag?.let { viewModel.filterStorage.setFilterByTag(setOf(it).toHashSet()) }
            FilterType.FILTER_BY_COUNTRY -> viewModel.filterStorage.setFilterByCountry(country)
        }
        applyStoredFilters()
    }

    /**
     * Public and guarded by isAdded, so it can be called when the fragment is detached without
     * doing anything.
     */
    fun applyStoredFilters() {
        if (!isAdded) return  // Exit early if the fragment is not attached

        // Keys are handled in the map's iteration order. Unknown keys are skipped, and a null
        // value adds neither a filter nor a chip.
        val allPreferences = viewModel.filterStorage.getAllSharedPreferences()
        val filterItemsList = mutableListOf<ItemFilter>()

        // Resets to the full list. Each branch then reads sortedFerratasState.value as its input
        // and passes its result to updateSortedFerratas, so the stored filters combine as AND.
        viewModel.updateSortedFerratas(viewModel.ferratasListFlow.value)

        allPreferences.forEach { (key, value) ->

            when (key) {
                "FILTER_BY_KLEVEL" -> {
                    // Levels combine as OR. Every level is matched against the same input and the
                    // matches are appended. For {"5","6"}, the items with general level 5 come
                    // first, then those with level 6, following set iteration order. Stored levels
                    // must be numeric strings for toInt.
                    value?.let {
                        @Suppress("UNCHECKED_CAST")
                        val filters = it as HashSet<String>
                        //Apply filter
                        val filteredFerratas = mutableListOf<Telnetec>()
                        filters.forEach { klevel ->
                            filteredFerratas += viewModel.sortedFerratasState.value.filter { telnetec ->
                                telnetec.klevel?.let { level -> klevel.toInt() == level.general } ?: false
                            }
                        }
                        viewModel.updateSortedFerratas(filteredFerratas)

                        //Create filter chip
                        filterItemsList.add(ItemFilter(
                            FilterType.FILTER_BY_KLEVEL,
                            when (filters.size) {
                                // The chip uses the first and last elements in set iteration
                                // order. For example, {"1","2"} may be labelled "K1 - K2".
                                0 -> ""
                                1 -> "K${filters.first()}"
                                else -> "K${filters.first()} - K${filters.last()}"
                            },
                            null,
                            R.drawable.ic_uknow_klevel
                        ))
                    }
                }

                "FILTER_BY_COUNTRY" -> {
                    value?.let {
                        // The stored value is cast to String and compared with countryCode,
                        // ignoring case.
                        val filteredFerratas = viewModel.sortedFerratasState.value.filter {
                            it.countryCode.equals(value as String, ignoreCase = true)
                        }
                        viewModel.updateSortedFerratas(filteredFerratas)

                        // The chip label comes from countryLabel and the chip has no icon.
                        filterItemsList.add(ItemFilter(
                            FilterType.FILTER_BY_COUNTRY,
                            value.toString().countryLabel(),
                            null,
                            null
                        ))
                    }
                }

                "FILTER_BY_TAG" -> {
                    value?.let {
                        @Suppress("UNCHECKED_CAST")
                        val filters = it as HashSet<String>
                        // The stored tag set is remembered here, while applyFilter resets it to
                        // null.
                        selectedTags = filters
                        var filteredFerratas = viewModel.sortedFerratasState.value

                        // Tags combine as AND: each tag narrows the result left by the previous
                        // one. An unknown tag keeps every item.
                        filters.forEach { tag ->

                            //Apply each filter
                            filteredFerratas = filteredFerratas.filter {
                                when (tag) {
                                    "KIDS" -> it.kids != "NO"
                                    "PAID" -> it.cost == 0
                                    "BEGINNERS" -> it.beginner == "YES"
                                    "BRIDGES" -> (it.puentes ?: 0) >= 1
                                    "ROPE" -> it.cuerda?.startsWith("YES") == true
                                    "ZIPLINE" -> (it.tirolina ?: 0) >= 1
                                    else -> true
                                }
                            }

                            //Build filter item
                            val (name, icon) = when (tag) {
                                "KIDS" -> R.string.msg_for_kids to R.drawable.ic_kids
                                "PAID" -> R.string.msg_free to R.drawable.ic_no_money
                                "BEGINNERS" -> R.string.msg_for_beginners to R.drawable.ic_beginner
                                "BRIDGES" -> R.string.msg_bridges to R.drawable.ic_bridge
                                "ROPE" -> R.string.msg_rope to R.drawable.ic_rope
                                "ZIPLINE" -> R.string.msg_tirolinas to R.drawable.ic_zipline
                                else -> null to null
                            }

                            // One chip is added per tag. An unknown tag, or no attached activity,
                            // gives an empty name.
                            filterItemsList.add(ItemFilter(
                                FilterType.FILTER_BY_TAG,
                                name?.let { activity?.getString(it) }.orEmpty(),
                                tag,
                                icon
                            ))
                        }
                        //Save all the filters
                        viewModel.updateSortedFerratas(filteredFerratas)
                    }
                }
            }
        }
        // The chips are published here, and the narrowed list becomes the base that the query
        // collector filters.
        viewModel.searchResultsFlow.value = filterItemsList
        viewModel.filtersFlow.value = viewModel.sortedFerratasFlow.value
    }

    /**
     * Lets an outside observer trigger scrolling without exposing the private scrollToTop.
     */
    companion object {
        /**
         * Lets the adapter observer in app.finder scroll the list while scrollToTop stays private.
         */
        fun scrollToTop(fragment: TelnetecFinderFragment) = fragment.scrollToTop()
    }
}
