// Stand-in for the iBX device-info SDK's BatteryInfo: the battery facts of the last ACTION_BATTERY_CHANGED that
// com.aiyingli.ibxmodule.IBXBatteryReceiver recorded.
package com.ayl.deviceinfo;

import android.content.Intent;
import android.os.BatteryManager;

public class BatteryInfo extends BaseInfo {
    private static Intent last;

    public static void record(Intent batteryChanged) {
        last = batteryChanged;
    }

    public void buildParams() {
        if (last == null) return;
        int level = last.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = last.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = last.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        getMap().put("batteryLevel", level * 100 / scale);
        getMap().put("batteryCharging", status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
        getMap().put("batteryPlugged", last.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
        getMap().put("batteryTemperature", last.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f);
        getMap().put("batteryVoltage", last.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0));
    }
}
