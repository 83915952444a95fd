/*
 * Maps orientations to the int codes 1 and 2 through value and fromValue. The intValue extension
 * uses a separate 1/0 coding.
 */
package app.valueitem

enum class Orientation(val value: Int) {

    VERTICAL(1), HORIZONTAL(2);

    companion object {
        /**
         * Searches linearly over the entries. An id with no entry, such as 0, throws instead of
         * returning a default.
         */
        fun fromValue(id: Int): Orientation {
            for (orientation in values()) {
                if (orientation.value == id) {
                    return orientation
                }
            }
            throw IllegalArgumentException("Could not find the orientation for the specified ID: $id.")
        }
    }
}

/**
 * This coding differs from value for HORIZONTAL (0 against 2), so fromValue cannot read intValue
 * back.
 */
val Orientation.intValue: Int
    get() {
        return when (this) {
            Orientation.VERTICAL -> 1
            Orientation.HORIZONTAL -> 0
        }
    }

val Orientation.isVertical: Boolean
    get() {
        return this == Orientation.VERTICAL
    }

val Orientation.isHorizontal: Boolean
    get() {
        return this == Orientation.HORIZONTAL
    }
