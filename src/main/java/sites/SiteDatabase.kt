/*
 * Loads tide stations into an in-memory list and predicts their water from each station's
 * constituents. load fills the list, and every lookup reads it: by name, by distance for the
 * nearest stations, and by name parts for the region map. Heights come from the station's
 * heightAt, and extremes finds high and low waters by stepping through time and refining each
 * turn. A reload replaces the list's contents, so indices taken earlier stop matching it.
 */
package sites

import android.content.Context
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import com.dorvodor.photographertools.common.RawResourceIds
import java.io.File
import java.util.Calendar

/**
 * The tide stations the app knows and their predicted water. The stations are read from a text
 * file (by default tide_stations.txt in the app's files, else the raw harmonics_us the app ships), one a line:
 * `name;short name;latitude;longitude;mean level (m);epoch (ms);speed amplitude phase;...`,
 * one `speed amplitude phase` group per constituent; blank lines and lines starting with # are
 * skipped.
 */
class SiteDatabase {
    /**
     * Needed for the default file and the shipped stations; with no file and no context, load only
     * clears the list.
     */
    var context: Context? = null
    private val sites = ArrayList<SolMath>()

    /**
     * Loads the stations of file whose names start with prefix (all when null). When file is null the
     * default file is read, or, when the app has none, the stations the app ships (raw harmonics_us).
     */
    fun load(file: File?, prefix: String?) {
        // Cleared first, so a load that finds no source leaves the database empty.
        sites.clear()
        val source = file ?: context?.let { File(it.filesDir, FILE_NAME) } ?: return
        val lines = when {
            source.isFile -> source.readLines()
            // context is not null here, since with file null the source could only have come from
            // it; a given file that does not exist loads nothing.
            file == null -> context!!.resources.openRawResource(RawResourceIds.harmonics_us).bufferedReader().use { it.readLines() }
            else -> return
        }
        for (line in lines) {
            val text = line.trim()
            if (text.isEmpty() || text.startsWith("#")) continue
            val site = parse(text) ?: continue
            // The prefix is matched case-sensitively against the start of the full name.
            if (prefix == null || site.mName.startsWith(prefix)) sites.add(site)
        }
    }

    /**
     * Any line that fails to parse is dropped: a missing field, a number that won't parse, or a
     * constituent group with fewer than three numbers. The line "Dock;D;10.5;20.25;1.2;0;30 0.5
     * 120" gives one constituent with speed 30, amplitude 0.5 and phase 120.
     */
    private fun parse(line: String): SolMath? = try {
        val fields = line.split(";")
        // An empty group, as a trailing semicolon leaves, splits to one empty string, so the whole
        // line fails.
        val waves = fields.drop(6).map { group -> group.trim().split(Regex("\\s+")).map { it.toDouble() } }
        SolMath(
            fields[0].trim(), fields[1].trim(), fields[2].trim().toDouble(), fields[3].trim().toDouble(),
            fields[4].trim().toDouble(), fields[5].trim().toLong(),
            DoubleArray(waves.size) { waves[it][0] }, DoubleArray(waves.size) { waves[it][1] },
            DoubleArray(waves.size) { waves[it][2] },
        )
    } catch (e: RuntimeException) {
        null
    }

    /** The water at millis (m), above the mean level when aboveMean, else above chart datum. */
    fun valueAtMillis(site: SolMath, millis: Long, aboveMean: Boolean): Double =
        site.heightAt(millis) - if (aboveMean) site.datum else 0.0

    fun valueAt(site: SolMath, calendar: Calendar, aboveMean: Boolean): Double =
        valueAtMillis(site, calendar.timeInMillis, aboveMean)

    /** The high and low waters of the calendar day of calendar, in its time zone, in time order. */
    fun eventsOn(site: SolMath, calendar: Calendar): List<TideEvent> {
        // A clone, so the caller's calendar is not moved to midnight.
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        val from = day.timeInMillis
        // Adding a calendar day, not 24 hours, keeps the end at the next midnight even on a day
        // when the clocks change.
        day.add(Calendar.DATE, 1)
        return extremes(site, from, day.timeInMillis)
    }

