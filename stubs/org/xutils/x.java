// Stand-in for xUtils3's entry point (org.xutils.x), which isn't served here: Ext.init keeps the
// application, view() gives the injector, getDb(config) opens the named database.
package org.xutils;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class x {
    private static Application app;
    private static final Map<String, DbManager> databases = new HashMap<>();

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static ViewInjector view() {
        // No @ContentView/@ViewInject annotations are used by the callers, so there is nothing to
        // inject: their own setContentView and findViewById calls do the work.
        return new ViewInjector() {
            @Override
            public void inject(Activity activity) {
            }
        };
    }

    /** One manager per database file, kept under the app's database folder. */
    public static synchronized DbManager getDb(DbManager.DaoConfig config) {
        String path = app.getDatabasePath(config.getDbName() + ".json").getPath();
        DbManager db = databases.get(path);
        if (db == null) {
            db = new DbManager(new java.io.File(path));
            databases.put(path, db);
        }
        return db;
    }

    public static class Ext {
        public static void init(Application application) {
            app = application;
        }
    }
}
