// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk), which is not served: keeps the privacy consent and the extras that the
// app hands over at start.
package com.tencent.tencentmap.mapsdk.maps;

import java.util.HashMap;
import java.util.Map;

public class TencentMapInitializer {
    private static boolean agreed;
    private static final Map<String, Object> extras = new HashMap<>();

    public static void setAgreePrivacy(boolean agree) {
        agreed = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreed;
    }

    public static void addExtra(String key, Object value) {
        extras.put(key, value);
    }

    public static Object getExtra(String key) {
        return extras.get(key);
    }
}
