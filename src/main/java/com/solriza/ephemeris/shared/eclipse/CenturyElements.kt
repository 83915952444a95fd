/*
 * Gives each century and kind an object with a flat elements array read in strides: 28 doubles an
 * eclipse for the solar tables and 22 for the lunar ones. SolarEclipseCalculator starts entry pm
 * at index 28 × pm. An empty array means the century has no eclipses. Values must keep the
 * stride's field order, because the calculator finds each element by its offset within the entry.
 */
package com.solriza.ephemeris.shared.eclipse

/*
 * Element tables of the centuries other than 2001-2100, in the layout of LE2001 and SE2001 (22
 * values a lunar eclipse, 28 a solar one), each in the order of its catalogue file (seNNNN.txt).
 * SE1901 and SE2101, the centuries beside 2001 in the eclipse page's year filter, hold a few solar
 * eclipses with NASA's published Besselian elements (Espenak and Meeus, Five Millennium Canon of
 * Solar Eclipses, NASA/TP-2006-214141; JD from the catalogue's TD of greatest eclipse): 1998 Feb 26,
 * 1999 Feb 16, 1999 Aug 11; 2103 Jan 8, 2103 Jul 4, 2106 May 3. The other centuries, and the lunar
 * tables (whose layout is computed, not published), hold no eclipses yet.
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

/**
 * Calling calculate on an empty table fails for any pm, since it reads elements[28 × pm] first.
 */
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
/**
 * In the first row, 2450871.2287847 is the JD of greatest eclipse, 17.0 the t0 hour and 63.0 the
 * Delta T in seconds; x starts at -0.338848 and moves 0.5544957 an hour. The -3.0 and 3.0 bound
 * the elements to three hours on either side of t0. The final 1.0 marks a total eclipse, and the
 * second row's 2.0 marks an annular one. Greatest eclipse falls about 0.0205 days, some 29.5
 * minutes, after t0.
 */
object SE1901 {
  val elements = doubleArrayOf(
    2450871.2287847, 17.0, 63.0, -0.338848, 0.5544957, 1.03e-05, -9.16e-06, 0.150505, 0.1611316, 4.94e-05, -2.58e-06, -8.60943, 0.015215, 2e-06, 71.77806, 15.00313, 0.0, 0.539159, -5.21e-05, -1.28e-05, -0.006944, -5.19e-05, -1.28e-05, 0.0047216, 0.0046981, -3.0, 3.0, 1.0,
    2451225.7740509, 7.0, 63.5, 0.341957, 0.5318211, -1.82e-05, -7.59e-06, -0.400331, 0.1361288, 0.000105, -1.85e-06, -12.45961, 0.014066, 3e-06, 281.47751, 15.00191, 0.0, 0.552251, -0.0001324, -1.16e-05, 0.006082, -0.0001318, -1.16e-05, 0.0047332, 0.0047097, -3.0, 3.0, 2.0,
    2451401.9612153, 11.0, 63.7, 0.070042, 0.5443035, -4.06e-05, -8.06e-06, 0.502841, -0.1184929, -0.0001158, 1.69e-06, 15.32734, -0.012035, -3e-06, 343.68741, 15.00298, 0.0, 0.542469, 0.0001168, -1.17e-05, -0.00365, 0.0001163, -1.16e-05, 0.0046129, 0.00459, -3.0, 3.0, 1.0,
  )
}
/**
 * Same layout: in the third row, d starts at 15.72111 degrees and mu at 90.7571, with mu gaining
 * 15.00241 degrees an hour. tan f1 0.0046399 and tan f2 0.0046168 sit at offsets 23 and 24, and
 * the middle row's 2.0 marks it annular.
 */
object SE2101 {
  val elements = doubleArrayOf(
    2489172.2530208, 18.0, 209.6, 0.053706, 0.5631843, -3.33e-05, -9.33e-06, -0.412654, 0.1320884, 0.0001882, -2.35e-06, -22.24733, 0.005241, 6e-06, 88.4193, 14.99707, 0.0, 0.540397, -5.45e-05, -1.29e-05, -0.005712, -5.42e-05, -1.29e-05, 0.0047546, 0.0047309, -3.0, 3.0, 1.0,
    2489348.9179167, 10.0, 210.8, 0.008782, 0.5117333, -4.19e-05, -6.22e-06, 0.129149, -0.0977794, -0.0001489, 1.32e-06, 22.89431, -0.003301, -5e-06, 328.87082, 14.99943, 0.0, 0.558188, 9.57e-05, -1.02e-05, 0.011991, 9.52e-05, -1.02e-05, 0.0045994, 0.0045765, -3.0, 3.0, 2.0,
    2490383.2634259, 18.0, 217.5, -0.276642, 0.5585399, 4.82e-05, -8.9e-06, 0.419959, 0.1180621, -0.0001211, -1.81e-06, 15.72111, 0.011938, -3e-06, 90.7571, 15.00241, 0.0, 0.5379, -8.34e-05, -1.23e-05, -0.008196, -8.29e-05, -1.23e-05, 0.0046399, 0.0046168, -3.0, 3.0, 1.0,
  )
}
object SE2201 { val elements = DoubleArray(0) }
object SE2301 { val elements = DoubleArray(0) }
object SE2401 { val elements = DoubleArray(0) }
object SE2501 { val elements = DoubleArray(0) }
object SE2601 { val elements = DoubleArray(0) }
object SE2701 { val elements = DoubleArray(0) }
object SE2801 { val elements = DoubleArray(0) }
object SE2901 { val elements = DoubleArray(0) }
