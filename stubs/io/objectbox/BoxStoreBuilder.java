// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder (the native engine is not served for Arm).
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Collects the model, the entities and the store's place, then opens the store. */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfos = new ArrayList<>();
    Object context;
    String name = "objectbox";
    File baseDirectory;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        this.context = context;
        return this;
    }

    /** The store's folder under the base directory. */
    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder baseDirectory(File baseDirectory) {
        this.baseDirectory = baseDirectory;
        return this;
    }

    public BoxStore build() {
        // The context is ignored here, unlike ObjectBox, which uses it to place the store; without
        // baseDirectory build throws.
        if (baseDirectory == null) {
            throw new IllegalStateException("No base directory set");
        }
        return new BoxStore(this, new File(baseDirectory, name));
    }
}
