/*
 * Keeps a time window and a step size, derives linked limits from them, and builds one row of sun,
 * moon or plan data per step for a position. buildRows is the entry point. When span is under a
 * day, it calls normalize to move the window onto today and fill in missing values among delta,
 * limitC, limitD, ratio and slope, syncs endMillis through alignTimes(0), and rebuilds rows only
 * when needsRefresh reports a change. At a day or more, it steps from SunMoonCache's time to the
 * end of that day instead. The cached fields hold the inputs of the last build for needsRefresh to
 * compare.
 */
package app.ephemeris

import app.calendar.TimeUtils
import app.camera.DateUtils
import app.camera.GeodesicCalculator
import app.geo.LatLng2
import astro.BodyPosition
import astro.MapKeys
import astro.MoonPhase
import astro.PositionCalculator
import quarirel.EphemerisFactory
import kotlin.math.abs
import kotlin.math.roundToLong

internal object SkyDataCache {
  /**
   * Window length in seconds; a negative value marks it as derived by normalize, and alignTimes
   * uses its absolute value.
   */
  var delta = 0.0
  var limitC = 10.0
  var limitD = 10.0
  var ratio = 30.0
  var slope = 0.0
  var mode = 0
  var span = 600.0  // display span in seconds (default 10 minutes)
  var fixedTime: Long? = null
  private var cachedPosition: LatLng2? = null
  private var cachedFixedTime: Long? = null
  private var cachedMode = 0
  private var cachedDelta = 0.0
  private var cachedSpan = 0.0
  private var cachedStartMillis: Long? = null
  private var cachedEndMillis: Long? = null
  // one map per time step, keyed by MapKeys.KeyNames accessors
  var rows: List<Map<String, Any?>>? = null
  /**
   * On the multi-day path this counts every step while rows stores at most 1000, so it can exceed
   * rows.size.
   */
  var rowCount = 0
    private set
  var selectedIndex = -1
  var startMillis: Long? = null
  var endMillis: Long? = null
  var startAltitude = Double.NaN
  var endAltitude = Double.NaN
  var peakAltitude = Double.NaN
  var minAltitude = Double.NaN
  var sunAngle = Double.NaN
  var moonAngle = Double.NaN
  var margin = 20.0
  var offset = 0.0

  fun reset() {
    delta = 0.0; limitC = 10.0; limitD = 10.0; ratio = 30.0; slope = 0.0
    mode = 0; span = 600.0; fixedTime = null; rows = null
    selectedIndex = -1; startMillis = null; endMillis = null
    startAltitude = Double.NaN; endAltitude = Double.NaN
    peakAltitude = Double.NaN; minAltitude = Double.NaN
    sunAngle = Double.NaN; moonAngle = Double.NaN
    cachedPosition = null; cachedFixedTime = null
  }
  fun update(anchor: Int) = alignTimes(anchor)

  // anchor: 0=sync endTime from startTime+delta, 1=delta from endTime-startTime, 2=startTime from endTime-delta
  fun alignTimes(anchor: Int) {
    // Missing times start at now. With anchor 0, a delta of 90.7 gives an end 90000 ms after the
    // start, because the absolute value is cut to whole seconds. Anchors 1 and 2 take delta from
    // the rounded gap and move the end or the start to match.
    if (startMillis == null) startMillis = TimeUtils.currentTimeMillis()
    if (endMillis   == null) endMillis   = TimeUtils.currentTimeMillis()
    when (anchor) {
      0 -> endMillis   = startMillis!! + Math.abs(delta).toInt() * 1000L
      1 -> { delta = elapsedSeconds; endMillis   = startMillis!! + delta.roundToLong() * 1000L }
      2 -> { delta = elapsedSeconds; startMillis = endMillis!!   - delta.roundToLong() * 1000L }
    }
  }

