// Stand-in for ObjectBox's io.objectbox.query.Query (the native engine is not served for Arm).
package io.objectbox.query;

import java.util.List;

/** A built query; each call reads the box as it stands then. */
public class Query<T> {
    private final QueryBuilder<T> builder;

    Query(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    public List<T> find() {
        return builder.run();
    }

    public T findFirst() {
        List<T> found = builder.run();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * ObjectBox refuses count with a filter; this counts filtered results.
     */
    public long count() {
        return builder.run().size();
    }
}
