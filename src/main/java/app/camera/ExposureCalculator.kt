/*
 * Holds camera and exposure data in one mutable singleton. It has index-aligned shutter-time
 * tables with display labels at three step sizes, ISO tables, and sensor parameters that callers
 * assign before reading the derived values. Every derived property (image width, full-frame test,
 * hyperfocal figures, circle of confusion, aperture-limited sensor size) is a getter that
 * recomputes from the current fields on each read, so a changed field shows up at once. A fixed
 * table of sensor formats answers lookups of width, height and circle of confusion by exact label.
 */
package app.camera

import kotlin.math.sqrt

/**
 * Shared by every caller, so an assignment to any var from one place changes the results every
 * other caller reads.
 */
object ExposureCalculator {

    // 1/3 stop steps
    val shutterSeconds = doubleArrayOf(
        1.0 / 16000, 1.0 / 12800, 1.0 / 10000, 1.0 / 8000, 1.0 / 6400,
        1.0 / 5000, 1.0 / 4000, 1.0 / 3200, 1.0 / 2500, 1.0 / 2000,
        1.0 / 1600, 1.0 / 1250, 1.0 / 1000, 1.0 / 800, 1.0 / 640,
        1.0 / 500, 1.0 / 400, 1.0 / 320, 1.0 / 250, 1.0 / 200,
        1.0 / 160, 1.0 / 125, 1.0 / 100, 1.0 / 80, 1.0 / 60,
        1.0 / 50, 1.0 / 40, 1.0 / 30, 1.0 / 25, 1.0 / 20,
        1.0 / 15, 1.0 / 13, 1.0 / 10, 1.0 / 8, 1.0 / 6,
        1.0 / 5, 1.0 / 4, 0.3, 0.4, 0.5, 0.6, 0.8, 1.0, 1.3,
        1.6, 2.0, 2.5, 3.2, 4.0, 5.0, 6.0, 8.0, 10.0,
        13.0, 15.0, 20.0, 25.0, 30.0, 40.0, 50.0,
        60.0, 80.0, 100.0, 120.0, 160.0, 200.0, 240.0, 320.0, 400.0, 480.0
    )

    /**
     * Index-aligned with shutterSeconds, 70 entries each, ascending from 1/16000 s. Beyond 50 s
     * the label switches to minutes and seconds, so index 61 (80.0 s) reads 1' 20".
     */
    val shutterLabels = arrayOf(
        "1/16000\"", "1/12800\"", "1/10000\"", "1/8000\"", "1/6400\"",
        "1/5000\"", "1/4000\"", "1/3200\"", "1/2500\"", "1/2000\"",
        "1/1600\"", "1/1250\"", "1/1000\"", "1/800\"", "1/640\"",
        "1/500\"", "1/400\"", "1/320\"", "1/250\"", "1/200\"",
        "1/160\"", "1/125\"", "1/100\"", "1/80\"", "1/60\"",
        "1/50\"", "1/40\"", "1/30\"", "1/25\"", "1/20\"",
        "1/15\"", "1/13\"", "1/10\"", "1/8\"", "1/6\"",
        "1/5\"", "1/4\"", "0.3\"", "0.4\"", "0.5\"", "0.6\"", "0.8\"", "1\"", "1.3\"",
        "1.6\"", "2\"", "2.5\"", "3.2\"", "4\"", "5\"", "6\"", "8\"", "10\"",
        "13\"", "15\"", "20\"", "25\"", "30\"", "40\"", "50\"",
        "1'", "1' 20\"", "1' 40\"", "2'", "2' 40\"", "3' 20\"",
        "4'", "5' 20\"", "6' 40\"", "8'"
    )

