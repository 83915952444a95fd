package app.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adapter.AdapterItem;
import adapter.DateTimeUtil;
import adapter.Selectable;

/**
 * A list row that builds its own view and carries a selection state.
 */
public interface ViewItem extends DateTimeUtil, Selectable, AdapterItem {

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
     * Returns the item with the given selection state applied, typed as Object.
     */
    @Override
    Object withSetSelected(boolean setSelected);
}
