package app.menu;

import model.Text;

/**
 * Maps a Text value to an object of whatever type the caller expects.
 */
public interface ValueMapper {

    Object map(Text text);
}
