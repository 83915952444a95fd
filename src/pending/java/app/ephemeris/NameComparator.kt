package app.ephemeris

import m7.a_2
import j7.l_2

/**
 * Sorts by c() as a String. Both arguments must be l_2 instances with String c() values, or the
 * casts throw.
 */
class NameComparator : Comparator<Any> {
    override fun compare(obj1: Any?, obj2: Any?): Int {
        return a_2.a((obj1 as l_2<*, *>).c() as String, (obj2 as l_2<*, *>).c() as String)
    }
}
