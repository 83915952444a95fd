package app.velnotra

import app.geo.Model
import app.geometry.obj.ConeShape
import app.geometry.obj.Cuboid
import app.geometry.obj.Cylinder
import app.geometry.obj.RotateCommand
import app.gps.CsvParser
import app.gps.GpxParser
import app.gps.KmlParser
import app.marker.BoxModelBuilder
import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.solriza.photo.entity.Marker
import com.solriza.photo.entity.MarkerEntityInfo
import com.solriza.photo.entity.Plan
import com.solriza.photo.entity.PlanEntityInfo
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The user's data: plans and markers kept in the store, markers imported from files, marker models.
 * The store is opened as PlanRepository.initObjectBox opens it (the model of BoxModelBuilder, a
 * store named "data" under the files folder).
 */
@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var store: BoxStore

    private fun openStore(): BoxStore =
        BoxModelBuilder.buildModel().androidContext(context).name("data").baseDirectory(context.filesDir).build()

    private fun restart() {
        store.close()
        store = openStore()
    }

    @Before
    fun open() {
        store = openStore()
    }

    @After
    fun close() {
        store.close()
    }

    @Test
    fun planSettingsSurviveRestartOfTheStore() {
        val plan = Plan()
        plan.displayTitle = "Moonrise over the bridge"
        plan.isAutoUpdate = false
        plan.isSceneLocked = true
        plan.setCameraLatLngW(31.2397, 121.4998)
        plan.timezoneID = "Asia/Shanghai"
        plan.aperture = 5.6
        plan.iso = 400
        plan.tags = "moon\nbridge"
        store.boxFor(Plan::class.java).put(plan)

        restart()
        val saved = store.boxFor(Plan::class.java).query()
            .equal(PlanEntityInfo.displayTitleProperty, "Moonrise over the bridge", QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()!!
        assertEquals(plan.id, saved.id)
        assertEquals(plan.sid, saved.sid)
        // diffCode names the first setting that differs; 0 is all the same
        assertEquals(0, plan.diffCode(saved))
    }

    @Test
    fun markerKeepsItsFieldsAndIsFoundByRegion() {
        val marker = Marker().withName("TV tower").withIconID(120)
        marker.setLatLngW(31.2397, 121.4998)
        marker.tags = "city\nnight"
        marker.extra1 = 3
        marker.isShowName = true
        marker.isFromSeaLevel = true
        marker.height = 468000.0
        store.boxFor(Marker::class.java).put(marker)

        restart()
        // markers are kept with shifted coordinates, which the region query reads
        val found = store.boxFor(Marker::class.java).query()
            .between(MarkerEntityInfo.latProperty, marker.lat - 0.01, marker.lat + 0.01)
            .between(MarkerEntityInfo.lngProperty, marker.lng - 0.01, marker.lng + 0.01)
            .build().find()
        assertEquals(1, found.size)
        assertEquals(marker, found[0])
        assertTrue(marker.isSameContent(found[0]))
        assertEquals(listOf("city", "night"), found[0].tagArray.toList())
    }

    @Test
    fun markersImportFromKmlGpxAndCsvFiles() {
        val dir = File(context.filesDir, "import").apply { mkdirs() }
        File(dir, "peaks.kml").writeText("""<?xml version="1.0" encoding="UTF-8"?>
            <kml xmlns="http://www.opengis.net/kml/2.2"><Document>
            <Placemark><name>Huangshan</name><Point><coordinates>118.1667,30.1333,1864</coordinates></Point></Placemark>
            <Placemark><name>Trail</name><LineString><coordinates>118.16,30.13,800 118.17,30.14,900</coordinates></LineString></Placemark>
            </Document></kml>""")
        File(dir, "walk.gpx").writeText("""<?xml version="1.0" encoding="UTF-8"?>
            <gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">
            <wpt lat="30.1" lon="118.1"><name>Camp</name><desc>tents</desc></wpt>
            <trk><name>Day 1</name><trkseg><trkpt lat="30.1" lon="118.1"><ele>700</ele></trkpt><trkpt lat="30.2" lon="118.2"><ele>750</ele></trkpt></trkseg></trk>
            </gpx>""")
        File(dir, "flight.csv").writeText("time,lat,lon,alt\n1700000000,31.1,121.3,1000\n1700000060,31.2,121.4,2000\n")

        val markers = ArrayList<Marker>()
        markers.addAll(KmlParser.parseKml(File(dir, "peaks.kml").readText()))
        markers.addAll(GpxParser.parseGpx(File(dir, "walk.gpx").readText()))
        markers.add(CsvParser.csvToMarkerBasic("flight", File(dir, "flight.csv").readText()))
        store.boxFor(Marker::class.java).put(markers)

        restart()
        val saved = store.boxFor(Marker::class.java).getAll().associateBy { it.name }
        assertEquals(setOf("Huangshan", "Trail", "Camp", "Day 1", "flight"), saved.keys)
        assertEquals(30.1333, saved["Huangshan"]!!.coordinates.latitude, 1e-6)
        assertEquals("tents", saved["Camp"]!!.desc)
        // tracks become line models through their points
        assertTrue(saved["Day 1"]!!.isKmlLineString)
        assertEquals(2, saved["Day 1"]!!.builtModel!!.shapes[0].vertices.size)
        assertTrue(saved["flight"]!!.model!!.startsWith("kml_linestring 4 121.3,31.1,"))
    }

    @Test
    fun markerModelIsBuiltFromKeywordLines() {
        val marker = Marker()
        marker.model = "cy 10 20\nco 10 5\nrz 90\ncu 4"
        val shapes = marker.builtModel!!.shapes
        assertEquals(listOf(Cylinder::class.java, ConeShape::class.java, RotateCommand::class.java, Cuboid::class.java), shapes.map { it.javaClass })
        // each shape stands on the one before: the cone's base is the cylinder's top
        assertEquals(20.0, shapes[1].vertices[0].up, 1e-9)
        // the cube after "rz 90" is turned a quarter round: its corner (2, 2) lies at (-2, 2)
        assertEquals(-2.0, shapes[3].vertices[0].east, 1e-9)
        assertEquals(2.0, shapes[3].vertices[0].north, 1e-9)
        assertEquals(25.0, shapes[3].vertices[0].up, 1e-9)
        // lengths in feet after "unit ft"
        val feet = Model().apply { parse("unit ft\ncy 10") }
        assertEquals(3.048, (feet.shapes[0] as Cylinder).radiusBottomX, 1e-9)
    }
}
