/*
 * Setter-only holder with a private constructor. Its fields are static and written through this,
 * so all callers share one title (null at first) and one row and column count (0 at first).
 */
package app.ephemeris;

public final class SharedSettings {
    public static final SharedSettings INSTANCE = new SharedSettings();
    private static String title;

    private static int rowCount;

    private static int columnCount;

    private SharedSettings() {}

    public final void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public final void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
