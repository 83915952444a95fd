package com.dorvodor.photographertools.common.simulate

import app.geo.LatLng2

/**
 * Where the 3D scene is seen from: the place and its altitude (m), the heading (yaw, degrees from north),
 * the pitch (degrees down from level) and the vertical field of view (degrees) of the projection.
 */
data class Camera(val position: LatLng2, val altitude: Double, val yaw: Float, val pitch: Float, val fov: Float)
