/*
 * Callback pair told about enabled and visible state changes.
 */
package app.calendar;

public interface DateListener {
    void onEnabledChanged(boolean enabled);

    void onVisibilityChanged(boolean visible);
}
