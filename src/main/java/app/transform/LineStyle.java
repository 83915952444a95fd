/*
 * Contract for a style with a readable, settable level and two int-to-int mappings.
 */
package app.transform;

public interface LineStyle {
    void setLevel(int level);

    int getLevel();

    int scale(int x);

    int offset(int x);
}
