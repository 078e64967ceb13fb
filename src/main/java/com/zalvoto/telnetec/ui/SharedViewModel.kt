/*
 * Holds the state shared by the dashboard, map, filter, detail and wizard screens and exposes it
 * as read-only StateFlows over MutableStateFlows. Construction reads remote-config flags, starts
 * the map layer flow and the first dashboard load, then resolves the wizard state from the stored
 * flag. reloadFerratas collects the repository's dashboard resource and, on success, fills the
 * flat item list and builds the ordered dashboard sections from it. The like, nearby and sorting
 * methods all read that flat list, so they find nothing until a load succeeds. Saves and deletes
 * go through the injected use cases on ioScope.
 */
package com.zalvoto.telnetec.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.data.local.FilterStorage
import com.zalvoto.telnetec.data.model.CountryCard
import com.zalvoto.telnetec.data.model.Telnetec
import com.zalvoto.telnetec.data.model.ItemMap
import com.zalvoto.telnetec.data.model.ItemFilter
import com.zalvoto.telnetec.data.model.ItemsListDashboard
import com.zalvoto.telnetec.data.model.State
import com.zalvoto.telnetec.di.RemoteConfigManager
import com.zalvoto.telnetec.ui.filter.DashboardFilterType
import com.zalvoto.telnetec.ui.map.LayerType
import comparator.KidsComparator
import comparator.LastAddedComparator
import com.zalvoto.telnetec.common.BaseViewModel
import com.zalvoto.telnetec.common.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.zalvoto.telnetec.utils.Logger
import com.zalvoto.telnetec.repository.FerrataRepository
import com.zalvoto.telnetec.utils.review.InAppReviewEmitter
import com.zalvoto.telnetec.common.SuspendUseCase
import com.zalvoto.telnetec.common.UseCase

/**
 * Calls to the InAppReviewEmitter interface are forwarded to the injected inAppReviewEmitter
 * through Kotlin class delegation, so callers can use the view model as the emitter.
 */
