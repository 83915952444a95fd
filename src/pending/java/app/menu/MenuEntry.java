package app.menu;

import adapter.CoordinateSystem;
import model.Icon;
import model.Text;

/**
 * A menu row with an icon, a label, a name and a selectable flag.
 */
public interface MenuEntry extends CoordinateSystem {

    Icon getIcon();
    Text getLabel();
    Text getName();
    boolean isSelectable();
}
