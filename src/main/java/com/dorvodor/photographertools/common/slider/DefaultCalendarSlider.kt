package com.dorvodor.photographertools.common.slider

/** The calendar (time) slider under the map. */
object DefaultCalendarSlider {
    /**
     * True while the user drags the slider through time: the pages then update only what is cheap
     * and leave the full recomputation until the drag ends.
     */
    @JvmStatic
    var isDragMode = false

    /** The slider's time step; a plan keeps it (Hour by default). */
    @JvmStatic
    var mMode = SliderMode.Hour
}
