/*
 * Raw-typed holder of a current and a pending list, both null until set.
 */
package app.ephemeris;

import java.util.List;

public final class PendingListHolder {
    private List current;
    private List pending;

    public final List getCurrent() {
        return this.current;
    }

    public final List getPending() {
        return this.pending;
    }

    /**
     * Shares the pending reference rather than copying it, and leaves pending as it was.
     */
    public final void commitPending() {
        this.current = this.pending;
    }

    public final void setCurrent(List current) {
        this.current = current;
    }

    public final void setPending(List pending) {
        this.pending = pending;
    }
}
