/*
 * Holds one shared eclipse selection for the app and the values shown for it, keyed by a century
 * start year and a solar or lunar table index. updateEclipses is the entry point. It refreshes sun
 * and moon event data when the place or time changes, and drops the selection once the date leaves
 * it. It then either searches the century's tables for the next eclipse after the time or
 * recomputes the picked one, matches it to a catalog entry and fills in contact altitudes. The
 * snapshot fields stored at the end of each successful pass decide whether the next call has any
 * work to do. Callers change year or an index first, then call updateEclipses.
 */
package app.ephemeris

import app.calendar.CalendarController
import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.common.Logger
import app.geo.LatLng2
import app.resources4.EclipseReader
import app.util.ErrorFormatter
import astro.EventTimes
import com.solriza.ephemeris.shared.eclipse.EclipseCatalog
import com.solriza.ephemeris.shared.eclipse.EclipseResult
import com.solriza.ephemeris.shared.eclipse.LE0001
import com.solriza.ephemeris.shared.eclipse.LE0101
import com.solriza.ephemeris.shared.eclipse.LE0201
import com.solriza.ephemeris.shared.eclipse.LE0301
import com.solriza.ephemeris.shared.eclipse.LE0401
import com.solriza.ephemeris.shared.eclipse.LE0501
import com.solriza.ephemeris.shared.eclipse.LE0601
import com.solriza.ephemeris.shared.eclipse.LE0701
import com.solriza.ephemeris.shared.eclipse.LE0801
import com.solriza.ephemeris.shared.eclipse.LE0901
import com.solriza.ephemeris.shared.eclipse.LE1001
import com.solriza.ephemeris.shared.eclipse.LE1101
import com.solriza.ephemeris.shared.eclipse.LE1201
import com.solriza.ephemeris.shared.eclipse.LE1301
import com.solriza.ephemeris.shared.eclipse.LE1401
import com.solriza.ephemeris.shared.eclipse.LE1501
import com.solriza.ephemeris.shared.eclipse.LE1601
import com.solriza.ephemeris.shared.eclipse.LE1701
import com.solriza.ephemeris.shared.eclipse.LE1801
import com.solriza.ephemeris.shared.eclipse.LE1901
import com.solriza.ephemeris.shared.eclipse.LE2001
import com.solriza.ephemeris.shared.eclipse.LE2101
import com.solriza.ephemeris.shared.eclipse.LE2201
import com.solriza.ephemeris.shared.eclipse.LE2301
import com.solriza.ephemeris.shared.eclipse.LE2401
import com.solriza.ephemeris.shared.eclipse.LE2501
import com.solriza.ephemeris.shared.eclipse.LE2601
import com.solriza.ephemeris.shared.eclipse.LE2701
import com.solriza.ephemeris.shared.eclipse.LE2801
import com.solriza.ephemeris.shared.eclipse.LE2901
import com.solriza.ephemeris.shared.eclipse.LunarEclipseCalculator
import com.solriza.ephemeris.shared.eclipse.LunarEclipseResult
import com.solriza.ephemeris.shared.eclipse.SE0001
import com.solriza.ephemeris.shared.eclipse.SE0101
import com.solriza.ephemeris.shared.eclipse.SE0201
import com.solriza.ephemeris.shared.eclipse.SE0301
import com.solriza.ephemeris.shared.eclipse.SE0401
import com.solriza.ephemeris.shared.eclipse.SE0501
import com.solriza.ephemeris.shared.eclipse.SE0601
import com.solriza.ephemeris.shared.eclipse.SE0701
import com.solriza.ephemeris.shared.eclipse.SE0801
import com.solriza.ephemeris.shared.eclipse.SE0901
import com.solriza.ephemeris.shared.eclipse.SE1001
import com.solriza.ephemeris.shared.eclipse.SE1101
import com.solriza.ephemeris.shared.eclipse.SE1201
import com.solriza.ephemeris.shared.eclipse.SE1301
import com.solriza.ephemeris.shared.eclipse.SE1401
import com.solriza.ephemeris.shared.eclipse.SE1501
import com.solriza.ephemeris.shared.eclipse.SE1601
import com.solriza.ephemeris.shared.eclipse.SE1701
import com.solriza.ephemeris.shared.eclipse.SE1801
import com.solriza.ephemeris.shared.eclipse.SE1901
import com.solriza.ephemeris.shared.eclipse.SE2001
import com.solriza.ephemeris.shared.eclipse.SE2101
import com.solriza.ephemeris.shared.eclipse.SE2201
import com.solriza.ephemeris.shared.eclipse.SE2301
import com.solriza.ephemeris.shared.eclipse.SE2401
import com.solriza.ephemeris.shared.eclipse.SE2501
import com.solriza.ephemeris.shared.eclipse.SE2601
import com.solriza.ephemeris.shared.eclipse.SE2701
import com.solriza.ephemeris.shared.eclipse.SE2801
import com.solriza.ephemeris.shared.eclipse.SE2901
import com.solriza.ephemeris.shared.eclipse.SolarEclipseCalculator
import com.solriza.ephemeris.shared.eclipse.SolarEclipseResult
import com.solriza.ephemeris.shared.sampa.SpaCore
import com.dorvodor.photographertools.common.VelnoTraApp
import com.dorvodor.photographertools.common.elevation.ElevationService
import quarirel.QuariRel
import quarirel.moonCalculator

