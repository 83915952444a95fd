/*
 * Computes photography geometry: compass-angle arithmetic in degrees, earth-curvature distances,
 * depth-of-field slices for focus stacking, exposure and aperture scales, and panorama frame
 * layouts. Most methods are pure functions of their arguments. Many also read sensor dimensions,
 * the step mode and value tables from ExposureCalculator, so their results change whenever that
 * shared configuration changes. The panorama layout methods also read the mutable overlap fields
 * declared on this object. Focus stacking chains nearLimit, solveRadius and farLimit to walk
 * outward from a start distance, and the one-line wrappers at the end expose these calculations
 * under the names the screens call.
 */
package app.camera

import app.focus.Measurement
import com.solriza.photo.StringUtils
import app.geo.Angles
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * A Kotlin object, so overlapPercent, minOverlap, minRatio, maxRatio and the other vars form one
 * process-wide instance shared by every caller.
 */
object PanoramaCalculator {

    /**
     * Wraps with the remainder operator, adding 360 for negative input; for example, -30 gives 330
     * and 725 gives 5.
     */
    fun normalizeAngle(a: Double): Double = if (a < 0.0) a % 360.0 + 360.0 else (if (a >= 360.0) a % 360.0 else a)
    /**
     * Measures in the increasing direction, adding a turn when to lies below from; from 350 to 10
     * gives 20.
     */
    fun forwardAngle(from: Double, to: Double): Double = (if (to >= from) to else to + 360.0) - from
    /**
     * When the arc crosses 0 (end below start), end is lifted by 360 before averaging; start 350
     * and end 10 give 360, which normalizes to 0.
     */
    fun midAngle(start: Double, end: Double): Double =
        if (end >= start) (start + end) / 2 else normalizeAngle((end + 360 + start) / 2)
    /**
     * Both bounds are inclusive; a start above end means the arc crosses 0, so it is tested as two
     * pieces; with 300..30, 10 is inside and 200 is not.
     */
    fun isAngleInArc(a: Double, start: Double, end: Double): Boolean =
        if (start <= end) a >= start && a <= end
        else a >= start && a <= 360.0 || a >= 0.0 && a <= end
    /**
     * Reports whether the arcs a..b and c..d overlap by testing each endpoint against the other
     * arc, which also catches the case where one arc lies wholly inside the other.
     */
    fun anyInArc(a: Double, b: Double, c: Double, d: Double): Boolean =
        isAngleInArc(a, c, d) || isAngleInArc(b, c, d) || isAngleInArc(c, a, b) || isAngleInArc(d, a, b)
    // whether a lies on the arc between b and c that contains d
    fun isInSector(a: Double, b: Double, c: Double, d: Double): Boolean {
        // The double remainder maps negative angles into range too, so -90 becomes 270.
        val aw = (a % 360 + 360) % 360
        val bw = (b % 360 + 360) % 360
        val cw = (c % 360 + 360) % 360
        val dw = (d % 360 + 360) % 360
        // inRange decides whether d lies on the increasing arc from b to c; if it does, a is
        // tested on that arc, and otherwise on the increasing arc from c back to b.
        return if (inRange(bw, dw, cw)) {
            if (bw <= cw) aw >= bw && aw <= cw else aw >= bw || aw <= cw
        } else {
            if (cw <= bw) aw >= cw && aw <= bw else aw >= cw || aw <= bw
        }
    }

    fun clampLatitude(lat: Double): Double = if (lat < -90.0) -90.0 else if (lat > 90.0) 90.0 else lat
    /**
     * Spherical law of cosines: the index-1 arguments enter as latitudes and the index-0 ones as
     * longitudes, with the result in degrees.
     */
    fun angularSeparation(ref0: Double, ref1: Double, test0: Double, test1: Double): Double {
        val cosine = sin(Angles.toRadians(ref1)) * sin(Angles.toRadians(test1)) +
            cos(Angles.toRadians(ref1)) * cos(Angles.toRadians(test1)) * cos(Angles.toRadians(ref0) - Angles.toRadians(test0))
        // Rounding can push the cosine slightly past ±1 for coincident or opposite points, which
        // would make acos return NaN, so those cases map straight to 0 or 180.
        return if (cosine > 1.0) 0.0 else if (cosine < -1.0) 180.0 else Angles.toDegrees(acos(cosine))
    }
    /**
     * With isPositive, takes the middle of the shorter arc between the two headings; start 350 and
     * end 10 give span 340, so the result is 350 + 20/2 = 360, which normalizes to 0.
     */
    fun midHeading(start: Double, end: Double, isPositive: Boolean): Double {
        val span = Math.abs(start - end)
        val mid = when {
            isPositive -> when {
                end >= start && span < 180.0 -> start + span/2
                end > start && span >= 180.0 -> end + (360-span)/2
                end <= start && span < 180.0 -> end + span/2
                end < start && span >= 180.0 -> start + (360-span)/2
                else -> 0.0
            }
            else -> when {
                end <= start -> start + (360-span)/2
                end > start -> start + span/2
                else -> 0.0
            }
        }
        return normalizeAngle(mid)
    }
    /**
     * destLng is passed into destLongitude's bearing parameter, and reference is subtracted from
     * the resulting angle.
     */
    fun headingOffset(reference: Double, destLat: Double, destLng: Double): Double =
        destLongitude(destLat, destLng) - reference