    /** The high and low waters from from to to: where the water turns, sampled every 6 minutes and refined to a second. */
    fun extremes(site: SolMath, from: Long, to: Long): List<TideEvent> {
        val events = ArrayList<TideEvent>()
        var t0 = from
        var rising = site.heightAt(from + STEP) > site.heightAt(from)
        while (t0 < to) {
            val t1 = minOf(t0 + STEP, to)
            val nowRising = site.heightAt(t1 + STEP) > site.heightAt(t1)
            // A change of direction puts the turn between t0 and one step past t1, a 12-minute
            // window for a full step.
            if (nowRising != rising) {
                var a = t0
                var b = t1 + STEP
                while (b - a > 1000) {
                    val m1 = a + (b - a) / 3
                    val m2 = b - (b - a) / 3
                    // Keeps the two thirds that hold the higher water when it was rising and the
                    // lower when falling; 12 minutes narrow to a second in about 17 rounds.
                    if ((site.heightAt(m1) < site.heightAt(m2)) == rising) a = m1 else b = m2
                }
                val time = (a + b) / 2
                // A turn refined to a time outside [from, to) is left out; rising true marks a
                // high water.
                if (time in from until to) events.add(TideEvent(time, site.heightAt(time), rising))
                rising = nowRising
            }
            t0 = t1
        }
        return events
    }

    /** The name of the rank-th nearest station to the place (0 the nearest), or null. */
    fun nearestSiteName(latitude: Double, longitude: Double, rank: Int): String? {
        val place = LatLng2(latitude, longitude)
        // Sorts every station on each call; a rank past the end or below 0 gives null.
        return sites.sortedBy { GeodesicCalculator.geodesicDistance(place, LatLng2(it.mLatitude, it.mLongitude)) }
            .getOrNull(rank)?.mName
    }

    /**
     * With duplicate names the first in file order is returned.
     */
    fun findSite(name: String): SolMath? = sites.firstOrNull { it.mName == name }

    /** The stations loaded, in file order. */
    val stations: List<SolMath> get() = sites

    val stationKeys: List<String> get() = sites.map { it.mName }

    /**
     * Looks the nearest station up by name, so among stations sharing that name the first in file
     * order is returned.
     */
    fun nearestStation(latitude: Double, longitude: Double): SolMath? =
        nearestSiteName(latitude, longitude, 0)?.let { findSite(it) }

    /** Indices into stations, nearest to the place first. */
    fun nearbyIndices(latitude: Double, longitude: Double): List<Int> {
        val place = LatLng2(latitude, longitude)
        return sites.indices.sortedBy { GeodesicCalculator.geodesicDistance(place, LatLng2(sites[it].mLatitude, sites[it].mLongitude)) }
    }

    /**
     * The stations by region and state, each station's key giving its index in stationKeys. A name reads
     * "place, area, state": the last part is the region, the middle part (else the region) the state.
     */
    val regionMap: Map<String, Map<String, Map<String, Int>>>
        get() {
            // Sorted maps put regions, states and names in string order. "Dock, North Bay,
            // Eastland" files under region Eastland and state North Bay, "Dock, Eastland" under
            // Eastland for both, and a name without commas is its own region and state.
            val map = sortedMapOf<String, MutableMap<String, MutableMap<String, Int>>>()
            sites.forEachIndexed { index, site ->
                val parts = site.mName.split(",").map { it.trim() }
                val region = parts.last()
                val state = if (parts.size > 2) parts[parts.size - 2] else region
                map.getOrPut(region) { sortedMapOf() }.getOrPut(state) { sortedMapOf() }[site.mName] = index
            }
            return map
        }

    companion object {
        const val FILE_NAME = "tide_stations.txt"
        private const val STEP = 6 * 60000L
    }
}
