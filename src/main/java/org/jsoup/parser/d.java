package org.jsoup.parser;

import java.util.ArrayList;

/**
 * A list that knows a maximum size. a() reports whether there is room, but add does not enforce
 * the limit.
 */
class d extends ArrayList {
    // maximum number of entries
    private final int d;

    d(int initialCapacity, int maxSize) {
        super(initialCapacity);
        this.d = maxSize;
    }

    static d g() {
        // The maximum is 0, so a() is always false.
        return new d(0, 0);
    }

    static d h(int maxSize) {
        return new d(16, maxSize);
    }

    // Whether another entry fits under the maximum.
    boolean a() {
        return size() < this.d;
    }
}
