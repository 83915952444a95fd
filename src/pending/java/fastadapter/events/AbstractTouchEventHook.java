/*
 * Base hook for touch events: onTouch receives the MotionEvent with the position, adapter and
 * item, and returns a boolean. As in the click hooks, getView and getViews return null until
 * overridden.
 */
package fastadapter.events;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fastadapter.AdapterItem;
import fastadapter.FastAdapter;

public abstract class AbstractTouchEventHook implements EventHookProvider {
    @Override
    public View getView(RecyclerView.ViewHolder view) {
        return null;
    }

    public abstract boolean onTouch(View view, MotionEvent motionEvent, int position, FastAdapter fastAdapter, AdapterItem adapterItem);

    @Override
    public List getViews(RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
