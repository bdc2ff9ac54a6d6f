package com.common.library.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.common.library.BaseApp;

public class ToastUtils {
    /** Shows a short toast; callable from any thread. */
    public static void show(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(BaseApp.application, msg, Toast.LENGTH_SHORT).show());
    }
}
