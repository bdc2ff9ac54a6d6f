// Stand-in for Aliyun push's CloudPushService: the device id that the server pushes to.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    String getDeviceId();
}