    /**
     * Horizontal run of a height at the given elevation angle: 10 at 45° gives 10. A non-positive
     * angle returns 0 instead of an infinite or negative length.
     */
    fun shadowLength(masterHeight: Double, shadowAngle: Double): Double = if (shadowAngle <= 0.0) 0.0 else masterHeight/ tan(Angles.toRadians(shadowAngle))
    /**
     * With sin 90° = 1 this equals twice (90° minus asin(R/(R+h))): 0 at height 0, growing as
     * height grows.
     */
    fun angleForHeight(height: Double): Double  = 2.0 * (180.0 - Angles.toDegrees(asin(sin(Angles.toRadians(90.0)) * RADIUS_EARTH / (RADIUS_EARTH + height))) - 90.0)
    /**
     * The square root is the tangent length from height h to the sphere, since (R+h)² − R² = 2Rh +
     * h². The cos(acos(x)) factor reduces to 1 − R/(R+h), so height 0 yields 0.
     */
    private fun horizonDistance(height: Double): Double =
        sqrt(12742000 * height + height * height) * (1 - cos(acos(RADIUS_EARTH / (height + RADIUS_EARTH)) * 2 / 2))
    /**
     * NaN or negative heights give NaN. Otherwise the law of sines yields the angle at the surface
     * point, its supplement minus (90 + shadowAngle) is the central angle, and times R that gives
     * arc length; height 0 with angle 0 gives 0.
     */
    fun groundDistanceAt(height: Double, shadowAngle: Double): Double =
        if(height.isNaN() || height < 0.0) Double.NaN
        else Angles.toRadians(180.0 - Angles.toDegrees(asin(sin(Angles.toRadians(90.0+shadowAngle)) * RADIUS_EARTH / (height + RADIUS_EARTH))) - (90.0+shadowAngle)) * RADIUS_EARTH
    /**
     * Treats its argument as degrees before multiplying by the earth radius, so 1.0 yields about
     * 111,195 m of arc.
     */
    fun radiansToMeters(heightRadians: Double): Double = Angles.toRadians(heightRadians)*RADIUS_EARTH
    /**
     * Flat shadow length minus horizonDistance for the same height; a blastAngle of 0 divides by
     * tan 0 and gives an infinite result.
     */
    fun overhangLength(masterHeight: Double, blastAngle: Double): Double = masterHeight/tan(Angles.toRadians(blastAngle)) - horizonDistance(masterHeight)
    /**
     * Since sqrt(1 + tan²x) is |sec x|, this is acos(|cos right| / |cos left|); left 0 and right
     * 60 give 60. When the ratio exceeds 1, acos returns NaN, and left above 90 returns 0.
     */
    fun angleBetweenDirections(leftAngleDegrees: Double, rightAngleDegrees: Double): Double =
        if (leftAngleDegrees <= 90.0) Angles.toDegrees(acos(sqrt(1+ tan(Angles.toRadians(leftAngleDegrees))* tan(Angles.toRadians(leftAngleDegrees)))/sqrt(1+ tan(Angles.toRadians(rightAngleDegrees))* tan(Angles.toRadians(rightAngleDegrees)))))
        else 0.0

    /**
     * scaled is cos(lat)·|sec(bearing)|; latitude 0 with bearing 60 gives scaled 2, so the result
     * is atan(√3) = 60. When scaled is below 1 in magnitude the square root is of a negative
     * number and the result is NaN.
     */
    private fun destLongitude(destLatitude: Double, destBearing: Double): Double {
        val bearingTan = tan(Angles.toRadians(destBearing))
        val scaled = cos(Angles.toRadians(destLatitude)) * sqrt(bearingTan * bearingTan + 1)
        return Angles.toDegrees(atan(sqrt(scaled * scaled - 1)))
    }

