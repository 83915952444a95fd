/*
 * Base hook for long clicks: subclasses supply onLongClick, which returns a boolean; getView and
 * getViews return null here until a subclass overrides them.
 */
package fastadapter.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fastadapter.AdapterItem;
import fastadapter.FastAdapter;

public abstract class AbstractLongClickHook implements EventHookProvider {
    @Override
    public View getView(RecyclerView.ViewHolder view) {
        return null;
    }

    public abstract boolean onLongClick(View view, int position, FastAdapter fastAdapter, AdapterItem item);

    @Override
    public List getViews(RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
