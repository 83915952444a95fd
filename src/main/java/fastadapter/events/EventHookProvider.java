package fastadapter.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// Supplies the view, or the list of views, of a holder that a hook is attached to; null for none.
public interface EventHookProvider {
    /**
     * The abstract hook bases return null from both methods unless a subclass overrides them.
     */
    View getView(RecyclerView.ViewHolder view);

    List getViews(RecyclerView.ViewHolder view);
}
