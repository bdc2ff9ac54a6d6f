/*
 * Logs in, replaces the saved token with one the server refuses, and starts the main screen. The
 * test waits for a started Intent carrying the "exit" extra and checks that it opens LoginAct. It
 * also checks that the token is emptied, the login flag is cleared and first_into reads false.
 * Starting LoginAct with that Intent must finish the main screen.
 */
package moc.ytibeno.ing.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.common.library.util.sp.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import moc.ytibeno.ing.football.activity.login.LoginAct;

@RunWith(RobolectricTestRunner.class)
public class ForcedReLoginTest {
    @Test
    public void tokenTheServerRefusesSendsTheUserBackToLogin() {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        SPHelper.getInstance().put("app_token", "expired0token");
        // Stored false beforehand; the final check expects it to still read false after the
        // relogin.
        SPHelper.getInstance().put("first_into", false);
        App.getInstance().initSdk();
        MainKingActivity main = Robolectric.buildActivity(MainKingActivity.class).setup().get();

        Intent[] relogin = {null};
        TestSupport.waitUntil(() -> {
            // Drains every Intent the main screen has started and keeps one that has an "exit"
            // extra; other starts are skipped.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) if (i.hasExtra("exit")) relogin[0] = i;
            return relogin[0] != null;
        });
        assertEquals(LoginAct.class.getName(), relogin[0].getComponent().getClassName());
        assertTrue(SPHelper.getInstance().getString("app_token").isEmpty());
        assertFalse(SPHelper.getInstance().getFalseBoolean("is_login"));
        assertFalse(SPHelper.getInstance().getTrueBoolean("first_into"));

        Robolectric.buildActivity(LoginAct.class, relogin[0]).setup();
        assertTrue(main.isFinishing());
    }
}
