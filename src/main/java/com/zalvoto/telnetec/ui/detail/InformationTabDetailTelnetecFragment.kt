/*
 * Shows the information tab for one Telnetec. onCreate takes the object from the fragment's
 * arguments, and onViewCreated, which runs later, copies its fields into an info table, a
 * difficulty widget and five score bars. The telnetec property is the only state the two callbacks
 * share, and every read of it is null-safe, so a fragment created without arguments still draws,
 * with placeholders or null-derived text. A tap on the level area opens KlevelDialogFragment, and
 * the level card or the bar block is hidden when the level data it needs is missing.
 */
package com.zalvoto.telnetec.ui.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import databinding.FragmentInformationTabDetailFerrataBinding
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.ui.dialogs.KlevelDialogFragment
import com.zalvoto.telnetec.utils.extensions.firstSegment
import com.zalvoto.telnetec.utils.extensions.formatDuration
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import ui.util.hide
import ui.util.setThrottledClickListener

/**
 * Fragmento que muestra la pestaña de información de una vía telnetec.
 *
 * Esta clase recibe un objeto {@link com.zalvoto.telnetec.data.model.Telnetec} mediante argumentos
 * y popula dinámicamente las vistas de información técnica como longitud, desnivel, tiempo de
 * recorrido, nivel de dificultad y características del equipamiento.
 *
 * Utiliza [FragmentInformationTabDetailFerrataBinding] asignado mediante delegado de vista.
 */
