/*
 * Holds the plan being edited and runs the dialogs that create, rename, save-as and copy plans and
 * their tasks, where a task is a plan with a parent plan. State lives in this singleton:
 * currentPlan is the plan being worked on, pendingPlan is an optional plan the next save-as
 * stores, and four reset flags remember the new-plan dialog's check boxes between openings. Dialog
 * button handlers read check boxes or a name field into this state, store plans through
 * PlanRepository, then refresh MainActivity's map, panels and title. Before storing, the save
 * paths call ConfigJson.savePlanState on the plan and then PlanRepository.touchPlan.
 */
package com.dorvodor.photographertools.common

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.calendar.CalendarController
import app.common.Dialogs
import app.common.FileUtils
import app.common.ShareUtils
import app.common.TextHelper
import app.common.Toaster
import app.ephemeris.LandmarkScreen
import app.ephemeris.MarkerTypeIds
import app.ephemeris.NearbyLandmarkCache
import app.ephemeris.PlanSettings
import app.overlay.ShootState
import app.parse.PlanHotspotUploader
import app.velnotra.data.PlanRepository
import app.util.StringFormatter
import com.google.android.material.textfield.TextInputLayout
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.slider.DefaultCalendarSlider
import com.dorvodor.photographertools.common.slider.SliderMode
import me.gujun.android.taggroup.TagGroup
import org.json.JSONException
import java.io.IOException

object PlanManager {
    /**
     * Replaced by createPlan, and given a fresh id and sid by saveAsNewPlan.
     */
    var currentPlan = Plan()
    /**
     * When set, saveAsNewPlan stores this plan and clears it, instead of moving the current plan's
     * first task into the old identity.
     */
    var pendingPlan: Plan? = null
    /**
     * Reset flags: they prefill the new-plan dialog's check boxes, are overwritten by its Create
     * and Reset buttons, and are read by applyResetFlags. Pins and time start checked; ephemeris
     * and location start unchecked.
     */
    var isResetEphemeris = false
    var isResetLocation = false
    var isResetPins = true
    var isResetTime = true

    /**
     * Reset button: copies the boxes into the flags and applies them to the current plan without
     * creating a new one. The toast is posted 1000 ms later on a Handler bound to the calling
     * thread's looper.
     */
    private fun onResetClicked(ephBox: CheckBox, pinsBox: CheckBox, timeBox: CheckBox, locBox: CheckBox, activity: MainActivity, dialog: DialogInterface, which: Int) {
        isResetEphemeris = ephBox.isChecked
        isResetPins = pinsBox.isChecked
        isResetTime = timeBox.isChecked
        isResetLocation = locBox.isChecked

        applyResetFlags(activity)

        Handler().postDelayed({ showResetToast(activity) }, 1000)
    }

    private fun showResetToast(activity: MainActivity) {
        val message = activity.getString(R.string.toast_reset_plan)
        Toaster.showInfo(activity, message)
    }

    /**
     * Cancel adds nothing beyond the dialog dismissing itself.
     */
    private fun onDialogCancelled(dialog: DialogInterface, which: Int) {
    }

    /**
     * Tag taps from the TagGroup add the tag text to the name field; a null field is ignored.
     */
    private fun insertPlanTag(text: EditText?, tag: String) {
        if (text != null) {
            TextHelper.insertText(text, tag)
        }
    }

    /**
     * Blank or whitespace-only input leaves the plan unchanged. The untrimmed text is stored only
     * when it differs from the current title, and the listener runs only after touchPlan returns.
     * Any Exception or Error from storing is shown as a toast instead of escaping the click
     * handler.
     */
    private fun onPlanRenameConfirmed(text: EditText, plan: Plan, listener: (() -> Unit)?, context: Context, dialog: DialogInterface, which: Int) {
        val editable = text.text
        if (editable == null || editable.toString().isBlank()) {
            return
        }

        try {
            val newName = editable.toString()
            if (newName.isNotEmpty() && newName != plan.displayTitle) {
                plan.displayTitle = newName
                PlanRepository.touchPlan(plan)
                listener?.invoke()
            }
        } catch (ex: Exception) {
            Toaster.showThrowable(context, ex.localizedMessage, ex)
        } catch (err: Error) {
            Toaster.showThrowable(context, err.localizedMessage, err)
        }
    }

