package astronomy

/** The sun's, moon's and catalogue bodies' calculators under the transit list's package. */
typealias CelestialBodies = quarirel.CelestialBodies
