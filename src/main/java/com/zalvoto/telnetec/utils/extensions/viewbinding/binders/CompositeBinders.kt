package com.zalvoto.telnetec.utils.extensions.viewbinding.binders

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.telnetec.input.MinutesTextWatcher
import app.telnetec.input.PlainTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.zalvoto.telnetec.common.customviews.AddPlaceInfoTableItemCustomView
import com.zalvoto.telnetec.data.model.State
import com.zalvoto.telnetec.data.model.TipMessage
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.GoogleMap
import com.skydoves.balloon.Balloon
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import com.zalvoto.telnetec.ui.map.LayerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.telnetec.input.LifecycleProvider

interface CompositeBinders : ViewBinders, ListBinders, LifecycleProvider {

    fun bind(view: TextView, text: Flow<CharSequence>) {
        val owner = lifecycleOwnerProvider()

        owner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the owner is at least STARTED and restarts
            // collection when it returns there. The job ends when lifecycleScope is cancelled on
            // destroy.
            text.flowWithLifecycle(owner.lifecycle)
                .collect(TextBindingObserver(view))
        }
    }

    fun <T> bind(
        view: ViewPager2,
        list: Flow<List<T?>?>,
        adapter: GenericAdapter<T, *>
    ) {
        // The adapter is attached before collection starts, so every list update goes to the
        // adapter the pager already shows.
        view.adapter = adapter
        val owner = lifecycleOwnerProvider()

        owner.lifecycleScope.launch {
            list.collectListAdapter(owner, adapter)
        }
    }

    fun bindIsVisible(
        view: View,
        isVisible: Flow<Boolean>
    ) {
        val owner = lifecycleOwnerProvider()

        owner.lifecycleScope.launch {
            isVisible.flowWithLifecycle(owner.lifecycle)
                .collect(VisibleBindingObserver(view))
        }
    }

    fun GoogleMap.bindLayers(
        value: StateFlow<LayerType?>,
        context: Context,
        mapLayerBalloon: Balloon,
    ) {
        val owner = lifecycleOwnerProvider()

        owner.lifecycleScope.launch {

            // this@bindLayers passes the GoogleMap receiver. A plain `this` inside launch would be
            // the CoroutineScope.
            value.collectLayers(
                owner,
                context,
                mapLayerBalloon,
                this@bindLayers
            )
        }
    }

    /** [bind] of a pager in the form the screens call it. */
    fun <T> bindPagerAdapter(pager: ViewPager2, flow: Flow<List<T>>, adapter: GenericAdapter<T, *>) =
        bind(pager, flow, adapter)

    /** [bind] of a pager in the form the screens call it on the pager. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("bindPagerAdapterOfPager")
    fun <T> ViewPager2.bindPagerAdapter(flow: Flow<List<T>>, adapter: GenericAdapter<T, *>) =
        bind(this, flow, adapter)

    /** [bindIsVisible] in the form the screens call it on the view. */
    fun View.bindVisibility(isVisible: Flow<Boolean>) = bindIsVisible(this, isVisible)

    /** [bind] of a text in the form the screens call it. */
    fun bindText(view: TextView, text: Flow<CharSequence>) = bind(view, text)

    /**
     * Shows the [tip] in the language [language] emits, in [tipView]; a null tip leaves it empty.
     */
    fun bindTipWithLanguage(tipView: TextView, language: Flow<String>, tip: TipMessage?) {
        val owner = lifecycleOwnerProvider()

        owner.lifecycleScope.launch {
            language.observeTipWithLanguage(owner, tipView, tip)
        }
    }

    /** Shows the state [state] emits in [view] (its text, or nothing for null). */
    fun bindState(state: Flow<State?>, view: AutoCompleteTextView) {
        val owner = lifecycleOwnerProvider()

        owner.lifecycleScope.launch {
            state.observeState(owner, view)
        }
    }

    /**
     * Two-way binding of a whole number: [flow] is shown in this field, and what is typed goes
     * back into [flow] (null when it is not a number).
     */
    fun TextInputEditText.bindIntEditText(flow: MutableStateFlow<Int?>) {
        val owner = lifecycleOwnerProvider()
        val editText = this
        owner.lifecycleScope.launch {
            flow.observeIntEditText(owner, editText)
        }
        doAfterTextChanged { text ->
            val value = text?.toString()?.trim()?.toIntOrNull()
            if (flow.value != value) flow.value = value
        }
    }

    /** Two-way binding of a text: [flow] is shown in this field, and what is typed goes back. */
    fun TextInputEditText.bindTextEditText(flow: MutableStateFlow<String>) {
        val owner = lifecycleOwnerProvider()
        val editText = this
        owner.lifecycleScope.launch {
            flow.observeTextEdit(owner, editText)
        }
        addTextChangedListener(PlainTextWatcher(flow))
    }

    /**
     * Two-way binding of a duration in minutes, shown and typed as "hours:minutes" (the field is
     * usually filled by a time picker).
     */
    fun TextInputEditText.bindPickerEditText(flow: MutableStateFlow<Int?>) {
        val owner = lifecycleOwnerProvider()
        val editText = this
        owner.lifecycleScope.launch {
            flow.observePickerText(owner, editText)
        }
        addTextChangedListener(MinutesTextWatcher(flow))
    }

    /**
     * Binds an info-table row: its switch follows and sets [enabledFlow]; its number field, when
     * [valueFlow] is given, follows and sets [valueFlow].
     */
    fun AddPlaceInfoTableItemCustomView.bindAddPlaceInfoTableItemCustomView(
        enabledFlow: MutableStateFlow<Boolean>,
        valueFlow: MutableStateFlow<Int?>?
    ) {
        val owner = lifecycleOwnerProvider()
        val view = this
        owner.lifecycleScope.launch {
            enabledFlow.observeAddPlaceInfoTableItem(owner, view)
        }
        checkBoxState.setOnCheckedChangeListener { _, checked ->
            if (enabledFlow.value != checked) enabledFlow.value = checked
        }
        val editText = textInputLayout.editText as? TextInputEditText
        if (valueFlow != null && editText != null) {
            owner.lifecycleScope.launch {
                valueFlow.observeAddPlaceIntText(owner, editText)
            }
            editText.doAfterTextChanged { text ->
                val value = text?.toString()?.trim()?.toIntOrNull()
                if (valueFlow.value != value) valueFlow.value = value
            }
        }
    }
}

