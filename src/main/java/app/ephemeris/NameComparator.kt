package app.ephemeris

/**
 * Sorts pairs by their first value as a String. Both arguments must be Pairs with String first
 * values, or the casts throw.
 */
class NameComparator : Comparator<Any> {
    override fun compare(obj1: Any?, obj2: Any?): Int {
        return compareValues((obj1 as Pair<*, *>).first as String, (obj2 as Pair<*, *>).first as String)
    }
}
