package com.dorvodor.photographertools.common.simulate

import m7.DateComparer

class BrightnessComparator : Comparator<StarsLayer.StarEntry> {
    override fun compare(a: StarsLayer.StarEntry, b: StarsLayer.StarEntry): Int {
        // The arguments are swapped so the sort is descending: brighter entries come first.
        return DateComparer.compareDoubles(b.brightness, a.brightness)
    }
}
