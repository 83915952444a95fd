/*
 * Immutable value holding a color, a percent, and a symbol string with its own color; being a data
 * class, equality compares all four fields.
 */
package com.dorvodor.photographertools.common.slider

data class EvalResult(val color: Int, val percent: Float, val symbol: String, val symbolColor: Int)
