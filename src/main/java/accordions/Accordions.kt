package accordions

import com.zalvoto.telnetec.common.customviews.AccordionCustomView

/**
 * Keeps [open] as the only expanded accordion of this list: every other expanded one collapses.
 */
infix fun List<AccordionCustomView>.expandOne(open: AccordionCustomView) {
    filter { it !== open && it.expanded }.forEach { it.collapse() }
}
