// Stand-in for xUtils3's view injector (org.xutils.ViewInjector), which isn't served here.
package org.xutils;

import android.app.Activity;

public interface ViewInjector {
    void inject(Activity activity);
}