object EclipseListManager
{
    // Setting currentEclipse to null is enough to make the next updateEclipses recalculate,
    // because needsResultRecalc checks it. The location and year snapshot fields are left as they
    // are.
    fun reset()
    {
        solarIndex = -1
        lunarIndex = -1
        currentEclipse = null
        currentCatalog = null
        catalogList = null
        // This clears the element tables and indices only when the year was not already 2001;
        // otherwise the indices set just above already give "no selection".
        setYear(2001)
    }

    // The cached sun and moon data is stale when none is cached yet, when the place has moved 10.0
    // or more in GeodesicCalculator's distance units, or when the time is not within one second of
    // the last time used.
    private fun needsEphemerisRefresh(location: LatLng2, time: Long): Boolean
    {
        return ephemerisLocation == null || GeodesicCalculator.geodesicDistance(
            location, ephemerisLocation!!
        ) >= 10.0 || !DateUtils.isWithinOneSecond(lastTime, time)
    }

    // Standard binary search over a list that must be sorted in the order EclipseCatalog.compare
    // uses. A negative compare result means the entry lies before the date fields. On a miss it
    // returns -(insertion point + 1): with 3 entries that all lie before the date, lo ends at 3
    // and the result is -4.
    private fun binarySearchCatalog(eclipses: List<EclipseCatalog>, dateFields: IntArray): Int
    {
        var lo = 0
        var hi = eclipses.size - 1
        while (lo <= hi)
        {
            // The unsigned shift halves the sum without the sign trouble a plain division would
            // have if lo + hi overflowed.
            val mid = (lo + hi) ushr 1
            val midVal = eclipses[mid].compare(dateFields)

            if (midVal < 0)
            {
                lo = mid + 1
            }
            else if (midVal > 0)
            {
                hi = mid - 1
            }
            else
            {
                return mid // key found
            }
        }
        return -(lo + 1) // key not found
    }

    // True when the cached eclipse result no longer matches the location, century or selected eclipse
    private fun needsResultRecalc(location: LatLng2): Boolean = (this.location == null
            || GeodesicCalculator.geodesicDistance(location, this.location!!) >= 10.0
            || lastYear != year || (solarIndex != -1 && solarElements == null)
            || (lunarIndex != -1 && lunarElements == null) || currentEclipse == null || lastSolarIndex != solarIndex
            || lastLunarIndex != lunarIndex || currentCatalog == null || catalogList == null)

    // Searches only within the century that holds time. In list order, it takes the first solar
    // and then the first lunar eclipse whose maximum is after time, and keeps whichever comes
    // first. If neither table has one, currentEclipse stays null and both indices stay -1.
    fun findNextEclipse(time: Long, location: LatLng2)
    {
        // first year of the century the time falls in
        val y = DateUtils.getYear(time, "UTC")
        // For example, 2024 gives 2023 - 23 + 1 = 2001 and 2000 gives 1901, the keys used by the
        // element tables.
        val year = (y - 1) - (y - 1) % 100 + 1
        // When the century changes, setYear clears the cached tables and indices, so the index set
        // below belongs to the new year.
        setYear(year)
        // the eclipse shown before takes no part in the search
        currentEclipse = null
        searchedFrom = time

        // The compute functions return null after logging a failure. The !! then throws, and the
        // catch in updateEclipses logs it.
        val solarEclipses = computeSolarEclipses(year, location)!!
        for (i in solarEclipses.indices)
        {
            val e = solarEclipses[i]
            // Entries with no maximum time are skipped. Because of the break, only the first later
            // entry in list order is kept.
            if (e.mMax != null && e.mMax!! > time)
            {
                currentEclipse = e
                solarIndex = i
                lunarIndex = -1
                break
            }
        }

        val lunarEclipses = computeLunarEclipses(year, location)!!
        for (i in lunarEclipses.indices)
        {
            val e = lunarEclipses[i]
            // A lunar entry with no maximum time is never chosen.
            if (e.mMax != null && e.mMax!! > time)
            {
                // a lunar eclipse that comes before the found solar eclipse (or with none found) is taken instead
                if (currentEclipse == null || e.mMax!! < currentEclipse!!.mMax!!)
                {
                    currentEclipse = e
                    solarIndex = -1
                    lunarIndex = i
                }
                // Only the first later lunar entry is compared; the search stops here whether or
                // not it won.
                return
            }
        }
    }

