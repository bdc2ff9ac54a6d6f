/*
 * One Robolectric test of the app's ApiInterface obtained from TestSupport.api(). It requests a
 * registration SMS and registers first with a wrong code, then with the code the server stored. It
 * then checks a wrong-password login, a member call without a session and a member call after
 * TestSupport.login. assertAnswer checks both msg and code of a BaseResult.
 */
package moc.ytibeno.ing.football.mvp;

import static org.junit.Assert.assertEquals;

import com.common.library.base.BaseResult;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import moc.ytibeno.ing.football.TestSupport;

/** The app's own ApiInterface through RetrofitManager against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiInterfaceTest {
    private static void assertAnswer(int code, String msg, BaseResult<?> answer) {
        assertEquals(msg, answer.getMsg());
        assertEquals(code, answer.getCode());
    }

    @Test
    public void registerWithTheTextedCodeLogInAndCallWithTheToken() {
        ApiInterface api = TestSupport.api();
        String phone = "13900000007";
        assertEquals(200, api.sendSmsRegister(phone).toBlocking().first().getCode());
        Map<String, Object> form = new HashMap<>(Map.of("phone", phone, "password", "pw7777", "code", "12345", "share_code", "ZL8888"));
        // The fixed code "12345" is expected to be rejected. The accepted code is read from the
        // server store under "register" and the phone.
        assertAnswer(400, "验证码错误", api.registered(form).toBlocking().first());
        form.put("code", TestSupport.server().store.smsCode("register", phone));
        assertEquals(200, api.registered(form).toBlocking().first().getCode());

        assertAnswer(400, "密码错误", api.loginPhone(new HashMap<>(Map.of("phone", phone, "password", "pw7778"))).toBlocking().first());
        // The failed login yields no session, so the member call is expected to answer 401.
        assertAnswer(401, "登录已失效", api.member().toBlocking().first());
        TestSupport.login(phone, "pw7777");
        assertAnswer(200, "成功", api.member().toBlocking().first());
        // The expected nickname ends in the phone's last four digits, 0007.
        assertEquals("用户0007", api.member().toBlocking().first().getData().getNickname());
    }
}
