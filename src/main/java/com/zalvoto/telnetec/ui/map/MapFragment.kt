/*
 * Shows a Google map of clustered markers, a horizontal pager of cards and a search field with
 * suggestions, all fed by flows in the shared view model. Each ferratasListState emission is
 * sorted by id into telnetecList, converted to ItemMap for the cluster manager, and turned into
 * suggestions. The pager shows filtersFlow sorted the same way, so a card index, a telnetecList
 * index and a suggestion's resolved index all refer to the same entry. Swiping a card or tapping a
 * marker calls selectItem, and the selectedItemState observer then highlights the item and moves
 * the camera. onPause stores the current card's position and index in locationFlow, and onResume
 * and updateMapContent read them back from locationState.
 */
package com.zalvoto.telnetec.ui.map

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AlignmentSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.telnetec.widget.AutoCompleteAdapter
import app.telnetec.widget.AutoCompleteItem
import cluster.ItemClusterRenderer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.balloon
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import com.zalvoto.telnetec.common.customviews.ItemLayerCustomView
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.data.model.ItemMap
import com.zalvoto.telnetec.data.model.toItemMap
import com.zalvoto.telnetec.databinding.FragmentMapBinding
import com.zalvoto.telnetec.databinding.ItemMapTelnetecBinding
import com.zalvoto.telnetec.ui.SharedViewModel
import com.zalvoto.telnetec.utils.extensions.formatLocation
import com.zalvoto.telnetec.utils.extensions.localizeType
import com.zalvoto.telnetec.utils.extensions.network.checkNetwork
import com.zalvoto.telnetec.utils.extensions.stateCircleDrawable
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.CompositeBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.viewBinding
import defaults.MapDefaults.DEFAULT_POSITION
import defaults.MapDefaults.DEFAULT_ZOOM
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import map.LayerBalloon
import map.MapClickListener
import map.MapReadyCallback
import com.zalvoto.telnetec.utils.Logger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import search.onSearchCleared
import tags.tagOf
import theme.isDarkMode
import com.google.android.material.transition.MaterialFadeThrough
import ui.util.configureMultiLine
import ui.util.dpToPx
import ui.util.hide
import ui.util.load
import ui.util.setThrottledClickListener
import ui.util.setVisible

/**
 * Acts as its own map-click and map-ready listener; lifecycleOwnerProvider is the member it
 * supplies for CompositeBinders.
 */
