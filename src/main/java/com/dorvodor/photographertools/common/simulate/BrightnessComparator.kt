/*
 * Orders celestial bodies by descending brightness, so the brightest sorts first.
 */
package com.dorvodor.photographertools.common.simulate

import astro.CelestialBody

class BrightnessComparator : Comparator<CelestialBody> {
    override fun compare(a: CelestialBody, b: CelestialBody): Int {
        return compareValues(b.brightness, a.brightness)
    }
}
