package app.menu;

import com.mikepenz.materialdrawer.holder.StringHolder;

/**
 * Maps a StringHolder (a drawer item's badge) to an object of whatever type the caller expects.
 */
public interface ValueMapper {

    Object map(StringHolder text);
}
