/*
 * Reads bundled eclipse tables for a given year, one raw text file per table. Solar and lunar
 * files each have their own name-to-resource-id map. Both loaders build the file name from the
 * year, look up its id, open it through a ResourceLoader and turn each text line into a category
 * object using the calculator and the month names from DateUtils. The two loaders differ only in
 * the name prefix, the map and the calculator they use.
 */
package app.resources4

import app.camera.DateUtils
import app.util.ResourceLoader
import com.dorvodor.photographertoolschina.R.raw as StarFiles
import com.solriza.ephemeris.shared.eclipse.LunarEclipseCalculator
import com.solriza.ephemeris.shared.eclipse.SolarEclipseCalculator
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object EclipseReader {

    /**
     * Keys are "se" plus a four-digit number stepping by 100, from 0001 to 2901. That gives 30
     * entries, and the setter is private.
     */
    var solarFiles: Map<String, Int> = HashMap<String, Int>().apply {
        this.put("se0001.txt", StarFiles.se0001)
        this.put("se0101.txt", StarFiles.se0101)
        this.put("se0201.txt", StarFiles.se0201)
        this.put("se0301.txt", StarFiles.se0301)
        this.put("se0401.txt", StarFiles.se0401)
        this.put("se0501.txt", StarFiles.se0501)
        this.put("se0601.txt", StarFiles.se0601)
        this.put("se0701.txt", StarFiles.se0701)
        this.put("se0801.txt", StarFiles.se0801)
        this.put("se0901.txt", StarFiles.se0901)
        this.put("se1001.txt", StarFiles.se1001)
        this.put("se1101.txt", StarFiles.se1101)
        this.put("se1201.txt", StarFiles.se1201)
        this.put("se1301.txt", StarFiles.se1301)
        this.put("se1401.txt", StarFiles.se1401)
        this.put("se1501.txt", StarFiles.se1501)
        this.put("se1601.txt", StarFiles.se1601)
        this.put("se1701.txt", StarFiles.se1701)
        this.put("se1801.txt", StarFiles.se1801)
        this.put("se1901.txt", StarFiles.se1901)
        this.put("se2001.txt", StarFiles.se2001)
        this.put("se2101.txt", StarFiles.se2101)
        this.put("se2201.txt", StarFiles.se2201)
        this.put("se2301.txt", StarFiles.se2301)
        this.put("se2401.txt", StarFiles.se2401)
        this.put("se2501.txt", StarFiles.se2501)
        this.put("se2601.txt", StarFiles.se2601)
        this.put("se2701.txt", StarFiles.se2701)
        this.put("se2801.txt", StarFiles.se2801)
        this.put("se2901.txt", StarFiles.se2901)
    }
        private set

    /**
     * A file name that is not in the map yields 0.
     */
    private fun solarIndexOf(source: String): Int {
        val index = solarFiles[source] ?: 0
        return index
    }

    /**
     * The lunar map mirrors the solar one with the "le" prefix: 30 entries from 0001 to 2901.
     */
    var lunarFiles: Map<String, Int> = HashMap<String, Int>().apply {
        this.put("le0001.txt", StarFiles.le0001)
        this.put("le0101.txt", StarFiles.le0101)
        this.put("le0201.txt", StarFiles.le0201)
        this.put("le0301.txt", StarFiles.le0301)
        this.put("le0401.txt", StarFiles.le0401)
        this.put("le0501.txt", StarFiles.le0501)
        this.put("le0601.txt", StarFiles.le0601)
        this.put("le0701.txt", StarFiles.le0701)
        this.put("le0801.txt", StarFiles.le0801)
        this.put("le0901.txt", StarFiles.le0901)
        this.put("le1001.txt", StarFiles.le1001)
        this.put("le1101.txt", StarFiles.le1101)
        this.put("le1201.txt", StarFiles.le1201)
        this.put("le1301.txt", StarFiles.le1301)
        this.put("le1401.txt", StarFiles.le1401)
        this.put("le1501.txt", StarFiles.le1501)
        this.put("le1601.txt", StarFiles.le1601)
        this.put("le1701.txt", StarFiles.le1701)
        this.put("le1801.txt", StarFiles.le1801)
        this.put("le1901.txt", StarFiles.le1901)
        this.put("le2001.txt", StarFiles.le2001)
        this.put("le2101.txt", StarFiles.le2101)
        this.put("le2201.txt", StarFiles.le2201)
        this.put("le2301.txt", StarFiles.le2301)
        this.put("le2401.txt", StarFiles.le2401)
        this.put("le2501.txt", StarFiles.le2501)
        this.put("le2601.txt", StarFiles.le2601)
        this.put("le2701.txt", StarFiles.le2701)
        this.put("le2801.txt", StarFiles.le2801)
        this.put("le2901.txt", StarFiles.le2901)
    }
        private set

    /**
     * A file name that is not in the map yields 0.
     */
    private fun lunarIndexOf(source: String): Int {
        return lunarFiles[source] ?: 0
    }

    /**
     * Year 1801 gives "le1801.txt", which has an entry. Year 1850 gives "le1850.txt", which does
     * not, so id 0 is passed to openResource. Each line of the file becomes one category, in file
     * order.
     */
    fun loadLunarEclipses(ctx: ResourceLoader, year: Int): List<Any>? {
        try {
            val categories = ArrayList<Any>()
            val fileName = String.format(Locale.US,"le%04d.txt", year)
            val input = ctx.openResource(lunarIndexOf(fileName))

            if (input != null) {
                val reader = BufferedReader(InputStreamReader(input))
                var line: String?

                while (reader.readLine().also { line = it } != null) {
                    // The !! cannot fail here, because the loop condition has just checked that
                    // line is not null.
                    categories.add(LunarEclipseCalculator.createCategory(line!!, DateUtils.getMonthNames()))
                }

                return categories
            }
        } catch (e: IOException) { }

        // Null covers both a resource that could not be opened and an IOException, so a caller
        // cannot tell the two apart. Only IOException is caught. Any other exception reaches the
        // caller.
        return null
    }

    /**
     * Works the same way as loadLunarEclipses, using the "se" prefix, the solar map and
     * SolarEclipseCalculator. Year 2001 reads "se2001.txt".
     */
    fun loadSolarEclipses(ctx: ResourceLoader, year: Int): List<Any>? {
        try {
            val categories = ArrayList<Any>()
            val fileName = String.format(Locale.US, "se%04d.txt", year)
            val input = ctx.openResource(solarIndexOf(fileName))

            if (input != null) {
                val reader = BufferedReader(InputStreamReader(input))
                var line: String?

                while (reader.readLine().also { line = it } != null) {
                    // Each category is built from one whole line plus the current month names, so
                    // the result depends on the month names DateUtils returns at call time.
                    categories.add(SolarEclipseCalculator.createCategory(line!!, DateUtils.getMonthNames()))
                }

                return categories
            }
        } catch (e: IOException) { }

        // Null again stands for either an unopened resource or a read failure.
        return null
    }
}
