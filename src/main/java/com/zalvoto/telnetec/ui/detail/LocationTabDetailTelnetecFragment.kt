/*
 * Shows a place's location tab: a mini map with a marker, its coordinates (copied to the clipboard
 * on tap), optional directions, PDF and Wikiloc links, and a button that opens the place in a maps
 * app. The Telnetec is read from the arguments in onCreate and shared by every later callback
 * through the telnetec property. onViewCreated binds the text and click listeners. onStart asks
 * the child SupportMapFragment for its map. onMapReady then places the marker and camera and
 * follows the shared view model's map type flow.
 */
package com.zalvoto.telnetec.ui.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.databinding.FragmentLocationTabDetailTelnetecBinding
import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.ui.map.applyMapType
import ui.util.bitmapDescriptorFromVector
import ui.util.hide
import ui.util.setThrottledClickListener
import ui.util.setVisible
import com.zalvoto.telnetec.utils.extensions.localizeType
import com.zalvoto.telnetec.utils.extensions.network.isNetworkAvailable
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import com.zalvoto.telnetec.utils.intents.createViewIntent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class LocationTabDetailTelnetecFragment :
    Fragment(R.layout.fragment_location_tab_detail_telnetec),
    OnMapReadyCallback {

    private val binding by viewBinding(FragmentLocationTabDetailTelnetecBinding::bind)
    private val viewModel: SharedViewModel by sharedViewModel()
    /**
     * Stays null when the fragment has no arguments, so every reader below goes through safe
     * calls.
     */
    var telnetec: Telnetec? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist they must hold a Telnetec under "telnetec"; a missing or
            // different value makes this cast throw.
            telnetec = it.getSerializable("telnetec") as Telnetec
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        context?.let { ctx ->
            view?.let { _ ->
                val owner = viewLifecycleOwner
                // Runs in the view's lifecycle scope, and flowWithLifecycle only collects while
                // that lifecycle is at least STARTED. Each emitted map type is applied to this
                // map, so a change in the shared view model restyles the preview.
                owner.lifecycleScope.launch {
                    viewModel.mapTypeFlow
                        .flowWithLifecycle(owner.lifecycle)
                        .collect { mapType ->
                            context?.let {
                                googleMap.applyMapType(mapType, it)
                            }
                        }
                }
            }

            // Without a network the mini map view is hidden, but the map is still configured
            // below.
            if (!isNetworkAvailable(ctx)) {
                binding.mapLayout.miniMap.hide()
            }

            // Turning off the toolbar and all scroll, rotate and zoom gestures makes the mini map
            // a fixed preview.
            googleMap.uiSettings.apply {
                isMapToolbarEnabled = false
                isScrollGesturesEnabled = false
                isRotateGesturesEnabled = false
                isZoomGesturesEnabled = false
            }
        }

        // A null telnetec places the marker and camera at 0,0.
        googleMap.addMarker(
            MarkerOptions()
                .position(LatLng(telnetec?.lat ?: 0.0, telnetec?.lon ?: 0.0))
                .title(
                    telnetec?.title?.localizeType(
                        context,
                        telnetec?.type
                    )
                )
                .icon(context?.let { bitmapDescriptorFromVector(it, R.drawable.ic_marker) })
        )
        // The camera is centred on the marker's coordinates at zoom 10.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(telnetec?.lat ?: 0.0, telnetec?.lon ?: 0.0),
                10.0f
            )
        )
        // The map centres within the area left after padding, so 140 px of top padding moves the
        // camera target 70 px below the view's middle.
        googleMap.setPadding(0, 140, 0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass every time the fragment resumes.
        binding.root.requestLayout()
    }

    override fun onStart() {
        super.onStart()
        // The cast throws if the fragment found under miniMap's id is missing or is not a
        // SupportMapFragment. Because onStart runs after every stop, getMapAsync and therefore
        // onMapReady also run again after each restart.
        val supportMapFragment =
            (childFragmentManager.findFragmentById(binding.mapLayout.miniMap.id) as SupportMapFragment)
        supportMapFragment.getMapAsync(this)
    }

    /**
     * Puts the text on the clipboard under a localized label and confirms it with a long toast.
     */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText(
            context.getString(R.string.location_detail_telnetec_coordinates_label),
            text
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            context,
            context.getString(R.string.location_detail_telnetec_coordinates_copied_toast_msg),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local copy is what the listeners below capture, so they use the telnetec set when
        // the view was created.
        val telnetec = telnetec

        binding.mapLayout.apply {
            // The directions box shows only when there is a "ca" text, while its description below
            // uses the view model's current locale.
            directions.setVisible(telnetec?.directions?.fromLang("ca") != null)
            coordinatesText.text =
                coordinatesText.context.getString(
                    R.string.location_detail_telnetec_get_lat_lng,
                    "${telnetec?.lat}, ${telnetec?.lon}"
                )
            // A 350 ms throttle is set on the listener.
            coordinatesText.setThrottledClickListener(350L) {
                // Copies "lat, lon", e.g. "42.1, 1.8"; a null telnetec yields "null, null".
                copyToClipboard(coordinatesText.context, "${telnetec?.lat}, ${telnetec?.lon}")
            }
            directions.bindDetailBox(
                R.drawable.ic_directions,
                getString(R.string.location_detail_telnetec_directions_title).uppercase(),
                expandable = true,
                description = telnetec?.directions?.fromLang(viewModel.locale.value)
            )
        }
        // Only non-null link fields get a listener.
        telnetec?.let { place ->
            binding.links.apply {
                place.linkPdfs?.let { url ->
                    pdf.setThrottledClickListener {
                        startActivity(createViewIntent(url))
                    }
                }
            }
            // The Wikiloc link is opened with a plain ACTION_VIEW intent on the parsed URI, so any
            // app that handles it may open it.
            place.linkWikiloc?.let { link ->
                binding.links.wikiloc.setThrottledClickListener {
                    context?.let {
                        val intent = Intent()
                        intent.setAction(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(link))
                        it.startActivity(intent)
                        Timber.d("LINK -> $link")
                    }
                }
            }
        }

        // Hide the links section when neither link is shown
        if (binding.links.wikiloc.visibility != View.VISIBLE &&
            binding.links.pdf.visibility != View.VISIBLE
        ) {
            binding.links.root.hide()
        }

        // This listener reads the fragment property at click time rather than the local copy, and
        // does nothing while telnetec is null.
        binding.mapLayout.linkToMaps.setThrottledClickListener(350L) {
            context?.let { ctx ->
                this@LocationTabDetailTelnetecFragment.telnetec?.let {
                    // A geo URI with a labelled query, e.g. lat 42.1, lon 1.8, title "Font" gives
                    // "geo:0,0?q=42.1,1.8(Font)".
                    val gmmIntentUri =
                        "geo:0,0?q=${it.lat},${it.lon}(${it.title})".toUri()
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Setting the package limits the intent to the Google Maps app.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    // If no activity in that package can handle the intent, the fallback opens a
                    // Google Maps search URL that uses the title as its query.
                    if (mapIntent.resolveActivity(ctx.packageManager) != null) {
                        ContextCompat.startActivity(ctx, mapIntent, null)
                    } else {
                        val searchMapIntent =
                            createViewIntent("https://www.google.com/maps/search/?api=1&query=${it.title}")
                        ContextCompat.startActivity(ctx, searchMapIntent, null)
                    }
                }
            }
        }
    }
}
