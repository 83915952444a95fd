/*
 * Holds the app's marker helpers in one singleton. Icon codes are ints grouped by hundreds: 0-99
 * general, 100s terrain, 200s travel, 300s buildings, 400s nature and 500s numbered. From a code
 * the object derives the category, drawable, color, name and upload checks. The init block builds
 * iconCodes (drawable to code) and its inverse iconResources, which the picker, the bitmap
 * rendering and the name lookups all read. The picker writes the shared selectedIcon, which seeds
 * the next picker and the elevation screen extra. Dialog and network callbacks update
 * MainActivity's visible markers and map after upload, sync or delete.
 */
package com.dorvodor.photographertools.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.parse.MarkerRepository
import app.parse.ParseUtils
import com.parse.ParseQuery
import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.controls.FlowLayout
import com.dorvodor.photographertools.common.elevation.ElevationActivity
import com.dorvodor.photographertools.common.elevation.LineOfSight
import com.dorvodor.photographertools.common.elevation.PathElevationProfile
import com.dorvodor.photographertools.common.elevation.ElevationService
import com.dorvodor.photographertools.common.list.OfflineMapFastAdapterActivity
import app.marker.MarkerComparator
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import app.geo.LatLng2
import app.geo.Model
import app.geo.ShiftedLatLng
import app.geometry.obj.Ring
import app.geometry.obj.WidePath
import app.minezo.TextFormatter
import app.camera.GeodesicCalculator
import app.camera.AltitudeModes
import org.json.JSONException
import org.json.JSONObject
import app.overlay.ShootState
import sun.TimeColors
import app.elevation.ChartType
import app.elevation.ElevationResult
import app.common.DateTimeFormats
import app.common.Dialogs
import app.common.FileUtils
import app.common.ImageUtils
import app.common.ResourceHelper
import app.common.ShareUtils
import app.common.TextHelper
import app.common.Toaster
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Calendar
import java.util.Collections
import kotlin.math.abs
import kotlin.math.floor
import com.dorvodor.photographertools.common.R.array as StringArrays
import com.dorvodor.photographertools.common.R.color as Colors
import com.dorvodor.photographertools.common.R.dimen as Dimens
import com.dorvodor.photographertools.common.R.drawable as ComponentR
import com.dorvodor.photographertools.common.R.layout as Layouts
import com.dorvodor.photographertools.common.R.string as Strings

object MarkerUtils {
    // Icon code -> drawable resource
    private val iconResources: MutableMap<Int, Int> = HashMap()
    /**
     * The index into this array is the category index used throughout. It labels the i-th filter
     * button, selects markerGroups[i] through getCategoryIcons, and matches the value
     * getCategoryIndex returns. This array, markerGroups and getCategoryIndex must therefore keep
     * the same order and length.
     */
    val categoryNames = intArrayOf(
        Strings.text_marker_category_general,
        Strings.text_marker_category_camera,
        Strings.text_marker_category_terrain,
        Strings.text_marker_category_buildings,
        Strings.text_marker_category_travel,
        Strings.text_marker_category_nature
    )
    var tracksEnabled = false

    /**
     * Key into the status map that getUploadStatus builds and showUploadChecklist reads. The other
     * checklist keys are declared after the init block.
     */
    private val modelDefinedKey = "modelDefined"

    /**
     * The icon code last chosen in the picker. onIconClicked writes it. inflateMarkerPicker reads
     * it to preselect a category and a button, and onElevationProfileLoaded passes it to the
     * elevation screen. It starts at 0, the first general code.
     */
    var selectedIcon: Int = 0

    /**
     * Same test as isTravelRange, so it is true for the whole 200-299 block, including the
     * camera-type codes 200, 201 and 216-220.
     */
    fun isTravelMarker(iconID: Int): Boolean {
        return isTravelRange(iconID)
    }

    var track: Model? = null

    /**
     * Opens the file list on the models folder so the user can pick a .obj file, and returns
     * whether the list was launched. On non-scoped storage both storage permissions are checked
     * first; if either is missing, the denial prompt is shown and the method returns false. An
     * empty folder gives a dialog naming the resolved folder path and also returns false. The pick
     * comes back to the caller's onActivityResult under request code 1022.
     */
    fun startModelLoader(activity: Activity, name: String?): Boolean {
        if (!FileUtils.isScopedStorage()) {
            if (!MainActivity.getInstance().hasPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                MainActivity.getInstance().promptPermissionDenied(Strings.message_storage_permission_denied)
                return false
            }
        }

        val modelDir = FileUtils.getFolder(activity, "models")
        val dir = modelDir.absolutePath
        val objFiles = FileUtils.listFilesFiltered(activity, dir, ".obj")!!
        if (objFiles.isEmpty()) {
            val message = StringFormatter.format(
                activity.getString(Strings.message_obj_file_missing),
                FileUtils.resolveStoragePath(activity, modelDir.absolutePath)
            )
            Dialogs.showTitledMessage(activity, Strings.title_model,
                message + activity.getString(Strings.separator_space) +
                    activity.getString(Strings.message_obj_file_missing_suggestion), Strings.action_close)
            return false
        }
        val intent = Intent(activity, OfflineMapFastAdapterActivity::class.java)
        // The title switches between reimport and load according to whether MarkerActivity already
        // reports a loaded model.
        val title = activity.getString(if (MarkerActivity.isModelLoaded) Strings.title_reimport_model else Strings.title_load_model)
        intent.putExtra("EXTRA_TITLE", title)
        intent.putExtra("EXTRA_SUB_TITLE", StringFormatter.format(activity.getString(Strings.message_long_press), activity.getString(Strings.title_model)))
        intent.putExtra("EXTRA_FOLDER", dir)
        intent.putExtra("EXTRA_SUFFIX", ".obj")

        // The reference extra is added only when a name is given; without it the list opens with
        // no reference.
        if (name != null) {
            intent.putExtra("EXTRA_REFERENCE", name)
        }
        activity.startActivityForResult(intent, 1022)
        return true
    }

    /**
     * Builds the two-row picker in three steps: the category buttons, then the icon buttons of the
     * group holding selectedIcon, then the highlight of that group's category. The order matters
     * because updateCategorySelection indexes the category children that the first step creates.
     * When selectedIcon is in no group, findSelectedChildren returns an empty array and the icon
     * row stays empty. Each step is bracketed by a MarkerRegistry start/finish pair with its own
     * task name.
     */
    fun inflateMarkerPicker(activity: Activity, category: FlowLayout, icons: FlowLayout, iconUpdatedCallback: (Int) -> Unit) {

        val inflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        MarkerRegistry.startTask("inflateCategories")
        inflateCategoryButtons(activity, category, icons, inflater, iconUpdatedCallback)
        MarkerRegistry.finishTask("inflateCategories")

        MarkerRegistry.startTask("inflateMarkers")
        fillMarkerButtons(activity, icons,
                findSelectedChildren(selectedIcon),
                selectedIcon, inflater, iconUpdatedCallback)
        MarkerRegistry.finishTask("inflateMarkers")

        MarkerRegistry.startTask("updateMarkerStatus")
        updateCategorySelection(category, selectedIcon)
        MarkerRegistry.finishTask("updateMarkerStatus")
    }

    /**
     * Inflates one filter button per category name into category. It relies on getChildAt(i)
     * returning the view just inflated, which holds only when category starts empty. All buttons
     * share one listener, and onCategoryClick later finds out which child was tapped by comparing
     * identity.
     */
    private fun inflateCategoryButtons(activity: Activity, category: FlowLayout, markers: FlowLayout, inflater: LayoutInflater, iconUpdatedCallback: (Int) -> Unit) {
        val listener = View.OnClickListener { view -> onCategoryClick(category, activity, markers, inflater, iconUpdatedCallback, view)
        }
        for (i in categoryNames.indices) {
            inflater.inflate(Layouts.filter_button, category)
            val button = category.getChildAt(i) as TextView
            button.text = activity.getString(categoryNames[i])
            button.setOnClickListener(listener)
        }
    }

    /**
     * Replaces the icon row with one ImageButton per code in iconIds, in array order, so child i
     * stands for iconIds[i]; onIconClicked relies on that mapping. When selectedIconId is among
     * the codes, that button is marked selected and the callback fires at once, so the caller
     * learns the preselection without a click.
     */
    private fun fillMarkerButtons(activity: Activity, markers: FlowLayout, iconIds: IntArray, selectedIconId: Int, inflater: LayoutInflater, iconUpdatedCallback: (Int) -> Unit) {
        val listener = View.OnClickListener { view -> onIconClicked(markers, iconIds, iconUpdatedCallback, view)
        }
        markers.removeAllViews()
        for (i in iconIds.indices) {
            inflater.inflate(Layouts.marker_button, markers)
            val btn = markers.getChildAt(i) as ImageButton
            btn.setImageDrawable(ResourceHelper.getDrawable(activity, getIconResource(iconIds[i])))
            btn.setOnClickListener(listener)

            if (selectedIconId == iconIds[i]) {
                btn.isSelected = true
                iconUpdatedCallback.invoke(selectedIconId)
            }
        }
    }

