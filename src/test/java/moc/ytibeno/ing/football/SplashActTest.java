/*
 * Tests the launcher screen through the Intent that the package manager resolves as the launcher.
 * On a first run, the consent dialog links to the agreement page; agreeing stores the version code
 * in is_firstt_into and goes on to LoginAct, and a second launch shows no new dialog. With a saved
 * login, the splash goes on to MainKingActivity and clears checkVersion. When started with back=1,
 * it finishes without starting another screen once the splash ad fails.
 */
package moc.ytibeno.ing.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.common.ad_library.ylh.utls.SystemUtil;
import com.common.library.util.sp.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import moc.ytibeno.ing.football.activity.BrowserOriActivity;
import moc.ytibeno.ing.football.activity.login.LoginAct;
import moc.ytibeno.ing.football.widget.dialog.UserAgreeUserDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashAct launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest names a different launcher activity.
        assertEquals(SplashAct.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashAct.class, launcher).setup().get();
    }

    @Test
    public void firstRunAsksConsentOnceThenOpensLogin() {
        TestSupport.server();
        SplashAct splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // On a first run, consent is the first thing shown.
        assertTrue(consent instanceof UserAgreeUserDialog && consent.isShowing());

        consent.findViewById(R.id.tvA1).performClick();
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(BrowserOriActivity.class.getName(), agreement.getComponent().getClassName());
        // tvA1 opens the agreement page, with type=2, in BrowserOriActivity.
        assertTrue(agreement.getStringExtra("url").endsWith("/pages/user/set/agreement?type=2"));

        consent.findViewById(R.id.tvNow).performClick();
        assertFalse(consent.isShowing());
        // Agreeing records the current version code, closes the dialog, starts LoginAct and
        // finishes the splash.
        assertEquals(SystemUtil.getVersionCode(app), SPHelper.getInstance().getInt("is_firstt_into"));
        assertEquals(LoginAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashAct again = launch();
        // The latest dialog is still the earlier one, so this launch showed no consent dialog and
        // went straight to LoginAct.
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertEquals(LoginAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedLoginPassesShelfControlToMain() {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        // Marks consent as given for this version, so the splash goes straight on.
        SPHelper.getInstance().putInt("is_firstt_into", SystemUtil.getVersionCode(app));
        // Set true so the later assertion shows that the splash cleared it before handing over.
        SPHelper.getInstance().put("checkVersion", true);
        SplashAct splash = launch();

        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainKingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPHelper.getInstance().getFalseBoolean("checkVersion"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void comingBackShowsTheSplashAdAndFinishesWhenItFails() {
        TestSupport.server();
        SPHelper.getInstance().putInt("is_firstt_into", SystemUtil.getVersionCode(app));
        App.getInstance().initSdk();
        // back=1 takes the splash-ad path. With no ad shown, the screen finishes and starts
        // nothing.
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, new Intent(app, SplashAct.class).putExtra("back", 1)).setup().get();
        TestSupport.waitUntil(splash::isFinishing);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
