/*
 * Sorts pitch and roll angles into one of six device orientations and remaps coordinates and
 * angles for that orientation. computeAttitude first folds pitch and roll into range.
 * detectOrientation then applies the is* predicates in a fixed priority with hysteresis: the
 * orientation passed in gets looser limits, so jitter near a boundary does not switch it. The
 * result selects the offsets used in rotationDegrees, remapAngles and inverseRemapAngles, and the
 * object's flipped flag is shared by all callers.
 */
package app.common

import java.text.NumberFormat
import kotlin.math.abs

object OrientationUtils {

    /**
     * When true, a detected FACE_UP or FACE_DOWN is reported as HEAD_UP.
     */
    private var flipped = false
    private val percentFormat = NumberFormat.getPercentInstance()
    private val decimalFormat = NumberFormat.getNumberInstance()
    private val integerFormat = NumberFormat.getNumberInstance()
    init {
        decimalFormat.minimumFractionDigits = 1
        decimalFormat.maximumFractionDigits = 1
        integerFormat.minimumFractionDigits = 0
        integerFormat.maximumFractionDigits = 0
        percentFormat.minimumFractionDigits = 0
        percentFormat.maximumFractionDigits = 1
    }

    class Attitude(val orientation: DeviceOrientation?, val pitch: Float, val roll: Float)

    @JvmStatic
    fun remapAxes(x0: Float, y0: Float, u0: Float, v0: Float, orientation: DeviceOrientation, flipAxes: Boolean): FloatArray {
        val is0orLeft = (orientation == DeviceOrientation.FACE_UP || orientation == DeviceOrientation.FACE_DOWN)
        var x: Float
        var y: Float
        val doFlip = if (is0orLeft) flipAxes else false
        if (doFlip) {
            x = y0 + u0
            y = x0 + v0
        } else {
            x = x0 + u0
            y = y0 + v0
        }

        return floatArrayOf(x, y)
    }

    @JvmStatic
    fun detectOrientation(pitch: Float, roll: Float, mOrientation: DeviceOrientation?): DeviceOrientation? {
        var new = if (isFaceUp(pitch, roll, mOrientation == DeviceOrientation.FACE_UP)) DeviceOrientation.FACE_UP
                else if (isNearFaceDown(pitch, roll, mOrientation == DeviceOrientation.FACE_DOWN)) DeviceOrientation.FACE_DOWN
                else if (isLeftUp(pitch, roll, mOrientation == DeviceOrientation.LEFT_UP)) DeviceOrientation.LEFT_UP
                else if (isRightUp(pitch, roll, mOrientation == DeviceOrientation.RIGHT_UP)) DeviceOrientation.RIGHT_UP
                else if (isHeadUp(pitch, roll, mOrientation == DeviceOrientation.HEAD_UP)) DeviceOrientation.HEAD_UP
                else if (isHeadDown(pitch, roll, mOrientation == DeviceOrientation.HEAD_DOWN)) DeviceOrientation.HEAD_DOWN
                else null

        if (flipped && (new == DeviceOrientation.FACE_UP || new == DeviceOrientation.FACE_DOWN)) new = DeviceOrientation.HEAD_UP

        return new
    }

    @JvmStatic
    fun computeAttitude(v: FloatArray, orientation: DeviceOrientation?): Attitude {
        var pitch = v[1]
        var roll = -v[2]

        // if pitch > 135degrees then this is an obtuse angle from top-side perspective
        // if its an obtuse angle then it needs to be converted to a reverse angle
        // and the roll to the obverse
        if (pitch > 135) {
            pitch = 180 - pitch
            roll = if (roll > 45) (-roll + 180) else if (roll < -45) (-roll - 180) else roll
        } else if (pitch < -135) {
            pitch = (-pitch - 180)
            roll = if (roll > 45) (-roll + 180) else if (roll < -45) -180 - roll else roll
        }

        val new = detectOrientation(pitch, roll, orientation)
        return Attitude(new, pitch, roll)
    }