  fun buildRows(pos: LatLng2?) {
    if (pos == null) return
    // Steps of span run from a start built from SunMoonCache's time and timeOrNow up to
    // DateUtils.endOfDay; the do-while stores at least one row.
    if (isMultiDay) {
      val base     = SunMoonCache.getTime()
      val zone     = SunMoonCache.getZoneOffsetMillis()
      val startMs  = timeOrNow
      if (!isIncomplete) {
        if (needsRefresh(pos)) {
          val tz = TimeUtils.timeZoneId
          var ms = DateUtils.withTimeOf(base, startMs, tz)
          val endOfDay = DateUtils.endOfDay(zone, tz)
          val data = mutableListOf<Map<String, Any?>>()
          rowCount = 0
          do {
            if (data.size < 1000) {
              val row = HashMap<String, Any?>()
              row[MapKeys.KeyNames.time()] = ms
              // Mode 3 takes azimuth and altitude from the selected photo plan; a null result
              // leaves a row holding only its time.
              if (mode == 3) {
                val d = PhotoPlanCache.computePosition(PhotoPlanCache.selected, pos, ms, false)
                if (d != null) {
                  row[MapKeys.KeyNames.azimuth()] = d.azimuth; row[MapKeys.KeyNames.altitude()] = d.altitude
                }
              } else {
                // Modes 0 to 2 share one sunTimes call, and mode 2 adds extraFlag plus a moonTimes
                // call per row. Mode 0 stores only setTime and riseTime under the azimuth and
                // altitude keys, and mode 1 stores the set and rise azimuths there.
                val r = EphemerisFactory.sunTimes().calculate(pos.latitude, pos.longitude, ms, BodyPosition.baseFlag() or BodyPosition.positionFlag() or (if (mode == 2) BodyPosition.extraFlag() else 0))
                if (mode == 0) {
                  row[MapKeys.KeyNames.azimuth()] = r.setTime; row[MapKeys.KeyNames.altitude()] = r.riseTime
                } else {
                  row[MapKeys.KeyNames.azimuth()] = if (mode == 1) r.setAzimuth else r.setTime; row[MapKeys.KeyNames.altitude()] = if (mode == 1) r.riseAzimuth else r.riseTime
                  row[MapKeys.KeyNames.transitTime()] = r.transitTime; row[MapKeys.KeyNames.hourAngle()] = r.hourAngle
                  row[MapKeys.KeyNames.illumination()] = PositionCalculator.illuminationPercent(r.transitTime)
                  row[MapKeys.KeyNames.moonPhase()] = MoonPhase.fromIllumination(PositionCalculator.illuminationPercent(r.transitTime), r.transitTime)!!
                  row[MapKeys.KeyNames.riseAzimuth()] = r.riseAzimuth; row[MapKeys.KeyNames.setAzimuth()] = r.setAzimuth
                  if (mode == 2) {
                    val lr = EphemerisFactory.moonTimes().calculate(pos.latitude, pos.longitude, ms, BodyPosition.positionFlag())
                    row[MapKeys.KeyNames.otherAzimuth()] = lr.setAzimuth; row[MapKeys.KeyNames.otherAltitude()] = lr.riseAzimuth
                    row[MapKeys.KeyNames.lunarNoon()] = r.lunarNoon; row[MapKeys.KeyNames.azimuthAtSet()] = r.azimuthAtSet
                  }
                }
              }
              data.add(row)
            }
            ms += (span.toInt() * 1000L); rowCount++
          } while (ms <= endOfDay)
          rows = data
          cachedPosition = pos.copy(); cachedFixedTime = startMs; cachedMode = mode; cachedSpan = span
        }
      } else { rows = null; rowCount = 0; cachedSpan = 0.0; cachedFixedTime = null }
    } else {
      normalize()
      if (!isIncomplete) {
        // Both ends are counted: a delta of 3600 with a span of 600 gives 7 rows, at 0, 10 and on
        // up to 60 minutes.
        rowCount = Math.abs(delta / span).toInt() + 1
        alignTimes(0) // auto-sync endTime = startTime + delta
        if (needsRefresh(pos)) {
          var ms   = startMillis!!
          val data = mutableListOf<Map<String, Any?>>()
          // At most 1000 rows are built; once ms passes endMillis, the loop stops and rowCount
          // drops to the number of rows actually stored.
          val maxRows = rowCount.coerceAtMost(1000)
          for (i in 0 until maxRows) {
            val row = HashMap<String, Any?>()
            row[MapKeys.KeyNames.time()] = ms
            if (mode == 3) {
              val d = PhotoPlanCache.computePosition(PhotoPlanCache.selected, pos, ms, false)
              if (d != null) {
                row[MapKeys.KeyNames.azimuth()] = d.azimuth; row[MapKeys.KeyNames.altitude()] = d.altitude
              }
            } else {
              val r = EphemerisFactory.sunTimes().calculate(pos.latitude, pos.longitude, ms, BodyPosition.baseFlag() or BodyPosition.positionFlag() or (if (mode == 2) BodyPosition.extraFlag() else 0))
              if (mode == 0) {
                row[MapKeys.KeyNames.azimuth()] = r.setTime; row[MapKeys.KeyNames.altitude()] = r.riseTime
              } else {
                row[MapKeys.KeyNames.azimuth()] = if (mode == 1) r.setAzimuth else r.setTime; row[MapKeys.KeyNames.altitude()] = if (mode == 1) r.riseAzimuth else r.riseTime
                row[MapKeys.KeyNames.transitTime()] = r.transitTime; row[MapKeys.KeyNames.hourAngle()] = r.hourAngle
                row[MapKeys.KeyNames.illumination()] = PositionCalculator.illuminationPercent(r.transitTime)
                row[MapKeys.KeyNames.moonPhase()] = MoonPhase.fromIllumination(PositionCalculator.illuminationPercent(r.transitTime), r.transitTime)!!
                row[MapKeys.KeyNames.riseAzimuth()] = r.riseAzimuth; row[MapKeys.KeyNames.setAzimuth()] = r.setAzimuth
                if (mode == 2) {
                  val lr = EphemerisFactory.moonTimes().calculate(pos.latitude, pos.longitude, ms, BodyPosition.positionFlag())
                  row[MapKeys.KeyNames.otherAzimuth()] = lr.setAzimuth; row[MapKeys.KeyNames.otherAltitude()] = lr.riseAzimuth
                  row[MapKeys.KeyNames.lunarNoon()] = r.lunarNoon; row[MapKeys.KeyNames.azimuthAtSet()] = r.azimuthAtSet
                }
              }
            }
            data.add(row)
            ms += (span.toInt() * 1000L)
            if (ms > endMillis!!) {
              if (rowCount > data.size) rowCount = data.size
              break
            }
          }
          rows = data
          cachedPosition = pos.copy(); cachedStartMillis = startMillis; cachedEndMillis = endMillis; cachedMode = mode; cachedDelta = delta; cachedSpan = span
        }
      } else { rows = null; rowCount = 0; cachedDelta = 0.0; cachedSpan = 0.0 }
      // Resyncs endMillis with delta on both the complete and the incomplete branch.
      alignTimes(0);
    }
  }