    // Either the result picked by the indices or the one found by the search. findCatalogEntry may
    // fill in its mMax.
    var currentEclipse: EclipseResult? = null
        private set
    // The catalog entry whose date matches currentEclipse's Julian day, or null when none matched.
    var currentCatalog: EclipseCatalog? = null
        private set
    // This and the altitude fields below are all reset to NaN on each recalculation. Each stays
    // NaN unless the eclipse has a maximum time and, for the contact altitudes, that contact time
    // too.
    var maxEclipseAltitude = 0.0
        private set
    private var eventAltitude = 0.0
    var altitudeU2 = 0.0
        private set
    var altitudeU3 = 0.0
        private set
    var altitudeU1 = 0.0
        private set
    var altitudeU4 = 0.0
        private set
    var altitudeP1 = 0.0
        private set
    var altitudeP4 = 0.0
        private set

    var sunAzimuth = 0.0
        private set
    var moonAzimuth = 0.0
        private set
    var sunLongitude = 0.0
        private set
    var moonLongitude = -91.0
        private set

    // Only held here for callers; nothing in this object reads them.
    var searchResults: List<Map<String, Any?>>? = null
        private set
    var alternateResults: List<Map<String, Any?>>? = null
        private set

    // ephemerisLocation and lastTime are the cache key for the sun and moon data, and only
    // updateEclipses' refresh step writes them.
    private var ephemerisLocation: LatLng2? = null
    // location, lastYear, lastSolarIndex and lastLunarIndex form the snapshot taken after a
    // successful recalculation. needsResultRecalc and the date check compare against them.
    private var location: LatLng2? = null
    private var lastYear: Int = 0
    private var lastSolarIndex: Int = 0
    private var lastLunarIndex: Int = 0
    private var lastTime: Long? = null
    // The time the shown eclipse was searched from; null for an eclipse picked from the list.
    private var searchedFrom: Long? = null
    private var solarCalculator: SolarEclipseCalculator? = null
    private var lunarCalculator: LunarEclipseCalculator? = null
    // The element tables for the current year, loaded lazily. setYear drops them when the year
    // changes.
    private var solarElements: DoubleArray? = null
    private var lunarElements: DoubleArray? = null
    // Holds either the solar or the lunar catalog for the year, depending on which kind was shown
    // last. It is reloaded when the kind switches.
    private var catalogList: List<EclipseCatalog>? = null

    // A century start year such as 2001 or 1901. The element tables and the catalog reader are
    // looked up by it.
    var year = 2001
        private set
    // An index into the year's solar table, or -1 for none; lunarIndex works the same way for the
    // lunar table. If a caller sets both, updateEclipses computes both, and the lunar result
    // overwrites the solar one.
    var solarIndex = -1
    var lunarIndex = -1

    fun setSearchResults(results: List<Map<String, Any?>>?)
    {
        searchResults = results
    }

    fun setAlternateResults(results: List<Map<String, Any?>>?)
    {
        alternateResults = results
    }

    // Setting the same year again keeps any picked index. A new year clears the indices, since
    // they point into the old year's tables.
    fun setYear(year: Int)
    {
        if (this.year != year)
        {
            this.year = year
            solarElements = null
            lunarElements = null
            solarIndex = -1
            lunarIndex = -1
        }
    }

