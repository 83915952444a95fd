/*
 * Lists plans with multi-select actions and a first-letter index for fast scrolling. The base
 * ItemAdapter supplies checked positions, counts and row views, and onActionItemClicked reads
 * getCheckedItems2 to dispatch share, reminder, save, select-all, delete, move-out and rename.
 * Actions that remove plans store the change through PlanRepository, drop the plans from the
 * adapter by object, then call rebuildSections, because the section tables hold positions that go
 * stale when rows leave. getRowView adds a coloured time and a second line for child plans only.
 */
package app.calendar.scroll

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.MarkerVisibility
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.PlanManager
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import app.velnotra.data.PlanRepository
import app.util.DateUtils
import app.util.StringFormatter
import app.common.DateFormatter
import app.common.DialogUtils
import app.common.ToastHelper
import app.calendar.TimeUtils
import java.util.Calendar
import java.util.TimeZone

/**
 * Adapter over plans that adds multi-select actions through the action-mode menu, plus a
 * fast-scroll index keyed on the first letter of each title.
 */
open class PlanTaskListAdapter : ItemAdapter<Plan>, SectionIndexer {

    /**
     * Holds the start position of each section in ascending order, beginning with 0 whenever the
     * list is non-empty. mSectionLetters holds the matching first letter at the same index. Only
     * the four-argument constructor and rebuildSections set these fields, so they must be rebuilt
     * after any change to the items.
     */
    private lateinit var mSectionIndices: IntArray
    private lateinit var mSectionLetters: Array<Any>

    private var tag: String? = null

    /**
     * Null objects become an empty list, so the base adapter always receives a list.
     */
    constructor(
        savedState: Bundle?, context: Context,
        itemLayoutId: Int, itemId: Int,
        objects: List<Plan>?
    ) :
            super(savedState, context, itemLayoutId, itemId, objects ?: ArrayList())

    /**
     * Rows use the two-line layout with the title in text1. Only this constructor builds the
     * section tables.
     */
    constructor(savedState: Bundle?, context: Context, objects: List<Plan>?, tag: String?) : this(
        savedState, context,
        R.layout.list_item_two_lines,
        android.R.id.text1, objects
    ) {
        // Indices must be computed before letters, because computeSectionLetters reads
        // mSectionIndices. Both tables are rebuilt by rebuildSections after items are removed.
        mSectionIndices = computeSectionIndices()
        // Letters are boxed into Array<Any> because SectionIndexer.getSections returns Object[].
        mSectionLetters = arrayOf<Any>(*computeSectionLetters())
        this.tag = tag
    }

    // A new section starts wherever the first letter of the title changes; empty titles never start one.
    private fun computeSectionIndices(): IntArray {
        val sectionIndices: MutableList<Int> = ArrayList()
        if (count <= 0) {
            return IntArray(0)
        }
        val firstPlan = getItem(0) as Plan?
        val firstSection = firstPlan?.displayTitle
        // A null or empty first title counts as ' ', so a later title that starts with a different
        // character opens a new section. For example, titles "Alps", "Arch", "", "Beach" give
        // indices [0, 3] and letters ['A', 'B'].
        var lastFirstLetter = if (firstSection != null && firstSection.isNotEmpty()) firstSection[0] else ' '
        // Position 0 always opens the first section whenever there is at least one item.
        sectionIndices.add(0)

        val size = count
        // Each title is compared with the letter of the last section started, not with every
        // letter seen so far. "Alps", "Beach", "Arch" therefore give three sections at [0, 1, 2]
        // with letters A, B, A. The comparison is case-sensitive, so "alps" after "Arch" also
        // starts a section.
        for (i in 1 until size) {
            val plan = getItem(i) as Plan?
            val section = plan?.displayTitle

            // A null or empty title neither starts a section nor changes lastFirstLetter, so it
            // stays inside the section before it.
            if (section != null && section.isNotEmpty() && section[0] != lastFirstLetter) {
                lastFirstLetter = section[0]
                sectionIndices.add(i)
            }
        }

        val sections = IntArray(sectionIndices.size)
        for (i in sections.indices) {
            sections[i] = sectionIndices[i]
        }
        return sections
    }

