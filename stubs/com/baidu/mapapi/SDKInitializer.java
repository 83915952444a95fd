// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: keeps the privacy consent and the
// coordinate system that the app sets at start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    public static boolean isAgreed() {
        return agreed;
    }

    /**
     * Only sets a flag here; the Baidu SDK starts its map engine.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
