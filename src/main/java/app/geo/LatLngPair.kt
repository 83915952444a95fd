/*
 * Value type pairing a start and end point with a visibility number for each and a clearBehind
 * flag that defaults to true. equals compares the points through LatLng2.equals and the
 * visibilities with Double.compareTo. hashCode mixes the same five fields with the multiplier 31,
 * so equal pairs hash alike, and toString lists every field.
 */
package app.geo

class LatLngPair(
    val start: LatLng2,
    val end: LatLng2,
    private val startVisibility: Double,
    private val endVisibility: Double,
    clearBehind: Boolean = true
) {
    val clearBehind: Boolean = clearBehind

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is LatLngPair)
            return false
        if (start != other.start)
            return false
        if (end != other.end)
            return false
        if (startVisibility.compareTo(other.startVisibility) != 0)
            return false
        if (endVisibility.compareTo(other.endVisibility) != 0)
            return false
        if (clearBehind != other.clearBehind)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + startVisibility.hashCode()
        result = 31 * result + endVisibility.hashCode()
        result = 31 * result + clearBehind.hashCode()
        return result
    }

    override fun toString(): String {
        return "LatLngPair(start=$start, end=$end, startVisibility=$startVisibility, endVisibility=$endVisibility, clearBehind=$clearBehind)"
    }
}
