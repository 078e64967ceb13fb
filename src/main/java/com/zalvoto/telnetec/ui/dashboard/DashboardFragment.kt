/*
 * Builds the dashboard screen from the shared view model's ferratasState, a list of sections that
 * each pick their own row layout in one recycler. Top rows hold a pager of telnetec cards, country
 * rows hold a nested recycler of country cards, the level grid offers six buttons, and there are
 * also tip and ad rows. Most clicks open the finder with a DashboardFilterType under "filter",
 * while telnetec cards open the detail screen. onViewCreated also collects refreshingState for the
 * shimmer and ferratasState to reveal the content, and binds the error layout to loadingState. The
 * retry button there reloads through the view model.
 */
package com.zalvoto.telnetec.ui.dashboard

import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.gms.ads.AdRequest
import com.zalvoto.telnetec.BuildConfig
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import com.zalvoto.telnetec.data.model.CountryCard
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.data.model.ItemsListDashboard
import com.zalvoto.telnetec.databinding.FragmentDashboardBinding
import com.zalvoto.telnetec.databinding.ItemCountryCardBinding
import com.zalvoto.telnetec.databinding.ItemDashboardAdBinding
import com.zalvoto.telnetec.databinding.ItemDashboardCountryBinding
import com.zalvoto.telnetec.databinding.ItemDashboardLevelGridBinding
import com.zalvoto.telnetec.databinding.ItemDashboardTipBinding
import com.zalvoto.telnetec.databinding.ItemDashboardTopBinding
import com.zalvoto.telnetec.databinding.ItemTelnetecDashboardBinding
import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.ui.filter.DashboardFilterType
import com.zalvoto.telnetec.utils.extensions.formatLocation
import com.zalvoto.telnetec.utils.extensions.localizeType
import com.zalvoto.telnetec.utils.extensions.countryFlagEmoji
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.CompositeBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import app.telnetec.input.ItemSpacingDecoration
import app.telnetec.input.PagerTransformer
import com.zalvoto.telnetec.utils.extensions.navigation.navigateTo
import ui.util.hide
import ui.util.load
import ui.util.setDisplayed
import ui.util.setEnabledWithAlpha
import ui.util.setThrottledClickListener
import ui.util.setVisible
import ui.util.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements CompositeBinders, whose bind, bindPagerAdapter and bindVisibility helpers are called
 * on the views below without imports.
 */