    private fun onPlanRenameCancelled(dialog: DialogInterface, which: Int) {
    }

    private fun insertRenameTag(text: EditText?, tag: String) {
        if (text != null) {
            TextHelper.insertText(text, tag)
        }
    }

    /**
     * Unlike onPlanRenameConfirmed, the name is trimmed and checked by FileUtils.isValidFileName,
     * and an invalid name keeps the old title. Example: renaming "Sunset1" to "Beach" also renames
     * a task titled "Sunset1" or untitled to "Beach", while a task titled "Pier view" keeps its
     * name.
     */
    private fun onPlanRenameWithSaveConfirmed(text: EditText, plan: Plan, activity: MainActivity, dialog: DialogInterface, which: Int) {
        val editable = text.text
        if (editable == null || editable.toString().isBlank()) {
            return
        }

        val newName = editable.toString().trim()
        if (!FileUtils.isValidFileName(newName)) {
            val errMsg = activity.getString(R.string.toast_name_invalid)
            Toaster.showError(activity, errMsg)
            return
        }

        // Captured before the overwrite, because the task loop compares against the old title.
        val oldPlanName = plan.displayTitle
        plan.displayTitle = newName
        val childPlans = PlanRepository.findPlanChildren(plan)
        // tasks that still carry the plan's old name follow the rename
        for (task in childPlans) {
            if (task.displayTitle == null || task.displayTitle == oldPlanName) {
                task.displayTitle = newName
                PlanRepository.touchPlan(task)
            }
        }

        // Stores currentPlan, not the plan argument, and shows the renamed message with the title
        // filled in.
        saveCurrentPlan(activity, activity.getString(R.string.toast_plan_renamed))
        activity.updateTitle(true)
    }

    private fun onPlanRenameWithSaveCancelled(dialog: DialogInterface, which: Int) {
    }

    /**
     * Save as: validates the name like the rename path, then saves the current plan under its
     * existing identity before saveAsNewPlan gives it a new one. A name equal to the current
     * title, or a plan with no title, passes null, so a fresh untitled name is generated; for
     * example, typing "Trip" for a plan titled "Trip" saves as the untitled prefix plus a number.
     */
    private fun onSaveAsClicked(text: EditText, activity: MainActivity, plan: Plan, dialog: DialogInterface, which: Int) {
        val editable = text.text
        if (editable == null || editable.toString().isBlank()) {
            return
        }

        val newName = editable.toString().trim()
        if (!FileUtils.isValidFileName(newName)) {
            val errMsg = activity.getString(R.string.toast_name_invalid)
            Toaster.showError(activity, errMsg)
            return
        }

        saveCurrentPlanWithToast(activity)

        if (plan.displayTitle != null && plan.displayTitle != newName) {
            saveAsNewPlan(activity, newName)
        } else {
            saveAsNewPlan(activity, null)
        }
    }

    private fun onTaskRenameCancelled(dialog: DialogInterface, which: Int) {
    }

    private fun insertTaskTag(text: EditText?, tag: String) {
        if (text != null) {
            TextHelper.insertText(text, tag)
        }
    }

    /**
     * Blank input and an unchanged name both return without storing. The untrimmed text is stored,
     * the listener runs only after the store, and any Exception or Error is shown as a toast.
     */
    private fun onTaskRenameConfirmed(text: EditText, task: Plan, listener: (() -> Unit)?, context: Context, dialog: DialogInterface, which: Int) {
        val editable = text.text
        if (editable == null || editable.toString().isBlank()) {
            return
        }

        try {
            val newName = editable.toString()
            if (newName == task.displayTitle) {
                return
            }

            // an empty name falls back to the parent plan's name
            val actualName = if (newName.isEmpty()) {
                val parent = PlanRepository.findParentPlan(task)
                parent!!.displayTitle
            } else {
                newName
            }

            task.displayTitle = actualName
            PlanRepository.touchPlan(task)
            listener?.invoke()
        } catch (ex: Exception) {
            Toaster.showThrowable(context, ex.localizedMessage, ex)
        } catch (err: Error) {
            Toaster.showThrowable(context, err.localizedMessage, err)
        }
    }

