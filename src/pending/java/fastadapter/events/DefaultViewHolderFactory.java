/*
 * Creates a holder by calling getViewHolder on the object that the adapter's D(type) returns,
 * passing the parent ViewGroup. After creation it passes the holder and the adapter's n() result
 * to EventHooks.bind and returns the same holder.
 */
package fastadapter.events;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fastadapter.FastAdapter;
import fastadapter.utils.EventHooks;

public class DefaultViewHolderFactory implements ViewHolderFactory {
    @Override
    public RecyclerView.ViewHolder create(FastAdapter fastAdapter, ViewGroup viewGroup, int type) {
        return fastAdapter.D(type).getViewHolder(viewGroup);
    }

    @Override
    public RecyclerView.ViewHolder postBind(FastAdapter fastAdapter, RecyclerView.ViewHolder viewHolder) {
        EventHooks.bind(viewHolder, fastAdapter.n());
        return viewHolder;
    }
}
