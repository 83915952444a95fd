/*
 * Holds a rectangle given either as a "west,south,east,north" text or as four numbers, and raises
 * west and south to at least -180 and -85 while lowering east and north to at most 180 and 85. Two
 * boxes are equal when their four values print the same way in toString.
 */
package app.minezo

class BoundingBox
{
  var west: Double = 0.0
    private set

  var east: Double = 0.0
    private set

  var south: Double = 0.0
    private set

  var north: Double = 0.0
    private set

  constructor(s: String?)
  {
    // Splits on commas and drops trailing empty pieces. Fewer than four pieces throws
    // IndexOutOfBoundsException, and a non-numeric piece throws NumberFormatException.
    val all = s!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
    val west = all[0].toDouble()
    val south = all[1].toDouble()
    val east = all[2].toDouble()
    val north = all[3].toDouble()
    this.west = west
    this.south = south
    this.east = east
    this.north = north
    // Clamping is one-sided, so "-200,0,10,90" becomes -180.0,0.0,10.0,85.0, while an east value
    // below -180 is kept.
    if (west < -180.0)
      this.west = -180.0
    if (south < -85.0)
      this.south = -85.0
    if (east > 180.0)
      this.east = 180.0
    if (north > 85.0)
      this.north = 85.0
  }

  constructor(west: Double, south: Double, east: Double, north: Double)
  {
    this.west = west
    this.east = east
    this.south = south
    this.north = north
    if (west < -180.0)
      this.west = -180.0
    if (south < -85.0)
      this.south = -85.0
    if (east > 180.0)
      this.east = 180.0
    if (north > 85.0)
      this.north = 85.0
  }

  override fun equals(other: Any?): Boolean
  {
    // Compares printed text, so any object, even a String, whose toString gives the same four
    // numbers counts as equal.
    return if (other != null) other.toString() == this.toString() else false
  }

  override fun toString(): String
  {
    return StringBuilder()
      .append(west)
      .append(",")
      .append(south)
      .append(",")
      .append(east)
      .append(",")
      .append(north)
      .toString()
  }

}