    @JvmStatic
    fun rotationDegrees(orientation: DeviceOrientation?, rotation: Int): Float {
        val rotationInDegrees = when(orientation) {
            DeviceOrientation.FACE_UP       -> 0f    // landscape + through-the-screen
            DeviceOrientation.FACE_DOWN     -> 0f    // landscape + into-the-screen
            DeviceOrientation.RIGHT_UP      -> 0f    // screen right
            DeviceOrientation.HEAD_UP       -> 270f  // screen up
            DeviceOrientation.HEAD_DOWN     -> 90f   // screen down
            DeviceOrientation.LEFT_UP       -> 180f  // screen left
            null                            -> 0f
        }
        return rotationInDegrees + if (rotation == 2) 90f else 0f
    }

    @JvmStatic
    fun remapAngles(x0: Float, y0: Float, u0: Float, v0: Float, orientation: DeviceOrientation?): FloatArray? {
        if (orientation == null) return null
        var x = x0
        var y = y0
        when (orientation) {
            DeviceOrientation.FACE_UP -> {    // landscape + through-the-screen
                x = u0
            }
            DeviceOrientation.FACE_DOWN -> { // landscape + into-the-screen
                x = u0
            }
            DeviceOrientation.RIGHT_UP -> { // right side of device is up (normal upright position)
                x = x0 - 90
                y = v0
            }
            DeviceOrientation.HEAD_UP -> { // top of device is up
                x = x0
                y = v0
            }
            DeviceOrientation.HEAD_DOWN -> { // head is down
                y = if (v0 > 90) (v0 - 180) else if (v0 < -90) (v0 + 180) else v0
                x = x0
            }
            DeviceOrientation.LEFT_UP -> { // portrait backwards
                x = x0 + 90
                y = v0
            }
        }
        return floatArrayOf(y, x)
    }

    @JvmStatic
    fun inverseRemapAngles(inX: Float, inY: Float, orientation: DeviceOrientation?): FloatArray? {
        if (orientation == null) return null
        var x = inX
        var y = inY
        when (orientation) {
            DeviceOrientation.FACE_UP -> {
                x = -inY
                y = inX
            }
            DeviceOrientation.FACE_DOWN -> {
                x = if (inY < 0) (180 + inY) else (-180 + inY)
                y = inX
            }
            DeviceOrientation.RIGHT_UP -> {
                x = -90 - inY
                y = inX
            }
            DeviceOrientation.HEAD_UP -> {
                x = -inX + abs(inY) - 90
                y = -inY
            }
            DeviceOrientation.HEAD_DOWN -> {
                x = +inX - abs(inY) + 90
                y = inY
            }
            DeviceOrientation.LEFT_UP -> {
                x = inY - 90
                y = -inX
            }
        }
        return floatArrayOf(x, y)
    }

    /**
     * The parameters are pitch and roll. been widens the limit from 45 to 55, so staying face down
     * needs |roll| > 125 rather than 135.
     */
    fun isNearFaceDown(x: Float, y: Float, been: Boolean): Boolean {
        val tolerance = if (been) 55 else 45
        return (abs(x) < tolerance && abs(y) > 180 - tolerance)
    }

    fun isFaceUp(x: Float, y: Float, been: Boolean): Boolean {
        val tolerance = if (been) 55 else 45
        return (abs(x) < tolerance && abs(y) < tolerance)
    }

    /**
     * Only pitch is tested. When the device is already head down, the threshold drops from 45 to
     * 35.
     */
    fun isHeadDown(x: Float, y: Float, been: Boolean): Boolean { // head is down
        val tolerance = if (been) 35 else 45
        return (x >= tolerance)
    }

    /**
     * Mirrors isHeadDown for negative pitch.
     */
    fun isHeadUp(x: Float, y: Float, been: Boolean): Boolean {  // device is upright
        val tolerance = if (been) 35 else 45
        return (x <= -tolerance)
    }

    /**
     * Roll must reach the first limit while |pitch| stays under the second. When the device is
     * already left up, these limits move from 45 to 35 and 55.
     */
    fun isLeftUp(x: Float, y: Float, been: Boolean): Boolean { // portrait backwards
        val tolerance = if (been) 35 else 45
        val tolerance2 = if (been) 55 else 45
        return (y >= tolerance && abs(x) < tolerance2)
    }

    /**
     * Mirrors isLeftUp for negative roll.
     */
    fun isRightUp(x: Float, y: Float, been: Boolean): Boolean { // right side of device is up (normal upright position)
        val tolerance = if (been) 35 else 45
        val tolerance2 = if (been) 55 else 45
        return (y <= -tolerance && abs(x) < tolerance2)
    }

}
