/*
 * Calls the wrapped listener once requiredClicks taps arrive within interval ms of the first tap.
 * The first tap's time lives in the caller's LongRef. The count lives in the file-level
 * clickCounter, which is shared by every instance.
 */
package ui.util

import android.view.View
import kotlin.jvm.internal.Ref

class ThrottledClickListener(
    val lastClickTime: Ref.LongRef,
    val interval: Long,
    val requiredClicks: Int,
    val clickListener: (v: View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        when {
            lastClickTime.element == 0L -> {
                clickCounter++
                lastClickTime.element = currentTime
            }

            currentTime - lastClickTime.element < interval -> {
                clickCounter++
            }

            else -> {
                // A tap that comes too late only resets the count, so the next tap starts a new
                // series.
                clickCounter = 0
                lastClickTime.element = 0
            }
        }

        if (clickCounter >= requiredClicks) {
            clickListener(v)
            clickCounter = 0
            lastClickTime.element = 0
        }
    }
}