class InformationTabDetailTelnetecFragment :
    Fragment(R.layout.fragment_information_tab_detail_telnetec) {

    /**
     * Bound to this fragment's layout view, and read only from onViewCreated and onResume, after
     * the view exists.
     */
    private val binding by viewBinding(FragmentInformationTabDetailFerrataBinding::bind)

    /** Objeto [Telnetec] recibido desde el padre mediante bundle. */
    var telnetec: Telnetec? = null
        /**
         * Written only in onCreate, so other classes can read the route but cannot replace it.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle that is present must hold a Telnetec under "telnetec": a missing entry casts null
        // to a non-null type and throws. With no arguments at all, telnetec stays null and every
        // field below falls back to its placeholder.
        arguments?.let { bundle ->
            telnetec = bundle.getSerializable("telnetec") as Telnetec
        }
    }

    override fun onResume() {
        super.onResume()
        // Aseguramos recalcular layout
        binding.root.requestLayout()
    }

    /**
     * Runs after onCreate, so telnetec already holds whatever the arguments carried, or null if
     * there were none.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.infoTable.apply {
            sectionOne.apply {
                val authorExtract = telnetec?.author
                binding.textValue.apply {
                    text = authorExtract ?: context.getString(R.string.unknow_text)
                    // Selecting the TextView lets a marquee ellipsis, if the layout sets one,
                    // scroll a long author name.
                    isSelected = true
                }
            }
            sectionThree.setNumericValue(telnetec?.dateCreated)
            sectionSeven.apply {
                // With no telnetec or no routeTime, hour is null but still goes into the format
                // string, and the hour suffix is added either way.
                val hour = telnetec?.routeTime?.formatDuration()
                setValueText(
                    getString(R.string.empty_space, hour, getString(R.string.time_hour_prefix))
                )
            }
            sectionNine.apply {
                // The length is divided by 1000 with no rounding before the km suffix is added:
                // 1500 gives "1.5" and 1234 gives "1.234".
                val km = telnetec?.totalLenght?.let { distance ->
                    (distance.toFloat() / 1000).toString()
                }
                setValueText(
                    getString(R.string.empty_space, km, getString(R.string.distance_km_prefix))
                )
            }
            sectionFour.apply {
                // Shown as stored, with no unit conversion, followed by the metre suffix.
                val desnivel = telnetec?.desnivel
                setValueText(
                    getString(R.string.empty_space, desnivel?.toString(), getString(R.string.distance_meter_prefix))
                )
            }
            sectionFive.setNumericValue(telnetec?.desplomes)
            sectionSix.setNumericValue(telnetec?.puentes)
            sectionEight.setNumericValue(telnetec?.tirolina)
            // Falls back in three layers: a null cuerda shows R.string.unknow, a fragment with no
            // context shows "?", and any value that starts with neither YES nor OPTIONAL shows
            // R.string.no.
            sectionTwo.setValueText(telnetec?.cuerda?.let { cuerda ->
                context?.let { context ->
                    when {
                        // The exact value "YES" shows only the label. Any other value that starts
                        // with it adds cuerda.firstSegment() in parentheses after the label.
                        cuerda.startsWith("YES") -> {
                            if (cuerda == "YES") context.getString(R.string.yes)
                            else "${context.getString(R.string.yes)} (${cuerda.firstSegment()})"
                        }
                        cuerda.startsWith("OPTIONAL") -> {
                            if (cuerda == "OPTIONAL") context.getString(R.string.optional)
                            else "${context.getString(R.string.optional)} (${cuerda.firstSegment()})"
                        }
                        else -> context.getString(R.string.no)
                    }
                } ?: "?"
            } ?: getString(R.string.unknow))
        }

        binding.difficulty.apply {
            // A null klevel or general value is passed straight to setLevel.
            setLevel(telnetec?.klevel?.general)
            // The float overload of setTextSize takes sp, so the label is 26sp.
            binding.txtDifficulty.textSize = 26f
            setFixedIconSize()
        }

        // Opens KlevelDialogFragment under the tag "KLEVEL_BOTTOM" through the activity's fragment
        // manager. With no activity attached, the tap does nothing.
        binding.rootKlevel.setThrottledClickListener(500L) {
            activity?.supportFragmentManager?.let {
                KlevelDialogFragment().show(it, "KLEVEL_BOTTOM")
            }
        }

        // The whole level card is hidden when klevel or its general value is null. Otherwise each
        // of the five sub-scores fills its own bar.
        telnetec?.klevel?.let {
            it.general?.let { general ->
                it.lForce?.let { force ->
                    binding.graphicBars.apply {
                        // Max is set before progress because ProgressBar clamps progress to the
                        // current max. Each bar runs up to 6, and toInt drops any fraction before
                        // the value is shown.
                        pbStrong.max = 6
                        pbStrong.progress = force.toInt()
                        scoreStrong.text = getString(R.string.detail_klevel_bars_score, force.toInt())
                    }
                } ?: run {
                    // One missing sub-score hides the whole bar block, including bars already
                    // filled above it. A later sub-score that is present still fills its bar, but
                    // the block stays hidden.
                    binding.graphicBars.root.hide()
                }
                it.lPsychological?.let { psychological ->
                    binding.graphicBars.apply {
                        pbPsico.max = 6
                        pbPsico.progress = psychological.toInt()
                        scorePsico.text =
                            getString(R.string.detail_klevel_bars_score, psychological.toInt())
                    }
                } ?: run {
                    binding.graphicBars.root.hide()
                }
                it.lResistance?.let { resistance ->
                    binding.graphicBars.apply {
                        pbResistance.max = 6
                        pbResistance.progress = resistance.toInt()
                        scoreResistance.text =
                            getString(R.string.detail_klevel_bars_score, resistance.toInt())
                    }
                } ?: run {
                    binding.graphicBars.root.hide()
                }
                it.lEquipment?.let { equipment ->
                    binding.graphicBars.apply {
                        pbEquipment.max = 6
                        pbEquipment.progress = equipment.toInt()
                        scoreEquipment.text = getString(R.string.detail_klevel_bars_score, equipment.toInt())
                    }
                } ?: run {
                    binding.graphicBars.root.hide()
                }
                it.lTerrain?.let { terrain ->
                    binding.graphicBars.apply {
                        pbTerrain.max = 6
                        pbTerrain.progress = terrain.toInt()
                        scoreTerrain.text = getString(R.string.detail_klevel_bars_score, terrain.toInt())
                    }
                } ?: run {
                    binding.graphicBars.root.hide()
                }
            } ?: run {
                // Reached when klevel exists but general is null, so sub-scores are ignored even
                // if they are present.
                binding.klevelCard.hide()
            }
        } ?: run {
            binding.klevelCard.hide()
        }
    }

}
