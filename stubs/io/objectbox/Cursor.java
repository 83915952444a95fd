// Stand-in for ObjectBox's io.objectbox.Cursor (the native engine is not served for Arm): the
// collect calls gather an object's values by property id and the last one stores them in the table
// of the store that opened the cursor handle.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Writes objects of one entity; each entity's generated cursor turns an object into collect calls. */
public abstract class Cursor<T> {
    /** The first collect call of a put: it starts a new object. */
    public static final int PUT_FLAG_FIRST = 1;
    /** The last collect call of a put: it stores the object and returns its id. */
    public static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final Map<Long, Pending> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    /** An open handle: the table it writes to and the values gathered so far. */
    private static final class Pending {
        final BoxStore.Table table;
        Map<Integer, Object> values = new HashMap<>();

        Pending(BoxStore.Table table) {
            this.table = table;
        }
    }

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    static long open(BoxStore.Table table) {
        long handle = NEXT_HANDLE.getAndIncrement();
        OPEN.put(handle, new Pending(table));
        return handle;
    }

    static void close(long handle) {
        OPEN.remove(handle);
    }

    private static long collect(long cursor, long keyIfComplete, int flags, Object... idValuePairs) {
        Pending pending = OPEN.get(cursor);
        if (pending == null) {
            throw new IllegalStateException("Cursor " + cursor + " is not open");
        }
        if ((flags & PUT_FLAG_FIRST) != 0) {
            pending.values = new HashMap<>();
        }
        for (int i = 0; i < idValuePairs.length; i += 2) {
            int id = (Integer) idValuePairs[i];
            if (id != 0) {
                // The value object itself is kept, so a byte array that is put and later changed
                // also changes the stored row, and every object read back shares that array,
                // unlike ObjectBox, which stores the bytes themselves.
                pending.values.put(id, idValuePairs[i + 1]);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        long id = pending.table.store(keyIfComplete, pending.values);
        pending.values = new HashMap<>();
        return id;
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2,
            int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2,
                idStr3, valueStr3, idStr4, valueStr4);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect002033(long cursor, long keyIfComplete, int flags,
            int idLong1, long valueLong1, int idLong2, long valueLong2,
            int idFloat1, float valueFloat1, int idFloat2, float valueFloat2, int idFloat3, float valueFloat3,
            int idDouble1, double valueDouble1, int idDouble2, double valueDouble2, int idDouble3, double valueDouble3) {
        return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2,
                idFloat1, valueFloat1, idFloat2, valueFloat2, idFloat3, valueFloat3,
                idDouble1, valueDouble1, idDouble2, valueDouble2, idDouble3, valueDouble3);
    }
}
