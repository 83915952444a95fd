// Stand-in for ObjectBox's io.objectbox.ModelBuilder (the native engine is not served for Arm): it
// writes the model (entities, their ids and uids, properties) as bytes that BoxStore reads back.
package io.objectbox;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Builds the bytes of the store's model, one entity after another. */
public class ModelBuilder {
    private final List<EntityBuilder> entities = new ArrayList<>();
    private final long[] last = new long[6];

    public ModelBuilder lastEntityId(int id, long uid) {
        last[0] = id;
        last[1] = uid;
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        last[2] = id;
        last[3] = uid;
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        last[4] = id;
        last[5] = uid;
        return this;
    }

    public EntityBuilder entity(String name) {
        EntityBuilder entity = new EntityBuilder(name);
        entities.add(entity);
        return entity;
    }

    /**
     * The bytes are a plain DataOutputStream layout that only BoxStore.readModel reads, not the
     * FlatBuffers model ObjectBox builds; the order of the fields written must match readModel's
     * reads.
     */
    public byte[] build() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            for (long value : last) {
                out.writeLong(value);
            }
            out.writeInt(entities.size());
            for (EntityBuilder entity : entities) {
                out.writeUTF(entity.name);
                out.writeInt(entity.id);
                out.writeLong(entity.uid);
                out.writeInt(entity.flags);
                out.writeInt(entity.properties.size());
                for (PropertyBuilder property : entity.properties) {
                    out.writeUTF(property.name);
                    out.writeInt(property.type);
                    out.writeInt(property.id);
                    out.writeLong(property.uid);
                    out.writeInt(property.flags);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public class EntityBuilder {
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();
        int id;
        long uid;
        int flags;
        /**
         * lastPropertyId, lastPropertyUid and the property index ids are never written by build,
         * unlike ObjectBox's model, which holds them.
         */
        int lastPropertyId;
        long lastPropertyUid;
        boolean done;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            this.lastPropertyId = id;
            this.lastPropertyUid = uid;
            return this;
        }

        public EntityBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            if (done) {
                throw new IllegalStateException("Entity " + this.name + " is already done");
            }
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public ModelBuilder entityDone() {
            done = true;
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        final String name;
        final int type;
        int id;
        long uid;
        int flags;
        int indexId;
        long indexUid;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            this.indexId = id;
            this.indexUid = uid;
            return this;
        }
    }
}
