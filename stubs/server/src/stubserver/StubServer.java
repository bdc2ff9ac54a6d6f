// Stands in for the app's missing backend and the outside hosts it calls (WeChat sign-in, the CPA task platform, H5 pages, the file host), all on one loopback port.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String JSON = "application/json; charset=utf-8";

    interface Handler { Object handle(Call c); }

    record Route(boolean open, Handler h) {}

    record Raw(int status, String type, byte[] bytes) {}

    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static Fail fail(String msg) {
        return new Fail(400, msg, null);
    }

    static final class Call {
        final Store st;
        final String path, arg;
        final Map<String, String> p;
        final Headers h;
        final byte[] body;
        JsonObject user;

        Call(Store st, String path, String arg, Map<String, String> p, Headers h, byte[] body) {
            this.st = st;
            this.path = path;
            this.arg = arg;
            this.p = p;
            this.h = h;
            this.body = body;
        }

        String get(String k) {
            return p.getOrDefault(k, "");
        }

        String need(String k, String msg) {
            String v = get(k);
            if (v.isEmpty()) throw fail(msg);
            return v;
        }

        int num(String k, int def) {
            try {
                return get(k).isEmpty() ? def : Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                throw fail("参数" + k + "有误");
            }
        }

        int uid() {
            return Store.i(user, "id");
        }
    }

    public final int port;
    public final String url;
    public final Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        port = http.getAddress().getPort();
        url = "http://127.0.0.1:" + port + "/";
        store = new Store(url, Files.readString(Path.of("stubs/server/seed.json")));
        open("POST /yw_api/v1/sendSmsRegister", Accounts::smsRegister);
        open("POST /yw_api/v1/sendSmsForgetPassword", Accounts::smsForget);
        open("POST /yw_api/v3/sendBindPhone", Accounts::smsBind);
        open("POST /yw_api/v1/registered", Accounts::register);
        open("POST /yw_api/v1/login", Accounts::login);
        open("PUT /yw_api/v1/member/updatedLoginPassword", Accounts::resetPassword);
        open("POST /yw_api/v3/weChatLogin", Accounts::weChatLogin);
        open("POST /yw_api/v3/bindPhone", Accounts::bindPhone);
        open("POST /yw_api/v3/bindWechat", Accounts::bindWechat);
        open("GET /yw_api/v3/shelfPackageControl", c -> c.st.seed.get("shelf_package_control"));
        open("GET /yw_api/v3/download", c -> c.st.seed.get("version"));
        open("GET /sns/oauth2/access_token", Outside::wxToken);
        open("GET /sns/userinfo", Outside::wxUser);
        open("POST /igame/api/v1.0/cplApi/access", Outside::cpaAccess);
        open("GET /igame/api/v1.0/cpa/getLuaCInfo", Outside::cpaInfo);
        open("POST /igame/api/v1.0/cpa/getList", Outside::cpaList);
        open("POST /igame/api/v1.0/cpa/robTask", Outside::cpaRob);
        open("POST /igame/api/v1.0/cpa/giveUpTask", Outside::cpaGiveUp);

        auth("GET /yw_api/v1/member/info", Accounts::member);
        auth("GET /yw_api/v1/personalCenterStatistics", Accounts::statistics);
        auth("GET /yw_api/v3/contactUs", c -> c.st.seed.get("contact"));
        auth("GET /yw_api/v1/homePageBasicInformation", Mall::home);
        auth("GET /yw_api/v1/announcement/index", c -> c.st.t("announcements"));
        auth("GET /yw_api/v3/advertise", c -> c.st.all("banners", "type", c.need("type", "缺少广告位类型")));
        auth("GET /yw_api/v1/primaryClassificationOfGoods", Mall::categories);
        auth("GET /yw_api/v3/navigationLists", Mall::navigation);
        auth("GET /yw_api/v3/goodsMenu", c -> c.st.t("menus"));
        auth("GET /yw_api/v1/goodsLists", Mall::goods);
        auth("GET /yw_api/v1/storeList", Mall::stores);
        auth("GET /yw_api/v1/storeDetails/{}", c -> Store.one(c, "stores", "店铺不存在"));
        auth("GET /yw_api/v1/businessDetail/{}", Mall::business);
        auth("GET /yw_api/v1/goodsCartItemListsV2", Mall::cart);
        auth("DELETE /yw_api/v3/deleteCartItem", Mall::deleteCart);
        auth("GET /yw_api/v3/earnEveryDayLists", c -> c.st.t("tasks"));
        auth("GET /yw_api/v3/collectionCardNotificationSpeaker", Mall::speaker);

        auth("GET /yw_api/v3/vipInformation", Rewards::vips);
        auth("POST /yw_api/v3/vipOrder", Rewards::vipOrder);
        auth("POST /yw_api/v3/vipAliPay", c -> Rewards.alipay(c, "vip"));
        auth("POST /yw_api/v3/vipWechatPay", c -> Rewards.wxpay(c, "vip"));
        auth("POST /yw_api/v3/cashBackRedEnvelopeCollection", Rewards::cashback);
        auth("GET /yw_api/v3/turntableBasicInformation", Rewards::wheelInfo);
        auth("GET /yw_api/v3/newFlopGridInformation", Rewards::grid);
        auth("GET /yw_api/v3/newTurntableAnnouncement", Rewards::news);
        auth("GET /yw_api/v3/turntableStatistics", Rewards::wheelStats);
        auth("POST /yw_api/v3/turntableExtraction", Rewards::wheelDraw);
        auth("POST /yw_api/v3/newCarouselToPlaceAnOrder", Rewards::wheelOrder);
        auth("POST /yw_api/v3/newTurntableAlipayPayment", c -> Rewards.alipay(c, "turntable"));
        auth("POST /yw_api/v3/newTurntableWeChatPayment", c -> Rewards.wxpay(c, "turntable"));
        auth("POST /yw_api/v3/newCarouselLowerLevelActiveTimesToReceive", Rewards::wheelActive);
        auth("GET /yw_api/v3/goldCoinMallLotteryRecord", Rewards::records);
        auth("POST /yw_api/v3/goldCoinShopPrizeCollection", Rewards::claim);
        auth("GET /yw_api/v3/restrictRedPacketInformationInterface", Rewards::redInfo);
        auth("POST /yw_api/v3/redEnvelopeRewardCollectionV2", Rewards::redClaim);
        auth("POST /yw_api/v1/advertising/viewing/recordV2", Rewards::adView);
        auth("POST /yw_api/v3/advertisingRecord", Rewards::adRecord);
        auth("GET /yw_api/v3/freeFlopInformation", Rewards::flopInfo);
        auth("POST /yw_api/v3/freeFlops", Rewards::freeFlop);
        auth("GET /yw_api/v3/flop", Rewards::grid);
        auth("GET /yw_api/v3/flopNotification", Rewards::news);
        auth("POST /yw_api/v3/flopIssue", Rewards::flopIssue);
        auth("POST /yw_api/v3/flopDoubled", Rewards::flopDoubled);
        auth("GET /yw_api/v3/prizeGet", Rewards::lastPrize);
        auth("GET /yw_api/v3/goldCoinsInfo", Rewards::gold);
        auth("POST /yw_api/v3/vipFiveDraws", Rewards::fiveDraws);

        auth("GET /yw_api/v2/commonProblemClassification", c -> c.st.t("faq_cats"));
        auth("GET /yw_api/v2/commonProblem", Help::faqs);
        auth("GET /yw_api/v2/commonProblem/{}", c -> Store.one(c, "faqs", "问题不存在"));
        auth("POST /yw_api/v2/feedback", Help::feedbackAdd);
        auth("GET /yw_api/v2/feedback", Help::feedbackList);
        auth("DELETE /yw_api/v2/feedback", Help::feedbackClear);
        auth("GET /yw_api/v2/feedback/{}", Help::feedbackDetail);
        auth("POST /yw_api/upload", Help::upload);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server on a loopback port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        s.http.start();
        return s;
    }

    private static StubServer forApp;

    /**
     * Starts the server once per JVM and sets the settings that point the app at it: app.server.url for its own API,
     * and for the outside hosts the standard proxy and trust-store properties (the code's URLs stay as written).
     */
    public static synchronized StubServer forApp() throws Exception {
        if (forApp == null) {
            forApp = start(0);
            int[] proxy = new int[1];
            String trust = OutsideProxy.start(forApp.port, proxy).getPath();
            System.setProperty("app.server.url", forApp.url);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(proxy[0]));
            System.setProperty("javax.net.ssl.trustStore", trust);
            System.setProperty("javax.net.ssl.trustStorePassword", OutsideProxy.PASS);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        return forApp;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Stand-in server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url);
        Thread.currentThread().join();
    }

    private void open(String key, Handler h) {
        routes.put(key, new Route(true, h));
    }

    private void auth(String key, Handler h) {
        routes.put(key, new Route(false, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/h5/") || path.startsWith("/igameh5/")) raw = Help.h5(path, query);
            else if (path.startsWith("/files/")) raw = Help.file(store, path.substring(7));
            else raw = api(ex, path, query, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            raw = new Raw(500, JSON, GSON.toJson(Store.m("code", 500, "msg", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(raw.status(), raw.bytes().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes());
        }
    }

    private Raw api(HttpExchange ex, String path, String query, byte[] body) {
        String method = ex.getRequestMethod(), norm = path.endsWith("/") ? path.substring(0, path.length() - 1) : path, arg = null;
        Route r = routes.get(method + " " + norm);
        int slash = norm.lastIndexOf('/');
        if (r == null && slash > 0) {
            arg = norm.substring(slash + 1);
            r = routes.get(method + " " + norm.substring(0, slash) + "/{}");
        }
        Map<String, String> p = new HashMap<>();
        form(p, query);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) form(p, new String(body, StandardCharsets.UTF_8));
        Call c = new Call(store, norm, arg, p, ex.getRequestHeaders(), body);
        synchronized (store) {
            Object out;
            try {
                if (r == null) throw new Fail(404, "接口不存在", null);
                if (!r.open()) c.user = store.user(c.h.getFirst("Authorization"));
                out = r.h().handle(c);
                if (out instanceof Raw) return (Raw) out;
                out = Store.m("code", 200, "msg", "成功", "data", out);
            } catch (Fail f) {
                out = Store.m("code", f.code, "msg", f.getMessage(), "data", f.data);
            }
            return new Raw(r == null ? 404 : 200, JSON, GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