    /**
     * Inclusive wrap-aware test: from 300 to 30 accepts 350 and rejects 100.
     */
    private fun inRange(from: Double, test: Double, to: Double): Boolean =
        if (from <= to) from <= test && test <= to
        else test >= from || test <= to
    fun isWithinRange(value: Double, low: Double, high: Double): Boolean = low <= value && value <= high
    /**
     * Both bounds are exclusive, and the argument order does not matter. When the bounds are more
     * than 180 apart, the range is taken across 0: low 350 with high 10 accepts values below 10 or
     * above 350.
     */
    fun isBetween(test: Double, low: Double, high:Double): Boolean = if(Math.abs(low-high) > 180.0) if(low > high) test < high || test > low else test < low || test > high
                                                                     else if(low > high) test > high && test < low else test < high && test > low

    /**
     * A non-positive denominator returns d itself. For nearLimit 2.25, d 10 and c 1 the result is
     * 2.25·8/6.75 ≈ 2.667, which focusStack uses as its next focus distance.
     */
    fun farLimit(nearLimit: Double, d: Double, c: Double): Double {
        val denom = d - nearLimit - c
        return if (denom <= 0.0) d
               else nearLimit * (d-2*c) / denom
    }
    /**
     * A non-positive denominator (the distance at or beyond d) gives +∞, which ends focusStack.
     * For 2, 10, 1 the result is 2·9/8 = 2.25.
     */
    fun nearLimit(nearLimit: Double, d: Double, c: Double): Double {
        val denom = d - nearLimit
        return if (denom <= 0.0) Double.POSITIVE_INFINITY
               else nearLimit * (d-c) / denom
    }
    /**
     * For 2, 10, 1 the result is 9·2/10 = 1.8; the denominator has no guard against zero.
     */
    fun solveRadius(nearLimit: Double, d: Double, c: Double): Double = ((d-c) * nearLimit) / (d + nearLimit - 2*c)
    /** The hyperfocal distance f²/(N c) + f of the focal length result (mm) at the f-number focalLength. */
    fun hyperfocalCore(result: Double, focalLength: Double, coc: Double): Double = result*result/(coc*focalLength) + result
    /**
     * Treats range as a focal length and takes its width-side angle of view, divides that by
     * stepAngle, caps it at 180°, converts the angle back to a focal length, and rounds it with
     * Math.rint, where halves go to even.
     */
    fun countSteps(range: Double, stepAngle: Double): Double {
        var angle = fovForOrientation(range, true) / stepAngle
        angle = if (angle > 180.0) 180.0 else angle
        return Math.rint(focalFromAngle(angle, true))
    }

    /**
     * With hyperfocal 10 and focalLength 1 starting at 2, the first slice spans 1.8..2.25, and the
     * next distance 2.667 spans 2.25..3.27. Each slice's lower limit equals the previous slice's
     * upper limit, so the slices touch without gaps.
     */
    fun focusStack(
        focusDistance: Double,
        hyperfocal: Double,
        focalLength: Double,
        @Suppress("UNUSED_PARAMETER") unusedDistance: Double,
        @Suppress("UNUSED_PARAMETER") unusedCount: Int
    ): List<Measurement>? {
        if (focusDistance <= 0.0) {
            return null
        }
        val list = ArrayList<Measurement>()
        var step = 1
        var distance = focusDistance
        while (true) {
            val upper = nearLimit(distance, hyperfocal, focalLength)
            val lower = solveRadius(distance, hyperfocal, focalLength)
            val offset = distance - focusDistance
            // A slice with no positive depth discards the whole list and returns null.
            if (upper - lower <= 0.0) {
                return null
            }
            list.add(Measurement(distance, lower, upper, offset, step))
            // Caps the list at 10,000 slices in case the distances never reach the hyperfocal
            // distance.
            if (step > 9999) {
                return list
            }
            step++
            if (upper.isInfinite()) {
                return list
            }
            distance = farLimit(upper, hyperfocal, focalLength)
        }
    }

    private const val RADIUS_EARTH = 6371000.0
    fun overlapFactor(stops: Int): Float = when(stops) { 15, 11 -> 0.66666667f; else -> 0.75f }
    /**
     * The order follows the table walk in collectValues; nearestLevel's binary search needs that
     * order to be ascending.
     */
    fun levelsArray(): LongArray = collectValues().toTypedArray().toLongArray()
    fun isoStrings(): List<String> = ArrayList<String>().apply { for (i in collectValues()) add(StringUtils.formatLong(i).toString()) }

