// Stand-in for the iBX device-info SDK's BaseInfo: one group of device facts as a map.
package com.ayl.deviceinfo;

import java.util.HashMap;
import java.util.Map;

public class BaseInfo {
    private final Map<String, Object> map = new HashMap<>();

    public Map<String, Object> getMap() {
        return map;
    }
}
