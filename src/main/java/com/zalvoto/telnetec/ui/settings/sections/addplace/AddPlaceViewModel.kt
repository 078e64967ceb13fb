package com.zalvoto.telnetec.ui.settings.sections.addplace

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zalvoto.telnetec.common.BaseViewModel
import com.zalvoto.telnetec.common.Resource
import com.zalvoto.telnetec.common.SuspendUseCase
import com.zalvoto.telnetec.common.UseCase
import com.zalvoto.telnetec.data.model.KLevel
import com.zalvoto.telnetec.data.model.State
import com.zalvoto.telnetec.data.remote.TelnetecAddPlaceModel
import com.zalvoto.telnetec.repository.FerrataRepository
import com.zalvoto.telnetec.ui.map.LayerType
import com.zalvoto.telnetec.utils.extensions.formatKidsAnswer
import com.zalvoto.telnetec.utils.extensions.intOrZero
import com.zalvoto.telnetec.utils.extensions.network.checkNetwork
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * State of the add-place form, shared by the form and its steps (map, general info, K-level, info
 * table, confirmation), and the sending of the proposal to the addPlace collection.
 *
 * The fields are named after the [TelnetecAddPlaceModel] fields they fill, the K-level ones after
 * its parts: routeTime in minutes, desnivel in metres, totalLengthKm the total length in km.
 */