    /**
     * Scans steps 0..100 and returns the first step whose value reaches target, or the previous
     * step when that is closer. With stops 1 and target 2.5 the scan meets 2.0, then 2.8, and
     * returns step 3; with target 2.3 it returns step 2. If no value reaches target, it returns
     * 101.
     */
    fun indexAtOrAbove(stops: Int, target: Double): Int {
        var step = 0
        var lastValue = 0.0
        do {
            val value = tableValue(stops, step)
            if (value >= target) {
                if (lastValue != 0.0 && value - target > target - lastValue) {
                    return step - 1
                }
                return step
            }
            // Zero values are not kept as the previous value, so the nearer-neighbour test
            // compares only against real entries.
            if (value != 0.0) {
                lastValue = value
            }
            step++
        } while (step <= 100)
        return step
    }

    fun tableValue(stops: Int, step: Int): Double {
        // raw is 2^(step / (2·stops)). Values from 10 upward round to whole numbers and lower ones
        // to one decimal: with stops 1, step 5 gives 5.657 → 5.6 and step 7 gives 11.31 → 11.
        val raw = Math.pow(2.0, (0.5 * step) / stops)
        return if(raw >= 10.0) ((raw-0.15).roundToInt()).toDouble()
        else if(abs(raw-4.756) < 0.01) ((raw * 10).roundToInt()).toDouble() / 10
        else (((raw*10)-0.15).roundToInt()).toDouble() / 10
    }

    fun nearestLevel(input: Int): Int {
        val levels = collectValues().toTypedArray().toLongArray()
        val value = input.toLong()
        // Values outside the table's range come back unchanged rather than being clamped.
        if (value > levels.last()) {
            return input
        }
        if (value < levels[0]) {
            return input
        }
        // The insertion point is the first level at or above value, so only the level below it can
        // be nearer. With levels 100, 200, 400 an input of 260 gives 200, while an exact tie such
        // as 300 keeps the higher 400.
        var idx = levels.asList().binarySearch(value)
        if (idx < 0) {
            idx = -idx - 1
        }
        if (idx >= levels.size) {
            idx = levels.size - 1
        } else {
            val dist = abs(levels[idx] - value)
            if (idx - 1 >= 0 && abs(levels[idx - 1] - value) < dist) {
                idx -= 1
            } else if (idx+1 <= levels.size - 1 && abs(levels[idx + 1] - value) < dist) {
                idx += 1
            }
        }
        return levels[idx].toInt()
    }

    /**
     * Takes milliseconds and converts them to seconds to match the table. The array must be
     * ascending; ties keep the larger entry, and inputs past the end return the last index.
     */
    fun nearestIndex(shutterSpeed: Double): Int {
        val secondsArray = shutterSecondsArray()
        val input = shutterSpeed/1000.0
        var idx = secondsArray.asList().binarySearch(input)
        if (idx < 0) {
            idx = -idx - 1
        }
        if (idx >= secondsArray.size) {
            idx = secondsArray.size - 1
        } else {
            val distance = abs(secondsArray[idx] - input)
            if (idx - 1 >= 0 && abs(secondsArray[idx - 1] - input) < distance) {
                return idx - 1
            } else if (idx+1 <= secondsArray.size - 1 && abs(secondsArray[idx + 1] - input) < distance) {
                return idx + 1
            }
        }
        return idx
    }

    /**
     * Strips one trailing %, then clamps to min..max and truncates: "70%" gives 65, "12.9" gives
     * 15 and "33.7%" gives 33. Only a NumberFormatException from the parse is turned into 25;
     * other exceptions propagate.
     */
    fun parseOverlap(overlap: String, min: Int = 15, max: Int = 65): Int {
        var str = overlap
        if (str.endsWith("%")) {
            str = str.substring(0, str.length - 1)
        }
        return try {
            var doubleValue = StringUtils.parseDouble(str)
            if (doubleValue > max) doubleValue = max.toDouble()
            else if (doubleValue < min) doubleValue = min.toDouble()
            doubleValue.toInt()
        } catch (uae: NumberFormatException) {
            25
        }

    }

    /**
     * Scales the distance by the image-to-sensor width ratio, then divides by angle and by 1000.
     */
    fun resolutionAtDistance(distance: Double, angle: Double): Double =
        distance * ExposureCalculator.imageWidth / ExposureCalculator.sensorWidth / angle / 1000
    /**
     * Any step mode other than 2 or 3 falls back to the whole-stop labels.
     */
    fun labelTable(): Array<String> = when(ExposureCalculator.stopsPerStep) {
            2 -> ExposureCalculator.shutterLabelsHalf
            3 -> ExposureCalculator.shutterLabelsThirds
            1 -> ExposureCalculator.shutterLabels
            else -> ExposureCalculator.shutterLabels
    }

