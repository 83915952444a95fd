/*
 * There are six values, one for each face or edge of the device that can point up.
 */
package app.common

/** Which side of the device points up, as OrientationUtils reads it from pitch and roll. */
enum class DeviceOrientation {
    FACE_UP, FACE_DOWN, LEFT_UP, RIGHT_UP, HEAD_UP, HEAD_DOWN
}
