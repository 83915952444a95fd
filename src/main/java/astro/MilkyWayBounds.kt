/*
 * Builds one section of the Milky Way band. The section centre and each RA/Dec pair in bounds pass
 * through Catalog.convert and are kept as named CelestialBody points in segments. A square grid of
 * points is laid out from an anchor taken from bounds, converted the same way and kept in
 * gridCells. Both lists are filled once in init.
 */
package astro

class MilkyWayBounds(
    private val sectionIndex: Int,
    val sectionCount: Int,
    rightAscension: Double,
    declination: Double,
    private val bounds: DoubleArray
) : CelestialBody() {
    val segments: MutableList<CelestialBody?>
    private val gridPoints: DoubleArray
    val gridCells: MutableList<CelestialBody?>

    init {
        this.segments = ArrayList<CelestialBody?>()
        this.gridCells = ArrayList<CelestialBody?>()

        val toBrightness: DoubleArray = Catalog.convert(rightAscension, declination)
        brightness = toBrightness[0]
        altitude = toBrightness[1]

        var i = 0
        while (i < bounds.size) {
            val altAz: DoubleArray = Catalog.convert(bounds[i], bounds[i + 1])
            this.segments.add(CelestialBody("mw" + this.sectionIndex + "-" + i, altAz[0], altAz[1]))
            i += 2
        }
        // The grid anchor is bounds[6] and bounds[7], truncated to whole degrees, so bounds needs
        // at least eight values.
        val raMax = bounds[6].toInt()
        val decMax = bounds[7].toInt()
        // With 4 divisions the spacing is 36 / 4 = 9 degrees, giving 5 × 5 = 25 points stepping
        // down from the anchor.
        val gridSpacingDeg = 36 / gridDivisions

        // Flat array of RA/Dec pairs for every grid point
        gridPoints = DoubleArray((gridDivisions + 1) * (gridDivisions + 1) * 2)
        var row = 0
        while (row <= gridDivisions) {
            var col = 0
            while (col <= gridDivisions) {
                val index = (row * (gridDivisions + 1) + col) * 2
                gridPoints[index] = (raMax - col * gridSpacingDeg).toDouble()     // RA value in degrees
                gridPoints[index + 1] = (decMax - row * gridSpacingDeg).toDouble() // Dec value in degrees
                col++
            }
            row++
        }
        var j = 0
        while (j < gridPoints.size) {
            val altAz: DoubleArray = Catalog.convert(gridPoints[j], gridPoints[j + 1])
            this.gridCells.add(CelestialBody("mw-c" + this.sectionIndex + "-" + j, altAz[0], altAz[1]))
            j += 2
        }
    }

    companion object {
        var gridDivisions: Int = 4
            private set
    }
}
