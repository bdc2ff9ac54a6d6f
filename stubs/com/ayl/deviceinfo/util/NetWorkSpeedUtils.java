// Stand-in for the iBX device-info SDK's NetWorkSpeedUtils: once started, samples the app's received bytes
// (TrafficStats) every second and keeps the highest download speed seen, in bytes per second.
package com.ayl.deviceinfo.util;

import android.content.Context;
import android.net.TrafficStats;

import java.util.Timer;
import java.util.TimerTask;

public class NetWorkSpeedUtils {
    private static Timer timer;
    private static volatile long maxSpeed;
    private final int uid;

    public NetWorkSpeedUtils(Context context) {
        uid = context.getApplicationInfo().uid;
    }

    public static long getMaxSpeed() {
        return maxSpeed;
    }

    public void startShowNetSpeed() {
        if (timer != null) return;
        timer = new Timer("net-speed", true);
        timer.schedule(new TimerTask() {
            private long lastBytes = TrafficStats.getUidRxBytes(uid);
            private long lastNanos = System.nanoTime();

            @Override
            public void run() {
                long bytes = TrafficStats.getUidRxBytes(uid);
                long nanos = System.nanoTime();
                long speed = (bytes - lastBytes) * 1_000_000_000L / Math.max(1, nanos - lastNanos);
                if (speed > maxSpeed) maxSpeed = speed;
                lastBytes = bytes;
                lastNanos = nanos;
            }
        }, 1000, 1000);
    }
}