    /**
     * Uses the same switch on stopsPerStep as labelTable, so both read the same step mode.
     */
    fun shutterSecondsArray(): DoubleArray = when(ExposureCalculator.stopsPerStep) {
        2 -> ExposureCalculator.shutterSecondsHalf
        3 -> ExposureCalculator.shutterSecondsThirds
        1 -> ExposureCalculator.shutterSeconds
        else -> ExposureCalculator.shutterSeconds
    }

    /**
     * If the remaining field of view is at least minOverlap, its remainder modulo minOverlap is
     * added to stepAngle. With fov 50, stepAngle 12.5 and minOverlap 5 the rest is 37.5, and the
     * result is 12.5 + 2.5 = 15.
     */
    private fun wrapStep(stepAngle: Double, fov: Double, minOverlap: Double): Double {
        val rest = fov - stepAngle
        return if (!(rest < minOverlap)) stepAngle + rest % minOverlap else stepAngle
    }
    /**
     * Because of precedence this is log2(c²/v); c 4 and v 1 give 4.
     */
    fun log2Ratio(c: Double, v: Double): Double { return Math.log(c*c / v*1.0) / Math.log(2.0) }
    /**
     * Inverse of log2Ratio for v: 4 at exp 4 gives 16/16 = 1.
     */
    fun scaleByPow2(exp: Double, v: Double): Double { return (v*v) / Math.pow(2.0, exp) }
    /** The aperture (f-number) that gives exposure value exp at shutter time v (s): the inverse of scaleByPow2. */
    fun apertureForEv(exp: Double, v: Double): Double { return Math.sqrt(v * Math.pow(2.0, exp)) }
    /**
     * Same computation as apertureForEv.
     */
    fun sqrtScaledByPow2(exp: Double, v: Double): Double { return Math.sqrt(v * Math.pow(2.0, exp)) }
    /**
     * log2(x/10) + 2, so 40 gives 4.
     */
    fun log2Steps(stepsPerSecond: Double): Double { return log10(stepsPerSecond / 10) / log10(2.0) + 2 }
    /**
     * With sensorWidth 36 the factor is 1, so a focal length of 24 gives 25; the 500 variant below
     * gives about 20.8.
     */
    fun exposureLimit600(focalLength: Double): Double { return (600.0*(ExposureCalculator.sensorWidth/36))/focalLength }
    fun npf500Limit(focalLength: Double): Double { return (500.0*(ExposureCalculator.sensorWidth/36))/focalLength }
    /**
     * 240,000 gives exactly 1.0.
     */
    fun degreesPerMinute(time: Double): Double { return (15*time)/3.6E06 }
    /**
     * 50 gives -1, 100 gives 0 and 0 gives -∞.
     */
    fun log2Percent(percent: Int): Double { return Math.log((percent/100.0) * 1.0) / Math.log(2.0) }
    /**
     * A degree of 0 divides by zero; the result is halved when ExposureCalculator.isHalved() is
     * true.
     */
    fun sweepTime(distance: Double, degree: Double, time: Double): Double { 
        val slew = 30 * ExposureCalculator.factorFor(distance) * 500
        val amplitude = 35 * time
        return (amplitude + slew) / degree * (if(ExposureCalculator.isHalved()) 0.5 else 1.0)
    }
    fun estimateWidth(surface: Double, inclination: Double, street: Double): Double {
        // inclination is used as radians while street is converted from degrees. The result is 180
        // minus their absolute difference folded into 0..180, so equal directions give 180.
        val angle = Angles.toDegrees(acos(-cos(inclination - Angles.toRadians(street))))
        // Since acos yields 0..180, only the 90 lower bound can reject; at 180 the cos² term is 1,
        // so alpha reaches 75.
        val alpha = if(180.0 >= angle && angle >= 90.0) 37.5 * (1 + Math.pow(cos(Angles.toRadians(angle)), 2.0))
                    else 37.5
        val grow = alpha * exp(0.7 * surface)
        return  toPixels(grow)
    }

    /**
     * Walks tableValue from step 0 and stops at the first value above scale, producing at most 101
     * labels.
     */
    fun getLabels(scope: Int, scale: Double): Array<CharSequence> {
        val labels = ArrayList<CharSequence>()
        var cur: Double
        var i = 0
        do {
            cur = tableValue(scope, i++)
            if (cur > scale) break
            labels.add(StringUtils.formatAperture(cur))
        } while (i <= 100)
        return labels.toTypedArray()
    }

