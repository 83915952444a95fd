/*
 * Callback reporting a chosen LatLng2 point together with the LocationOrigin it came from.
 */
package app.minezo;

import app.geo.LatLng2;

public interface PointSelectionListener  {
    void onPointSelected(LatLng2 selectedPoint, LocationOrigin source);
}
