// Stand-in for the iBX task SDK's battery receiver: records each ACTION_BATTERY_CHANGED it receives for
// com.ayl.deviceinfo.BatteryInfo to report.
package com.aiyingli.ibxmodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ayl.deviceinfo.BatteryInfo;

public class IBXBatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            BatteryInfo.record(intent);
        }
    }
}
