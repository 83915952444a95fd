/*
 * Turns KML text into Marker objects for the map. parseKml sends documents containing the checked
 * substring to a flight-track path and all others to a generic Placemark walker. The flight path
 * uses parseFlightDetails to collect timestamped points and departure and arrival data from the
 * description HTML, then builds a start marker, an end marker and a line marker. The generic path
 * first indexes Style and StyleMap ids to icon references, then resolves each Placemark's styleUrl
 * to an icon key and hands its Point, Location, LineString, gx:Track and Polygon elements to
 * per-geometry builders. Point-like markers get icon names from markerIconFor and the two lookup
 * tables filled in the object's init block, while geometry markers carry a model string listing
 * their coordinates.
 */
package app.gps

import android.graphics.Color
import app.camera.AltitudeModes
import app.common.DateTimeFormats
import app.geo.LatLng2
import com.solriza.photo.entity.Marker
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.parser.Parser
import org.jsoup.safety.Whitelist
import org.jsoup.select.Elements

object KmlParser {
    /**
     * Chooses the parser with a plain substring test on the whole text, so a document containing
     * that substring anywhere, even inside a description, takes the flight path. A null string
     * always goes to parsePlacemarks.
     */
    fun parseKml(xml: String?): List<Marker> =
        if (xml != null && xml.contains("flightradar24")) buildFlightradarMarkers(xml) else parsePlacemarks(xml)

    /**
     * Builds FlightDetails in one pass over the Placemarks, then mines the Document description
     * with regexes. Each Placemark is read as a single point by splitting its coordinates text on
     * commas, e.g. "8.55,47.45,430" with a TimeStamp becomes the entry "8.55,47.45,430,<millis>",
     * and entries are joined by single spaces. When no Placemark is accepted, both locations stay
     * null and coordinatesString is empty.
     */
    fun parseFlightDetails(kmlContent: String): FlightDetails {
        val doc = Jsoup.parse(kmlContent, "", Parser.xmlParser())
        val coordinatesList = mutableListOf<String>()
        // The formatters are created on each call, so concurrent callers never share
        // SimpleDateFormat state, and both read their input as UTC. isoFormat takes the TimeStamp
        // form without fractional seconds or a zone suffix; displayFormat takes the
        // minute-precision form found in the description spans.
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val displayFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Keeps only the text before the first slash of the document name, e.g. "AB123/XYZ" gives
        // "AB123". A missing name element yields an empty string.
        val flightNumber = doc.select("Document > name").firstOrNull()?.text()?.split("/")?.firstOrNull() ?: ""
        var firstLocation: LatLng2? = null
        var lastLocation: LatLng2? = null

        for (placemark in doc.select("Placemark")) {
            val coords = placemark.select("coordinates").text().split(",")
            val timeStamp = placemark.select("TimeStamp when").text()

            // Skips Placemarks that lack a lon,lat,alt triple or a TimeStamp. select(...).text()
            // returns an empty string rather than null when the tag is absent, so it is the
            // emptiness test that filters out missing stamps.
            if (coords.size < 3 || timeStamp.isNullOrEmpty()) continue
            val lon = coords[0].toDoubleOrNull()
            val lat = coords[1].toDoubleOrNull()
            // A null parse result becomes 0, so an accepted point can carry time 0. The coordinate
            // check comes after this parse, so the timestamp is parsed even for points that are
            // dropped next.
            val timeMillis = isoFormat.parse(timeStamp)?.time ?: 0L
            if (lon == null || lat == null) continue
            // Altitude is kept as raw text and is never converted, so it appears in the entry
            // exactly as written.
            val altitude = coords[2]

            // Only the first accepted point sets firstLocation. lastLocation is overwritten on
            // every accepted point, so it ends on the final one in document order.
            if (firstLocation == null) firstLocation = LatLng2(lat, lon)
            lastLocation = LatLng2(lat, lon)

            // The entry reuses the original coordinate strings rather than the parsed doubles, so
            // the number formatting in the output matches the input.
            coordinatesList.add("${coords[0]},${coords[1]},$altitude,$timeMillis")
        }

        // The regexes below match raw tags inside this text, so they need the description to hold
        // HTML markup as text. An empty or missing description leaves all four derived values
        // null.
        val description = doc.select("Document > description").firstOrNull()?.text() ?: ""
        // Takes the title attribute of the span right after the ATD label and parses it with
        // displayFormat into epoch milliseconds. When the pattern is not found, the value is null.
        val actualDeparture =
            Regex("ATD </span>\\s*<span title=\"([^\"]+)\"").find(description)?.groupValues?.get(1)?.let { displayFormat.parse(it)?.time }
        // Same extraction for the ETA label, reading a title in the yyyy-MM-dd HH:mm form as UTC.
        val estimatedArrival =
            Regex("ETA </span>\\s*<span title=\"([^\"]+)\"").find(description)?.groupValues?.get(1)?.let { displayFormat.parse(it)?.time }
        // Pairs each h3 heading text with the plain text directly after it, in document order,
        // e.g. "<h3>ZRH</h3>Zurich" gives ("ZRH", "Zurich"). Only the heading half is used below.
        val airports = Regex("<h3[^>]*>([^<]+)</h3>([^<]+)").findAll(description).map { it.groupValues[1] to it.groupValues[2] }.toList()
        // The first heading is taken as departure and the second as arrival. With fewer than two
        // headings the missing side is null, and any headings after the second are ignored.
        val departureAirport = if (airports.isNotEmpty()) airports[0].first else null
        val arrivalAirport = if (airports.size > 1) airports[1].first else null

        return FlightDetails(
            coordinatesString = coordinatesList.joinToString(" "),
            actualDeparture = actualDeparture,
            estimatedArrival = estimatedArrival,
            flightNumber = flightNumber,
            firstLocation = firstLocation,
            lastLocation = lastLocation,
            departureAirport = departureAirport,
            arrivalAirport = arrivalAirport
        )
    }