    // 1/2 stop steps
    val shutterSecondsThirds = doubleArrayOf(
        1.0 / 16000, 1.0 / 12000, 1.0 / 8000, 1.0 / 6000, 1.0 / 4000,
        1.0 / 3000, 1.0 / 2000, 1.0 / 1500, 1.0 / 1000, 1.0 / 750,
        1.0 / 500, 1.0 / 350, 1.0 / 250, 1.0 / 180, 1.0 / 125,
        1.0 / 90, 1.0 / 60, 1.0 / 45, 1.0 / 30, 1.0 / 23,
        1.0 / 15, 1.0 / 11, 1.0 / 8, 1.0 / 6, 1.0 / 4, 1.0 / 3,
        0.5, 0.7, 1.0, 1.5, 2.0, 3.0, 4.0, 6.0, 11.0,
        15.0, 23.0, 30.0, 45.0, 60.0, 90.0, 120.0, 180.0, 240.0, 360.0, 480.0
    )

    /**
     * Index-aligned with shutterSecondsThirds, 46 entries each. Reading label i for time i relies
     * on the two arrays keeping the same length and order.
     */
    val shutterLabelsThirds = arrayOf(
        "1/16000\"", "1/12000\"", "1/8000\"", "1/6000\"", "1/4000\"",
        "1/3000\"", "1/2000\"", "1/1500\"", "1/1000\"", "1/750\"",
        "1/500\"", "1/350\"", "1/250\"", "1/180\"", "1/125\"",
        "1/90\"", "1/60\"", "1/45\"", "1/30\"", "1/23\"",
        "1/15\"", "1/11\"", "1/8\"", "1/6\"", "1/4\"", "1/3\"",
        "0\"5", "0\"7", "1\"", "1\"5", "2\"", "3\"", "4\"", "6\"", "11\"",
        "15\"", "23\"", "30\"", "45\"", "1'", "1 '30\"",
        "2'", "3'", "4'", "6'", "8'"
    )

    // Full stop steps
    val shutterSecondsHalf = doubleArrayOf(
        1.0 / 16000, 1.0 / 8000, 1.0 / 4000, 1.0 / 2000,
        1.0 / 1000, 1.0 / 500, 1.0 / 250, 1.0 / 125, 1.0 / 60, 1.0 / 30,
        1.0 / 15, 1.0 / 8, 1.0 / 4, 1.0 / 2,
        1.0, 2.0, 4.0, 8.0, 15.0, 30.0, 60.0, 120.0, 240.0, 480.0
    )

    /**
     * Index-aligned with shutterSecondsHalf, 24 entries, each step about doubling the time; for
     * example, index 14 is 1.0 s and "1\"".
     */
    val shutterLabelsHalf = arrayOf(
        "1/16000\"", "1/8000\"", "1/4000\"", "1/2000\"", "1/1000\"", "1/500\"", "1/250\"", "1/125\"",
        "1/60\"", "1/30\"", "1/15\"", "1/8\"", "1/4\"", "0.5\"",
        "1\"", "2\"", "4\"", "8\"", "15\"", "30\"", "1'", "2'", "4'", "8'"
    )

    // ISO rating
    val rangeTable = longArrayOf(
        6, 12, 25, 50, 100, 200, 400, 800, 1600, 3200, 6400, 12800,
        25600, 51200, 102400, 204800, 409600, 819200, 1638400, 3280000
    )

    /**
     * Has 19 entries against 20 in rangeTable, so an index valid here is valid there but not the
     * reverse.
     */
    val rangeTableSmall = longArrayOf(
        9, 18, 35, 70, 140, 280, 560, 1100, 2200, 4400, 8800, 17600,
        35200, 70400, 148000, 296000, 592000, 1184000, 2368000
    )

    /**
     * Ascending, 38 entries; its indices do not line up with rangeTable or rangeTableSmall.
     */
    val rangeTableFine = longArrayOf(
        8, 10, 16, 20, 32, 40, 64, 80, 125, 160, 250, 320, 500, 640,
        1000, 1250, 2000, 2500, 4000, 5000, 8000, 10000, 16000, 20000,
        32000, 40000, 64000, 80000, 128000, 160000, 256000, 320000,
        512000, 640000, 1024000, 1280000, 2048000, 2560000
    )

