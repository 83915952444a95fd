/*
 * Application subclass whose onCreate runs the library's Ext.init with this application, before
 * any activity is created.
 */
package com.solriza.downloadlib;

import android.app.Application;

import org.xutils.x;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
         
        // initialize the library
        x.Ext.init(this);
    }
}
