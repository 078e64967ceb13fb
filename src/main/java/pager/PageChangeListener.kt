package pager

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.FragmentOnboardingBinding

/**
 * Follows the onboarding pager: on the last page Next closes the wizard, so Skip is hidden there
 * and Next is announced as Start; on the other pages both are back as before.
 */
class PageChangeListener(
    private val binding: FragmentOnboardingBinding,
    private val fragment: Fragment,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val lastPage = (binding.onboardingVp.adapter?.itemCount ?: 0) - 1
        val isLastPage = position == lastPage
        binding.skipBtn.visibility = if (isLastPage) View.INVISIBLE else View.VISIBLE
        binding.btnNext.contentDescription = fragment.getString(
            if (isLastPage) R.string.onboarding_start else R.string.onboarding_next
        )
    }
}
