/*
 * Describes the DownloadInfo entity to ObjectBox through ten properties: state, URL, label, two
 * storage paths, progress, file name, modification time and a first-click flag. The singleton
 * instance comes first so the Property fields can point at it. allProperties gathers them by
 * ordinal, and the id getter and cursor factory let the store read ids and create
 * DownloadInfoCursor objects. Every field is static final and set once at class initialisation.
 */
package com.solriza.photo.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for {@link DownloadInfo}: its properties, cursor factory and id getter.
 */
public final class DownloadInfoEntityInfo implements EntityInfo<DownloadInfo> {

    public static final Class entityClass = DownloadInfo.class;

    @Override
    public String getEntityName() {
        return "DownloadInfo";
    }

    @Override
    public Class getEntityClass() {
        return entityClass;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter getIdGetter() {
        return idGetter;
    }

    static final class DownloadInfoIdGetter implements IdGetter<DownloadInfo> {
        public long getId(DownloadInfo entity) {
            return entity.getId();
        }
    }

    public static final DownloadInfoEntityInfo instance = new DownloadInfoEntityInfo();
    /**
     * true marks id as the primary key; here ordinals 0 to 9 each sit one below their model ids 1
     * to 10.
     */
    public static final io.objectbox.Property<DownloadInfo> idProperty = new io.objectbox.Property<>(instance, 0, 1, Long.TYPE, "id", true, "id");
    public static final io.objectbox.Property<DownloadInfo> stateProperty = new io.objectbox.Property<>(instance, 1, 2, Integer.TYPE, "state");
    public static final io.objectbox.Property<DownloadInfo> urlProperty = new io.objectbox.Property<>(instance, 2, 3, String.class, "url");
    public static final io.objectbox.Property<DownloadInfo> labelProperty = new io.objectbox.Property<>(instance, 3, 4, String.class, "label");
    public static final io.objectbox.Property<DownloadInfo> sdPathProperty = new io.objectbox.Property<>(instance, 4, 5, String.class, "sdPath");
    public static final io.objectbox.Property<DownloadInfo> fileSavePathProperty = new io.objectbox.Property<>(instance, 5, 6, String.class, "fileSavePath");
    public static final io.objectbox.Property<DownloadInfo> progressProperty = new io.objectbox.Property<>(instance, 6, 7, Integer.TYPE, "progress");
    public static final io.objectbox.Property<DownloadInfo> fileNameProperty = new io.objectbox.Property<>(instance, 7, 8, String.class, "fileName");
    /**
     * Long.TYPE is the primitive long, so the entity field can never be null and reads as 0 when
     * never set.
     */
    public static final io.objectbox.Property<DownloadInfo> modifiedDateProperty = new io.objectbox.Property<>(instance, 8, 9, Long.TYPE, "modifiedDate");
    /**
     * A primitive boolean, like the int and long properties here, so its default is false rather
     * than null.
     */
    public static final io.objectbox.Property<DownloadInfo> isFirstClickProperty = new io.objectbox.Property<>(instance, 9, 10, Boolean.TYPE, "isFirstClick");

    /**
     * Index equals ordinal, so adding a property in the middle means renumbering every later
     * ordinal to match its new array position.
     */
    public static final io.objectbox.Property[] allProperties = new io.objectbox.Property[]{idProperty, stateProperty, urlProperty, labelProperty, sdPathProperty, fileSavePathProperty, progressProperty, fileNameProperty, modifiedDateProperty, isFirstClickProperty};

    @Override
    public io.objectbox.Property[] getAllProperties() {
        return allProperties;
    }

    public static final io.objectbox.Property primaryKeyProperty = idProperty;

    /**
     * One stateless getter instance serves every call to getIdGetter.
     */
    static final DownloadInfoIdGetter idGetter = new DownloadInfoIdGetter();

    public static final CursorFactory cursorFactory = new DownloadInfoCursor.Factory();
}
