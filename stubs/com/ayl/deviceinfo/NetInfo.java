// Stand-in for the iBX device-info SDK's NetInfo: the active network's type and operator, from ConnectivityManager
// and TelephonyManager.
package com.ayl.deviceinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetInfo extends BaseInfo {
    public NetInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();
        getMap().put("networkConnected", active != null && active.isConnected());
        getMap().put("networkType", active == null ? "NONE" : active.getTypeName());
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        getMap().put("operatorName", tm.getNetworkOperatorName());
    }
}
