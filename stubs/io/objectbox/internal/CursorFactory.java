// Stand-in for ObjectBox's io.objectbox.internal.CursorFactory (the native engine is not served for Arm).
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** Makes the entity's cursor for a cursor handle that the store opened. */
public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
