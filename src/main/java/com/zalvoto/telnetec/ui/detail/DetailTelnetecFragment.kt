/*
 * Shows the detail screen for one Telnetec item received as a navigation argument. onViewCreated
 * sets everything up in order: the header image pager, a two-tab pager, the app-bar offset
 * listener, the content texts and boxes, the toolbar actions, and then the flows it collects on
 * the view lifecycle. The saved state lives in sharedViewModel.likeStateFlow. It is seeded from
 * the item's fav before its collector starts, and both the save icon and the item's fav follow it.
 * Nearby items come from sharedViewModel.nearbyFerratasState, which calculateCloses fills, and
 * tapping one opens this same screen for that item.
 */
package com.zalvoto.telnetec.ui.detail

import android.graphics.text.LineBreaker
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.AdRequest
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import com.zalvoto.telnetec.common.dialog.ImageSliderDialog
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.data.model.TelnetecDeepLink
import com.zalvoto.telnetec.databinding.FragmentDetailTelnetecBinding
import com.zalvoto.telnetec.databinding.ItemImageSliderBinding
import com.zalvoto.telnetec.databinding.ItemNearTelnetecBinding
import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.ui.dialogs.StateDialogFragment
import com.zalvoto.telnetec.utils.Logger
import com.zalvoto.telnetec.utils.extensions.DetailBoxType
import com.zalvoto.telnetec.utils.extensions.bindDetailBox
import com.zalvoto.telnetec.utils.extensions.countryFlagEmoji
import com.zalvoto.telnetec.utils.extensions.localizeType
import com.zalvoto.telnetec.utils.extensions.showUnknownState
import com.zalvoto.telnetec.utils.extensions.stateCircleDrawable
import com.zalvoto.telnetec.utils.extensions.stateStringResource
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.ListBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import com.zalvoto.telnetec.utils.intents.shareTelnetecDetail
import com.zalvoto.telnetec.utils.intents.startChooser
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.zalvoto.telnetec.utils.extensions.navigation.safeNavigate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.util.hide
import ui.util.load
import ui.util.setThrottledClickListener
import ui.util.setVisible
import app.ui.pager.PagerIndicatorAttacher
import app.ui.pager.ExpandableTextHelper

class DetailTelnetecFragment : Fragment(R.layout.fragment_detail_telnetec), ListBinders {


    /**
     * Bound through FragmentDetailTelnetecBinding::bind against the layout given to the Fragment
     * constructor.
     */
    private val binding by viewBinding(FragmentDetailTelnetecBinding::bind)

    /**
     * Koin's sharedViewModel is scoped to the activity, so this is the same instance the
     * activity's other fragments get.
     */
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    /**
     * The telnetec argument is the same one bindNearItem puts into its bundle under the "telnetec"
     * key when it opens this screen again.
     */
    private val navArgs: DetailTelnetecFragmentArgs by navArgs()


    val fadeIn = AlphaAnimation(0f, 1f)
    val fadeOut = AlphaAnimation(1f, 0f)