class MapFragment : Fragment(R.layout.fragment_map), CompositeBinders,
    GoogleMap.OnMapClickListener, OnMapReadyCallback {

    val binding by viewBinding(FragmentMapBinding::bind)
    /**
     * Set only once the map is ready; clusterManager and PageChangeCallback read it unchecked, so
     * they must not run before that, while the observers check ::map.isInitialized first.
     */
    lateinit var map: GoogleMap
    val viewModel: SharedViewModel by sharedViewModel()
    val mapLayerBalloon: Balloon by balloon<LayerBalloon>()
    /**
     * A lambda, so the view lifecycle owner is looked up on each call and not captured while no
     * view exists.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }

    /**
     * Kept sorted by id; both pager positions and the map's saved card index are read as indexes
     * into this list.
     */
    private var telnetecList: List<Telnetec> = ArrayList()
    private var itemMapList: List<ItemMap> = ArrayList()

    /**
     * Keyed by the current map instance, so the map keeps a single manager. For example, map A
     * gets manager A; when a new view brings map B, the lookup misses, clear drops A, and manager
     * B is stored.
     */
    private val clusterManager: ClusterManager<ItemMap> get() = clusterManagers.getOrPut(map) {
        clusterManagers.clear()
        ClusterManager(context, map)
    }
    /** The current map's cluster manager: a view created again gets a new map, and so a new one. */
    private val clusterManagers = mutableMapOf<GoogleMap, ClusterManager<ItemMap>>()

    /**
     * The renderer updateMapContent set on clusterManager (a separate one would hold no markers);
     * null before that or without a context, so callers must use a safe call.
     */
    var clusterRenderer: ItemClusterRenderer? = null

    /**
     * Looked up on first use, in onStart, after the layout has added the child fragment; the cast
     * fails if R.id.map holds anything else.
     */
    private val mapFragment: SupportMapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    }
    private val mapReadyCallback: OnMapReadyCallback = MapReadyCallback(this, 0)

    /**
     * Routed to the same callback object that onStart passes to getMapAsync.
     */
    override fun onMapReady(googleMap: GoogleMap) = mapReadyCallback.onMapReady(googleMap)

    /**
     * When a card is selected, it clears the search, selects the matching marker item, centres the
     * camera on the card and re-clusters.
     */
    class PageChangeCallback(private val fragment: MapFragment) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            with(fragment) {

                // Clearing the text before dropping focus leaves no stale query behind when the
                // cards come back.
                binding.searchToolbar.searchEditText.text.clear()
                clearSearchFocus()


                // The position indexes telnetecList directly, so the pager's items must stay in the
                // same id-sorted order as telnetecList.
                viewModel.selectItem(itemMapList.find { it.id == telnetecList[position].id })

                // Uses telnetecList coordinates, so the camera still moves when the entry has no
                // ItemMap and selectItem receives null.
                map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            telnetecList[position].lat,
                            telnetecList[position].lon
                        ),
                        DEFAULT_ZOOM
                    )
                )

                // Re-runs clustering so the markers are redrawn for the new camera target.
                clusterManager.cluster()
            }
        }
    }

    /**
     * Rebuilds the cluster contents from itemMapList and sets the camera, renderer and click
     * handling; map must already be set.
     */
    fun updateMapContent() {
        with(clusterManager) {
            // With no context the renderer is set to null, and clusterRenderer becomes null too.
            setRenderer(
                context?.let {
                    ItemClusterRenderer(
                        it,
                        map,
                        clusterManager
                    )
                }.also { clusterRenderer = it }
            )

            // ClusterManager is the camera idle listener, so clusters are recomputed after every
            // pan or zoom.
            map.setOnCameraIdleListener(clusterManager)
            // Clearing first keeps items from being added twice when this runs again for a new
            // list.
            clearItems()
            addItems(itemMapList)
            map.animateCamera(
                if (viewModel.locationState.value.second == 0) {
                    CameraUpdateFactory.newLatLngZoom(DEFAULT_POSITION, 4f)
                } else {
                    CameraUpdateFactory.newLatLngZoom(viewModel.locationState.value.first, DEFAULT_ZOOM)
                }
            )

            // A cluster tap zooms onto the cluster's centre; returning true marks the tap as
            // handled.
            setOnClusterClickListener {
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(it.position, DEFAULT_ZOOM)
                )
                true
            }

            // A marker tap selects the item and moves the pager to the card with the same id.
            setOnClusterItemClickListener { item ->
                viewModel.selectItem(item)

                // indexOfFirst returns -1 when the item is not in telnetecList; the pager is left
                // as it is in that case.
                val index = telnetecList.indexOfFirst { telnetec -> telnetec.id == item.id }
                if (index >= 0) {
                    binding.viewpagerCards.currentItem = index
                }

                true
            }

            // Computes the first clustering for the items just added.
            cluster()
        }
    }

    /**
     * Collects only while the view is at least STARTED, and stops when the view lifecycle ends.
     */
    fun setupMapObservers() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            viewModel.ferratasListState.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { list ->
                    telnetecList = list.asSequence().sortedBy { it.id }.toList()
                    if (list.isNotEmpty()) {
                        // Rebuilds markers only when the count changes and the map is ready. For
                        // example, the first emission of 12 entries against an empty itemMapList
                        // rebuilds; a later emission of 12 different entries does not. If some
                        // entries convert to null, the sizes stay unequal and every emission
                        // rebuilds.
                        if (itemMapList.size != list.size && ::map.isInitialized) {
                            // Entries whose toItemMap returns null get no marker, so itemMapList
                            // can be shorter than telnetecList.
                            itemMapList = list.mapNotNull { it.toItemMap() }.toList()
                            updateMapContent()
                        }
                    }

                    // Snapshot of this emission, so the adapter and its click listener resolve
                    // positions against the same list even after telnetecList is replaced.
                    val ferrateList: List<Telnetec> = telnetecList

                    // Suggestions are rebuilt on every emission, even an empty one, but skipped
                    // while the fragment has no context.
                    context?.let { ctx ->

                        val adapter = AutoCompleteAdapter(
                            ctx,
                            ferrateList.map {
                                // Each suggestion carries the entry's id, so a picked suggestion
                                // can be traced back to its card.
                                AutoCompleteItem(
                                    it.id,
                                    it.title.localizeType(context, it.type)
                                )
                            }.toList()
                        )

                        with(binding.searchToolbar.searchEditText) {

                            maxLines = 1
                            setSingleLine(true)
                            ellipsize = TextUtils.TruncateAt.END
                            setAdapter(adapter)
                            // A threshold of 1 shows suggestions after the first typed character.
                            threshold = 1

                            // Cards hide while the field has focus and come back when it loses it.
                            setOnFocusChangeListener { _, hasFocus ->
                                setCardsVisible(!hasFocus)
                            }

                            // The position is within the adapter's possibly filtered suggestions,
                            // so it is resolved by id against this emission's sorted list, which
                            // the pager also uses.
                            setOnItemClickListener { _, _, position, _ ->
                                val selected = adapter.getItem(position)
                                val index = ferrateList.indexOfFirst { it.id == selected?.id }
                                if (index >= 0) {
                                    binding.viewpagerCards.currentItem = index
                                }
                                // Dropping focus fires the focus listener above and brings the
                                // cards back.
                                clearFocus()
                            }
                        }
                    }
                }
        }
    }

    /**
     * A new MapClickListener is created for every map click.
     */
    override fun onMapClick(latLng: LatLng) {
        MapClickListener(this).onMapClick(latLng)
    }

    /**
     * Resets the system bar flags: in dark mode all flags are cleared, and in light mode light
     * status and navigation bars are set.
     */
    override fun onDestroy() {
        super.onDestroy()
        context?.let { ctx ->
            activity?.window?.decorView?.systemUiVisibility =
                if (isDarkMode(ctx.resources)) View.SYSTEM_UI_FLAG_VISIBLE
                else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    override fun onPause() {
        super.onPause()
        if (telnetecList.isNotEmpty()) {
            // Reads telnetecList by the pager index, which relies on the pager showing the same
            // id-sorted list.
            val telnetecSelected = telnetecList[binding.viewpagerCards.currentItem]
            viewModel.locationFlow.value = Pair(
                LatLng(
                    telnetecSelected.lat,
                    telnetecSelected.lon
                ),
                binding.viewpagerCards.currentItem
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the saved card without a scroll animation; the index is 0 if nothing was saved.
        binding.viewpagerCards.setCurrentItem(viewModel.locationState.value.second, false)
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            // On failure, a long toast with the text centred by an alignment span; success does
            // nothing.
            it.checkNetwork(
                onOk = {},
                onError = {
                    Toast.makeText(it, SpannableString(getString(R.string.app_check_internet_conection_msg)).apply {
                        setSpan(
                            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                            0,
                            length - 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }, Toast.LENGTH_LONG ).show()
                }
            )}

        // Asks for the map on every start; the shared callback receives it once it is ready.
        mapFragment.getMapAsync(mapReadyCallback)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both enter and return use a fade-through transition.
        enterTransition = MaterialFadeThrough()
        returnTransition = MaterialFadeThrough()

        viewModel.checkIfAreLikedFerratas()

        val selectedItem = viewModel.selectedItemState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // For each selected item, highlights its marker and centres on it, but only when the
            // map exists and the fragment is attached.
            selectedItem.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { item ->
                    if (item != null && ::map.isInitialized && context != null) {
                        // clusterRenderer is null until updateMapContent has run with a context.
                        clusterRenderer?.highlightItem(item, true)
                        map.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    item.latLng.latitude,
                                    item.latLng.longitude
                                ),
                                DEFAULT_ZOOM
                            )
                        )
                    }
                }
        }

        viewModel.apply {
            // Seeds the cards with all items, so pager positions match telnetecList.
            filtersFlow.value = ferratasListState.value
        }

        with(binding) {
            searchToolbar.apply {

                backButton.hide()
                filterButton.hide()

                // Clearing the text also hides this button, through afterTextChanged below.
                closeButton.setThrottledClickListener(350L) {
                    searchEditText.text.clear()
                }

                // Top padding of 30 dp keeps the toolbar clear of the status bar, since the layout
                // is drawn full-screen further down.
                root.setPadding(0, dpToPx(30, resources), 0, 0)

                searchEditText.configureMultiLine(3) {
                    onSearchCleared(this@MapFragment)
                }
                searchEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The close button is shown only while there is text to clear.
                        closeButton.setVisible(!s.isNullOrEmpty())
                    }
                })
            }

            // Clicks are throttled to one per 350 ms, like the other buttons here.
            layers.setThrottledClickListener(350L) { view ->
                setupLayerClicks(view)
            }

            // Sorted by id so pager positions line up with telnetecList in PageChangeCallback and
            // onPause.
            viewpagerCards.bindPagerAdapter(
                flow = viewModel.filtersFlow.map { lista ->
                    lista.sortedBy { it.id }
                },
                adapter = GenericAdapter<Telnetec, ItemMapTelnetecBinding>(
                    inflate = { parent, _ ->
                        ItemMapTelnetecBinding.bind(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.item_map_telnetec,
                                parent,
                                false
                            )
                        )
                    },
                    areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
                    bind = { telnetec, itemBinding, _ ->

                        itemBinding.apply {

                            // Shows whether the entry is already saved.
                            saveButton.isSelected = telnetec.fav
                            name.text = telnetec.title.localizeType(context, telnetec.type)
                            location.text = context?.let {
                                telnetec.location.formatLocation(it)
                            }
                            with(difficultyComponent) {
                                setLevel(telnetec.klevel?.general)
                            }

                            stateIcon.setImageResource(
                                telnetec.state.stateCircleDrawable()
                            )

                            // Loads only the first image URL, and only when the list is non-empty.
                            telnetec.linkImg?.takeIf { it.isNotEmpty() }?.firstOrNull()
                                ?.let { imageUrl ->
                                    imageCover.load(
                                        imageUrl,
                                        R.drawable.image_placeholder
                                    )
                                }
                            // Arguments and options are built per bind, so each card navigates
                            // with its own Telnetec.
                            val args = Bundle().apply {
                                // The details screen receives the whole entry under the "telnetec"
                                // key.
                                putSerializable("telnetec", telnetec)
                            }
                            val navOptions = NavOptions.Builder()
                                .setEnterAnim(R.anim.slide_in_down)
                                .setExitAnim(R.anim.slide_out_up)
                                .setPopEnterAnim(R.anim.slide_in_up)
                                .setPopExitAnim(R.anim.slide_out_up)
                            // The state before the toggle is passed, so the view model can tell a
                            // like from a delete; the button then flips without waiting for a
                            // result.
                            saveButton.setThrottledClickListener(350L) {

                                viewModel.checkIfLikeOrDelete(
                                    saveButton.isSelected,
                                    telnetec
                                )

                                saveButton.isSelected = !saveButton.isSelected
                            }
                            // Navigates only while the fragment is attached and the current
                            // destination still has the action to the details screen, which fails
                            // when another screen is already on top.
                            itemBinding.root.setThrottledClickListener(350L) {
                                if (isAdded) {
                                    val navController = findNavController()
                                    val currentNode = navController.currentDestination
                                    if (currentNode?.getAction(R.id.action_mapFragment_to_detailTelnetecFragment) != null) {
                                        findNavController().navigate(
                                            R.id.action_mapFragment_to_detailTelnetecFragment,
                                            args,
                                            navOptions.build()
                                        )
                                    } else {
                                        Logger.error("Can not navigate to specific location")
                                    }
                                } else {
                                    Logger.error("${tagOf(this@MapFragment)} not associated with a fragment manager.")
                                }
                            }
                        }
                    }
                )
            )

            // Draws behind the system bars; only light mode adds a light navigation bar.
            context?.let { ctx ->
                activity?.window?.decorView?.systemUiVisibility =
                    if (isDarkMode(ctx.resources)) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    else View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    /**
     * Dropping focus fires the search field's focus listener, which shows the cards again.
     */
    fun clearSearchFocus() {
        binding.searchToolbar.searchEditText.clearFocus()
    }

    /**
     * Controla la visibilidad del carrusel de cards
     */
    fun setCardsVisible(visible: Boolean) {

        with(binding.viewpagerCards) {

            // Returns early when the pager is already in the requested state, so repeated focus
            // events don't replay the animation; an INVISIBLE pager is still animated.
            if ((visibility == View.VISIBLE && visible) ||
                (visibility == View.GONE && !visible)
            ) return

            // Slides up when showing and down when hiding.
            val resId = if (visible)
                R.anim.slide_up else R.anim.slide_down

            startAnimation(
                AnimationUtils.loadAnimation(context, resId)
            )

            // The visibility changes right after the animation starts, not when it ends.
            setVisible(visible)
        }
    }

    /**
     * The three layer options are looked up in the balloon's content each time it is shown, and
     * their listeners are set again.
     */
    private fun setupLayerClicks(view: View) {

        mapLayerBalloon.showAlignBottom(view)

        val layerDefault  = mapLayerBalloon.getContentView().findViewById<ItemLayerCustomView>(R.id.layer_default)
        val layerSatellite  = mapLayerBalloon.getContentView().findViewById<ItemLayerCustomView>(R.id.layer_satellite)
        val layerTerrain  = mapLayerBalloon.getContentView().findViewById<ItemLayerCustomView>(R.id.layer_terrain)

        setLayerClickListener(layerDefault, LayerType.DEFAULT)
        setLayerClickListener(layerSatellite, LayerType.SATELLITE)
        setLayerClickListener(layerTerrain, LayerType.TERRAIN)
    }

    /**
     * Choosing a layer stores the map type in the view model and closes the balloon.
     */
    private fun setLayerClickListener(view: ItemLayerCustomView, type: LayerType) {
        view.setThrottledClickListener(350L) {
            viewModel.setMapType(type)
            mapLayerBalloon.dismiss()
        }
    }
}

/** [checkNetwork] in the form the map screen calls it, on the context. */
private fun Context.checkNetwork(onOk: () -> Unit, onError: () -> Unit) = checkNetwork(this, onOk, onError)
