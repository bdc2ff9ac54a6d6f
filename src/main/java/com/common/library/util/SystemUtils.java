/*
 * Reads one manifest meta-data entry of the running app through the package manager and turns it
 * into text with toString; a failed package lookup is rethrown as an unchecked
 * IllegalStateException instead of being returned.
 */
package com.common.library.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {
    /** A manifest meta-data value as text, or null when absent. */
    public static String getMetaData(Context context, String key) {
        try {
            Object value = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
