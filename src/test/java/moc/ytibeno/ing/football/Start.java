/*
 * Runs the app under Robolectric step by step. open builds the activity for an Intent and makes it
 * current. follow waits for the current screen to start another screen or show a toast, and settle
 * lets two seconds of wall-clock time pass. dialog finds a showing dialog that belongs to current.
 * Each optional step reads a system property and leaves current on the screen it reached, so later
 * steps act on that screen; png then draws it, together with its dialog.
 */
package moc.ytibeno.ing.football;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import moc.ytibeno.ing.football.wxapi.WXPayEntryActivity;

/**
 * The program's start (README, not part of `mvn test`): the stand-in server, then the launcher activity through the
 * real App; -Dstart.agree=true taps agree on the consent dialog, -Dstart.login=phone:password logs in on LoginAct,
 * -Dstart.open=Class opens a screen by its Intent, -Dstart.tap=id,id taps views by id on the screen or its dialog,
 * -Dstart.wechat=true then plays WeChat (no such app here) answering a pay request as a user who cancelled.
 * Prints each activity reached and draws the last screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = App.class)
public class Start {
    /**
     * The activity the next step acts on; every call to open replaces it.
     */
    private Activity current;

    @Test
    public void start() throws Exception {
        TestSupport.server();
        Context app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Boolean.getBoolean reads a system property and is true only when the property is set to
        // "true".
        if (Boolean.getBoolean("start.agree")) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tvNow).performClick();
            follow();
        }
        String login = System.getProperty("start.login");
        // The value is split at each ':', so index 0 is the phone and index 1 the password; any
        // text after a second ':' is dropped.
        if (login != null) {
            ((EditText) current.findViewById(R.id.etPhoneNumber)).setText(login.split(":")[0]);
            ((EditText) current.findViewById(R.id.etPhonePwd)).setText(login.split(":")[1]);
            current.findViewById(R.id.cb_select).performClick();
            current.findViewById(R.id.tvLogin).performClick();
            follow();
        }
        String screen = System.getProperty("start.open");
        if (screen != null) {
            settle();
            // The name is relative to the package; for example "activity.BrowserActivity" opens
            // that class under the app package.
            open(new Intent(app, Class.forName(app.getPackageName() + "." + screen)));
        }
        String taps = System.getProperty("start.tap");
        // An absent property means no taps. Each id is a resource name looked up in the app
        // package.
        for (String id : taps == null ? new String[0] : taps.split(",")) {
            settle();
            int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
            Dialog dialog = dialog();
            // A showing dialog on this screen is searched first; the screen itself is used when
            // the dialog lacks the view or there is no dialog.
            View view = dialog != null ? dialog.findViewById(res) : null;
            // The toast count before the tap, so only a toast the tap caused is printed.
            int toasts = ShadowToast.shownToastCount();
            (view != null ? view : current.findViewById(res)).performClick();
            System.out.println("tap: " + id);
            settle();
            if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(current).getNextStartedActivity();
            // Only an Intent that names a component can be built as an activity; other started
            // Intents are left unopened.
            if (next != null && next.getComponent() != null) open(next);
        }
        if (Boolean.getBoolean("start.wechat")) {
            settle();
            PayResp resp = new PayResp();
            // A cancelled pay answer, delivered to WXPayEntryActivity inside an Intent that
            // TestSupport builds.
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            int toasts = ShadowToast.shownToastCount();
            Robolectric.buildActivity(WXPayEntryActivity.class, TestSupport.weChatAnswer(resp, "WXPayEntryActivity")).setup();
            System.out.println("wechat: pay cancelled");
            settle();
            if (ShadowToast.shownToastCount() > toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        settle();
        png();
    }

    private static void settle() {
        // waitUntil is given a condition that only becomes true once two seconds of wall-clock
        // time have passed.
        long end = System.currentTimeMillis() + 2000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private void open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException for a component that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("activity: " + type.getName());
    }

    /** The dialog showing on the current screen, if any. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context context = dialog.getContext();
        // Unwraps ContextWrappers until an Activity appears, because a dialog's context can be a
        // wrapper around the activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A dialog still showing from an earlier screen is ignored.
        return context == current ? dialog : null;
    }

    /** Opens the activity the current one starts, or prints the message shown instead. */
    private void follow() throws Exception {
        int toasts = ShadowToast.shownToastCount();
        // peek leaves the Intent queued, so getNextStartedActivity below still returns it.
        TestSupport.waitUntil(() -> shadowOf(current).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null) open(next);
        else System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void png() throws Exception {
        View root = current.getWindow().getDecorView();
        // The decor view's laid-out size sets the image size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            System.out.println("dialog: " + dialog.getClass().getName());
            // Half-transparent black over the screen, standing for the dim behind a dialog.
            canvas.drawColor(0x80000000);
            // A bottom-gravity dialog sits flush with the bottom (offset divided by 1), others are
            // centered (divided by 2). For a 1280 px root and a 400 px dialog, y is 880 or 440; x
            // is always centered.
            boolean bottom = (dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / (bottom ? 1f : 2f));
            top.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect. The path is relative to the
            // working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
