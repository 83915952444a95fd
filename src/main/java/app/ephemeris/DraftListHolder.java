package app.ephemeris;

import java.util.List;

/**
 * Works the same as PendingListHolder: commitPending makes current share the pending list.
 */
public final class DraftListHolder {
    private List current;
    private List pending;

    public final List getCurrent() {
        return this.current;
    }

    public final List getPending() {
        return this.pending;
    }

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