    /*  Injection from outside ---------------------------------*/
    var sensorWidth: Double = 36.0
    /**
     * With the defaults of 36 x 24 mm, isFullFrame is true until a caller changes either
     * dimension.
     */
    var sensorHeight: Double = 24.0
    /**
     * Zero means no aperture ratio is set, and apertureLimitHeight and apertureLimitWidth then
     * return the sensor size unchanged.
     */
    var aperture: Double = 0.0
    /**
     * Becomes circleOfConfusion only when isUseCalculatedCoc is false.
     */
    var fixedCoc = 0.030
    var stopsPerStep: Int = 3
    var maxIso: Int = 32
    var minIso: Int = 25
    /**
     * Feeds imageWidth; zero gives an image width of 0 and makes factorFor divide by zero.
     */
    var maxPixelCount: Int = 3280000
    /**
     * Read by circleOfConfusion and hyperfocalMeters, while hyperfocalDistance and the compute
     * functions take the focal length as an argument instead.
     */
    var focalLength: Double = 45.0
    var isUseCalculatedCoc: Boolean = true

    /**
     * Uses exact double comparison, so both orientations of 36 x 24 count but 35.9 x 24 does not.
     */
    val isFullFrame: Boolean
        get() = sensorHeight == 36.0 && sensorWidth == 24.0 || sensorHeight == 24.0 && sensorWidth == 36.0

    /** Image width in pixels: maxPixelCount spread over the sensor's aspect ratio. */
    val imageWidth: Double
        get() = sqrt(maxPixelCount * sensorWidth / sensorHeight)

    /**
     * Twice the pixel pitch in millimetres; PanoramaCalculator.sweepTime multiplies it by 500 for
     * the 30 p term of the NPF rule (p in micrometres).
     */
    fun factorFor(focalLength: Double): Double = 2 * sensorWidth / imageWidth

    /** When set, sweepTime gives half the NPF time (pinpoint stars at full magnification). */
    var halvedNpf = false

    fun isHalved(): Boolean = halvedNpf

    /**
     * With the defaults (45 mm, 36 x 24 mm), the computed branch gives hyperfocalDistance(45) ≈
     * 0.00876, against 0.030 from fixedCoc.
     */
    val circleOfConfusion get() = if (isUseCalculatedCoc) hyperfocalDistance(focalLength) else fixedCoc

    /**
     * Every row has eight text entries: the format label at column 0, width at 2, height at 3 and
     * circle of confusion at 7. Many rows leave columns 1 and 4 to 6 empty.
     */
    private val cameraTable: Array<Array<String>> = arrayOf(
        arrayOf("Nikon CX and Sony RX100", "15.86", "13.20", "8.80", "116", "-2.90", "2.72", "0.011"),
        arrayOf("Four Thirds, Micro Four Thirds (\"4/3\", \"m4/3\")", "21.60", "17.30", "13", "225", "-1.94", "2.00", "0.015"),
        arrayOf("Canon EF-S, APS-C", "26.70", "22.20", "14.80", "329", "-1.39", "1.62", "0.018"),
        arrayOf("APS-C (Nikon DX, Pentax K, Samsung NX, Sony α DT)", "28.2 - 28.4", "23.6", "15.60", "368 - 370", "-1.23", "1.52 - 1.54", "0.019"),
        arrayOf("Canon APS-H", "33.50", "27.90", "18.60", "519", "-0.73", "1.29", "0.023"),
        arrayOf("35mm full-frame, (Nikon FX, Sony α, Canon EF)", "43.2 - 43.3", "36", "24", "860 - 864", "0", "1.0", "0.030"),
        arrayOf("Medium Format 44x33", "", "44", "33", "", "", "", "0.041"),
        arrayOf("Medium Format 54x40", "", "54", "40", "", "", "", "0.045"),
        arrayOf("Medium Format 645 (6x4.5)", "", "56", "42", "", "", "", "0.047"),
        arrayOf("Medium Format 6x6", "", "56", "56", "", "", "", "0.053"),
        arrayOf("Medium Format 6x7", "", "69", "56", "", "", "", "0.059"),
        arrayOf("Medium Format 6x9", "", "84", "56", "", "", "", "0.067"),
        arrayOf("Medium Format 6x12", "", "112", "56", "", "", "", "0.083"),
        arrayOf("Medium Format 6x17", "", "168", "56", "", "", "", "0.12"),
        arrayOf("Large Format 4x5", "", "127", "102", "", "", "", "0.11"),
        arrayOf("Large Format 5x7", "", "178", "127", "", "", "", "0.15"),
        arrayOf("Large Format 8x10", "", "254", "203", "", "", "", "0.22"),
    )

