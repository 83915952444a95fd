/*
 * Builds a map Marker that draws a flight track from VariFlight JSON. Each parsed row becomes a
 * "longitude,latitude,height,time" tuple, and the tuples are joined by spaces into the marker's
 * linestring model. The marker is placed at the first row's position and named after that row's
 * fnum.
 */
package aircraft

import app.minezo.TextFormatter
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import com.dorvodor.photographertools.common.aerospace.flight.VariFlightData

object KmlExporter {
    fun buildLineMarker(name: String, content: String): Marker {

        val vfData = VariFlightParser.parseVariFlightData(content)
        val modelCoordinates = vfData.joinToString(" ") { row ->
            row.toKmlCoordinate(name)
        }.trim()
        return Marker().apply {
            model = "kml_linestring 4 $modelCoordinates"
            // An empty parsed list makes vfData[0] throw, so content must hold at least one row.
            withLatLngW(vfData[0].latitude, vfData[0].longitude)
            withName(vfData[0].fnum).withIconID(221)
        }
    }

    private fun VariFlightData.toKmlCoordinate(name: String): String {
        // Rows without utcDate add an empty string to the join, not a coordinate.
        val modelCoordinate = utcDate?.let {
            // Variflight heights are used as they are, others are converted from feet to meters
            val factor = if (name.contains("Variflight")) 1.0 else 0.3048
            "${TextFormatter.formatCoordinate(longitude)},${TextFormatter.formatCoordinate(latitude)},${StringUtils.formatNumber(height * factor)}," + "${it.time}"
        } ?: ""
        return modelCoordinate
    }

}