    /**
     * Drone mode and scene lock are switched through their toggles only when set, and before
     * ShootState.reset(). The tool mode is reapplied from the state after the reset. getMapModel()
     * and mapView must be non-null, or the !! operators throw.
     */
    private fun resetAppState(activity: MainActivity) {
        val state = ShootState
        if (state.isDroneMode) {
            activity.getMapModel()!!.toggleTools()
        }
        if (state.isSceneLock) {
            activity.getMapModel()!!.toggleCenterMode()
        }

        // the tools' lines, areas and ground overlays leave the map
        MainActivity.mapView!!.removePolylines()
        MainActivity.mapView!!.clearPolygons()
        MainActivity.mapView!!.clearGroundOverlays()
        state.reset()

        activity.getMapModel()!!.updateLabels(true)
        activity.getMapModel()!!.refreshTools(false)
        activity.setToolMode(state.mode)
        activity.refreshMap()
    }

    /**
     * Does nothing while the activity is finishing. With no pendingPlan, the first child task
     * takes over currentPlan's id, sid and title and loses its parent. Example: plan "Trip" with
     * id A and tasks T1, T2 leaves T1 as top-level "Trip" with id A, while currentPlan gets a new
     * id and the new name.
     */
    private fun saveAsNewPlan(activity: MainActivity, name: String?) {
        if (activity.isFinishing()) {
            return
        }

        val planName = name ?: generateUniqueName(
            activity.getString(R.string.text_plan_untitled))

        val pending = pendingPlan
        if (pending != null) {
            PlanRepository.savePlanDirectly(pending)
            pendingPlan = null
        } else {
            // the first task takes over the identity of the plan being saved under a new name
            val children = PlanRepository.findPlanChildren(currentPlan)
            if (children.isNotEmpty()) {
                val newPlan = children[0]
                newPlan.id = currentPlan.id
                newPlan.sid = currentPlan.sidText
                newPlan.displayTitle = currentPlan.displayTitle
                newPlan.clearParent()
                PlanRepository.touchPlan(newPlan)
            }
        }

        // The child lookup above uses currentPlan before regenerateIdAndSid changes its identity.
        currentPlan.displayTitle = planName
        currentPlan.regenerateIdAndSid()
        PlanRepository.touchPlan(currentPlan)

        activity.updateTitle(true)
        val successMsg = StringFormatter.format(activity.getString(R.string.toast_save_as), planName)
        Toaster.showInfo(activity, successMsg)
    }

    /**
     * Copies src into a new task whose parent is src, may retitle it from the selected landmark,
     * resets it through MainActivity.resetPlan, stores it and returns it.
     */
    private fun duplicatePlan(src: Plan): Plan {
        val task = Plan(src)
        task.setParentPlan(src)
        fillPlanLocation(task)
        MainActivity.resetPlan(task)
        PlanRepository.touchPlan(task)
        return task
    }

    /**
     * Creates a task only when src matches none of its existing children by matchesAnyPlan, and
     * returns true only in that case. A new task triggers a toast with a Rename action, the
     * ephemeris panel when the sun calculator is active, a hotspot upload and a landmark screen
     * refresh.
     */
    private fun saveAsTaskAndPrompt(activity: MainActivity, src: Plan): Boolean {
        val existing = PlanRepository.findPlanChildren(src)
        val dup = !src.matchesAnyPlan(existing)

        if (dup) {
            val task = duplicatePlan(src)

            val message = activity.getString(R.string.message_task_saved)
            val action = activity.getString(R.string.action_rename)
            Toaster.showInfoAction(activity, message, action) { v ->
                openTaskRename(activity, task, v)
            }

            if (MainActivity.sunCalculator.isActive()) {
                activity.showEphemerisPanel()
            }

            PlanHotspotUploader.uploadPlanHotspot(task)
            LandmarkScreen.notifyChanged()
        }

        return dup
    }