class SharedViewModel(
    private val repository: FerrataRepository,
    getLocaleUseCase: UseCase<Unit, StateFlow<String>>,
    getMapTypeUseCase: UseCase<Unit, Flow<LayerType>>,
    private val setMapTypeUseCase: SuspendUseCase<LayerType, Unit>,
    private val getWizardOpenedUseCase: SuspendUseCase<Unit, Boolean>,
    private val setWizardOpenedUseCase: UseCase<Unit, Unit>,
    private val saveTelnetecUseCase: SuspendUseCase<Telnetec, Long>,
    private val deleteTelnetecUseCase: SuspendUseCase<String, Int>, val filterStorage: FilterStorage,
    private val inAppReviewEmitter: InAppReviewEmitter
) : BaseViewModel(), InAppReviewEmitter by inAppReviewEmitter {

    /**
     * wizardFlow starts at LOADING_STATE until the stored "wizard opened" flag is read in init; it
     * then moves to OPENING if the flag is false, or to ALREADY_CLOSED if it is true or
     * closeWizard has run.
     */
    enum class WizardState {
        LOADING_STATE, OPENING, OPEN, ALREADY_CLOSED
    }

    // Starting when is launched
    val locale: StateFlow<String> = getLocaleUseCase.invoke(Unit)
    // Ads
    /**
     * True if the ads are enabled
     */
    val adsEnabled: Boolean
    // Billing
    /**
     * True if billing and the add/edit functions are enabled
     */
    val billingEnabled: Boolean

    /**
     * Local bookmarks UPDATE if save on load
     */
    val updateSavedOnLoad: Boolean
    /**
     * Map layer type, the flow is started when is launched
     */
    val mapTypeFlow: StateFlow<LayerType>

    // DASHBOARD AND MAP WITH LIST
    /**
     * List of dashboard items, holds a List which are the items in each section
     */
    private var ferratasFlow = MutableStateFlow<MutableList<ItemsListDashboard>>(mutableListOf())
    /**
     * Read-only view of the dashboard sections; it is replaced as a whole list on each successful
     * load, in the order built in reloadFerratas.
     */
    val ferratasState: StateFlow<List<ItemsListDashboard>> = ferratasFlow.asStateFlow()

    /**
     * The flat list of every item from the last successful load. calculateCloses, the like methods
     * and the saved-on-load update all read it.
     */
    val ferratasListFlow = MutableStateFlow<MutableList<Telnetec>>(mutableListOf())
    val ferratasListState: StateFlow<List<Telnetec>> = ferratasListFlow.asStateFlow()

    /**
     * True if the last load failed
     */
    private var loadingFlow = MutableStateFlow(false)
    /**
     * Set to true on a Resource.Error and back to false on the next Resource.Success, so it keeps
     * the outcome of the most recent load.
     */
    val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()
    /**
     * If is refreshing
     */
    private val refreshingFlow = MutableStateFlow(true)
    /**
     * Starts true so the first load counts as refreshing; reloadFerratas sets it to false after an
     * error, or one second after a success.
     */
    val refreshingState: StateFlow<Boolean> = refreshingFlow.asStateFlow()
    /**
     * Current location
     */
    val locationFlow = MutableStateFlow<Pair<LatLng, Int>>(Pair(LatLng(0.0,0.0),0))
    val locationState: StateFlow<Pair<LatLng, Int>> = locationFlow.asStateFlow()
    /**
     * Current selected map item, or null
     */
    private val selectedItemFlow = MutableStateFlow<ItemMap?>(null)
    val selectedItemState: StateFlow<ItemMap?> = selectedItemFlow.asStateFlow()

    /*
    SharedModel + WIZARD
     */

    internal val wizardFlow = MutableStateFlow(WizardState.LOADING_STATE)
    val wizardState: StateFlow<WizardState> = wizardFlow.asStateFlow()
    val wizardCloseChannel = Channel<Unit>()

    /*
    SharedModel + FILTER FERRATAS
     */

    /**
     * The tags chosen in the filter sheet and not yet applied.
     */
    var pendingTags = mutableListOf<String>()
    /**
     * When this initializer runs, ferratasListState still holds the empty starting list, so this
     * flow starts empty until updateSortedFerratas sets it.
     */
    val sortedFerratasFlow = MutableStateFlow(ferratasListState.value.sortedWith(SumCoordinatesComparator()))
    var sortedFerratasState: StateFlow<List<Telnetec>> = sortedFerratasFlow.asStateFlow()


    val searchResultsFlow = MutableStateFlow(mutableListOf<ItemFilter>())
    val searchResultsState: StateFlow<MutableList<ItemFilter>> = searchResultsFlow.asStateFlow()
    /**
     * The last query submitted
     */
    val searchQueryFlow = MutableStateFlow("")
    val searchQueryState: StateFlow<String> = searchQueryFlow.asStateFlow()

    /**
     * The country chosen in the filter sheet and not yet applied.
     */
    var pendingCountry: String? = null
    val filtersFlow = MutableStateFlow<List<Telnetec>>(emptyList())
    /*
    SharedModel + TELNETEC DETAIL
     */

    /**
     * The K-levels chosen in the filter sheet and not yet applied; null means all levels.
     */
    var pendingLevels: List<String>? = null
    /**
     * The currently selected like state, which MAY not be set be updated yet
     */
    val likeStateFlow = MutableStateFlow(false)

    /**
     * True while a detail's share link is being built.
     */
    var isSharing = false

    private val nearbyFerratasFlow = MutableStateFlow(mutableListOf<Pair<Telnetec, Double>>())
    val nearbyFerratasState: StateFlow<MutableList<Pair<Telnetec, Double>>> = nearbyFerratasFlow.asStateFlow()

    /**
     * Orders items by the plain sum of latitude and longitude. For example, (40.0, -3.0) sums to
     * 37.0 and sorts before (45.0, 7.0), which sums to 52.0.
     */
    private class SumCoordinatesComparator: Comparator<Telnetec> {

        override fun compare(f1: Telnetec, f2: Telnetec): Int {
            val sum1 = f1.lat + f1.lon
            val sum2 = f2.lat + f2.lon
            return compareValues(sum1,sum2)
        }
    }

    /**
     * Marks each loaded item's fav flag as true or false according to whether its id is among the
     * saved ids. It does nothing when no list has loaded yet.
     */
    fun checkIfAreLikedFerratas() {
        ioScope.launch {
            val savedIds = repository.getIdsOfSavedFerratas()

            if (ferratasListState.value.isNotEmpty()) {
                // Flags are set on the existing Telnetec objects in place. The flow keeps the same
                // list instance, so no new value is emitted.
                ferratasListFlow.value.forEach { telnetecLike ->
                    telnetecLike.fav = savedIds.contains(telnetecLike.id)
                }
            }
        }
    }

    /**
     * isFavorite is the state before the tap. With true the item is deleted and its flag becomes
     * false; with false it is saved and the flag becomes true. The flag is changed only after the
     * use case call returns.
     */
    fun checkIfLikeOrDelete(isFavorite: Boolean, telnetec: Telnetec) {
        ioScope.launch {
            if (isFavorite) {
                deleteTelnetecUseCase.invoke(telnetec.id)
            } else {
                saveTelnetecUseCase.invoke(telnetec)
            }

            // first throws NoSuchElementException if the telnetec is not in the loaded list.
            ferratasListFlow.value.first { it.id == telnetec.id }.fav = !isFavorite
        }

    }

    /**
     * Save a telnetec to the favorites, show a SnackBar with the result
     */
    fun likeOrDeleteTelnetec(telnetec: Telnetec, view: View?) {
        // The new state is read from likeStateFlow before the coroutine starts, so it reflects the
        // value at the time of the call. The flow is updated only after the save or delete
        // returns, and the snackbar is skipped when view is null.
        val newState = !likeStateFlow.value
        ioScope.launch {
            if (newState) {
                saveTelnetecUseCase.invoke(telnetec)
            } else {
                deleteTelnetecUseCase.invoke(telnetec.id)
            }
            val message: String?
            likeStateFlow.value = newState
            if (view != null) {
                message = if (newState) {
                    view.context.getString(R.string.bookmark_title_snackbar_msg_saved_successfully)
                } else {
                    view.context.getString(R.string.bookmark_title_snackbar_msg_deleted_successfully)
                }
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
            }
        }
    }
    /**
     * The closes ferratas to the one passed as argument
     */
    fun calculateCloses(telnetec: Telnetec) = computationScope.launch {
        // Computes the distance from the given item to every loaded item. It sorts by distance,
        // drops the item with the same id, and keeps only the single closest one. An empty loaded
        // list gives an empty result.
        nearbyFerratasFlow.value = if (ferratasListState.value.isNotEmpty()) {
            ferratasListState.value.asSequence().map {
                val one = 
                        LatLng(
                            telnetec.lat,
                            telnetec.lon
                        )
                val two = LatLng(
                    it.lat,
                    it.lon
                )
                // Haversine distance in meters
                val lat1 = Math.toRadians(one.latitude)
                val lng1 = Math.toRadians(one.longitude)
                val lat2 = Math.toRadians(two.latitude)
                // This is the haversine formula with a mean Earth radius of 6371009 m. For two
                // points on the equator one degree of longitude apart, sinHalfLng = sin(0.5°) ≈
                // 0.0087265 and the cosines are 1. asin of that value is ≈ 0.0087266 rad, and
                // 0.0087266 × 2 × 6371009 ≈ 111195 m.
                val sinHalfLat = Math.sin((lat1 - lat2) * 0.5)
                val sinHalfLng = Math.sin((lng1 - Math.toRadians(two.longitude)) * 0.5)
                val distance = Math.asin(
                    Math.sqrt(Math.cos(lat2) * (Math.cos(lat1) * (sinHalfLng * sinHalfLng)) + sinHalfLat * sinHalfLat)
                ) * 2.0 * 6371009.0
                Pair(
                    it, distance
                )
            }.sortedWith(Comparator<Pair<Telnetec, Double>> { o1, o2 -> compareValues(o1.second, o2.second) })
                .filter { it.first.id != telnetec.id }
                .take(1).toMutableList()
        } else {
            mutableListOf()
        }
    }

    /**
     * The new item is assigned only when it differs by equals from the current selection. Passing
     * null clears the selection.
     */
    fun selectItem(item: ItemMap?) {
        if (item != selectedItemFlow.value) {
            selectedItemFlow.value = item
        }
    }

    /**
     * wizardCloseChannel is a rendezvous Channel, so send suspends until a collector receives it.
     * The state changes to ALREADY_CLOSED, and the flag is stored, only after that hand-off.
     */
    fun closeWizard() {
        viewModelScope.launch {
            wizardCloseChannel.send(Unit)
            wizardFlow.value = WizardState.ALREADY_CLOSED
            mainScope.launch {
                setWizardOpenedUseCase.invoke(Unit)
            }
        }
    }

    /**
     * Each collected resource updates the flows as it arrives. Loading and Idle are ignored, so
     * the flows keep their previous values while a load is in progress.
     */
    fun reloadFerratas() {
        viewModelScope.launch {
            repository.getDashboard().collect { resource ->
                when (resource) {
                    is Resource.Error -> {
                        // An error marks the last load as failed and stops the refresh indicator
                        // at once. The previous list and sections are kept.
                        loadingFlow.value = true
                        Logger.error(resource.exception)
                        refreshingFlow.value = false
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Idle -> {
                    }
                    is Resource.Success -> {
                        loadingFlow.value = false
                        val dashboard = resource.data

                        Logger.debug("Loaded well, list telnetec size: ${dashboard.ferratas.size}")
                        Logger.debug("Loaded well, list tips size: ${dashboard.tips.size}")

                        // The flat list is set before the sections are built, so list-based
                        // methods see the new data even during the one-second delay below.
                        ferratasListFlow.value = dashboard.ferratas.toMutableList()

                        // Take best 10
                        val bestLastAdded = dashboard.ferratas.sortedWith(
                            LastAddedComparator()).take(10)
                        // Popular items keep the repository's order. The beginner and advanced
                        // picks below are shuffled, so those sections can show different items on
                        // each load.
                        val bestPopular = dashboard.ferratas.filter { it.popular == true}.take(10)
                        // Put the filter for more easy
                        val bestForPrincipiants = dashboard.ferratas.filter { it.klevel?.general == 1 || it.klevel?.general == 2}.shuffled().take(10)
                        // Put the filter for more difficult
                        val bestForAdvanced = dashboard.ferratas.filter { it.klevel?.general == 5 || it.klevel?.general == 6}.shuffled().take(10)
                        // For each country, firstOrNull logs every id it checks until it finds the
                        // first item whose countryCode matches, ignoring case.
                        val esTelnetec = dashboard.ferratas.firstOrNull {
                            Logger.debug("IMG ES: ${it.id}")
                            it.countryCode.equals("es", ignoreCase = true)
                        }
                        val frTelnetec = dashboard.ferratas.firstOrNull {
                            Logger.debug("IMG FR: ${it.id}")
                            it.countryCode.equals("fr", ignoreCase = true)
                        }
                        val adTelnetec = dashboard.ferratas.firstOrNull {
                            Logger.debug("IMG AD: ${it.id}")
                            it.countryCode.equals("ad", ignoreCase = true)
                        }
                        val chTelnetec = dashboard.ferratas.firstOrNull {
                            Logger.debug("IMG CH: ${it.id}")
                            it.countryCode.equals("ch", ignoreCase = true)
                        }
                        val ptTelnetec = dashboard.ferratas.firstOrNull {
                            Logger.debug("IMG PT: ${it.id}")
                            it.countryCode.equals("pt", ignoreCase = true)
                        }
                        val itTelnetec = dashboard.ferratas.firstOrNull {
                            Logger.debug("IMG IT: ${it.id}")
                            it.countryCode.equals("it", ignoreCase = true)
                        }
                        // A card's image is null when no telnetec of that country was found or it
                        // has no images.
                        val topCard = listOf(
                            CountryCard(
                                "es",
                                esTelnetec?.linkImg?.firstOrNull()
                            ),
                            CountryCard(
                                "fr",
                                frTelnetec?.linkImg?.firstOrNull()
                            ),
                            CountryCard(
                                "ad",
                                adTelnetec?.linkImg?.firstOrNull()
                            ),
                            CountryCard(
                                "ch",
                                chTelnetec?.linkImg?.firstOrNull()
                            ),
                            CountryCard(
                                "pt",
                                ptTelnetec?.linkImg?.firstOrNull()
                            ),
                            CountryCard(
                                "it",
                                itTelnetec?.linkImg?.firstOrNull()
                            )
                        )


                        val safetyMessages = dashboard.tips

                        // Each section is capped at 10 items by take(10). Fewer matches give a
                        // shorter list, and no matches give an empty one.
                        val bestForKids = dashboard.ferratas.sortedWith(KidsComparator()).take(10)

                        val bestRecentUpgrade =
                            dashboard.ferratas.filter { it.state == State.UPGRADED }.take(10)

                        val bestForBridges =
                            dashboard.ferratas.filter { ( it.puentes?: 0) >= 1}.take(10)

                        // The sections are shown in this list order, not in the order of their id
                        // values. The Ad and LevelItems entries do not depend on the loaded data.
                        ferratasFlow.value = mutableListOf(
                            ItemsListDashboard.TopItems(
                                id = 0,
                                type = DashboardFilterType.NONE,
                                R.string.dashboard_category_title_last_added,
                                listOfFerratas = bestLastAdded),
                            ItemsListDashboard.LevelItems(
                                id = 2,
                                R.string.dashboard_category_title_for_difficulty,
                                listOfItems = listOf("K1", "K2", "K3", "K4", "K5", "K6")
                            ),
                            ItemsListDashboard.TopItems(
                                1,
                                DashboardFilterType.NONE,
                                R.string.dashboard_category_title_most_popular,
                                listOfFerratas = bestPopular
                            ),
                            ItemsListDashboard.Ad(
                                id = 3,
                                title = null
                            ),
                            ItemsListDashboard.TopItems(
                                id = 4,
                                DashboardFilterType.MORE_EASY,
                                R.string.dashboard_category_title_for_principiants,
                                listOfFerratas = bestForPrincipiants
                            ),
                            ItemsListDashboard.TopItems(
                                7,
                                DashboardFilterType.MORE_DIFFICULT,
                                R.string.dashboard_category_title_for_advanced,
                                listOfFerratas = bestForAdvanced
                            ),
                            ItemsListDashboard.CountryItems(
                                id = 5,
                                R.string.dashboard_category_title_top_country,
                                listOfCountries = topCard
                            ),
                            ItemsListDashboard.TipBoxItems(
                                id = 9,
                                R.string.dashboard_tip_title,
                                description = safetyMessages.shuffled().firstOrNull()?.tipMessage
                            ),
                            ItemsListDashboard.TopItems(
                                id = 8,
                                DashboardFilterType.FOR_KIDS,
                                R.string.dashboard_category_title_for_kids,
                                listOfFerratas = bestForKids
                            ),
                            ItemsListDashboard.TopItems(
                                id = 6,
                                DashboardFilterType.NONE,
                                R.string.dashboard_category_title_recently_upgraded,
                                listOfFerratas = bestRecentUpgrade
                            ),
                            ItemsListDashboard.TopItems(
                                id = 6,
                                DashboardFilterType.WITH_BRIDGES,
                                R.string.dashboard_category_title_with_bridges,
                                listOfFerratas = bestForBridges
                            )

                        )
                        // The refresh indicator is turned off one second after the sections are
                        // published.
                        delay(1000L)
                        refreshingFlow.value = false
                        // Update saved of the cloud
                        if (updateSavedOnLoad) {
                            // The timestamp is taken after a successful load. Saved ids older than
                            // it are rewritten locally with the freshly loaded data for the same
                            // id. Saved items that are missing from the loaded list are left as
                            // they are.
                            val timestamp = System.currentTimeMillis()
                            ioScope.launch {
                                val pendingIds = repository.getIdsOfSavedFerratasBefore(timestamp)
                                ferratasListFlow.value.forEach { loaded ->
                                    val shouldUpdate = pendingIds.contains(loaded.id)
                                    if (shouldUpdate) {
                                        repository.saveTelnetec(loaded)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the given list into a new MutableList, so later changes to the caller's list do not
     * alter the held value.
     */
    fun updateSortedFerratas(filtered: List<Telnetec>) {
            sortedFerratasFlow.value = filtered.toMutableList()
    }

    /**
     * The chosen layer is only persisted through the use case; mapTypeFlow is not written here.
     */
    fun setMapType(mapType: LayerType) {
        viewModelScope.launch {
            setMapTypeUseCase.invoke(mapType)
        }
    }
    /**
     * The init block runs after all property initializers above it, in source order. If it were
     * moved above them, reloadFerratas and the wizard coroutine would use flows that are not yet
     * created.
     */
    init {
        // If are enabled by remote config
        adsEnabled = RemoteConfigManager.remoteConfig.getBoolean("enable_ads")
        Logger.debug("ADS - Are ads enabled: $adsEnabled")
        // adsEnabled, billingEnabled and updateSavedOnLoad are read once at construction, so later
        // remote-config changes do not affect this instance.
        billingEnabled = RemoteConfigManager.isAddEditPlaceEnabled()
        updateSavedOnLoad = RemoteConfigManager.remoteConfig.getBoolean("update_saved_on_load_enabled")
        // Next, the map layer flow is started eagerly in mainScope with LayerType.DEFAULT until
        // the stored value arrives, and then the first dashboard load begins.
        Logger.debug("Update on load - Are feature enabled: $updateSavedOnLoad")
        // Get layer type
        mapTypeFlow = getMapTypeUseCase.invoke(Unit)
            .stateIn(mainScope, SharingStarted.Eagerly, LayerType.DEFAULT)
        // load ferratas
        reloadFerratas()

        viewModelScope.launch {
            // The LOADING_STATE check keeps the stored flag from overwriting ALREADY_CLOSED if
            // closeWizard ran before the flag was read.
            if (wizardState.value == WizardState.LOADING_STATE) {
                wizardFlow.value = if (getWizardOpenedUseCase.invoke(Unit)) {
                    WizardState.ALREADY_CLOSED
                }else {
                    WizardState.OPENING
                }
            }
        }
    }
}
