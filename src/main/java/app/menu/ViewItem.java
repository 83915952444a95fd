/*
 * Drawer item contract that joins FastAdapter view generation with MaterialDrawer selection, so an
 * implementation builds its own View and reports its layout, enabled and selection state.
 */
package app.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemViewGenerator;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Selectable;

public interface ViewItem extends IItemViewGenerator, Selectable, IDrawerItem<RecyclerView.ViewHolder> {

    View generateView(Context context, ViewGroup parent);

    @Override
    int getLayoutRes();

    @Override
    boolean isEnabled();

    @Override
    boolean isSelectable();

    @Override
    boolean isSelected();

    /**
     * Returns Object rather than ViewItem, so callers must cast before chaining further calls.
     */
    Object withSetSelected(boolean setSelected);
}
