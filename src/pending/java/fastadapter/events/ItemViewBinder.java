/*
 * Forwards RecyclerView holder events to the AdapterItem behind each holder. bind finds the
 * FastAdapter in the itemView's adapter tag, fetches the item at the position through t, binds it
 * and stores it under the item tag. failedToRecycle reads that tag back, so it sees only holders
 * bound this way. unbind finds its item through FastAdapter.r and then clears both tags. attach
 * and detach look the item up through FastAdapter.q and r.
 */
package fastadapter.events;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fastadapter.AdapterItem;
import fastadapter.FastAdapter;
import fastadapter.ItemIds;

public class ItemViewBinder implements ItemViewListener {

    @Override
    public void detach(RecyclerView.ViewHolder viewHolder, int position) {
        AdapterItem item = FastAdapter.r(viewHolder);
        if (item != null) {
            item.detachFromWindow(viewHolder);
        }
    }

    @Override
    public void attach(RecyclerView.ViewHolder viewHolder, int position) {
        AdapterItem item = FastAdapter.q(viewHolder, position);
        if (item != null) {
            try {
                item.attachToWindow(viewHolder);
            } catch (AbstractMethodError e) {
                Log.e("FastAdapter", e.toString());
            }
        }
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int position, List list) {
        Object tag = viewHolder.itemView.getTag(ItemIds.fastadapter_item_adapter);
        if (tag instanceof FastAdapter) {
            AdapterItem item = ((FastAdapter) tag).t(position);
            if (item != null) {
                item.bindView(viewHolder, list);
                // The item is stored only after bindView returns, so a bindView that throws leaves
                // no item tag behind.
                viewHolder.itemView.setTag(ItemIds.fastadapter_item, item);
            }
        }
    }

    @Override
    public boolean failedToRecycle(RecyclerView.ViewHolder viewHolder, int position) {
        AdapterItem adapterItem = (AdapterItem) viewHolder.itemView.getTag(ItemIds.fastadapter_item);
        if (adapterItem != null) {
            return adapterItem.failedToRecycle(viewHolder);
        }
        // Reports false when the holder has no item tag, for example after unbind cleared it.
        return false;
    }

    @Override
    public void unbind(RecyclerView.ViewHolder viewHolder, int position) {
        AdapterItem item = FastAdapter.r(viewHolder);
        if (item != null) {
            item.unbindView(viewHolder);
            // Both tags are cleared so that a reused holder keeps no link to the old item or
            // adapter.
            viewHolder.itemView.setTag(ItemIds.fastadapter_item, null);
            viewHolder.itemView.setTag(ItemIds.fastadapter_item_adapter, null);
            return;
        }
        // Reached only when FastAdapter.r finds no item; the method just logs, and nothing is
        // unbound or cleared.
        Log.e("FastAdapter", "The bindView method of this item should set the `Tag` on its itemView (https://github.com/mikepenz/FastAdapter/blob/develop/library-core/src/main/java/com/mikepenz/fastadapter/items/AbstractItem.java#L189)");
    }
}
