/*
 * Keeps the running Application in a static field once onCreate has run.
 */
package com.common.library;

import android.app.Application;

public class BaseApp extends Application {
    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
