package app.menu;

import model.Text;

/**
 * Turns a Text value into an object of the caller's chosen type.
 */
public interface ValueConverter {

   Object convert(Text text);
}
