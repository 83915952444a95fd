/*
 * A drawer menu entry with an icon, a label, a name, a selectable flag and an identifier from
 * IIdentifyable.
 */
package app.menu;

import com.mikepenz.fastadapter.IIdentifyable;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.holder.StringHolder;

public interface MenuEntry extends IIdentifyable {

    ImageHolder getIcon();
    StringHolder getLabel();
    StringHolder getName();
    boolean isSelectable();
}