    /**
     * A value that is not found returns 0, the same as a match on the first label.
     */
    fun indexOfLevel(scope: Int, floor: Int, scale: Int, value: Int): Int {
        val labels = listValues(scope, floor, scale)
        for (i in labels.indices) {
            if (labels[i].equals("$value", ignoreCase = true)) {
                return i
            }
        }
        return 0
    }

    /**
     * Rebuilt on every access from the current stopsPerStep, with maxIso as the upper limit.
     */
    val labelList: List<String>
        get() {
            val scope = ExposureCalculator.stopsPerStep
            val scale = ExposureCalculator.maxIso.toDouble()
            val labels = getLabels(scope, scale)
            val list = ArrayList<String>()
            for (label in labels) {
                list.add(label.toString())
            }
            return list
        }

    fun levelIndexValue(scope: Int, floor: Int, scale: Int, index: Int): Int {
        val labels = listValues(scope, floor, scale)
        // An out-of-range index returns floor rather than throwing.
        return if (index < 0 || index >= labels.size) floor else StringUtils.parseInt(labels[index])
    }

    fun toPixels(pixels: Double): Double {
        return pixels * 3.4262590996323
    }

    /**
     * The shortest mode folds the difference to at most 180, so 350 and 10 give 20. Otherwise the
     * result is the upward distance from first to second: 10 to 350 gives 340.
     */
    fun angleDifference(first: Double, second: Double, shortest: Boolean): Double {
        var difference = Math.abs(first - second)
        if (shortest) {
            if (!(difference < 180.0)) {
                difference = 360 - difference
            }
        } else {
            val forward = second - first
            difference = if (forward < 0.0) forward + 360.0 else forward
        }
        return difference
    }

    /**
     * The square-root term is the frame height in pixels and times the ratio gives the width: 24
     * MP at 3:2 gives 4000 by 6000. That width is scaled by angle over the frame's angle of view,
     * so twice that angle gives 12,000.
     */
    fun panoramaPixelWidth(
        megapixels: Double,
        focalLength: Double,
        angle: Double,
        aspectRatio: Pair<Double, Double> = Pair(3.0, 2.0)
    ): Double {
        val ratio = aspectRatio.first / aspectRatio.second
        return sqrt(megapixels * 1000000 / ratio) * ratio * (angle / fovForOrientation(focalLength, true))
    }

    // Returns photo count, step angle, overlap angle and margin for covering totalAngle
    fun panoramaLayout(totalAngle: Double, fov: Double): DoubleArray {
        // A single frame covers the angle, so there is no overlap and no margin.
        if (totalAngle <= fov) {
            return doubleArrayOf(1.0, fov, 0.0, 0.0)
        }
        // ceil gives the fewest frames without overlap; because totalAngle exceeds fov, count
        // starts at 2 or more, so count − 1 below is never zero.
        var count = ceil(totalAngle / fov).toInt()
        var overlap = 0.0
        var step = 0.0
        // For total 120, fov 50 and 25%, the overlap is 15. Three frames cover 150 − 30 = 120,
        // which is not strictly greater, so count rises to 4 (covering 155) with step 35 and
        // margin 17.5.
        if (overlapMode == 0) {
            overlap = wrapStep(fov * (overlapPercent / 100.0), fov, minOverlap)
            while (!(count * fov - (count - 1) * overlap > totalAngle)) {
                count++
            }
            step = fov - overlap
        } else {
            // For total 120 and fov 50, count 3 gives floor(30)/2 = 15, a ratio of 0.3, which lies
            // within 15..65%, so the result is 3 frames, step 35 and margin 0.
            while (true) {
                // whole degrees of overlap, split with integer division
                overlap = (floor(count * fov - totalAngle).toInt() / (count - 1)).toDouble()
                if (overlap > 0.0) {
                    val ratio = overlap / fov
                    if (ratio >= minRatio / 100.0) {
                        val max = maxRatio
                        if (ratio > max / 100.0) {
                            overlap = max * fov / 100.0
                        }
                        step = ceil(fov - overlap).toInt().toDouble()
                        break
                    }
                }
                count++
            }
        }
        val countValue = count.toDouble()
        // The excess coverage is split evenly between both ends.
        val margin = (fov * countValue - (count - 1) * overlap - totalAngle) / 2.0
        return doubleArrayOf(countValue, step, overlap, margin)
    }