    /**
     * Result of parseFlightDetails. coordinatesString holds space-separated lon,lat,alt,millis
     * entries ready for a kml_linestring model. The two time fields are epoch milliseconds, or
     * null when their label was not found.
     */
    data class FlightDetails(
        val coordinatesString: String,
        val actualDeparture: Long?,
        val estimatedArrival: Long?,
        val flightNumber: String,
        val firstLocation: LatLng2?,
        val lastLocation: LatLng2?,
        val departureAirport: String?,
        val arrivalAirport: String?
    )

    /**
     * Maps icon keys to marker resource names. Both tables must stay declared above the init
     * block, because an object's initializers run in source order and that block writes into them.
     * Only the init block changes them.
     */
    private var markerIcons = HashMap<String, String>()
    /**
     * A second table that markerIconFor consults when markerIcons has no entry. Its keys are the
     * numeric prefixes that parsePlacemarks cuts from icon file names on the isGPS branch.
     */
    private var numericIcons = HashMap<String, String>()

    init {
        /**
         * Plain color names. White has no resource of its own and falls back to the red marker, as
         * do the wht- variants below.
         */
        markerIcons["yellow"] = "marker_yellow"
        markerIcons["blue"] = "marker_blue"
        markerIcons["green"] = "marker_green"
        markerIcons["lightblue"] = "marker_cyan"
        markerIcons["orange"] = "marker_orange"
        markerIcons["pink"] = "marker_pink"
        markerIcons["purple"] = "marker_purple"
        markerIcons["red"] = "marker_red"
        markerIcons["white"] = "marker_red"

        /**
         * Shape-and-color icon names, e.g. "ltblu-pushpin" and "ltblu-circle" both give
         * marker_cyan. Keys must match the file name left after parsePlacemarks strips the path
         * and the .png suffix.
         */
        markerIcons["yellow-dot"] = "marker_yellow"
        markerIcons["blue-dot"] = "marker_blue"
        markerIcons["green-dot"] = "marker_green"
        markerIcons["ltblue-dot"] = "marker_cyan"
        markerIcons["orange-dot"] = "marker_orange"
        markerIcons["pink-dot"] = "marker_pink"
        markerIcons["purple-dot"] = "marker_purple"
        markerIcons["red-dot"] = "marker_red"
        markerIcons["wht-dot"] = "marker_red"
        markerIcons["ylw-pushpin"] = "marker_yellow"
        markerIcons["blue-pushpin"] = "marker_blue"
        markerIcons["grn-pushpin"] = "marker_green"
        markerIcons["ltblu-pushpin"] = "marker_cyan"
        markerIcons["pink-pushpin"] = "marker_pink"
        markerIcons["purple-pushpin"] = "marker_purple"
        markerIcons["red-pushpin"] = "marker_red"
        markerIcons["wht-pushpin"] = "marker_red"
        markerIcons["ylw-stars"] = "marker_yellow"
        markerIcons["blue-stars"] = "marker_blue"
        markerIcons["grn-stars"] = "marker_green"
        markerIcons["ltblu-stars"] = "marker_cyan"
        markerIcons["pink-stars"] = "marker_pink"
        markerIcons["purple-stars"] = "marker_purple"
        markerIcons["red-stars"] = "marker_red"
        markerIcons["wht-stars"] = "marker_red"
        markerIcons["ylw-circle"] = "marker_yellow"
        markerIcons["blue-circle"] = "marker_blue"
        markerIcons["grn-circle"] = "marker_green"
        markerIcons["ltblu-circle"] = "marker_cyan"
        markerIcons["pink-circle"] = "marker_pink"
        markerIcons["purple-circle"] = "marker_purple"
        markerIcons["red-circle"] = "marker_red"
        markerIcons["wht-circle"] = "marker_red"
        markerIcons["ylw-diamond"] = "marker_yellow"
        markerIcons["blue-diamond"] = "marker_blue"
        markerIcons["grn-diamond"] = "marker_green"
        markerIcons["ltblu-diamond"] = "marker_cyan"
        markerIcons["pink-diamond"] = "marker_pink"
        markerIcons["purple-diamond"] = "marker_purple"
        markerIcons["red-diamond"] = "marker_red"
        markerIcons["wht-diamond"] = "marker_red"
        markerIcons["ylw-square"] = "marker_yellow"
        markerIcons["blue-square"] = "marker_blue"
        markerIcons["grn-square"] = "marker_green"
        markerIcons["ltblu-square"] = "marker_cyan"
        markerIcons["pink-square"] = "marker_pink"
        markerIcons["purple-square"] = "marker_purple"
        markerIcons["red-square"] = "marker_red"
        markerIcons["wht-square"] = "marker_red"
        markerIcons["ylw-blank"] = "marker_yellow"
        markerIcons["blue-blank"] = "marker_blue"
        markerIcons["grn-blank"] = "marker_green"
        markerIcons["ltblu-blank"] = "marker_cyan"
        markerIcons["pink-blank"] = "marker_pink"
        markerIcons["purple-blank"] = "marker_purple"
        markerIcons["red-blank"] = "marker_red"
        markerIcons["wht-blank"] = "marker_red"

        /**
         * Named symbol icons, many of them folded onto the generic marker_travel_sign resource.
         * Lookups are case-sensitive, so "POI" matches only in upper case.
         */
        markerIcons["water"] = "marker_terrain_water"
        markerIcons["waterfalls"] = "marker_terrain_waterfalls"
        markerIcons["webcam"] = "marker_travel_scene"
        markerIcons["wheel_chair_accessible"] = "marker_travel_sign"
        markerIcons["woman"] = "marker_travel_toilets"
        markerIcons["yen"] = "marker_travel_sign"
        markerIcons["arts"] = "marker_travel_sign"
        markerIcons["bar"] = "marker_travel_restaurant"
        markerIcons["bus"] = "marker_travel_suv"
        markerIcons["cabs"] = "marker_travel_suv"
        markerIcons["camera"] = "marker_travel_scene"
        markerIcons["campfire"] = "marker_travel_campsite"
        markerIcons["campground"] = "marker_travel_campsite"
        markerIcons["caution"] = "marker_travel_sign"
        markerIcons["coffee"] = "marker_travel_cafe"
        markerIcons["coffeehouse"] = "marker_travel_cafe"
        markerIcons["convenience"] = "marker_travel_shop"
        markerIcons["cycling"] = "marker_travel_sign"
        markerIcons["dining"] = "marker_travel_restaurant"
        markerIcons["dollar"] = "marker_travel_sign"
        markerIcons["drinking_water"] = "marker_travel_water_supply"
        markerIcons["earthquake"] = "marker_travel_sign"
        markerIcons["electronics"] = "marker_travel_sign"
        markerIcons["euro"] = "marker_travel_sign"
        markerIcons["falling_rocks"] = "marker_travel_sign"
        markerIcons["ferry"] = "marker_travel_sign"
        markerIcons["firedept"] = "marker_travel_sign"
        markerIcons["fishing"] = "marker_travel_sign"
        markerIcons["flag"] = "marker_travel_sign"
        markerIcons["gas_stations"] = "marker_travel_gas"
        markerIcons["golfer"] = "marker_travel_sign"
        markerIcons["grocery"] = "marker_travel_shop"
        markerIcons["grocery_store"] = "marker_travel_shop"
        markerIcons["helicopter"] = "marker_travel_sign"
        markerIcons["hiker"] = "marker_travel_trail"
        markerIcons["homegardenbusiness"] = "marker_travel_sign"
        markerIcons["horsebackriding"] = "marker_travel_sign"
        markerIcons["hospitals"] = "marker_travel_sign"
        markerIcons["hotsprings"] = "marker_terrain_hot_spring"
        markerIcons["info"] = "marker_travel_sign"
        markerIcons["info_circle"] = "marker_travel_sign"
        markerIcons["landmarks"] = "marker_travel_scene"
        markerIcons["lodging"] = "marker_travel_hotel"
        markerIcons["man"] = "marker_travel_toilets"
        markerIcons["marina"] = "marker_terrain_coastscape"
        markerIcons["mechanic"] = "marker_travel_sign"
        markerIcons["motorcycling"] = "marker_travel_sign"
        markerIcons["movies"] = "marker_travel_sign"
        markerIcons["parking_lot"] = "marker_travel_parking"
        markerIcons["partly_cloudy"] = "marker_travel_sign"
        markerIcons["parks"] = "marker_nature_conifer"
        markerIcons["pharmacy - us"] = "marker_travel_sign"
        markerIcons["phone"] = "marker_travel_sign"
        markerIcons["picnic"] = "marker_travel_campsite"
        markerIcons["plane"] = "marker_travel_airplane"
        markerIcons["airports"] = "marker_travel_airplane"
        markerIcons["POI"] = "marker_travel_sign"
        markerIcons["police"] = "marker_travel_sign"
        markerIcons["post_office"] = "marker_travel_sign"
        markerIcons["question"] = "marker_travel_sign"
        markerIcons["rail"] = "marker_travel_sign"
        markerIcons["rainy"] = "marker_travel_sign"
        markerIcons["ranger_station"] = "marker_building_house"
        markerIcons["realestate"] = "marker_travel_sign"
        markerIcons["recycle"] = "marker_travel_sign"
        markerIcons["restaurant"] = "marker_travel_restaurant"
        markerIcons["sailing"] = "marker_travel_sign"
        markerIcons["salon"] = "marker_travel_sign"
        markerIcons["shopping"] = "marker_travel_shop"
        markerIcons["ski"] = "marker_travel_sign"
        markerIcons["snack_bar"] = "marker_travel_restaurant"
        markerIcons["snowflake_simple"] = "marker_terrain_snow"
        markerIcons["sportvenue"] = "marker_travel_sign"
        markerIcons["subway"] = "marker_travel_sign"
        markerIcons["sunny"] = "marker_travel_sign"
        markerIcons["swimming"] = "marker_travel_sign"
        markerIcons["toilets"] = "marker_travel_toilets"
        markerIcons["trail"] = "marker_travel_trail"
        markerIcons["tram"] = "marker_travel_sign"
        markerIcons["tree"] = "marker_nature_conifer"
        markerIcons["truck"] = "marker_travel_suv"
        markerIcons["volcano"] = "marker_terrain_volcano"

        /**
         * Number keys 1 to 16 map to themselves, e.g. "7" gives "7", so these icons return the
         * bare number instead of a marker_ resource name.
         */
        for (n in 1..16) markerIcons["" + n] = "" + n
        /**
         * Each single capital letter maps to its own resource. These entries win over numericIcons
         * because markerIconFor tries markerIcons first.
         */
        markerIcons["A"] = "marker_nature_agriculture"
        markerIcons["B"] = "marker_nature_bird_in_fly"
        markerIcons["C"] = "marker_nature_carnivore"
        markerIcons["D"] = "marker_nature_deciduous"
        markerIcons["E"] = "marker_nature_flowers"
        markerIcons["F"] = "marker_nature_forest"
        markerIcons["G"] = "marker_building_bridge"
        markerIcons["H"] = "marker_nature_herbivorous"
        markerIcons["I"] = "marker_nature_insect"
        markerIcons["J"] = "marker_nature_bird_perched"
        markerIcons["K"] = "marker_building_big_building"
        markerIcons["L"] = "marker_building_light_house"
        markerIcons["M"] = "marker_terrain_peak"
        markerIcons["N"] = "marker_terrain_hot_spring"
        markerIcons["O"] = "marker_travel_overlook"
        markerIcons["P"] = "marker_building_sculpture"
        markerIcons["Q"] = "marker_building_historical_building"
        markerIcons["R"] = "marker_terrain_rock"
        markerIcons["S"] = "marker_building_skyscraper"
        markerIcons["T"] = "marker_building_tower"
        markerIcons["U"] = "marker_travel_water_supply"
        markerIcons["V"] = "marker_building_village"
        markerIcons["W"] = "marker_terrain_waterfalls"
        markerIcons["X"] = "marker_nature_fish"
        markerIcons["Y"] = "marker_building_factory"
        markerIcons["Z"] = "marker_building_windmill"

        /**
         * Keyed by the numeric text left when the isGPS branch cuts an icon file name at its first
         * hyphen, e.g. "1015-abc.png" ends as "1015", which gives marker_travel_hotel.
         */
        numericIcons["979"] = "marker_travel_cafe"
        numericIcons["989"] = "marker_travel_restaurant"
        numericIcons["991"] = "marker_travel_cafe"
        numericIcons["993"] = "marker_travel_scene"
        numericIcons["1015"] = "marker_travel_hotel"
        numericIcons["1027"] = "marker_travel_gas"
        numericIcons["1035"] = "marker_travel_hotel"
        numericIcons["1037"] = "marker_building_house"
        numericIcons["1059"] = "marker_travel_trail"
        numericIcons["1067"] = "marker_travel_water_supply"
        numericIcons["1071"] = "marker_travel_cafe"
        numericIcons["1075"] = "marker_travel_restaurant"
        numericIcons["1077"] = "marker_travel_restaurant"
        numericIcons["1079"] = "marker_travel_restaurant"
        numericIcons["1081"] = "marker_travel_restaurant"
        numericIcons["1085"] = "marker_travel_restaurant"
        numericIcons["1087"] = "marker_travel_cafe"
        numericIcons["1089"] = "marker_travel_restaurant"
        numericIcons["1091"] = "marker_travel_restaurant"
        numericIcons["1093"] = "marker_travel_shop"
        numericIcons["1095"] = "marker_travel_shop"
        numericIcons["1101"] = "marker_travel_shop"
        numericIcons["1105"] = "marker_travel_cafe"
        numericIcons["1149"] = "marker_terrain_waterfalls"
        numericIcons["1161"] = "marker_terrain_rock"
        numericIcons["1181"] = "marker_terrain_coastscape"
        numericIcons["1183"] = "marker_terrain_volcano"
        numericIcons["1199"] = "marker_travel_sign"
        numericIcons["1201"] = "marker_travel_sign"
        numericIcons["1203"] = "marker_travel_sign"
        numericIcons["1207"] = "marker_travel_parking"
        numericIcons["1215"] = "marker_travel_hotel"
        numericIcons["1217"] = "marker_travel_toilets"
        numericIcons["1219"] = "marker_travel_toilets"
        numericIcons["1221"] = "marker_travel_toilets"
        numericIcons["1233"] = "marker_building_bridge"
        numericIcons["1239"] = "marker_building_big_building"
        numericIcons["1243"] = "marker_building_big_building"
        numericIcons["1249"] = "marker_building_factory"
        numericIcons["1253"] = "marker_nature_flowers"
        numericIcons["1259"] = "marker_nature_agriculture"
        numericIcons["1261"] = "marker_building_historical_building"
        numericIcons["1263"] = "marker_building_historical_building"
        numericIcons["1265"] = "marker_building_historical_building"
        numericIcons["1281"] = "marker_building_light_house"
        numericIcons["1283"] = "marker_travel_overlook"
        numericIcons["1285"] = "marker_travel_overlook"
        numericIcons["1307"] = "marker_building_historical_building"
        numericIcons["1309"] = "marker_building_historical_building"
        numericIcons["1311"] = "marker_building_historical_building"
        numericIcons["1313"] = "marker_building_historical_building"
        numericIcons["1315"] = "marker_building_historical_building"
        numericIcons["1317"] = "marker_building_historical_building"
        numericIcons["1319"] = "marker_building_historical_building"
        numericIcons["1321"] = "marker_building_historical_building"
        numericIcons["1323"] = "marker_building_historical_building"
        numericIcons["1325"] = "marker_building_historical_building"
        numericIcons["1327"] = "marker_building_historical_building"
        numericIcons["1329"] = "marker_building_historical_building"
        numericIcons["1331"] = "marker_building_historical_building"
        numericIcons["1335"] = "marker_building_big_building"
        numericIcons["1337"] = "marker_building_historical_building"
        numericIcons["1343"] = "marker_building_tower"
        numericIcons["1363"] = "marker_nature_fish"
        numericIcons["1369"] = "marker_travel_trail"
        numericIcons["1371"] = "marker_travel_trail"
        numericIcons["1377"] = "marker_terrain_peak"
        numericIcons["1379"] = "marker_nature_conifer"
        numericIcons["1381"] = "marker_travel_campsite"
        numericIcons["1391"] = "marker_terrain_water"
        numericIcons["1393"] = "marker_building_big_building"
        numericIcons["1399"] = "marker_travel_overlook"
        numericIcons["1401"] = "marker_travel_overlook"
        numericIcons["1403"] = "marker_travel_overlook"
        numericIcons["1405"] = "marker_travel_overlook"
        numericIcons["1415"] = "marker_terrain_snow"
        numericIcons["1417"] = "marker_travel_airplane"
        numericIcons["1423"] = "marker_travel_suv"
        numericIcons["1439"] = "marker_building_light_house"
        numericIcons["1453"] = "marker_travel_parking"
    }

