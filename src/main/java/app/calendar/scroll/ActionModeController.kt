/*
 * Keeps the platform ActionMode for a selection helper. startActionMode asks the list view's
 * Activity to start a mode, with the adapter as callback, and stores it. updateTitle rewrites its
 * title, and finishing or closing clears it, so activity means only that a mode is stored.
 */
package app.calendar.scroll

import android.app.Activity
import android.view.ActionMode
import android.widget.BaseAdapter
import com.dorvodor.photographertools.common.StringResourceIds
import app.util.StringFormatter
import multichoice.SelectionHelper

open class ActionModeController(adapter: BaseAdapter?) : SelectionHelper(adapter) {

    private var actionMode: ActionMode? = null

    override fun onActionModeClosed() {
        actionMode = null
    }

    public override fun finishActionMode() {
        if (actionMode != null) {
            actionMode!!.finish()
        }
    }

    override fun isActionModeActive(): Boolean {
        return actionMode != null
    }

    override fun updateTitle(title: String) {
        if (adapter is ItemAdapter<*>) {
            // Splitting on single spaces and dropping trailing empty pieces turns "3 " into ["3"].
            val parts = Regex(" ").split(title, 0)
            val nonEmptyParts: MutableList<String> = ArrayList()
            if (parts.isNotEmpty()) {
                val iterator: ListIterator<String> = parts.listIterator(parts.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous().isNotEmpty()) {
                        nonEmptyParts.addAll(parts.subList(0, iterator.nextIndex() + 1))
                        break
                    }
                }
            }
            // The first piece is read as the selected count, so the title must start with a number
            // here.
            if (nonEmptyParts.isNotEmpty() && nonEmptyParts[0].trim().isNotEmpty()) {
                val selected = nonEmptyParts[0].toInt()
                val strId = (adapter as ItemAdapter<*>).getTitleRes(selected)
                val modeTitle = context.getString(StringResourceIds.text_selected)
                actionMode!!.title = StringFormatter
                    .format(modeTitle, selected.toString() + "", context.getString(strId))
                return
            }
        }
        actionMode!!.title = title
    }

    override fun startActionMode() {
        try {
            val context = listView!!.context
            // Reflection on the context's class finds startActionMode; the adapter passed as
            // callback must implement ActionMode.Callback.
            val actionMode = context.javaClass
                .getMethod("startActionMode", ActionMode.Callback::class.java)
                .invoke(context as Activity, adapter)
            this.actionMode = actionMode as ActionMode
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure is rethrown, so the caller never gets a null mode back.
            throw RuntimeException(e)
        }
    }
}
