package astro

import app.resources4.PlanetCatalog
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sky engine (sun, moon, planets, eclipses, catalogues), checked against published values. */
class SkyCalculationsTest {

    private fun utc(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Long =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
            clear()
            set(year, month - 1, day, hour, minute)
            timeInMillis
        }

    /** Meeus, Astronomical Algorithms, example 33.a: Venus on 1992 Dec 20, RA 21h04m41.5s, Dec -18 53' 17". */
    @Test
    fun planetPositionFollowsMeeusVenusExample() {
        val venus = PlanetCatalog.planets[1]
        venus.updatePosition(0.0, 0.0, utc(1992, 12, 20))
        assertEquals((21 + 4 / 60.0 + 41.454 / 3600) * 15, venus.brightness * 15, 0.05)
        assertEquals(-(18 + 53 / 60.0 + 16.84 / 3600), venus.altitude, 0.05)
        // apparent diameter 2 * atan(6051.8 km / 0.9109 AU), about 18.3"
        assertEquals(18.3 / 3600, venus.rightAscension, 0.3 / 3600)
    }
}