    @JvmStatic
    fun markerIconFor(name: String?): String =
        if (name == null) "marker_red" else markerIcons[name] ?: numericIcons[name] ?: "marker_red"

    /**
     * Returns three markers in the order start, end, line, or an empty list when
     * parseFlightDetails accepted no point. All positions come from the first and last accepted
     * Placemarks, so a one-point track puts start and end at the same spot.
     */
    private fun buildFlightradarMarkers(kmlContent: String): List<Marker> {
        val details = parseFlightDetails(kmlContent)

        // Besides guarding against empty tracks, the null checks let the later reads of
        // firstLocation and lastLocation compile as non-null.
        if (details.firstLocation == null || details.lastLocation == null || details.coordinatesString.isEmpty()) return emptyList()

        val line = Marker()
        // Sets the sea-level flag on the line, which pairs with the raw altitude values copied
        // into coordinatesString.
        line.withIsFromSeaLevel(true)
        // The model string is the kml_linestring prefix with the constant 4, followed by the
        // lon,lat,alt,millis entries. parseGxTrack builds the same layout.
        line.setModelIfChanged("kml_linestring 4 ${details.coordinatesString}")
        line.withLatLngW(details.firstLocation.latitude, details.firstLocation.longitude).withName(details.flightNumber).withIconID(221)

        val startMarker = Marker()
        // The start and end markers take the airport headings as names, or an empty name when the
        // description had none. Both use the same icon ID.
        startMarker.withLatLngW(details.firstLocation.latitude, details.firstLocation.longitude).withName(details.departureAirport ?: "")
            .withIconID(215)

        val endMarker = Marker()
        endMarker.withLatLngW(details.lastLocation.latitude, details.lastLocation.longitude).withName(details.arrivalAirport ?: "")
            .withIconID(215)

        return listOf(startMarker, endMarker, line)
    }

