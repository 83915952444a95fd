// Stand-in for ObjectBox's io.objectbox.Property (the native engine is not served for Arm).
package io.objectbox;

/**
 * One stored field of an entity: its model id (the key its value is kept under), its Java type and
 * the name of the entity's field.
 */
public class Property<ENTITY> {
    /**
     * ObjectBox's Property also offers conditions such as equal; here they go only through
     * QueryBuilder.
     */
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (id: " + id + ")";
    }
}
