/*
 * Static helpers that keep no state and work only from the Context or Activity passed in: pixel
 * conversion, number formatting, soft keyboard control through InputMethodManager, compound
 * drawables, the signing certificate's fingerprint, an HTML page wrapper and opening a URL with
 * ACTION_VIEW.
 */
package com.common.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.security.MessageDigest;
import java.util.Locale;

public class ViewUtils {
    public static int dp2px(Context context, float dp) {
        // Scales by screen density and rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Two decimals, e.g. 10 → "10.00". */
    public static String format(double value) {
        // Locale.US keeps the decimal point a dot whatever the device locale; 3.14159 gives
        // "3.14".
        return String.format(Locale.US, "%.2f", value);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view supplies the window token, so the keyboard can
        // still be hidden.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        // The view takes focus first, since the keyboard is shown for the focused view.
        view.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void setDrawableLeft(Context context, TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its intrinsic size here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /** SHA1 of the app's signing certificate as colon-separated upper-case hex (empty when unsigned). */
    public static String getSHA1Signature(Context context) {
        StringBuilder hex = new StringBuilder();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                for (byte b : MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray())) {
                    // Hashes only the first signature, and a colon goes before every byte but the
                    // first: bytes 0x0A, 0xFF give "0A:FF".
                    hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return hex.toString();
    }

    /** Wraps an HTML fragment into a page that fits the screen width. */
    public static String getHtmlData(String body) {
        // The body is inserted as given, without escaping; images are scaled down to fit the
        // screen width.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{word-wrap:break-word;}</style></head><body>"
                + body + "</body></html>";
    }

    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
