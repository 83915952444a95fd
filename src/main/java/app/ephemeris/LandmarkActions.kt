/*
 * Gives the landmark screen its per-record behaviour. Popularity becomes icon alpha and labels. A
 * record's state (on the server, below the approval threshold, kept on the device) becomes a
 * colour. Names and heights are edited through one shared dialog. An edit is split by where each
 * record lives: records with no server object are stored through PlanRepository, and records with
 * one are renamed through LandmarkSyncRepository. Submissions run on the IO dispatcher in
 * MainActivity's lifecycle scope. Adding a shot takes two steps; its landmark and callback are
 * held in this object between startGraduation and showAddGraduationDialog.
 */
package app.ephemeris

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.common.ResourceHelper
import app.common.Toaster
import app.geo.LatLngBounds2
import app.parse.LandmarkSyncRepository
import app.parse.SkyType
import app.util.StringFormatter
import app.velnotra.data.PlanRepository
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.parse.ParseObject
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.CameraLocation
import com.solriza.photo.entity.Landmark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * What the landmark screen does with landmarks and camera places: their popularity, colours and
 * labels in the lists, their editors, their submission to the server and the shots of them.
 */
object LandmarkActions {
    /** A new camera place at the given point, not yet on the server. */
    @JvmStatic
    fun createCameraLocation(lat: Double, lng: Double): CameraLocation {
        // Only the coordinates are filled here; the name and height come from the editor, and the
        // link to a landmark from saveLocationEdit.
        val camera = CameraLocation()
        camera.lat = lat
        camera.lng = lng
        return camera
    }

    /** How popular the landmark is: its popularity on the server (adjusted_popularity). */
    @JvmStatic
    fun getLandmarkPopularity(landmark: Landmark): Int = landmark.popularity

    /**
     * The camera place's own popularity; computeStrokeAlpha reads it, and getCameraColor treats a
     * value below 10 as waiting.
     */
    @JvmStatic
    fun getLocationPopularity(location: CameraLocation): Int = location.popularity

    /** A popularity band's label: its lower bound and up ("200+"). */
    @JvmStatic
    fun formatPopularityCount(count: Int): String = StringUtils.formatIntegerPlain(count.toDouble()).toString() + "+"

    /**
     * The bare count, without the plus sign that formatPopularityCount adds.
     */
    @JvmStatic
    fun formatPopularity(popularity: Int): String = StringUtils.formatIntegerPlain(popularity.toDouble()).toString()

    /** A row's icon shows faint for a little-known landmark, full at 200 and more. */
    @JvmStatic
    fun computeHeatAlpha(popularity: Int): Float = 0.3f + 0.7f * popularity.coerceIn(0, 200) / 200f

    /** The same for a camera place, full at 50 and more. */
    @JvmStatic
    fun computeStrokeAlpha(popularity: Int): Float = 0.3f + 0.7f * popularity.coerceIn(0, 50) / 50f

    /** The landmarks of list that lie in bounds. */
    @JvmStatic
    fun filterLandmarksInRegion(list: List<Landmark>?, bounds: LatLngBounds2?): List<Landmark> =
        list.orEmpty().filter { bounds == null || bounds.contains(it.latLng) }

    /** The colour of a record's state: public, waiting for approval (below threshold), the user's own, or not kept yet. */
    private fun stateColor(context: Context, onServer: Boolean, pending: Boolean, saved: Boolean): Int =
        ResourceHelper.getColor(context, when {
            // Order matters here. A server record below the threshold gets the warning colour
            // before the plain server colour is considered.
            onServer && pending -> R.color.alert_color_warning_background
            onServer -> R.color.info
            // Reached only for records with no server object; a nonzero id means the device has
            // stored it, otherwise readonly_value is used.
            saved -> R.color.active_value
            else -> R.color.readonly_value
        })

