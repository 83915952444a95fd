/*
 * Maps an integer id to an input stream or a string.
 */
package app.util;

import java.io.InputStream;

public interface ResourceLoader {
    InputStream openResource(int id);

    String getString(int id);
}
