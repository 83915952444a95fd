/*
 * Exercises the user's stored data end to end under Robolectric: plans and their tasks, markers,
 * tags, search history, backups, shared files, imported KML, GPX and CSV tracks, and marker
 * models. Tests write through PlanRepository, PlanManager, MarkerUtils, TagRepository or
 * ConfigJson, often by driving the real screens and dialogs. They then call restart, so the
 * assertions read what reached the store rather than what is still held in memory. The store
 * getter is read again after every restart, and every main screen a test starts is recorded and
 * taken down after the test.
 */
package app.velnotra

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.calendar.scroll.TagRepository
import app.common.FileUtils
import app.ephemeris.EphemerisType
import app.geo.LatLng2
import app.geo.LatLngBounds2
import app.geo.Model
import app.geometry.obj.ConeShape
import app.geometry.obj.Cuboid
import app.geometry.obj.Cylinder
import app.geometry.obj.RotateCommand
import app.velnotra.data.PlanRepository
import com.dorvodor.photographertools.common.ConfigJson
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MarkerActivity
import com.dorvodor.photographertools.common.MarkerUtils
import com.dorvodor.photographertools.common.PlanManager
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.TagsActivity
import com.mikepenz.materialdrawer.util.getDrawerItem
import com.mikepenz.materialdrawer.util.getPosition
import com.solriza.photo.entity.Marker
import com.solriza.photo.entity.Plan
import com.solriza.photo.entity.PlanEntityInfo
import io.objectbox.BoxStore
import me.gujun.android.taggroup.TagGroup
import io.objectbox.query.QueryBuilder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * The user's data: plans, markers, tags and searches kept in the store, backups, shared files,
 * markers imported from files, marker models. The app opens the store at its start
 * (VelnoTraApp.onCreate calls PlanRepository.initObjectBox: the model of BoxModelBuilder, a store
 * named "data" under the files folder); a restart of the store closes it and opens it the same way.
 */
