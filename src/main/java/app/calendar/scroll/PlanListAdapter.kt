/*
 * Binds rows of a plan list: each row shows the plan title and an arrow icon that opens the plan's
 * tasks. Top-level plans also get a colored hint built from the plan's own time and, when the plan
 * has tasks, from the time of its next task. Labels, rename, selection and action-mode handling
 * come from PlanTaskListAdapter. This class supplies the plural resources, a rename callback and a
 * merge action. The merge action asks for confirmation, then reparents the checked plans and their
 * children under PlanManager.currentPlan through PlanRepository, and removes the merged plans from
 * the list.
 */
package app.calendar.scroll

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.calendar.CalendarController
import app.common.DateTimeFormats
import app.common.Dialogs
import app.velnotra.data.PlanRepository
import app.util.DateUtils
import app.util.StringFormatter
import com.solriza.photo.entity.Plan
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.Menus
import com.dorvodor.photographertools.common.PlanManager
import com.dorvodor.photographertools.common.PluralText
import com.dorvodor.photographertools.common.R
import com.dorvodor.photographertools.common.StringResourceIds
import com.dorvodor.photographertools.common.ViewIdConstants
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Uses list_item_two_lines_icon_end with text1 as the text view the base adapter fills; getRowView
 * also expects text2 and the icon view in that layout.
 */
