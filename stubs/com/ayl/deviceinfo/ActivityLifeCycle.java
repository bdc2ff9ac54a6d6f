// Stand-in for the iBX device-info SDK's ActivityLifeCycle: counts the app's started activities, so that the device
// facts (util.AllInfo) tell whether the app is in the foreground.
package com.ayl.deviceinfo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks {
    private static int started;

    public static boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
