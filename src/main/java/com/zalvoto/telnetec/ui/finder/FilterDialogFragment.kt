/*
 * A bottom sheet for narrowing the ferrata list by country, by a range of difficulty levels and by
 * category tags. While the sheet is open, choices are held in the shared view model's pending
 * fields. They are written to filterStorage only when apply is pressed, and the sheet then closes.
 * onViewCreated first seeds each pending field from filterStorage and then builds the spinner, the
 * level bar and the chips from it, so the widgets open showing the saved filter.
 */
package com.zalvoto.telnetec.ui.finder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.stfalcon.pricerangebar.model.BarEntry
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.databinding.FilterDialogFragmentBinding
import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.utils.extensions.KLevel
import com.zalvoto.telnetec.utils.extensions.countryFlagEmoji
import com.zalvoto.telnetec.utils.extensions.countryLabel
import com.zalvoto.telnetec.utils.extensions.countryNameFromCode
import ui.util.setThrottledClickListener
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import app.finder.FilterSpinnerListener

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FilterDialogFragment : BottomSheetDialogFragment() {
    /**
     * Binds to the view that onCreateView inflates from filter_dialog_fragment, so binding is
     * usable only from onViewCreated onward.
     */
    private val binding by viewBinding(FilterDialogFragmentBinding::bind)
    private val viewModel by sharedViewModel<SharedViewModel>()
    fun getSharedViewModel(): SharedViewModel = viewModel
    /**
     * Holds the level bar's entries: index 0 is a zero-height placeholder and indices 1 to 6 hold
     * levels K1 to K6; reset reuses this list to show the full range again.
     */
    private val entries = arrayListOf<BarEntry>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.filter_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply.setThrottledClickListener(350L) {
            getSharedViewModel().filterStorage.apply {
                // A null pendingLevels stays null here, and the range handler sets it to null when
                // the whole range is selected.
                setFilterByKLevel(getSharedViewModel().pendingLevels?.toSet())
                setFilterByCountry(getSharedViewModel().pendingCountry)
                // With no chip checked, takeIf turns the empty set into null, so an empty tag set
                // is never stored.
                setFilterByTag(getSharedViewModel().pendingTags
                    .distinct()
                    .toSet()
                    .takeIf { it.isNotEmpty() })
            }
            dismissAllowingStateLoss()
        }
        binding.reset.setThrottledClickListener(350L) {
            // clearCheck fires each chip's listener, which also empties the matching tags from
            // pendingTags.
            binding.chipGroupCategory.clearCheck()
            binding.spinner.setSelection(0)
            binding.seekbar.setEntries(entries)
        }
        // The stored country is turned into its spinner label so that indexOf can find its row
        // further down.
        val current = getSharedViewModel().filterStorage.getFilterByCountry()

        val allLabel = context?.getString(R.string.filter_spinner_all_countries) ?: ""
        val countryList = mutableListOf(allLabel)
        getSharedViewModel().pendingCountry = current?.countryLabel()

        // A null countryCode becomes an empty code and an empty name. Identical pairs compare
        // equal, so distinct leaves one pair per country.
        val allFerratas = getSharedViewModel().ferratasListState.value
        // (country code, country name) pairs, sorted and without duplicates
        val uniqueCountries = allFerratas
            .map { (it.countryCode ?: "") to (it.countryCode?.countryNameFromCode() ?: "") }
            .sortedBy { it.second }
            .distinct()
        // Row 0 is the all-countries label, so spinner row p corresponds to uniqueCountries[p -
        // 1].
        countryList.addAll(uniqueCountries.map { "${it.first.countryFlagEmoji()}  ${it.second}" })
        binding.spinner.adapter = context?.let { ctx ->
            ArrayAdapter(ctx, android.R.layout.simple_list_item_1, countryList)
        }
        binding.spinner.onItemSelectedListener = FilterSpinnerListener(this, uniqueCountries)
        binding.spinner.setSelection(countryList.indexOf(getSharedViewModel().pendingCountry ?: allLabel))
        val savedFilter = getSharedViewModel().filterStorage.getFilterByKLevel()
        // This seeds pendingLevels from the stored filter, so pressing apply without moving the bar
        // keeps the current levels.
        getSharedViewModel().pendingLevels = savedFilter?.toList()

        // The bar heights are fixed values here, not counted from ferratasListState.
        val histKLevel: Map<KLevel, Float> = mapOf(
            KLevel.K1 to 74f,
            KLevel.K2 to 73f,
            KLevel.K3 to 94f,
            KLevel.K4 to 73f,
            KLevel.K5 to 21f,
            KLevel.K6 to 11f
        )
        // The zero placeholder at index 0 shifts the entries so that level Kn sits at index n.
        entries.add(BarEntry(0f, 0f))
        entries.add(BarEntry(1f, histKLevel.getOrDefault(KLevel.K1, 0f)))
        entries.add(BarEntry(2f, histKLevel.getOrDefault(KLevel.K2, 0f)))
        entries.add(BarEntry(3f, histKLevel.getOrDefault(KLevel.K3, 0f)))
        entries.add(BarEntry(4f, histKLevel.getOrDefault(KLevel.K4, 0f)))
        entries.add(BarEntry(5f, histKLevel.getOrDefault(KLevel.K5, 0f)))
        entries.add(BarEntry(6f, histKLevel.getOrDefault(KLevel.K6, 0f)))
        val pendingLevels = getSharedViewModel().pendingLevels
        // Range of entry indices to preselect on the bar
        val selectedPair: Pair<Int, Int> = when {
            pendingLevels != null -> when {
                pendingLevels.size == 1 ->
                    Pair(
                        pendingLevels.first().toInt() - 1,
                        pendingLevels.first().toInt() + 1
                    )

                pendingLevels.size > 1 ->
                    Pair(
                        pendingLevels.first().toInt() - 1,
                        pendingLevels.last().toInt() + 1
                    )

                else -> Pair(0, 7)
            }

            else -> Pair(0, 7)
        }
        // mapOf keeps insertion order, so this yields "1" to "6", and optionsLabels[i] is the
        // label for level i + 1.
        val optionsLabels = histKLevel.map { pair ->
            (pair.key.ordinal + 1).toString()
        }
        binding.seekbar.apply {
            setEntries(this@FilterDialogFragment.entries)
            val selectedEntries = ArrayList(
                this@FilterDialogFragment.entries.subList(selectedPair.first, selectedPair.second)
            )
            setSelectedEntries(selectedEntries)
        }
        var selectedStartValue: String? = null
        var selectedEndValue: String? = null
        // A gap of 2 between the bounds means one level, for example (2, 4) shows level "3".
        // Otherwise the end label is optionsLabels[second - 2], so (0, 7) shows "1" to "6".
        binding.valueSelected.text =
            if (selectedPair.first == selectedPair.second - 2) {
                binding.seekbar.context.getString(R.string.klevel_filter, optionsLabels[(selectedPair.first)])
            } else {
                binding.seekbar.context.getString(
                    R.string.klevel_filter_range,
                    optionsLabels[(selectedPair.first)],
                    optionsLabels[(selectedPair.second - 2)]
                )
            }

        // start and end are bar indices with end exclusive. For start 1 and end 4 the labels run
        // from "2" to "4", and selectedLabels is ["2", "3", "4"].
        binding.seekbar.setOnRangeChanged { start, end ->
            selectedStartValue = optionsLabels[start?.toInt() ?: 0]
            selectedEndValue = optionsLabels[(end?.toInt()?.minus(1)) ?: 1]
            binding.valueSelected.text = if (selectedStartValue == selectedEndValue) {
                context?.getString(R.string.klevel_filter, selectedStartValue)
            } else {
                context?.getString(R.string.klevel_filter_range, selectedStartValue, selectedEndValue)
            }

            val selectedLabels = optionsLabels.subList(start?.toInt() ?: 0, end?.toInt() ?: 1)
            // Selecting all six levels is stored as null rather than as the full list.
            if (optionsLabels == selectedLabels) {
                getSharedViewModel().pendingLevels = null
            } else {
                getSharedViewModel().pendingLevels = selectedLabels
            }
        }
        // The stored tags become the sheet's starting selection, just as pendingLevels does for
        // the levels.
        val saved = getSharedViewModel().filterStorage.getFilterByTag()
        // The stored tags are the sheet's starting selection, as pendingLevels is for the levels.
        getSharedViewModel().pendingTags = saved.orEmpty().toMutableList()
        // These tag strings are the values kept in pendingTags and compared against the stored
        // tags.
        binding.chipBeginners.tag = "BEGINNERS"
        binding.chipKids.tag = "KIDS"
        binding.chipCost.tag = "PAID"
        binding.chipBridges.tag = "BRIDGES"
        binding.chipZipline.tag = "ZIPLINE"
        binding.chipRope.tag = "ROPE"
        for (i in 0 until binding.chipGroupCategory.childCount) {
            // Every child of chipGroupCategory must be a Chip, or this cast throws.
            val chip = binding.chipGroupCategory.getChildAt(i) as Chip
            // A null stored tag set leaves every chip unchecked.
            chip.isChecked = saved?.contains(chip.tag.toString()) ?: false
            // The listener is attached after isChecked is restored, so restoring saved chips does
            // not add their tags to pendingTags a second time.
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    getSharedViewModel().pendingTags.add(chip.tag.toString())
                } else {
                    // This removes every pending entry that contains the chip's tag, so a tag that
                    // was added twice is fully cleared.
                    getSharedViewModel().pendingTags.removeAll { it.contains(chip.tag.toString()) }
                }
            }
        }
    }
}