    // Returns photo count, step angle, overlap angle and margin for a given photo count, limited to 180 degrees
    fun panoramaLayoutForCount(fov: Double, count: Int): DoubleArray {
        if (count == 1) {
            return doubleArrayOf(1.0, fov, 0.0, 0.0)
        }
        // Overlap is derived the same way as in the default mode of panoramaLayout.
        val overlap = wrapStep(fov * (overlapPercent / 100.0), fov, minOverlap)
        var photos = count
        var totalAngle = photos * fov - (photos - 1) * overlap
        // For fov 50, overlap 15 and count 6 the span is 225, so photos drops to ceil(165/35) = 5
        // and the margin is measured against 180: (250 − 60 − 180)/2 = 5.
        if (totalAngle > 180.0) {
            photos = ceil((180 - overlap) / (fov - overlap)).toInt()
            totalAngle = 180.0
        }
        val step = fov - overlap
        val countValue = photos.toDouble()
        val margin = (fov * countValue - (photos - 1) * overlap - totalAngle) / 2.0
        return doubleArrayOf(countValue, step, overlap, margin)
    }

    // overlap mode: 0 uses the configured overlap percent
    private var overlapMode = 0
    var baseAngle = -2.0
    /**
     * A percentage of fov used as the starting overlap before wrapStep rounds it.
     */
    var overlapPercent = 25
    /**
     * minRatio and maxRatio are percentages read only by the non-zero overlapMode branch of
     * panoramaLayout.
     */
    var minRatio = 15
    var maxRatio = 65
    /**
     * Degrees; wrapStep rounds the overlap by multiples of this value, and a smaller remaining
     * field leaves the overlap as it is.
     */
    var minOverlap = 5.0

    fun diagonalFov(focalLength: Double): Double =
        fieldOfView(focalLength, ExposureCalculator.apertureLimitWidth, ExposureCalculator.apertureLimitHeight)
    /**
     * Takes the 36 mm-side full-frame angle, then the focal length giving that angle on
     * apertureLimitWidth, which reduces to focalLength·apertureLimitWidth/36.
     */
    fun equivalentFocalLength(focalLength: Double): Double = focalFromAngle(fullFrameFov(focalLength, true), true)

    /**
     * Uses the sensor diagonal; a focal length of half the diagonal gives 90.
     */
    fun fieldOfView(focalLength: Double, sensorWidth: Double, sensorHeight: Double): Double = 2.0f * Angles.toDegrees(atan2(sqrt(sensorWidth * sensorWidth + sensorHeight * sensorHeight), 2.0 * focalLength))
    /**
     * portrait true uses apertureLimitWidth and false uses apertureLimitHeight; the Float 2.0f is
     * widened, so the result is a Double.
     */
    fun fovForOrientation(focalLength: Double, portrait: Boolean): Double =
        2.0f *
                (if (portrait) Angles.toDegrees(atan2(ExposureCalculator.apertureLimitWidth, 2.0 * focalLength))
                else Angles.toDegrees(atan2(ExposureCalculator.apertureLimitHeight, 2.0 * focalLength)))
    /**
     * Fixed 36 by 24 sides: 18 mm in portrait gives 2·atan(1) = 90.
     */
    fun fullFrameFov(focalLength: Double, portrait: Boolean): Double =
        2.0f *
                (if (portrait) Angles.toDegrees(atan2(36.0, 2.0 * focalLength))
                else Angles.toDegrees(atan2(24.0, 2.0 * focalLength)))

    /**
     * Keeps table entries within floor..scale inclusive. Scope 3 follows each main entry with two
     * fine entries at 2i and 2i+1, scope 2 adds one small entry per main entry, and any other
     * scope returns an empty array.
     */
    private fun listValues(scope: Int, floor: Int, scale: Int): Array<String> {
        val labels = ArrayList<String>()
        when (scope) {
            1 -> {

                for (cur in ExposureCalculator.rangeTable) {
                    if (floor <= cur && cur <= scale) {
                        labels.add("$cur")
                    }
                }
            }
            3 -> {
                var i = 0
                var cur: Long

                while (i < ExposureCalculator.rangeTable.size) {
                    cur = ExposureCalculator.rangeTable[i]
                    if (cur <= scale && cur >= floor) {
                        labels.add("$cur")
                    }
                    if (i*2 < ExposureCalculator.rangeTableFine.size) {
                        cur = ExposureCalculator.rangeTableFine[i*2]
                        if (cur <= scale && cur >= floor) {
                            labels.add("$cur")
                        }
                        cur = ExposureCalculator.rangeTableFine[(i*2)+1]
                        if (cur <= scale && cur >= floor) {
                            labels.add("$cur")
                        }
                    }
                    i++
                }
            }
            2 -> {
                var i = 0
                var cur: Long

                while (i < ExposureCalculator.rangeTable.size) {
                    cur = ExposureCalculator.rangeTable[i]
                    if (cur <= scale && cur >= floor) {
                        labels.add("$cur")
                    }
                    if (i < ExposureCalculator.rangeTableSmall.size) {
                        cur = ExposureCalculator.rangeTableSmall[i]
                        if (cur <= scale && cur >= floor) {
                            labels.add("$cur")
                        }
                    }
                    i++
                }
            }
        }

        return labels.toTypedArray()
    }

