package tags

import androidx.fragment.app.Fragment

/** The tag a fragment is named by in log messages: its class name. */
fun tagOf(fragment: Fragment): String = fragment.javaClass.simpleName
