/*
 * Enumerates the fixed set of route categories as named constants.
 */
package com.zalvoto.telnetec.data.model

enum class Type {
    VIA_TELNETEC, CAMINO_EQUIPADO, PASO_EQUIPADO, CANAL_EQUIPADA, VIA_CABLE, VIA_CORDATA
}