    /**
     * Gives one letter per section start, read from the title at that position. It depends on
     * mSectionIndices already holding the current positions.
     */
    private fun computeSectionLetters(): Array<Char> {
        return Array(mSectionIndices.size) { i ->
            val section = getItem(mSectionIndices[i]) as Plan?
            val sectionName = section?.displayTitle
            // Uses the same ' ' placeholder that computeSectionIndices uses for an empty first
            // title.
            if (sectionName != null && sectionName.isNotEmpty()) sectionName[0] else ' '
        }
    }

    /**
     * Returning true lets the action mode start with the task menu.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val inflater = mode.menuInflater
        // Clearing first keeps a restarted action mode from holding a second copy of the menu
        // items.
        menu.clear()
        inflater.inflate(Menus.task_action, menu)
        return true
    }

    /**
     * Returning false tells the framework the menu was not changed.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    /**
     * Returns the checked position that holds the current plan, matched by sidText, or -1 when the
     * current plan is not selected.
     */
    private fun findCurrentPosition(): Long {
        var currentRow = -1L

        // Plans are matched by sidText rather than by object identity, so a separate instance of
        // the current plan with the same sidText still counts. The first match ends the search.
        for (pos in getCheckedItems2()) {
            val dataPosition = pos.toInt()
            // Out-of-range checked positions are skipped rather than read.
            if (dataPosition < 0 || dataPosition >= count) {
                continue
            }
            try {
                val plan = getItem(dataPosition) as Plan?
                if (plan != null) {
                    if (plan.sidText == PlanManager.currentPlan.sidText) {
                        currentRow = pos.toLong()
                        break
                    }
                }
            } catch (ignored: ArrayIndexOutOfBoundsException) {
            }
        }
        return currentRow
    }

    /**
     * All checked plans are gathered before any removal, so the positions read from checkedItems
     * still point at the right items.
     */
    private fun deleteSelected() {
        // Positions are turned into plans first. A position that no longer maps to an item is
        // skipped through the caught exception.
        val add = getCheckedItems2()
        val plans: MutableList<Plan> = ArrayList()
        for (pos in add) {
            val dataPosition = pos.toInt()
            try {
                val plan = getItem(dataPosition) as Plan?
                if (plan != null) {
                    plans.add(plan)
                }
            } catch (ignored: ArrayIndexOutOfBoundsException) {
            }
        }

        if (plans.size > 0) {
            // Plans are persisted before they leave the adapter. Map markers are refreshed
            // afterwards, even when nothing was deleted.
            PlanRepository.deletePlans(plans)
            // removeOrphanPlans runs after deletePlans, once the selected plans are gone from
            // storage.
            PlanRepository.removeOrphanPlans()
            for (plan in plans) {
                // remove works on the plan object, so the shift of later positions after each
                // removal does not matter.
                remove(plan)
            }
            // Section positions are stale once rows are removed, so the tables are recomputed
            // right after the removals.
            rebuildSections()
        }

        // With no map view, the marker refresh is skipped.
        val mapView = MainActivity.mapView
        if (mapView != null) {
            MarkerVisibility.updateVisibleMarkers(mapView)
        }

        // The selection is cleared on every path, including when no checked position gave a plan.
        clearSelection()
    }

    /**
     * Detaches the checked plans from their parent instead of deleting them. Each one is touched
     * so the change is recorded, then dropped from this list.
     */
    private fun purgeSelected() {
        val add = getCheckedItems2()
        val plans: MutableList<Plan> = ArrayList()
        for (pos in add) {
            val dataPosition = pos.toInt()
            try {
                val plan = getItem(dataPosition) as Plan?
                if (plan != null) {
                    // Each plan loses its parent and is touched while it is still in the list.
                    // Removal waits until every checked position has been read, because an earlier
                    // removal would shift the positions still to be read.
                    plan.clearParent()
                    PlanRepository.touchPlan(plan)
                    plans.add(plan)
                }
            } catch (ignored: ArrayIndexOutOfBoundsException) {
            }
        }

        if (plans.size > 0) {
            for (plan in plans) {
                this.remove(plan)
            }
            rebuildSections()
        }

        clearSelection()
    }
    /**
     * Serves as the cancel button's callback in the move-out dialog.
     */
    private fun noOp() = Unit

    /**
     * Indices are rebuilt before letters, because the letters are read at those indices.
     */
    private fun rebuildSections() {
        mSectionIndices = computeSectionIndices()
        mSectionLetters = arrayOf<Any>(*computeSectionLetters())
    }

