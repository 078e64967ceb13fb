/*
 * Three layer kinds, DEFAULT, SATELLITE and TERRAIN, in declaration order.
 */
package com.zalvoto.telnetec.ui.map

enum class LayerType {
    DEFAULT, SATELLITE, TERRAIN
}