    /**
     * Linear scan of the array; an empty array gives false. isTravelSpecial uses it against
     * markerGroups[1].
     */
    private fun containsId(id: Int, iconIds: IntArray): Boolean {
        for (iconId in iconIds) {
            if (iconId == id) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the whole group that holds selectedIcon, searching the groups in category order and
     * stopping at the first hit. An unknown code gives an empty array. For example, 305 is found
     * in group 3, so all the building icons are shown.
     */
    private fun findSelectedChildren(selectedIcon: Int): IntArray {
        for (i in categoryNames.indices) {
            for (iconId in getCategoryIcons(i)) {
                if (iconId == selectedIcon) {
                    return getCategoryIcons(i)
                }
            }
        }

        return IntArray(0)
    }

    /**
     * Click adapter that makes the personal checkbox recount the title each time it toggles. The
     * clicked view itself is ignored.
     */
    private fun updateShareTitleOnClick(dialog: AlertDialog, personalCheckbox: CheckBox, markers: List<Marker?>, context: Context, v: View?) {
        updateShareTitle(dialog, personalCheckbox, markers, context)
    }

    /**
     * Counts the markers that would be shared and writes the count into the dialog title. Null
     * entries never count. Travel codes 200-299 count only while the personal box is checked. For
     * example, codes 5, 210 and 305 give 2 when the box is unchecked and 3 when it is checked.
     */
    private fun updateShareTitle(dialog: AlertDialog, personalCheckbox: CheckBox, markers: List<Marker?>, context: Context) {
        val isPersonal = personalCheckbox.isChecked

        var count = 0
        for (marker in markers) {
            if (marker != null) {
                if (isPersonal || marker.iconID < 200 || marker.iconID > 299) {
                    count++
                }
            }
        }
        val title = context.getString(Strings.title_share)
        dialog.setTitle(StringFormatter.format(title, count))
    }

    /**
     * Highlights the tapped button, maps its child index back to a code through iconIds, stores
     * that code in selectedIcon and notifies the callback. An index of -1, or one past the end of
     * iconIds, leaves both selectedIcon and the callback untouched.
     */
    private fun onIconClicked(icons: FlowLayout, iconIds: IntArray, iconUpdatedCallback: (Int) -> Unit, v: View) {
        selectOnlyChild(icons, v)
        val index = indexInParent(v)
        if (index >= 0 && index < iconIds.size) {
            selectedIcon = iconIds[index]
            iconUpdatedCallback.invoke(selectedIcon)
        }
    }

    /**
     * Finds the view by identity among its parent's children and returns -1 if it is absent. The
     * cast requires the parent to be a ViewGroup.
     */
    private fun indexInParent(view: View): Int {
        val group = view.parent as ViewGroup
        for (i in 0 until group.childCount) {
            if (group.getChildAt(i) === view) {
                return i
            }
        }
        return -1
    }

    /**
     * Marks each category button selected exactly when its group contains selectedIcon. The groups
     * as declared are disjoint, so at most one button ends up selected. category must have at
     * least as many children as there are category names.
     */
    private fun updateCategorySelection(category: FlowLayout, selectedIcon: Int) {
        for (i in categoryNames.indices) {
            var isPresent = false
            for (id in getCategoryIcons(i)) {
                if (id == selectedIcon) {
                    isPresent = true
                    break
                }
            }

            category.getChildAt(i).isSelected = isPresent
        }
    }

    /**
     * Callback for MarkerRepository.uploadMarker. On success it shows the pending-approval or the
     * synced message according to needsUpload. It then replaces the entry in
     * MainActivity.mVisibleMarkers only if the cache key is already there, redraws the marker, and
     * clears every cached Parse query result so later queries go to the server. Any exception is
     * shown as its full stack trace.
     */
    private fun onMarkerUploaded(context: Context, marker: Marker, exception: Exception?) {
        if(exception == null) {
            Toaster.showInfo(context, context.getString(if (needsUpload(marker)) Strings.message_marker_uploaded_pending_approval else Strings.message_marker_synced))

            if (MainActivity.mVisibleMarkers.containsKey(marker.cacheKey)) {
                MainActivity.mVisibleMarkers[marker.cacheKey] = marker
            }
            MainActivity.mapView!!.updateMarker(marker, null, 0, 0)
            ParseQuery.clearAllCachedResults()
        } else {
            Toaster.showError(context, Log.getStackTraceString(exception))
        }
    }

    /**
     * which is the index into the two-item list built in deleteMarkers: 0 deletes the server
     * object and any other value marks it for deletion. Either way the marker leaves the map only
     * after its callback reports success.
     */
    private fun handleDeleteChoice(marker: Marker, context: Context, which: Int) {
        if(which == 0) {
            ParseUtils.deleteMarker(marker) { e -> onMarkerDeleted(context, marker, e) }
        } else {
            ParseUtils.markMarkerForDeletion(marker) { e -> onMarkerMarkedForDeletion(context, marker, e) }
        }
    }

    /**
     * The marker is removed from the map only after the server confirms. On error it stays and the
     * stack trace is shown.
     */
    private fun onMarkerDeleted(context: Context, marker: Marker, e: Exception?) {
        if(e == null) {
            Toaster.showInfo(context, context.getString(Strings.message_marker_deleted))
            MainActivity.removeMarker(marker)
        }else {
            Toaster.showError(context, Log.getStackTraceString(e))
        }
    }

    /**
     * Used for the admin's second choice. It has the same success and error handling as
     * onMarkerDeleted, with the marked-for-deletion message.
     */
    private fun onMarkerMarkedForDeletion(context: Context, marker: Marker, e: Exception?) {
        if(e == null) {
            Toaster.showInfo(context, context.getString(Strings.message_marker_marked_for_deletion))
            MainActivity.removeMarker(marker)
        }else {
            Toaster.showError(context, Log.getStackTraceString(e))
        }
    }

    /**
     * Callback used when owners mark their own remote marker in deleteMarkers. Its effect is
     * identical to onMarkerMarkedForDeletion.
     */
    private fun onRemoteMarkerMarkedForDeletion(context: Context, marker: Marker, e: Exception?) {
        if(e == null) {
            Toaster.showInfo(context, context.getString(Strings.message_marker_marked_for_deletion))
            MainActivity.removeMarker(marker)
        }else {
            Toaster.showError(context, Log.getStackTraceString(e))
        }
    }

    /**
     * Shows the pre-upload checklist built from a map produced by getUploadStatus, one tick or
     * cross per key. callback runs only when the user confirms with the agreement box checked. The
     * Upload and Reward buttons get null listeners here and real ones in the show listener.
     * AlertDialog creates its buttons only on show, and a builder listener would always dismiss
     * the dialog.
     */
    fun showUploadChecklist(activity: Activity, status: Map<String, Boolean>, callback: () -> Unit) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(Strings.title_marker_check_list)
        val agreementView = View.inflate(activity, Layouts.upload_marker, null)
        val agreementCheckbox = agreementView.findViewById<CheckBox>(ViewIdConstants.agreement)
        val tickDrawable = ResourceHelper.getDrawable(activity, ComponentR.button_tick)
        val crossDrawable = ResourceHelper.getDrawable(activity, ComponentR.button_cross)
        val absoluteElevationHintTextView = agreementView.findViewById<TextView>(ViewIdConstants.use_absolution_elevation_hint)
        absoluteElevationHintTextView.text = StringFormatter.format(activity.getString(Strings.text_marker_use_absolution_elevation_hint), activity.getString(Strings.text_height_above_sea_level), activity.getString(Strings.label_height_above_ground))

        // A key missing from status hides both its row and its hint. getUploadStatus never sets
        // useMaterialsKey, so that row is hidden for the maps it builds.
        setStatusIcon(status[nameDefinedKey], agreementView, ViewIdConstants.name_defined, ViewIdConstants.name_defined_hint, tickDrawable, crossDrawable)
        setStatusIcon(status[modelDefinedKey], agreementView, ViewIdConstants.model_defined, ViewIdConstants.model_defined_hint, tickDrawable, crossDrawable)
        setStatusIcon(status[absolutionElevationKey], agreementView, ViewIdConstants.use_absolution_elevation, ViewIdConstants.use_absolution_elevation_hint, tickDrawable, crossDrawable)
        setStatusIcon(status[useMaterialsKey], agreementView, ViewIdConstants.use_materials, ViewIdConstants.use_materials_hint, tickDrawable, crossDrawable)
        setStatusIcon(status[simpleKey], agreementView, ViewIdConstants.simple, ViewIdConstants.simple_hint, tickDrawable, crossDrawable)
        setStatusIcon(status[ratingDefinedKey], agreementView, ViewIdConstants.rating_defined, ViewIdConstants.rating_defined_hint, tickDrawable, crossDrawable)
        setStatusIcon(status[protectedKey], agreementView, ViewIdConstants.protected_no_share, ViewIdConstants.protected_no_share_hint, tickDrawable, crossDrawable)
        setStatusIcon(status[privateKey], agreementView, ViewIdConstants.private_no_share, ViewIdConstants.private_no_share_hint, tickDrawable, crossDrawable)
        setStatusIcon(status[categorizeKey], agreementView, ViewIdConstants.categorized, ViewIdConstants.categorized_hint, tickDrawable, crossDrawable)

        builder.setView(agreementView)
        builder.setNegativeButton(Strings.action_cancel) { dialog, which -> ignoreDialogClick(dialog, which)
        }
        builder.setPositiveButton(Strings.action_upload, null)

        builder.setNeutralButton(Strings.text_reward, null)

        val dlg = builder.create()

        // Re-evaluates Upload whenever the agreement box changes. The status map is fixed for the
        // life of the dialog, so only the box can change the outcome.
        agreementCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreementChanged(dlg, agreementCheckbox, status, buttonView, isChecked)
        }

        dlg.setOnShowListener { onUploadDialogShown(agreementCheckbox, status, activity, callback, it) }
        dlg.show()
    }

    /**
     * A null status means the check does not apply to this marker, so the row and its hint are
     * removed from layout with GONE. Otherwise the row's left compound drawable becomes the tick
     * for true and the cross for false.
     */
    fun setStatusIcon(status: Boolean?, agreementView: View, statusIdName: Int, hintIdName: Int, tickDrawable: Drawable?, crossDrawable: Drawable?) {
        if(status != null) {
            val nameDefinedTextView = agreementView.findViewById<TextView>(statusIdName)
            nameDefinedTextView.setCompoundDrawablesWithIntrinsicBounds(if (!status) crossDrawable else tickDrawable, null, null, null)
        } else {
            agreementView.findViewById<View>(statusIdName).visibility = View.GONE
            agreementView.findViewById<View>(hintIdName).visibility = View.GONE
        }
    }

    /**
     * Enables Upload only when the box is checked and every entry in status is true. buttonView
     * and isChecked are not consulted; the checkbox is read directly.
     */
    private fun onAgreementChanged(dlg: AlertDialog, agreementCheckbox: CheckBox, status: Map<String, Boolean>, buttonView: CompoundButton, isChecked: Boolean) {
        val posBtn = dlg.getButton(AlertDialog.BUTTON_POSITIVE)
        posBtn.isEnabled = agreementCheckbox.isChecked && allStatusTrue(status)
    }

    /**
     * Runs after show, when getButton returns real buttons. Reward opens an info dialog and leaves
     * the checklist open. Upload gets its initial enabled state by the same rule as
     * onAgreementChanged. Its click is replaced, so the dialog closes only through
     * onUploadConfirmClick.
     */
    private fun onUploadDialogShown(agreementCheckbox: CheckBox, status: Map<String, Boolean>, activity: Activity, callback: () -> Unit, dlgInterface: DialogInterface) {
        val dlg = dlgInterface as AlertDialog
        val neutralBtn = dlg.getButton(AlertDialog.BUTTON_NEUTRAL)
        neutralBtn.setOnClickListener { view -> showRewardDialog(activity, view)
        }
        // OK button
        val posBtn = dlg.getButton(AlertDialog.BUTTON_POSITIVE)
        posBtn.isEnabled = agreementCheckbox.isChecked && allStatusTrue(status)
        posBtn.setOnClickListener { view -> onUploadConfirmClick(agreementCheckbox, callback, dlg, activity, view)
        }
    }

    /**
     * Invokes callback before dismissing the dialog. If the box is unchecked, the box text turns
     * the error color and the dialog stays open.
     */
    private fun onUploadConfirmClick(agreementCheckbox: CheckBox, callback: () -> Unit, dlg: DialogInterface, activity: Activity, view: View) {
        if (agreementCheckbox.isChecked) {
            callback.invoke()
            (dlg as AlertDialog).dismiss()
        } else {
            agreementCheckbox.setTextColor(ResourceHelper.getColor(activity, Colors.error_value))
        }
    }

    /**
     * True for an empty map and false as soon as one check fails. For example, {nameDefined=true,
     * categorize=false} gives false.
     */
    fun allStatusTrue(status: Map<String, Boolean>): Boolean {
        for (value in status.values) {
            if (!value) {
                return false
            }
        }
        return true
    }

    /**
     * Builds the checklist for one marker. A key is present only when its check applies, and
     * showUploadChecklist hides absent rows. Every marker gets the name and category checks; the
     * category check fails for general codes 0-99. Building codes 300-399 add the model check, and
     * non-KML ones also add the sea-level and complexity checks. Travel-special codes add a rating
     * check, plus forced failures when extra5 is at least 4 or extra6 is at least 5.
     */
    fun getUploadStatus(marker: Marker): Map<String, Boolean> {
        val status: MutableMap<String, Boolean> = HashMap()
        val name = marker.name
        status[nameDefinedKey] = name != null && name.length != 0
        if (isBuildingRange(marker.iconID)) {
            // A model, a non-zero width or a non-zero height each count as defined.
            status[modelDefinedKey] = marker.model != null || marker.width != 0.0 || marker.height != 0.0
            if (!marker.isKmlModel) {
                status[absolutionElevationKey] = marker.isFromSeaLevel
                val builder = marker.builtModel
                // Fewer than 20000 shapes passes. A marker without a built model gets no simple
                // entry at all.
                if (builder != null && !marker.isKmlModel) {
                    status[simpleKey] = builder.shapes.size < 20000
                }
            }
        }
        status[categorizeKey] = !isGeneralRange(marker.iconID)
        // For example, code 218 is in markerGroups[1] and gets the rating check, while 210 is
        // travel but not special and gets none of these keys.
        if (isTravelSpecial(marker.iconID)) {
            status[ratingDefinedKey] = marker.extra1 > 0 || marker.extra2 > 0
            if (marker.extra5 >= 4) {
                status[protectedKey] = false
            }
            if (marker.extra6 >= 5) {
                status[privateKey] = false
            }
        }
        return status
    }

    /**
     * Handles a category tap. Tapping the category that is already selected does nothing.
     * Otherwise the icon row is rebuilt from that category's group and the category becomes the
     * only selected one. Then the first icon is clicked in code, so selectedIcon and the callback
     * follow the new category.
     */
    private fun onCategoryClick(category: FlowLayout, activity: Activity, markers: FlowLayout, inflater: LayoutInflater, iconUpdatedCallback: (Int) -> Unit, v: View) {
        for (i in 0 until category.childCount) {
            val child = category.getChildAt(i)
            if (!v.isSelected && child === v) {
                fillMarkerButtons(activity, markers, getCategoryIcons(i),
                        i, inflater, iconUpdatedCallback)
                selectOnlyChild(category, child)

                // performClick runs onIconClicked for the first icon, and that is what updates
                // selectedIcon. An empty group leaves selectedIcon as it was.
                if (markers.childCount > 0) {
                    markers.getChildAt(0).performClick()
                }
            }
        }
    }

