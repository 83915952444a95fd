package app.overlay

import app.geo.LatLng2

/**
 * The shooting plan on the map: where the camera stands and what it aims at. The sky is worked out
 * for the camera's place (targetForMode); callers reach the one state as ShootState,
 * ShootState.instance or ShootState.getInstance().
 */
object ShootState {
    val instance: ShootState
        @JvmName("instanceValue") get() = this

    fun getInstance(): ShootState = this

    /** The camera's place (the camera pin), or null before the user places it. */
    var targetCamera: LatLng2? = null

    /** The subject's place (the scene pin), or null. */
    var sceneTarget: LatLng2? = null

    /** The place the ephemeris is worked out for: the camera, else the scene. */
    val targetForMode: LatLng2?
        @JvmName("targetForModeValue") get() = targetCamera ?: sceneTarget

    fun getTargetForMode(): LatLng2? = targetForMode
}
