/*
 * Robolectric tests of the main tab screen. Every test builds it through start, which clears
 * FileProvider's cached roots, starts the local test server, logs in and runs the SDK setup before
 * creating the activity with the given Intent. The tests cover switching tabs and the back-key
 * warning, and push types that open web pages from the start Intent or from a PushEvent. They also
 * cover the version-update dialog: offering a newer version, downloading and installing the apk,
 * and a mandatory update that cannot be dismissed. shown and updateDialog are shared lookups.
 */
package moc.ytibeno.ing.football;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.common.library.base.MVPBaseFragment;
import com.common.library.util.file.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import moc.ytibeno.ing.football.activity.BrowserActivity;
import moc.ytibeno.ing.football.bean.VersionBean;
import moc.ytibeno.ing.football.fragment.KingShopcatFragment;
import moc.ytibeno.ing.football.fragment.MineKingFragment;
import moc.ytibeno.ing.football.push.PushEvent;
import moc.ytibeno.ing.football.widget.VersionUpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class MainKingActivityTest {
    /** Logged in, past the splash's SDK start, as a returning user reaches the main screen. */
    public static MainKingActivity start(Intent intent) {
        // Must run before the activity is built, so FileProvider URIs are resolved against this
        // run's storage directory.
        clearFileProviderRoots();
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        App.getInstance().initSdk();
        return Robolectric.buildActivity(MainKingActivity.class, intent).setup().get();
    }

    /** FileProvider keeps its roots in a static cache, which would still hold an earlier test's storage directory. */
    private static void clearFileProviderRoots() {
        try {
            // Reads the private static sCache map by reflection. If the field is missing or
            // inaccessible, the test fails with an AssertionError.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static MainKingActivity start() {
        return start(new Intent());
    }

    public static Fragment shown(MainKingActivity a) {
        // Returns the first visible MVPBaseFragment in fragment-manager order, or null when all of
        // them are hidden; other fragment types are ignored.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof MVPBaseFragment && !f.isHidden()) return f;
        return null;
    }

    private static VersionUpdateDialog updateDialog() {
        // Polls until the newest dialog is a showing VersionUpdateDialog, because the version
        // answer arrives only after the screen is up.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        return (VersionUpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tabsSwitchByTapAndTheFirstBackOnlyWarns() {
        MainKingActivity a = start();
        // Tapping the cart tab shows its fragment and colors its label dark, while the message tab
        // keeps the navigation color.
        a.findViewById(R.id.llShopcart).performClick();
        assertTrue(shown(a) instanceof KingShopcatFragment);
        assertEquals(a.getColor(R.color.colorTextDark), ((TextView) a.findViewById(R.id.tvShopcart)).getCurrentTextColor());
        assertEquals(a.getColor(R.color.colorMainTabNav), ((TextView) a.findViewById(R.id.tvMsg)).getCurrentTextColor());

        // The first back press is consumed (onKeyDown returns true); it only shows the exit toast
        // and does not finish.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void pushTypeOpensItsPageOnStartAndWhileRunning() {
        // type 1 with index 4 selects the profile tab and opens the order-list page in
        // BrowserActivity.
        MainKingActivity a = start(new Intent().putExtra("type", 1).putExtra("index", 4));
        assertTrue(shown(a) instanceof MineKingFragment);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").contains("h5/pages/user/order/orderList?tabstatus=0&token="));

        // A PushEvent posted while the screen is running opens the team page as well, so the
        // activity receives it from EventBus.
        EventBus.getDefault().post(new PushEvent(3));
        Intent team = shadowOf(a).getNextStartedActivity();
        assertTrue(team.getStringExtra("url").contains("h5/pages/user/myTeam/myTeam?token="));
    }

    @Test
    public void newerServerVersionOffersTheUpdateAndInstallsTheDownloadedApk() throws Exception {
        // The test server reports a newer version with update notes, and the dialog keeps its
        // cancel button visible.
        start();
        VersionUpdateDialog dialog = updateDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tvDes)).getText().toString().contains("幸运转盘新增奖品"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvCancel).getVisibility());

        // Confirming closes the dialog and starts a download shown with a ProgressDialog. When the
        // download ends, an install Intent is started from the application.
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertFalse(dialog.isShowing());
        TestSupport.waitUntil(() -> shadowOf(App.getInstance()).peekNextStartedActivity() != null);
        Intent install = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        boolean progressShown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) progressShown |= d instanceof ProgressDialog;
        assertTrue(progressShown);
        byte[] served;
        // Fetches the same file from the server directly, so its bytes can be compared with the
        // saved copy.
        try (InputStream in = new URL(TestSupport.server().url + "files/zhilian.apk").openStream()) {
            served = in.readAllBytes();
        }
        // The install URI goes through FileProvider's download root, which is why start clears the
        // cached roots first.
        assertTrue(install.getData().toString().endsWith("fileprovider/download/zhilian.apk"));
        assertArrayEquals(served, Files.readAllBytes(new File(FileUtils.getZhilian(), "zhilian.apk").toPath()));
    }

    @Test
    public void mandatoryUpdateCannotBeDismissed() {
        MainKingActivity a = start();
        updateDialog().dismiss();
        // After the first dialog is dismissed, a second version answer with mandatory_upgrade 1 is
        // fed straight to onVersionSuccess.
        VersionBean v = new VersionBean();
        v.setAn_version("3.6.7");
        v.setAn_url(TestSupport.server().url + "files/zhilian.apk");
        v.setUpdate_content("必须更新");
        v.setMandatory_upgrade(1);
        a.onVersionSuccess(v);
        VersionUpdateDialog dialog = updateDialog();
        // A mandatory update hides the cancel button and the llDp2 row, and the back key does not
        // close the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.llDp2).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // tvConfirm1 is the only way out; it closes the dialog and leads to an installer start.
        dialog.findViewById(R.id.tvConfirm1).performClick();
        assertFalse(dialog.isShowing());
        TestSupport.waitUntil(() -> shadowOf(App.getInstance()).peekNextStartedActivity() != null);
    }
}
