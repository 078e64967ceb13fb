/*
 * Shows a fixed list of onboarding pages in a ViewPager2, with a dots indicator attached to the
 * same pager. The fragment builds the adapter itself, and bindOnBoardingPage fills each page's
 * texts, images and tint from one ItemOnBoarding. Next moves forward one page. On the last page,
 * Next closes the wizard through the shared view model. Skip closes it from any page.
 */
package com.zalvoto.telnetec.ui.onboarding

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import com.zalvoto.telnetec.data.model.ItemOnBoarding
import com.zalvoto.telnetec.databinding.FragmentOnboardingBinding
import app.ui.bindings.ItemOnboardingBinding
import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.ListBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.bindPager
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import ui.util.hide
import ui.util.show
import ui.util.setThrottledClickListener
import app.ui.pager.PagerIndicatorAttacher
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pager.PageChangeListener

class OnboardingFragment : Fragment(), ListBinders {

    // used to give access to the viewlifeCycleOwner
    // the viewlifecycleOwner can't be accessed anytime, so define it as a provider instead of a value.
    // this method has two advantages
    //  1. it will always give up to date references
    //  2. it will act as a lazy
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }

    /**
     * Built with bind rather than inflate, so it wraps the view already inflated in onCreateView
     * and can only be read after that.
     */
    private val binding: FragmentOnboardingBinding by viewBinding(FragmentOnboardingBinding::bind)

    /**
     * Koin's sharedViewModel scopes this to the host activity, so closeWizard reaches the same
     * instance that other screens of that activity hold.
     */
    private val viewModel: SharedViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentOnboardingBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the delegate once, and the click lambdas below capture this local.
        val binding = binding

        binding.onboardingVp.bindPager(onboardingItems, itemBinder())

        binding.dotsIndicator.attachToPager(binding.onboardingVp, PagerIndicatorAttacher())

        // The 350 ms throttle keeps a quick double tap from jumping two pages. With four items,
        // lastIndex is 3, so a tap on page 3 closes the wizard and a tap on pages 0 to 2 advances
        // by one.
        binding.btnNext.setThrottledClickListener(350L) {
            if (binding.onboardingVp.currentItem == onboardingItems.lastIndex){
                viewModel.closeWizard()
            } else {
                binding.onboardingVp.currentItem += 1
            }
        }

        binding.onboardingVp.registerOnPageChangeCallback(PageChangeListener(binding, this))

        // Skip closes the wizard without checking the current page.
        binding.skipBtn.setThrottledClickListener(350L) {
           viewModel.closeWizard()
        }
    }

    /**
     * The adapter treats items as the same when their id matches, and the ids 1 to 4 below are
     * distinct.
     */
    private fun itemBinder() = GenericAdapter<ItemOnBoarding, ItemOnboardingBinding>(
        holder = { parent, _ ->
            ItemOnboardingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        },
        areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
        bind = ::bindOnBoardingPage,
    )

    private fun bindOnBoardingPage(item: ItemOnBoarding, itemBinding: ItemOnboardingBinding, position: Int) {
        itemBinding.title.text = getText(item.title)
        itemBinding.subtitle.text = getText(item.description)

        with(itemBinding.backgroundImage) {
            // A reused holder may have hidden it for a page without an image.
            show()
            // setImageResource returns Unit, so the let result is non-null and hide runs only when
            // imageBackground is null, as on pages 3 and 4.
            item.imageBackground?.let { background -> setImageResource(background) }
                ?: hide()
        }

        // Resolves the color resource to a single-color list, and the next three lines apply it to
        // the gradient, the text block and the spacer so they share one tint.
        val shadowColor = itemBinding.backgroundImage.context?.let {
            ColorStateList.valueOf(ContextCompat.getColor(it, item.shadowColor))
        }

        itemBinding.gradient.backgroundTintList = shadowColor
        itemBinding.texts.backgroundTintList = shadowColor
        itemBinding.space.backgroundTintList = shadowColor

        // This follows the same show-then-hide pattern as the background, so a reused holder does
        // not keep a detail image from another page. Page 1 has none.
        with(itemBinding.imageDetail) {
            show()
            item.imageDetail?.let { detail -> setImageResource(detail) }
                ?: hide()
        }
    }

    /**
     * The list order is the page order, and its lastIndex decides when Next closes the wizard. The
     * last two unnamed arguments are drawable ids, either of which may be null.
     */
    private val onboardingItems = listOf(
        ItemOnBoarding(
            id = 1,
            title = R.string.onboarding_title_page_1,
            shadowColor = R.color.black,
            description = R.string.onboarding_subtitle_page_1,
            R.drawable.onboarding_page1,
            null
        ),
        ItemOnBoarding(
            id = 2,
            title = R.string.onboarding_title_page_2,
            shadowColor = R.color.primary,
            description = R.string.onboarding_subtitle_page_2,
            R.drawable.onboarding_page2,
            R.drawable.onboarding_item_page2
        ),
        ItemOnBoarding(
            id = 3,
            title = R.string.onboarding_title_page_3,
            shadowColor = R.color.primary,
            description = R.string.onboarding_subtitle_page_3,
            null,
            R.drawable.onboarding_page3
        ),
        ItemOnBoarding(
            id = 4,
            title = R.string.onboarding_title_page_4,
            shadowColor = R.color.primary,
            description = R.string.onboarding_subtitle_page_4,
            null,
            R.drawable.onboarding_page4
        )
    )
}
