/*
 * Is the process-wide Application. onCreate stores this object in every static field and starts
 * the Parse client, the plan store and the xUtils library. The object also serves raw resources to
 * ResourceLoader users. All the static fields and getters hold null until onCreate has run, so
 * nothing may read them before the Application has been created.
 */
package com.dorvodor.photographertools.common;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.parse.Parse;
import app.util.ResourceLoader;
import app.velnotra.data.PlanRepository;
import java.io.InputStream;

/**
 * The Application. Its callers read the application context under several names; each of them is
 * this one object, set in onCreate.
 */
public class VelnoTraApp extends Application implements ResourceLoader {
    /**
     * These are six names for one object, all assigned together in onCreate.
     */
    public static VelnoTraApp appContext;
    public static VelnoTraApp dataAccess;
    public static VelnoTraApp dataAccessOrCreate;
    public static VelnoTraApp context;
    public static VelnoTraApp instance;
    public static VelnoTraApp resourceProvider;
    /** Java callers reach the accessors through this object too. */
    public static final Companion companion = new Companion();

    /**
     * Each getter returns its field as it is, which is null before onCreate.
     */
    public static VelnoTraApp appContext() { return appContext; }
    public static VelnoTraApp getAppContext() { return appContext; }
    public static VelnoTraApp getDataAccess() { return dataAccess; }
    public static VelnoTraApp getDataAccessOrCreate() { return dataAccessOrCreate; }
    public static VelnoTraApp getContext() { return context; }
    public static VelnoTraApp getInstance() { return instance; }
    public static VelnoTraApp getResourceLoader() { return resourceProvider; }

    public static final class Companion {
        /**
         * Returns the same static field as VelnoTraApp.getDataAccess.
         */
        public VelnoTraApp getDataAccess() { return dataAccess; }
    }

    /** A raw resource of the app (the sky catalogues read theirs through this). */
    @Override
    public InputStream openResource(int id) {
        // The caller owns the returned stream and must close it; an unknown id throws
        // Resources.NotFoundException.
        return getResources().openRawResource(id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The fields are assigned before the libraries below start, so anything those libraries
        // run can already read them.
        appContext = dataAccess = dataAccessOrCreate = context = instance = resourceProvider = this;
        // The Parse backend (accounts, cloud sync, purchases): its address and keys are settings.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Each value is read from the default preferences under parseServer, parseAppId and
        // parseClientKey; the string resource is used only when that setting is absent.
        Parse.initialize(new Parse.Configuration.Builder(this)
                .server(prefs.getString("parseServer", getString(R.string.parse_server_url)))
                .applicationId(prefs.getString("parseAppId", getString(R.string.parse_app_id)))
                .clientKey(prefs.getString("parseClientKey", getString(R.string.parse_client_key)))
                .build());
        // The user's data (plans, markers, tags, searches): the store opens at the start.
        PlanRepository.initObjectBox(this);
        // The download screen's library (its database of downloads), as its own Application did.
        org.xutils.x.Ext.init(this);
    }
}
