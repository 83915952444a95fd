/*
 * Scrapes a skyscraper database web site with Jsoup and turns a city's listed buildings into map
 * markers. findCityId reads a country page, caches its city-name-to-ID links per country, and
 * returns the ID of the first candidate name that matches. listCities and getCachedCityId only
 * read that cache, so they return null until findCityId has run for the country. loadBuildings
 * takes a city ID and reads the city's building table. For each building it calls
 * fetchBuildingMetrics to fetch its own page for height and coordinates, then createMarker builds
 * a Marker for every building that has a location.
 */
package app.util

import app.minezo.ServiceUrls
import com.dorvodor.photographertools.common.VelnoTraApp
import com.solriza.photo.entity.Marker
import org.jsoup.Jsoup
import java.io.IOException
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

object CityScraper {

    /** The skyscraper database's address is the setting "url_skyscraperpage"; the site is its default. */
    private val siteUrl get() = ServiceUrls.get(VelnoTraApp.appContext, "url_skyscraperpage", "https://skyscraperpage.com")
    private val countryBaseUrl get() = "$siteUrl/database/country/";
    /**
     * Each URL is a getter, so a change to the setting takes effect on the next call. The {0} and
     * {1} placeholders are passed to StringFormatter.format together with the IDs and the offset.
     */
    private val countryPageUrl get() = "$siteUrl/database/country/{0}";
    private val cityListUrl get() = "$siteUrl/cities/?cityID={0}&offset={1}";
    private val buildingPageUrl get() = "$siteUrl/cities/?buildingID={0}";

    /**
     * These are slots in the three-element array from fetchBuildingMetrics: height at 0, latitude
     * at 1 and longitude at 2.
     */
    private val iLat = 1;
    private val iLon = 2;
    private val iHeight = 0;

