/*
 * Works out when and how a lunar eclipse looks to one observer, and parses fixed-column catalog
 * lines into EclipseCatalog entries. calculate stores the observer in obsvconst through readform
 * and sets obsvconst[4] to the start of one eclipse's 22-value block in the elements array. getall
 * then fills the seven contact arrays through populatecircumstances. calculate turns each contact
 * into epoch millis with getTimeInMillis and into an altitude, then lowers the eclipse type by
 * which contacts are above the horizon. The observer and contact arrays are mutable fields reused
 * by every call, so readform and the offset must be set before getall runs.
 */
package com.solriza.ephemeris.shared.eclipse

import app.camera.DateUtils
import app.geo.Angles
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * Local circumstances of a lunar eclipse for an observer, computed from the eclipse elements.
 */
class LunarEclipseCalculator
{
  // Holds latitude in radians at 0, negated longitude in radians at 1, altitude at 2, and at 4 the
  // element offset that every other method reads.
  var obsvconst = DoubleArray(6)

  // In each contact array, 1 is the time in hours from the elements and 2 is the hour angle in
  // radians. 3 is the declination in radians and 4 the altitude in radians. 5 is a status: 0
  // computed, 2 below the horizon, 1 not applicable.
  var mid = DoubleArray(6)
  var p1 = DoubleArray(6)
  var u1 = DoubleArray(6)
  var u2 = DoubleArray(6)
  var u3 = DoubleArray(6)
  var u4 = DoubleArray(6)
  var p4 = DoubleArray(6)

  fun calculate(
    elements: DoubleArray,
    pm: Int,
    lat: Double,
    lng: Double,
    alt: Double,
  ): LunarEclipseResult
  {
    readform(lat, lng, alt)

    // pm picks one eclipse block, so pm = 2 makes every lookup start at element 44.
    obsvconst[4] = (22 * pm).toDouble()
    getall(elements)

    val result = LunarEclipseResult()
    // getall sets this flag when no contact has status 0, which means the observer sees no phase.
    if (mid[5] == 1.0)
    {
      /* no eclipse at this location */
      result.mLocalType = null
    }
    else
    {
      /* Convert local circumstances to standard format */
      result.mP1 = getTimeInMillis(elements, p1)
      result.mAltP1 = Angles.toDegrees(p1[4])

      // Element 5 of the block is the type code: 1 total, 2 partial, anything else penumbral.
      if (elements[5 + 22 * pm] == 1.0)
      {
        result.mLocalType = LunarEclipseType.TOTAL
      }
      else if (elements[5 + 22 * pm] == 2.0)
      {
        result.mLocalType = LunarEclipseType.PARTIAL
      }
      else
      {
        result.mLocalType = LunarEclipseType.PENUMBRAL
      }

      result.mMagPenumbral = elements[3 + 22 * pm]
      result.mMag = elements[4 + 22 * pm]

      if (u1[5] != 1.0)
      {
        result.mU1 = getTimeInMillis(elements, u1)
        result.mAltU1 = Angles.toDegrees(u1[4])
      }
      if (u2[5] != 1.0)
      {
        result.mU2 = getTimeInMillis(elements, u2)
        result.mAltU2 = Angles.toDegrees(u2[4])
      }

      result.mMax = getTimeInMillis(elements, mid)
      result.mAltMax = Angles.toDegrees(mid[4])

      if (u3[5] != 1.0)
      {
        result.mU3 = getTimeInMillis(elements, u3)
        result.mAltU3 = Angles.toDegrees(u3[4])
      }
      if (u4[5] != 1.0)
      {
        result.mU4 = getTimeInMillis(elements, u4)
        result.mAltU4 = Angles.toDegrees(u4[4])
      }

      result.mP4 = getTimeInMillis(elements, p4)
      result.mAltP4 = Angles.toDegrees(p4[4])

      // Visibility can only lower the type. A visible maximum, U2 or U3 keeps it, and only U1 or
      // U4 visible turns total into partial. Only P1 or P4 visible turns any umbral type into
      // penumbral, and nothing visible clears it.
      if (result.mAltMax > 0 || result.mAltU2 > 0 || result.mAltU3 > 0)
      {
        // the eclipse type stays as it is
      }
      else if (result.mAltU1 > 0 || result.mAltU4 > 0)
      {
        if (result.mLocalType == LunarEclipseType.TOTAL)
        {
          result.mLocalType = LunarEclipseType.PARTIAL
        }
      }
      else if (result.mAltP1 > 0 || result.mAltP4 > 0)
      {
        if (result.mLocalType == LunarEclipseType.TOTAL || result.mLocalType == LunarEclipseType.PARTIAL)
        {
          result.mLocalType = LunarEclipseType.PENUMBRAL
        }
      }
      else
      {
        result.mLocalType = null
      }
    }

    // Copied even when no eclipse is visible here.
    result.mJulianDay = elements[22 * pm]

    return result
  }

