/*
 * Holds nullable mutable Int ratings, one general and five by aspect, and is java.io.Serializable.
 */
package com.zalvoto.telnetec.data.model

import java.io.Serializable

data class KLevel(
    var general: Int? = null,
    var lEquipment: Int? = null,
    var lForce: Int? = null,
    var lPsychological: Int? = null,
    var lResistance: Int? = null,
    var lTerrain: Int? = null
) : Serializable {
}
