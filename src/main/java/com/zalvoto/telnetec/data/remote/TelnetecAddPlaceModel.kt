/*
 * Carries a place's details in a mutable, Serializable data class whose properties are all
 * nullable, so partly filled instances can be built.
 */
package com.zalvoto.telnetec.data.remote

import com.zalvoto.telnetec.data.model.KLevel
import java.io.Serializable

/**
 * Java serialization of an instance fails unless KLevel is Serializable, since klevel defaults to
 * a non-null KLevel().
 */
data class TelnetecAddPlaceModel(
    var id: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    var title: String? = null,
    var description: String? = null,
    var state: String? = null,
    var klevel: KLevel? = KLevel(),
    var dateCreated: Int? = null,
    var author: String? = "",
    var routeTime: Int? = null,
    var desnivel: Int? = null,
    var totalLenght: Int? = null,
    var cost: Int? = 0,
    var desplomes: Int? = null,
    var puentes: Int? = null,
    var tirolina: Int? = null,
    var cuerda: String? = "",
    var kids: String? = "",
    var beginner: String? = "",
    var otherInfo: String? = null,
    var dateReported: String? = null,
    var language: String? = null,
    var mode: String? = null
) : Serializable
