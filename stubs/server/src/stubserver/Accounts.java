// Stands in for the backend's account endpoints: SMS codes, register, phone login, password reset, WeChat login and binding, member info.
package stubserver;

import static stubserver.Store.*;
import static stubserver.StubServer.fail;

import com.google.gson.JsonObject;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

final class Accounts {
    private Accounts() {
    }

    private static String phone(Call c) {
        String p = c.need("phone", "请输入手机号");
        if (!p.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return p;
    }

    private static JsonObject byPhone(Call c, String phone) {
        return c.st.find("users", "phone", phone);
    }

    static Object smsRegister(Call c) {
        String p = phone(c);
        if (byPhone(c, p) != null) throw fail("该手机号已注册");
        c.st.sms("register", p);
        return null;
    }

    static Object smsForget(Call c) {
        String p = phone(c);
        if (byPhone(c, p) == null) throw fail("该手机号未注册");
        c.st.sms("forget", p);
        return null;
    }

    static Object smsBind(Call c) {
        c.st.sms("bind", phone(c));
        return null;
    }

    private static JsonObject inviter(Call c) {
        JsonObject inviter = c.st.find("users", "share_code", c.need("share_code", "请输入邀请码"));
        if (inviter == null) throw fail("邀请码不存在");
        return inviter;
    }

    static Object register(Call c) {
        String p = phone(c), password = c.need("password", "请输入密码"), code = c.need("code", "请输入验证码");
        if (byPhone(c, p) != null) throw fail("该手机号已注册");
        JsonObject inviter = inviter(c);
        c.st.useCode("register", p, code);
        JsonObject u = c.st.newUser(p, inviter);
        put(u, "password", password);
        return c.st.login(u);
    }

    static Object login(Call c) {
        String p = phone(c), password = c.need("password", "请输入密码");
        JsonObject u = byPhone(c, p);
        if (u == null) throw new Fail(2, "该手机号未注册，请先注册", null);
        if (!password.equals(s(u, "password"))) throw fail("密码错误");
        if (i(u, "wechat_required") == 1 && s(u, "uuid").isEmpty()) {
            String mtChat = c.st.hex(16);
            put(u, "mt_chat", mtChat);
            throw new Fail(1, mtChat, null);
        }
        return c.st.login(u);
    }

    static Object resetPassword(Call c) {
        String p = phone(c), password = c.need("password", "请输入密码"), code = c.need("code", "请输入验证码");
        JsonObject u = byPhone(c, p);
        if (u == null) throw fail("该手机号未注册");
        if (!password.equals(c.get("password_confirmation"))) throw fail("两次输入的密码不一致");
        c.st.useCode("forget", p, code);
        put(u, "password", password);
        return null;
    }

    static Object weChatLogin(Call c) {
        String uuid = c.need("uuid", "微信授权信息缺失"), openid = c.need("openid", "微信授权信息缺失");
        JsonObject u = c.st.find("users", "uuid", uuid);
        if (u == null) return m("phone", "0", "uuid", uuid);
        put(u, "openid", openid);
        return c.st.login(u);
    }

    private static JsonObject bindWx(Call c, JsonObject u, String uuid) {
        JsonObject other = c.st.find("users", "uuid", uuid);
        if (other != null && other != u) throw fail("该微信已绑定其他账号");
        return u;
    }

    static Object bindPhone(Call c) {
        String p = phone(c), code = c.need("code", "请输入验证码");
        String uuid = c.need("uuid", "微信授权信息缺失"), openid = c.need("openid", "微信授权信息缺失");
        JsonObject u = bindWx(c, byPhone(c, p), uuid), inviter = u == null ? inviter(c) : null;
        c.st.useCode("bind", p, code);
        if (u == null) {
            u = c.st.newUser(p, inviter);
            if (!c.get("nickname").isEmpty()) put(u, "nickname", c.get("nickname"));
            if (!c.get("icon").isEmpty()) put(u, "icon", c.get("icon"));
        }
        put(u, "uuid", uuid);
        put(u, "openid", openid);
        return c.st.login(u);
    }

    static Object bindWechat(Call c) {
        String p = phone(c), mtChat = c.need("mt_chat", "绑定信息已失效，请重新登录");
        String uuid = c.need("uuid", "微信授权信息缺失"), openid = c.need("openid", "微信授权信息缺失");
        JsonObject u = byPhone(c, p);
        if (u == null || !mtChat.equals(s(u, "mt_chat"))) throw fail("绑定信息已失效，请重新登录");
        bindWx(c, u, uuid);
        u.remove("mt_chat");
        put(u, "uuid", uuid);
        put(u, "openid", openid);
        return c.st.login(u);
    }

    static Object member(Call c) {
        JsonObject u = c.user;
        return m("id", i(u, "id"), "phone", s(u, "phone"), "nickname", s(u, "nickname"), "icon", s(u, "icon"),
                "share_code", s(u, "share_code"), "gold_points", String.valueOf(i(u, "gold_points")),
                "integral", String.valueOf(i(u, "integral")), "certification", i(u, "certification"),
                "member_level_name", s(u, "member_level_name"),
                "service_data", m("value", s(c.st.seed.getAsJsonObject("contact"), "service_wechat")));
    }

    static Object statistics(Call c) {
        return m("consumption_beans", s(c.user, "consumption_beans"), "number_of_collections", i(c.user, "collections"),
                "footprints", i(c.user, "footprints"));
    }
}
