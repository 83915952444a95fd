// Stand-in for xUtils3's query builder (org.xutils.db.Selector), which isn't served here: equality
// conditions on the entity's fields, all of which must hold.
package org.xutils.db;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

public final class Selector<T> {
    private final DbManager db;
    private final Class<T> entityType;
    private final List<Object[]> conditions = new ArrayList<>();

    public Selector(DbManager db, Class<T> entityType) {
        this.db = db;
        this.entityType = entityType;
    }

    public Selector<T> where(String columnName, String op, Object value) {
        conditions.clear();
        return and(columnName, op, value);
    }

    public Selector<T> and(String columnName, String op, Object value) {
        conditions.add(new Object[]{columnName, op, value});
        return this;
    }

    public List<T> findAll() throws DbException {
        return db.find(entityType, conditions);
    }
}
