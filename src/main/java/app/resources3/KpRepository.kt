/*
 * Keeps the aurora page's data in one shared object. prefetchAll fills the observed Kp list, the
 * forecast and the latest OVATION grid, and fetchParseData swaps in a stored snapshot. The Kp
 * lookups read these fields to give one Kp per time, from NOAA's observed values, then the
 * forecast, then GFZ's yearly values. Each loader ends by clearing listening and calling the
 * listeners, so a listener sees the new data complete. The network and Parse calls block, so
 * callers must run them off the main thread.
 */
package app.resources3

import android.content.Context
import app.minezo.ServiceUrls
import com.dorvodor.photographertools.common.VelnoTraApp
import com.parse.ParseObject
import com.parse.ParseQuery
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The aurora page's data: NOAA SWPC's observed planetary Kp (3-hour values), its 3-day Kp forecast and
 * the OVATION aurora model (the probability of aurora on a 1 degree grid and its hemisphere images),
 * fetched from the setting swpcUrl (default NOAA's https://services.swpc.noaa.gov/), and for past times
 * OVATION snapshots kept by the app's server. The listeners hear of each new data set.
 */
object KpRepository {
    private val listeners = ArrayList<() -> Unit>()

    /** The southern hemisphere's aurora is shown, else the northern one's; the listeners hear of a change. */
    var south = false
        set(value) {
            // Setting the same value again notifies nobody.
            if (field == value) return
            field = value
            notifyListeners()
        }

    /**
     * Lets Java callers reach the object as a singleton.
     */
    @JvmStatic
    fun getInstance(): KpRepository = this

    /** Calls listener when what the Kp bars show changes (the date/time slider redraws them). */
    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /**
     * A copy is iterated, so a listener may add or remove listeners while it is being called.
     */
    private fun notifyListeners() = ArrayList(listeners).forEach { it() }

    /** The observed Kp values, oldest first; the 3-day forecast, a day each. */
    @Volatile var kpList: List<KpActual>? = null
    @Volatile var kpForecast: List<KpIndex>? = null

    /** What the page shows for the time it last looked at (lastFetch): the day's Kp and the observed Kp (source, time, Kp). */
    var lastFetch: Long? = null
    var kpSeries: List<Double?>? = null
    var observed: Triple<String, Long?, Double>? = null

    /** The forecast Kp (product, issue time, Kp) for the time the page last looked at. */
    val predicted: Triple<String, Long?, Double?>?
        get() {
            // Example: a forecast day starting at 00:00 UTC with lastFetch at 07:30 of it gives
            // the third value, index 2. The result is null when nothing has been looked at or no
            // forecast day covers the time.
            val time = lastFetch ?: return null
            val day = forecastDay(time) ?: return null
            return Triple(day.product, day.issued, forecastAt(day, time))
        }

    /** The OVATION data shown: aurora probability (%) by (latitude, longitude 0..359), its images and times. */
    @Volatile var probabilityMap: Map<Pair<Double, Double>, Int>? = null
    @Volatile var northImageBytes: ByteArray? = null
    @Volatile var southImageBytes: ByteArray? = null
    @Volatile var forecastTime: Long? = null
    @Volatile var northTime: Long? = null
    @Volatile var southTime: Long? = null

    /** The OVATION shown is a past snapshot standing in for the chosen time, not the model's run for it. */
    @Volatile var isHistory = false

    /** The fetch state: one fetch at a time (listening), the time asked for last and the one being fetched. */
    @Volatile var listening = false
    @Volatile var lastCheckTime = 0L
    @Volatile var requestTime: Long? = null
    /**
     * Null while the last time asked for is the one being fetched; otherwise the last time asked
     * for.
     */
    val lastCheck: Long? get() = if (lastCheckTime == requestTime) null else lastCheckTime

    /** The observed Kp sets: the one fetched now and the one before it; data is the 3-hour values. */
    class KpSet(val data: List<KpActual>?)
    /**
     * prefetchAll moves the current set to kpLatest before storing the new one, so the two sets
     * are one fetch apart.
     */
    @Volatile var kpCurrent: KpSet? = null
    @Volatile var kpLatest: KpSet? = null

    /** NOAA SWPC's service at path, under the setting swpcUrl. */
    fun url(path: String): String =
        ServiceUrls.get(VelnoTraApp.appContext(), "swpcUrl", "https://services.swpc.noaa.gov/") + path

    /**
     * A blocking read of the whole response; a network failure throws.
     */
    private fun read(path: String): ByteArray = URL(url(path)).readBytes()

    /** Fetches the observed Kp, the 3-day forecast and the OVATION data. */
    suspend fun prefetchAll() {
        // Order matters: the previous set is shifted into kpLatest before kpCurrent takes the new
        // list.
        val service = KpActualService()
        kpList = service.parseActuals(service.fetchJson())
        kpLatest = kpCurrent
        kpCurrent = KpSet(kpList)
        val parser = ThreeDayForecastParser()
        kpForecast = parser.parseForecast(parser.fetchForecast())
        // the page looked its values up before this data came: it looks again
        lastFetch = null
        // Only the OVATION load is moved to the IO dispatcher. An exception from any step leaves
        // the earlier fields already replaced and the listeners not notified.
        withContext(Dispatchers.IO) { fetchImages() }
    }

    /** The model's latest run: its probability grid with its times, and both hemispheres' images. */
    fun fetchImages() {
        // The whole JSON document is read into memory at once.
        val json = JSONObject(String(read("json/ovation_aurora_latest.json")))
        // Times in the JSON are UTC, in the form parsed here.
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val points = json.getJSONArray("coordinates")
        val map = HashMap<Pair<Double, Double>, Int>()
        for (i in 0 until points.length()) {
            val point = points.getJSONArray(i)
            // Each entry is [longitude, latitude, probability], and the key swaps them: [10, 65,
            // 23] becomes (65.0, 10.0) → 23. A repeated cell keeps the later value.
            map[Pair(point.getDouble(1), point.getDouble(0))] = point.getInt(2)
        }
        probabilityMap = map
        // A missing or unparsable time throws, after the grid has already been replaced.
        forecastTime = iso.parse(json.getString("Forecast Time"))!!.time
        northTime = iso.parse(json.getString("Observation Time"))!!.time
        // Both hemispheres share the model run's observation time.
        southTime = northTime
        // the page shows no image of a hemisphere whose image can't be had
        northImageBytes = runCatching { read("images/aurora-forecast-northern-hemisphere.jpg") }.getOrNull()
        southImageBytes = runCatching { read("images/aurora-forecast-southern-hemisphere.jpg") }.getOrNull()
        // The live model replaces any past snapshot. listening is cleared and the listeners are
        // called only after every field is set.
        isHistory = false
        listening = false
        notifyListeners()
    }

    /** The time in set whose observed Kp comes nearest the Kp forecast (or observed) for time, as its OVATION stand-in. */
    fun findHistoryTime(set: KpSet, time: Long): Long? {
        // Example: a Kp of 4.33 at time, with set values 3.0, 4.67 and 5.0, gives the time of
        // 4.67; on a tie the earlier entry in the list wins. The result is null when no Kp is
        // known for time or the set has no timed values.
        val kp = kpAt(time) ?: return null
        return set.data?.filter { it.time != null }?.minByOrNull { abs(it.kp - kp) }?.time
    }

    /** The OVATION snapshot that the app's server kept at or before time ("Ovation": time, north, south, coordinates). */
    fun fetchParseData(time: Long) {
        // getFirst blocks and throws a ParseException when no snapshot lies at or before time.
        val snapshot = ParseQuery.getQuery<ParseObject>("Ovation").whereLessThanOrEqualTo("time", Date(time))
            .orderByDescending("time").first
        val map = HashMap<Pair<Double, Double>, Int>()
        val points = snapshot.getJSONArray("coordinates")
        // A snapshot without coordinates gives an empty grid. Entries are read as in fetchImages,
        // as [longitude, latitude, probability].
        for (i in 0 until (points?.length() ?: 0)) {
            val point = points!!.getJSONArray(i)
            map[Pair(point.getDouble(1), point.getDouble(0))] = point.getInt(2)
        }
        probabilityMap = map
        // The image files are downloaded synchronously; a missing file leaves that hemisphere
        // without an image.
        northImageBytes = snapshot.getParseFile("north")?.data
        southImageBytes = snapshot.getParseFile("south")?.data
        northTime = snapshot.getDate("time")?.time
        southTime = northTime
        // All three times take the snapshot's own time, not the time asked for.
        forecastTime = northTime
        listening = false
        notifyListeners()
    }

    /** The Kp for time: observed when the list holds it, else forecast; null when neither does. */
    private fun kpAt(time: Long): Double? = observedAt(time)?.kp ?: forecastDay(time)?.let { forecastAt(it, time) }

    /**
     * An entry covers the span from its time up to, but not including, 3 hours later; lastOrNull
     * picks the latest entry when two overlap. Example: an entry at 06:00 covers 08:59 but not
     * 09:00.
     */
    private fun observedAt(time: Long): KpActual? =
        kpList?.lastOrNull { it.time != null && time >= it.time && time < it.time + STEP }

    /**
     * A forecast day covers the span from its date up to, but not including, 24 hours later.
     */
    private fun forecastDay(time: Long): KpIndex? = kpForecast?.firstOrNull { time >= it.date && time < it.date + DAY }

    /**
     * The index is the number of whole 3-hour steps since the day's start, so 13:00 gives 4; past
     * the day's values the result is null.
     */
    private fun forecastAt(day: KpIndex, time: Long): Double? = day.kpValues.getOrNull(((time - day.date) / STEP).toInt())

    /** The observed Kp at a time: NOAA's list when it reaches back that far, else GFZ's values of that year. */
    fun fetchObserved(context: Context, time: Long): Triple<String, Long?, Double>? {
        // NOAA's list wins and carries its entry time; GFZ values have none.
        observedAt(time)?.let { return Triple("NOAA", it.time, it.kp) }
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = time }
        // a year whose GFZ file the app doesn't ship has none
        val day = runCatching { KpIndexLoader().loadKpForYear(context, utc.get(Calendar.YEAR)) }.getOrDefault(emptyList())
            .firstOrNull { it.dayOfYear == utc.get(Calendar.DAY_OF_YEAR) } ?: return null
        // The hour picks the 3-hour slot, so 14 UTC gives index 4; a value that is not a Double
        // gives null.
        val kp = day.kpValues.getOrNull(utc.get(Calendar.HOUR_OF_DAY) / 3) as? Double ?: return null
        return Triple(day.product, null, kp)
    }

    /** The day's Kp (3-hour steps, UTC) around time. */
    fun kpSeriesAt(time: Long): List<Double?> {
        // Epoch milliseconds count UTC days exactly, so subtracting the remainder gives that day's
        // 00:00 UTC, and the series has eight values.
        val start = time - time % DAY
        return buildSeries(VelnoTraApp.appContext(), start, start + DAY, STEP)
    }

    /** The Kp from start to end in steps of step: NOAA's observed, else its forecast, else GFZ's, else null. */
    fun buildSeries(context: Context, start: Long, end: Long, step: Long): List<Double?> {
        // One entry per step, with end excluded; step must be positive or the loop never ends.
        val series = ArrayList<Double?>()
        var time = start
        while (time < end) {
            // Steps that neither NOAA list covers fall to fetchObserved and GFZ's values; a step
            // that none of them covers is null.
            series.add(kpAt(time) ?: fetchObserved(context, time)?.third)
            time += step
        }
        return series
    }

    /** The colour of the OVATION grid cell at latitude i, longitude j (-180..180 too; 0 where no aurora is likely). */
    fun cellColor(i: Int, j: Int): Int? {
        // floorMod maps -10 to 350, so longitudes from -180 to 180 hit the 0..359 keys; the grid
        // holds whole degrees as doubles. Null when there is no grid or no such cell.
        val probability = probabilityMap?.get(Pair(i.toDouble(), Math.floorMod(j, 360).toDouble())) ?: return null
        // 0 is the fully transparent colour.
        return if (probability <= 0) 0 else AuroraUtils.interpolateColor(aurora.AuroraColors.colorRamp(), probability.toDouble())
    }

    /** The next fetch asks the services again, and the page looks its values up again. */
    fun refreshNow() {
        lastFetch = null
        northTime = null
    }

    /**
     * 3 hours and 24 hours in milliseconds: the Kp step and the forecast day.
     */
    private const val STEP = 3 * 3600000L
    private const val DAY = 86400000L
}
