/*
 * Turns a Julian day into Julian centuries and asks the sun calculator for the equation of time at
 * that moment.
 */
package solartime

import astro.AstroCalculator

/** Apparent minus mean solar time, in minutes. */
object EquationOfTime {
    fun calculate(julianDay: Double): Double {
        val sun = AstroCalculator.sunRiseSet()
        return sun.equationOfTime(sun.julianCentury(julianDay))
    }
}
