/*
 * Adds multi-choice selection to an ArrayAdapter by forwarding every selection operation to one
 * ActionModeController built around this adapter, which also receives the action-mode callbacks.
 * Selection state is restored from the constructor's bundle and written back by saveState. Each
 * row built by getRowView is passed through the controller before getView returns it.
 */
package app.calendar.scroll

import android.os.Bundle
import android.content.Context
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import multichoice.SelectionFilter

abstract class ItemAdapter<T>(
    bundle: Bundle?,
    context: Context,
    view: Int,
    textViewResourceId: Int,
    objects: List<T>
) : ArrayAdapter<T>(context, view, textViewResourceId, objects),
    ActionMode.Callback,
    SelectionFilter {

    private val selection: ActionModeController = ActionModeController(this)

    init {
        selection.restoreState(bundle)
    }

    override fun isSelectable(position: Int): Boolean = true

    protected fun clearSelection() {
        selection.finishActionMode()
    }

    open fun getCheckedCount(): Int = selection.getCheckedCount()

    open fun getCheckedItems2(): Set<Long> = selection.getCheckedItems()

    protected open fun getRowView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent)
    }

    open fun isItemChecked(id: Long): Boolean = selection.isItemChecked(id)

    /**
     * Subclasses override getRowView rather than getView, so the controller's getView always
     * receives the finished row together with its position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = getRowView(position, convertView, parent)
        return selection.getView(position, rowView)
    }

    abstract fun getTitleRes(index: Int): Int

    /**
     * When the framework ends the action mode, the controller is told through clearActionMode.
     * clearSelection takes the other route and asks the controller to finish the mode.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        selection.clearActionMode()
    }

    open fun saveState(outState: Bundle) {
        selection.saveState(outState)
    }

    open fun attachListView(listView: AdapterView<*>) {
        selection.attachListView(listView)
    }

    open fun setItemChecked(id: Long, value: Boolean) {
        selection.setItemChecked(id, value)
    }

    open fun setItemClickListener(listener: AdapterView.OnItemClickListener) {
        selection.setItemClickListener(listener)
    }
}
