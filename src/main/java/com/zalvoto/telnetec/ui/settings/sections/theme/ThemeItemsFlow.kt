/*
 * A cold flow that, on each collection, subscribes to `source` and passes every theme mode through
 * a fresh `ThemeItemsFlowCollector`, which emits the matching item list downstream.
 */
package com.zalvoto.telnetec.ui.settings.sections.theme

import com.zalvoto.telnetec.utils.preferences.theming.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.ThemeItem

internal class ThemeItemsFlow(
    private val source: Flow<ThemeMode>,
    private val model: ChangeThemeViewModel,
) : Flow<List<ThemeItem>> {

    override suspend fun collect(collector: FlowCollector<List<ThemeItem>>) {
        source.collect(ThemeItemsFlowCollector(collector, model))
    }
}
