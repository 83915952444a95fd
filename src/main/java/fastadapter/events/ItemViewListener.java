/*
 * Callbacks for a RecyclerView holder at an adapter position: bind with a payload list, unbind,
 * window attach and detach, and a boolean recycle-failure query.
 */
package fastadapter.events;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ItemViewListener {
    void detach(RecyclerView.ViewHolder viewHolder, int position);

    void attach(RecyclerView.ViewHolder viewHolder, int position);

    void bind(RecyclerView.ViewHolder viewHolder, int position, List list);

    boolean failedToRecycle(RecyclerView.ViewHolder viewHolder, int position);

    void unbind(RecyclerView.ViewHolder viewHolder, int position);
}
