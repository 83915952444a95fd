/*
 * Keeps a set of checked item ids for an AdapterView and drives a subclass's action mode from it.
 * attachListView installs tap and long-press listeners that toggle ids, and every toggle goes
 * through onCheckedChanged, which starts the mode on the first check, retitles it, finishes it at
 * zero and has the adapter rebind. Rows show their state only when the adapter passes each row it
 * builds through getView. Checked ids survive recreation through saveState and restoreState.
 */
package multichoice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Multi-selection for a list adapter: a long press checks a row and starts the selection mode, a
 * tap then checks or unchecks rows, and the mode ends when none is left checked. Rows are kept by
 * the adapter's item ids; a subclass starts, titles and finishes the action mode.
 */
public abstract class SelectionHelper {
    private static final String CHECKED_KEY = "multichoice.checked";

    private final BaseAdapter adapter;
    /**
     * A set, so checking an id twice keeps one entry and the count is the number of distinct ids.
     */
    private final Set<Long> checkedItems = new HashSet<>();
    private AdapterView<?> listView;
    private AdapterView.OnItemClickListener itemClickListener;

    protected SelectionHelper(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public AdapterView<?> getListView() {
        return listView;
    }

    /**
     * listView is null until attachListView runs, so this needs the list attached first.
     */
    public Context getContext() {
        return listView.getContext();
    }

    protected abstract void startActionMode();

    protected abstract void finishActionMode();

    protected abstract boolean isActionModeActive();

    protected abstract void updateTitle(String title);

    protected abstract void onActionModeClosed();

    public void attachListView(AdapterView<?> view) {
        listView = view;
        // Replaces any click listener the view had; the listener given to setItemClickListener
        // gets taps only outside the action mode.
        view.setOnItemClickListener((parent, row, position, id) -> {
            if (isActionModeActive()) {
                if (isSelectable(position)) setItemChecked(id, !isItemChecked(id));
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, row, position, id);
            }
        });
        view.setOnItemLongClickListener((parent, row, position, id) -> {
            // Returning false for a row the adapter marks unselectable leaves the long press to
            // the view's other handling.
            if (!isSelectable(position)) return false;
            setItemChecked(id, !isItemChecked(id));
            return true;
        });
        // Ids restored before the view was attached could not start the mode then, because
        // onCheckedChanged needs a list view, so it starts here.
        if (!checkedItems.isEmpty()) onCheckedChanged();
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemChecked(long id, boolean checked) {
        if (checked) checkedItems.add(id);
        else checkedItems.remove(id);
        onCheckedChanged();
    }

    public boolean isItemChecked(long id) {
        return checkedItems.contains(id);
    }

    public int getCheckedCount() {
        return checkedItems.size();
    }

    public Set<Long> getCheckedItems() {
        // A copy, so later checks and unchecks don't show in the returned set.
        return Collections.unmodifiableSet(new HashSet<>(checkedItems));
    }

    /** Shows the row's checked state; call it with each row the adapter builds. */
    public View getView(int position, View rowView) {
        if (rowView instanceof Checkable) {
            ((Checkable) rowView).setChecked(isItemChecked(adapter.getItemId(position)));
        }
        return rowView;
    }

    /** The action mode has ended: nothing stays checked. */
    public void clearActionMode() {
        // Clears the set directly instead of through setItemChecked, so finishActionMode is not
        // called from here.
        checkedItems.clear();
        onActionModeClosed();
        adapter.notifyDataSetChanged();
    }

    public void saveState(Bundle outState) {
        long[] ids = new long[checkedItems.size()];
        int i = 0;
        for (long id : checkedItems) ids[i++] = id;
        outState.putLongArray(CHECKED_KEY, ids);
    }

    /**
     * Adds to whatever is already checked and starts no mode; a later attachListView picks the ids
     * up.
     */
    public void restoreState(Bundle savedState) {
        if (savedState == null) return;
        long[] ids = savedState.getLongArray(CHECKED_KEY);
        if (ids == null) return;
        for (long id : ids) checkedItems.add(id);
    }

    private boolean isSelectable(int position) {
        return !(adapter instanceof SelectionFilter) || ((SelectionFilter) adapter).isSelectable(position);
    }

    private void onCheckedChanged() {
        int count = checkedItems.size();
        if (count == 0) {
            if (isActionModeActive()) finishActionMode();
        } else {
            if (!isActionModeActive() && listView != null) startActionMode();
            // Checked again because the mode is titled only if startActionMode made it active;
            // three ids give the title "3 selected".
            if (isActionModeActive()) updateTitle(count + " selected");
        }
        adapter.notifyDataSetChanged();
    }
}