    // Synchronized on this object, so two callers cannot interleave the shared state changes. With
    // a null location or time, nothing is done.
    @Synchronized
    fun updateEclipses(location: LatLng2?, time: Long?)
    {
        if (location == null || time == null)
        {
            return
        }

        // Rise, set and transit data for the sun and moon is recomputed only when
        // needsEphemerisRefresh says the cached values are stale.
        if (needsEphemerisRefresh(location, time))
        {
            val sunTimes = QuariRel.sunTimes()
            val sunTimes2 = sunTimes.calculate(
                location.latitude, location.longitude, time,
                EventTimes.flagExtra or EventTimes.flagRefraction
            )
            val eventTimes = moonCalculator().calculate(
                location.latitude, location.longitude, time, EventTimes.flagExtra
            )

            sunLongitude = eventTimes.setAzimuth
            moonLongitude = eventTimes.riseAzimuth

            // AppSettings.sunCalc is a shared object that is filled in place, so other readers of
            // it see these new values.
            val eclipseResult = AppSettings.sunCalc
            eclipseResult.setAzimuth = sunTimes2.setAzimuth
            eclipseResult.riseAzimuth = sunTimes2.riseAzimuth
            eclipseResult.setTime = sunTimes2.setTime
            eclipseResult.riseTime = sunTimes2.riseTime
            eclipseResult.transitTime = sunTimes2.transitTime
            eclipseResult.declination = sunTimes2.declination
            eclipseResult.hourAngle = sunTimes2.hourAngle

            sunAzimuth = sunTimes2.lunarNoon
            moonAzimuth = sunTimes2.azimuthAtSet

            // A copy is stored, so later changes the caller makes to its own LatLng2 cannot shift
            // the cache key.
            ephemerisLocation = location.copy()
            lastTime = time
        }

        // The date moved past the day of the eclipse shown, or back before the time it was searched
        // from (the one the indices picked, not a new pick): the next one after the time is searched
        // for instead.
        val shownMax = currentEclipse?.mMax
        if (shownMax != null && lastSolarIndex == solarIndex && lastLunarIndex == lunarIndex
            && (time > DateUtils.endOfDay(shownMax, CalendarController.timeZoneID) || time < (searchedFrom ?: time)))
        {
            solarIndex = -1
            lunarIndex = -1
        }

        // Everything below runs only when the place, century or selection differs from the last
        // snapshot, or when a needed table or result is missing.
        if (needsResultRecalc(location))
        {
            try
            {
                // The calculators are created once and reused on later passes.
                if (solarCalculator == null)
                {
                    solarCalculator = SolarEclipseCalculator()
                }
                if (lunarCalculator == null)
                {
                    lunarCalculator = LunarEclipseCalculator()
                }

                // A missing elevation falls back to 0.0 in the calculator calls below; the
                // calculators take metres, the elevation service gives km.
                val elevation = ElevationService.getInstance().lookupElevation(location, true)?.times(1000.0)

                // With no index picked, the next eclipse after time is searched for; otherwise the
                // picked table entry is recomputed for this place.
                if (solarIndex == -1 && lunarIndex == -1)
                {
                    findNextEclipse(time, location)
                }
                else
                {
                    // an eclipse picked from the list (or a plan's) stays when the date goes back
                    if (lastSolarIndex != solarIndex || lastLunarIndex != lunarIndex) searchedFrom = null
                    if (solarIndex != -1)
                    {
                        if (solarElements == null)
                        {
                            // Only the picked entry is calculated here, with the looked-up
                            // elevation.
                            solarElements = loadSolarElements(year)
                        }
                        currentEclipse = solarCalculator!!.calculate(
                            solarElements!!, solarIndex, location.latitude, location.longitude, elevation ?: 0.0
                        )
                    }

                    if (lunarIndex != -1)
                    {
                        if (lunarElements == null)
                        {
                            lunarElements = loadLunarElements(year)
                        }
                        currentEclipse = lunarCalculator!!.calculate(
                            lunarElements!!, lunarIndex, location.latitude, location.longitude, elevation ?: 0.0
                        )
                    }
                }

                if (currentEclipse != null)
                {
                    when(currentEclipse)
                    {
                        is SolarEclipseResult ->
                        {
                            // The solar catalog is reloaded when none is held, when the century
                            // changed, or when the last result was not solar, so a lunar list is
                            // never searched for a solar date.
                            if (catalogList == null || lastYear != year || lastLunarIndex != -1)
                            {
                                catalogList = EclipseReader.loadSolarEclipses(
                                    VelnoTraApp.dataAccessOrCreate, year
                                )?.filterIsInstance<EclipseCatalog>()
                            }

                            // findCatalogEntry matches by the result's date and also fills in mMax
                            // if the calculator left it null.
                            currentCatalog = findCatalogEntry(catalogList, currentEclipse)
                        }
                        is LunarEclipseResult ->
                        {
                            if (catalogList == null || lastYear != year || lastSolarIndex != -1)
                            {
                                catalogList = EclipseReader.loadLunarEclipses(
                                    VelnoTraApp.dataAccessOrCreate, year
                                )?.filterIsInstance<EclipseCatalog>()
                            }

                            currentCatalog = findCatalogEntry(catalogList, currentEclipse)
                        }
                        else -> {}
                    }
                }

                // A chained reset: every altitude becomes NaN before the branch below fills in the
                // ones this eclipse has.
                eventAltitude = Double.NaN
                maxEclipseAltitude = eventAltitude
                altitudeU2 = maxEclipseAltitude
                altitudeU3 = altitudeU2
                altitudeU1 = altitudeU3
                altitudeU4 = altitudeU1
                altitudeP1 = altitudeU4
                altitudeP4 = altitudeP1

                // Without a maximum time, all altitudes stay NaN.
                if (currentEclipse != null && currentEclipse!!.mMax != null)
                {
                    val sunTimes2 = QuariRel.sunTimes()
                    val sunTimesResult = sunTimes2.calculate(
                        location.latitude, location.longitude, currentEclipse!!.mMax!!, EventTimes.flagExtra
                    )

                    if (currentEclipse is SolarEclipseResult)
                    {
                        eventAltitude = sunTimesResult.setAzimuth
                        maxEclipseAltitude = currentEclipse!!.mAltMax
                    }
                    else
                    {
                        eventAltitude = sunTimesResult.setTime
                        maxEclipseAltitude = currentEclipse!!.mAltMax
                    }

                    // Each contact altitude is copied only when that contact's time exists. A
                    // partial eclipse with no U2 or U3, for example, leaves those altitudes NaN.
                    if (currentEclipse!!.mU1 != null)
                    {
                        altitudeU1 = (currentEclipse as EclipseResult).mAltU1
                    }
                    if (currentEclipse!!.mU2 != null)
                    {
                        altitudeU2 = (currentEclipse as EclipseResult).mAltU2
                    }
                    if (currentEclipse!!.mU3 != null)
                    {
                        altitudeU3 = (currentEclipse as EclipseResult).mAltU3
                    }
                    if (currentEclipse!!.mU4 != null)
                    {
                        altitudeU4 = (currentEclipse as EclipseResult).mAltU4
                    }

                    // Only lunar results have the P1 and P4 contacts.
                    if (currentEclipse is LunarEclipseResult)
                    {
                        val currentLunarEclipse = currentEclipse as LunarEclipseResult
                        if (currentLunarEclipse.mP1 != null)
                        {
                            altitudeP1 = currentLunarEclipse.mAltP1
                        }
                        if (currentLunarEclipse.mP4 != null)
                        {
                            altitudeP4 = currentLunarEclipse.mAltP4
                        }
                    }
                }

                // The snapshot is written only after every step above succeeds. After an exception
                // the old snapshot stays, so the next call tries again.
                this.location = location.copy()
                lastYear = year
                lastSolarIndex = solarIndex
                lastLunarIndex = lunarIndex
            }
            catch (e: Exception)
            {
                // The failure is logged and swallowed. Fields set before the throw keep their new
                // values.
                Logger.error("EclipseListActivity", ErrorFormatter.format(e))
            }
        }
    }