  fun getTimeInMillis(elements: DoubleArray, circumstances: DoubleArray): Long
  {
    val obsvconst = obsvconst
    val start = obsvconst[4].toInt()
    var i: Int

    // Finds the whole day number, then moves it by one when the contact hour crosses midnight.
    i = Math.floor(elements[start] - elements[start + 1] / 24).toInt()
    var tmpHour = elements[start + 1] + circumstances[1] - (elements[start + 2] - 30) / 3600.0

    if (tmpHour < 0)
    {
      i--
    }
    else if (tmpHour >= 24)
    {
      i++
    }

    // Applies the Gregorian correction above 2299160. For example, 2451545 gives m = 15, i =
    // 2451558, y = 6715, z = 2452653, n = 14, day 2, month 1 and year 2000.
    if (i >= 2299160)
    {
      val m = Math.floor((i - 1867216.25) / 36524.25).toInt()
      i = i + 1 + m - Math.floor(m / 4.0).toInt()
    }

    val x = i + 1525
    val y = Math.floor((x - 122.1) / 365.25).toInt()
    val z = Math.floor(y * 365.25).toInt()
    val n = Math.floor((x - z) / 30.6001).toInt()
    val day = x - z - Math.floor(30.6001 * n).toInt()

    val month = if (n < 13.5)
    {
      n - 1
    }
    else
    {
      n - 13
    }
    val year = if (month > 2)
    {
      y - 4716
    }
    else
    {
      y - 4715
    }

    // Wraps the hour into 0 up to 24 to match the day shift made above.
    if (tmpHour < 0)
    {
      tmpHour += 24.0
    }
    else if (tmpHour >= 24.0)
    {
      tmpHour -= 24.0
    }

    val hour = floor(tmpHour)
    val minutes = tmpHour * 60.0 - floor(tmpHour) * 60.0
    val minute = floor(minutes)
    val seconds = minutes * 60.0 - floor(minutes) * 60.0
    val second = floor(seconds)
    // Keeps whole milliseconds only, so the seconds passed on lose any smaller fraction.
    val millisecond = floor(1000.0 * (seconds - floor(seconds)))
    val milli = millisecond.toInt() / 1000.0
    return DateUtils.toMillis(
      year,
      month,
      day,
      hour.toInt(),
      minute.toInt(),
      second + milli,
      0.0,
      0
    )
  }

  fun getall(elements: DoubleArray)
  {
    val obsvconst = obsvconst
    val start = obsvconst[4].toInt()

    // Contact times sit at elements 9 to 15 of the block, in the order P1, U1, U2, maximum, U3,
    // U4, P4.
    p1[1] = elements[9 + start]
    populatecircumstances(elements, p1)
    mid[1] = elements[12 + start]
    populatecircumstances(elements, mid)
    p4[1] = elements[15 + start]
    populatecircumstances(elements, p4)
    // A type code under 3 means umbral contacts exist, and a code under 2 also adds the
    // total-phase contacts. Missing contacts get status 1 so that calculate skips them.
    if (elements[start + 5] < 3)
    {
      u1[1] = elements[10 + start]
      populatecircumstances(elements, u1)
      u4[1] = elements[14 + start]
      populatecircumstances(elements, u4)
      if (elements[start + 5] < 2)
      {
        u2[1] = elements[11 + start]
        u3[1] = elements[13 + start]
        populatecircumstances(elements, u2)
        populatecircumstances(elements, u3)
      }
      else
      {
        u2[5] = 1.0
        u3[5] = 1.0
      }
    }
    else
    {
      u1[5] = 1.0
      u2[5] = 1.0
      u3[5] = 1.0
      u4[5] = 1.0
    }

    // Statuses 1 and 2 both count as not visible here.
    if (p1[5] != 0.0 && u1[5] != 0.0 && u2[5] != 0.0 && mid[5] != 0.0 &&
      u3[5] != 0.0 && u4[5] != 0.0 && p4[5] != 0.0
    )
    {
      mid[5] = 1.0
    }
  }

