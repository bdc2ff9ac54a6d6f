/*
 * Robolectric tests of the login, register, password reset and WeChat link flows, run against the
 * test server. The helpers type into fields, click, and wait for either a new toast or a started
 * activity, because the screens answer after asynchronous calls. Server state is read or set
 * directly, such as SMS codes from the store and accounts made through the API, so each flow can
 * finish without a phone. Successful logins are checked by the activity the login screen starts
 * and the token and login flag saved in SPHelper.
 */
package moc.ytibeno.ing.football.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.library.util.sp.SPHelper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import moc.ytibeno.ing.football.MainKingActivity;
import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.TestSupport;
import moc.ytibeno.ing.football.wxapi.WXEntryActivityTest;

@RunWith(RobolectricTestRunner.class)
public class LoginActTest {
    /** LoginAct as SplashAct opens it, with the agreement ticked. */
    public static ActivityController<LoginAct> loginScreen() {
        // The server must be up before the screen starts, since the screen's calls go to it.
        TestSupport.server();
        ActivityController<LoginAct> login = Robolectric.buildActivity(LoginAct.class).setup();
        // Clicking the checkbox ticks the agreement that login requires.
        login.get().findViewById(R.id.cb_select).performClick();
        return login;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks and returns the message the screen shows for it. */
    private static String toast(View button) {
        // Compares the toast count instead of the text, so a message identical to the previous one
        // is still detected.
        int shown = ShadowToast.shownToastCount();
        button.performClick();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on the screen and returns the activity it opens. */
    private static String logIn(LoginAct login, String phone, String password) {
        type(login, R.id.etPhoneNumber, phone);
        type(login, R.id.etPhonePwd, password);
        login.findViewById(R.id.tvLogin).performClick();
        // peekNextStartedActivity leaves the intent queued, so a caller can still read it with
        // getNextStartedActivity, as the WeChat test does.
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).peekNextStartedActivity().getComponent().getClassName();
    }

    private static void sendCode(Activity screen) {
        TextView code = screen.findViewById(R.id.tvCode);
        code.performClick();
        // The code button is disabled once the code has been sent, and its text then ends with "s"
        // during the countdown.
        TestSupport.waitUntil(() -> !code.isEnabled());
        assertTrue(code.getText().toString().endsWith("s"));
    }

    /**
     * The screen is built without loginScreen so the agreement is still unticked: with only the
     * phone typed it asks for the password, then with both fields it asks for the agreement.
     */
    @Test
    public void passwordLoginNeedsBothFieldsAndTheTick() {
        TestSupport.server();
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.etPhoneNumber, TestSupport.PHONE);
        assertEquals("请输入密码", toast(login.findViewById(R.id.tvLogin)));
        type(login, R.id.etPhonePwd, TestSupport.PASSWORD);
        assertEquals("请同意用户注册协议和用户隐私协议", toast(login.findViewById(R.id.tvLogin)));

        login.findViewById(R.id.cb_select).performClick();
        assertEquals(MainKingActivity.class.getName(), logIn(login, TestSupport.PHONE, TestSupport.PASSWORD));
        // A successful login leaves a non-empty app_token and sets is_login.
        assertFalse(SPHelper.getInstance().getString("app_token").isEmpty());
        assertTrue(SPHelper.getInstance().getFalseBoolean("is_login"));
    }

    @Test
    public void serverRefusalsShowTheServersMessage() {
        // A wrong password shows the server's own message.
        LoginAct login = loginScreen().get();
        type(login, R.id.etPhoneNumber, TestSupport.PHONE);
        type(login, R.id.etPhonePwd, "654321");
        assertEquals("密码错误", toast(login.findViewById(R.id.tvLogin)));
        // code 2 (not registered): LoginPresenter passes only code 1 on, so the screen just shows the message
        type(login, R.id.etPhoneNumber, "13900000000");
        assertEquals("该手机号未注册，请先注册", toast(login.findViewById(R.id.tvLogin)));
        // Neither refusal starts a screen or stores a token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(SPHelper.getInstance().getString("app_token").isEmpty());
    }

