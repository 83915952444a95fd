/*
 * Maps a magnitude value to a packed color from a fixed table of 49 stops, spaced 0.05 apart from
 * -0.4 to 2.0. The init block fills a TreeMap and then copies its ascending keys into a primitive
 * array, so colorFor can binary-search that array and read the color back from the map by the key
 * it lands on. Values between stops take the next higher stop, and values outside the table are
 * clamped to its ends.
 */
package app.ephemeris

import android.graphics.Color
import java.util.Arrays
import java.util.TreeMap

object ColorRamp {

    /**
     * TreeMap keeps its keys in ascending order, which makes the copy into sortedKeys sorted, as
     * Arrays.binarySearch requires.
     */
    private val colorMap: MutableMap<Double, Int> = TreeMap()

    private val sortedKeys: DoubleArray

    init {
        colorMap[-0.4] = Color.parseColor("#9bb2ff")
        colorMap[-0.35] = Color.parseColor("#9eb5ff")
        colorMap[-0.3] = Color.parseColor("#a3b9ff")
        colorMap[-0.25] = Color.parseColor("#aabfff")
        colorMap[-0.2] = Color.parseColor("#b2c5ff")
        colorMap[-0.15] = Color.parseColor("#bbccff")
        colorMap[-0.1] = Color.parseColor("#c4d2ff")
        colorMap[-0.05] = Color.parseColor("#ccd8ff")
        colorMap[0.0] = Color.parseColor("#d3ddff")
        colorMap[0.05] = Color.parseColor("#dae2ff")
        colorMap[0.1] = Color.parseColor("#dfe5ff")
        colorMap[0.15] = Color.parseColor("#e4e9ff")
        colorMap[0.2] = Color.parseColor("#e9ecff")
        colorMap[0.25] = Color.parseColor("#eeefff")
        colorMap[0.3] = Color.parseColor("#f3f2ff")
        colorMap[0.35] = Color.parseColor("#f8f6ff")
        colorMap[0.4] = Color.parseColor("#fef9ff")
        colorMap[0.45] = Color.parseColor("#fff9fb")
        colorMap[0.5] = Color.parseColor("#fff7f5")
        colorMap[0.55] = Color.parseColor("#fff5ef")
        colorMap[0.6] = Color.parseColor("#fff3ea")
        colorMap[0.65] = Color.parseColor("#fff1e5")
        colorMap[0.7] = Color.parseColor("#ffefe0")
        colorMap[0.75] = Color.parseColor("#ffeddb")
        colorMap[0.8] = Color.parseColor("#ffebd6")
        colorMap[0.85] = Color.parseColor("#ffe9d2")
        colorMap[0.9] = Color.parseColor("#ffe8ce")
        colorMap[0.95] = Color.parseColor("#ffe6ca")
        colorMap[1.0] = Color.parseColor("#ffe5c6")
        colorMap[1.05] = Color.parseColor("#ffe3c3")
        colorMap[1.1] = Color.parseColor("#ffe2bf")
        colorMap[1.15] = Color.parseColor("#ffe0bb")
        colorMap[1.2] = Color.parseColor("#ffdfb8")
        colorMap[1.25] = Color.parseColor("#ffddb4")
        colorMap[1.3] = Color.parseColor("#ffdbb0")
        colorMap[1.35] = Color.parseColor("#ffdaad")
        colorMap[1.4] = Color.parseColor("#ffd8a9")
        colorMap[1.45] = Color.parseColor("#ffd6a5")
        colorMap[1.5] = Color.parseColor("#ffd5a1")
        colorMap[1.55] = Color.parseColor("#ffd29c")
        colorMap[1.6] = Color.parseColor("#ffd096")
        colorMap[1.65] = Color.parseColor("#ffcc8f")
        colorMap[1.7] = Color.parseColor("#ffc885")
        colorMap[1.75] = Color.parseColor("#ffc178")
        colorMap[1.8] = Color.parseColor("#ffb765")
        colorMap[1.85] = Color.parseColor("#ffa94b")
        colorMap[1.9] = Color.parseColor("#ff9523")
        colorMap[1.95] = Color.parseColor("#ff7b00")
        colorMap[2.0] = Color.parseColor("#ff5200")

        // Filled only after every stop has been inserted, so a key added to colorMap later would
        // be missing here and never reached by colorFor.
        sortedKeys = DoubleArray(colorMap.size)
        var index = 0
        for (key in colorMap.keys) {
            sortedKeys[index++] = key
        }
    }

    @JvmStatic
    fun colorFor(magnitude: Double): Int {
        // Clamping first also means that a missed search below always has a higher key to land on,
        // so nextIndex stays inside the array.
        if (magnitude > 2.0) return colorMap[2.0]!!
        if (magnitude < -0.4) return colorMap[-0.4]!!

        // A hit needs exact double equality with a key literal, so a computed value such as 0.1 +
        // 0.05 (0.15000000000000002) misses and takes the 0.2 color.
        val index = Arrays.binarySearch(sortedKeys, magnitude)
        if (index >= 0) {
            return colorMap[sortedKeys[index]]!!
        }

        // On a miss, binarySearch returns -(insertionPoint) - 1, so this recovers the first key
        // above magnitude: for 0.12 it is the index of 0.15, so the 0.15 color is returned, not
        // that of the nearer 0.1.
        val nextIndex = -index - 1

        return colorMap[sortedKeys[nextIndex]]!!
    }
}
