/*
 * Models map-list rows as a sealed pair, either Ferratas holding Telnetec entries or Ad, with
 * String ids and titles.
 */
package com.zalvoto.telnetec.data.model

sealed class ItemsListMap {
    data class Ferratas(
        val id: String? = null,
        val title: String? = null,
        val listOfFerratas: List<Telnetec> = emptyList()
    ) : ItemsListMap()

    data class Ad(
        val id: String? = null,
        val title: String? = null
    ) : ItemsListMap()
}