    private fun showMoveTargetPicker() {
        val add = getCheckedItems2()
        val plans: MutableList<Plan> = ArrayList()
        for (pos in add) {
            val dataPosition = pos.toInt()
            try {
                val plan = getItem(dataPosition) as Plan?
                if (plan != null) {
                    plans.add(plan)
                }
            } catch (ignored: ArrayIndexOutOfBoundsException) {
            }
        }

        // Only top-level plans, those without a parent sid, are offered, most recently updated
        // first.
        val targets = PlanRepository.findAllPlans()
            .filter { !it.hasParentSid() }
            .sortedWith(PlanComparator())
        // names[i] is the title of targets[i], so the index the dialog returns selects the same
        // plan. Every top-level plan needs a display title here, or the !! throws before the
        // dialog opens.
        val names = targets.map { it.displayTitle!! }.toTypedArray()
        // The callback works on the plans captured above, so clearing the selection right after
        // opening the dialog does not affect it.
        DialogUtils.showItemsSimple(context, names, StringResourceIds.action_choose_plan) { which ->
            val target = targets[which]
            // Picking the current plan as the target changes nothing.
            if (target.id != PlanManager.currentPlan.id) {
                // Each plan gets its new parent and leaves the list. touchAndSavePlans then stores
                // all of them in one call.
                for (plan in plans) {
                    plan.setParentPlan(target)
                    remove(plan)
                }
                PlanRepository.touchAndSavePlans(plans)
                // Rows are removed inside the callback, so the sections are rebuilt here, after
                // the user's choice.
                rebuildSections()
            }
        }
        // The selection is cleared as soon as the dialog opens, before any choice is made.
        clearSelection()
    }

    private fun notifyChanged() {
        notifyDataSetChanged()
    }

    /**
     * A subclass can override this to replace the rename flow. The dialog's completion refreshes
     * the rows so the new title shows.
     */
    protected open fun rename(plan: Plan) {
        val context = context
        PlanManager.showTaskRenameDialog(context, plan) { notifyChanged() }
    }

    /**
     * Only a count of exactly 1 uses the singular label; 0 uses the plural.
     */
    override fun getTitleRes(count: Int): Int {
        return if (count == 1) StringResourceIds.text_item_task else StringResourceIds.text_item_tasks
    }

    /**
     * Makes the same singular or plural choice as getTitleRes. The delete message uses it for its
     * count label.
     */
    protected open fun getCountLabelResId(selectedCount: Int): Int {
        return if (selectedCount == 1) StringResourceIds.text_item_task else StringResourceIds.text_item_tasks
    }

