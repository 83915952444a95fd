/*
 * Nine fixed constants naming sections, ordered by declaration, Menu first, All last.
 */
package app.nav;

public enum Section {
    Menu,
    Search,
    Viewfinders,
    Map,
    Plan,
    Tools,
    Ephemeris,
    DateTime,
    All
}
