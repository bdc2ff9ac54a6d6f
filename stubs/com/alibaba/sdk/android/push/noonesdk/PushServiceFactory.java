// Stand-in for Aliyun push's PushServiceFactory: init(Context) (from the Application) makes a device id for this
// install, a random 32-hex id kept in SharedPreferences; getCloudPushService().getDeviceId() returns it.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;

import java.util.UUID;

public class PushServiceFactory {
    private static String deviceId;

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        deviceId = sp.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", deviceId).apply();
        }
    }

    public static CloudPushService getCloudPushService() {
        return () -> deviceId;
    }
}