    /**
     * Applies the rule of needsUpload to a list. Admins never have pending markers. An owner has
     * one when any readonly marker is not their own, and any other user when any marker is
     * readonly. For non-admins the list and its entries must be non-null because of the !!
     * operators. An empty list gives false.
     */
    fun hasPendingMarkers(markers: List<Marker?>?): Boolean {
        if (ParseUtils.isAdmin())
            return false
        else if (ParseUtils.isOwner()) {
            for (m in markers!!) {
                if (m!!.isReadonly && !ParseUtils.isOwnMarker(m)) {
                    return true
                }
            }
        } else {
            for (m in markers!!) {
                if (m!!.isReadonly) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Compares both coordinates with exact double equality, so a point that differs only by
     * rounding is not found. A null list gives false.
     */
    fun containsLatLng(planLatLngs: List<Marker>?, latitude: Double, longitude: Double): Boolean {
        if (planLatLngs != null) {
            for (pll in planLatLngs) {
                val coordinates = pll.coordinates
                if (coordinates.latitude == latitude && coordinates.longitude == longitude) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * True when any marker is strictly closer than distance according to
     * GeodesicCalculator.distanceMeters, so distance must be in the unit that method returns. A
     * null list gives false.
     */
    fun hasNearbyPoint(marks: List<Marker>?, latitude: Double, longitude: Double, distance: Double): Boolean {
        if (marks != null) {
            for (pll in marks) {
                if (GeodesicCalculator.distanceMeters(pll.coordinates, LatLng2.of(latitude, longitude)) < distance) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Index outside 0 to 5 throws ArrayIndexOutOfBoundsException. Callers pass indices of
     * categoryNames or of the category buttons.
     */
    private fun getCategoryIcons(index: Int): IntArray {
        return markerGroups[index]
    }

    /**
     * Clears the selection on every child and sets it on active, comparing by identity.
     */
    private fun selectOnlyChild(parent: FlowLayout, active: View) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            child.isSelected = active === child
        }
    }

    /**
     * Map icon: the marker's own isShowNameOnMap decides whether the name is drawn, and the icon
     * is never drawn in the wide active form.
     */
    fun getMarkerIcon(context: Context, marker: Marker, showPublicHalo: Boolean): Bitmap {
        return renderMarkerBitmap(context, marker, marker.isShowNameOnMap, showPublicHalo, false)
    }

    /**
     * Same rendering, but the caller decides whether the name is shown, and there is no public
     * halo or active state.
     */
    fun getMarkerBitmap(context: Context, marker: Marker, showName: Boolean): Bitmap {
        return renderMarkerBitmap(context, marker, showName, false, false)
    }

    /**
     * Task markers get the sun-path drawing in markerColors[1] instead. Other markers start from a
     * shape drawn by drawMarkerIcon in their code's color. That color is blended halfway to gray
     * when PlanRepository.isMarkerShown is false, or when the marker is the user's own and the
     * own-marker display mode is 1. Non-general codes then get their pictogram overlaid. Inactive
     * markers always use the error color for it; active ones use white, the base color or no tint,
     * depending on showPublicHalo and visibility.
     */
    fun renderMarkerBitmap(context: Context, marker: Marker, showName: Boolean, showPublicHalo: Boolean, isActive: Boolean): Bitmap {
        if (marker.isTask) {
            return drawSunPathMarker(context, marker, ResourceHelper.getColor(context, markerColors[1]), showName, showPublicHalo)
        }
        val isGeneralPoint = isGeneralRange(marker.iconID)
        val showMarker = PlanRepository.isMarkerShown(marker) && (!ParseUtils.isOwnMarker(marker) || MainActivity.getOwnMarkerDisplayMode() != 1)
        val c = ResourceHelper.getColor(context, getMarkerColor(marker.iconID))
        val baseMarkerColor = if (!showMarker) ColorUtils.blendARGB(c, Color.GRAY, 0.5f) else c

        val name = marker.name
        // Only a non-blank name is drawn, cut by getShortName. General codes 0-99 may center the
        // text inside the shape. Other codes keep their pictogram there, so their text goes beside
        // it.
        var result = if (showName && name != null && name.trim().isNotEmpty()) {
            drawMarkerIcon(
                ImageUtils.scaleForDensity(context.resources, 20.0).toInt(),
                baseMarkerColor,
                getShortName(name),
                isGeneralPoint,
                showPublicHalo,
                isActive,
                marker.model != null,
                marker.hasPictures(),
                marker.isReadonly,
                marker.isActive
            )
        } else {
            // Without a name the shape is the bare icon, size pixels wide.
            drawMarkerIcon(
                ImageUtils.scaleForDensity(context.resources, 20.0).toInt(),
                baseMarkerColor,
                "",
                false,
                showPublicHalo,
                isActive,
                marker.model != null,
                marker.hasPictures(),
                marker.isReadonly,
                marker.isActive
            )
        }
        if (!isGeneralPoint) {
            val drawable = getIconResource(marker.iconID)
            val baseMarker = BitmapFactory.decodeResource(context.resources, drawable)
            // Readonly markers overlay their pictogram at alpha 0.4, others at 0.5.
            val alpha = if (marker.isReadonly) 0.4f else 0.5f
            val appContext = VelnoTraApp.appContext
            result = if (marker.isActive) {
                if (showPublicHalo) {
                    ImageUtils.overlayBitmapWithAlpha(
                        appContext,
                        result,
                        baseMarker,
                        alpha,
                        isActive,
                        0.9f,
                        Color.WHITE
                    )
                } else if (showMarker) {
                    ImageUtils.overlayBitmap(appContext, result, baseMarker, alpha, isActive)
                } else {
                    ImageUtils.overlayBitmapWithAlpha(appContext, result, baseMarker, alpha, isActive, 0.9f, baseMarkerColor)
                }
            } else {
                ImageUtils.overlayBitmapWithAlpha(
                    appContext,
                    result,
                    baseMarker,
                    alpha,
                    isActive,
                    0.9f,
                    ResourceHelper.getColor(context, Colors.error_value)
                )
            }
        }
        return result
    }

    @JvmStatic
    fun createIcon(size: Int, color: Int): Bitmap {
        return drawMarkerIcon(size, color, "",
                false, false, false, false, false, false, false)
    }

    /**
     * Draws the marker shape on a bitmap size pixels high: a rounded square for readonly markers,
     * otherwise a pill with a white rim. renderMarkerBitmap passes showPublicHalo as filled and
     * its own isActive as wide. Text that may be centered and fits is drawn inside; otherwise it
     * goes to the right and the shape widens to size*1.5 plus the text width. For example, with
     * size 40 and text 30 px wide that is not centered, the shape is 90 wide and the bitmap 90, or
     * 140 when wide is set.
     */
    private fun drawMarkerIcon(size: Int, color: Int, text: String, centerText: Boolean, filled: Boolean, wide: Boolean,
                               hasModel: Boolean, hasPictures: Boolean, isReadonly: Boolean, isActive: Boolean): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = VelnoTraApp.appContext.resources.getDimension(Dimens.smallestText)
        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Text is drawn inside the icon when it fits, otherwise beside it
        val textInside = centerText && textBounds.width() < size * 0.8f
        val bitmapWidth = if (!textInside && textBounds.width() != 0) {
            if (wide) size * 2.0f + textBounds.width() * 2 else size * 1.5f + textBounds.width()
        } else {
            size.toFloat()
        }
        val shapeWidth = if (!textInside && textBounds.width() != 0) {
            size * 1.5f + textBounds.width()
        } else {
            size.toFloat()
        }
        val bitmap = ImageUtils.obtainBitmap(VelnoTraApp.appContext, bitmapWidth.toInt(), size)
        val canvas = Canvas(bitmap)
        val outerBottom = (size - 2).toFloat()
        // The outer and inner rects are inset 1 px and 2 px from the edges, which leaves a 1 px
        // white rim around the colored body.
        val outer = RectF(1.0f, 1.0f, shapeWidth - 2, outerBottom)
        val innerBottom = (size - 3).toFloat()
        val inner = RectF(2.0f, 2.0f, shapeWidth - 3, innerBottom)
        val radius = outer.height() / 2.0f
        val centerY = outer.centerY()
        // Bitmap and shape widths differ only when wide is set and the text is outside. The shift
        // of text width plus radius moves the shape right into the extra space. In the size 40
        // example the shift is 30 + 18.5 = 48.5, so the 90 px shape ends at 138.5, inside the 140
        // px bitmap.
        if (bitmapWidth != shapeWidth) {
            canvas.translate(textBounds.width() + radius, 0.0f)
        }
        // The square's side is the bitmap height, inset by 10 percent of it, so shapeWidth plays
        // no part. A white square, the colored inner square and a smaller highlight square are
        // layered in that order.
        if (isReadonly) {
            val inset = outer.height() * 0.1f
            val square = RectF(1.0f, 1.0f, outerBottom, outerBottom)
            val innerSquare = RectF(2.0f, 2.0f, innerBottom, innerBottom)
            square.inset(inset, inset)
            innerSquare.inset(inset, inset)
            paint.alpha = 255
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.color = Color.WHITE
            canvas.drawRoundRect(square, 4f, 4f, paint)
            paint.color = color
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(innerSquare, 3f, 3f, paint)
            // A filled square keeps the body color in its center. Otherwise getHighlightColor
            // picks white or a translucent white, depending on model and pictures.
            paint.color = if (filled) color else getHighlightColor(hasModel, hasPictures)
            paint.style = Paint.Style.FILL_AND_STROKE
            val innerInset = square.height() * 0.125f
            square.inset(innerInset, innerInset)
            canvas.drawRoundRect(square, 4f, 4f, paint)
            if (textInside) {
                paint.color = if (!filled) color else Color.WHITE
                // Subtracting the exact center of the text bounds from radius puts the text's
                // visual center, not its baseline, at (radius, radius).
                canvas.drawText(text, radius - textBounds.exactCenterX(), radius - textBounds.exactCenterY(), paint)
            } else {
                paint.color = Color.WHITE
                // Outside text starts at x = size, just past the square.
                canvas.drawText(text, size.toFloat(), radius - textBounds.exactCenterY(), paint)
            }
        } else {
            paint.alpha = 255
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 1.0f
            canvas.drawRoundRect(outer, radius, radius, paint)
            paint.color = color
            paint.style = Paint.Style.FILL_AND_STROKE
            // Filled draws the whole pill over the white rim at alpha 196, then an opaque dot.
            // Unfilled draws the inner pill and a highlight dot. Either dot has radius 0.75*radius
            // and is centered at (centerY, centerY), that is, in the left cap of the pill.
            if (filled) {
                paint.alpha = 196
                canvas.drawRoundRect(outer, radius, radius, paint)
                paint.alpha = 255
                canvas.drawCircle(centerY, centerY, 0.75f * radius, paint)
            } else {
                canvas.drawRoundRect(inner, radius - 1, radius - 1, paint)
                paint.color = getHighlightColor(hasModel, hasPictures)
                canvas.drawCircle(centerY, centerY, 0.75f * radius, paint)
            }
            // Empty text measures zero wide, so nothing is drawn for bare icons.
            if (textBounds.width() > 0) {
                paint.isSubpixelText = true
                if (textInside) {
                    paint.color = if (filled) Color.WHITE else color
                    canvas.drawText(text, radius - textBounds.exactCenterX(), radius - textBounds.exactCenterY(), paint)
                } else {
                    paint.color = Color.WHITE
                    canvas.drawText(text, size.toFloat(), radius - textBounds.exactCenterY(), paint)
                }
            }
        }
        return bitmap
    }

    /**
     * A model takes precedence over pictures: a model gives one translucent white, pictures alone
     * a more opaque one, and neither gives plain white. Color.parseColor reads the strings as
     * ARGB.
     */
    private fun getHighlightColor(hasModel: Boolean, hasPictures: Boolean): Int {
        val color: String
        if (hasModel) {
            color = "#99FFFFFF"
        } else {
            if (!hasPictures) {
                return Color.WHITE
            }
            color = "#CCFFFFFF"
        }
        return Color.parseColor(color)
    }

    /**
     * Keeps the part before the first ASCII bar, or failing that before the first full-width bar,
     * trimmed. A bar at position 0 is ignored. For example, "Tower | north" gives "Tower" and "|x"
     * stays "|x". normalizeMarker writes "number|name", so numbered markers draw only their
     * number.
     */
    private fun getShortName(name: String): String {
        val index = name.indexOf("|")
        if (index > 0) {
            return name.substring(0, index).trim()
        }
        var result = name
        // Full-width vertical bar
        val wideIndex = name.indexOf("\uff5c")
        if (wideIndex > 0) {
            result = name.substring(0, wideIndex).trim()
        }
        return result
    }

    /**
     * Draws a plan marker: a camera pictogram, picked by the plan's horizontal angle of view and
     * rotated to its center bearing, between two 70-degree arcs. When showName is set, the plan's
     * date and time are drawn above it. When no plan is found for taskId, the current time, the
     * wide-angle pictogram and bearing 0 are used.
     */
    private fun drawSunPathMarker(context: Context, marker: Marker, color: Int, showName: Boolean, isActive: Boolean): Bitmap {
        val plan = PlanRepository.findPlanById(marker.taskId)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = VelnoTraApp.appContext.resources.getDimension(Dimens.hintText)
        val calendar: Calendar = plan?.getCalendar() ?: Calendar.getInstance()

        val date = DateTimeFormats.formatLocalDate(context, calendar).toString()
        val time = DateTimeFormats.formatTimeOnly(context, calendar).toString()
        val rectD = Rect()
        val rectT = Rect()
        paint.getTextBounds(date, 0, date.length, rectD)
        paint.getTextBounds(time, 0, time.length, rectT)
        // Moving each bound to (0,0) lets the later offsets place them absolutely, so bottom can
        // serve as the text baseline.
        rectD.offset(-rectD.left, -rectD.top)
        rectT.offset(-rectT.left, -rectT.top)

        // The icon box is a square twice the height of the time text. The arc box is 1.6 times as
        // wide, so the arcs pass on both sides of the pictogram.
        val rect = Rect(0, 0, rectT.height() * 2, rectT.height() * 2)
        val arcRect = RectF(0f, 0f, rect.width() * 1.6f, rect.height().toFloat())

        val space = rectD.height() / 6
        val margin = rectD.height() / 6

        // The margin and spacing are each one sixth of the date height, using integer division.
        // For example, a date of 60x24 and a time of 40x24 with names give margin 4, width 60+8 =
        // 68 and height 24+72+12+8 = 116.
        val width = ((if (!showName) rect.width() else maxOf(rectD.width(), rectT.width())) + margin * 2).toFloat()
        val height = ((if (!showName) rect.height() else rectD.height() + rectT.height() * 3 + space * 3) + margin * 2).toFloat()

        // With names, the date row, the time row and the icon box are stacked from the top, each
        // centered horizontally. Without names only the icon box is placed, one margin down.
        if (showName) {
            val xMargin = width / 2
            rectD.offset((xMargin - rectD.width() / 2).toInt(), margin)
            rectT.offset((xMargin - rectT.width() / 2).toInt(), rectD.height() + space + margin)
            val yRect = rectD.height() + rectT.height() + space * 3 + margin
            rect.offset((xMargin - rect.width() / 2).toInt(), yRect)
            arcRect.offset((xMargin - arcRect.width() / 2).toInt().toFloat(), yRect.toFloat())
        } else {
            val xMargin = width / 2
            rect.offset((xMargin - rect.width() / 2).toInt(), margin)
            arcRect.offset((xMargin - arcRect.width() / 2).toInt().toFloat(), margin.toFloat())
        }

        val bitmap = ImageUtils.obtainBitmap(context, width.toInt(), height.toInt())
        val canvas = Canvas(bitmap)
        val resources = context.resources
        val viewFinderSide = ImageUtils.scaleForDensity(resources, 20.0).toInt()

        val cameraIcon = if(plan!=null) getWindowIconFor(plan) else ComponentR.marker_travel_wide_angle
        val dw = BitmapFactory.decodeResource(context.resources, cameraIcon)
        // The canvas is moved to the box center before rotating, so the pictogram turns around its
        // own center. save/restore keeps the arcs that follow unrotated.
        canvas.save()
        canvas.translate(rect.centerX().toFloat(), rect.centerY().toFloat())
        val cameraAngle = if(plan!=null) (plan.centerBearing).toFloat() else 0f
        canvas.rotate(cameraAngle - 90)
        canvas.drawBitmap(dw, Rect(0, 0, dw.width, dw.height),
                Rect(-viewFinderSide / 2,
                        -viewFinderSide / 2,
                        viewFinderSide / 2, viewFinderSide / 2), paint)
        canvas.restore()

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 6f
        paint.color = color
        // Android measures angles clockwise from three o'clock, so these spans, -35 to 35 and 145
        // to 215 degrees, draw brackets on the right and on the left.
        canvas.drawArc(arcRect, -35f, 70f, false, paint)
        canvas.drawArc(arcRect, 145f, 70f, false, paint)

        if (showName) {
            paint.style = Paint.Style.STROKE
            paint.isSubpixelText = true
            paint.textAlign = Paint.Align.CENTER
            paint.color = Color.BLACK
            // Each text is drawn twice: first as a thick black stroke, then filled in the color
            // TimeColors picks for the calendar, which gives an outlined label.
            paint.strokeWidth = 8f
            canvas.drawText(date, rectD.centerX().toFloat(), rectD.bottom.toFloat(), paint)
            canvas.drawText(time, rectT.centerX().toFloat(), rectT.bottom.toFloat(), paint)

            paint.color = ResourceHelper.getColor(context, TimeColors.colorFor(calendar))
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 1f
            canvas.drawText(date, rectD.centerX().toFloat(), rectD.bottom.toFloat(), paint)
            canvas.drawText(time, rectT.centerX().toFloat(), rectT.bottom.toFloat(), paint)
        }
        return bitmap
    }

    /**
     * Wires both coordinate value views. A tap opens the coordinate-format dialog, and a long
     * press, wrapped by ClickThrottle, copies the formatted coordinates. Views that are not found
     * are skipped by the safe calls.
     */
    fun bindLatLngViews(activity: Activity, latLng: LatLng2) {
        val long: (View) -> Boolean = { v -> onLatLngLongClick(activity, latLng, v) }
        val click = View.OnClickListener { onLatLngClick(activity, latLng, it) }

        (TextHelper.findView(activity, ViewIdConstants.view_lat, ViewIdConstants.value) as TextView?)?.apply {
            setOnClickListener(click)
            setOnLongClickListener(ClickThrottle.createLongClickListener(long))
        }
        (TextHelper.findView(activity, ViewIdConstants.view_lng, ViewIdConstants.value) as TextView?)?.apply {
            setOnClickListener(click)
            setOnLongClickListener(ClickThrottle.createLongClickListener(long))
        }
    }

    /**
     * Copies the coordinates as plain text. Returning true consumes the long press, so no click
     * follows it.
     */
    private fun onLatLngLongClick(activity: Activity, latLng: LatLng2, view: View): Boolean {
        ShareUtils.copyToClipboard(activity, TextFormatter.toPlainText(TextFormatter.formatLatLng(latLng)), false)
        return true
    }

    /**
     * The format dialog gets showLatLngDetails as its callback, which rewrites the coordinate
     * views in the current format.
     */
    private fun onLatLngClick(activity: Activity, latLng: LatLng2, view: View) {
        PositionDialogs.showWgsCoordinateFormats(activity, latLng, { showLatLngDetails(activity, latLng) })
    }

    private fun showLatLngDetails(activity: Activity, latLng: LatLng2) {
        showLatLngInfo(activity, latLng)
    }

    /**
     * Fills the coordinate rows from formatLatLngParts. Two parts fill both rows and show the
     * longitude row. One part is a single combined value: it goes in the latitude row, the
     * longitude row is hidden, and an empty part shows the out-of-range text. A null result, or
     * any other size, leaves the views unchanged.
     */
    fun showLatLngInfo(activity: Activity, latLng: LatLng2) {
        val latValue = TextHelper.findView(activity, ViewIdConstants.view_lat, ViewIdConstants.value) as TextView?
        val latLabel = TextHelper.findView(activity, ViewIdConstants.view_lat, ViewIdConstants.label) as TextView?
        val lngValue = TextHelper.findView(activity, ViewIdConstants.view_lng, ViewIdConstants.value) as TextView?
        val lngLabel = TextHelper.findView(activity, ViewIdConstants.view_lng, ViewIdConstants.label) as TextView?

        val latLngInfo = TextFormatter.formatLatLngParts(latLng.latitude, latLng.longitude)
        if (latLngInfo != null && latLngInfo.size == 2) {
            latLabel?.text = TextFormatter.coordinateFormat.labels[0]
            lngLabel?.text = TextFormatter.coordinateFormat.labels[1]
            latValue?.text = latLngInfo[0]
            lngValue?.text = latLngInfo[1]

            // Show lng view
            val rootView = activity.findViewById<View>(ViewIdConstants.view_lng)
            rootView.visibility = View.VISIBLE
        } else if (latLngInfo != null && latLngInfo.size == 1) {
            latLabel?.text = TextFormatter.coordinateFormat.labels[0]
            latValue?.text = if (latLngInfo[0].isEmpty()) activity.getString(Strings.text_out_of_range) else latLngInfo[0]
            // Hide lng view
            val rootView = activity.findViewById<View>(ViewIdConstants.view_lng)
            rootView.visibility = View.GONE
        }
    }

    /**
     * Empty handler: AlertDialog closes itself on a negative click, so nothing else is needed.
     */
    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) { }

    /**
     * Shown over the checklist from the Reward button; the checklist stays open underneath.
     */
    private fun showRewardDialog(activity: Activity, view: View) {
        val message = activity.getString(Strings.message_reward_publish_markers)
        Dialogs.showTitledMessage(activity, Strings.text_reward,
            StringFormatter.format(message, activity.getString(Strings.title_my_purchases)),
            Strings.action_close)
    }

    val defaultMode = "always"

    fun identityMarker(marker: Marker): Marker {
        return marker
    }

    /**
     * Opens MarkerActivity in list mode, with EXTRA_MODE false and EXTRA_MARKERS true. It uses
     * request code 1013, the same code as startMarkerEditor.
     */
    fun startMarkersEditor(activity: Activity): Boolean {
        val intent = Intent(activity, MarkerActivity::class.java)
        intent.putExtra("EXTRA_TITLE", activity.resources.getString(Strings.title_edit_markers))
        intent.putExtra("EXTRA_MODE", false)
        intent.putExtra("EXTRA_MARKERS", true)
        activity.startActivityForResult(intent, 1013)
        return true
    }

    /**
     * EXTRA_MODE carries create, and the title switches between add and edit to match. The method
     * always returns true.
     */
    fun startMarkerEditor(activity: Activity, create: Boolean): Boolean {
        val intent = Intent(activity, MarkerActivity::class.java)
        intent.putExtra("EXTRA_TITLE", activity.resources.getString(if(create) Strings.title_add_marker else Strings.title_edit_marker))
        intent.putExtra("EXTRA_MODE", create)
        activity.startActivityForResult(intent, 1013)
        return true
    }

    /**
     * Turns numbered codes 500-599 into general code 0 and stores the number as a name prefix;
     * negative codes are clamped to 0. For example, code 503 with name "Gate" becomes iconID 0 and
     * name "4|Gate", shown on the map. With no name it becomes "4".
     */
    fun normalizeMarker(marker: Marker) {
        val iconID = marker.iconID
        // Numbered markers keep their number in the name
        if (500 <= iconID && iconID < 600) {
            val number = marker.iconID - 499
            val name: CharSequence? = marker.name
            if (name != null && name.length != 0) {
                marker.name = number.toString() + "|" + marker.name
                marker.isShowNameOnMap = true
            } else {
                marker.name = "" + number
                marker.isShowNameOnMap = true
            }
            marker.iconID = 0
        }
        if (marker.iconID < 0) {
            marker.iconID = 0
        }
    }

    /**
     * Saves through PlanRepository, then clears NearestMarker's cached entries when they are this
     * very object, compared by identity. If the save throws, the error is shown as a toast and the
     * cache clearing is skipped.
     */
    fun saveLocalMarker(context: Context, marker: Marker) {
        try {
            PlanRepository.saveMarker(marker)

            if(marker === NearestMarker.getCachedMarker()) {
                NearestMarker.clearMarkerCache()
            }
            if(marker === NearestMarker.getCachedNearestMarker()) {
                NearestMarker.clearNearestMarkerCache()
            }

        } catch (e: Exception) {
            Toaster.showError(context, Log.getStackTraceString(e))
        }

    }

    /**
     * Local (non-readonly) markers are saved, refreshed in the visible-marker map and redrawn.
     * Readonly markers are re-uploaded only when they have a server id and needsUpload is false;
     * any others are left alone. marker must not be null.
     */
    fun syncMarker(context: Context, marker: Marker?) {
        if (!marker!!.isReadonly) {
            saveLocalMarker(context, marker)
            // Replaced only when already cached; markers that are not currently visible are not
            // added.
            if (MainActivity.mVisibleMarkers.containsKey(marker.cacheKey)) {
                MainActivity.mVisibleMarkers[marker.cacheKey] = marker
            }
            MainActivity.mapView!!.updateMarker(marker, null, 0, 0)
        } else if (marker.sid != null && !needsUpload(marker)) {
            MarkerRepository.uploadMarker(marker) { e -> onMarkerUploaded(context, marker, e) }
        }
    }

    /**
     * Each marker is handled according to ownership. Local ones are deleted and removed at once.
     * Admins get a delete or deactivate choice, one dialog per remote marker. Owners mark their
     * own remote markers for deletion. Remote markers that match none of these cases are left
     * untouched.
     */
    fun deleteMarkers(context: Context, markers: List<Marker?>?) {
        for (item in markers!!) {
            val mark = item!!
            if (!mark.isReadonly) {
                // Local mark
                PlanRepository.deleteMarker(mark)
                MainActivity.removeMarker(mark)
            } else if (mark.sid != null && ParseUtils.isAdmin()) {
                Dialogs.showItemsWithNegative(context, arrayOf(context.getString(Strings.action_delete), context.getString(Strings.action_deactivate)),
                    Strings.title_delete, { which: Int ->
                    handleDeleteChoice(mark, context, which)
                }, Strings.action_cancel)
            } else if (ParseUtils.isOwnMarker(mark) && mark.sid != null) {
                ParseUtils.markMarkerForDeletion(mark){e -> onRemoteMarkerMarkedForDeletion(context, mark, e)}
            }
        }
    }

    /**
     * Merges marker into m in place. The larger icon code wins, and zero dimensions are filled
     * from marker. When m has no model, marker's model is taken over along with its dimensions and
     * sea-level flag, even where m's were non-zero. For example, m with height 0, width 5 and no
     * model, merged with marker of height 10, width 8 and a model, ends with that model, height 10
     * and width 8.
     */
    fun mergeMarkers(m: Marker, marker: Marker) {
        m.iconID = maxOf(m.iconID, marker.iconID)
        m.height = if (m.height == 0.0) marker.height else m.height
        m.width = if (m.width == 0.0) marker.width else m.width
        m.heightAbove = if (m.heightAbove == 0.0) marker.heightAbove else m.heightAbove

        if (m.model == null && marker.model != null) {
            m.model = marker.model
            m.isModelImported = marker.isModelImported
            m.modelRotate = marker.modelRotate

            m.width = marker.width
            m.height = marker.height
            m.heightAbove = marker.heightAbove
            m.isFromSeaLevel = marker.isFromSeaLevel
        }

        mergeMarkerFields(m, marker)
    }

    /**
     * Field merge used for both duplicate and nearby markers. Texts are joined by mergeTexts,
     * visibility flags are ORed, tag lists are unioned, and each extra value and updatedAt take
     * the maximum.
     */
    fun mergeMarkerFields(m: Marker, marker: Marker) {
        m.name = mergeTexts(m.name, marker.name)
        m.desc = mergeTexts(m.desc, marker.desc)

        m.isShowGround = orFlags(m.isShowGround, marker.isShowGround)
        m.isShowName = orFlags(m.isShowName, marker.isShowName)
        m.isShowMarker = orFlags(m.isShowMarker, marker.isShowMarker)
        m.isShowNameOnMap = orFlags(m.isShowNameOnMap, marker.isShowNameOnMap)

        m.tags = mergeTagLists(m.tags, marker.tags)
        m.extra1 = maxOf(m.extra1, marker.extra1)
        m.extra2 = maxOf(m.extra2, marker.extra2)
        m.extra3 = maxOf(m.extra3, marker.extra3)
        m.extra4 = maxOf(m.extra4, marker.extra4)
        m.extra5 = maxOf(m.extra5, marker.extra5)
        m.extra6 = maxOf(m.extra6, marker.extra6)

        m.updatedAt = maxOf(m.updatedAt, marker.updatedAt)
    }

    /**
     * Each range test is half-open, so 100 is terrain and not general. Negative codes and codes
     * from 500 up fall in none of these ranges.
     */
    fun isGeneralRange(iconID: Int): Boolean {
        return iconID >= 0 && iconID < 100
    }

    fun isTerrainRange(iconID: Int): Boolean {
        return iconID >= 100 && iconID < 200
    }

    fun isTravelRange(iconID: Int): Boolean {
        return iconID >= 200 && iconID < 300
    }

    fun isBuildingRange(iconID: Int): Boolean {
        return iconID >= 300 && iconID < 400
    }

    fun isNatureRange(iconID: Int): Boolean {
        return iconID >= 400 && iconID < 500
    }

    /**
     * True only for the travel codes listed in markerGroups[1]: 200, 201 and 216-220.
     */
    fun isTravelSpecial(iconID: Int): Boolean {
        return isTravelRange(iconID) && containsId(iconID, markerGroups[1])
    }

    /**
     * Returns the picker category of a code, in the order of categoryNames and markerGroups.
     * Travel codes are split: 200-201 and 216-220 go to category 1, while 202-215 and 221-299 go
     * to category 4. Anything outside 0-499 falls back to 0. For example, 218 gives 1, 222 gives 4
     * and 650 gives 0.
     */
    fun getCategoryIndex(iconID: Int): Int {
        if (isGeneralRange(iconID)) {
            return 0
        }
        if (isTerrainRange(iconID)) {
            return 2
        }
        if (isTravelRange(iconID)) {
            if (iconID <= 201) {
                return 1
            }
            if (iconID <= 215) {
                return 4
            }
            return if (iconID > 220) 4 else 1
        }
        if (isBuildingRange(iconID)) {
            return 3
        }
        return if (isNatureRange(iconID)) 5 else 0
    }

    // Icon codes per category, in display order
    val markerGroups =
        arrayOf(
            intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12),
            intArrayOf(201, 200, 216, 220, 217, 218, 219),
            intArrayOf(100, 101, 108, 102, 103, 104, 105, 106, 107, 109, 110),
            intArrayOf(300, 301, 302, 303, 304, 305, 312, 306, 307, 311, 308, 309, 310, 313, 314, 315),
            intArrayOf(202, 203, 204, 205, 206, 207, 208, 209, 210, 211, 212, 213, 214, 215, 225, 226, 221, 222, 223, 224),
            intArrayOf(400, 401, 402, 403, 404, 414, 405, 406, 407, 408, 409, 410, 411, 412, 413))

    /**
     * General codes 0-12 take their own color by index. Each other range uses one fixed entry: 5
     * for terrain, 1 for travel, 4 for buildings and 3 for nature.
     */
    private val markerColors = intArrayOf(
        Colors.marker_red,
        Colors.marker_orange,
        Colors.marker_yellow,
        Colors.marker_green,
        Colors.marker_cyan,
        Colors.marker_blue,
        Colors.marker_purple,
        Colors.marker_pink,
        Colors.marker_gold,
        Colors.marker_silver,
        Colors.marker_brown,
        Colors.marker_magenta,
        Colors.marker_olive
    )

    // Drawable resource -> icon code
    private val iconCodes: MutableMap<Int, Int> = HashMap()

    // Resource name -> icon code, filled on first lookup
    private val iconCodesByName: MutableMap<String, Int> = HashMap()

    /**
     * Keyed by radius and color and never evicted; only getDotBitmap uses it.
     */
    private val bitmapCache: MutableMap<Pair<Int, Int>, Bitmap> = HashMap()
    /**
     * Holds the single green dot. createGreenDot returns it whatever radius is asked for, so the
     * first radius requested is kept.
     */
    private var cachedDotIcon: Bitmap? = null

    /**
     * Converts each plan with Marker.fromTask and keeps the list order; an empty list gives an
     * empty list.
     */
    fun plansToMarkers(tasks: List<Plan>): List<Marker> {
        val result: MutableList<Marker> = ArrayList()
        for(task in tasks) {
            val marker = planToMarker(task)
            result.add(marker)
        }
        return result
    }

    fun planToMarker(task: Plan): Marker {
        return Marker.fromTask(task)
    }

    /**
     * Draws a circle of radius-1, filled with the color's own alpha, in the middle of a square of
     * side 4*radius. The same circle is then stroked at full alpha, so a translucent color still
     * gets an opaque rim. For example, radius 5 gives a 20x20 bitmap with a circle of radius 4
     * centered at (10,10).
     */
    fun getDotBitmap(radius: Int, color: Int): Bitmap {
        val key = Pair(radius, color)
        val cachedValue = bitmapCache[key]
        if (cachedValue != null) return cachedValue

        // Create the new bitmap
        val p = Paint()
        p.isAntiAlias = true

        val appContext = VelnoTraApp.appContext
        val size = (radius*4).toFloat().toInt()

        val bitmap = ImageUtils.obtainBitmap(appContext, size, size)
        val canvas = Canvas(bitmap)
        p.color = color
        p.alpha = Color.alpha(color)
        p.style = Paint.Style.FILL
        canvas.drawCircle(
            (radius*2).toFloat(), (radius*2).toFloat(),
            (radius - 1).toFloat(), p
        )
        p.style = Paint.Style.STROKE
        p.strokeWidth = 1f
        p.alpha = 255
        canvas.drawCircle(
            (radius*2).toFloat(), (radius*2).toFloat(),
            (radius - 1).toFloat(), p
        )

        bitmapCache[key] = bitmap

        return bitmap
    }

    /**
     * Never true for admins. For owners it is true only for readonly markers by other users; for
     * everyone else, for any readonly marker. syncMarker uploads only when this is false, and
     * onMarkerUploaded picks its message from it.
     */
    fun needsUpload(m: Marker): Boolean {
        return (!ParseUtils.isAdmin()) &&
                if(ParseUtils.isOwner())
                    m.isReadonly && !ParseUtils.isOwnMarker(m)
                else
                    m.isReadonly
    }

    /**
     * Each child of ratings is a row of buttons, and the result is true when any row has a
     * selected ImageButton. Every child must be a ViewGroup or the cast throws.
     */
    fun anySelectedInRatings(ratings: FlowLayout): Boolean {
        for (i in 0 until ratings.childCount) {
            val leftButtons = ratings.getChildAt(i) as ViewGroup
            if (hasSelectedButton(leftButtons)) {
                return true
            }
        }

        return false
    }

    /**
     * PluralText chooses among four strings: none, one, plural, and a separate plural form for
     * counts of 2, 3 and 4.
     */
    fun getMarkerCountText(count: Int): CharSequence {
        return PluralText.formatIntCount(
            VelnoTraApp.appContext, count, Strings.text_marker_no,
            Strings.text_marker_single,
            Strings.text_marker_plural, Strings.text_marker_plural_2_3_4
        )
    }

    /**
     * Counts selected ImageButtons from the start and stops at the first unselected one; views of
     * other types are skipped. For example, selected, selected, unselected, selected gives 2.
     * updateMarkerFromViews stores this count as a rating.
     */
    fun countLeadingSelected(area: ViewGroup): Int {
        var count = 0
        for (i in 0 until area.childCount) {
            val child = area.getChildAt(i)
            if (child is ImageButton) {
                if (child.isSelected) {
                    count++
                } else {
                    break
                }
            }
        }

        return count
    }

    /**
     * True as soon as any ImageButton child is selected; views of other types are ignored.
     */
    fun hasSelectedButton(area: ViewGroup): Boolean {
        for (j in 0 until area.childCount) {
            val btn = area.getChildAt(j)
            if (btn is ImageButton) {
                if (btn.isSelected) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Markers are anchored at their horizontal center, whatever the code.
     */
    fun getAnchorX(iconID: Int): Float {
        return 0.5f
    }

    /**
     * The code is compared with the drawable id view_marker. Only that value anchors at 0.95 of
     * the height; every other value anchors at the vertical center.
     */
    fun getAnchorY(iconID: Int): Float {
        return if (iconID == ComponentR.view_marker) 0.95f else 0.5f
    }

    /**
     * The same set as markerGroups[1]: 200, 201 and 216-220. For these codes, the labels and lines
     * show heightAbove instead of height.
     */
    fun isSkyType(iconID: Int): Boolean {
        return iconID == 200 ||
                iconID == 201 ||
                iconID >= 216 && iconID < 221
    }

    fun isDroneType(iconID: Int): Boolean {
        return iconID == 216
    }

    /**
     * Thresholds on the plan's horizontal angle of view: above 54.4 gives wide-angle, above 28.84
     * up to 54.4 gives standard, and 28.84 or less gives telephoto. For example, 40 gives
     * standard.
     */
    private fun getWindowIconFor(plan: Plan): Int {
        if (plan.horizontalAngleOfView > 54.4) {
            return ComponentR.marker_travel_wide_angle
        }
        else if (plan.horizontalAngleOfView > 28.84) {
            return ComponentR.marker_travel_standard
        } else {
            return ComponentR.marker_travel_tele_photo
        }
    }

    /**
     * Draws a green ring of radius-1 stroked 2 px wide, plus a filled disc of half the radius, in
     * a square of side 2*radius. The result is cached after the first call.
     */
    fun createGreenDot(radius: Int): Bitmap {
        val cached = cachedDotIcon
        if (cached != null) return cached
        // Create the new bitmap
        val p = Paint()
        p.isAntiAlias = true

        val appContext = VelnoTraApp.appContext

        val size = (radius*2).toFloat().toInt()
        val bitmap = ImageUtils.obtainBitmap(appContext, size, size)
        val canvas = Canvas(bitmap)
        p.alpha = 0xff
        p.color = Color.GREEN
        p.style = Paint.Style.STROKE

        p.strokeWidth = 2.0f
        canvas.drawCircle(
            radius.toFloat(),
            radius.toFloat(),
            (radius - 1).toFloat(), p
        )

        p.style = Paint.Style.FILL_AND_STROKE
        p.strokeWidth = 1f
        canvas.drawCircle(
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat() / 2.0f, p
        )

        cachedDotIcon = bitmap

        return bitmap
    }

    /**
     * Looks the code up in iconResources. An unknown code falls back to the base icon of its
     * hundred, so 250 gives 200's drawable and 499 gives 400's. A code whose hundred is not 0 to
     * 400 gets marker_red. The recursion ends after one step because all five base codes are in
     * the map. Negative codes floor to a negative hundred, so -5 gives -100 and then marker_red.
     */
    fun getIconResource(iconId: Int): Int {
        val rid = iconResources[iconId]
        return if (rid != null) rid else {
            val ns = floor(iconId / 100.0).toInt() * 100
            if (ns != 0 && ns != 100 && ns != 200 && ns != 300 && ns != 400) {
                ComponentR.marker_red
            } else {
                getIconResource(ns)
            }
        }
    }

    /**
     * Reverse lookup; an unknown resource id maps to 0, the first general code.
     */
    fun getIconCode(resourceId: Int): Int {
        val code = iconCodes[resourceId]
        return code ?: 0
    }

    /**
     * Builds the name-to-code map lazily on the first call, covering every code in iconResources
     * and keyed by the entry name of its drawable. An unknown name gives 0. The activity is used
     * only to reach resources.
     */
    fun getIconCodeByName(activity: Activity, resourceName: String): Int {
        if (iconCodesByName.size == 0) {
            for (iconId in iconResources.keys) {
                iconCodesByName[getIconResourceName(activity, iconId)] = iconId
            }
        }
        val code = iconCodesByName[resourceName]
        return code ?: 0
    }

    /**
     * getResourceName returns package:type/entry, so keeping the text after the last slash leaves
     * the entry name.
     */
    fun getIconResourceName(activity: Activity, iconId: Int): String {
        val resourceName = activity.resources.getResourceName(getIconResource(iconId))
        return resourceName.substring(resourceName.lastIndexOf("/") + 1)
    }

    /**
     * Indexes the string array for the code's hundred by the code minus its base. All numbered
     * codes 500-599 share the first entry of markers_number. An index past the end of the array,
     * or a negative code, yields an empty string through the caught exception.
     */
    fun getMarkerName(iconID: Int, context: Context) : String {
        try {
            return if (iconID < 100) {
                context.resources.getStringArray(StringArrays.markers_general)[iconID]
            } else if (iconID < 200) {
                context.resources.getStringArray(StringArrays.markers_terrain)[iconID - 100]
            } else if (iconID < 300) {
                context.resources.getStringArray(StringArrays.markers_travel)[iconID - 200]
            } else if (iconID < 400) {
                context.resources.getStringArray(StringArrays.markers_building)[iconID - 300]
            } else if (iconID < 500) {
                context.resources.getStringArray(StringArrays.markers_nature)[iconID - 400]
            } else if (iconID < 600) {
                context.resources.getStringArray(StringArrays.markers_number)[0]
            } else {
                ""
            }
        }catch (e2: ArrayIndexOutOfBoundsException) {
            return ""
        }
    }

    /**
     * Returns a color resource id, which callers resolve with ResourceHelper.getColor. General
     * codes pick their own color by index, and each other hundred shares one color. Codes outside
     * 0-499 get target_viewfinder_line.
     */
    fun getMarkerColor(iconID: Int): Int {
        return if (isGeneralRange(iconID)) {
            markerColors[iconID]
        } else if (isTerrainRange(iconID)) {
            markerColors[5]
        } else if (isTravelRange(iconID)) {
            markerColors[1]
        } else if (isBuildingRange(iconID)) {
            markerColors[4]
        } else if (isNatureRange(iconID)) {
            markerColors[3]
        } else {
            Colors.target_viewfinder_line
        }
    }

    /**
     * Assigns each drawable its icon code, then inverts the map into iconResources. It must stay
     * after the declarations of iconCodes and iconResources, because a Kotlin object runs its
     * initializers in source order. The check throws when MarkerUtils is first initialized if two
     * drawables share a code. Assigning one drawable twice just keeps the last value.
     */
    init {
        iconCodes[ComponentR.marker_red] = 0
        iconCodes[ComponentR.marker_orange] = 1
        iconCodes[ComponentR.marker_yellow] = 2
        iconCodes[ComponentR.marker_green] = 3
        iconCodes[ComponentR.marker_cyan] = 4
        iconCodes[ComponentR.marker_blue] = 5
        iconCodes[ComponentR.marker_purple] = 6
        iconCodes[ComponentR.marker_pink] = 7
        iconCodes[ComponentR.marker_gold] = 8
        iconCodes[ComponentR.marker_silver] = 9
        iconCodes[ComponentR.marker_brown] = 10
        iconCodes[ComponentR.marker_magenta] = 11
        iconCodes[ComponentR.marker_olive] = 12

        iconCodes[ComponentR.marker_terrain_peak] = 100
        iconCodes[ComponentR.marker_terrain_volcano] = 101
        iconCodes[ComponentR.marker_terrain_rock] = 102
        iconCodes[ComponentR.marker_terrain_coastscape] = 103
        iconCodes[ComponentR.marker_terrain_water] = 104
        iconCodes[ComponentR.marker_terrain_waterfalls] = 105
        iconCodes[ComponentR.marker_terrain_snow] = 106
        iconCodes[ComponentR.marker_terrain_hot_spring] = 107
        iconCodes[ComponentR.marker_terrain_valley] = 108
        iconCodes[ComponentR.marker_terrain_sand_dune] = 109
        iconCodes[ComponentR.marker_terrain_cave] = 110

        iconCodes[ComponentR.marker_travel_parking] = 202
        iconCodes[ComponentR.marker_travel_trail_head] = 203
        iconCodes[ComponentR.marker_travel_trail] = 204
        iconCodes[ComponentR.marker_travel_shop] = 205
        iconCodes[ComponentR.marker_travel_restaurant] = 206
        iconCodes[ComponentR.marker_travel_cafe] = 207
        iconCodes[ComponentR.marker_travel_gas] = 208
        iconCodes[ComponentR.marker_travel_water_supply] = 209
        iconCodes[ComponentR.marker_travel_hotel] = 210
        iconCodes[ComponentR.marker_travel_campsite] = 211
        iconCodes[ComponentR.marker_travel_toilets] = 212
        iconCodes[ComponentR.marker_travel_sign] = 213
        iconCodes[ComponentR.marker_travel_suv] = 214
        iconCodes[ComponentR.marker_travel_airplane] = 215
        iconCodes[ComponentR.marker_travel_boat] = 225
        iconCodes[ComponentR.marker_travel_train] = 226
        iconCodes[ComponentR.marker_travel_airplane] = 215

        iconCodes[ComponentR.marker_travel_linestring] = 221
        iconCodes[ComponentR.marker_travel_polygon] = 222
        iconCodes[ComponentR.marker_travel_line] = 223
        iconCodes[ComponentR.marker_travel_circle] = 224

        iconCodes[ComponentR.marker_travel_scene] = 201
        iconCodes[ComponentR.marker_travel_overlook] = 200
        iconCodes[ComponentR.marker_travel_drone] = 216
        iconCodes[ComponentR.marker_travel_tele_photo] = 217
        iconCodes[ComponentR.marker_travel_wide_angle] = 218
        iconCodes[ComponentR.marker_travel_standard] = 219
        iconCodes[ComponentR.marker_travel_skyscaper_camera_location] = 220

        iconCodes[ComponentR.marker_building_skyscraper] = 300
        iconCodes[ComponentR.marker_building_big_building] = 301
        iconCodes[ComponentR.marker_building_historical_building] = 302
        iconCodes[ComponentR.marker_building_sculpture] = 303
        iconCodes[ComponentR.marker_building_house] = 304
        iconCodes[ComponentR.marker_building_village] = 305
        iconCodes[ComponentR.marker_building_factory] = 306
        iconCodes[ComponentR.marker_building_bridge] = 307
        iconCodes[ComponentR.marker_building_tower] = 308
        iconCodes[ComponentR.marker_building_light_house] = 309
        iconCodes[ComponentR.marker_building_windmill] = 310
        iconCodes[ComponentR.marker_building_road] = 311
        iconCodes[ComponentR.marker_building_barn] = 312
        iconCodes[ComponentR.marker_building_dome] = 313
        iconCodes[ComponentR.marker_building_pole] = 314
        iconCodes[ComponentR.marker_building_ferris_wheel] = 315

        iconCodes[ComponentR.marker_nature_forest] = 400
        iconCodes[ComponentR.marker_nature_conifer] = 401
        iconCodes[ComponentR.marker_nature_deciduous] = 402
        iconCodes[ComponentR.marker_nature_flowers] = 403
        iconCodes[ComponentR.marker_nature_agriculture] = 404
        iconCodes[ComponentR.marker_nature_bird_in_fly] = 405
        iconCodes[ComponentR.marker_nature_bird_perched] = 406
        iconCodes[ComponentR.marker_nature_carnivore] = 407
        iconCodes[ComponentR.marker_nature_herbivorous] = 408
        iconCodes[ComponentR.marker_nature_fish] = 409
        iconCodes[ComponentR.marker_nature_insect] = 410
        iconCodes[ComponentR.marker_nature_man] = 411
        iconCodes[ComponentR.marker_nature_woman] = 412
        iconCodes[ComponentR.marker_nature_child] = 413
        iconCodes[ComponentR.marker_nature_grassland] = 414

        // HashMap iteration order is unspecified, but once codes are unique the inverted map does
        // not depend on it.
        for(drawableId in iconCodes.keys) {
            val iconId = iconCodes[drawableId]!!
            if(iconResources.containsKey(iconId)) {
                throw IllegalStateException("Duplicated resource ID in RES_TO_ICON_MAP")
            }
            iconResources[iconId] = drawableId
        }
    }

    /**
     * Checklist keys shared by getUploadStatus and showUploadChecklist. They are read only inside
     * methods, so declaring them after init is fine.
     */
    private val nameDefinedKey = "nameDefined"
    private val absolutionElevationKey = "useAbsolutionElevation"
    private val useMaterialsKey = "useMaterials"
    private val simpleKey = "simple"
    private val ratingDefinedKey = "ratingDefined"
    private val protectedKey = "protected"
    private val privateKey = "private"
    private val categorizeKey = "categorize"

    fun getPicturesDir(context: Context?): File {
        // context must not be null; the folder is returned without being created.
        return FileUtils.getFolder(context!!, "pictures")
    }

    /**
     * Returns null when the storage permissions are missing on non-scoped storage. Otherwise it
     * makes sure the pictures folder exists and asks FileUtils for a new unique file with the
     * given suffix.
     */
    fun getPicturesFile(activity: Activity?, suffix: String): File? {
        if (!FileUtils.isScopedStorage() &&
            !MainActivity.getInstance().hasPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")) {
            return null
        }

        val modelDir = FileUtils.getFolder(activity!!, "pictures")
        // the first picture kept makes the folder
        modelDir.mkdirs()
        return FileUtils.createUniqueFile(modelDir, suffix)
    }

    fun getTempDir(context: Context?): File {
        return FileUtils.getFolder(context!!, "temp")
    }

    /**
     * Unlike getPicturesFile, this neither creates the folder nor makes the name unique, so the
     * returned File may already exist.
     */
    fun getTempFile(activity: Activity?, fileName: String): File? {
        if (!FileUtils.isScopedStorage() &&
            !MainActivity.getInstance().hasPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")) {
            return null
        }

        val modelDir = FileUtils.getFolder(activity!!, "temp")

        return File(modelDir.toString() + File.separator + fileName)
    }

    /**
     * Returns one or two lines: the name, or the formatted coordinates when it is blank, and then
     * a second line if there is one. For a task the second line is the plan's date; otherwise it
     * is an optional height line. Sky types show only "+heightAbove". Others show height,
     * "+heightAbove", or "height +heightAbove" when both are non-zero, formatted with
     * MainActivity's unit names.
     */
    fun buildMarkerLines(m: Marker): Array<String> {
        val coordinates = m.coordinates
        var name = m.name
        if (name == null || name.isEmpty()) name = TextFormatter.formatLatLng(coordinates).toString()

        return if (m.isTask) {
            val plan = PlanRepository.findPlanById(m.taskId)
            val dateStr = DateTimeFormats.formatDateOnly(VelnoTraApp.appContext, plan!!.getCalendar()).toString()
            arrayOf(name, dateStr)
        } else {
            var heightStr: String? = null

            if (isSkyType(m.iconID)) {
                if (m.heightAbove != 0.0) {
                    heightStr = StringFormatter.format("+{0}",
                        StringUtils.formatWithUnits(MainActivity.getUnitNames(), m.heightAbove))
                }
            } else {
                if (m.height != 0.0) {
                    heightStr = StringUtils.formatWithUnits(MainActivity.getUnitNames(), m.height).toString()
                }

                if (m.heightAbove != 0.0) {
                    if (heightStr != null) {
                        heightStr = StringFormatter.format("{0} +{1}",
                            heightStr, StringUtils.formatWithUnits(MainActivity.getUnitNames(), m.heightAbove))
                    } else {
                        heightStr = StringFormatter.format("+{0}",
                            StringUtils.formatWithUnits(MainActivity.getUnitNames(), m.heightAbove))
                    }
                }
            }

            if (heightStr != null) arrayOf(name, heightStr) else arrayOf(name)
        }
    }

    /**
     * Builds a one-line label. KML markers with a built model get the name plus a measurement:
     * path length, polygon area, line distance and angle from computeBounds, or circle length and
     * derived radius. An elevation suffix follows. Other markers get the name plus height, or
     * heightAbove for sky types, prefixed "+" when not measured from sea level. A readonly marker
     * with a non-blank localized author gets it appended, after a comma if the text already
     * contains the colon separator, otherwise after the colon.
     */
    fun buildMarkerLabel(marker: Marker?): CharSequence {
        val coordinates = marker!!.coordinates
        val ctx = VelnoTraApp.appContext

        var name = marker.name
        if (name == null || name.isEmpty()) name = TextFormatter.formatLatLng(coordinates).toString()

        val sb = StringBuilder()
        val builder = marker.builtModel
        if (builder != null && marker.isKmlLineString) {
            sb.append(StringFormatter.format(ctx.getString(Strings.label_colon) + "{1}",
                name,
                StringUtils.formatDistance(MainActivity.getUnitNames(), GeodesicCalculator.totalPathLength(builder.shapes))))
            appendElevationSuffix(marker, sb)
        } else if (builder != null && marker.isKmlPolygon) {

            sb.append(StringFormatter.format(ctx.getString(Strings.label_colon) + "{1}",
                name, StringUtils.formatPartsArea(MainActivity.getUnitNames(), GeodesicCalculator.totalPolygonArea(builder.shapes))))

            appendElevationSuffix(marker, sb)
        } else if (builder != null && marker.isKmlLine && builder.shapes.size > 0 &&
            builder.shapes[0] is WidePath) {
            val source = builder.shapes[0] as WidePath
            val dest = source.computeBounds()
            if (dest != null) {

                sb.append(StringFormatter.format(ctx.getString(Strings.label_colon) + "{1}, {2}",
                    name, StringUtils.formatDistance(MainActivity.getUnitNames(), dest[0]),
                    StringUtils.formatAngle(dest[1])))

                appendElevationSuffix(marker, sb)
            }
        } else if (builder != null && marker.isKmlCircle &&
            builder.shapes.size > 0 && builder.shapes[0] is Ring) {
            val radius = (builder.shapes[0] as Ring).getLength()
            if (radius > 0.0) {
                val c = builder.shapes[0] as Ring

                sb.append(StringFormatter.format(ctx.getString(Strings.label_colon) + "{1}, {2}",
                    name, StringUtils.formatDistance(MainActivity.getUnitNames(), radius),
                    StringUtils.formatDistance(MainActivity.getUnitNames(), c.computeRadius(radius))))

                appendElevationSuffix(marker, sb)
            }
        } else if (isSkyType(marker.iconID)) {
            if (marker.heightAbove == 0.0) {
                sb.append(name)
            } else {
                sb.append(StringFormatter.format(ctx.getString(Strings.label_colon) + (if (!marker.isFromSeaLevel) "+{1}" else "{1}"), name,
                    StringUtils.formatWithUnits(MainActivity.getUnitNames(), marker.heightAbove)))
            }
        } else {
            if (marker.height == 0.0) {
                sb.append(name)
            } else {
                sb.append(StringFormatter.format(ctx.getString(Strings.label_colon) + (if (!marker.isFromSeaLevel) "+{1}" else "{1}"), name,
                    StringUtils.formatWithUnits(MainActivity.getUnitNames(), marker.height)))
            }
        }

        if (marker.isReadonly && marker.author != null) {
            val authorName = ParseUtils.getLocalizedName(ctx, marker.author ?: "")
            if (!authorName.isBlank()) {
                val authorText = StringFormatter.format(ctx.getString(Strings.message_marker_author_short), authorName)
                sb.append(if (sb.toString().contains(ctx.getString(Strings.separator_colon))) {
                    ctx.getString(Strings.separator_comma)
                } else {
                    ctx.getString(Strings.separator_colon)
                })
                sb.append(authorText)
            }
        }

        return sb
    }

    /**
     * Appends " ; value", with "+" when not measured from sea level, using heightAbove for sky
     * types and height otherwise. A zero value adds nothing.
     */
    fun appendElevationSuffix(marker: Marker?, sb: StringBuilder) {
        val m = marker!!
        if (isSkyType(m.iconID)) {
            if (m.heightAbove != 0.0) {
                sb.append(
                    StringFormatter.format(
                        if (m.isFromSeaLevel) " ; {0}" else " ; +{0}",
                        StringUtils.formatWithUnits(MainActivity.getUnitNames(), m.heightAbove)
                    )
                )
            }
        } else if (m.height != 0.0) {
            sb.append(
                StringFormatter.format(
                    if (m.isFromSeaLevel) " ; {0}" else " ; +{0}",
                    StringUtils.formatWithUnits(MainActivity.getUnitNames(), m.height)
                )
            )
        }
    }

    /**
     * Copies every non-null view back into the marker; a null view leaves its field unchanged.
     * Distances are parsed with AltitudeModes.parseDistance. ratings must have at least six row
     * children, and the count of leading selected buttons in row i is stored in extra(i+1).
     */
    fun updateMarkerFromViews(marker: Marker, heightView: TextView?, widthView: TextView?, heightAboveView: TextView?,
                              descView: TextView?, fromSeaLevelBox: CheckBox?, showNameOnMapBox: CheckBox?,
                              showNameBox: CheckBox?, showMarkerBox: CheckBox?, showGroundBox: CheckBox?, ratings: FlowLayout?) {
        if (heightView != null && heightView.text != null) {
            marker.height = AltitudeModes.parseDistance(heightView.text.toString())
        }
        if (heightAboveView != null && heightAboveView.text != null) {
            marker.heightAbove = AltitudeModes.parseDistance(heightAboveView.text.toString())
        }
        if (widthView != null && widthView.text != null) {
            marker.width = AltitudeModes.parseDistance(widthView.text.toString())
        }
        if (descView != null && descView.text != null) {
            marker.desc = descView.text.toString()
        }
        if (fromSeaLevelBox != null) {
            marker.isFromSeaLevel = fromSeaLevelBox.isChecked
        }
        if (showMarkerBox != null) {
            marker.isShowMarker = showMarkerBox.isChecked
        }
        if (showNameBox != null) {
            marker.isShowName = showNameBox.isChecked
        }
        if (showNameOnMapBox != null) {
            marker.isShowNameOnMap = showNameOnMapBox.isChecked
        }
        if (showGroundBox != null) {
            marker.isShowGround = showGroundBox.isChecked
        }
        if (ratings != null) {
            for (i in 0 until 6) {
                val rating = countLeadingSelected(ratings.getChildAt(i) as ViewGroup)
                when (i) {
                    0 -> marker.extra1 = rating
                    1 -> marker.extra2 = rating
                    2 -> marker.extra3 = rating
                    3 -> marker.extra4 = rating
                    4 -> marker.extra5 = rating
                    5 -> marker.extra6 = rating
                }
            }
        }
    }

    /**
     * Asks ElevationService for the elevation pair between ShootState.targetCamera and latLng, and
     * passes the result to onElevationLoaded. refresh is passed straight through; the retry
     * handlers set it to true.
     */
    fun loadElevation(activity: Activity, marker: Marker?, latLng: LatLng2?, refresh: Boolean, elev: TextView, elevGain: TextView) {
        ElevationService.getInstance().fetchPairElevation(activity, ShootState.targetCamera, latLng, refresh) { result: ElevationResult? ->
            onElevationLoaded(activity, elev, elevGain, latLng, marker, result)
        }
    }

    /**
     * Handles three outcomes. An error shows a toast and leaves the views as they were. Elevations
     * fill the target value from index 1 and the gain over index 0. Anything else turns both views
     * into tap-to-retry prompts.
     */
    private fun onElevationLoaded(activity: Activity, elev: TextView, elevGain: TextView, latLng: LatLng2?, marker: Marker?, result: ElevationResult?) {
        if (result != null && result.errorResult != null) {
            val error = result.errorResult!!
            val message = if (error.trim().length != 0) error else activity.getString(Strings.error_unknown)
            Toaster.showError(activity, message)
        } else if (result != null && result.elevations != null) {
            val elevations = result.elevations!!
            // Both values are multiplied by 1000 before formatting. For example, elevations [0.2,
            // 0.5] give 500 for the target and 300 for the gain before units are applied.
            elev.text = StringUtils.formatWithUnits(MainActivity.getUnitNames(), elevations[1] * 1000)
            elev.setTextColor(ResourceHelper.getColor(activity, Colors.info))
            elev.setOnClickListener(null)
            val gain = elevations[1] - elevations[0]
            elevGain.text = StringUtils.formatWithUnits(MainActivity.getUnitNames(), gain * 1000.0)
            // When the two points are within 10000 according to MapProviders.isWithinDistance, the
            // gain is plain text. Otherwise it is styled as editable and a tap on it opens the
            // elevation profile.
            if (MapProviders.isWithinDistance(ShootState.targetCamera, latLng, 10000)) {
                elevGain.setOnClickListener(null)
                elevGain.setTextColor(ResourceHelper.getColor(activity, Colors.info))
            } else {
                elevGain.setTextColor(ResourceHelper.getColor(activity, Colors.editable_value))
                elevGain.setOnClickListener { view -> onElevationGainClick(latLng, activity, marker, view) }
            }
        } else {
            val touchToUpdate = activity.getString(Strings.text_touch_to_update)
            elev.text = touchToUpdate
            elev.setTextColor(ResourceHelper.getColor(activity, Colors.editable_value))
            elev.setOnClickListener { view -> onElevationRetryClick(activity, marker, latLng, elev, elevGain, view) }
            elevGain.text = touchToUpdate
            elevGain.setTextColor(ResourceHelper.getColor(activity, Colors.editable_value))
            elevGain.setOnClickListener { view -> onElevationGainRetryClick(activity, marker, latLng, elev, elevGain, view) }
        }
    }

    /**
     * Reloads with refresh set, which rebinds both views from the new result.
     */
    private fun onElevationRetryClick(activity: Activity, marker: Marker?, latLng: LatLng2?, elev: TextView, elevGain: TextView, view: View) {
        loadElevation(activity, marker, latLng, true, elev, elevGain)
    }

    /**
     * Same as the elevation retry; both views get reloaded together.
     */
    private fun onElevationGainRetryClick(activity: Activity, marker: Marker?, latLng: LatLng2?, elev: TextView, elevGain: TextView, view: View) {
        loadElevation(activity, marker, latLng, true, elev, elevGain)
    }

    /**
     * Requests the profile from the target camera to latLng and opens the chart when it arrives.
     * Both the camera and latLng must be non-null here.
     */
    private fun onElevationGainClick(latLng: LatLng2?, activity: Activity, marker: Marker?, view: View) {
        val camera = ShootState.targetCamera!!
        // -1 (the default sampling) is passed when both points are in the offline tiles' coverage;
        // otherwise the profile resolution the user chose is used.
        val bothInCoverage = LineOfSight.isCovered(camera) && LineOfSight.isCovered(latLng!!)
        ElevationService.getInstance().fetchProfile(ShootState.targetCamera!!, latLng!!,
            if (bothInCoverage) -1 else MainActivity.getProfileResolution(), true) { result: ElevationResult? ->
            onElevationProfileLoaded(activity, marker, result)
        }
    }

    /**
     * Only PathElevationProfile results are handled. An error is shown, but points that are
     * present are still used. With points, the profile is stored in ShootState.elevationModel and
     * the chart opens under request code 1014. selectedIcon is passed as the drawable extra when a
     * marker exists.
     */
    private fun onElevationProfileLoaded(activity: Activity, marker: Marker?, result: ElevationResult?) {
        if (result is PathElevationProfile) {
            if (result.errorResult != null) {
                val error = result.errorResult!!
                val message = if (error.trim().length > 0) error else activity.getString(Strings.error_unknown)
                Toaster.showError(activity, message)
            }
            val points = result.pointList
            if (points != null && !points.isEmpty()) {
                // The chart and the list read the profile's points as they are.
                ShootState.elevationModel = result
                val intent = Intent(activity, ElevationActivity::class.java)
                intent.putExtra(ElevationActivity.extraChartType, ChartType.MarkerElevation.ordinal)
                if (marker != null) {
                    intent.putExtra(ElevationActivity.extraMarkerDrawableId, selectedIcon)
                }
                activity.startActivityForResult(intent, 1014)
            }
        }
    }

    /**
     * Same composition that renderMarkerBitmap produces for a visible, active, nameless marker
     * without halo: a plain shape, plus the pictogram at alpha 0.5 for non-general codes.
     */
    fun createMarkerThumbnail(context: Context, iconID: Int): Bitmap {
        val isGeneralPoint = isGeneralRange(iconID)
        var marker = drawMarkerIcon(
            ImageUtils.scaleForDensity(context.resources, 20.0).toInt(),
            ResourceHelper.getColor(context, getMarkerColor(iconID)),
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false
        )

        if (!isGeneralPoint) {
            val baseMarker = BitmapFactory.decodeResource(context.resources, getIconResource(iconID))
            marker = ImageUtils.overlayBitmap(VelnoTraApp.appContext, marker, baseMarker, 0.5f, false)
        }
        return marker
    }

    /**
     * Takes the text between the first "mtllib" and the next ".mtl" after it, trimmed, as the
     * material name, and reads that file from PFT/models. Returns null when either token is
     * missing or the name is empty. For example, "mtllib house.mtl" reads "house" with the suffix
     * .mtl.
     */
    @Throws(IOException::class)
    fun findMaterialFile(context: Context?, obj: String): String? {
        var start = obj.indexOf("mtllib")
        if (start != -1) {
            val end = obj.indexOf(".mtl", start)
            if (end != -1) {
                // Six is the length of "mtllib", so start moves just past the keyword.
                start += 6
                val material = obj.substring(start, end).trim()
                if (material.length > 0) {
                    return FileUtils.readTextFromFolder(
                        context!!,
                        "PFT/models",
                        material,
                        ".mtl"
                    )
                }
            }
        }
        return null
    }

    /**
     * Returns the readonly visible markers whose latitude and longitude each differ from latLng by
     * less than MarkerComparator.epsilon. This is a box test on degrees, not a distance.
     */
    fun findMarkersNear(latLng: LatLng2): List<Marker> {
        val result = ArrayList<Marker>()
        for (item in Collections.synchronizedCollection(MainActivity.mVisibleMarkers.values)) {
            val marker = item!!
            val position = marker.coordinates
            if (marker.isReadonly) {
                if (abs(position.latitude - latLng.latitude) < MarkerComparator.epsilon &&
                    abs(position.longitude - latLng.longitude) < MarkerComparator.epsilon) {
                    result.add(marker)
                }
            }
        }

        return result
    }

    /**
     * Flips readonly in place and then normalizes the marker, which also converts numbered codes.
     * Returns the same object.
     */
    fun toggleMarker(marker: Marker): Marker {
        marker.isReadonly = !marker.isReadonly
        normalizeMarker(marker)
        return marker
    }

    /**
     * Asks for a file name and options; onShareConfirm then writes and shares the markers. The
     * models box is visible only in MainActivity.isMoonMode. The title starts at markers.size and
     * is recomputed at once by updateShareTitle. Back and outside taps do not cancel the dialog.
     * Name validation is bound to editName, and the dialog is shown with the keyboard.
     */
    fun showShareDialog(
        context: Context,
        markers: List<Marker?>,
        name: String? = null
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(StringFormatter.format(context.getString(Strings.title_share), markers.size))
        val layout = View.inflate(context, Layouts.share_markers, null)
        val layoutModels = layout.findViewById<View>(ViewIdConstants.checkbox_models)

        layoutModels.visibility = if(MainActivity.isMoonMode) View.VISIBLE else View.GONE
        val editName = layout.findViewById<EditText>(ViewIdConstants.inputFileName)
        if (name != null) editName.setText(name)
        builder.setView(layout)
        builder.setPositiveButton(Strings.action_share) { dialog, which ->
            onShareConfirm(editName, layout, layoutModels, markers, context, dialog, which)
        }
        builder.setNegativeButton(Strings.action_cancel) { dialog, which ->
            ignoreShareCancel(dialog, which)
        }
        builder.setCancelable(false)
        val dlg = builder.create()

        val errorMessage = layout.findViewById<TextView>(ViewIdConstants.error_message)
        val personalCheckbox = layout.findViewById<CheckBox>(ViewIdConstants.checkbox_personal)

        personalCheckbox.setOnClickListener { v ->
            updateShareTitleOnClick(dlg, personalCheckbox, markers, context, v)
        }
        updateShareTitle(dlg, personalCheckbox, markers, context)

        PlanManager.bindNameValidator(dlg, editName, null, errorMessage)
        Dialogs.showWithKeyboard(dlg, editName)
    }

    private fun ignoreShareCancel(dialog: DialogInterface, which: Int) { }

    /**
     * Requires a non-blank name that is also a valid file name; otherwise it shows a warning. It
     * then builds the map JSON with the personal, models and pictures options and shares it only
     * when the JSON contains map.markers; if not, it warns that no marker qualifies. Any exception
     * while building or writing becomes the save-failed toast. Models are included only in moon
     * mode.
     */
    private fun onShareConfirm(editName: EditText, layout: View, layoutModels: View, markers: List<Marker?>, context: Context, dialog: DialogInterface, which: Int) {
        val name = editName.text
        val includePictures = layout.findViewById<View>(ViewIdConstants.checkbox_pictures)
        val personal = layout.findViewById<View>(ViewIdConstants.checkbox_personal)
        val includeModels = MainActivity.isMoonMode && (layoutModels as CheckBox).isChecked
        val isPictures = (includePictures as CheckBox).isChecked
        val isPrivate = (personal as CheckBox).isChecked

        if(name != null && name.toString().trim().isNotEmpty()) {
            val trimmedName = name.toString().trim()
            if(FileUtils.isValidFileName(trimmedName)) {

                try {
                    val json = ConfigJson.buildMapJson(MainActivity.mapView!!, markers, isPrivate, includeModels, isPictures)
                    if(json != null && json.has("map") && json.getJSONObject("map").has("markers")) {
                        shareMarkerFile(context, trimmedName, json)
                    } else {
                        Toaster.showWarning(context, context.getResources().getString(Strings.toast_no_markers_condition))
                    }
                } catch (e: Exception) {
                    Toaster.showError(context, context.getResources().getString(Strings.toast_save_failed))
                }

            }else {
                Toaster.showWarning(context, context.getResources().getString(Strings.toast_name_invalid))
            }
        }else {
            Toaster.showWarning(context, context.getResources().getString(Strings.toast_name_empty))
        }
    }

    @Throws(FileNotFoundException::class, UnsupportedEncodingException::class, JSONException::class)
    fun shareMarkerFile(context: Context, fileName: String, config: JSONObject) {
        val uri = FileUtils.writeTextToFolder(context, "PFT/share", fileName, ".mrk", config.toString(4))
        if(uri != null) {
            ShareUtils.shareFile(context, uri)
        }else {
            Toaster.showError(context, context.getResources().getString(Strings.toast_save_failed))
        }
    }

    /**
     * Looks through unhidden markers near this marker's position and acts on the first match in
     * repository order. An equal marker is returned as is; a duplicate per MarkerComparator gets a
     * full merge; a nearby one gets only the field merge. A merged marker is saved and returned.
     * With no match, the new marker itself is saved and null is returned, so null means it was
     * stored as new.
     */
    fun mergeWithExisting(marker: Marker): Marker? {
        val furtherMarkers = PlanRepository.findUnhiddenMarkers(ShiftedLatLng.ShiftedLatLngFactory().create(marker.latW, marker.lngW))
        for(existingMarker in furtherMarkers) {
            // Same marker
            if(marker == existingMarker) {
                return existingMarker
            }

            // Duplicate marker: merge all fields
            if(MarkerComparator.isSameMarker(existingMarker, marker)) {
                mergeMarkers(existingMarker, marker)
                PlanRepository.saveMarker(existingMarker)

                return existingMarker
            }

            // Nearby marker: merge the basic fields
            if(MarkerComparator.isNearby(existingMarker, marker)) {
                mergeMarkerFields(existingMarker, marker)
                PlanRepository.saveMarker(existingMarker)

                return existingMarker
            }
        }

        PlanRepository.saveMarker(marker)

        return null
    }

    /**
     * Keeps only the non-readonly markers, in order. A null list gives an empty list.
     */
    fun filterNotPending(markers: List<Marker>?): List<Marker> {
        val remains = ArrayList<Marker>()
        if(markers !=null) {
            for (marker in markers) {
                if (!marker.isReadonly) {
                    remains.add(marker)
                }
            }
        }
        return remains
    }

    /**
     * Splits on '-' and drops trailing empty parts. A single part is trimmed. With more parts, the
     * second part becomes the title only when the first parses as an Int; otherwise the whole name
     * is kept. For example, "7-Sunset-v2" gives "Sunset", "Sunset-v2" stays unchanged, and
     * "Sunset-" gives "Sunset".
     */
    fun extractTitleFromFileName(fileName: String): String {
        val parts = Regex("-").split(fileName, 0).dropLastWhile { it.isEmpty() }

        var title = fileName
        if (parts.size == 1) {
            title = parts[0].trim()
        } else if (parts.size > 1) {
            val date = parts[0].trim()
            try {
                date.toInt()
                title = parts[1].trim()
            }catch (e: NumberFormatException) {
            }
        }
        return title
    }

    /**
     * When one text contains the other, the longer one is returned; otherwise they are joined with
     * a space. If one side is empty the other is returned, and if both are, null. For example,
     * "Tower" and "Old Tower" give "Old Tower", and "A" and "B" give "A B".
     */
    private fun mergeTexts(f: String?, s: String?): String? {
        val firstEmpty = f == null || f.length == 0
        val secondEmpty = s == null || s.length == 0
        if (!firstEmpty && !secondEmpty) {
            var result = f!!
            if (!result.contains(s!!)) {
                result = if (s.contains(result)) s else "$result $s"
            }
            return result
        }
        if (firstEmpty && !secondEmpty) {
            return s
        }
        if (!firstEmpty) {
            return f
        }
        return null
    }

    /**
     * Appends the tags of s that f lacks, keeping f's tags first, then rejoins the list with
     * StringUtils.joinTags. It adds to the list returned by splitTags, so that list must be
     * mutable.
     */
    private fun mergeTagLists(f: String?, s: String?): String? {
        val tag1= StringUtils.splitTags(f)
        val tag2 = StringUtils.splitTags(s)
        for(tag in tag2) {
            if(!tag1.contains(tag)) {
                tag1.add(tag)
            }
        }

        return StringUtils.joinTags(tag1)
    }

    /**
     * Gives the same result as f || s: when the two are equal f is returned, and otherwise one of
     * them is true.
     */
    private fun orFlags(f: Boolean, s: Boolean): Boolean {
        return if(f==s) f else f||s
    }
}
