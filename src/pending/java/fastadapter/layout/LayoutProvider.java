/*
 * Turns a GeoLocation and a time into a GeoPoint; hasLayout checks support.
 */
package fastadapter.layout;

public interface LayoutProvider {
    GeoPoint createLayout(GeoLocation geoLocation, long time);

    ColorResources getLayoutType();

    boolean hasLayout(GeoLocation geoLocation);
}