  // Keeps delta, limitC, limitD, ratio and slope consistent; derived values are stored negated.
  internal fun normalize() {
    // startMillis is moved onto today only when both times exist and neither falls on today's
    // date; endMillis then follows through alignTimes(0).
    if (startMillis != null && endMillis != null) {
      val today = TimeUtils.currentTimeMillis()
      val tz = TimeUtils.timeZoneId
      if (!DateUtils.isSameDate(startMillis, today, tz) && !DateUtils.isSameDate(endMillis, today, tz)) {
        startMillis = DateUtils.withDateOf(startMillis!!, today, tz)
      }
      alignTimes(0)
    } else {
      alignTimes(0)
    }
    // Nothing is derived when all four inputs are positive and agree, when everything is zero, or
    // when a given delta is at most limitD or below limitC. Because derived values are negative,
    // the > 0 tests here and below count only values that were entered.
    if ((limitD > 0 && ratio > 0 && delta > 0 && limitC > 0 && !isInconsistent) || isZeroed || isBelowD || isBelowC) {
      return
    }
    // With limitD and ratio given, slope is their product rounded up and negated. The defaults
    // (limitD 10, ratio 30, limitC 10, delta 0) give a slope of -300 and a delta of -3000, so
    // endMillis lands 3000 s after startMillis. A given delta of 4500 instead yields a limitC of
    // -15.
    if (limitD > 0 && ratio > 0) {
      slope = Math.ceil(limitD * ratio)
      slope = -slope
      val newDelta = abs(slope) * abs(limitC)
      if (abs(limitC) > 0 && delta != newDelta && delta <= 0) {
        delta = -newDelta
      } else {
        val newLimitC = abs(delta) / abs(slope)
        if (abs(delta) > 0 && limitC != newLimitC) {
          limitC = -newLimitC
        }
      }
    } else if (delta > 0 && limitC > 0) {
      // With delta and limitC given, slope is delta / limitC rounded up and negated: 3000 and 7
      // give -429. limitD is then derived from a given ratio; failing that, ratio is derived from
      // a given limitD, and failing both, whichever of the two is non-zero is used.
      slope = Math.ceil(delta / limitC)
      slope = -slope
      if (ratio > 0) {
        val newLimit = abs(slope) / abs(ratio)
        if (limitD != newLimit) {
          limitD = -newLimit
        }
      } else {
        if (limitD > 0) {
          val newRatio = abs(slope) / abs(limitD)
          if (ratio != newRatio) {
            ratio = -newRatio
          }
        } else if (abs(ratio) > 0) {
          val newLimit = abs(slope) / abs(ratio)
          if (limitD != newLimit) {
            limitD = -newLimit
          }
        } else if (abs(limitD) > 0) {
          val newRatio = abs(slope) / abs(limitD)
          if (ratio != newRatio) {
            ratio = -newRatio
          }
        }
      }
    } else if (abs(slope) > 0) {
      // With only slope known, each pair is filled in from it: a member is computed when its
      // partner is given and it is not, or when its partner is non-zero and it is exactly zero.
      // ratio is settled before limitD, and delta before limitC.
      if (limitD > 0 && ratio <= 0) {
        ratio = abs(slope) / limitD
        ratio = -ratio
      } else if (abs(limitD) > 0 && ratio == 0.0) {
        ratio = abs(slope) / abs(limitD)
        ratio = -ratio
      }
      if (ratio > 0 && limitD <= 0) {
        limitD = abs(slope) / ratio
        limitD = -limitD
      } else if (abs(ratio) > 0 && limitD == 0.0) {
        limitD = abs(slope) / abs(ratio)
        limitD = -limitD
      }
      if (limitC > 0 && delta <= 0) {
        delta = abs(slope) * limitC
        delta = -delta
      } else if (abs(limitC) > 0 && delta == 0.0) {
        delta = abs(slope) * abs(limitC)
        delta = -delta
      }
      if (delta > 0 && limitC <= 0) {
        limitC = delta / abs(slope)
        limitC = -limitC
      } else if (abs(delta) > 0 && limitC == 0.0) {
        limitC = abs(delta) / abs(slope)
        limitC = -limitC
      }
    }
    alignTimes(0)
  }