    private val plainNumberFormat = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 0;
        maximumFractionDigits = 8;
        isGroupingUsed = false;
    }

    /**
     * Parses heights such as "1,454" with US grouping, so the comma is read as a thousands
     * separator whatever the device locale is.
     */
    private val groupedNumberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 0;
        maximumFractionDigits = 8;
        isGroupingUsed = true;
    }

    /**
     * Maps each country ID to a map from city display name to city ID, as found on the country
     * page. Only findCityId fills or replaces entries, and they stay for the life of the object.
     */
    private val cityCache: MutableMap<String, Map<String, String>> = HashMap();

    /**
     * Names come back sorted by String ordering; the result is null when the country has not been
     * looked up yet.
     */
    @JvmStatic
    fun listCities(countryID: String): Array<String>? =
        cityCache[countryID]?.keys?.toTypedArray().also { it?.sort() };

    @JvmStatic
    fun getCachedCityId(countryID: String, cityName: String): String? = cityCache[countryID]?.get(cityName);

    @JvmStatic
    fun getCountryCode(country: String): String? = countryCodes()[country]

    /**
     * Builds a fresh map on each call, so getCountryCode pays that cost on every lookup. Keys are
     * English display names and values are ID strings; a name not in the table, including a
     * differently spelled one, gives null.
     */
    @JvmStatic
    fun countryCodes(): Map<String, String> = HashMap<String, String>().apply {
        put("Afghanistan", "44");
        put("Albania", "143");
        put("Algeria", "144");
        put("American Samoa", "145");
        put("Andorra", "146");
        put("Angola", "147");
        put("Antigua & Barbuda", "149");
        put("Argentina", "45");
        put("Armenia", "150");
        put("Aruba", "151");
        put("Australia", "8");
        put("Austria", "47");
        put("Azerbaijan", "48");
        put("Bahamas", "140");
        put("Bahrain", "50");
        put("Bangladesh", "51");
        put("Barbados", "153");
        put("Belarus", "154");
        put("Belgium", "52");
        put("Belize", "155");
        put("Benin", "156");
        put("Bhutan", "158");
        put("Bolivia", "159");
        put("Bosnia & Herzegovina", "300");
        put("Botswana", "295");
        put("Brazil", "53");
        put("Brunei", "54");
        put("Bulgaria", "55");
        put("Burkina Faso", "165");
        put("Burundi", "166");
        put("Cambodia", "167");
        put("Cameroon", "57");
        put("Canada", "1");
        put("Cape Verde", "168");
        put("Central African Republic", "170");
        put("Chad", "171");
        put("Chile", "59");
        put("China", "3");
        put("Colombia", "61");
        put("Comoros", "174");
        put("Congo", "294");
        put("Cook Islands", "177");
        put("Costa Rica", "178");
        put("Croatia", "62");
        put("Cuba", "25");
        put("Cyprus", "179");
        put("Czech Republic", "64");
        put("Denmark", "65");
        put("Djibouti", "180");
        put("Dominica", "181");
        put("Dominican Republic", "66");
        put("DR Congo", "176");
        put("East Timor", "182");
        put("Ecuador", "183");
        put("Egypt", "67");
        put("El Salvador", "184");
        put("Equatorial Guinea", "185");
        put("Eritrea", "186");
        put("Estonia", "68");
        put("Ethiopia", "187");
        put("Federated States of Micronesia", "233");
        put("Fiji", "190");
        put("Finland", "69");
        put("France", "40");
        put("French Guiana", "71");
        put("French Polynesia", "192");
        put("Gabon", "194");
        put("Gambia", "195");
        put("Georgia", "196");
        put("Germany", "34");
        put("Ghana", "197");
        put("Greece", "73");
        put("Greenland", "74");
        put("Grenada", "199");
        put("Guatemala", "24");
        put("Guinea", "202");
        put("Guinea-Bissau", "203");
        put("Guyana", "204");
        put("Haiti", "205");
        put("Honduras", "208");
        put("Hungary", "76");
        put("Iceland", "77");
        put("India", "35");
        put("Indonesia", "79");
        put("Iran", "80");
        put("Iraq", "81");
        put("Ireland", "82");
        put("Israel", "83");
        put("Italy", "42");
        put("Ivory Coast", "302");
        put("Jamaica", "211");
        put("Japan", "85");
        put("Jordan", "86");
        put("Kazakhstan", "87");
        put("Kenya", "88");
        put("Kiribati", "213");
        put("Kosovo", "308");
        put("Kuwait", "91");
        put("Kyrgyzstan", "215");
        put("Laos", "92");
        put("Latvia", "93");
        put("Lebanon", "216");
        put("Lesotho", "217");
        put("Liberia", "218");
        put("Libya", "94");
        put("Liechtenstein", "220");
        put("Lithuania", "95");
        put("Luxembourg", "96");
        put("Macedonia", "299");
        put("Madagascar", "223");
        put("Malawi", "224");
        put("Malaysia", "6");
        put("Maldives", "303");
        put("Mali", "226");
        put("Malta", "227");
        put("Marshall Islands", "228");
        put("Mauritania", "230");
        put("Mauritius", "231");
        put("Mayotte", "232");
        put("Mexico", "23");
        put("Moldova", "234");
        put("Monaco", "99");
        put("Mongolia", "235");
        put("Montenegro", "304");
        put("Morocco", "100");
        put("Mozambique", "101");
        put("Myanmar", "56");
        put("Namibia", "102");
        put("Nauru", "238");
        put("Nepal", "239");
        put("Netherlands", "41");
        put("Netherlands Antilles", "240");
        put("New Caledonia", "104");
        put("New Zealand", "105");
        put("Nicaragua", "241");
        put("Niger", "242");
        put("Nigeria", "243");
        put("Niue", "244");
        put("Norfolk Island", "245");
        put("North Korea", "139");
        put("Northern Mariana Islands", "246");
        put("Norway", "106");
        put("Oman", "247");
        put("Pakistan", "107");
        put("Palau", "248");
        put("Palestinian Territories", "221");
        put("Panama", "108");
        put("Papua New Guinea", "249");
        put("Paraguay", "250");
        put("Peru", "109");
        put("Philippines", "110");
        put("Poland", "111");
        put("Portugal", "112");
        put("Qatar", "114");
        put("Reunion", "253");
        put("Romania", "115");
        put("Russia", "7");
        put("Rwanda", "255");
        put("Saint Kitts & Nevis", "256");
        put("Saint Lucia", "257");
        put("Saint Vincent & the Grenadines", "258");
        put("Samoa", "259");
        put("San Marino", "260");
        put("Sao Tome & Principe", "261");
        put("Saudi Arabia", "9");
        put("Senegal", "262");
        put("Serbia", "138");
        put("Seychelles", "263");
        put("Sierra Leone", "264");
        put("Singapore", "118");
        put("Slovakia", "119");
        put("Slovenia", "120");
        put("Solomon Islands", "266");
        put("Somalia", "267");
        put("South Africa", "43");
        put("South Korea", "5");
        put("South Sudan", "307");
        put("Spain", "13");
        put("Sri Lanka", "123");
        put("Sudan", "271");
        put("Suriname", "272");
        put("Swaziland", "274");
        put("Sweden", "124");
        put("Switzerland", "125");
        put("Syria", "126");
        put("Taiwan", "4");
        put("Tajikistan", "128");
        put("Tanzania", "277");
        put("Thailand", "129");
        put("Togo", "278");
        put("Tonga", "280");
        put("Trinidad & Tobago", "281");
        put("Tunisia", "282");
        put("Turkey", "130");
        put("Turkmenistan", "283");
        put("Tuvalu", "285");
        put("Uganda", "286");
        put("Ukraine", "131");
        put("United Arab Emirates", "12");
        put("United Kingdom", "133");
        put("United States", "2");
        put("Uruguay", "289");
        put("Uzbekistan", "11");
        put("Vanuatu", "290");
        put("Vatican City", "136");
        put("Venezuela", "137");
        put("Vietnam", "291");
        put("Yemen", "296");
        put("Zambia", "297");
        put("Zimbabwe", "298");
        put("Antarctica", "142");
        put("World Ocean", "301");
    }

    /**
     * @param [progress] - A function that receives the current building name.
     *
     * @return Return value will be either a [List<Marker>] or an [Exception].
     */
    @JvmStatic
    fun loadBuildings(cityId: String?, progress: (String) -> Unit): Any {
        val markers = ArrayList<Marker>();
        var idxName = -1;
        var idxStatus = -1;
        var idxHeight = -1;
        try {
            // Only the first page of the city list is read, since the offset is always 0, and the
            // first element with class "list" is taken as the building table.
            val rowsList = Jsoup.connect(StringFormatter.format(cityListUrl, cityId, 0))
                .get().select(".list");
            // A missing table is reported as a returned exception, not as an empty list.
            if (rowsList.size == 0) return IllegalArgumentException("No data");
            val rows = rowsList[0].select("tr");
            for (i in 0 until rows.size) {
                val columns = rows[i].select("th,td");
                val columnCount = columns.size;
                // Rows with one cell or none carry no building data.
                if (columnCount <= 1) continue;
                // The first row with several cells is the header: locate the columns of interest
                if (idxName == -1) {
                    columns.forEachIndexed { j, element ->
                        val text = element.text();
                        // Matching uses prefixes, so a header such as "Name / Address" still
                        // matches.
                        if (idxName == -1 && text.startsWith("Name")) idxName = j;
                        if (idxStatus == -1 && text.startsWith("Status")) idxStatus = j;
                        if (idxHeight == -1 && text.startsWith("Floors")) idxHeight = j;
                    }
                    continue;
                }
                val status = columns[idxStatus].text().trim();
                // Proposed buildings and those under construction are skipped before any
                // per-building request is made.
                if (status == "proposed" || status == "under construction") {
                    continue;
                }
                val element = columns[idxName];
                try {
                    // The building ID is whatever follows the last '=' in the first child link;
                    // for example, "/cities/?buildingID=1234" gives "1234".
                    val buildingId = element
                        .child(0).attributes().get("href").let { s ->
                            s.substring(s.lastIndexOf("=") + 1)
                        };
                    val name = element.text();
                    val metrics = fetchBuildingMetrics(buildingId);
                    // A zero latitude or longitude means no coordinates were found. The name is
                    // still reported with "...!" appended, but no marker is added.
                    if (metrics[iLat] == 0.0 || metrics[iLon] == 0.0) {
                        progress.invoke("$name...!");
                    } else {
                        progress.invoke(name);
                        markers.add(createMarker(name, metrics[iLat], metrics[iLon], metrics[iHeight]));
                    }
                    try {
                        // Pauses half a second after each building request, so a city with 40
                        // listed buildings takes at least 20 seconds.
                        Thread.sleep(500);
                    } catch (interrupted: InterruptedException) {
                        interrupted.printStackTrace();
                    }
                } catch (error: Exception) {
                    // A failure on any one building ends the whole load and returns the exception,
                    // dropping the markers gathered so far.
                    return error;
                }
            }
            return markers;
        } catch (io: IOException) {
            // A network failure on the list page is returned rather than thrown, so callers must
            // check whether the result is a List or an Exception.
            return io;
        }
    }

    /**
     * @return height in metres, latitude and longitude of the building; zeros where not found.
     */
    private fun fetchBuildingMetrics(id: String): DoubleArray {
        // The zeros are the not-found values that loadBuildings tests for latitude and longitude.
        val array = doubleArrayOf(0.0, 0.0, 0.0);
        try {
            val doc = Jsoup.connect(StringFormatter.format(buildingPageUrl, id))
                .get();

            val heightEl = doc.select("#height_0");
            if (heightEl.size > 0) {
                val height = heightEl[0].text();
                // Only feet are handled: "1,454 ft" loses its unit, trims to "1,454", parses to
                // 1454 and becomes 1454 × 0.3048 = 443.1792 m. A height in any other unit, or one
                // that fails to parse, leaves 0.
                if (height.endsWith("ft")) {
                    val number = height.substring(0, height.length - 2).trim();
                    try {
                        groupedNumberFormat.parse(number)?.let { metres ->
                            array[iHeight] = metres.toDouble() * 0.3048 ;
                        }
                    } catch (error: ParseException) {
                        error.printStackTrace()
                    }
                }
            }

            // Coordinates come from the first image whose src contains "googleapis". The text
            // between "center=" and "&maptype" is split on the encoded comma %2C, so
            // "center=40.7%2C-74.0&maptype" yields 40.7 and -74.0.
            for (img in doc.select("img")) {
                val attrs = img.attributes();
                if (attrs.size() <= 0) continue;
                val src = attrs.get("src");
                if (src != null && src.contains("googleapis")) {
                    // The map image URL carries the coordinates as "center=lat%2Clon"
                    val s0 = src.substring(
                        src.indexOf("center=") + "center=".length,
                        src.indexOf("&maptype")
                    ).split(Regex("%2C")).dropLastWhile { it.isEmpty() };
                    array[iLat] = s0[0].toDouble();
                    array[iLon] = s0[1].toDouble();
                    break;
                }
            }
        } catch (io: IOException) {
            // A failed page load is printed and leaves whatever values were already filled, so the
            // caller sees zeros rather than an error.
            io.printStackTrace();
        }
        return array;
    }

    /**
     * @param [city] - Candidate names of the city, tried in order.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun findCityId(countryID: String, city: Array<String>): String? {
        // A cache hit returns the ID for the first candidate name found, in array order.
        cityCache[countryID]?.let { map ->
            city.forEach { key -> if (map.containsKey(key)) return map[key] }
        }
        // On a miss, the country page is fetched again even if an older map exists. Each anchor
        // whose href starts with the city-list prefix maps its text to the ID after the last '=';
        // when two links have the same text, the later ID is kept.
        val map = HashMap<String, String>()
        for (anchor in Jsoup.connect(StringFormatter.format(countryPageUrl, countryID)).get().select("a")) {
            anchor.attributes().get("href").let { href ->
                if (href.startsWith("/cities/?cityID=")) {
                    map.put(anchor.text(), href.substring(href.lastIndexOf("=") + 1))
                }
            }
        }
        // The new map replaces the cached one, so listCities and getCachedCityId then reflect this
        // page. Null is returned when no candidate matches, and an IOException from the fetch
        // reaches the caller.
        cityCache.put(countryID, map)
        city.forEach { key -> if (map.containsKey(key)) return map[key] }
        return null
    }

    /**
     * The height is stored multiplied by 1000, so the 443.1792 m example becomes 443179.2; the
     * icon ID is always 300.
     */
    fun createMarker(name: String, latitude: Double, longitude: Double, height: Double): Marker =
        Marker().withName(name).withIconID(300).apply{
            this.height = height * 1000;
            isShowMarker = true
            setLatLngW(latitude, longitude)
        }
}