    /**
     * Same table walk as listValues but yields Longs bounded by minIso and maxPixelCount, and it
     * is rebuilt on every call from levelsArray, isoStrings and nearestLevel.
     */
    private fun collectValues(): List<Long> {
        val scope = ExposureCalculator.stopsPerStep
        val floor = ExposureCalculator.minIso
        val scale = ExposureCalculator.maxPixelCount
        val labels = ArrayList<Long>()
        when (scope) {
            1 -> {

                for (cur in ExposureCalculator.rangeTable) {
                    if (cur <= scale && cur >= floor) {
                        labels.add(cur)
                    }
                }
            }
            3 -> {
                var i = 0
                var cur: Long

                while (i < ExposureCalculator.rangeTable.size) {
                    cur = ExposureCalculator.rangeTable[i]
                    if (cur <= scale && cur >= floor) {
                        labels.add(cur)
                    }
                    if (i*2 < ExposureCalculator.rangeTableFine.size) {
                        cur = ExposureCalculator.rangeTableFine[i*2]
                        if (cur <= scale && cur >= floor) {
                            labels.add(cur)
                        }
                        cur = ExposureCalculator.rangeTableFine[(i*2)+1]
                        if (cur <= scale && cur >= floor) {
                            labels.add(cur)
                        }
                    }
                    i++
                }
            }
            2 -> {
                var i = 0
                var cur: Long

                while (i < ExposureCalculator.rangeTable.size) {
                    cur = ExposureCalculator.rangeTable[i]
                    if (cur <= scale && cur >= floor) {
                        labels.add(cur)
                    }
                    if (i < ExposureCalculator.rangeTableSmall.size) {
                        cur = ExposureCalculator.rangeTableSmall[i]
                        if (cur <= scale && cur >= floor) {
                            labels.add(cur)
                        }
                    }
                    i++
                }
            }
        }
        return labels
    }

    /**
     * Inverse of fovForOrientation: an angle of 90 gives half the chosen side.
     */
    fun focalFromAngle(angle: Double, realFov: Boolean): Double = when {
        realFov -> ExposureCalculator.apertureLimitWidth/(2 * tan(Angles.toRadians(angle) / 2))
        else -> ExposureCalculator.apertureLimitHeight/(2 * tan(Angles.toRadians(angle) / 2))
    }

    /**
     * Inverse of fieldOfView's diagonal angle for the apertureLimit sensor.
     */
    fun getDistanceForAngle(angle: Double): Double {
        val diagonal = sqrt(ExposureCalculator.apertureLimitWidth*ExposureCalculator.apertureLimitWidth + ExposureCalculator.apertureLimitHeight*ExposureCalculator.apertureLimitHeight)
        return diagonal/(2* tan(Angles.toRadians(angle)/2))
    }

    // ---- the names the screens call for the calculations above ----

    fun angularDistance(first: Double, second: Double, shortest: Boolean): Double = angleDifference(first, second, shortest)

    /**
     * Identical to angularDistance; both forward to angleDifference.
     */
    fun angularSpan(first: Double, second: Double, shortest: Boolean): Double = angleDifference(first, second, shortest)

    fun getAngleRange(from: Double, to: Double): Double = forwardAngle(from, to)

    /**
     * Number parameters let Int or Float callers reuse the Double check.
     */
    fun isInArc(a: Number, start: Number, end: Number): Boolean = isAngleInArc(a.toDouble(), start.toDouble(), end.toDouble())

    fun isWithin(value: Number, low: Number, high: Number): Boolean = isWithinRange(value.toDouble(), low.toDouble(), high.toDouble())

    fun isRangeOverlapped(a: Double, b: Double, c: Double, d: Double): Boolean = anyInArc(a, b, c, d)

    fun focalLengthForFov(angle: Double, realFov: Boolean): Double = focalFromAngle(angle, realFov)

    /** The focal length whose diagonal angle of view is angle. */
    fun focalLengthForDiagonal(angle: Double): Double = getDistanceForAngle(angle)

    val shutterTimes: DoubleArray
        get() = shutterSecondsArray()

    /**
     * Expects milliseconds, because nearestIndex divides by 1000.
     */
    fun shutterIndex(shutterMillis: Double): Int = nearestIndex(shutterMillis)

    /**
     * Rebuilt through collectValues on every access.
     */
    val levelStrings: List<String>
        get() = isoStrings()
}
