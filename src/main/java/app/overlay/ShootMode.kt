/*
 * Names the tools' modes. A saved number is the ordinal and fromValue indexes entries with it, so
 * reordering entries remaps saved plans.
 */
package app.overlay

/** What the shooting tools on the map plan: a marker, a focal length, a panorama, depth of field, a drone shot, a distance. */
enum class ShootMode {
    Marker,
    FocalLength,
    Panorama,
    DoF,
    Drone,
    Distance;

    /** The number a plan keeps for the mode. */
    val value: Int
        get() = ordinal

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ShootMode = entries[value]
    }
}
