/*
 * Runs from the largest unit to the smallest; the slider's field and millisecond tables rely on
 * this order.
 */
package com.dorvodor.photographertools.common.slider

/** The time step of the calendar slider; a plan keeps it by ordinal (Hour by default). */
enum class SliderMode {
    Year,
    Month,
    Day,
    Hour,
    Minute,
    Second
}
