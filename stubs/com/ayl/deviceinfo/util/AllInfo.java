// Stand-in for the iBX device-info SDK's AllInfo: collects the device facts (Build, screen, Android id, client id,
// foreground state) and the network facts (NetInfo), plus the groups added with addInfo.
package com.ayl.deviceinfo.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.ayl.deviceinfo.ActivityLifeCycle;
import com.ayl.deviceinfo.BaseInfo;
import com.ayl.deviceinfo.NetInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllInfo {
    public static class InfoBuilder {
        private final Context context;
        private final List<BaseInfo> added = new ArrayList<>();
        private String clientId;

        public InfoBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public InfoBuilder addClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public InfoBuilder addInfo(BaseInfo info) {
            added.add(info);
            return this;
        }

        public List<BaseInfo> getAllInfo() {
            List<BaseInfo> all = new ArrayList<>();
            all.add(deviceInfo());
            all.add(new NetInfo(context));
            all.addAll(added);
            return all;
        }

        private BaseInfo deviceInfo() {
            BaseInfo info = new BaseInfo();
            Map<String, Object> map = info.getMap();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            map.put("clientId", clientId);
            map.put("brand", Build.BRAND);
            map.put("model", Build.MODEL);
            map.put("manufacturer", Build.MANUFACTURER);
            map.put("osVersion", Build.VERSION.RELEASE);
            map.put("sdkInt", Build.VERSION.SDK_INT);
            map.put("screenWidth", dm.widthPixels);
            map.put("screenHeight", dm.heightPixels);
            map.put("density", dm.density);
            map.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            map.put("foreground", ActivityLifeCycle.isForeground());
            return info;
        }
    }
}