    /**
     * Uses the current sensorWidth and sensorHeight; the arithmetic is in
     * computeHyperfocalDistance.
     */
    fun hyperfocalDistance(focal: Double): Double = computeHyperfocalDistance(focal, sensorWidth, sensorHeight)
    /**
     * Matches the label exactly and case-sensitively. The first matching row wins, and an unknown
     * label yields null.
     */
    fun getCocForCamera(camera: String): String? {
        for (row in cameraTable) {
            if (row[0] == camera && row.size >= 8) return row[7]
        }
        return null
    }
    /**
     * Returns column 3 as stored text for the caller to parse, or null when no row has that exact
     * label.
     */
    fun getSensorHeightFor(camera: String) : String? {
        for (row in cameraTable) {
            if (row[0] == camera) return row[3]
        }
        return null
    }
    /**
     * Columns 2 and 3 hold a plain number in every row, whereas other columns can hold ranges such
     * as "28.2 - 28.4".
     */
    fun getSensorWidthFor(camera: String) : String? {
        for (row in cameraTable) {
            if (row[0] == camera) return row[2]
        }
        return null
    }

    /**
     * [computeHyperfocalMeters] for the current parameters:
     * - [sensorWidth]   : Sensor width in mm
     * - [sensorHeight]  : Sensor height in mm
     * - [focalLength]   : Focal length in mm
     */
    val hyperfocalMeters: Double
        get() = computeHyperfocalMeters(focalLength, sensorWidth, sensorHeight)

    /**
     * Multiplies the computeHyperfocalDistance result by 1000 and divides by 1.341626. For 45 mm
     * on 36 x 24 mm: 0.0087636 × 1000 / 1.341626 ≈ 6.53.
     */
    fun computeHyperfocalMeters(focal: Double, width: Double, height: Double): Double = computeHyperfocalDistance(focal, width, height) * 1000 / 1.341626

    /**
     * Computes 2·width / sqrt(focal·10^6·width/height). For 45, 36, 24: 45·10^6·1.5 = 67,500,000,
     * whose root is ≈ 8215.8; 36 / 8215.8 ≈ 0.004382, doubled to ≈ 0.008764.
     */
    fun computeHyperfocalDistance(focal: Double, width: Double, height: Double): Double =
        (width / sqrt((focal * 1_000_000 * width) / height)) * 2

    /**
     * Sensor height limited by the [aperture] ratio when it is set and wider than the sensor:
     * - [sensorWidth]   : sensor width in mm
     * - [sensorHeight]  : sensor height in mm
     */
    val apertureLimitHeight: Double
        get() {
            // 1.5 for the default 36 x 24 mm.
            val whRatio: Double = sensorWidth / sensorHeight
            // An unset aperture of zero, or a ratio equal to or below the sensor's, leaves the
            // height as is.
            if (aperture == 0.0 || !(aperture > whRatio)) return sensorHeight
            // Keeps the width and makes height = width / aperture. For 36 x 24 with aperture 2.0:
            // 24 × 1.5 / 2.0 = 18 mm, which is 36 / 2.
            return (sensorHeight * whRatio) / aperture
        }

    /**
     * Sensor width limited by the [aperture] ratio when it is set and narrower than the sensor:
     * - [sensorWidth]   : sensor width in mm
     * - [sensorHeight]  : sensor height in mm
     */
    val apertureLimitWidth: Double
        get() {
            // Same ratio as in apertureLimitHeight, recomputed on each read.
            val whRatio: Double = sensorWidth / sensorHeight
            // An aperture of zero, or one at or above the sensor ratio, leaves the width as is.
            if (aperture == 0.0 || !(aperture < whRatio)) return sensorWidth
            // Keeps the height and makes width = height × aperture. For 36 x 24 with aperture 1.0:
            // 36 × 1.0 / 1.5 = 24 mm.
            return (sensorWidth * aperture) / whRatio
        }
}