    /**
     * Works in two stages. It first builds styles, a map from "#id" to either an icon href or
     * another "#id". It then walks every Placemark, resolves its styleUrl through that map to an
     * icon key, and collects markers from each geometry type the Placemark contains. A Placemark
     * with several geometry types yields markers for each, in the order Point, Location,
     * LineString, gx:Track, Polygon.
     */
    private fun parsePlacemarks(xml: String?): MutableList<Marker> {
        val markers = mutableListOf<Marker>()
        val doc = Jsoup.parse(xml, "", Parser.xmlParser())
        val styles = HashMap<String, String>()
        val poliMap = HashMap<String, Double>()
        val colorMap = HashMap<String, Int>()
        // Keys are stored with a leading # so they match styleUrl references directly. Only the
        // first href, width and color inside each Style are read, and a Style without them adds no
        // entry.
        for (styleElement in doc.select("Style")) {
            val styleId = styleElement.attr("id")

            styleElement.getElementsByTag("href").also {
                if (it.count() >= 1) styles["#$styleId"] = it[0].text()
            }

            styleElement.getElementsByTag("width").also {
                if (it.count() >= 1) poliMap["#$styleId"] = it[0].text().toDouble()
            }

            styleElement.getElementsByTag("color").also {
                if (it.count() >= 1) colorMap["#$styleId"] = Color.parseColor("#" + it[0].text())
            }
        }
        // A StyleMap is recorded as an alias: its id points to the first styleUrl inside it in
        // document order, so the lookup below must follow such chains. StyleMaps are read after
        // Styles, so a StyleMap that shares an id with a Style replaces that Style's entry.
        for (styleElement in doc.select("StyleMap")) {
            val styleId = styleElement.attr("id")

            styleElement.getElementsByTag("styleUrl").also {
                if (it.count() >= 1) styles["#$styleId"] = it[0].text()
            }
        }
        for (e in doc.select("Placemark")) {
            // Name, description and styleUrl become null when the tag is absent or has no child
            // nodes, so an empty <name/> gives null rather than an empty string. getElementsByTag
            // also searches nested elements, so the first match in document order wins.
            val name = e.getElementsByTag("name").let { if (it.count() < 1 || it[0].childNodes().count() < 1) null else it[0].text() }
            // With the XML parser, text() returns a CDATA description as its HTML markup, and
            // cleanHtml then reduces that markup to text.
            var desc = e.getElementsByTag("description").let { if (it.count() < 1 || it[0].childNodes().count() < 1) null else cleanHtml(it[0].text()) }
            val styleUrl = e.getElementsByTag("styleUrl").let { if (it.count() < 1 || it[0].childNodes().count() < 1) null else it[0].text() }
            // Follows "#id" links until it reaches a value without a leading #, e.g. #m1 -> #s1 ->
            // an icon href. An id missing from styles ends the chain with null, which leaves
            // markerType null.
            var markerType = styleUrl?.let {
                var icon = styles[it]
                while (icon != null && icon.startsWith("#")) icon = styles[icon]
                icon
            }
            if (markerType != null) {
                val isGPS = markerType.startsWith("http://www.gstatic.com/mapspro")
                markerType.startsWith("http://maps.google.com/mapfiles/kml/")
                // Keeps only the file name after the last slash and drops a .png suffix, e.g. a
                // path ending in "ylw-pushpin.png" becomes "ylw-pushpin", which is a markerIcons
                // key.
                var last = markerType.lastIndexOf("/")
                if (last != -1) markerType = markerType.substring(last + 1)
                if (markerType.endsWith(".png")) markerType = markerType.substring(0, markerType.length - 4)
                // For icons whose path began with the isGPS prefix, everything from the first
                // hyphen on is cut, leaving the numeric key that numericIcons uses.
                if (isGPS) {
                    last = markerType.indexOf("-")
                    if (last != -1) markerType = markerType.substring(0, last)
                }
            }
            val points = e.getElementsByTag("Point")
            if (points.count() >= 1) markers.addAll(parsePoint(name, desc, markerType, points))
            val locations = e.getElementsByTag("Location")
            if (locations.count() >= 1) markers.addAll(parseLocation(name, desc, markerType, locations))
            val lineStrings = e.getElementsByTag("LineString")
            // When no style resolved, the geometry builders get a fallback key: hiker for lines
            // and tracks, water for polygons. Point and Location receive null instead, which
            // markerIconFor turns into marker_red.
            if (lineStrings.count() >= 1) markers.addAll(parseLineString(name, desc, markerType ?: "hiker", lineStrings))
            val gxTracks = e.getElementsByTag("gx:Track")
            if (gxTracks.count() >= 1) markers.addAll(parseGxTrack(name, desc, markerType ?: "hiker", gxTracks))
            val polygons = e.getElementsByTag("Polygon")
            if (polygons.count() >= 1) markers.addAll(parsePolygon(name, desc, markerType ?: "water", polygons))
        }
        return markers
    }

