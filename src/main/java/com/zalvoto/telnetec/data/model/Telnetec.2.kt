package com.zalvoto.telnetec.data.model

/**
 * A null receiver yields null, so callers can map an optional Telnetec directly.
 */
fun Telnetec?.toItemMap(): ItemMap? {
    return this?.let { ItemMap(it.id, it.coordinates) }
}
