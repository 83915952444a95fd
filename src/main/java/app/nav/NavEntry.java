/*
 * Public mutable fields describe one entry: texts, route, icon, index, Section.
 */
package app.nav;

public class NavEntry {
    public String tag;
    public String label;
    public String hint;
    public String route;
    public int iconRes;
    public int index;
    public Section section;
}