    /**
     * The tapped view is ignored, and the rename dialog opens with no listener.
     */
    private fun openTaskRename(activity: MainActivity, task: Plan, view: View?) {
        showTaskRenameDialog(activity, task, null)
    }

    /**
     * Writes the screen state into currentPlan first, so the duplicate check and the copy both use
     * the fresh state.
     */
    private fun saveCurrentAsTask(activity: MainActivity): Boolean {
        ConfigJson.savePlanState(currentPlan)
        return saveAsTaskAndPrompt(activity, currentPlan)
    }

    /**
     * Acts only when the display mode's ordinal equals the landmark marker type. The selected
     * landmark wins over the result landmark, and the title becomes "location → landmark", or just
     * the landmark when no location is known. With no landmark, the title copied from the source
     * stays.
     */
    private fun fillPlanLocation(plan: Plan) {
        if (PlanSettings.displayMode.ordinal == MarkerTypeIds.landmarkType()) {
            val pt = NearbyLandmarkCache.getSelectedLandmark() ?:
                NearbyLandmarkCache.getResultLandmark()

            if (pt != null) {
                val sb = StringBuilder()
                val location = NearbyLandmarkCache.getSelectedLocation() ?:
                    NearbyLandmarkCache.getSelectedCameraLocation()
                if (location != null) {
                    sb.append(location.toString())
                    sb.append(" \u2192 ")
                }

                sb.append(pt.toString())
                plan.displayTitle = sb.toString()
            }
        }
    }

    /**
     * Selecting all lets typing replace the prefilled name. The watcher runs once here because an
     * AlertDialog's buttons exist only after it is shown, so the buttons start in the right state,
     * for example Rename disabled for an unchanged name.
     */
    private fun onDialogShown(input: EditText, watcher: PlanNameWatcher, dialog: DialogInterface) {
        val fileName = input.editableText
        input.selectAll()
        watcher.afterTextChanged(fileName)
    }

    /**
     * Does nothing while the activity is finishing. Select all and None only flip the four boxes;
     * nothing is stored until Create or Reset is pressed. This dialog has no name validator.
     */
    private fun showNewPlanDialogWithName(activity: MainActivity, name: String?) {
        if (activity.isFinishing()) {
            return
        }
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.text_new_plan)

        val view = android.view.View.inflate(activity, R.layout.create_plan, null)
        val pinsBox = view.findViewById<CheckBox>(R.id.reset_pins)
        val timeBox = view.findViewById<CheckBox>(R.id.reset_time)
        val locBox = view.findViewById<CheckBox>(R.id.reset_location)
        val ephBox = view.findViewById<CheckBox>(R.id.reset_ephemeris)
        pinsBox.isChecked = isResetPins
        timeBox.isChecked = isResetTime
        locBox.isChecked = isResetLocation
        ephBox.isChecked = isResetEphemeris

        view.findViewById<android.view.View>(R.id.button_select_all).setOnClickListener {
            ephBox.isChecked = true
            pinsBox.isChecked = true
            timeBox.isChecked = true
            locBox.isChecked = true
        }
        view.findViewById<android.view.View>(R.id.button_none).setOnClickListener {
            ephBox.isChecked = false
            pinsBox.isChecked = false
            timeBox.isChecked = false
            locBox.isChecked = false
        }

        builder.setView(view)
        builder.setPositiveButton(R.string.action_create) { dialog, which ->
            onNewPlanConfirmed(ephBox, pinsBox, timeBox, locBox, activity, name, dialog, which)
        }
        builder.setNeutralButton(R.string.action_reset) { dialog, which ->
            onResetClicked(ephBox, pinsBox, timeBox, locBox, activity, dialog, which)
        }
        builder.setNegativeButton(R.string.action_cancel) { dialog, which ->
            onDialogCancelled(dialog, which)
        }