    /**
     * Returns true when the item was handled here. menu_move_out returns false after opening its
     * dialog, and unknown ids also return false.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId == ViewIdConstants.menu_done) {
            clearSelection()
            return true
        }

        // Share, reminder, save and rename act on the first checked item only. The loop unchecks
        // the other checked positions as it passes them.
        if (item.itemId == ViewIdConstants.menu_share) {
            var first = true
            // first becomes false only after a successful share, so if the first position throws,
            // the next checked position is shared instead.
            for (pos in getCheckedItems2()) {
                val dataPosition = pos.toInt()
                if (first) {
                    try {
                        val plan = getItem(dataPosition) as Plan?
                        val mainActivity = MainActivity.instance
                        PlanManager.sharePlan(mainActivity, plan!!)
                        first = false
                    } catch (ignored: ArrayIndexOutOfBoundsException) {
                    }
                } else {
                    // Every checked position after the shared one is unchecked.
                    setItemChecked(pos, false)
                }
            }
            return true
        }

        if (item.itemId == ViewIdConstants.menu_reminder) {
            var first = true
            for (pos in getCheckedItems2()) {
                val dataPosition = pos.toInt()
                if (first) {
                    try {
                        val plan = getItem(dataPosition) as Plan?
                        if (plan != null) {
                            val mainActivity = MainActivity.instance
                            // Unlike share, a null plan at the first position still uses up the
                            // reminder: first becomes false and no reminder is added.
                            mainActivity.addReminder(context, plan)
                        }
                        first = false
                    } catch (ignored: ArrayIndexOutOfBoundsException) {
                    }
                } else {
                    setItemChecked(pos, false)
                }
            }
            return true
        }

        if (item.itemId == ViewIdConstants.menu_save) {
            var first = true
            for (pos in getCheckedItems2()) {
                val dataPosition = pos.toInt()
                try {
                    val plan = getItem(dataPosition) as Plan?
                    if (plan != null) {
                        // Here `first` is cleared only after a non-null plan, so null entries do
                        // not use up the single update.
                        if (first) {
                            PlanManager.updateTask(context, plan)
                            // Rows are redrawn after the update so the changed plan shows its new
                            // state.
                            notifyDataSetChanged()
                            first = false
                        } else {
                            setItemChecked(pos, false)
                        }
                    }
                } catch (ignored: ArrayIndexOutOfBoundsException) {
                }
            }
            return true
        }

        if (item.itemId == ViewIdConstants.menu_select_all) {
            val size = count
            // Acts as a toggle: when every row is already checked, all are unchecked; otherwise
            // all are checked.
            if (getCheckedCount() == count) {
                // With 5 rows and all 5 checked, every row is unchecked. With 3 of 5 checked, all
                // 5 become checked.
                for (i in 0 until size) {
                    setItemChecked(i.toLong(), false)
                }
            } else {
                for (i in 0 until size) {
                    setItemChecked(i.toLong(), true)
                }
            }
            return true
        }

        // The count is read at the tap, before any dialog opens. deleteSelected reads the checked
        // positions again when the user confirms.
        val selectedCount = getCheckedCount()
        if (item.itemId == ViewIdConstants.menu_delete) {
            // The current plan cannot be deleted. If it is among the selection, nothing is deleted
            // and its row blinks instead.
            val currentRow = findCurrentPosition()
            if (currentRow == -1L) {
                // For 3 selected plans, message_delete_items is formatted with the text_item_tasks
                // label. For 1 plan, the singular message and label are used.
                val messageId = if (selectedCount == 1) StringResourceIds.message_delete_item else StringResourceIds.message_delete_items
                val message = StringFormatter.format(
                    context.getString(messageId), context.getString(
                        getCountLabelResId(
                            selectedCount
                        )
                    )
                )
                // Deletion runs only from the dialog's confirm callback.
                DialogUtils.showDeleteDialog(
                    context,
                    StringResourceIds.title_delete,
                    message,
                    selectedCount
                ) { deleteSelected() }
            } else {
                val message = context.getString(StringResourceIds.message_cannot_delete_current_plan)
                ToastHelper.showWarning(context, message)

                // Blink the current plan's row to show it can't be deleted
                object : CountDownTimer(1000, 250) {
                    // The timer toggles the row's checked state on each tick, about every 250 ms
                    // for one second. onFinish leaves the row unchecked, whatever state the
                    // toggles ended on.
                    var count = 3
                    override fun onTick(millisUntilFinished: Long) {
                        setItemChecked(currentRow, !isItemChecked(currentRow))
                        count--
                    }

                    override fun onFinish() {
                        setItemChecked(currentRow, false)
                    }
                }.start()
            }
            return true
        }

        if (item.itemId == ViewIdConstants.menu_move_out) {
            val isSingle = selectedCount == 1
            // Exactly one task uses the singular message with the singular plan label. Any other
            // count, 0 included, uses the plural pair.
            val messageId =
                if (isSingle) StringResourceIds.message_move_out_task else StringResourceIds.message_move_out_tasks
            val targetLabelId =
                if (isSingle) StringResourceIds.text_item_plan else StringResourceIds.text_item_plans
            val message = StringFormatter.format(
                context.getString(messageId),
                context.getString(targetLabelId)
            )
            // Three choices: move the tasks out of their parent, cancel (noOp), or pick another
            // top-level plan as the new parent.
            DialogUtils.showOptionalTitleThreeButton(
                context,
                StringResourceIds.action_move_out,
                message,
                { purgeSelected() },
                StringResourceIds.action_move_out,
                { noOp() },
                StringResourceIds.action_cancel,
                { showMoveTargetPicker() },
                StringResourceIds.action_choose_plan
            )
            return false
        }

        if (item.itemId == ViewIdConstants.menu_rename) {
            var first = true
            for (pos in getCheckedItems2()) {
                val dataPosition = pos.toInt()
                if (first) {
                    // first is cleared before the lookup, so an out-of-range first position uses
                    // up the rename without opening a dialog.
                    first = false
                    try {
                        val plan = getItem(dataPosition) as Plan?
                        if (plan != null) {
                            rename(plan)
                        }
                    } catch (ignored: ArrayIndexOutOfBoundsException) {
                    }
                    // The selection is cleared as soon as the rename dialog opens for the first
                    // item.
                    clearSelection()
                } else {
                    setItemChecked(pos, false)
                }
            }
            return true
        }

        return false
    }

    /**
     * Plans without a parent sid keep the base row unchanged.
     */
    override fun getRowView(position: Int, view: View?, parent: ViewGroup): View {
        val rowView = super.getRowView(position, view, parent)
        val plan = getItem(position) as Plan?
        if (plan != null && plan.hasParentSid()) {
            val itemText = rowView.findViewById<TextView>(android.R.id.text2)
            val itemTime = rowView.findViewById<TextView>(android.R.id.text1)
            val time: CharSequence?
            if (!plan.isAutoUpdate) {
                val date = Calendar.getInstance()
                date.timeInMillis = plan.currentTime
                // Without a timezoneID, the calendar keeps the device's default zone.
                if (plan.timezoneID != null) {
                    date.timeZone = TimeZone.getTimeZone(plan.timezoneID)
                }
                val now = TimeUtils.now()
                // The 24-hour check comes first, so a plan two hours in the past gets the active
                // colour rather than the warning colour. Only times outside that window get the
                // past or future colours.
                if (DateUtils.INSTANCE.isWithin24Hours(date, now)) {
                    time = DateFormatter.formatTimeWithWeekday(context, date)
                    itemTime.setTextColor(context.resources.getColor(R.color.active_value))
                } else if (date.before(now)) {
                    time = DateFormatter.formatTimeWithWeekday(context, date)
                    itemTime.setTextColor(context.resources.getColor(R.color.alert_color_warning_background))
                } else if (date.after(now)) {
                    time = DateFormatter.formatTimeWithWeekday(context, date)
                    itemTime.setTextColor(context.resources.getColor(R.color.editable_value))
                } else {
                    time = null
                }
            } else {
                // Auto-update plans always show the "now" label instead of a stored time.
                time = context.getString(StringResourceIds.text_now)
                itemTime.setTextColor(context.resources.getColor(R.color.active_value))
            }
            itemTime.text = time
            itemTime.visibility = View.VISIBLE

            // The second line shows the plan's toString in the read-only colour.
            itemText.text = plan.toString()
            itemText.setTextColor(context.resources.getColor(R.color.readonly_value))
        }
        return rowView
    }

