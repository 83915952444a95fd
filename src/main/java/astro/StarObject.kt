/*
 * Forwards every argument to Planet; a null str throws immediately.
 */
package astro

import astronomy.CelestialBody

class StarObject(index: Int, i: Int, str: String?, parser: CelestialBody?, ra: Double, dec: Double) :
    Planet(
        index,
        i,
        str!!,
        parser,
        ra, dec
    )
