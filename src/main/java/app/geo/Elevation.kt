/*
 * Mutable holder pairing an altitude, starting at 0.0, with an ElevationType that starts as
 * INVISIBLE.
 */
package app.geo

class Elevation {
    var altitude: Double = 0.0
    var elevationType: ElevationType = ElevationType.INVISIBLE

    override fun toString(): String {
        return "Location{mAltitude=$altitude, mElevationType=$elevationType}"
    }

    enum class ElevationType {
        INVISIBLE,
        VISIBLE,
        PEAK,
        MAX
    }
}
