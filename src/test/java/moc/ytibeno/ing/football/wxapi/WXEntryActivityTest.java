/*
 * Robolectric tests that drive WeChat sign-in from the SDK's reply through to the home screen.
 * weChatReply builds a SendAuth.Resp and opens WXEntryActivity with it through
 * TestSupport.weChatAnswer. It requires that activity to finish at once and returns whatever the
 * activity started. Each test hands that intent to a LoginAct from LoginActTest.loginScreen
 * through newIntent, then polls for the screen LoginAct opens next. The tests also check state
 * kept outside the activities: the token and openid in SPHelper, the SMS code held by the
 * TestSupport server's store, and the member the API returns.
 */
package moc.ytibeno.ing.football.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.common.library.util.sp.SPHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import moc.ytibeno.ing.football.MainKingActivity;
import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.activity.login.BindWxAct;
import moc.ytibeno.ing.football.activity.login.LoginAct;
import moc.ytibeno.ing.football.activity.login.LoginActTest;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /** WeChat answering a sign-in request: its SDK channel's intent to WXEntryActivity; returns what that opened. */
    public static Intent weChatReply(String state, String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = state;
        resp.code = code;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, TestSupport.weChatAnswer(resp, "WXEntryActivity")).setup().get();
        // The entry activity must close itself whatever the reply holds, or this helper fails the
        // test.
        assertTrue(entry.isFinishing());
        // This takes the started intent off the shadow's queue, so a second call would not see it;
        // null means nothing was started.
        return shadowOf(entry).getNextStartedActivity();
    }

    private static Intent next(ActivityController<LoginAct> login) {
        // LoginAct may start its next screen after newIntent has returned, so this polls. Peeking
        // leaves the intent queued for the get on the next line.
        TestSupport.waitUntil(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        return shadowOf(login.get()).getNextStartedActivity();
    }

    @Test
    public void seededWeChatUserLogsIn() {
        ActivityController<LoginAct> login = LoginActTest.loginScreen();
        // Error code -2 is the WeChat SDK's user-cancelled code, so the entry activity must
        // forward nothing.
        assertNull(weChatReply("zl_app_wechat", "wx_demo", -2));

        login.newIntent(weChatReply("zl_app_wechat", "wx_demo", 0));
        // LoginAct handles a known account by going straight to MainKingActivity.
        assertEquals(MainKingActivity.class.getName(), next(login).getComponent().getClassName());
        assertFalse(SPHelper.getInstance().getString("app_token").isEmpty());
        // The test server derives the openid from the auth code, so code "wx_demo" yields
        // "openid_wx_demo".
        assertEquals("openid_wx_demo", SPHelper.getInstance().getString("openid"));
    }

    @Test
    public void newWeChatUserBindsAPhone() {
        ActivityController<LoginAct> login = LoginActTest.loginScreen();
        // The test server knows no account for code "newfan", so LoginAct must send the user to
        // bind a phone.
        login.newIntent(weChatReply("zl_app_wechat", "newfan", 0));
        Intent toBind = next(login);
        assertEquals(BindWxAct.class.getName(), toBind.getComponent().getClassName());
        // The union id comes from the code in the same way: "newfan" gives "union_newfan".
        assertEquals("union_newfan", toBind.getStringExtra("uuId"));
        assertTrue(login.get().isFinishing());

        BindWxAct bind = Robolectric.buildActivity(BindWxAct.class, toBind).setup().get();
        TextView sendCode = bind.findViewById(R.id.tvCode);
        sendCode.performClick();
        // The click posts its toast to the main looper, so the looper must run before the toast
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // With the phone field empty, the code button must refuse with a toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        String phone = "13900000006";
        ((EditText) bind.findViewById(R.id.etPhoneNumber)).setText(phone);
        sendCode.performClick();
        // The button is disabled only once the code request has gone out. After that, the server
        // store holds the "bind" code for this phone, and the next line reads that code.
        TestSupport.waitUntil(() -> !sendCode.isEnabled());
        ((EditText) bind.findViewById(R.id.etCode)).setText(TestSupport.server().store.smsCode("bind", phone));
        ((EditText) bind.findViewById(R.id.etInvitCode)).setText("ZL8888");
        bind.findViewById(R.id.tvLogin).performClick();

        TestSupport.waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainKingActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // Binding must carry the WeChat nickname, sent to BindWxAct as the "name" extra, into the
        // member profile.
        assertEquals(toBind.getStringExtra("name"), TestSupport.api().member().toBlocking().first().getData().getNickname());
    }
}
