// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: makes icons.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // Keeps only the id, so getBitmap gives null here; the Baidu SDK decodes the drawable.
        return new BitmapDescriptor(null, resourceId);
    }
}
