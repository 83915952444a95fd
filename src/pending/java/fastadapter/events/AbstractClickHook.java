/*
 * Base hook for clicks: subclasses supply onClick and override getView or getViews to name the
 * views, because both return null here.
 */
package fastadapter.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fastadapter.AdapterItem;
import fastadapter.FastAdapter;

public abstract class AbstractClickHook implements EventHookProvider {
    @Override
    public View getView(RecyclerView.ViewHolder view) {
        return null;
    }

    public abstract void onClick(View view, int position, FastAdapter fastAdapter, AdapterItem item);

    @Override
    public List getViews(RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
