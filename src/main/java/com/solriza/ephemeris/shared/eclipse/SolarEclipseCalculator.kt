package com.solriza.ephemeris.shared.eclipse

/**
 * Solar eclipses of the catalogue files: one fixed-column line per eclipse, in the columns of the
 * lunar catalogue (date and TD of greatest eclipse, type letter, latitude and longitude of
 * greatest eclipse).
 */
class SolarEclipseCalculator {
  companion object {
    fun createCategory(s: String, months: Array<String>): EclipseCatalog {
      val cat = EclipseCatalog()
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