    /**
     * A landmark is on the server when obj is set, waiting while its popularity is below
     * LandmarkSyncRepository.landmarkThreshold, and stored when its id is nonzero. Example: a
     * submitted landmark with popularity under the threshold gets alert_color_warning_background.
     */
    @JvmStatic
    fun getLandmarkColor(context: Context, landmark: Landmark): Int =
        stateColor(context, landmark.obj != null, landmark.popularity < LandmarkSyncRepository.landmarkThreshold, landmark.id != 0L)

    /**
     * Same rules as getLandmarkColor, except that a camera place counts as waiting below a fixed
     * popularity of 10 instead of the repository threshold.
     */
    @JvmStatic
    fun getCameraColor(context: Context, location: CameraLocation): Int =
        stateColor(context, location.obj != null, location.popularity < 10, location.id != 0L)

    /**
     * A rounded rectangle filled with the state colour; a new drawable is made on each call, so
     * rows never share one.
     */
    private fun tagBackground(color: Int): Drawable = GradientDrawable().apply {
        cornerRadius = 8f
        setColor(color)
    }

    @JvmStatic
    fun createLandmarkIcon(context: Context, landmark: Landmark): Drawable = tagBackground(getLandmarkColor(context, landmark))

    @JvmStatic
    fun createCameraIcon(context: Context, location: CameraLocation): Drawable = tagBackground(getCameraColor(context, location))

    /** A row's two lines: the name (its height after it), then who submitted it. */
    private fun label(name: String, height: Double, submitter: String?): Array<String> {
        // The height is appended only when it is above 0, so a NaN (unknown) or zero height leaves
        // the bare name. formatAltitude writes the height in MainActivity.unitNames.
        val title = if (height > 0.0) name + ": " + StringUtils.formatAltitude(MainActivity.unitNames, height) else name
        // A missing submitter becomes an empty second line, so callers always get exactly two
        // entries.
        return arrayOf(title, submitter ?: "")
    }

    /**
     * The title uses landmark.toString(), not landmark.name.
     */
    @JvmStatic
    fun buildLandmarkLabel(landmark: Landmark): Array<String> = label(landmark.toString(), landmark.height, landmark.submitterName)

    @JvmStatic
    fun buildCameraLabel(location: CameraLocation): Array<String> = label(location.toString(), location.height, location.submitterName)

    /**
     * The name and height of one or more records (input_landmark); on Set, save gets the name
     * typed and the height (NaN when left empty).
     */
    private fun showEditor(context: Context, title: Int, name: String?, height: Double, save: (String?, Double) -> Unit) {
        // Inflated with no parent, because the dialog's setView attaches it.
        val view = View.inflate(context, R.layout.input_landmark, null)
        val nameText = view.findViewById<EditText>(R.id.view_landmark_name)
        val heightText = view.findViewById<EditText>(R.id.view_landmark_height)
        nameText.setText(name)
        // A NaN height leaves the field empty. The editors for several records pass NaN, so a
        // blank field there means each record keeps its own height.
        if (!height.isNaN()) heightText.setText(StringUtils.formatAltitude(MainActivity.unitNames, height))
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(view)
            .setPositiveButton(StringResourceIds.action_set) { _, _ ->
                val typed = heightText.text.toString().trim()
                // A blank name becomes null and a blank height becomes NaN, and saveLandmarkEdit
                // and saveLocationEdit read both as leave unchanged. A typed height is read
                // through AltitudeModes.parseDistance.
                save(nameText.text.toString().trim().ifEmpty { null }, if (typed.isEmpty()) Double.NaN else app.camera.AltitudeModes.parseDistance(typed))
            }
            .setNegativeButton(StringResourceIds.action_cancel, null)
            .show()
    }

