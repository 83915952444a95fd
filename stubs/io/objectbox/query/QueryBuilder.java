// Stand-in for ObjectBox's io.objectbox.query.QueryBuilder (the native engine is not served for
// Arm): conditions on stored values, joined by AND unless or() joins two of them; then a filter
// and an order on the objects.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Builds a query on one box. */
public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    /** A test of one stored object's values by property id. */
    private interface Condition {
        boolean matches(Map<Integer, Object> values);
    }

    private final Box<T> box;
    /** All groups must match; a group matches when any of its conditions does. */
    private final List<List<Condition>> groups = new ArrayList<>();
    private boolean orNext;
    private Property<T> orderDescBy;
    private QueryFilter<T> filter;
    private Comparator<T> comparator;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private QueryBuilder<T> add(Condition condition) {
        if (orNext && !groups.isEmpty()) {
            groups.get(groups.size() - 1).add(condition);
        } else {
            List<Condition> group = new ArrayList<>();
            group.add(condition);
            groups.add(group);
        }
        orNext = false;
        return this;
    }

    /** Joins the last condition and the next one by OR. */
    public QueryBuilder<T> or() {
        if (groups.isEmpty()) {
            throw new IllegalStateException("or() needs a condition before it");
        }
        orNext = true;
        return this;
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(values -> values.get(property.id) == null);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return add(values -> values.get(property.id) != null);
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(values -> number(values, property) != null && number(values, property).longValue() == value);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    /** Values within tolerance of value. */
    public QueryBuilder<T> equal(Property<T> property, double value, double tolerance) {
        return between(property, value - tolerance, value + tolerance);
    }

    public QueryBuilder<T> between(Property<T> property, double value1, double value2) {
        return add(values -> {
            Number number = number(values, property);
            return number != null && number.doubleValue() >= value1 && number.doubleValue() <= value2;
        });
    }

    public QueryBuilder<T> greater(Property<T> property, Date value) {
        return add(values -> number(values, property) != null && number(values, property).longValue() > value.getTime());
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        return add(stored -> {
            Number number = number(stored, property);
            if (number != null) {
                for (int value : values) {
                    if (number.longValue() == value) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    public QueryBuilder<T> in(Property<T> property, String[] values, StringOrder order) {
        return add(stored -> {
            for (String value : values) {
                if (text(stored, property, order) != null && text(stored, property, order).equals(fold(value, order))) {
                    return true;
                }
            }
            return false;
        });
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return add(values -> text(values, property, order) != null && text(values, property, order).equals(fold(value, order)));
    }

    public QueryBuilder<T> startsWith(Property<T> property, String value, StringOrder order) {
        return add(values -> text(values, property, order) != null && text(values, property, order).startsWith(fold(value, order)));
    }

    public QueryBuilder<T> endsWith(Property<T> property, String value, StringOrder order) {
        return add(values -> text(values, property, order) != null && text(values, property, order).endsWith(fold(value, order)));
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        return add(values -> text(values, property, order) != null && text(values, property, order).contains(fold(value, order)));
    }

    /** Orders the results by the property, greatest first. */
    public QueryBuilder<T> orderDesc(Property<T> property) {
        orderDescBy = property;
        return this;
    }

    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        this.filter = filter;
        return this;
    }

    public QueryBuilder<T> sort(Comparator<T> comparator) {
        this.comparator = comparator;
        return this;
    }

    public Query<T> build() {
        if (orNext) {
            throw new IllegalStateException("or() needs a condition after it");
        }
        // The query keeps this builder, so conditions added after build change it and every later
        // run; ObjectBox closes its builder on build, and further calls throw.
        return new Query<>(this);
    }

    private static Number number(Map<Integer, Object> values, Property<?> property) {
        Object value = values.get(property.id);
        return value instanceof Number ? (Number) value : null;
    }

    private static String text(Map<Integer, Object> values, Property<?> property, StringOrder order) {
        Object value = values.get(property.id);
        return value instanceof String ? fold((String) value, order) : null;
    }

    private static String fold(String value, StringOrder order) {
        return value != null && order == StringOrder.CASE_INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
    }

    List<T> run() {
        List<Map.Entry<Long, Map<Integer, Object>>> rows = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : box.rows().entrySet()) {
            boolean matches = true;
            for (List<Condition> group : groups) {
                boolean any = false;
                for (Condition condition : group) {
                    any |= condition.matches(row.getValue());
                }
                matches &= any;
            }
            if (matches) {
                rows.add(row);
            }
        }
        if (orderDescBy != null) {
            rows.sort((a, b) -> compare(b.getValue().get(orderDescBy.id), a.getValue().get(orderDescBy.id)));
        }
        List<T> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : rows) {
            T entity = box.read(row.getKey(), row.getValue());
            if (filter == null || filter.keep(entity)) {
                result.add(entity);
            }
        }
        if (comparator != null) {
            result.sort(comparator);
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
