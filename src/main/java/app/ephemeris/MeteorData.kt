package app.ephemeris

import astro.MeteorShower

/** The meteor shower that the meteor page shows, and its place in the catalogue's list. */
object MeteorData {
    var shower: MeteorShower? = null
    var index = 0
}
