// Stand-in for EasyProtector's AccessibilityServicesCheckUtil: whether an HTTP proxy is set for the Wi-Fi network
// (Android publishes it as the process's http.proxyHost / http.proxyPort).
package com.lahm.library;

import android.content.Context;
import android.text.TextUtils;

public class AccessibilityServicesCheckUtil {
    public static boolean isWifiProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && !"-1".equals(port);
    }
}
