// Stand-in for EasyProtector's MacUtils: the Wi-Fi interface's hardware address (wlan0, else the first interface
// that has one), as "aa:bb:cc:dd:ee:ff", or "" when none is readable.
package com.lahm.library;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class MacUtils {
    public static String getMacAddress() {
        String first = "";
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
                if (ni.getName().equals("wlan0")) return sb.toString();
                if (first.isEmpty()) first = sb.toString();
            }
        } catch (SocketException e) {
            return first;
        }
        return first;
    }
}
