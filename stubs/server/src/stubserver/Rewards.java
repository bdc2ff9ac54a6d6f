// Stands in for the backend's reward endpoints: the lucky wheel and flop draws, prize records, VIP plans, orders and payments, red packets and ad records.
package stubserver;

import static stubserver.Store.*;
import static stubserver.StubServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;

final class Rewards {
    private Rewards() {
    }

    private static JsonObject cfg(Call c, String name) {
        return c.st.seed.getAsJsonObject(name);
    }

    private static Map<String, Object> prize(JsonObject p) {
        return m("id", i(p, "id"), "type", i(p, "type"), "image", s(p, "image"), "name", s(p, "name"),
                "football_player_name", s(p, "football_player_name"), "contens", s(p, "contens"));
    }

    private static void credit(JsonObject u, JsonObject p) {
        addMoney(u, "balance", d(p, "money"));
        addMoney(u, "money_won", d(p, "money"));
        add(u, "gold_points", i(p, "gold"));
        add(u, "gold_won", i(p, "gold"));
    }

    /** Draws a prize, credits cash and gold, and writes the prize record and the public notice. */
    private static JsonObject win(Call c, String game) {
        List<JsonObject> prizes = c.st.t("prizes");
        JsonObject p = prizes.get(c.st.pick(prizes)), u = c.user;
        credit(u, p);
        int type = i(p, "type"), prizeType = i(p, "prize_type");
        JsonObject r = c.st.add("records", "user_id", c.uid(), "prize_id", i(p, "id"), "product_pic", s(p, "image"),
                "product_name", s(p, "name"), "draw_time", now(), "show_name", game,
                "status", type == 0 ? 0 : prizeType > 0 ? 1 : 2, "prize_type", prizeType);
        put(r, "shop_goods_id", i(r, "id"));
        if (type != 0) c.st.add("feed", "icon", s(u, "icon"), "nickname", s(u, "nickname"), "describe", game + "抽中了" + s(p, "name"));
        return p;
    }