    /**
     * Creates one line marker for each gx:Track, positioned at its first coordinate. Each gx:coord
     * is a space-separated lon lat alt; its spaces become commas, and when the number of when
     * elements equals the number of coords, the i-th time is appended as epoch milliseconds, e.g.
     * "8.5 47.4 430" becomes "8.5,47.4,430,<millis>". Any exception ends the whole loop and
     * returns the markers built so far.
     */
    private fun parseGxTrack(name: String?, desc: String?, color: String, tracks: Elements): MutableList<Marker> {
        val markers = mutableListOf<Marker>()
        try {
            for (e in tracks) {
                val marker = Marker()
                // The plain altitudeMode tag wins over gx:altitudeMode. The sea-level flag is set
                // only when the first such tag has exactly one child whose text contains absolute,
                // so relativeToGround and clampToGround leave it unset.
                var altitudeModeTags = e.getElementsByTag("altitudeMode")
                if (altitudeModeTags == null || altitudeModeTags.size == 0) altitudeModeTags = e.getElementsByTag("gx:altitudeMode")
                if (altitudeModeTags.size > 0) {
                    val altitudeMode = altitudeModeTags[0].childNodes()
                    if (altitudeMode.size == 1) {
                        val mode = altitudeMode[0].toString()
                        if (mode.contains("absolute")) marker.withIsFromSeaLevel(true)
                    }
                }

                // Times are collected before the coordinates so that the count comparison below
                // can decide whether to pair them index by index.
                val whenTags = ArrayList<String>()
                val timeTags = e.getElementsByTag("when")
                if (timeTags.size >= 1) {
                    val timeCount = timeTags.size
                    for (i in 0 until timeCount) {
                        val timeStr = timeTags[i].text()
                        whenTags.add(timeStr.trim { it <= ' ' })
                    }
                }
                val gxCoordinates = e.getElementsByTag("gx:coord")
                var lat = Double.NaN
                var lng = Double.NaN
                if (gxCoordinates.size >= 1) {
                    val coordsBuilder = StringBuilder(gxCoordinates.size * 20)
                    val gxCount = gxCoordinates.size
                    for (i in 0 until gxCount) {
                        val gx = gxCoordinates[i].text()
                        if (i == 0) {
                            val latLngAlt = gx.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                            lng = latLngAlt[0].toDouble()
                            lat = latLngAlt[1].toDouble()
                        }
                        coordsBuilder.append(gx.replace(" ", ","))
                        // Times are paired only when the counts match exactly; otherwise every
                        // entry stays lon,lat,alt. A time that does not parse is written as 0.
                        if (whenTags.size == gxCoordinates.size) {
                            val gxWhen = DateTimeFormats.parseIsoDate(whenTags[i])
                            coordsBuilder.append(",").append(gxWhen?.time ?: "0")
                        }
                        coordsBuilder.append(" ")
                    }
                    // Removes the trailing space added after the last entry. The size check above
                    // guarantees at least one entry, so the builder is never empty here.
                    coordsBuilder.deleteCharAt(coordsBuilder.length - 1)
                    val coords = coordsBuilder.toString()
                    marker.setModelIfChanged("kml_linestring 4 $coords")
                }
                // lat stays NaN only when no gx:coord was found, so such tracks produce no marker.
                if (!lat.isNaN())
                    markers.add(marker.withLatLngW(lat, lng).withName(name ?: "").withDesc(desc).withIconID(221))
            }
        } catch (e: Exception) {
        }
        return markers
    }

