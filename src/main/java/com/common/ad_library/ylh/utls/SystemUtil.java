/*
 * Reads this app's versionCode from the package manager.
 */
package com.common.ad_library.ylh.utls;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class SystemUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("shit", "getVersionCode: " + e.getMessage());
            // Logs the error and falls back to 0 when the app's own package is not found.
            return 0;
        }
    }
}
