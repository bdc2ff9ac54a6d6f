// Stand-in for EasyProtector's EasyProtectorLib: root and emulator checks on Android's own APIs (su binaries and
// build tags; emulator build properties, QEMU device files and the emulator's network operator).
package com.lahm.library;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EasyProtectorLib {
    private static final String[] SU_DIRS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/",
            "/vendor/bin/", "/su/bin/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
    private static final String[] QEMU_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so"};

    public static boolean checkIsRoot() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String dir : SU_DIRS) {
            if (new File(dir, "su").exists()) return true;
        }
        return false;
    }

    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        List<String> found = new ArrayList<>();
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")) found.add("fingerprint=" + Build.FINGERPRINT);
        if (Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")) found.add("model=" + Build.MODEL);
        if (Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu") || Build.HARDWARE.contains("vbox")) found.add("hardware=" + Build.HARDWARE);
        if (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator")) found.add("product=" + Build.PRODUCT);
        for (String f : QEMU_FILES) {
            if (new File(f).exists()) found.add("file=" + f);
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if ("Android".equals(tm.getNetworkOperatorName())) found.add("operator=Android");
        if (found.isEmpty()) return false;
        if (callback != null) callback.findEmulator(String.join(", ", found));
        return true;
    }
}