    @Test
    public void registerWithTheTextedCodeThenLogIn() {
        LoginAct login = loginScreen().get();
        login.findViewById(R.id.tvRegister).performClick();
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        // Register is started for a result with this request code, and the login screen handles
        // the result when it comes back.
        assertEquals(1107, toRegister.requestCode);
        // The same register start is also in the plain started-activity queue; taking it out here
        // lets the peek in logIn find the main screen later.
        shadowOf(login).getNextStartedActivity();
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class, toRegister.intent).setup().get();

        String phone = "13900000004";
        type(register, R.id.etPhone, phone);
        // With the code field empty the register button asks for the code, and nothing is sent.
        assertEquals("请输入验证码", toast(register.findViewById(R.id.tvRegister)));
        sendCode(register);
        // The SMS code is read from the server store, where the register send recorded it for this
        // phone.
        type(register, R.id.etCode, TestSupport.server().store.smsCode("register", phone));
        type(register, R.id.etPwd, "abc123");
        type(register, R.id.etInvitCode, "ZL8888");
        register.findViewById(R.id.tvRegister).performClick();
        // A successful registration returns RESULT_OK and finishes the register screen.
        TestSupport.waitUntil(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // Hands the result back to the login screen, which shows the success toast once the main
        // looper runs; the new account can then log in.
        shadowOf(login).receiveResult(toRegister.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainKingActivity.class.getName(), logIn(login, phone, "abc123"));
    }

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() {
        String phone = "13900000005";
        // The account is created through the API with a register SMS code so the reset flow has an
        // existing phone to work on.
        TestSupport.api().sendSmsRegister(phone).toBlocking().first();
        Map<String, Object> form = new HashMap<>(Map.of("phone", phone, "password", "old123", "share_code", "ZL8888"));
        form.put("code", TestSupport.server().store.smsCode("register", phone));
        assertEquals(200, TestSupport.api().registered(form).toBlocking().first().getCode());

        LoginAct login = loginScreen().get();
        login.findViewById(R.id.tvForgetPwd).performClick();
        ForgetPwdAct forget = Robolectric.buildActivity(ForgetPwdAct.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(forget, R.id.etPhoneNumber, phone);
        sendCode(forget);
        String code = TestSupport.server().store.smsCode("forget", phone);
        // Dropping the first character makes the code one character short, which the screen
        // refuses before calling the server.
        type(forget, R.id.etCode, code.substring(1));
        assertEquals("验证码不能小于6位", toast(forget.findViewById(R.id.tvConfirm)));
        type(forget, R.id.etCode, code);
        type(forget, R.id.etPwd, "new456");
        type(forget, R.id.etPwdAgain, "new456");
        // A matching code and repeated password change it, and the reset screen finishes.
        assertEquals("密码修改成功", toast(forget.findViewById(R.id.tvConfirm)));
        assertTrue(forget.isFinishing());

        assertEquals(MainKingActivity.class.getName(), logIn(login, phone, "new456"));
    }

    @Test
    public void accountNeedingWeChatLinksItOnPhoneWxActivity() {
        LoginAct login = loginScreen().get();
        // This account's login starts PhoneWxActivity with the phone as an extra and finishes the
        // login screen, instead of opening the main screen.
        assertEquals(PhoneWxActivity.class.getName(), logIn(login, "13800000002", "123456"));
        Intent toLink = shadowOf(login).getNextStartedActivity();
        assertEquals("13800000002", toLink.getStringExtra("phone"));
        assertTrue(login.isFinishing());

        ActivityController<PhoneWxActivity> link = Robolectric.buildActivity(PhoneWxActivity.class, toLink).setup();
        // Delivers a WeChat reply to the link screen as a new intent, which links the account and
        // opens the main screen.
        link.newIntent(WXEntryActivityTest.weChatReply("zs_app_wechat", "linker", 0));
        TestSupport.waitUntil(() -> shadowOf(link.get()).peekNextStartedActivity() != null);
        assertEquals(MainKingActivity.class.getName(), shadowOf(link.get()).getNextStartedActivity().getComponent().getClassName());
        // After linking, a plain password login through the API succeeds for this phone.
        assertEquals(200, TestSupport.api().loginPhone(new HashMap<>(Map.of("phone", "13800000002", "password", "123456")))
                .toBlocking().first().getCode());
    }
}