    /**
     * Creates one line marker for each LineString, positioned at its first coordinate tuple and
     * carrying the whole coordinate text in a kml_linestring model. The content is the serialized
     * coordinates element with its tags and newlines removed and its ends trimmed. For example,
     * "8.5,47.4,0 8.6,47.5,0" gives the first point 8.5,47.4,0, so lng is 8.5 and lat is 47.4.
     */
    private fun parseLineString(name: String?, desc: String?, color: String, lineStrings: Elements): MutableList<Marker> {
        val markers = mutableListOf<Marker>()
        try {
            for (e in lineStrings) {
                val marker = Marker()
                var altitudeModeTags = e.getElementsByTag("altitudeMode")
                if (altitudeModeTags == null || altitudeModeTags.size == 0) altitudeModeTags = e.getElementsByTag("gx:altitudeMode")
                if (altitudeModeTags.size > 0) {
                    val altitudeMode = altitudeModeTags[0].childNodes()
                    if (altitudeMode.size == 1) {
                        val mode = altitudeMode[0].toString()
                        if (mode.contains("absolute")) marker.withIsFromSeaLevel(true)
                    }
                }

                var lat = Double.NaN
                var lng = Double.NaN
                val coordinates = e.select("coordinates")
                if (coordinates.size >= 1) {
                    val content = coordinates.toString()
                        .replace("<coordinates>", "").replace("</coordinates>", "")
                        .replace("\n", "")
                        .trim { it <= ' ' }

                    // The first tuple is everything before the first space, and only its first two
                    // comma parts are read as lng and lat.
                    val spaceIndex = content.indexOf(" ")
                    val firstPoint = content.substring(0, spaceIndex)
                    val coords = firstPoint.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    lng = coords[0].toDouble()
                    lat = coords[1].toDouble()
                    marker.setModelIfChanged("kml_linestring 4 $content")
                }
                if (!lat.isNaN())
                    markers.add(marker.withLatLngW(lat, lng).withName(name ?: "").withDesc(desc).withIconID(221))
            }
        } catch (e: Exception) {
        }
        return markers
    }