  // Rows are rebuilt when the position moved far or one of the inputs changed.
  private fun needsRefresh(pos: LatLng2): Boolean {
    if (isMultiDay) {
      val cp = cachedPosition ?: return true
      // Moves under 500 m reuse the rows if the time and settings also match within one second.
      if (GeodesicCalculator.distanceMeters(pos, cp) < 500.0) {
        if (DateUtils.isWithinOneSecond(cachedFixedTime, fixedTime)
         && cachedMode  == mode
         && cachedSpan  == span) return false
        return true
      }
      return true
    } else {
      // Single-day rows also compare the start and end within one second and delta exactly;
      // multi-day rows compare fixedTime instead.
      val cp = cachedPosition ?: return true
      if (GeodesicCalculator.distanceMeters(pos, cp) < 500.0) {
        if (DateUtils.isWithinOneSecond(cachedStartMillis, startMillis)
        && DateUtils.isWithinOneSecond(cachedEndMillis, endMillis)
          && cachedMode  == mode
          && cachedDelta == delta
          && cachedSpan  == span) return false
        return true
      }
      return true
    }
  }

  /**
   * 86400 s is one day; from there buildRows takes the multi-day path.
   */
  val isMultiDay: Boolean get() = span >= 86400.0

  val timeOrNow: Long get() = fixedTime ?: TimeUtils.currentTimeMillis()

  private val elapsedSeconds: Double get() {
    // An end 30 minutes before the start gives -1800, which wraps to 84600, so the gap is always
    // read forward and kept below one day.
    val elapsed = ((endMillis!! - startMillis!!) / 1000.0).roundToLong().toDouble()
    return (elapsed % 86400 + 86400) % 86400
  }

  /**
   * The comparison is inclusive: a delta of 10 with a limitD of 10 counts as below D, while a
   * limitC of 10 does not count it as below C.
   */
  val isBelowD: Boolean get() = delta > 0 && limitD > 0 && delta <= limitD

  val isBelowC: Boolean get() = delta > 0 && limitC > 0 && delta < limitC

  val isIncomplete: Boolean get() {
    // On the multi-day path it is incomplete when the days from DateUtils.daysBetween hold less
    // than one span, for example one day against 172800 s. Otherwise a positive delta shorter than
    // one step, such as 300 s against 600, gives no rows.
    return if (isMultiDay) {
      val days = DateUtils.daysBetween(SunMoonCache.getTime(), SunMoonCache.getZoneOffsetMillis())
      days * 86400L < span
    } else {
      delta > 0 && span > 0 && delta < span
    }
  }

  /**
   * True when slope is zero and each pair, limitD with ratio and delta with limitC, has at least
   * one zero member.
   */
  val isZeroed: Boolean get() = (abs(limitD) == 0.0 || abs(ratio) == 0.0) && (abs(delta) == 0.0 || abs(limitC) == 0.0) && abs(slope) == 0.0

  /**
   * The comparison is exact: limitD 10 with ratio 30, against delta 3000 with limitC 10, gives 300
   * on both sides, so the values count as consistent.
   */
  val isInconsistent: Boolean get() = limitD > 0 && ratio > 0 && delta > 0 && limitC > 0 && limitD * ratio != delta / limitC
}