@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    /**
     * The Robolectric application, used for preferences, strings, the package manager and the
     * files folder.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: after restart PlanRepository holds a newly opened store, and a
     * cached reference would still point at the closed one. The !! fails at once if no store is
     * open.
     */
    private val store: BoxStore get() = PlanRepository.getBoxStore()!!

    /**
     * Closing and reopening makes the later queries read what was written to the store, so a value
     * kept only in an object in memory cannot pass.
     */
    private fun restart() {
        // The store is closed before initObjectBox opens the same store again.
        store.close()
        PlanRepository.initObjectBox(context)
    }

    /** The main screens a test started: closed after it, so their clocks stop ticking into the next tests. */
    private val started = ArrayList<ActivityController<*>>()

    /**
     * Each controller is taken through pause, stop and destroy, in that order, after every test.
     */
    @After
    fun closeMainScreens() = started.forEach { it.pause().stop().destroy() }

    /** The main screen as the launcher starts it, the privacy terms already agreed. */
    private fun launchMainScreen(): MainActivity {
        // apply writes to disk in the background, but the preferences object returns the new value
        // at once, so the setup below already sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("showPrivacy", 353).apply()
        // Finds the launcher activity from the manifest instead of naming it; single() fails
        // unless the package declares exactly one.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        // The explicit class name makes the intent start exactly that activity, as the launcher
        // would.
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<MainActivity>, intent).setup().also { started.add(it) }.get()
        // Runs the tasks the screen posted while starting, so its state is complete before the
        // test goes on.
        idle()
        return activity
    }

    /**
     * Robolectric's paused main looper does not run posted tasks by itself; idle runs every task
     * that is due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Types the text into the dialog's name field and presses the button. */
    private fun answer(dialog: AlertDialog, text: String, button: Int) {
        // Every dialog answered here has an EditText with the id inputFileName.
        dialog.findViewById<EditText>(R.id.inputFileName).setText(text)
        // performClick runs the button's listener, and idle then runs whatever that listener
        // posted.
        dialog.getButton(button).performClick()
        idle()
    }

    /**
     * Builds an unsaved marker; tags are one string with a newline between tags.
     */
    private fun marker(name: String, icon: Int, lat: Double, lng: Double, tags: String? = null): Marker =
        Marker().withName(name).withIconID(icon).also { it.setLatLngW(lat, lng); it.tags = tags }

    private fun titles(plans: List<Plan>) = plans.map { it.displayTitle }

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
        // put assigns plan.id, which the copy read after the restart must keep.
        store.boxFor(Plan::class.java).put(plan)

        restart()
        // An exact, case-sensitive title match; findFirst returns null when nothing matches, and
        // the !! then fails.
        val saved = store.boxFor(Plan::class.java).query()
            .equal(PlanEntityInfo.displayTitleProperty, "Moonrise over the bridge", QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()!!
        assertEquals(plan.id, saved.id)
        assertEquals(plan.sid, saved.sid)
        // diffCode names the first setting that differs; 0 is all the same
        assertEquals(0, plan.diffCode(saved))
    }

    @Test
    fun plansAreSavedListedAndOpened() {
        // a plan saved without a name takes the next free "untitled" name
        val untitled = context.getString(R.string.text_plan_untitled)
        // Each persistPlan with a null name stores the new current plan under the untitled text
        // plus the next free number: first 1, then 2.
        PlanManager.currentPlan = Plan()
        PlanManager.persistPlan(context, null)
        // The aperture tells the second plan apart after the restart.
        PlanManager.currentPlan = Plan().apply { aperture = 11.0 }
        PlanManager.persistPlan(context, null)
        // a task of the plan is kept under it, not listed among the plans
        val plan = PlanManager.currentPlan
        // Plan(plan) copies the plan and setParentPlan makes the copy a task of it; touchPlan
        // stores the task.
        val task = Plan(plan).apply { setParentPlan(plan) }
        PlanRepository.touchPlan(task)

        restart()
        // findPlansMatching(null) { true } lists only top-level plans, so the task is absent and
        // the two untitled plans come back in order.
        assertEquals(listOf(untitled + "1", untitled + "2"), titles(PlanRepository.findPlansMatching(null) { true }))
        val opened = PlanRepository.findPlanByTitle(untitled + "2")!!
        // The plan found by title is the one that was current, with the aperture it was saved
        // with.
        assertEquals(plan.sid, opened.sid)
        assertEquals(11.0, opened.aperture, 0.0)
        // The task is found under its parent by sid.
        assertEquals(listOf(task.sid), PlanRepository.findPlanChildren(opened).map { it.sid })
        // opening makes it the main screen's current plan, under its title
        val activity = launchMainScreen()
        // applyPlan sets the current plan and puts its title on the screen.
        activity.applyPlan(opened)
        assertEquals(opened, PlanManager.currentPlan)
        assertEquals(untitled + "2", activity.title)
    }

    /** The main screen, its current plan saved under the title. */
    private fun mainScreenWithPlan(title: String): Pair<MainActivity, Plan> {
        val activity = launchMainScreen()
        val plan = Plan().apply { displayTitle = title }
        PlanManager.currentPlan = plan
        // touchPlan stores the plan, so the rename and save-as dialogs find it.
        PlanRepository.touchPlan(plan)
        return activity to plan
    }

    @Test
    fun planKeepsItsTitleAndPlaceWhenSettingsRebuildTheScreen() {
        val main = launchMainScreen()
        // Centre and zoom are set so the checks after the rebuild can show that the map position
        // carried over.
        main.applyPlan(Plan().apply { displayTitle = "Huangshan sunrise"; setCenterLatLngW(30.1333, 118.1667); zoom = 12.0 })
        // the drawer's Settings; their result (1003) rebuilds the main screen
        val slider = main.actionBarHelper.getDrawer()!!
        // Invokes the drawer's click listener with the item whose identifier is 101 and its
        // position, as a tap would.
        slider.onDrawerItemClickListener!!.invoke(null, slider.getDrawerItem(101L)!!, slider.getPosition(101L))
        // Returns RESULT_OK for the request the click started, and the main screen answers by
        // building a new instance of itself.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        idle()
        // getInstance now returns the new screen, which must differ from the first one yet show
        // the same title and map centre.
        val rebuilt = MainActivity.getInstance()
        assertNotEquals(main, rebuilt)
        assertEquals("Huangshan sunrise", rebuilt.title)
        assertEquals(30.1333, MainActivity.mapView.center!!.latitude, 1e-4)
        assertEquals(118.1667, MainActivity.mapView.center!!.longitude, 1e-4)
    }

    @Test
    fun planIsRenamedWithTheTasksThatCarryItsName() {
        val (activity, plan) = mainScreenWithPlan("Sunset")
        val task = Plan(plan).apply { setParentPlan(plan) }
        PlanRepository.touchPlan(task)
        // A task with its own title keeps that title through the rename.
        val namedTask = Plan(plan).apply { setParentPlan(plan); displayTitle = "Golden hour" }
        PlanRepository.touchPlan(namedTask)

        PlanManager.showPlanRenameWithSaveAsDialog(activity, plan)
        // The spaces around the typed name are trimmed before saving, as the titles checked below
        // show.
        answer(ShadowAlertDialog.getLatestAlertDialog(), " Sunset at the lake ", AlertDialog.BUTTON_POSITIVE)

        restart()
        assertNull(PlanRepository.findPlanByTitle("Sunset"))
        assertEquals(plan.sid, PlanRepository.findPlanByTitle("Sunset at the lake")!!.sid)
        // findAllPlanChildren returns both tasks: the untitled one now shows the new name, and the
        // named one keeps its own.
        assertEquals(setOf("Sunset at the lake", "Golden hour"), titles(PlanRepository.findAllPlanChildren(plan)).toSet())
        assertEquals("Sunset at the lake", activity.title)
    }

    @Test
    fun planIsSavedAsANewPlan() {
        val (activity, original) = mainScreenWithPlan("Star trails")
        // The sid is read before the dialog, because save-as replaces the current plan.
        val originalSid = original.sid

        PlanManager.showPlanRenameWithSaveAsDialog(activity, original)
        // The neutral button saves a copy under the new name instead of renaming.
        answer(ShadowAlertDialog.getLatestAlertDialog(), "Star trails 2", AlertDialog.BUTTON_NEUTRAL)

        restart()
        assertEquals(setOf("Star trails", "Star trails 2"), titles(PlanRepository.findAllPlans()).toSet())
        val copy = PlanRepository.findPlanByTitle("Star trails 2")!!
        // The copy becomes the current plan with a new sid, while the original keeps its title and
        // sid.
        assertEquals(PlanManager.currentPlan.sid, copy.sid)
        assertNotEquals(originalSid, copy.sid)
        assertEquals(originalSid, PlanRepository.findPlanByTitle("Star trails")!!.sid)
    }

    @Test
    fun deletedPlanLeavesNoTasksBehind() {
        val plan = Plan().apply { displayTitle = "Eclipse" }
        // savePlanDirectly stores a plan without going through the current plan.
        PlanRepository.savePlanDirectly(plan)
        PlanRepository.savePlanDirectly(Plan(plan).apply { setParentPlan(plan) })
        val kept = Plan().apply { displayTitle = "Aurora" }
        PlanRepository.savePlanDirectly(kept)

        // deletePlans removes only the plan given; removeOrphanPlans then removes the task whose
        // parent is gone, which leaves only Aurora.
        PlanRepository.deletePlans(listOf(plan))
        PlanRepository.removeOrphanPlans()
        assertEquals(listOf("Aurora"), titles(PlanRepository.findAllPlans()))
    }

    @Test
    fun markerKeepsItsFieldsAndIsFoundByRegion() {
        val marker = Marker().withName("TV tower").withIconID(120)
        marker.setLatLngW(31.2397, 121.4998)
        marker.tags = "city\nnight"
        marker.extra1 = 3
        marker.isShowName = true
        marker.isFromSeaLevel = true
        // Heights are in millimetres, so 468000 is 468 m.
        marker.height = 468000.0
        PlanRepository.saveMarker(marker)

        restart()
        // markers are kept with shifted coordinates, which the region query reads; a marker tagged
        // "always" shows wherever the map is
        val region = LatLngBounds2.LatLngBoundsBuilder().include(LatLng2.of(31.23, 121.49)).include(LatLng2.of(31.25, 121.51)).build()
        // Home lies far outside the region but carries MarkerUtils.defaultMode as its tags.
        PlanRepository.saveMarker(marker("Home", 0, 40.0, 116.4, MarkerUtils.defaultMode))
        // With false, only the markers inside the region come back; the default call adds the
        // always-shown ones after them.
        val found = PlanRepository.findMarkersInRegion(region, false)
        assertEquals(listOf("TV tower", "Home"), PlanRepository.findMarkersInRegion(region).map { it.name })
        assertEquals(1, found.size)
        // The found marker must equal the saved one and also have the same content.
        assertEquals(marker, found[0])
        assertTrue(marker.isSameContent(found[0]))
        // tagArray splits the tag string at its newlines.
        assertEquals(listOf("city", "night"), found[0].tagArray.toList())
    }

    @Test
    fun markerIsAddedEditedAndDeletedInTheMarkerEditor() {
        val activity = launchMainScreen()
        // Asks the main screen to open the editor, builds it, types the name and saves; create
        // chooses between a new marker and the selected one.
        fun edit(create: Boolean, name: String) {
            MarkerUtils.startMarkerEditor(activity, create)
            // Builds the editor from the intent the main screen last started, so the extras it
            // passed are used.
            val editor = Robolectric.buildActivity(MarkerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            editor.findViewById<EditText>(R.id.marker_name).setText(name)
            editor.findViewById<Button>(R.id.marker_save).performClick()
        }
        // a new marker at the map's centre, then the same marker picked on the map
        edit(true, "Pagoda")
        // When create is false the editor works on MainActivity.selectedMarker; single() proves
        // the first save made exactly one marker.
        MainActivity.selectedMarker = PlanRepository.findAllMarkers().single()
        edit(false, "Leifeng Pagoda")

        restart()
        val saved = PlanRepository.findAllMarkers().single()
        assertEquals("Leifeng Pagoda", saved.name)
        // the user's own marker leaves the store at once
        MarkerUtils.deleteMarkers(activity, listOf(saved))
        restart()
        assertEquals(0, PlanRepository.countMarkers())
    }

    @Test
    fun markersAreFoundByTagAndByType() {
        PlanRepository.saveMarkers(listOf(
            marker("Bund", 300, 31.2400, 121.4900, "city\nnight"),
            marker("Oriental Pearl", 305, 31.2397, 121.4998, "night"),
            marker("Yu Garden", 401, 31.2272, 121.4921, "nightfall\ncity"),
            marker("West Lake", 301, 30.2420, 120.1500, "night")))
        // The region covers central Shanghai; West Lake lies outside it, and the type query below
        // depends on that.
        val shanghai = LatLngBounds2.LatLngBoundsBuilder().include(LatLng2.of(31.1, 121.3)).include(LatLng2.of(31.4, 121.7)).build()

        // "nightfall" is not "night"
        assertEquals(setOf("Bund", "Oriental Pearl", "West Lake"), PlanRepository.findMarkersByTag("night").map { it.name }.toSet())
        // city matches Bund and Yu Garden as a whole tag, wherever it stands in the marker's list.
        assertEquals(setOf("Bund", "Yu Garden"), PlanRepository.findMarkersByTag("city").map { it.name }.toSet())
        // the buildings (icons 300-315) in the region
        assertEquals(setOf("Bund", "Oriental Pearl"), PlanRepository.findMarkersByType(shanghai, 312).map { it.name }.toSet())
    }

    @Test
    fun tagsAreListedHiddenRenamedAndRemoved() {
        val bund = marker("Bund", 300, 31.2400, 121.4900, "city\nnight")
        PlanRepository.saveMarkers(listOf(bund, marker("Oriental Pearl", 305, 31.2397, 121.4998, "night")))

        // getTags lists each tag once, in alphabetical order, with the markers that carry it: city
        // on one and night on two.
        val tags = TagRepository.getTags()
        assertEquals(listOf("city", "night"), tags.map { it.tag })
        assertEquals(listOf(1, 2), tags.map { it.items.size })
        // saveTag with true hides night; Bund counts as hidden even though only one of its two
        // tags is hidden.
        PlanRepository.saveTag("night", true)
        assertEquals(setOf("night"), PlanRepository.findHiddenTags())
        assertTrue(PlanRepository.isMarkerHidden(bund, PlanRepository.findHiddenTags()))

        // renameTag and saveTags act on the items getTags returned; after the restart only the
        // renamed tag is listed and no tag is hidden.
        TagRepository.renameTag(tags[0], "town")
        TagRepository.saveTags(listOf(tags[1]))
        restart()
        assertEquals(listOf("town"), TagRepository.getTags().map { it.tag })
        assertEquals(setOf<String>(), PlanRepository.findHiddenTags())
    }

    @Test
    fun tagsScreenListsTheMarkersTagsAndReturnsThePickedOne() {
        PlanRepository.saveMarkers(listOf(marker("Bund", 300, 31.2400, 121.4900, "city\nnight")))
        // EXTRA_TAGS gives tags already chosen, and EXTRA_EDIT_TAGS false opens the screen for
        // picking one.
        val intent = Intent(context, TagsActivity::class.java).putExtra("EXTRA_TAGS", "beach").putExtra("EXTRA_EDIT_TAGS", false)
        val screen = Robolectric.buildActivity(TagsActivity::class.java, intent).setup().get()

        // the tags of every marker with those given, in order
        val all = screen.findViewById<TagGroup>(R.id.all_tags)
        // beach from the intent comes first, followed by the markers' tags.
        assertEquals(listOf("beach", "city", "night"), all.tags.toList())
        // Child 2 is night; one tap finishes the screen and returns that tag in EXTRA_TAGS.
        all.getChildAt(2).performClick()
        assertTrue(screen.isFinishing)
        assertEquals("night", shadowOf(screen).resultIntent.getStringExtra("EXTRA_TAGS"))
    }

    @Test
    fun searchHistoryKeepsEachTextOnceMostRecentFirst() {
        // each search at a later millisecond than the one before; an empty text is not kept
        for (text in listOf("Huangshan", "The Bund", "Huangshan", "")) {
            PlanRepository.saveSearch(text)
            // Waits until the clock passes the millisecond of the save, so each search has a
            // strictly later time and the order by time has no ties.
            val time = System.currentTimeMillis()
            while (System.currentTimeMillis() == time) Thread.onSpinWait()
        }
        restart()
        // Huangshan, searched twice, is kept once at the place of its later search; the empty text
        // leaves no entry.
        assertEquals(listOf("Huangshan", "The Bund"), PlanRepository.findSearchHistory())
        assertEquals("Huangshan", PlanRepository.findLatestSearchText())
    }

    @Test
    fun restoredBackupShowsItsDataAfterTheRestartItAnnounces() {
        val main = launchMainScreen()
        PlanRepository.savePlanDirectly(Plan().apply { displayTitle = "Milky Way" })
        PlanRepository.saveMarker(marker("Camp", 100, 30.1, 118.1))
        // createBackup captures the plans and markers as they are now; the delete and the extra
        // marker that follow must be undone by the restore.
        PlanRepository.createBackup(main)
        PlanRepository.deletePlan(PlanRepository.findPlanByTitle("Milky Way")!!)
        PlanRepository.saveMarker(marker("Later", 100, 30.2, 118.2))

        // the settings' restore: the backup picked, then "Restart"
        PlanRepository.showRestoreDialog(main)
        // Item 0 is the backup just made; the dialog then asks for confirmation with a Restart
        // button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val confirm = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(context.getString(R.string.action_restart), confirm.text.toString())
        confirm.performClick()
        idle()
        // The restore finishes the main screen and starts it again through a launcher intent.
        assertTrue(main.isFinishing)
        // the main screen starts anew, on the backup's data
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(Intent.CATEGORY_LAUNCHER, restart.categories.single())
        // The relaunched screen is built from that intent and recorded for teardown; its store now
        // holds the backup, with Milky Way back and Later gone.
        started.add(Robolectric.buildActivity(Class.forName(restart.component!!.className) as Class<Activity>, restart).setup())
        assertEquals(listOf("Milky Way"), titles(PlanRepository.findAllPlans()))
        assertEquals(listOf("Camp"), PlanRepository.findAllMarkers().map { it.name })
    }

    @Test
    fun planAndMarkersAreSharedAsFilesAndReadBack() {
        val activity = launchMainScreen()
        val plan = Plan().apply {
            displayTitle = "Moonrise"
            setCameraLatLngW(31.2397, 121.4998)
            setCenterLatLngW(31.2397, 121.4998)
            aperture = 8.0
            iso = 200
            // A shutter speed of 1/4000 s.
            shutterSpeed = 1.0 / 4000
            timezoneID = "Asia/Shanghai"
        }
        PlanManager.sharePlan(activity, plan)
        // sharePlan writes the plan's text under PFT/share with the title as file name and the
        // .pft extension; readTextFromFolder reads it back.
        val planFile = FileUtils.readTextFromFolder(activity, "PFT/share", "Moonrise", ".pft")!!
        // the file opened with the app shows its place (the map starts in Beijing)
        started.last().newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(File(context.filesDir, "Moonrise.pft").apply { writeText(planFile) })))
        assertEquals(31.2397, MainActivity.mapView.center!!.latitude, 1e-4)
        assertEquals(121.4998, MainActivity.mapView.center!!.longitude, 1e-4)
        val markers = listOf(
            marker("Bund", 300, 31.2400, 121.4900, "city\nnight").also { it.desc = "promenade"; it.height = 30480.0 },
            marker("Huangshan", 100, 30.1333, 118.1667))
        // The share dialog asks for a file name, and Shanghai names the .mrk file.
        MarkerUtils.showShareDialog(activity, markers)
        answer(ShadowAlertDialog.getLatestAlertDialog(), "Shanghai", AlertDialog.BUTTON_POSITIVE)
        val markerFile = FileUtils.readTextFromFolder(activity, "PFT/share", "Shanghai", ".mrk")!!

        // parsePlan rebuilds a plan from the JSON; the camera point, exposure values and zone must
        // survive the round trip.
        val imported = ConfigJson.parsePlan(JSONObject(planFile))
        assertEquals(plan.cameraLat, imported.cameraLat, 1e-6)
        assertEquals(plan.cameraLng, imported.cameraLng, 1e-6)
        assertEquals(8.0, imported.aperture, 0.0)
        assertEquals(200, imported.iso)
        assertEquals(1.0 / 4000, imported.shutterSpeed, 1e-6)
        assertEquals("Asia/Shanghai", imported.timezoneID)
        // the markers read from the file join the store
        ConfigJson.loadMarkers(JSONObject(markerFile))
        restart()
        val saved = PlanRepository.findAllMarkers().associateBy { it.name }
        assertEquals(setOf("Bund", "Huangshan"), saved.keys)
        val bund = saved["Bund"]!!
        assertEquals(markers[0].lat, bund.lat, 1e-6)
        // Description, tag string and icon come back exactly as shared.
        assertEquals(listOf("promenade", "city\nnight", 300), listOf(bund.desc, bund.tags, bund.iconID))
        // heights are kept in millimetres and written in the user's unit (100 ft)
        assertEquals(30480.0, bund.height, 1e-6)
    }

    @Test
    fun planFileOpenedWithTheAppShowsItsPage() {
        val activity = launchMainScreen()
        // the plan file as the app writes it (PlanManager.sharePlan)
        val planFile = ConfigJson.planToJson(Plan().apply {
            displayTitle = "Sunset"
            setCameraLatLngW(31.2397, 121.4998)
            // ephemerisMode stores the enum's ordinal.
            ephemerisMode = EphemerisType.Position.ordinal
        }, false, true).toString(4)
        // the screen shows Rise and set when the plan saved on Position is opened with the app
        activity.modeController!!.show(EphemerisType.RiseAndSet)
        idle()
        started.last().newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(File(context.filesDir, "Sunset.pft").apply { writeText(planFile) })))
        idle()
        // isShown is true only when the view and all its parents are visible; the ?. makes a
        // missing view count as not shown.
        assertTrue(activity.findViewById<View>(R.id.ephemeris_position)?.isShown == true)
    }

    @Test
    fun markerFilesOpenedWithTheAppImportTheirPointsAndLines() {
        val dir = File(context.filesDir, "import").apply { mkdirs() }
        // KML coordinates are longitude, latitude, height; the Point gives one marker and the
        // LineString a line marker.
        File(dir, "peaks.kml").writeText("""<?xml version="1.0" encoding="UTF-8"?>
            <kml xmlns="http://www.opengis.net/kml/2.2"><Document>
            <Placemark><name>Huangshan</name><Point><coordinates>118.1667,30.1333,1864</coordinates></Point></Placemark>
            <Placemark><name>Trail</name><LineString><coordinates>118.16,30.13,800 118.17,30.14,900</coordinates></LineString></Placemark>
            </Document></kml>""")
        // The GPX waypoint becomes a marker with its description, and each track, with or without
        // ele, becomes a line.
        File(dir, "walk.gpx").writeText("""<?xml version="1.0" encoding="UTF-8"?>
            <gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">
            <wpt lat="30.1" lon="118.1"><name>Camp</name><desc>tents</desc></wpt>
            <trk><name>Day 1</name><trkseg><trkpt lat="30.1" lon="118.1"><ele>700</ele></trkpt><trkpt lat="30.2" lon="118.2"><ele>750</ele></trkpt></trkseg></trk>
            <trk><name>Day 2</name><trkseg><trkpt lat="30.2" lon="118.2"/><trkpt lat="30.3" lon="118.3"/></trkseg></trk>
            </gpx>""")
        // CSV with a header row: time in seconds, latitude, longitude, altitude.
        File(dir, "flight.csv").writeText("time,lat,lon,alt\n1700000000,31.1,121.3,1000\n1700000060,31.2,121.4,2000\n")
        File(dir, "bad.csv").writeText("time,lat,lon,alt\n1700000000,north,121.3,1000\n")

        // the first file starts the app through its intent filter, the others reach the running screen
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("showPrivacy", 353).apply()
        // The KML MIME type must match the screen's intent filter, and queryIntentActivities must
        // find exactly one match.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(File(dir, "peaks.kml")), "application/vnd.google-earth.kml+xml")
            .setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(view, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val start = Robolectric.buildActivity(Class.forName(info.name) as Class<MainActivity>, view.setClassName(info.packageName, info.name)).setup().also { started.add(it) }
        idle()
        // The other two files reach the running screen through newIntent.
        for (name in listOf("walk.gpx", "flight.csv")) start.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(File(dir, name))))

        restart()
        val saved = PlanRepository.findAllMarkers().associateBy { it.name }
        // The CSV track is named after its file name without the extension.
        assertEquals(setOf("Huangshan", "Trail", "Camp", "Day 1", "Day 2", "flight"), saved.keys)
        assertEquals(30.1333, saved["Huangshan"]!!.coordinates.latitude, 1e-6)
        assertEquals("tents", saved["Camp"]!!.desc)
        // tracks become line models through their points
        assertTrue(saved["Day 1"]!!.isKmlLineString)
        // Two track points give two vertices in the first shape.
        assertEquals(2, saved["Day 1"]!!.builtModel!!.shapes[0].vertices.size)
        // also without heights
        assertEquals(2, saved["Day 2"]!!.builtModel!!.shapes[0].vertices.size)
        // The model string lists each point with longitude before latitude.
        assertTrue(saved["flight"]!!.model!!.startsWith("kml_linestring 4 121.3,31.1,"))
        // its heights stay in metres and its times turn to milliseconds, as the other tracks keep them
        assertTrue(saved["flight"]!!.model!!.startsWith("kml_linestring 4 121.3,31.1,1000,1700000000000 121.4,31.2,2000,"))
        // a cell that is no number fails the file: nothing at 0, 0
        start.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(File(dir, "bad.csv"))))
        // Still six markers: the bad file adds none.
        assertEquals(6, PlanRepository.countMarkers())
    }

    @Test
    fun markerModelIsBuiltFromKeywordLines() {
        val marker = Marker()
        // One keyword per line: cy and co take radius then height, rz a turn in degrees in the
        // east-north plane, cu the side of a cube. Metres are stored in millimetres.
        marker.model = "cy 10 20\nco 10 5\nrz 90\ncu 4"
        val shapes = marker.builtModel!!.shapes
        // Each keyword yields one shape in order, and the rotation counts as a shape too.
        assertEquals(listOf(Cylinder::class.java, ConeShape::class.java, RotateCommand::class.java, Cuboid::class.java), shapes.map { it.javaClass })
        // each shape stands on the one before: the cone's base is the cylinder's top (metres kept in mm)
        assertEquals(20000.0, shapes[1].vertices[0].up, 1e-6)
        // the cube after "rz 90" is turned a quarter round: its corner (2, 2) lies at (-2, 2)
        assertEquals(-2000.0, shapes[3].vertices[0].east, 1e-6)
        // The corner (2, 2) of the 4 m cube, turned 90 degrees, lies at east -2 m, north 2 m.
        assertEquals(2000.0, shapes[3].vertices[0].north, 1e-6)
        // The cube stands on the cone's top at 20 + 5 = 25 m, which is 25000 mm.
        assertEquals(25000.0, shapes[3].vertices[0].up, 1e-6)
        // lengths in feet after "unit ft"
        val feet = Model().apply { parse("unit ft\ncy 10") }
        // 10 ft * 304.8 mm = 3048 mm bottom radius.
        assertEquals(3048.0, (feet.shapes[0] as Cylinder).radiusBottomX, 1e-6)
    }
}
