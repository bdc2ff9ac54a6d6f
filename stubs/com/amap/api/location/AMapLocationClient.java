// Stand-in for AMap's AMapLocationClient. No location service stands behind it: every fix is a failure (errorCode 13
// with errorInfo) unless the system property app.test.location holds "lat,lng", which is then reported as the
// position. Fixes arrive on the main thread, the first right after startLocation, then every interval unless the
// option asks for one fix, until stopLocation or onDestroy. As the real one, it can't be made before the user agreed to
// the privacy terms (updatePrivacyShow / updatePrivacyAgree).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final int ERROR_NO_SOURCE = 13;

    private static boolean shown, agreed;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable fix = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        if (!shown || !agreed) throw new Exception("隐私合规：请先调用 updatePrivacyShow 与 updatePrivacyAgree");
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        shown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(fix);
        main.post(fix);
    }

    public void stopLocation() {
        main.removeCallbacks(fix);
    }

    public void onDestroy() {
        main.removeCallbacks(fix);
        listener = null;
    }

    private void deliver() {
        if (!option.isOnceLocation()) main.postDelayed(fix, option.getInterval());
        listener.onLocationChanged(locate());
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String test = System.getProperty("app.test.location");
        if (test == null) {
            location.setErrorCode(ERROR_NO_SOURCE);
            location.setErrorInfo("定位失败，没有可用的定位来源");
            location.setLocationDetail("未设置测试位置 app.test.location");
            return location;
        }
        String[] latLng = test.split(",");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        return location;
    }
}
