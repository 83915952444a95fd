package com.solriza.downloadlib;

import android.app.Application;

import d.c.k;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
         
        // initialize the library
        k.a_2.b(this);
    }
}