class DashboardFragment :
    Fragment(R.layout.fragment_dashboard),
    CompositeBinders
{
    // A lambda rather than a stored value, so viewLifecycleOwner is read each time it is asked for
    // and always belongs to the current view, not one captured before the view existed.
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }

    // Bound to the view inflated from R.layout.fragment_dashboard, which the Fragment constructor
    // argument supplies, so it is only usable from onViewCreated onward.
    private val binding by viewBinding(FragmentDashboardBinding::bind)
    // Koin's sharedViewModel resolves the instance from the host activity, so this screen sees the
    // same SharedViewModel state as other fragments of that activity.
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    // Each call builds a new adapter for the section list. The layout id doubles as the view type:
    // getViewType picks it from the item's subtype, and inflater switches on the same id. That
    // when has no else, so these five subtypes cover ItemsListDashboard. Rows are matched by
    // title, so two sections sharing a title count as the same item when diffing.
    private fun getCategoryAdapter() =
        GenericAdapter<ItemsListDashboard, ViewBinding>(
            inflater = { parent, viewType ->
                val inflater = LayoutInflater.from(parent.context)
                when(viewType){
                    // Every id getViewType can return has its own branch here; any other id falls
                    // back to the top-row binding.
                    R.layout.item_dashboard_level_grid -> ItemDashboardLevelGridBinding.inflate(inflater, parent, false)
                    R.layout.item_dashboard_top -> ItemDashboardTopBinding.inflate(inflater, parent, false)
                    R.layout.item_dashboard_tip -> ItemDashboardTipBinding.inflate(inflater, parent, false)
                    R.layout.item_dashboard_ad -> ItemDashboardAdBinding.inflate(inflater, parent, false)
                    R.layout.item_dashboard_country -> ItemDashboardCountryBinding.inflate(inflater, parent, false)
                    else -> ItemDashboardTopBinding.inflate(inflater, parent, false)
                }
            },
            areItemsTheSame = { old, new -> old.title == new.title },
            getViewType = { item ->
                when(item){
                    is ItemsListDashboard.Ad -> R.layout.item_dashboard_ad
                    is ItemsListDashboard.LevelItems -> R.layout.item_dashboard_level_grid
                    is ItemsListDashboard.TopItems -> R.layout.item_dashboard_top
                    is ItemsListDashboard.TipBoxItems -> R.layout.item_dashboard_tip
                    is ItemsListDashboard.CountryItems -> R.layout.item_dashboard_country
                }
            },
            bind = { item, binding, position ->
                when(binding) {
                    is ItemDashboardTopBinding -> {
                        val topItems = item as ItemsListDashboard.TopItems
                        val header = binding.header
                        topItems.title?.let { header.title.setText(it) }
                        // "View more" appears only when the section carries a real filter. With
                        // DashboardFilterType.NONE it is hidden, and the click below then cannot
                        // be reached.
                        header.viewMore.setVisible(topItems.type != DashboardFilterType.NONE)
                        header.viewMore.setThrottledClickListener {
                            openTelnetecFinder(this@DashboardFragment, topItems.type)
                        }

                        val pager = binding.pager
                        // The pager gets a one-shot flow holding just this section's list, paired
                        // with a freshly built telnetec adapter.
                        bindPagerAdapter(
                            pager,
                            flowOf(topItems.listOfFerratas),
                            getTelnetecAdapter()
                        )
                        val nextItemVisibleOffset =
                            pager.resources.getDimension(R.dimen.viewpager_next_item_visible_telnetec)
                        val currentItemHorizontalMarginOffset =
                            pager.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin_telnetec)
                        // The transformer is given the sum of both dimensions. If the peek were 24
                        // px and the margin 16 px, it would receive 40 px.
                        val pageTransformer =
                            PagerTransformer(nextItemVisibleOffset + currentItemHorizontalMarginOffset)
                        // Turning off clipToPadding lets the next page draw into the side padding
                        // so it peeks in. A limit of 1 keeps one neighbour on each side laid out,
                        // so the peeking card is already bound.
                        pager.clipToPadding = false
                        pager.offscreenPageLimit = 1
                        // Vertical padding is cleared while horizontal padding is kept, because
                        // the peek effect uses only the left and right space.
                        pager.setPadding(
                            pager.paddingLeft,
                            0,
                            pager.paddingRight,
                            0
                        )
                        pager.setPageTransformer(pageTransformer)
                        val itemSpacingDecoration = ItemSpacingDecoration(pager.context)
                        // A reused row keeps the decoration it was given once.
                        if (pager.itemDecorationCount == 0)
                            pager.addItemDecoration(itemSpacingDecoration)
                        getTelnetecAdapter().refresh()
                    }

                    is ItemDashboardLevelGridBinding -> {
                        val levelItems: ItemsListDashboard.LevelItems = item as ItemsListDashboard.LevelItems
                        val header = binding.header
                        levelItems.title?.let { header.title.setText(it) }
                        // Shared by the six level views, so each button differs only in the K1 to
                        // K6 filter it passes to the finder.
                        val openFinderAtLevel = {type: DashboardFilterType ->
                            openTelnetecFinder(this@DashboardFragment, type)
                        }
                        // The level grid is its own entry point, so its header never offers "view
                        // more".
                        binding.header.viewMore.hide()
                        binding.levelOneView.setThrottledClickListener {
                            openFinderAtLevel(DashboardFilterType.K1)
                        }
                        binding.levelTwoView.setThrottledClickListener {
                            openFinderAtLevel(DashboardFilterType.K2)
                        }
                        binding.levelThreeView.setThrottledClickListener {
                            openFinderAtLevel(DashboardFilterType.K3)
                        }
                        binding.levelFourView.setThrottledClickListener {
                            openFinderAtLevel(DashboardFilterType.K4)
                        }
                        binding.levelFiveView.setThrottledClickListener {
                            openFinderAtLevel(DashboardFilterType.K5)
                        }
                        binding.levelSixView.setThrottledClickListener {
                            openFinderAtLevel(DashboardFilterType.K6)
                        }
                    }

                    is ItemDashboardAdBinding -> {
                        // adsEnabled is read on every bind, so a rebind after it changes shows or
                        // hides the row. An ad request is built and loaded only when the row is
                        // shown, and again on each such bind.
                        val shouldShow = sharedViewModel.adsEnabled
                        binding.root.setVisible(shouldShow)
                        binding.adView.setVisible(shouldShow)

                        if(shouldShow) {
                            binding.adView.loadAd(AdRequest.Builder().build())
                        }
                    }

                    is ItemDashboardCountryBinding -> {
                        val countries = item as ItemsListDashboard.CountryItems
                        val header = binding.header
                        countries.title?.let { header.title.setText(it) }
                        binding.header.viewMore.hide()
                        // The nested recycler gets a one-shot flow of this section's countries and
                        // a new country adapter.
                        binding.telnetecRecycler.bind(
                            flowOf(countries.listOfCountries),
                            getCountryAdapter(),
                            false
                        )
                        getCountryAdapter().refresh()
                    }

                    is ItemDashboardTipBinding -> {
                        val tipBoxItems = item as ItemsListDashboard.TipBoxItems
                        // The row is displayed only when the English description is non-empty,
                        // whatever the current locale. The title becomes null text when no string
                        // id is set.
                        binding.root.setDisplayed(!tipBoxItems.description?.en.isNullOrEmpty())
                        binding.title.text = tipBoxItems.title?.let { getString(it) }
                        // The text is chosen from the description by sharedViewModel.locale, read
                        // at bind time.
                        bindTipWithLanguage(
                            tipView = binding.tipMessage,
                            language = sharedViewModel.locale,
                            tip = tipBoxItems.description
                        )
                        // Closing hides only this row's view while the item stays in the list. A
                        // later bind runs setDisplayed again and can bring the tip back.
                        binding.closeButton.setThrottledClickListener {
                            binding.root.hide()
                        }
                    }

                }

            }
        )

    // Country cards are matched by code. Any code other than the six listed falls to Spain, both
    // for the name shown and for the filter on click. For example, "es" or an unknown "xx" both
    // show R.string.spain and open IN_SPAIN.
    private fun getCountryAdapter() =
        GenericAdapter<CountryCard, ItemCountryCardBinding>(
            inflater = { parent, _ ->
                val inflater: LayoutInflater =
                    LayoutInflater.from(parent.context)
                val binding = ItemCountryCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                binding
            },
            areItemsTheSame = { old, new -> old.code == new.code },
            bind = { card: CountryCard, binding: ItemCountryCardBinding, _: Int ->
                binding.top.text = getString(R.string.dashboard_top_title,  card.code.countryFlagEmoji())
                binding.name.setText(
                    when(card.code)
                    {
                        "ch" -> R.string.swiss
                        "ad" -> R.string.andorra
                        "de" -> R.string.germany
                        "fr" -> R.string.france
                        "pt" -> R.string.portugal
                        "it" -> R.string.italy
                        else -> R.string.spain
                    }
                )
                binding.imageCover.load(card.image)
                binding.root.setThrottledClickListener {
                    // The filter is chosen when the card is clicked, using the same code mapping
                    // as the name above, so the label and the destination stay in step.
                    val type = when(card.code){
                        "ch" -> DashboardFilterType.IN_SWISS
                        "ad" -> DashboardFilterType.IN_ANDORRA
                        "de" -> DashboardFilterType.IN_GERMANY
                        "fr" -> DashboardFilterType.IN_FRANCE
                        "pt" -> DashboardFilterType.IN_PORTUGAL
                        "it" -> DashboardFilterType.IN_ITALY
                        else -> DashboardFilterType.IN_SPAIN
                    }
                    openTelnetecFinder(this@DashboardFragment, type)
                }
            }
        )
    // Telnetec cards are matched by title. Each card fills its name, location, difficulty and
    // cover, and opens the detail screen on click.
    private fun getTelnetecAdapter(): GenericAdapter<Telnetec, ItemTelnetecDashboardBinding> =
        GenericAdapter(
            inflater = { parent, _ ->
                val inflater: LayoutInflater =
                    LayoutInflater.from(parent.context)
                val binding = ItemTelnetecDashboardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                binding
            },
            areItemsTheSame = { old, new -> old.title == new.title },
            bind = { telnetec: Telnetec, binding: ItemTelnetecDashboardBinding, _: Int ->
                binding.name.text = telnetec.title.localizeType(context, telnetec.type)
                binding.location.text = context?.let { telnetec.location.formatLocation(it) }

                binding.difficultyComponent.setLevel(telnetec.klevel?.general)
                telnetec.linkImg?.let{ links ->
                    if(links.isNotEmpty()){
                        // Only the first link is used as the cover, with a placeholder while it
                        // loads. A null or empty list loads nothing.
                        binding.imageCover.load(links[0], defaultImageRes = R.drawable.image_placeholder)
                    }
                }

                val bundle = Bundle().apply {
                    // Built per bind, so each row's click passes the telnetec bound to that row;
                    // the key must match what the detail screen reads.
                    putSerializable("telnetec", telnetec)
                }
                binding.root.setThrottledClickListener {
                    // Goes from the dashboard to the detail screen with the row's bundle.
                    navigateTo(
                        R.id.action_dashboardFragment_to_detailTelnetecFragment,
                        bundle
                    )
                }
            }
        )


    // Binds the whole screen once the view exists. Every flow here is collected in
    // viewLifecycleOwner's scope, which ends with the view.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Material fade-through is used for both entering this screen and returning to it.
        enterTransition = MaterialFadeThrough()
        returnTransition = MaterialFadeThrough()

        // The section list follows ferratasState through CompositeBinders' bind, with a newly
        // built category adapter.
        binding.categoriesRecycler.bind(sharedViewModel.ferratasState, getCategoryAdapter())
        getCategoryAdapter().refresh()

        // Search opens the finder with no filter.
        binding.header.search.setThrottledClickListener {
            openTelnetecFinder(this@DashboardFragment, DashboardFilterType.NONE)
        }

        // Shows the app version centered in a toast
        binding.header.header.setThrottledClickListener(2000L) {
            // When the fragment has no activity, no toast is shown.
            activity?.let { activity ->
                val versionMessage = getString(R.string.info_msg_version, BuildConfig.VERSION_NAME)
                val centeredMessage = SpannableString(versionMessage)
                centeredMessage.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                    0,
                    versionMessage.length - 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                Toast.makeText(activity, centeredMessage, Toast.LENGTH_SHORT).show()
            }
        }

        // The error layout's image, title, message and retry button are set once here. Whether the
        // layout is visible is driven separately by loadingState at the end of this method.
        binding.responseLayout.apply {
            errorImage.setImageResource(R.drawable.ic_network_error)
            errorTitle.text = getText(R.string.setting_send_feedback_send_error_title)
            errorMessage.text = getText(R.string.setting_send_feedback_send_error)
            retryButton.show()
            retryButton.setThrottledClickListener {
                // The retry runs in the fragment's lifecycleScope, not the view's, because
                // getFerratasOnClick suspends across its one-second delay.
                lifecycleScope.launch {
                    getFerratasOnClick(
                        fragment = this@DashboardFragment,
                        binding = binding
                    )
                }
            }
        }

        // A true value shows a running shimmer and false hides and stops it, since both calls take
        // the same Boolean.
        val refreshingState = sharedViewModel.refreshingState
        val refreshingOwner = viewLifecycleOwner
        // flowWithLifecycle uses STARTED by default, so collection pauses when the view drops
        // below started and resumes later.
        refreshingOwner.lifecycleScope.launch {
            refreshingState
                .flowWithLifecycle(refreshingOwner.lifecycle)
                .collect {
                    binding.shimmer.shimmerLayout.apply {
                        showShimmer(it)
                        setVisible(it)
                    }
                }
        }

        val ferratasState = sharedViewModel.ferratasState
        val ferratasOwner = viewLifecycleOwner
        ferratasOwner.lifecycleScope.launch {
            ferratasState
                .flowWithLifecycle(ferratasOwner.lifecycle)
                .collect {
                    // Content and search are revealed only on a non-empty list. An empty emission
                    // leaves them as they were and never hides them again.
                    if(it.isNotEmpty()) {
                        binding.apply {
                            dashboardContent.show()
                            header.search.show()
                        }
                    }
                }
        }

        // The error layout's visibility follows loadingState for as long as the view exists.
        binding.responseLayout.root.bindVisibility(sharedViewModel.loadingState)
    }

    // The filter goes in under the key "filter", which the finder screen must read with that same
    // key.
    private fun openTelnetecFinder(fragment: DashboardFragment, type: DashboardFilterType){
        val bundle = Bundle().apply { putSerializable("filter", type) }
        fragment.navigateTo(
            R.id.action_dashboardFragment_to_telnetecFinderFragment, bundle
        )
    }

    // Disables retry and shows progress, waits a second, asks the view model to reload, then
    // restores the button. If reloadFerratas throws, or the coroutine is cancelled during the
    // delay, the last two lines never run, so the button stays disabled and the progress bar stays
    // visible.
    private suspend fun getFerratasOnClick(
        fragment: DashboardFragment,
        binding: FragmentDashboardBinding
    ) {
        binding.responseLayout.retryButton.setEnabledWithAlpha(false)
        binding.responseLayout.progressBar.setVisible(true)
        // The wait keeps the progress bar up for at least one second before the reload starts.
        delay(1000L)
        fragment.sharedViewModel.reloadFerratas()
        binding.responseLayout.retryButton.setEnabledWithAlpha(true)
        binding.responseLayout.progressBar.setVisible(false)

    }
}
