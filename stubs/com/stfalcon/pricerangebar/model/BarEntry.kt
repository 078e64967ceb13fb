// Stand-in for StfalconPriceRangeBar's BarEntry (not on Central): one bar of the range bar's chart, at x with height y.
package com.stfalcon.pricerangebar.model

data class BarEntry(val x: Float, val y: Float)