    /** The editor of a landmark: kept on the device, or (on the server) renamed there. */
    @JvmStatic
    fun showLandmarkEditor(context: Context, landmark: Landmark, onSaved: (Landmark) -> Unit) {
        // The save callback runs only on Set. onSaved follows the store and gets the same landmark
        // object, already changed in place.
        showEditor(context, StringResourceIds.text_item_landmark, landmark.name, landmark.height) { name, height ->
            saveLandmarkEdit(context, listOf(landmark), name, height)
            onSaved(landmark)
        }
    }

    @JvmStatic
    fun showLandmarkEditorFor(context: Context, landmarks: List<Landmark>, adapter: ArrayAdapter<*>) {
        // The first landmark's name fills the field, so landmarks must not be empty. The height
        // starts blank because the records can differ.
        showEditor(context, StringResourceIds.text_item_landmarks, landmarks[0].name, Double.NaN) { name, height ->
            saveLandmarkEdit(context, landmarks, name, height)
            // The records were changed in place, so telling the adapter is enough to show the new
            // values.
            adapter.notifyDataSetChanged()
        }
    }

    private fun saveLandmarkEdit(context: Context, landmarks: List<Landmark>, name: String?, height: Double) {
        // Records on the server are gathered as their ParseObjects before the loop. They get only
        // the rename below, although name and height are also set on every record in memory.
        val onServer = landmarks.mapNotNull { it.obj as ParseObject? }
        for (landmark in landmarks) {
            if (name != null) landmark.name = name
            if (!height.isNaN()) landmark.height = height
        }
        // Only records without a server object go to the device store. The rename below carries
        // the name alone, not the height.
        PlanRepository.saveLandmarks(landmarks.filter { it.obj == null })
        if (onServer.isNotEmpty() && name != null) {
            // Skipped when the name was left blank; the callback shows a toast only when it gets a
            // message.
            LandmarkSyncRepository.renameLandmarks(onServer, name) { message -> message?.let { Toaster.showInfo(context, it) } }
        }
    }

    /** The editor of a camera place of landmark: kept on the device with it, or renamed on the server. */
    @JvmStatic
    fun showCameraLocationEditor(context: Context, landmark: Landmark, location: CameraLocation, onSaved: (CameraLocation) -> Unit) {
        // landmark is handed on to saveLocationEdit, which links a local place to it.
        showEditor(context, StringResourceIds.text_item_location, location.name, location.height) { name, height ->
            saveLocationEdit(context, landmark, listOf(location), name, height)
            onSaved(location)
        }
    }