class AddPlaceViewModel(
    getMapTypeUseCase: UseCase<Unit, Flow<LayerType>>,
    private val setMapTypeUseCase: SuspendUseCase<LayerType, Unit>,
    getLocaleUseCase: UseCase<Unit, StateFlow<String>>,
    private val repository: FerrataRepository
) : BaseViewModel() {

    // General
    val mode = MutableStateFlow(AddPlaceMode.NEW)
    val placeId = MutableStateFlow<String?>(null)
    @JvmField val latitude = MutableStateFlow<Double?>(null)
    @JvmField val longitude = MutableStateFlow<Double?>(null)
    val title = MutableStateFlow("")
    val description = MutableStateFlow("")
    val placeState = MutableStateFlow<State?>(null)
    val localeFlow: StateFlow<String> = getLocaleUseCase.invoke(Unit)

    // K-level (sliders from 1 to 6)
    val generalLevel = MutableStateFlow(1f)
    val forceLevel = MutableStateFlow(1f)
    val psychologicalLevel = MutableStateFlow(1f)
    val resistanceLevel = MutableStateFlow(1f)
    val equipmentLevel = MutableStateFlow(1f)
    val terrainLevel = MutableStateFlow(1f)

    /**
     * The general level the five sliders give: their average (the K-level step truncates it).
     */
    val sliderTotalFlow: StateFlow<Float> =
        combine(forceLevel, psychologicalLevel, resistanceLevel, equipmentLevel, terrainLevel) { a, b, c, d, e ->
            (a + b + c + d + e) / 5f
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 1f)

    // Technical data
    val dateCreated = MutableStateFlow<Int?>(null)
    val author = MutableStateFlow("")
    val routeTime = MutableStateFlow<Int?>(null)
    val desnivel = MutableStateFlow<Int?>(null)
    val totalLengthKm = MutableStateFlow<Int?>(null)

    // Specific details: a toggle and, for most, a value
    val viaTelnetecCostValue = MutableStateFlow<Int?>(null)
    val viaTelnetecCostEnabled = MutableStateFlow(false)
    val viaTelnetecDesplomesValue = MutableStateFlow<Int?>(null)
    val viaTelnetecDesplomesEnabled = MutableStateFlow(false)
    val viaTelnetecPuentesValue = MutableStateFlow<Int?>(null)
    val viaTelnetecPuentesEnabled = MutableStateFlow(false)
    val viaTelnetecTirolinaValue = MutableStateFlow<Int?>(null)
    val viaTelnetecTirolinaEnabled = MutableStateFlow(false)
    val viaTelnetecCuerdaValue = MutableStateFlow<Int?>(null)
    val viaTelnetecCuerdaEnabled = MutableStateFlow(false)
    val viaTelnetecKidsValue = MutableStateFlow<Int?>(null)
    val viaTelnetecKidsEnabled = MutableStateFlow(false)
    /** The "for beginners" toggle. */
    val viaTelnetecBeginnerEnabled = MutableStateFlow(false)

    // Other information
    val otherInfo = MutableStateFlow("")

    // Steps and sending
    private val mutableStep = MutableStateFlow(1)
    val step: StateFlow<Int> = mutableStep.asStateFlow()

    fun setStep(step: Int) {
        mutableStep.value = step
    }

    /** Loading stands for "nothing sent yet" too: the form reacts only to Success and Error. */
    val mutableUiState = MutableStateFlow<Resource<Unit>>(Resource.Loading())
    val result: StateFlow<Resource<Unit>> = mutableUiState.asStateFlow()
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    // Map
    val isCameraStopped = MutableStateFlow(false)
    @JvmField val zoomLevel = MutableStateFlow(0f)
    val zoomLevelCorrect: StateFlow<Boolean> = zoomLevel
        .map { it >= MIN_ZOOM_LEVEL }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isZoomLevelCorrectAndCameraStop: StateFlow<Boolean> =
        combine(zoomLevelCorrect, isCameraStopped) { zoomCorrect, stopped -> zoomCorrect && stopped }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val mapType: StateFlow<LayerType?> = getMapTypeUseCase.invoke(Unit)
        .stateIn(mainScope, SharingStarted.Eagerly, LayerType.DEFAULT)

    fun setMapType(type: LayerType) {
        viewModelScope.launch {
            setMapTypeUseCase.invoke(type)
        }
    }

    /**
     * The document sent to the addPlace collection, built from what the steps hold now.
     */
    fun getViaFerratasChangesData(): TelnetecAddPlaceModel = TelnetecAddPlaceModel(
        id = placeId.value,
        lat = latitude.value,
        lon = longitude.value,
        title = title.value,
        description = description.value,
        state = placeState.value?.name,
        klevel = KLevel(
            general = generalLevel.value.toInt(),
            lEquipment = equipmentLevel.value.toInt(),
            lForce = forceLevel.value.toInt(),
            lPsychological = psychologicalLevel.value.toInt(),
            lResistance = resistanceLevel.value.toInt(),
            lTerrain = terrainLevel.value.toInt()
        ),
        dateCreated = dateCreated.value,
        author = author.value,
        routeTime = routeTime.value,
        desnivel = desnivel.value,
        // Entered in km, stored in metres.
        totalLenght = totalLengthKm.value?.times(1000),
        cost = viaTelnetecCostValue.value.intOrZero(viaTelnetecCostEnabled.value),
        desplomes = viaTelnetecDesplomesValue.value.intOrZero(viaTelnetecDesplomesEnabled.value),
        puentes = viaTelnetecPuentesValue.value.intOrZero(viaTelnetecPuentesEnabled.value),
        tirolina = viaTelnetecTirolinaValue.value.intOrZero(viaTelnetecTirolinaEnabled.value),
        cuerda = viaTelnetecCuerdaValue.value.formatKidsAnswer(viaTelnetecCuerdaEnabled.value),
        kids = viaTelnetecKidsValue.value.formatKidsAnswer(viaTelnetecKidsEnabled.value),
        beginner = (null as Int?).formatKidsAnswer(viaTelnetecBeginnerEnabled.value),
        otherInfo = otherInfo.value,
        dateReported = SimpleDateFormat(DATE_PATTERN, Locale.ROOT).format(Date()),
        language = localeFlow.value,
        mode = mode.value.name
    )

    /**
     * Sends the proposal through the repository; the outcome reaches [result].
     */
    fun send(context: Context) {
        // A fresh state each time, so a second failure shows its error again.
        mutableUiState.value = Resource.Loading()
        checkNetwork(context, {
            viewModelScope.launch {
                repository.sendAddPlaceData(getViaFerratasChangesData()).collect { resource ->
                    when (resource) {
                        is Resource.Loading -> mutableIsLoading.value = true
                        is Resource.Success -> {
                            mutableIsLoading.value = false
                            mutableUiState.value = Resource.Success(Unit)
                        }
                        is Resource.Error -> {
                            mutableIsLoading.value = false
                            mutableUiState.value = Resource.Error(resource.message)
                        }
                        else -> Unit
                    }
                }
            }
        }, {
            mutableUiState.value = Resource.Error("NO_INTERNET_CONNECTION")
        })
    }

    companion object {
        /** The map must be zoomed in at least this much to place the marker. */
        const val MIN_ZOOM_LEVEL = 14f
        private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
    }
}
