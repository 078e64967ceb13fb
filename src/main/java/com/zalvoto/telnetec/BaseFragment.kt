/*
 * Base Fragment that inflates the given layout and leaves back presses unhandled by default.
 */
package com.zalvoto.telnetec

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Returning false means the back press was not consumed here.
     */
    open fun handleBackPressed(): Boolean = false
}
