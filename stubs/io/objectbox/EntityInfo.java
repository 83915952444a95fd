// Stand-in for ObjectBox's io.objectbox.EntityInfo (the native engine is not served for Arm).
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** What the store knows of one entity class: its name, properties, cursor and id getter. */
public interface EntityInfo<T> {
    /**
     * ObjectBox's EntityInfo also declares getDbName and getIdProperty.
     */
    String getEntityName();

    Class<T> getEntityClass();

    Property<T>[] getAllProperties();

    CursorFactory<T> getCursorFactory();

    IdGetter<T> getIdGetter();
}
