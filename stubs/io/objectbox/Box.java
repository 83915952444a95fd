// Stand-in for ObjectBox's io.objectbox.Box (the native engine is not served for Arm): puts go
// through the entity's cursor; gets make the object with its no-argument constructor and set its
// fields, named by the entity's properties, from the stored values.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The objects of one entity class in the store. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Map<Property<T>, Field> fields = new HashMap<>();

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public long put(T entity) {
        return write(Collections.singletonList(entity));
    }

    public void put(Collection<T> entities) {
        if (entities != null && !entities.isEmpty()) {
            write(entities);
        }
    }

    private long write(Collection<T> entities) {
        synchronized (store) {
            Transaction tx = store.beginTx();
            long handle = Cursor.open(store.table(info));
            long id = 0;
            try {
                Cursor<T> cursor = info.getCursorFactory().createCursor(tx, handle, store);
                for (T entity : entities) {
                    id = cursor.put(entity);
                }
            } finally {
                // The store is written even when cursor.put throws partway, so the objects put
                // before the failure stay stored, unlike ObjectBox, which aborts the transaction
                // and keeps none of them.
                Cursor.close(handle);
                store.save();
            }
            return id;
        }
    }

    public T get(long id) {
        synchronized (store) {
            store.checkOpen();
            Map<Integer, Object> values = store.table(info).rows.get(id);
            return values == null ? null : read(id, values);
        }
    }

    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : rows().entrySet()) {
            all.add(read(row.getKey(), row.getValue()));
        }
        return all;
    }

    public long count() {
        synchronized (store) {
            store.checkOpen();
            return store.table(info).rows.size();
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            store.checkOpen();
            boolean removed = store.table(info).rows.remove(id) != null;
            if (removed) {
                store.save();
            }
            return removed;
        }
    }

    public void remove(T entity) {
        remove(info.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        synchronized (store) {
            store.checkOpen();
            for (T entity : entities) {
                store.table(info).rows.remove(info.getIdGetter().getId(entity));
            }
            store.save();
        }
    }

    public void removeAll() {
        synchronized (store) {
            store.checkOpen();
            store.table(info).rows.clear();
            store.save();
        }
    }

    public QueryBuilder<T> query() {
        store.checkOpen();
        return new QueryBuilder<>(this);
    }

    /** Internal, for the query stand-in: a copy of the stored rows (values by property id), by id. */
    public Map<Long, Map<Integer, Object>> rows() {
        synchronized (store) {
            store.checkOpen();
            return new LinkedHashMap<>(store.table(info).rows);
        }
    }

    /** Internal, for the query stand-in: makes the object that a stored row holds. */
    public T read(long id, Map<Integer, Object> values) {
        try {
            // Only a no-argument constructor is used, and fields are set by name through
            // reflection; ObjectBox can also build an object through a constructor that takes all
            // its properties, which fails here with IllegalStateException.
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Field field = field(property);
                Object value = property.isId ? Long.valueOf(id) : values.get(property.id);
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(entity, convert(value, field.getType()));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't read a " + info.getEntityName(), e);
        }
    }

    private Field field(Property<T> property) throws NoSuchFieldException {
        Field field = fields.get(property);
        if (field == null) {
            for (Class<?> type = info.getEntityClass(); type != null && field == null; type = type.getSuperclass()) {
                try {
                    field = type.getDeclaredField(property.name);
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            if (field == null) {
                throw new NoSuchFieldException(info.getEntityName() + "." + property.name);
            }
            field.setAccessible(true);
            fields.put(property, field);
        }
        return field;
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == boolean.class || type == Boolean.class) {
            return number.longValue() != 0;
        } else if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == Date.class) {
            return new Date(number.longValue());
        }
        return value;
    }
}