    static Object grid(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : c.st.t("prizes")) out.add(m("id", i(p, "id"), "name", s(p, "name"), "image", s(p, "image")));
        return out;
    }

    static Object news(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonObject f : c.st.latest("feed", 20)) out.add(m("icon", s(f, "icon"), "nickname", s(f, "nickname"), "describe", s(f, "describe")));
        return out;
    }

    private static int activeStatus(Call c) {
        int invited = c.st.all("users", "inviter", c.uid()).size();
        return i(c.user, "active_claimed") == 1 ? 2 : invited >= i(cfg(c, "turntable"), "active_target") ? 1 : 0;
    }

    static Object wheelInfo(Call c) {
        JsonObject w = cfg(c, "turntable");
        int target = i(w, "active_target"), invited = c.st.all("users", "inviter", c.uid()).size();
        return m("purchases", i(w, "purchases"), "purchasing_price", s(w, "purchasing_price"), "buy_msg", s(w, "buy_msg"),
                "active_msg", s(w, "active_msg"), "number_of_active_subordinates", target, "active_status", activeStatus(c),
                "poor_number_of_people", String.valueOf(Math.max(0, target - invited)));
    }

    static Object wheelStats(Call c) {
        JsonObject u = c.user;
        double weights = 0, cash = 0;
        for (JsonObject p : c.st.t("prizes")) {
            weights += i(p, "weight");
            cash += i(p, "weight") * d(p, "money");
        }
        return m("balance", money(d(u, "balance")), "estimated_amount", money(cash / weights * i(u, "draws")),
                "new_flop_num", i(u, "draws"), "gold_coin_all", String.valueOf(i(u, "gold_won")), "money_all", money(d(u, "money_won")));
    }

    static Object wheelDraw(Call c) {
        if (i(c.user, "draws") <= 0) throw fail("抽奖次数不足");
        add(c.user, "draws", -1);
        return prize(win(c, "幸运转盘"));
    }

    static Object wheelActive(Call c) {
        int status = activeStatus(c);
        if (status != 1) throw fail(status == 2 ? "次数已领取" : "活跃下级人数不足");
        add(c.user, "draws", i(cfg(c, "turntable"), "active_reward"));
        put(c.user, "active_claimed", 1);
        return null;
    }

    private static String order(Call c, String kind, String amount, String key, int value) {
        return s(c.st.add("orders", "order_sn", c.st.orderSn(), "user_id", c.uid(), "kind", kind, "amount", amount, key, value, "status", 0), "order_sn");
    }

    static Object wheelOrder(Call c) {
        int n = c.num("purchases", 0);
        if (n < 1) throw fail("请选择购买数量");
        JsonObject w = cfg(c, "turntable");
        return order(c, "turntable", money(n * d(w, "purchasing_price")), "draws", n * i(w, "purchases"));
    }

    static Object vipOrder(Call c) {
        JsonObject v = c.st.find("vips", "id", c.need("vip_id", "请选择会员套餐"));
        if (v == null) throw fail("会员套餐不存在");
        return m("order_sn", order(c, "vip", s(v, "money"), "vip_id", i(v, "id")));
    }

    private static JsonObject unpaid(Call c, String kind) {
        JsonObject o = c.st.find("orders", "order_sn", c.need("order_sn", "缺少订单号"));
        if (o == null || i(o, "user_id") != c.uid() || !s(o, "kind").equals(kind)) throw fail("订单不存在");
        if (i(o, "status") == 1) throw fail("订单已支付");
        return o;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static Object alipay(Call c, String kind) {
        JsonObject o = unpaid(c, kind);
        String biz = StubServer.GSON.toJson(m("out_trade_no", s(o, "order_sn"), "total_amount", s(o, "amount"),
                "subject", kind.equals("vip") ? "开通会员" : "购买抽奖次数", "product_code", "QUICK_MSECURITY_PAY"));
        String q = "app_id=" + s(cfg(c, "pay"), "ali_app_id") + "&biz_content=" + enc(biz)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
        // Alipay expects sign to be an RSA2 signature made with the merchant's private key. Here
        // sign is only a SHA-256 hash of the query string, so a real Alipay SDK could not verify
        // it.
        return q + "&sign=" + hash("SHA-256", q);
    }

    static Object wxpay(Call c, String kind) {
        JsonObject o = unpaid(c, kind), pay = cfg(c, "pay");
        // The prepayid is made from the order number. Real WeChat Pay issues it from its unified
        // order API.
        String nonce = c.st.hex(16), time = String.valueOf(epoch()), prepay = "wx" + s(o, "order_sn");
        // WeChat Pay appends the merchant API key as &key= before hashing with MD5. This sign
        // leaves the key out, so it would not match a real signature.
        String sign = hash("MD5", "appid=" + s(pay, "wx_appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + s(pay, "wx_partnerid") + "&prepayid=" + prepay + "&timestamp=" + time).toUpperCase();
        return m("appid", s(pay, "wx_appid"), "partnerid", s(pay, "wx_partnerid"), "prepayid", prepay, "package_", "Sign=WXPay",
                "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign);
    }

    /** The cashback day (1-based) of the user's VIP plan, or 0 when the user has not bought that plan. */
    private static int vipDay(JsonObject u, JsonObject plan) {
        if (i(u, "vip_id") != i(plan, "id")) return 0;
        long days = ChronoUnit.DAYS.between(LocalDate.parse(s(u, "vip_date")), LocalDate.now());
        return (int) Math.min(days + 1, plan.getAsJsonArray("cashback").size());
    }

    static Object vips(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonObject v : c.st.t("vips")) {
            JsonArray cashback = v.getAsJsonArray("cashback");
            int day = vipDay(c.user, v);
            List<Object> days = new ArrayList<>();
            for (int k = 1; k <= cashback.size(); k++)
                days.add(m("money", cashback.get(k - 1).getAsString(), "index", k,
                        "status", day > 0 && c.user.getAsJsonArray("vip_claimed").contains(new JsonPrimitive(k)) ? 1 : 0));
            out.add(m("id", i(v, "id"), "name", s(v, "name"), "money", s(v, "money"), "type", i(v, "type"), "choose", false,
                    "index", day, "recharge_cashback_package", days));
        }
        return out;
    }

    static Object cashback(Call c) {
        JsonObject v = c.st.find("vips", "id", i(c.user, "vip_id"));
        if (v == null) throw fail("开通会员后才能领取返现红包");
        int index = c.num("index", 0);
        if (index != vipDay(c.user, v)) throw fail("今天不能领取这个红包");
        JsonArray claimed = c.user.getAsJsonArray("vip_claimed");
        if (claimed.contains(new JsonPrimitive(index))) throw fail("红包已领取");
        claimed.add(index);
        addMoney(c.user, "balance", v.getAsJsonArray("cashback").get(index - 1).getAsDouble());
        return null;
    }

    static Object records(Call c) {
        List<JsonObject> mine = c.st.all("records", "user_id", c.uid());
        Collections.reverse(mine);
        return page(c, mine, 20);
    }

    static Object claim(Call c) {
        String id = c.need("shop_goods_id", "缺少奖品编号");
        for (JsonObject r : c.st.all("records", "user_id", c.uid()))
            if (s(r, "shop_goods_id").equals(id) && i(r, "status") == 1) {
                put(r, "status", 2);
                if (i(r, "prize_type") == 1) add(c.user, "collections", 1);
                return null;
            }
        throw fail("奖品不存在或已领取");
    }

    static Object redInfo(Call c) {
        JsonObject red = cfg(c, "red_packet");
        long since = epoch() - l(c.user, "red_last");
        int interval = i(red, "interval");
        return m("remaining_times", i(red, "times") - daily(c.user, "red_count"), "is_red_envelope", since < interval ? 1 : 0,
                "red_envelope_interval_time", interval, "schedule", (int) Math.min(since, interval));
    }

    static Object redClaim(Call c) {
        JsonObject red = cfg(c, "red_packet");
        if (daily(c.user, "red_count") >= i(red, "times")) throw fail("今日红包已领完");
        if (epoch() - l(c.user, "red_last") < i(red, "interval")) throw fail("红包还在冷却中，请稍后再领");
        add(c.user, "red_count", 1);
        put(c.user, "red_last", epoch());
        add(c.user, "gold_points", i(red, "number"));
        return m("name", s(red, "name"), "number", i(red, "number"));
    }

    static Object adView(Call c) {
        int views = daily(c.user, "ad_views") + 1, gold = i(c.st.seed, "ad_gold");
        put(c.user, "ad_views", views);
        add(c.user, "gold_points", gold);
        return m("number", views, "gold", gold);
    }

    static Object adRecord(Call c) {
        c.need("type", "缺少广告类型");
        String key = "ad_" + c.num("type", 0);
        int views = daily(c.user, key) + 1;
        put(c.user, key, views);
        return views;
    }

    static Object flopInfo(Call c) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject f : c.st.all("flops", "user_id", c.uid())) if (i(f, "status") == 0) open.add(f);
        return m("free_flops", i(cfg(c, "flop"), "free_per_day") - daily(c.user, "free_flops"), "flop_num", open.size(),
                "association_id", open.isEmpty() ? 0 : i(open.get(0), "id"));
    }

    private static void watched(Call c) {
        if (c.h.getFirst("Yw_AVI") == null) throw fail("请先看完广告");
    }

    static Object freeFlop(Call c) {
        watched(c);
        if (daily(c.user, "free_flops") >= i(cfg(c, "flop"), "free_per_day")) throw fail("今日免费翻牌次数已用完");
        add(c.user, "free_flops", 1);
        return i(c.st.add("flops", "user_id", c.uid(), "status", 0, "free_avi", c.h.getFirst("Yw_AVI")), "id");
    }

    private static JsonObject flop(Call c, int status) {
        watched(c);
        JsonObject f = c.st.find("flops", "id", c.need("association_id", "缺少翻牌编号"));
        if (f == null || i(f, "user_id") != c.uid()) throw fail("翻牌记录不存在");
        if (i(f, "status") != status) throw fail(status == 0 ? "这张牌已翻开" : i(f, "status") == 0 ? "请先翻牌" : "奖励已翻倍");
        put(f, "status", status + 1);
        put(f, status == 0 ? "issue_avi" : "double_avi", c.h.getFirst("Yw_AVI"));
        return f;
    }

    static Object flopIssue(Call c) {
        JsonObject f = flop(c, 0);
        JsonObject p = win(c, "翻牌");
        put(f, "prize_id", i(p, "id"));
        return prize(p);
    }

    static Object flopDoubled(Call c) {
        JsonObject p = c.st.find("prizes", "id", i(flop(c, 1), "prize_id"));
        credit(c.user, p);
        return prize(p);
    }

    static Object lastPrize(Call c) {
        JsonObject last = null;
        for (JsonObject f : c.st.all("flops", "user_id", c.uid())) if (i(f, "status") > 0) last = f;
        return last == null ? null : prize(c.st.find("prizes", "id", i(last, "prize_id")));
    }

    static Object gold(Call c) {
        return m("gold_points", String.valueOf(i(c.user, "gold_points")), "balance", money(d(c.user, "balance")));
    }

    static Object fiveDraws(Call c) {
        if (i(c.user, "vip_id") == 0) throw fail("开通VIP后才能领取");
        if (daily(c.user, "five_draws") > 0) throw fail("今天已经领取过了");
        put(c.user, "five_draws", 1);
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < 5; k++) {
            JsonObject p = win(c, "VIP五连抽");
            out.add(m("image", s(p, "image"), "name", s(p, "name")));
        }
        return out;
    }
}
