package com.solriza.ephemeris.shared.eclipse

/*
 * Element tables of the centuries other than 2001-2100, in the layout of LE2001 and SE2001 (22
 * values a lunar eclipse, 28 a solar one). The app ships the 2001-2100 catalogue only (le2001.txt,
 * se2001.txt): these centuries hold no eclipses yet, so the eclipse page finds none in them.
 */

object LE0001 { val elements = DoubleArray(0) }
object LE0101 { val elements = DoubleArray(0) }
object LE0201 { val elements = DoubleArray(0) }
object LE0301 { val elements = DoubleArray(0) }
object LE0401 { val elements = DoubleArray(0) }
object LE0501 { val elements = DoubleArray(0) }
object LE0601 { val elements = DoubleArray(0) }
object LE0701 { val elements = DoubleArray(0) }
object LE0801 { val elements = DoubleArray(0) }
object LE0901 { val elements = DoubleArray(0) }
object LE1001 { val elements = DoubleArray(0) }
object LE1101 { val elements = DoubleArray(0) }
object LE1201 { val elements = DoubleArray(0) }
object LE1301 { val elements = DoubleArray(0) }
object LE1401 { val elements = DoubleArray(0) }
object LE1501 { val elements = DoubleArray(0) }
object LE1601 { val elements = DoubleArray(0) }
object LE1701 { val elements = DoubleArray(0) }
object LE1801 { val elements = DoubleArray(0) }
object LE1901 { val elements = DoubleArray(0) }
object LE2101 { val elements = DoubleArray(0) }
object LE2201 { val elements = DoubleArray(0) }
object LE2301 { val elements = DoubleArray(0) }
object LE2401 { val elements = DoubleArray(0) }
object LE2501 { val elements = DoubleArray(0) }
object LE2601 { val elements = DoubleArray(0) }
object LE2701 { val elements = DoubleArray(0) }
object LE2801 { val elements = DoubleArray(0) }
object LE2901 { val elements = DoubleArray(0) }

object SE0001 { val elements = DoubleArray(0) }
object SE0101 { val elements = DoubleArray(0) }
object SE0201 { val elements = DoubleArray(0) }
object SE0301 { val elements = DoubleArray(0) }
object SE0401 { val elements = DoubleArray(0) }
object SE0501 { val elements = DoubleArray(0) }
object SE0601 { val elements = DoubleArray(0) }
object SE0701 { val elements = DoubleArray(0) }
object SE0801 { val elements = DoubleArray(0) }
object SE0901 { val elements = DoubleArray(0) }
object SE1001 { val elements = DoubleArray(0) }
object SE1101 { val elements = DoubleArray(0) }
object SE1201 { val elements = DoubleArray(0) }
object SE1301 { val elements = DoubleArray(0) }
object SE1401 { val elements = DoubleArray(0) }
object SE1501 { val elements = DoubleArray(0) }
object SE1601 { val elements = DoubleArray(0) }
object SE1701 { val elements = DoubleArray(0) }
object SE1801 { val elements = DoubleArray(0) }
object SE1901 { val elements = DoubleArray(0) }
object SE2101 { val elements = DoubleArray(0) }
object SE2201 { val elements = DoubleArray(0) }
object SE2301 { val elements = DoubleArray(0) }
object SE2401 { val elements = DoubleArray(0) }
object SE2501 { val elements = DoubleArray(0) }
object SE2601 { val elements = DoubleArray(0) }
object SE2701 { val elements = DoubleArray(0) }
object SE2801 { val elements = DoubleArray(0) }
object SE2901 { val elements = DoubleArray(0) }
