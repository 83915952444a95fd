// Stand-in for ObjectBox's io.objectbox.internal.IdGetter (the native engine is not served for Arm).
package io.objectbox.internal;

/** Reads the id of an entity object. */
public interface IdGetter<T> {
    long getId(T object);
}
