/*
 * Models dashboard rows as a sealed hierarchy, so a when over ItemsListDashboard must cover all
 * five variants; each exposes a nullable id and title, and every property has a default, so any
 * row can be built with no arguments.
 */
package com.zalvoto.telnetec.data.model

import com.zalvoto.telnetec.ui.filter.DashboardFilterType

sealed class ItemsListDashboard {

    /**
     * id and title are Int here, not String as in ItemsListMap, and are null when left unset.
     */
    abstract val id: Int?
    abstract val title: Int?

    data class TopItems(
        override  val id: Int? = null,
        val type: DashboardFilterType = DashboardFilterType.NONE,
        override  val title: Int? = null,
        val listOfFerratas: List<Telnetec> = emptyList()
    ) : ItemsListDashboard()

    /**
     * Unlike the other lists here, both the list and its elements may be null.
     */
    data class LevelItems(
        override val id: Int? = null,
        override val title: Int? = null,
        val listOfItems: List<String?>? = null
    ) : ItemsListDashboard()

    data class CountryItems(
        override val id: Int? = null,
        override val title: Int? = null,
        val listOfCountries: List<CountryCard> = emptyList()
    ) : ItemsListDashboard()

    data class TipBoxItems(
        override val id: Int? = null,
        override val title: Int? = null,
        val description: TipMessage? = null
    ) : ItemsListDashboard()

    data class Ad(
        override val id: Int? = null,
        override val title: Int? = null,
    ) : ItemsListDashboard()
}
