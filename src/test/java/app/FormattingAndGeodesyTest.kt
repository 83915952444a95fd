package app

import app.camera.GeoCodec
import app.camera.GeoFence
import app.geo.LatLng2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Number, angle, distance, coordinate and time texts, and the geodesy under them. */
@RunWith(RobolectricTestRunner::class)
class FormattingAndGeodesyTest {

    /** wandergis/coordtransform's published example: WGS-84 (116.404, 39.915) is GCJ-02 (116.41024449916938, 39.91640428150164). */
    @Test
    fun worldCoordinatesShiftToGcj02InsideChinaOnly() {
        val raw = LatLng2.toRaw(39.915, 116.404)!!
        assertEquals(39.91640428150164, raw[0], 1e-12)
        assertEquals(116.41024449916938, raw[1], 1e-12)
        // and back to world coordinates, as Plan and Marker read their stored points
        val world = LatLng2.toW(raw[0], raw[1])!!
        assertEquals(39.915, world[0], 1e-6)
        assertEquals(116.404, world[1], 1e-6)
        // no shift outside the mainland: Tokyo and Hong Kong
        assertNull(LatLng2.toRaw(35.6812, 139.7671))
        assertNull(LatLng2.toRaw(22.2819, 114.1589))
    }

    @Test
    fun chinaBoundarySeparatesMainlandFromHongKongMacauTaiwanAndAbroad() {
        assertTrue(GeoFence.isInMainland(39.9042, 116.4074)) // Beijing
        assertTrue(GeoFence.isInMainland(43.8256, 87.6168)) // Urumqi
        assertTrue(GeoFence.isInMainland(22.5431, 114.0579)) // Shenzhen, next to Hong Kong
        assertFalse(GeoFence.isInMainland(22.2819, 114.1589)) // Hong Kong Central
        assertTrue(GeoFence.isInHongKong(22.2819, 114.1589))
        assertTrue(GeoFence.isInMacau(22.1987, 113.5439))
        assertTrue(GeoFence.isInTaiwan(25.0330, 121.5654)) // Taipei
        assertFalse(GeoFence.isInMainland(25.0330, 121.5654))
        assertFalse(GeoFence.isInMainland(37.5665, 126.9780)) // Seoul
        assertFalse(GeoCodec.isWithinRegion(35.6812, 139.7671)) // Tokyo
    }
}