    /**
     * Implements abstract SectionIndexer.getPositionForSection
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        var sIndex = sectionIndex
        // With no items there are no sections, so any index maps to position 0.
        if (mSectionIndices.isEmpty()) {
            return 0
        }
        // Indices outside the range are clamped to the first or last section.
        if (sIndex >= mSectionIndices.size) {
            sIndex = mSectionIndices.size - 1
        } else if (sIndex < 0) {
            sIndex = 0
        }
        // With indices [0, 3, 7], section index 5 is clamped to 2 and gives position 7, and index
        // -1 gives position 0.
        return mSectionIndices[sIndex]
    }


    /**
     * Implements abstract SectionIndexer.getSectionForPosition
     */
    override fun getSectionForPosition(position: Int): Int {
        // The section is the last one whose start is at or before the position. With indices [0,
        // 3, 7], position 5 gives 1 and position 9 gives 2.
        for (i in mSectionIndices.indices) {
            // The loop stops at the first section start past the position. A negative position
            // gives -1 at the first step.
            if (position < mSectionIndices[i]) {
                return i - 1
            }
        }
        // Positions at or after the last start fall in the last section. With no sections, this
        // returns -1.
        return mSectionIndices.size - 1
    }

    /**
     * Returns the first letters of all sections.
     */
    override fun getSections(): Array<Any> {
        // Returns the stored array itself, not a copy.
        return mSectionLetters
    }

    /**
     * Used by showMoveTargetPicker to order the plans offered as move targets.
     */
    internal class PlanComparator : Comparator<Plan> {
        override fun compare(lhs: Plan?, rhs: Plan?): Int {
            val lhsTime = lhs!!.updatedAt
            val rhsTime = rhs!!.updatedAt
            // Swapping the arguments sorts the newest updatedAt first. A null plan throws.
            return compareValues(rhsTime, lhsTime)
        }
    }
}