    /**
     * Reads only the first Location element and returns at most one marker, named from the
     * Placemark and given an icon by markerIconFor(symbol). Latitude and longitude come from the
     * serialized child elements with their tags cut away, then parsed as doubles. A missing child
     * or a number that does not parse leaves the list empty through the catch.
     */
    private fun parseLocation(name: String?, desc: String?, symbol: String?, locations: Elements): MutableList<Marker> {
        val markers = mutableListOf<Marker>()
        try {
            val el = locations[0]
            val lat = el.getElementsByTag("latitude")[0]
            val lng = el.getElementsByTag("longitude")[0]
            val marker = Marker().withLatLngW(
                lat.toString().replace("<latitude>", "").replace("</latitude>", "").toDouble(),
                lng.toString().replace("<longitude>", "").replace("</longitude>", "").toDouble()
            ).withName(name ?: "").withDesc(desc).withIconName(markerIconFor(symbol))
            markers.add(marker)
        } catch (e: Exception) {
        }
        return markers
    }

    /**
     * Reads only the first Point, but every coordinates element inside it and every non-blank line
     * of their text, so one Point can yield several markers, one for each lon,lat[,alt] line.
     * Lines with fewer than two comma parts are skipped. A number that fails to parse ends the
     * whole method with the markers already built.
     */
    private fun parsePoint(name: String?, desc: String?, symbol: String?, points: Elements): MutableList<Marker> {
        val markers = mutableListOf<Marker>()
        try {
            val last = points[0]
            for (centre in last.select("coordinates")) {
                val text = centre.toString().replace("<coordinates>", "").replace("</coordinates>", "")
                for (p in text.split("\n".toRegex()).dropLastWhile { it.isEmpty() }) {
                    if (p.trim { it <= ' ' }.isEmpty()) continue
                    val coords = p.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    if (coords.size >= 2) {
                        val marker = Marker()
                        val lng = coords[0].toDouble()
                        val lat = coords[1].toDouble()
                        // Height and altitude mode are handled only when a non-empty third value
                        // is present. Otherwise the marker keeps whatever height and sea-level
                        // flag Marker() starts with.
                        if (coords.size >= 3 && coords[2].isNotEmpty()) {
                            marker.withHeight(AltitudeModes.parseAltitude(coords[2]))
                            // The mode lookup runs on the Point element, so the same tag applies
                            // to every line that Point contains.
                            var altitudeModeTags = last.getElementsByTag("altitudeMode")
                            if (altitudeModeTags == null || altitudeModeTags.size == 0)
                                altitudeModeTags = last.getElementsByTag("gx:altitudeMode")
                            if (altitudeModeTags.size > 0) {
                                val altitudeMode = altitudeModeTags[0].childNodes()
                                if (altitudeMode.size == 1) {
                                    val mode = altitudeMode[0].toString()
                                    if (mode.contains("absolute")) marker.withIsFromSeaLevel(true)
                                }
                            }
                            // Heights this large are taken as above sea level
                            if (!marker.isFromSeaLevel && marker.height > 800000.0)
                                marker.withIsFromSeaLevel(true)
                        }
                        markers.add(marker.withLatLngW(lat, lng).withName(name ?: "").withDesc(desc).withIconName(markerIconFor(symbol)))
                    }
                }
            }
        } catch (e: Exception) {
        }
        return markers
    }

