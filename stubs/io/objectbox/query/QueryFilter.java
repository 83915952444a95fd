// Stand-in for ObjectBox's io.objectbox.query.QueryFilter (the native engine is not served for Arm).
package io.objectbox.query;

/** Keeps or drops each object that the query's conditions matched. */
public interface QueryFilter<T> {
    boolean keep(T entity);
}