    // Computes every eclipse in the year's lunar table for this place with elevation 0.0, using a
    // fresh calculator each call. Each entry spans 22 doubles, so any trailing doubles short of a
    // full entry are ignored. It returns null after logging any failure.
    fun computeLunarEclipses(year: Int, location: LatLng2): List<LunarEclipseResult>?
    {
        val results: MutableList<LunarEclipseResult> = ArrayList()
        try
        {
            val elements = loadLunarElements(year)
            val calculator = LunarEclipseCalculator()
            val n = elements!!.size / 22
            for (k in 0 until n)
            {
                results.add(calculator.calculate(elements, k, location.latitude, location.longitude, 0.0))
            }
            return results
        }
        catch (e: Exception)
        {
            Logger.error("EclipseListActivity", ErrorFormatter.format(e))
            return null
        }
    }

    // Works the same way as computeLunarEclipses, except each solar entry spans 28 doubles.
    fun computeSolarEclipses(year: Int, location: LatLng2): List<SolarEclipseResult>?
    {
        val results: MutableList<SolarEclipseResult> = ArrayList()
        try
        {
            val elements = loadSolarElements(year)
            val calculator = SolarEclipseCalculator()
            val n = elements!!.size / 28
            for (k in 0 until n)
            {
                results.add(calculator.calculate(elements, k, location.latitude, location.longitude, 0.0))
            }
            return results
        }
        catch (e: Exception)
        {
            Logger.error("EclipseListActivity", ErrorFormatter.format(e))
            return null
        }
    }