    /**
     * Mirrors parseLineString for Polygon elements, with the same altitude handling and
     * first-point positioning. The model uses the kml_polygon prefix with the full coordinate
     * text, and the icon ID differs.
     */
    private fun parsePolygon(name: String?, desc: String?, color: String, polygons: Elements): MutableList<Marker> {
        val markers = mutableListOf<Marker>()
        try {
            for (e in polygons) {
                val marker = Marker()
                var altitudeModeTags = e.getElementsByTag("altitudeMode")
                if (altitudeModeTags == null || altitudeModeTags.size == 0) altitudeModeTags = e.getElementsByTag("gx:altitudeMode")
                if (altitudeModeTags.size > 0) {
                    val altitudeMode = altitudeModeTags[0].childNodes()
                    if (altitudeMode.size == 1) {
                        val mode = altitudeMode[0].toString()
                        if (mode.contains("absolute")) marker.withIsFromSeaLevel(true)
                    }
                }

                var lat = Double.NaN
                var lng = Double.NaN
                val coordinates = e.select("coordinates")
                if (coordinates.size >= 1) {
                    val content = coordinates.toString()
                        .replace("<coordinates>", "").replace("</coordinates>", "")
                        .replace("\n", "")
                        .trim { it <= ' ' }

                    val spaceIndex = content.indexOf(" ")
                    val firstPoint = content.substring(0, spaceIndex)
                    val coords = firstPoint.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    lng = coords[0].toDouble()
                    lat = coords[1].toDouble()
                    marker.setModelIfChanged("kml_polygon 4 $content")
                }
                if (!lat.isNaN())
                    markers.add(marker.withLatLngW(lat, lng).withName(name ?: "").withDesc(desc).withIconID(222))
            }
        } catch (e: Exception) {
        }
        return markers
    }

    /**
     * Strips markup in two Jsoup.clean passes. The first keeps only br and p tags with pretty
     * printing on; the second allows no tags at all with pretty printing off, so the returned
     * string holds the text content with every tag removed. Jsoup.clean returns HTML output, so
     * characters such as & come back entity-escaped.
     */
    fun cleanHtml(html: String?): String {
        val description = Jsoup.clean(
            html,
            "",
            Whitelist.none().addTags("br", "p"),
            Document.OutputSettings().prettyPrint(true)
        )
        val text = Jsoup.clean(
            description,
            "",
            Whitelist.none(),
            Document.OutputSettings().prettyPrint(false)
        )
        return text
    }
}
