package app.ephemeris

import app.geo.LatLng2
import quarirel.SunTimesCalculator
import quarirel.SunTimesResult

/**
 * The sky of the plan on the main screen: the sun and moon for the camera's place and the scene
 * time, which the ephemeris pages show. Callers name it PlanSettings or AppSettings; Java reaches
 * it through PlanSettings.Companion.
 */
class PlanSettings {
    companion object {
        /** The sun and moon at the plan's place and time (SunTimesCalculator's result). */
        var sunCalc: SunTimesResult = SunTimesResult()
            @JvmName("sunCalcValue") get

        fun getSunCalc(): SunTimesResult = sunCalc

        /** Works the sky out again for the place and time when either has moved. */
        fun refresh(location: LatLng2, time: Long) {
            if (sunCalc.isNear(location, time)) {
                sunCalc = SunTimesCalculator.calculate(location, time)
            }
        }
    }
}