  fun populatecircumstances(elements: DoubleArray, circumstances: DoubleArray)
  {
    val offset = obsvconst[4].toInt()

    val d = circumstances[1]
    // Right ascension and declination are quadratics in the contact time d, both in degrees.
    val rightAscension =
      (elements[18 + offset] * d + elements[17 + offset]) * d + elements[16 + offset]

    val declination =
      (elements[21 + offset] * d + elements[20 + offset]) * d + elements[19 + offset]
    circumstances[3] = declination * Math.PI / 180.0

    /* local hour angle */
    circumstances[2] = ((elements[6 + offset] + (d - elements[2 + offset] / 3600) * 1.00273791) * 15 -
        rightAscension) * Math.PI / 180.0 - obsvconst[1]

    /* altitude */
    circumstances[4] = asin(
      sin(obsvconst[0]) * sin(circumstances[3])
          + cos(obsvconst[0]) * cos(circumstances[3]) * cos(circumstances[2])
    )

    // Lowers the altitude by a term built from element 7 of the block, given in degrees.
    circumstances[4] = circumstances[4] - asin(
      cos(circumstances[4]) * sin(elements[offset + 7] * Math.PI / 180.0)
    )

    /* below the horizon */
    if (180.0 * circumstances[4] / Math.PI < /* ALT_CORRECTION */-0.5667 + elements[8 + offset])
    {
      // Below -0.5667 degrees plus element 8 of the block, the contact counts as unseen.
      circumstances[5] = 2.0
    }
    else
    {
      if (circumstances[4] < 0.0)
      {
        // Near the horizon but above the threshold, the altitude is clamped to zero and still
        // counts as visible.
        circumstances[4] = 0.0
        circumstances[5] = 0.0
      }
      else
      {
        circumstances[5] = 0.0
      }
    }
  }

  fun readform(lat: Double, lng: Double, alt: Double)
  {
    obsvconst[0] = lat * Math.PI / 180.0
    // Negated, so that subtracting it from the hour angle adds east longitude.
    obsvconst[1] = -lng * Math.PI / 180.0
    obsvconst[2] = alt
  }

  companion object
  {
    // Reads fixed columns and needs lines of at least 115 characters, or substring throws. Number
    // fields that do not parse throw NumberFormatException, and a month missing from months gives
    // 0.
    fun createCategory(s: String, months: Array<String>): EclipseCatalog
    {
      val cat = EclipseCatalog()

      cat.mYear = s.substring(7, 13).trim { it <= ' ' }.toInt()

      // 3 letter month not numerically formatted
      cat.mMonth = months.indexOf(s.substring(13, 16).trim { it <= ' ' }) + 1

      cat.mDay = s.substring(17, 19).trim { it <= ' ' }.toInt()

      cat.mHour = s.substring(21, 23).trim { it <= ' ' }.toInt()
      cat.mMinute = s.substring(24, 26).trim { it <= ' ' }.toInt()
      cat.mSecond = s.substring(27, 29).trim { it <= ' ' }.toInt()

      cat.mType = getLunarEclipseType(s.substring(51, 52))

      cat.mLat = s.substring(105, 108).trim { it <= ' ' }.toDouble()
      if ("S" == s.substring(108, 109).trim { it <= ' ' })
      {
        cat.mLat = -cat.mLat
      }

      cat.mLng = s.substring(110, 114).trim { it <= ' ' }.toDouble()
      if ("W" == s.substring(114, 115).trim { it <= ' ' })
      {
        cat.mLng = -cat.mLng
      }

      // Names a resource only for years 2001 to 2051 of a known type, padded, for example
      // tle_YYYY_MM_DD.kml with month 3 written as 03.
      if (2001 <= cat.mYear && cat.mYear < 2052)
      {
        val sb = StringBuilder()

        when (cat.mType)
        {
          LunarEclipseType.TOTAL -> sb.append("tle_")
          LunarEclipseType.PARTIAL -> sb.append("ple_")
          LunarEclipseType.PENUMBRAL -> sb.append("nle_")
        }

        if (sb.isNotEmpty())
        {
          cat.mResName = sb.append(
            cat.mYear.toString().padStart(4, '0') + "_" +
                cat.mMonth.toString().padStart(2, '0') + "_" +
                cat.mDay.toString().padStart(2, '0') + ".kml"
          ).toString()
        }
      }

      return cat
    }

    // Only the single letters T, P and N map to a type; anything else gives null, which leaves
    // mResName unset.
    private fun getLunarEclipseType(type: String): EclipseType?
    {
      if ("T" == type)
      {
        return LunarEclipseType.TOTAL
      }
      return if ("P" == type)
      {
        LunarEclipseType.PARTIAL
      } else if ("N" == type)
      {
        LunarEclipseType.PENUMBRAL
      } else
      {
        null
      }
    }
  }
}
