// Stand-in for the iBX device-info SDK's PreferenceUtil: a string value in a named SharedPreferences file.
package com.ayl.deviceinfo.util;

import android.content.Context;

public class PreferenceUtil {
    public static void putValue(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
