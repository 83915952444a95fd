package com.dorvodor.photographertools.common.simulate

/** A point or direction of the 3D scene, in metres (x east, y up, z south). */
class Vec3(val x: Float, val y: Float, val z: Float)