        val dlg = builder.create()
        dlg.show()
    }

    /**
     * The flags persist, so the next opening of the dialog shows these choices. The toast is
     * posted 1000 ms after createPlan.
     */
    private fun onNewPlanConfirmed(ephBox: CheckBox, pinsBox: CheckBox, timeBox: CheckBox, locBox: CheckBox, activity: MainActivity, name: String?, dialog: DialogInterface, which: Int) {
        isResetEphemeris = ephBox.isChecked
        isResetPins = pinsBox.isChecked
        isResetTime = timeBox.isChecked
        isResetLocation = locBox.isChecked

        createPlan(activity, name)
        android.os.Handler().postDelayed(object : Runnable {
            override fun run() {
                showNewPlanToast(activity)
            }
        }, 1000)
    }

    private fun showNewPlanToast(activity: MainActivity) {
        val message = activity.getString(R.string.toast_new_plan)
        Toaster.showInfo(activity, message)
    }

    /**
     * Replaces currentPlan with an empty Plan and names it. With a null name, the untitled prefix
     * gets a number. A name already in the repository gets a number too, so "Beach" becomes
     * "Beach1", or "Beach2" if "Beach1" is also taken. Then the reset flags are applied, the plan
     * is stored and the visible markers are updated; mapView must be non-null.
     */
    fun createPlan(activity: MainActivity, customName: String?) {
        currentPlan = Plan()
        if (customName == null) {
            currentPlan.displayTitle = generateUniqueName(
                activity.getString(R.string.text_plan_untitled))
        } else {
            val exists = PlanRepository.hasPlanWithTitle(customName)
            if (exists) {
                currentPlan.displayTitle = generateUniqueName(customName)
            } else {
                currentPlan.displayTitle = customName
            }
        }

        applyResetFlags(activity)

        saveCurrentPlanWithToast(activity)

        MarkerVisibility.updateVisibleMarkers(MainActivity.mapView!!)
    }

    /**
     * Appends numbers from 1 with no separator and returns the first free title, so "Untitled"
     * gives "Untitled1" and never the bare prefix. Each try is one repository query, and the loop
     * runs until a free name is found.
     */
    fun generateUniqueName(prefix: String): String {
        var seq = 1
        while (true) {
            val name = prefix + seq
            val exists = PlanRepository.hasPlanWithTitle(name)
            if (!exists) {
                return name
            }

            seq++
        }
    }

    /**
     * Overwrites the task's stored content with the screen's current state instead of adding a new
     * task.
     */
    fun updateTask(context: Context, task: Plan) {
        ConfigJson.savePlanState(task)
        MainActivity.resetPlan(task)
        PlanRepository.touchPlan(task)
        val message = context.getString(R.string.message_task_updated)
        Toaster.showInfo(context, message)
    }

    /**
     * Rename only, with the Rename button shown as the positive button. The dialog cannot be
     * cancelled by back or an outside touch, so only its buttons close it. The validator is bound
     * before the dialog is shown, so its show listener is in place.
     */
    fun showPlanRenameDialog(context: Context, plan: Plan, listener: (() -> Unit)?) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.title_rename_plan)

        val view = android.view.View.inflate(context, R.layout.save_plan, null)
        val input = view.findViewById<EditText>(R.id.inputFileName)
        view.findViewById<TextInputLayout>(R.id.inputFileLayout)
            .setHint(R.string.text_plan_name)
        val planName = plan.displayTitle
        if (planName != null) {
            input.setText(planName)
        }
        val tags = view.findViewById<TagGroup>(R.id.tags)
        if (tags != null) {
            tags.visibility = android.view.View.VISIBLE
            tags.setTags(EphemerisLabels.buildEventLabels(plan))
            tags.setOnTagClickListener { tag -> insertPlanTag(input, tag) }
        }
        builder.setView(view)

        builder.setPositiveButton(R.string.action_rename) { dialog, which ->
            onPlanRenameConfirmed(input, plan, listener, context, dialog, which)
        }
        builder.setNegativeButton(R.string.action_cancel) { dialog, which ->
            onPlanRenameCancelled(dialog, which)
        }
        builder.setCancelable(false)

        val dialog = builder.create()
        val errorMessage = view.findViewById<TextView>(R.id.error_message)
        bindNameValidator(dialog, input, plan.displayTitle, errorMessage)
        Dialogs.showDialogWithSoftInput(dialog, input)
    }

    /**
     * Same layout as the plain rename dialog, plus a neutral Save as button that the name
     * validator also enables and disables. No hint is set here, and any open FAB menus close
     * first.
     */
    fun showPlanRenameWithSaveAsDialog(activity: MainActivity, plan: Plan) {
        activity.closeFabMenus()
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.title_rename_plan)

        val view = android.view.View.inflate(activity, R.layout.save_plan, null)
        val input = view.findViewById<EditText>(R.id.inputFileName)
        val planName = plan.displayTitle
        if (planName != null) {
            input.setText(planName)
        }
        val tags = view.findViewById<TagGroup>(R.id.tags)
        if (tags != null) {
            tags.visibility = android.view.View.VISIBLE
            tags.setTags(EphemerisLabels.buildEventLabels(plan))
            tags.setOnTagClickListener { tag -> insertRenameTag(input, tag) }
        }
        builder.setView(view)

        builder.setPositiveButton(R.string.action_rename) { dialog, which ->
            onPlanRenameWithSaveConfirmed(input, plan, activity, dialog, which)
        }
        builder.setNegativeButton(R.string.action_cancel) { dialog, which ->
            onPlanRenameWithSaveCancelled(dialog, which)
        }
        builder.setNeutralButton(R.string.action_save_as) { dialog, which ->
            onSaveAsClicked(input, activity, plan, dialog, which)
        }
        builder.setCancelable(false)

        val dialog = builder.create()
        val errorMessage = view.findViewById<TextView>(R.id.error_message)
        bindNameValidator(dialog, input, plan.displayTitle, errorMessage)
        Dialogs.showDialogWithSoftInput(dialog, input)
    }

    /**
     * Task version of the rename dialog. Its confirm handler refuses a blank name and stores the
     * task with the listener as the callback.
     */
    fun showTaskRenameDialog(context: Context, task: Plan, listener: (() -> Unit)?) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.title_rename_task)

        val view = android.view.View.inflate(context, R.layout.save_plan, null)
        val input = view.findViewById<EditText>(R.id.inputFileName)
        view.findViewById<TextInputLayout>(R.id.inputFileLayout)
            .setHint(R.string.text_task_name)
        val taskName = task.displayTitle
        if (taskName != null) {
            input.setText(taskName)
        }
        val tags = view.findViewById<TagGroup>(R.id.tags)
        if (tags != null) {
            tags.visibility = android.view.View.VISIBLE
            tags.setTags(EphemerisLabels.buildEventLabels(task))
            tags.setOnTagClickListener { tag -> insertTaskTag(input, tag) }
        }
        builder.setView(view)

        builder.setPositiveButton(R.string.action_rename) { dialog, which ->
            onTaskRenameConfirmed(input, task, listener, context, dialog, which)
        }
        builder.setNegativeButton(R.string.action_cancel) { dialog, which ->
            onTaskRenameCancelled(dialog, which)
        }
        builder.setCancelable(false)

        val dialog = builder.create()
        val errorMessage = view.findViewById<TextView>(R.id.error_message)
        bindNameValidator(dialog, input, task.displayTitle, errorMessage)
        Dialogs.showDialogWithSoftInput(dialog, input)
    }

    /**
     * Always clears the pending selection and target and resets the selection and view. Then only
     * the checked parts are reset, and the UI, overlay and title are always refreshed afterwards.
     * getModeController() must be non-null.
     */
    fun applyResetFlags(activity: MainActivity) {
        MainActivity.setPendingSelection(null)
        MainActivity.setPendingTarget(null)
        activity.resetSelection()
        activity.resetView()

        if (isResetPins) {
            resetAppState(activity)
        }

        // Sets the slider back to hours. The clock lock is toggled only when it is locked, so it
        // ends unlocked, and the calendar goes back to its default zone mode.
        if (isResetTime) {
            DefaultCalendarSlider.mMode = SliderMode.Hour

            if (MainActivity.isTimeLocked()) {
                activity.toggleClockLock()
            }

            CalendarController.setDefaultZoneMode(true)
        }

        if (isResetEphemeris) {
            PlanSettings.resetDefaults()
        }

        if (isResetLocation) {
            activity.centerOnMyLocation()
        }

        activity.refreshUiState(true)
        activity.getModeController()!!.refreshOverlay()
        activity.updateTitle(true)
    }

    /**
     * Passes no message, so persistPlan stores the plan without showing a toast.
     */
    fun saveCurrentPlanWithToast(context: Context) {
        saveCurrentPlan(context, null)
    }

    /**
     * Stores currentPlan as it is, without calling savePlanState, and gives it an untitled unique
     * name if it has none. toastMessage is a format string that receives the title. Any Exception
     * is shown as an error with its full stack trace text.
     */
    fun persistPlan(context: Context, toastMessage: String?) {
        try {
            if (currentPlan.displayTitle == null) {
                currentPlan.displayTitle = generateUniqueName(
                    context.getString(R.string.text_plan_untitled))
            }

            PlanRepository.touchPlan(currentPlan)

            if (toastMessage != null) {
                val msg = StringFormatter.format(toastMessage, currentPlan.displayTitle)
                Toaster.showInfo(context, msg)
            }
        } catch (ex: Exception) {
            val msg = Log.getStackTraceString(ex)
            Toaster.showErrorMessage(context, msg)
        }
    }

    /**
     * savePlanState runs before storing, so the stored plan reflects the screen.
     */
    fun saveCurrentPlan(context: Context, toastMessage: String?) {
        ConfigJson.savePlanState(currentPlan)
        persistPlan(context, toastMessage)
    }

    /**
     * Stores currentPlan only when a new task was added; otherwise it shows the task-exists error
     * and stores nothing.
     */
    fun saveCurrentPlanIfNew(activity: MainActivity) {
        val success = saveCurrentAsTask(activity)
        if (success) {
            saveCurrentPlan(activity, null)
        } else {
            val errMsg = activity.getString(R.string.message_task_exists)
            Toaster.showError(activity, errMsg)
        }
    }

    /**
     * A plan of type 1 with no tasks gets a task copy of itself, then is set to type 0 and stored.
     * Any other plan is left unchanged.
     */
    fun promoteFreshPlan(plan: Plan) {
        val isFreshPlan = plan.type == 1 && PlanRepository.findPlanChildren(plan).isEmpty()
        if (isFreshPlan) {
            duplicatePlan(plan)
            plan.type = 0
            PlanRepository.touchPlan(plan)
        }
    }

    /**
     * Writes the plan as JSON indented by 4 to the "PFT/share" folder, using its title as the file
     * name with ".pft", then shares that path. A null path shows a save-failed error. displayTitle
     * must be non-null.
     */
    fun sharePlan(context: Context, plan: Plan) {
        try {
            val jsonText = ConfigJson.planToJson(plan, false, true).toString(4)
            val fileName = plan.displayTitle!!
            val filePath = FileUtils.writeTextToFolder(context, "PFT/share", fileName, ".pft", jsonText)
            if (filePath != null) {
                ShareUtils.shareFile(context, filePath)
            } else {
                val errMsg = context.getString(R.string.toast_save_failed)
                Toaster.showErrorMessage(context, errMsg)
            }
        } catch (ex: JSONException) {
        } catch (ex: IOException) {
        }
    }

    /**
     * The watcher checks every edit, and the show listener runs it once on the initial text. This
     * replaces any earlier show listener, so it must be called before the dialog is shown.
     */
    fun bindNameValidator(dialog: AlertDialog, input: EditText, originalName: String?, errorMessage: TextView) {
        val watcher = PlanNameWatcher(dialog, errorMessage, originalName)
        input.addTextChangedListener(watcher)
        dialog.setOnShowListener { dialog -> onDialogShown(input, watcher, dialog) }
    }

    /**
     * With no custom name, createPlan generates an untitled unique name.
     */
    fun showNewPlanDialog(activity: MainActivity) {
        showNewPlanDialogWithName(activity, null)
    }
}
