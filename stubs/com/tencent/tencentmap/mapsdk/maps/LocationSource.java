// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: where the my-location layer takes its fixes from.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
