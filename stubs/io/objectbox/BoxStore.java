// Stand-in for ObjectBox's io.objectbox.BoxStore (the native engine is not served for Arm): it keeps
// every entity's objects as property-id/value rows, held in memory and written after each change to
// data.mdb in the store's folder (lock.mdb marks the folder as a store), so that they outlive a
// restart and a copy of the two files is a backup.
package io.objectbox;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/** The open store: one box per entity class. */
public class BoxStore implements java.io.Closeable {
    private static final int MAGIC = 0x4f425853;

    private final File directory;
    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** Tables by the entity's uid in the model. */
    private final Map<Long, Table> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Long> entityUids = new HashMap<>();
    private boolean closed;

    /** The objects of one entity, by id; each object is its values by property id. */
    static final class Table {
        final BoxStore store;
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;

        Table(BoxStore store) {
            this.store = store;
        }

        long store(long key, Map<Integer, Object> values) {
            // Any nonzero id is taken as given and raises lastId, so a first put with id 500
            // stores it and the next new object gets 501; ObjectBox instead rejects an id at or
            // above its id sequence unless the id is marked assignable.
            long id = key != 0 ? key : lastId + 1;
            lastId = Math.max(lastId, id);
            rows.put(id, values);
            return id;
        }
    }

    /**
     * Nothing stops a second store opening this folder while one is open, unlike ObjectBox, which
     * throws for a folder already in use; two such stores here would each overwrite data.mdb with
     * their own tables.
     */
    BoxStore(BoxStoreBuilder builder, File directory) {
        this.directory = directory;
        Map<String, Long> modelUids = readModel(builder.model);
        for (EntityInfo<?> info : builder.entityInfos) {
            Long uid = modelUids.get(info.getEntityName());
            if (uid == null) {
                throw new IllegalStateException("Entity " + info.getEntityName() + " is not in the model");
            }
            infos.put(info.getEntityClass(), info);
            entityUids.put(info.getEntityClass(), uid);
            tables.put(uid, new Table(this));
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Can't create the store's folder " + directory);
        }
        try {
            // lock.mdb stays an empty marker here and locks nothing, unlike ObjectBox, which uses
            // it for its locking.
            File lock = new File(directory, "lock.mdb");
            if (!lock.exists()) {
                lock.createNewFile();
            }
            File data = new File(directory, "data.mdb");
            if (data.exists()) {
                load(data);
            } else {
                save();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Can't open the store in " + directory, e);
        }
    }

    private static Map<String, Long> readModel(byte[] model) {
        Map<String, Long> uids = new HashMap<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(model))) {
            for (int i = 0; i < 6; i++) {
                in.readLong();
            }
            for (int entities = in.readInt(); entities > 0; entities--) {
                String name = in.readUTF();
                in.readInt();
                uids.put(name, in.readLong());
                in.readInt();
                for (int properties = in.readInt(); properties > 0; properties--) {
                    in.readUTF();
                    in.readInt();
                    in.readInt();
                    in.readLong();
                    in.readInt();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Bad model", e);
        }
        return uids;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    public synchronized void close() {
        closed = true;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    synchronized void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
    }

    Table table(EntityInfo<?> info) {
        return tables.get(entityUids.get(info.getEntityClass()));
    }

    Transaction beginTx() {
        checkOpen();
        return new Transaction(this);
    }

    private void load(File data) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(data)))) {
            if (in.readInt() != MAGIC) {
                throw new IOException(data + " is not a store file");
            }
            for (int count = in.readInt(); count > 0; count--) {
                long uid = in.readLong();
                Table table = tables.get(uid);
                if (table == null) {
                    table = new Table(this);
                    tables.put(uid, table);
                }
                table.lastId = in.readLong();
                for (int rows = in.readInt(); rows > 0; rows--) {
                    long id = in.readLong();
                    Map<Integer, Object> values = new HashMap<>();
                    for (int n = in.readInt(); n > 0; n--) {
                        values.put(in.readInt(), readValue(in));
                    }
                    table.rows.put(id, values);
                }
            }
        }
    }

    /** Writes every table to data.mdb (through a temporary file, so that a failed write loses nothing). */
    void save() {
        // Every change rewrites all tables in a layout of this stub's own, which ObjectBox cannot
        // open; load likewise rejects a file ObjectBox wrote, since it lacks MAGIC.
        File data = new File(directory, "data.mdb");
        File temp = new File(directory, "data.mdb.tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(temp)))) {
            out.writeInt(MAGIC);
            out.writeInt(tables.size());
            for (Map.Entry<Long, Table> entry : tables.entrySet()) {
                out.writeLong(entry.getKey());
                out.writeLong(entry.getValue().lastId);
                out.writeInt(entry.getValue().rows.size());
                for (Map.Entry<Long, Map<Integer, Object>> row : entry.getValue().rows.entrySet()) {
                    out.writeLong(row.getKey());
                    out.writeInt(row.getValue().size());
                    for (Map.Entry<Integer, Object> value : row.getValue().entrySet()) {
                        out.writeInt(value.getKey());
                        writeValue(out, value.getValue());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + data, e);
        }
        try {
            Files.move(temp.toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + data, e);
        }
    }

    private static void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof String) {
            out.writeByte(1);
            writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.writeByte(2);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof Long) {
            out.writeByte(3);
            out.writeLong((Long) value);
        } else if (value instanceof Integer) {
            out.writeByte(4);
            out.writeInt((Integer) value);
        } else if (value instanceof Float) {
            out.writeByte(5);
            out.writeFloat((Float) value);
        } else {
            out.writeByte(6);
            out.writeDouble((Double) value);
        }
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static Object readValue(DataInputStream in) throws IOException {
        switch (in.readByte()) {
            case 0: return null;
            case 1: return new String(readBytes(in), StandardCharsets.UTF_8);
            case 2: return readBytes(in);
            case 3: return in.readLong();
            case 4: return in.readInt();
            case 5: return in.readFloat();
            default: return in.readDouble();
        }
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }
}
