// Stands in for the outside hosts: WeChat's OAuth/userinfo API (api.weixin.qq.com) and the CPA task platform (api.aibianxian.net).
package stubserver;

import static stubserver.Store.*;
import static stubserver.StubServer.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Raw;

final class Outside {
    private Outside() {
    }

    private static Raw json(Object o) {
        return new Raw(200, StubServer.JSON, StubServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** A sign-in code stands for one WeChat user: openid_<code>, unionid union_<code>. */
    static Object wxToken(Call c) {
        String code = c.get("code");
        // Any non-empty code with any appid is accepted, and no app secret is checked. The same
        // code yields the same openid every time. Real WeChat accepts only a code it issued, uses
        // it once, and checks the appid together with the secret.
        if (code.isEmpty() || c.get("appid").isEmpty()) return json(m("errcode", 40029, "errmsg", "invalid code"));
        String token = c.st.hex(32);
        JsonObject t = new JsonObject();
        put(t, "openid", "openid_" + code);
        put(t, "unionid", "union_" + code);
        // The token is kept with no expiry, although the reply says expires_in 7200 seconds, after
        // which a real WeChat token stops working.
        c.st.tokens.put("wx:" + token, t);
        return json(m("access_token", token, "expires_in", 7200, "refresh_token", c.st.hex(32), "openid", s(t, "openid"),
                "scope", "snsapi_userinfo", "unionid", s(t, "unionid")));
    }

    static Object wxUser(Call c) {
        JsonObject t = c.st.tokens.get("wx:" + c.get("access_token"));
        if (t == null || !s(t, "openid").equals(c.get("openid"))) return json(m("errcode", 40001, "errmsg", "invalid credential"));
        String openid = s(t, "openid");
        // The nickname and avatar are built from the openid and the seed's default icon, not taken
        // from a real WeChat profile.
        return json(m("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 0,
                "province", "", "city", "", "country", "", "headimgurl", s(c.st.seed, "default_icon"), "privilege", List.of(),
                "unionid", s(t, "unionid")));
    }

    private static String target(Call c, String token) {
        JsonObject t = c.st.tokens.get("cpa:" + token);
        if (t == null) throw new Fail(-1, "token无效", null);
        return s(t, "target");
    }

    private static JsonObject params(Call c) {
        return JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("params");
    }

    static Object cpaAccess(Call c) {
        c.need("app_key", "缺少app_key");
        String token = c.st.hex(32);
        JsonObject t = new JsonObject();
        put(t, "target", c.need("target_id", "缺少用户标识"));
        c.st.tokens.put("cpa:" + token, t);
        return m("token", token);
    }

    static Object cpaInfo(Call c) {
        return m("content", "ibx_" + target(c, c.get("token")));
    }

    static Object cpaList(Call c) {
        JsonObject running = c.st.find("cpa_running", "target", target(c, c.h.getFirst("token")));
        List<Object> out = new ArrayList<>();
        for (JsonObject t : c.st.t("cpa_tasks"))
            out.add(m("appIcon", s(t, "appIcon"), "appName", s(t, "appName"), "price", s(t, "price"), "orderId", s(t, "orderId"),
                    "taskType", s(t, "taskType"), "remainNum", s(t, "remainNum"), "unit", s(t, "unit"),
                    "running", running != null && s(running, "orderId").equals(s(t, "orderId")) ? "1" : "0"));
        return out;
    }

    static Object cpaRob(Call c) {
        String target = target(c, c.h.getFirst("token"));
        JsonObject p = params(c), running = c.st.find("cpa_running", "target", target);
        if (running != null) throw new Fail(102, "您有一个任务正在进行中", running);
        JsonObject t = c.st.find("cpa_tasks", "orderId", s(p, "orderId"));
        if (t == null || !s(t, "taskType").equals(s(p, "taskType"))) throw fail("任务不存在");
        if (i(t, "remainNum") <= 0) throw fail("任务已被抢完");
        add(t, "remainNum", -1);
        return c.st.add("cpa_running", "target", target, "taskId", c.st.hex(6), "orderId", s(t, "orderId"), "taskType", s(t, "taskType"),
                "appName", s(t, "appName"), "appIcon", s(t, "appIcon"), "price", s(t, "price"));
    }

    static Object cpaGiveUp(Call c) {
        String target = target(c, c.h.getFirst("token"));
        JsonObject running = c.st.find("cpa_running", "target", target);
        if (running == null || !s(running, "taskId").equals(s(params(c), "taskId"))) throw fail("任务不存在");
        c.st.t("cpa_running").remove(running);
        add(c.st.find("cpa_tasks", "orderId", s(running, "orderId")), "remainNum", 1);
        return null;
    }
}
