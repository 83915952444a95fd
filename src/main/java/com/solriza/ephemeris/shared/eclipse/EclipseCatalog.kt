package com.solriza.ephemeris.shared.eclipse

class EclipseCatalog
{
  var mYear = 0
  var mMonth = 0
  var mDay = 0
  var mHour = 0
  var mMinute = 0
  var mSecond = 0
  var mLat = 0.0
  var mLng = 0.0

  var mResName: String? = null
  var mType: EclipseType? = null

  // Orders by calendar date alone, ignoring time of day; timestamps must hold year, month and day
  // at indices 0 to 2.
  fun compare(timestamps: IntArray): Int
  {
    if (mYear < timestamps[0])
    {
      return -1
    }
    else if (mYear > timestamps[0])
    {
      return 1
    }

    if (mMonth < timestamps[1])
    {
      return -1
    }
    else if (mMonth > timestamps[1])
    {
      return 1
    }

    if (mDay < timestamps[2])
    {
      return -1
    }
    else if (mDay > timestamps[2])
    {
      return 1
    }

    return 0
  }

  override fun equals(other: Any?): Boolean
  {
    if (this === other)
    {
      return true
    }

    // Equality, like compare, uses only year, month and day, so entries on one date match whatever
    // their time or type; anything else (null when no eclipse is current) is unequal.
    val eclipse = other as? EclipseCatalog ?: return false
    if (mYear != eclipse.mYear)
    {
      return false
    }
    if (mMonth != eclipse.mMonth)
    {
      return false
    }

    return mDay == eclipse.mDay
  }

  override fun hashCode(): Int
  {
    // Hashes the same fields equals uses; 2025-03-14 gives (2025*31+3)*31+14 = 1946132.
    var result = mYear
    result = 31 * result + mMonth
    result = 31 * result + mDay
    return result
  }

  override fun toString(): String
  {
    return "EclipseDef{" +
        "mYear=" + mYear +
        ", mMonth=" + mMonth +
        ", mDay=" + mDay +
        ", mHour=" + mHour +
        ", mMinute=" + mMinute +
        ", mSecond=" + mSecond +
        ", mType=" + mType +
        '}'.toString()
  }
}
