package app.menu;

import com.mikepenz.materialdrawer.holder.StringHolder;

/**
 * Turns a StringHolder value into an object of the caller's chosen type.
 */
public interface ValueConverter {

   Object convert(StringHolder text);
}
