/*
 * Supplies AutoCompleteItem suggestions to an auto-complete text view, showing each item's title.
 * Two lists are kept: originalItems is the fixed source that the filter searches, and
 * displayedItems is what getCount, getItem and getView read. The filter matches on a background
 * thread, then publishResults replaces displayedItems on the UI thread and notifies the view.
 */
package app.telnetec.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.zalvoto.telnetec.R
import java.util.Locale
import ui.util.removeAccents

class AutoCompleteAdapter(
    context: Context,
    items: List<AutoCompleteItem>,
) : ArrayAdapter<AutoCompleteItem>(context, R.layout.auto_complete_text_view_item, items) {

    private val layoutResId = R.layout.auto_complete_text_view_item
    /**
     * Separate copies, so clearing displayedItems during filtering leaves originalItems intact for
     * the next search.
     */
    private val displayedItems = ArrayList(items)
    private var originalItems = ArrayList(items)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView

        if (view == null) {
            // Inflation needs an Activity context; any other Context type makes this cast throw.
            val inflater: LayoutInflater = (context as Activity).layoutInflater
            view = inflater.inflate(layoutResId, parent, false)
        }

        // Binding errors are printed, and the row is still returned without its title filled in.
        try {
            val item = getItem(position)
            val titleView: TextView = view!!.findViewById(R.id.autoCompleteTextView)
            titleView.text = item.title
        }catch(e: Exception){
            e.printStackTrace()
        }

        return view!!
    }

    override fun getItem(i: Int): AutoCompleteItem {
        return displayedItems[i]
    }

    override fun getCount(): Int {
        return displayedItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun convertResultToString(resultValue: Any): CharSequence {
                // The chosen suggestion's title is what gets written into the text field.
                return (resultValue as AutoCompleteItem).title
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null constraint returns an empty result, which publishResults treats as a
                // reset to the full list.
                if (constraint == null) return filterResults

                val values = ArrayList<AutoCompleteItem>()
                for (item in originalItems) {
                    val itemTitle = item.title
                    // Matches a substring anywhere in the title, not just a prefix, with both
                    // sides passed through removeAccents and default-locale lowercasing, so "AB"
                    // matches "Cable".
                    if (itemTitle.removeAccents().lowercase(Locale.getDefault())
                            .contains(constraint.toString().removeAccents().lowercase(Locale.getDefault()))
                    ) {
                        values.add(item)
                    }
                }
                filterResults.values = values
                filterResults.count = values.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Cleared first so each result replaces the list instead of appending to it; when
                // a non-null constraint matches nothing, the list stays empty.
                displayedItems.clear()
                if (results.count > 0) {
                    for (item in results.values as List<*>) {
                        if (item is AutoCompleteItem) {
                            displayedItems.add(item)
                        }
                    }
                    notifyDataSetChanged()
                } else {
                    if(constraint == null) {
                        displayedItems.addAll(originalItems)

                        notifyDataSetInvalidated()
                    }
                }
            }
        }
    }
}