    // A null eclipse throws at once. A null catalogList gives null without logging; a date with no
    // entry in the list gives null and logs the date fields.
    fun findCatalogEntry(catalogList: List<EclipseCatalog>?, eclipse: EclipseResult?): EclipseCatalog?
    {
        val df = SpaCore.getDateFields(eclipse!!.mJulianDay)
        if (catalogList != null)
        {
            // Only an exact match counts; a negative insertion result falls through to the log
            // below.
            val idx = binarySearchCatalog(catalogList, df)
            if (idx >= 0 && idx < catalogList.size)
            {
                val catalog = catalogList[idx]
                if (eclipse.mMax == null)
                {
                    // The milliseconds in df[6] are added to the seconds as a fraction: with df[5]
                    // = 12 and df[6] = 500, the seconds passed are 12.5.
                    eclipse.mMax =
                        DateUtils.toMillis(df[0], df[1], df[2], df[3], df[4], df[5] + df[6] / 1000.0, 0.0, 0)
                }
                return catalog
            }
            Logger.error("Eclipse", "${df.contentToString()} not found")
        }
        return null
    }

    // Returns the table for a century start year from 1 to 2901 in steps of 100. Any other year
    // falls back to the 2001 table; for example, the search maps 3050 to 3001, which has no table
    // of its own.
    fun loadLunarElements(year: Int): DoubleArray? = when (year)
    {
        1 -> LE0001.elements
        101 -> LE0101.elements
        201 -> LE0201.elements
        301 -> LE0301.elements
        401 -> LE0401.elements
        501 -> LE0501.elements
        601 -> LE0601.elements
        701 -> LE0701.elements
        801 -> LE0801.elements
        901 -> LE0901.elements
        1001 -> LE1001.elements
        1101 -> LE1101.elements
        1201 -> LE1201.elements
        1301 -> LE1301.elements
        1401 -> LE1401.elements
        1501 -> LE1501.elements
        1601 -> LE1601.elements
        1701 -> LE1701.elements
        1801 -> LE1801.elements
        1901 -> LE1901.elements
        2001 -> LE2001.elements
        2101 -> LE2101.elements
        2201 -> LE2201.elements
        2301 -> LE2301.elements
        2401 -> LE2401.elements
        2501 -> LE2501.elements
        2601 -> LE2601.elements
        2701 -> LE2701.elements
        2801 -> LE2801.elements
        2901 -> LE2901.elements
        else -> LE2001.elements
    }

    // Uses the same keys and the same 2001 fallback as loadLunarElements, but for the solar
    // tables.
    fun loadSolarElements(year: Int): DoubleArray? = when (year)
    {
        1 -> SE0001.elements
        101 -> SE0101.elements
        201 -> SE0201.elements
        301 -> SE0301.elements
        401 -> SE0401.elements
        501 -> SE0501.elements
        601 -> SE0601.elements
        701 -> SE0701.elements
        801 -> SE0801.elements
        901 -> SE0901.elements
        1001 -> SE1001.elements
        1101 -> SE1101.elements
        1201 -> SE1201.elements
        1301 -> SE1301.elements
        1401 -> SE1401.elements
        1501 -> SE1501.elements
        1601 -> SE1601.elements
        1701 -> SE1701.elements
        1801 -> SE1801.elements
        1901 -> SE1901.elements
        2001 -> SE2001.elements
        2101 -> SE2101.elements
        2201 -> SE2201.elements
        2301 -> SE2301.elements
        2401 -> SE2401.elements
        2501 -> SE2501.elements
        2601 -> SE2601.elements
        2701 -> SE2701.elements
        2801 -> SE2801.elements
        2901 -> SE2901.elements
        else -> SE2001.elements
    }
}
