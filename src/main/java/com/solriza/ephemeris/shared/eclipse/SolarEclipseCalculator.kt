/*
 * calculate points the calculator at one eclipse's 28 values and at the observer's geocentric
 * coordinates, then works in hours from t0. These are held in fields, so one instance serves one
 * call at a time. shadowAt evaluates the element polynomials and their rates and subtracts the
 * observer's position and motion in the fundamental plane. Newton steps on shadowAt find greatest
 * eclipse, and contact finds when the observer is a given radius from the axis. createCategory
 * parses a catalogue line by fixed columns.
 */
package com.solriza.ephemeris.shared.eclipse

import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Local circumstances of a solar eclipse from its Besselian elements (Explanatory Supplement to
 * the Astronomical Almanac, and Meeus, Elements of Solar Eclipses). Each eclipse takes 28 values:
 * JD (TD) of greatest eclipse, t0 (TD hour), Delta T (s), x and y (cubics in hours from t0), d and
 * mu (degrees, quadratics), l1 and l2 (quadratics), tan f1, tan f2, the hours of validity from and
 * to, and the type (1 total, 2 annular, 3 hybrid, 4 partial). The catalogue files have one
 * fixed-column line per eclipse, in the columns of the lunar catalogue (date and TD of greatest
 * eclipse, type letter, latitude and longitude of greatest eclipse).
 */
class SolarEclipseCalculator {

  /**
   * u and v place the observer relative to the shadow axis, and a and b are their hourly rates. l1
   * and l2 are the penumbral and umbral radii at the observer, and altitude is the Sun's, in
   * degrees.
   */
  private class Shadow(val u: Double, val v: Double, val a: Double, val b: Double, val l1: Double, val l2: Double,
                       val altitude: Double) {
    val n2 get() = a * a + b * b
  }

  private lateinit var elements: DoubleArray
  private var start = 0
  private var rhoSin = 0.0
  private var rhoCos = 0.0
  private var phi = 0.0
  private var lng = 0.0

  private fun poly(i: Int, terms: Int, t: Double): Double {
    var value = 0.0
    // Horner's rule on the coefficients from offset i: three terms give c0 + c1·t + c2·t².
    for (k in terms - 1 downTo 0) value = value * t + elements[start + i + k]
    return value
  }

  private fun rate(i: Int, terms: Int, t: Double): Double {
    var value = 0.0
    // The derivative by the same rule: four terms give c1 + 2·c2·t + 3·c3·t².
    for (k in terms - 1 downTo 1) value = value * t + k * elements[start + i + k]
    return value
  }

  /** The shadow relative to the observer at t hours from t0. */
  private fun shadowAt(t: Double): Shadow {
    val d = Math.toRadians(poly(11, 3, t))
    val h = Math.toRadians(poly(14, 3, t) + lng - 0.00417807 * elements[start + 2])
    val xi = rhoCos * sin(h)
    val eta = rhoSin * cos(d) - rhoCos * cos(h) * sin(d)
    val zeta = rhoSin * sin(d) + rhoCos * cos(h) * cos(d)
    val muRate = Math.toRadians(rate(14, 3, t))
    val xiRate = muRate * rhoCos * cos(h)
    val etaRate = muRate * xi * sin(d) - zeta * Math.toRadians(rate(11, 3, t))
    val altitude = Math.toDegrees(asin(sin(d) * sin(phi) + cos(d) * cos(phi) * cos(h)))
    return Shadow(poly(3, 4, t) - xi, poly(7, 4, t) - eta, rate(3, 4, t) - xiRate, rate(7, 4, t) - etaRate,
      poly(17, 3, t) - zeta * elements[start + 23], poly(20, 3, t) - zeta * elements[start + 24], altitude)
  }

  /** Time (hours from t0) at which the observer is [radius] from the shadow axis, before or after [t]. */
  private fun contact(t: Double, radius: Double, sign: Int): Double {
    var time = t
    repeat(5) {
      val s = shadowAt(time)
      val n = sqrt(s.n2)
      val sine = (s.a * s.v - s.u * s.b) / (n * radius)
      // Each pass moves to the moment of least distance, then by the time needed to cover radius
      // along the track. Sign -1 gives the entry contact and +1 the exit, always after five
      // passes.
      time += -(s.u * s.a + s.v * s.b) / s.n2 + sign * radius / n * sqrt(1 - sine * sine)
    }
    return time
  }

