/*
 * Backs a spinner with six fixed states, each drawn as its localized label beside an icon. The
 * list is built here rather than passed in, and the same row layout serves both the closed spinner
 * and its dropdown.
 */
package app.telnetec.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import app.ui.bindings.IncludedHeaderBinding
import com.zalvoto.telnetec.R

/**
 * Resource 0 is never used by the superclass because getView, getDropDownView, getCount and
 * getItem are all overridden to read items.
 */
class StateSpinnerAdapter(context: Context) : ArrayAdapter<TelnetecState>(context, 0) {
    /**
     * This order defines spinner positions: position 0 is the good state and position 5 the other
     * state.
     */
    private val states = arrayOf(
        TelnetecState(context, R.string.telnetec_state_good, R.drawable.circle_state_good),
        TelnetecState(context, R.string.telnetec_state_temp_closed, R.drawable.circle_state_temp_closed),
        TelnetecState(context, R.string.telnetec_state_caution, R.drawable.circle_state_warning),
        TelnetecState(context, R.string.telnetec_state_clausured, R.drawable.circle_state_closed),
        TelnetecState(context, R.string.telnetec_state_upgraded, R.drawable.circle_state_upgraded),
        TelnetecState(context, R.string.telnetec_state_other, R.drawable.circle_state_unknow)
    ).toList()

    private val items = ArrayList(states)

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): TelnetecState = items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view: View
        val binding : IncludedHeaderBinding
        if (convertView == null) {
            // Needs an Activity context; otherwise this cast throws.
            val inflater: LayoutInflater = (context as Activity).layoutInflater
            binding = IncludedHeaderBinding.bindIconText(inflater.inflate(R.layout.layout_custom_spinner_text_image, parent, false))
            view = binding.root
        } else {
            view = convertView
            // A recycled row is rebound rather than reinflated, then refilled below.
            binding = IncludedHeaderBinding.bindIconText(view)
        }

        val item = items[position]
        binding.textView.text = context.getString(item.labelRes)
        (binding.secondaryView as ImageView).setImageResource(item.iconRes)

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

}