    /**
     * A lambda is used so ListBinders reads viewLifecycleOwner when it needs it. The owner changes
     * each time the view is created again, so a value captured once would go stale.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }

    private var imageUrls = ArrayList<String>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Enter Transition
        enterTransition = Slide(Gravity.BOTTOM) // Slide From Bottom To Top

        // Set Exit Transition
        returnTransition = Slide(Gravity.BOTTOM) // Slide Page to the bottom of the screen

        context?.let {
            activity?.window?.statusBarColor = it.getColor(R.color.transparent)
        }

        val telnetec = navArgs.telnetec
        // The save icon and the save/remove toggle start from whether this item is saved.
        sharedViewModel.likeStateFlow.value = telnetec.fav
        // The local copy reads the delegate once for all the with blocks below.
        val binding = binding
        with(binding) {


            val imageSlider = sliderHeader.imageSlider
            // A null image list becomes empty. The pager then shows no pages and imageUrls stays
            // empty, which bindImage checks before opening the dialog.
            val list = telnetec.linkImg ?: emptyList()
            // The diff compares URL strings by equality. bindImage gets each URL together with its
            // adapter position.
            bindPager(
                imageSlider,
                list,
                GenericAdapter(
                    inflate = { parent, _ ->
                        ItemImageSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    },
                    diff = { old, new -> old == new },
                    bind = ::bindImage
                )
            )

            sliderHeader.dots.attachToPager(imageSlider, PagerIndicatorAttacher())
            // imageUrls keeps the full list for ImageSliderDialog, which opens at the tapped
            // position.
            // A view created again from the back stack fills it anew.
            imageUrls.clear()
            list.forEach {
                imageUrls.add(it)
            }
        }

        with(binding) {
            val provider = this@DetailTelnetecFragment
            // New tab instances are made on each view creation and are owned by this fragment's
            // childFragmentManager through the adapter. Their list order is the tab order, so
            // Location comes first.
            val tabFragments = listOf(LocationTabDetailTelnetecFragment(),
                InformationTabDetailTelnetecFragment())
            val tabs =
                "ViewPagerDetail" to tabFragments// Pair<String, List<Fragment>>
            val pagerAdapter = DetailPagerAdapter(
                provider.childFragmentManager,
                provider.lifecycle,
                telnetec,
                tabs,
            )
            viewPager.adapter = pagerAdapter
            // The configure callback sets neither text nor icon, so the tabs get no labels from
            // here.
            val mediator = TabLayoutMediator(tabLayout, viewPager) { _, _ -> }
            mediator.attach()
        }

        // Boxed values that are handed to the listener, so it can keep and change them across
        // offset callbacks. They start at true and -1.
        val isShow = Ref.BooleanRef().apply { element = true }
        val scrollRange = Ref.IntRef().apply { element = -1 }
        binding.appBar.addOnOffsetChangedListener(
            AppBarOffsetListener(scrollRange, binding, isShow, telnetec, this)
        )


        val content = binding.content
        content.apply {
            title.text = telnetec.title.localizeType(context, telnetec.type)

            // Location
            val flag = telnetec.countryCode.countryFlagEmoji()
            // Worked example: ["A"] gives "A", ["A","B","C"] gives "A, B, C", and
            // ["A","B","C","D","E"] keeps first, second and last to give "A, B, E". An empty list
            // or a null location gives "".
            val locationText = telnetec.location?.let { parts ->
                when (parts.size) {
                    0, 1 -> parts.firstOrNull()
                    2, 3 -> parts.joinToString(", ")
                    else -> parts.first() + ", " + parts[1] + ", " + parts.last()
                } ?: ""
            } ?: ""
            // The format string receives two arguments: the flag emoji, then the location text.
            location.text = context?.getString(R.string.empty_space_5, flag, locationText)


            with(telnetec.state) {
                // stateStringResource and stateCircleDrawable return resource ids for the item's
                // state. They are resolved here through the fragment's getString and
                // setImageResource.
                dificultyText.text = getString(stateStringResource())
                difficultyIcon.setImageResource(stateCircleDrawable())
            }

            // Taps within 500 ms are throttled. The dialog is shown on the activity's fragment
            // manager, not on the child manager.
            rootState.setThrottledClickListener(500L) {
                activity?.supportFragmentManager?.let { manager ->
                    StateDialogFragment().show(
                        manager,
                        "STATE_BOTTOM",
                    )
                }
            }


            box.apply {
                // Without a context, the whole box section is left unbound.
                val ctx = context ?: return@apply

                beginners.bindDetailBox(ctx, telnetec.beginner, DetailBoxType.BEGINNER)
                kids.bindDetailBox(ctx, telnetec.kids, DetailBoxType.KIDS)

                paid.apply {
                    // There are three cases. Null shows the unknown state, 0 shows the free label
                    // with the no-money icon, and any other value, for example 12, shows "12 "
                    // followed by the money_euro_prefix string with the money icon.
                    // compoundDrawablePadding is in pixels.
                    if (telnetec.cost == null) {
                        showUnknownState(ctx)
                        return@apply
                    }
                    if (telnetec.cost == 0) {
                        text = ctx.getString(R.string.detail_box_free)
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_no_money,
                            0,
                            0)
                        compoundDrawablePadding = 5
                        return@apply
                    }
                    text = "${telnetec.cost} ${ctx.getString(R.string.money_euro_prefix)}"
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_money,
                        0,
                        0)
                    compoundDrawablePadding = 5

                }


            }
            // The description is chosen for the locale currently held by the shared view model. A
            // missing description becomes "".
            val descriptionText = telnetec.description?.fromLang(sharedViewModel.locale.value) ?: ""

            // Long descriptions are shortened and get a "read more" link
            val readMore = ExpandableTextHelper.Builder(description.context).build()
            run {
                // The length limit is counted in characters, otherwise in lines
                if (readMore.textLengthType == ExpandableTextHelper.TYPE_CHARACTER) {
                    if (descriptionText.length <= readMore.textLength) {
                        description.text = descriptionText
                        // justificationMode exists only from API 29 (Q) on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            description.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
                        }
                        return@run
                    }
                } else {
                    description.maxLines = readMore.textLength
                    description.text = descriptionText
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        description.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
                    }
                }
                // The call is posted to the view's queue, so it runs after the current pass, once
                // the text set above is in place.
                description.post { readMore.addReadMoreLink(description, descriptionText) }
            }
            // The listener is assigned before the posted addReadMoreLink runs, so the link already
            // has it.
            readMore.listener = DescriptionReadMoreListener()


            adView.apply {
                // When ads are disabled, no request is built and the ad view is hidden.
                if (sharedViewModel.adsEnabled) {
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    loadAd(adRequest)

                } else {
                    hide()
                }
            }

            binding.nearSpots.apply {
                // Nearby rows are matched by the id of each pair's Telnetec. onLoaded is null, so
                // no callback runs after loading.
                recyclerNear.bind(sharedViewModel.nearbyFerratasState, GenericAdapter(
                    inflate = { parent, _ ->
                        ItemNearTelnetecBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    },
                    diff = { old, new -> old.first.id == new.first.id },
                    bind = ::bindNearItem), onLoaded = null)

            }
        }


        with(binding) {
            toolbar.setNavigationOnClickListener {
                // Going through the dispatcher lets registered back callbacks and the return
                // transition apply.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    // The icon is not changed here. It follows likeStateFlow in the collector
                    // below.
                    R.id.menu_item_action_save -> sharedViewModel.likeOrDeleteTelnetec(telnetec, this@DetailTelnetecFragment.view)
                    R.id.menu_item_action_share -> {
                        // isSharing stays true while the share link is being built. Both the
                        // success and error callbacks reset it before opening the chooser.
                        sharedViewModel.isSharing = true
                        // If building the link fails, the chooser still opens, with the localized
                        // title in place of a link.
                        context?.let { ctx ->
                            shareTelnetecDetail(TelnetecDeepLink(id = telnetec.id,
                                title = telnetec.title.localizeType(context = context,
                                    type = telnetec.type),
                                description = telnetec.description?.fromLang(sharedViewModel.locale.value)
                                    ?: "",
                                linkImg = telnetec.linkImg?.firstOrNull()),
                                onShareSuccess = { link ->
                                    sharedViewModel.isSharing = false
                                    ctx.startChooser(link = link)
                                },
                                onError = {
                                    sharedViewModel.isSharing = false
                                    ctx.startChooser(telnetec.title.localizeType(context = context,
                                        type = telnetec.type))
                                })

                        }

                    }

                    R.id.menu_item_action_edit -> {
                        val nav = navArgs.telnetec
                        Logger.log("LOG: isAddOrEditPlaceEnabled: " + sharedViewModel.billingEnabled)
                        // Editing is offered only when billing is enabled. Otherwise a short toast
                        // explains that it is not available.
                        if (sharedViewModel.billingEnabled) {

                            Bundle().apply {
                                // The "telnetec" key carries the item to the add-place form as a
                                // serializable argument.
                                putSerializable("telnetec", nav)
                            }.let {
                                safeNavigate(R.id.action_detailTelnetecFragment_to_addPlaceForm,
                                    it)

                            }
                        } else Toast.makeText(context,
                            R.string.detail_toast_add_place_not_avalaible,
                            Toast.LENGTH_SHORT).show()
                    }
                }
                // Returning true marks every menu click as handled, including ids not matched
                // above.
                true
            }
        }

        val likeOwner = viewLifecycleOwner
        // flowWithLifecycle collects only while the view is at least STARTED. Collection starts
        // again when the view returns to that state.
        likeOwner.lifecycleScope.launch {
            sharedViewModel.likeStateFlow.flowWithLifecycle(likeOwner.lifecycle).collect { isLiked ->
                // The loaded item keeps the saved state, for the next time it is opened.
                telnetec.fav = isLiked
                // The icon is swapped between the filled and outline bookmark to match the current
                // saved state.
                context?.let { ctx ->
                    binding.toolbar.menu.findItem(R.id.menu_item_action_save)
                        ?.icon = ContextCompat.getDrawable(ctx,
                        if (isLiked) R.drawable.ic_top_bookmark_filled else R.drawable.ic_top_bookmark)
                }
            }
        }

        val nearOwner = viewLifecycleOwner
        nearOwner.lifecycleScope.launch {
            sharedViewModel.nearbyFerratasState.flowWithLifecycle(nearOwner.lifecycle).collect {
                // The nearby section is hidden while the list is empty and shown once it has
                // items.
                binding.nearSpots.root.setVisible(it.isNotEmpty())
            }
        }

        // This uses the fragment's lifecycleScope, not the view's, so the calculation is not
        // cancelled when only the view is destroyed.
        lifecycleScope.launch {
            sharedViewModel.calculateCloses(telnetec)
        }


    }

    /**
     * The adapter position is passed to ImageSliderDialog, so the dialog opens at the tapped
     * image. Taps within 350 ms are throttled.
     */
    private fun bindImage(data: String, binding: ItemImageSliderBinding, position: Int) {
        binding.image.load(data, R.drawable.image_placeholder)
        binding.root.setThrottledClickListener(350L) {
            if (imageUrls.isNotEmpty()) {
                ImageSliderDialog(imageUrls, position).show(parentFragmentManager, "dialog_image_slider")
            }
        }
    }

    /**
     * Only the Telnetec in each pair is used. The bundle is built once per bind and captured by
     * the click listener. The listener navigates to this same destination, which stacks another
     * detail screen for that item. The avatar is loaded only when the item has at least one image.
     */
    private fun bindNearItem(data: Pair<Telnetec, *>, binding: ItemNearTelnetecBinding, position: Int) {
        val telnetec = data.first
        binding.titleView.text = telnetec.title.localizeType(context, telnetec.type)
        val images = telnetec.linkImg
        if (!images.isNullOrEmpty()) {
            binding.avatarView.load(images[0], R.drawable.image_placeholder)
        }

        Bundle().apply {
            putSerializable("telnetec", telnetec)
        }.let { bundle ->
            binding.root.setThrottledClickListener(350L) {
                safeNavigate(R.id.action_detailTelnetecFragment_self, bundle)
            }
        }
    }
}
