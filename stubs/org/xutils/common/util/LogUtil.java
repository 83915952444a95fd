// Stand-in for xUtils3's log helper (org.xutils.common.util.LogUtil), which isn't served here.
package org.xutils.common.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void e(String content, Throwable tr) {
        Log.e("xUtils", String.valueOf(content), tr);
    }
}
