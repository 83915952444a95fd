/*
 * Streams a KML document through an XML pull parser and draws each geometry on the Baidu map as
 * soon as its coordinates element closes. Across events the loop tracks the latest name, the open
 * geometry kind and whether it is inside a polygon hole. Each overlay that draw adds is kept in
 * one list, which release empties. With a null map the document is still parsed but nothing is
 * drawn.
 */
package app.overlay

import android.content.Context
import android.util.Xml
import app.geo.LatLng2
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.TitleOptions
import com.baidu.mapapi.model.LatLng
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Draws the places of a KML document on a Baidu map: each Placemark's Point as a marker with its
 * name, LineString as a line and Polygon (outer ring) as a polygon. KML is in WGS-84, so the points
 * are shifted to the map's GCJ-02. [release] takes them off the map again.
 */
class XmlOverlayLoader(private val map: BaiduMap?, private val stream: InputStream?, private val context: Context?) {
    private val overlays = ArrayList<Overlay>()

    /** Throws XmlPullParserException or IOException when the document can't be read. */
    fun load() {
        val parser = Xml.newPullParser()
        parser.setInput(stream, null)
        var name: String? = null
        var geometry: String? = null
        var inner = false
        var text = StringBuilder()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // Resetting here means the buffer at a closing tag holds only the text read
                    // since the last opening tag, so names and coordinates never mix.
                    text = StringBuilder()
                    when (parser.name) {
                        "Placemark" -> name = null
                        "Point", "LineString", "Polygon" -> if (geometry == null) geometry = parser.name
                        "innerBoundaryIs" -> inner = true
                    }
                }
                XmlPullParser.TEXT -> text.append(parser.text)
                XmlPullParser.END_TAG -> when (parser.name) {
                    "name" -> name = text.toString().trim()
                    "coordinates" -> if (!inner) draw(geometry, name, parse(text.toString()))
                    "innerBoundaryIs" -> inner = false
                    "Point", "LineString", "Polygon" -> if (geometry == parser.name) geometry = null
                }
            }
        }
    }

    /**
     * Each whitespace-separated tuple is lon,lat or lon,lat,alt: "1.5,2.5,0" gives latitude 2.5
     * and longitude 1.5 before the shift. Tuples with fewer than two parts are dropped, so blank
     * text gives an empty list. A non-numeric part throws NumberFormatException out of load.
     */
    private fun parse(coordinates: String): List<LatLng> = coordinates.trim().split(Regex("\\s+")).mapNotNull { tuple ->
        val parts = tuple.split(",")
        if (parts.size < 2) null else {
            val shifted = LatLng2.toMapCoordinates(LatLng2.create(parts[1].toDouble(), parts[0].toDouble()))
            LatLng(shifted.latitude, shifted.longitude)
        }
    }

    private fun draw(geometry: String?, name: String?, points: List<LatLng>) {
        val target = map ?: return
        if (points.isEmpty()) return
        val options = when (geometry) {
            "Point" -> MarkerOptions().position(points[0]).titleOptions(TitleOptions().text(name)).title(name)
            "LineString" -> PolylineOptions().points(points).width(LINE_WIDTH).color(COLOR)
            "Polygon" -> PolygonOptions().points(points).stroke(Stroke(LINE_WIDTH, COLOR)).fillColor(COLOR and 0x40ffffff)
            else -> return
        }
        overlays.add(target.addOverlay(options))
    }

    fun release() {
        overlays.forEach { it.remove() }
        overlays.clear()
    }

    companion object {
        private const val LINE_WIDTH = 4
        private const val COLOR = 0xffff5722.toInt()
    }
}