class PlanListAdapter(savedInstanceState: Bundle?, context: Context, data: List<Plan>?) :
    PlanTaskListAdapter(savedInstanceState, context, R.layout.list_item_two_lines_icon_end, android.R.id.text1, data) {

    /**
     * A count of exactly 1 picks the singular title resource; 0 and every other count pick the
     * plural one.
     */
    override fun getTitleRes(count: Int): Int {
        return if (count == 1) StringResourceIds.text_item_plan else StringResourceIds.text_item_plans
    }

    override fun getCountLabelResId(count: Int): Int {
        return if (count == 1) StringResourceIds.text_item_plan_and_tasks else StringResourceIds.text_item_plans_and_tasks
    }

    /**
     * Passes updateCurrentPlan as the dialog callback, which refreshes the rows and, if this plan
     * is the current one, the main title.
     */
    override fun rename(plan: Plan) {
        PlanManager.showPlanRenameDialog(context, plan) {
            updateCurrentPlan(this, plan)
        }
    }

    override fun getRowView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getRowView(position, convertView, parent)

        val plan = getItem(position) as Plan?

        val titleView = view.findViewById<TextView>(android.R.id.text1)
        // Set on every bind rather than only at inflation, because convertView rows are reused
        // across positions.
        titleView.setTextColor(context.resources.getColor(R.color.readonly_value))

        val hintView = view.findViewById<TextView>(android.R.id.text2)

        // Only top-level plans (no parent sid) get a hint and a task count; child rows show just
        // the title and hide text2, so a reused row does not keep an earlier hint.
        if (plan != null && !plan.hasParentSid()) {
            val tasks = PlanRepository.findPlanChildren(plan)
            var hintPlan: CharSequence? = null

            // For non-auto-update plans, currentTime must be set because of the !!. The Calendar
            // takes the plan's stored time zone when there is one, so the 24-hour and day
            // comparisons use that zone. Auto-update plans skip this and always read as now.
            if (!plan.isAutoUpdate) {
                val time = Calendar.getInstance().apply {
                    timeInMillis = plan.currentTime!!
                    plan.timezoneID?.let { timeZone = TimeZone.getTimeZone(it) }
                }
                val now = CalendarController.now()

                // Cases are tried in order, so within 24 hours (past or future) wins over
                // before/after. A plan 3 hours ago reads as a relative day-and-time text in the
                // active color; one 3 days ago shows only its date in the warning color. If no
                // case matches, hintPlan stays null.
                when {
                    DateUtils.INSTANCE.isWithin24Hours(time, now) -> {
                        hintPlan = formatRelativeDate(context, time, now)
                        hintView.setTextColor(context.resources.getColor(R.color.active_value))
                    }
                    time.before(now) -> {
                        hintPlan = DateTimeFormats.formatDateOnly(context, time)
                        hintView.setTextColor(context.resources.getColor(R.color.alert_color_warning_background))
                    }
                    time.after(now) -> {
                        hintPlan = DateTimeFormats.formatDateOnly(context, time)
                        hintView.setTextColor(context.resources.getColor(R.color.editable_value))
                    }
                }
            } else {
                hintPlan = context.getString(StringResourceIds.text_now)
                hintView.setTextColor(context.resources.getColor(R.color.active_value))
            }

            // Counts the plan's children with four resources: none, one, and two separate plural
            // forms that PluralText chooses between.
            val planCount = PluralText.formatIntCount(
                view.context, tasks.size, StringResourceIds.text_task_no, StringResourceIds.text_task_single,
                StringResourceIds.text_task_plural, StringResourceIds.text_task_plural_2_3_4
            )
            // The hint color ends up as whichever branch set it last: when a next task exists and
            // its timing branch sets a color, that replaces the color chosen for the plan itself.
            hintView.text = if (tasks.isNotEmpty()) {
                // With tasks, the title becomes the plan text followed by the count text in
                // parentheses.
                titleView.text = String.format(Locale.getDefault(), "%s (%s)", plan.toString(), planCount)

                // The hint also shows when the nearest task of the plan takes place
                val nextPlan = PlanRepository.findNextPlanFor(plan)
                if (nextPlan != null) {
                    val nextDate: String?
                    if (!nextPlan.isAutoUpdate) {
                        val time = Calendar.getInstance().apply {
                            timeInMillis = nextPlan.currentTime!!
                            nextPlan.timezoneID?.let { timeZone = TimeZone.getTimeZone(it) }
                        }
                        val now = CalendarController.now()
                        if (DateUtils.INSTANCE.isWithin24Hours(time, now)) {
                            nextDate = formatRelativeDate(context, time, now)
                            hintView.setTextColor(context.resources.getColor(R.color.active_value))
                        } else if (time.before(now)) {
                            val fmt = context.getString(StringResourceIds.hint_task_last)
                            nextDate = StringFormatter.format(fmt, DateTimeFormats.formatDateOnly(context, time))
                            hintView.setTextColor(context.resources.getColor(R.color.alert_color_warning_background))
                        } else if (time.after(now)) {
                            val fmt = context.getString(StringResourceIds.hint_task_next)
                            nextDate = StringFormatter.format(fmt, DateTimeFormats.formatDateOnly(context, time))
                            hintView.setTextColor(context.resources.getColor(R.color.editable_value))
                        } else {
                            nextDate = null
                        }
                    } else {
                        nextDate = context.getString(StringResourceIds.text_now)
                        hintView.setTextColor(context.resources.getColor(R.color.active_value))
                    }
                    // Joins the plan's own hint and the next task's hint as "A (B)".
                    String.format(Locale.getDefault(), "%s (%s)", hintPlan, nextDate)
                } else {
                    hintPlan
                }
            } else {
                titleView.text = plan.toString()
                hintPlan
            }
            hintView.visibility = View.VISIBLE
        } else {
            plan?.let { titleView.text = it.toString() }
            hintView.visibility = View.GONE
        }

        // The listener is replaced on every bind so it captures the plan at this position, not the
        // plan a reused row showed before.
        val iconView = view.findViewById<ImageView>(ViewIdConstants.icon)
        iconView.setImageDrawable(context.resources.getDrawable(R.drawable.button_right_arrow))
        iconView.setOnClickListener { onArrowClick(this, plan, it) }

        return view
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // Merge runs only after the user confirms in the dialog; this method does not finish the
        // action mode either way, and any other item goes to the base adapter.
        return if (item.itemId == ViewIdConstants.menu_merge) {
            Dialogs.showOkCancelDialog(context, StringResourceIds.action_merge, StringResourceIds.message_merge_confirmation, {
                mergeSelectedPlans(this)
            }, StringResourceIds.action_merge, {
                doNothing()
            }, StringResourceIds.action_cancel)
            true
        } else super.onActionItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val inflater = mode.menuInflater
        // Clears first so only the plan_action items are shown, with nothing left from an earlier
        // inflation.
        menu.clear()
        inflater.inflate(Menus.plan_action, menu)
        return true
    }

    companion object {

        /**
         * Day checks use the zones carried by the Calendars. The same-day, previous-day and
         * next-day checks each pick their own hint template filled with the short time, and any
         * other date falls back to full date and time. In this file it is called only for times
         * within 24 hours of now.
         */
        fun formatRelativeDate(context: Context, date: Calendar?, now: Calendar?): String {
            return when {
                DateUtils.INSTANCE.isSameDayInZone(date, now) -> {
                    val fmt = context.getString(StringResourceIds.hint_task_today)
                    StringFormatter.format(fmt, DateTimeFormats.formatTimeShortCalendar(context, date))
                }
                DateUtils.INSTANCE.isPreviousDayInZone(date, now) -> {
                    val fmt = context.getString(StringResourceIds.hint_task_tomorrow)
                    StringFormatter.format(fmt, DateTimeFormats.formatTimeShortCalendar(context, date))
                }
                DateUtils.INSTANCE.isNextDayInZone(date, now) -> {
                    val fmt = context.getString(StringResourceIds.hint_task_yesterday)
                    StringFormatter.format(fmt, DateTimeFormats.formatTimeShortCalendar(context, date))
                }
                else -> DateTimeFormats.formatDateAndTimeCalendar(context, date).toString()
            }
        }

        /**
         * Refreshes every row. If the renamed plan matches PlanManager's current plan by id rather
         * than by reference, it copies the new displayTitle onto that shared object and redraws
         * the main title.
         */
        private fun updateCurrentPlan(adapter: PlanListAdapter, plan: Plan) {
            adapter.notifyDataSetChanged()
            if (PlanManager.currentPlan.id == plan.id) {
                PlanManager.currentPlan.displayTitle = plan.displayTitle
                MainActivity.getInstance().updateTitle(true)
            }
        }

        /**
         * Cancel callback for the merge dialog.
         */
        private fun doNothing() {}

        // Moves the selected plans and their tasks under the current plan; tasks that match
        // their plan are deleted instead.
        private fun mergeSelectedPlans(adapter: PlanListAdapter) {
            // Checked items are turned into int positions and read through getItem while the list
            // is unchanged; the current plan is skipped, so it is never parented under itself.
            val selectedPositions = adapter.getCheckedItems2()
            val toBeRemoved = mutableListOf<Plan>()
            selectedPositions.forEach {
                try {
                    val plan = adapter.getItem(it.toInt()) as Plan?
                    if (plan != null && plan.id != PlanManager.currentPlan.id) {
                        val taskPlans = PlanRepository.findPlanChildren(plan)
                        plan.setParentPlan(PlanManager.currentPlan)
                        PlanRepository.touchPlan(plan)
                        taskPlans.forEach { task ->
                            if (plan.matchesFields(task)) {
                                PlanRepository.deletePlan(task)
                            } else {
                                task.setParentPlan(PlanManager.currentPlan)
                                PlanRepository.touchPlan(task)
                            }
                        }
                        toBeRemoved.add(plan)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                }
            }
            // Removal waits until after the loop because items are read by position; removing
            // inside the loop would shift the positions still to be read.
            if (toBeRemoved.isNotEmpty()) {
                toBeRemoved.forEach {
                    adapter.remove(it)
                }
            }

            // Selection is cleared even when nothing was merged, for example when only the current
            // plan was checked.
            adapter.clearSelection()
        }

        private fun onArrowClick(adapter: PlanListAdapter, plan: Plan?, view: View) {
            // The adapter's context must be an Activity, since it is cast to one to host the tasks
            // screen.
            MainActivity.getInstance().openPlanTasks(adapter.context as Activity, plan!!)
        }
    }
}
