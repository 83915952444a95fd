/*
 * Holds a current and a pending list of string-keyed maps, both null until their setters run.
 */
package app.ephemeris;

import java.util.List;
import java.util.Map;

public final class DraftListHolder {
    private List<Map<String, Object>> current;
    private List<Map<String, Object>> pending;

    public final List<Map<String, Object>> getCurrent() {
        return this.current;
    }

    public final List<Map<String, Object>> getPending() {
        return this.pending;
    }

    /**
     * Copies only the reference, so afterwards both fields name the same list and pending stays
     * set; a change made through either getter shows in both.
     */
    public final void commitPending() {
        this.current = this.pending;
    }

    public final void setCurrent(List<Map<String, Object>> current) {
        this.current = current;
    }

    public final void setPending(List<Map<String, Object>> pending) {
        this.pending = pending;
    }
}