    @JvmStatic
    fun editLocations(context: Context, locations: List<CameraLocation>, adapter: ArrayAdapter<*>) {
        // The first place's name fills the field, so locations must not be empty.
        showEditor(context, StringResourceIds.text_item_locations, locations[0].name, Double.NaN) { name, height ->
            for (location in locations) {
                // Each place is linked to its own landmark, else to the selected one; a place with
                // neither is skipped and left unchanged.
                val landmark = location.landmark ?: NearbyLandmarkCache.selectedLandmark ?: continue
                // Called once per place, so each server place is renamed in a request of its own.
                saveLocationEdit(context, landmark, listOf(location), name, height)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun saveLocationEdit(context: Context, landmark: Landmark, locations: List<CameraLocation>, name: String?, height: Double) {
        val onServer = locations.mapNotNull { it.obj as ParseObject? }
        for (location in locations) {
            if (name != null) location.name = name
            if (!height.isNaN()) location.height = height
            // Only a place with no server object is linked to landmark, gets the landmark's
            // coordinates copied onto it and is stored on the device. Server places keep the
            // landmark they have.
            if (location.obj == null) {
                location.landmark = landmark
                location.landmarkLat = landmark.lat
                location.landmarkLng = landmark.lng
                PlanRepository.saveCameraLocation(location)
            }
        }
        // Same rule as for landmarks: the server rename happens only when a name was typed.
        if (onServer.isNotEmpty() && name != null) {
            LandmarkSyncRepository.renameCameraLocations(onServer, name) { message -> message?.let { Toaster.showInfo(context, it) } }
        }
    }

    /** A camera place of the device was edited: it is kept (confirmed) or still temporary. */
    @JvmStatic
    fun showLocationSaveToast(context: Context, location: CameraLocation) {
        // Server places get no toast. A local place with id 0 gets the unconfirmed message and any
        // other the confirmed one. Both are filled with the place's name, the word for location
        // and the landmark page title.
        if (location.obj == null) {
            Toaster.showInfo(context, StringFormatter.format(context.getString(
                if (location.id == 0L) StringResourceIds.toast_unconfirmed_single else StringResourceIds.toast_confirmed_single),
                location.toString(), context.getString(StringResourceIds.text_item_location),
                context.getString(StringResourceIds.ephemeris_pages_landmark)))
        }
    }

    /** Submits landmarks to the server (in the background); onDone runs once they are saved. */
    @JvmStatic
    fun saveLandmarksAsync(context: Context, landmarks: List<Landmark>, isPublic: Boolean?, onDone: () -> Unit) {
        // The work runs in MainActivity.instance's lifecycle scope, so it is cancelled when that
        // activity's lifecycle ends. The same scope is passed on to the coroutine.
        val scope = MainActivity.instance.lifecycleScope
        scope.launch(Dispatchers.IO) { SaveLandmarksCoroutine.saveLandmarks(scope, landmarks, isPublic, context, onDone) }
    }

    /** Submits camera places of landmark to the server (in the background); onDone runs once they are saved. */
    @JvmStatic
    fun saveLandmarksWithCallback(context: Context, landmark: Landmark, locations: List<CameraLocation>, onDone: () -> Unit) {
        // Same pattern for camera places; landmark travels with them to BatchUploadCoroutine.
        val scope = MainActivity.instance.lifecycleScope
        scope.launch(Dispatchers.IO) { BatchUploadCoroutine.saveCameraLocations(scope, locations, landmark, context, onDone) }
    }

    /** The landmark whose shot is being added, and what to do once it is recorded. */
    private var graduationLandmark: Landmark? = null
    /**
     * Set by startGraduation and read once the picture is back. A later startGraduation replaces
     * both, so only the latest request gets answered.
     */
    private var onGraduated: ((Landmark?) -> Unit)? = null

    /** A shot of landmark: its picture is picked first (request 1027 of the activity), then showAddGraduationDialog. */
    @JvmStatic
    fun startGraduation(context: Context, landmark: Landmark, onDone: (Landmark?) -> Unit) {
        // Stored before the picker starts, because the picture comes back through the activity and
        // not through this call. context must be an AppCompatActivity, or the cast throws.
        graduationLandmark = landmark
        onGraduated = onDone
        (context as androidx.appcompat.app.AppCompatActivity).lifecycleScope.launch { imagePickCoroutine(context) }
    }

    /** The shot's picture is picked: what it shows (sun, moon, starry night) is chosen and the shot recorded on the server. */
    @JvmStatic
    fun showAddGraduationDialog(activity: Activity, picture: String) {
        // Returns without a dialog when no shot is under way.
        val landmark = graduationLandmark ?: return
        // The item index picks SkyType.values()[which], so these three labels must stay in the
        // order of that enum.
        val targets = arrayOf(activity.getString(StringResourceIds.text_sun), activity.getString(StringResourceIds.text_moon),
            activity.getString(StringResourceIds.text_target_starry_night))
        // recordFinish gets the current time. On an error the message is shown and onGraduated
        // does not run.
        AlertDialog.Builder(activity)
            .setTitle(StringResourceIds.title_add_graduation)
            .setItems(targets) { _, which ->
                LandmarkSyncRepository.recordFinish(landmark, SkyType.values()[which].ordinal, Calendar.getInstance(), picture) { error ->
                    if (error != null) Toaster.showError(activity, error) else onGraduated?.invoke(landmark)
                }
            }
            .setNegativeButton(StringResourceIds.action_cancel, null)
            .show()
    }
}
