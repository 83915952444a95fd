/*
 * Two steps for holders: create builds one for a view type in a parent, and postBind then receives
 * that holder and returns one.
 */
package fastadapter.events;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fastadapter.FastAdapter;

public interface ViewHolderFactory {
    RecyclerView.ViewHolder create(FastAdapter fastAdapter, ViewGroup viewGroup, int type);

    RecyclerView.ViewHolder postBind(FastAdapter fastAdapter, RecyclerView.ViewHolder viewHolder);
}
