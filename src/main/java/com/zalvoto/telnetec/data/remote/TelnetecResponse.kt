/*
 * Describes the shape of a kotlinx.serialization response: a top-level object holding a list of
 * entries, each with an optional nested level breakdown. Every property is nullable and defaults
 * to null, so a missing key decodes as null instead of failing. @Keep stops the shrinker from
 * removing these classes.
 */
package com.zalvoto.telnetec.data.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TelnetecResponse(
    val ferratas: List<Telnetec>? = null,
    val language: String? = null,
    val status: String? = null,
    val totalResults: Int? = null
) {
    @Serializable
    @Keep
    data class Telnetec(
        val author: String? = null,
        val beginner: String? = null,
        val climate: String? = null,
        val cost: String? = null,
        val countryCode: String? = null,
        val cuerda: String? = null,
        val dateCreated: Int? = null,
        val description: String? = null,
        val desnivel: Int? = null,
        val desplomes: Int? = null,
        val directions: String? = null,
        val id: String? = null,
        val kLevel: KLevel? = null,
        val kids: String? = null,
        val lastUpdate: String? = null,
        val lat: Double? = null,
        val linkImg: List<String?>? = null,
        val linkPdfs: String? = null,
        val linkWikiloc: String? = null,
        val location: List<String?>? = null,
        val lon: Double? = null,
        val puentes: Int? = null,
        val routeTime: Int? = null,
        val state: String? = null,
        val tirolina: Int? = null,
        val title: String? = null,
        val totalLenght: Int? = null,
        val type: String? = null
    ) {
        /**
         * Read from the object under the kLevel key; each level stays null when absent.
         */
        @Serializable
        @Keep
        data class KLevel(
            val general: Int? = null,
            val lEquipment: Int? = null,
            val lForce: Int? = null,
            val lPsychological: Int? = null,
            val lResistance: Int? = null,
            val lTerrain: Int? = null
        )
    }
}