  fun calculate(elements: DoubleArray, pm: Int, lat: Double, lng: Double, alt: Double): SolarEclipseResult {
    this.elements = elements
    start = 28 * pm
    phi = Math.toRadians(lat)
    this.lng = lng
    // rhoSin and rhoCos are ρ·sin φ' and ρ·cos φ' in Earth radii: the latitude is reduced for the
    // Earth's flattening, and the height alt is added over the equatorial radius.
    val u1 = atan(0.99664719 * tan(phi))
    rhoSin = 0.99664719 * sin(u1) + alt / 6378140.0 * sin(phi)
    rhoCos = cos(u1) + alt / 6378140.0 * cos(phi)

    val result = SolarEclipseResult()
    result.mJulianDay = elements[start]
    var tMax = 0.0
    repeat(5) {
      val s = shadowAt(tMax)
      // Newton steps toward the least u² + v², starting from t0: each step moves t by −(u·a +
      // v·b)/(a² + b²).
      tMax -= (s.u * s.a + s.v * s.b) / s.n2
    }
    val max = shadowAt(tMax)
    val m = sqrt(max.u * max.u + max.v * max.v)
    // With l1 0.54, l2 -0.01 and m 0.2, the magnitude is 0.34/0.53 ≈ 0.64. Zero or less means no
    // eclipse here, and the result then keeps only the JD.
    val magnitude = (max.l1 - m) / (max.l1 + max.l2)
    if (magnitude <= 0) return result

    // The midnight (JD .5) that starts t0's day: for the first SE1901 entry, 2450871.2287847 −
    // 17/24 − 0.5 rounds to 2450870, so day0 is 2450870.5.
    val day0 = Math.round(elements[start] - elements[start + 1] / 24 - 0.5) + 0.5
    // Unix milliseconds: 2440587.5 is the JD of the Unix epoch, and the Delta T seconds are
    // subtracted to go from TD to UT.
    fun millis(t: Double) = Math.round(((day0 + (elements[start + 1] + t) / 24) - 2440587.5) * 86400000.0 - elements[start + 2] * 1000)
    result.mMag = magnitude
    result.mMax = millis(tMax)
    result.mAltMax = max.altitude
    val c1 = contact(tMax, max.l1, -1)
    val c4 = contact(tMax, max.l1, 1)
    result.mU1 = millis(c1)
    result.mAltU1 = shadowAt(c1).altitude
    result.mU4 = millis(c4)
    result.mAltU4 = shadowAt(c4).altitude

    // sun and moon radii in the fundamental plane at the observer
    val sun = (max.l1 + max.l2) / 2
    val moon = (max.l1 - max.l2) / 2
    result.mCoverage = moon / sun
    result.mDepth = when {
      m >= sun + moon -> 0.0
      m <= Math.abs(sun - moon) -> Math.min(1.0, moon * moon / (sun * sun))
      else -> {
        val a1 = acos((m * m + sun * sun - moon * moon) / (2 * m * sun))
        val a2 = acos((m * m + moon * moon - sun * sun) / (2 * m * moon))
        (sun * sun * (a1 - sin(2 * a1) / 2) + moon * moon * (a2 - sin(2 * a2) / 2)) / (Math.PI * sun * sun)
      }
    }
    // Central when the observer is nearer the axis than the umbral radius; a negative l2 then
    // makes it TOTAL, and a positive one annular.
    val central = m < Math.abs(max.l2)
    if (central) {
      val c2 = contact(tMax, Math.abs(max.l2), -1)
      val c3 = contact(tMax, Math.abs(max.l2), 1)
      result.mU2 = millis(c2)
      result.mAltU2 = shadowAt(c2).altitude
      result.mU3 = millis(c3)
      result.mAltU3 = shadowAt(c3).altitude
      result.mDuration = (result.mU3 - result.mU2) / 1000.0
    }
    result.mLocalType = when {
      max.altitude < 0 && result.mAltU1 < 0 && result.mAltU4 < 0 -> null
      central -> if (max.l2 < 0) SolarEclipseType.TOTAL else SolarEclipseType.ANGULAR
      else -> SolarEclipseType.PARTIAL
    }
    return result
  }

  companion object {
    fun createCategory(s: String, months: Array<String>): EclipseCatalog {
      val cat = EclipseCatalog()
      // Columns are 0-based. A month name not in months gives month 0, and a malformed number
      // throws.
      cat.mYear = s.substring(7, 13).trim().toInt()
      cat.mMonth = months.indexOf(s.substring(13, 16).trim()) + 1
      cat.mDay = s.substring(17, 19).trim().toInt()
      cat.mHour = s.substring(21, 23).trim().toInt()
      cat.mMinute = s.substring(24, 26).trim().toInt()
      cat.mSecond = s.substring(27, 29).trim().toInt()
      cat.mType = when (s.substring(51, 52)) {
        "T" -> SolarEclipseType.TOTAL
        "A" -> SolarEclipseType.ANGULAR
        "H" -> SolarEclipseType.HYBRID
        "P" -> SolarEclipseType.PARTIAL
        else -> null
      }
      cat.mLat = s.substring(105, 108).trim().toDouble()
      if ("S" == s.substring(108, 109)) cat.mLat = -cat.mLat
      cat.mLng = s.substring(110, 114).trim().toDouble()
      if ("W" == s.substring(114, 115)) cat.mLng = -cat.mLng
      return cat
    }
  }
}
