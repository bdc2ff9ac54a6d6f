// Stands in for the backend's database: an in-memory store seeded from stubs/server/seed.json, with the accounts, tokens, SMS codes and files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

public final class Store {
    final String base;
    final JsonObject seed;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random rnd = new Random();

    Store(String base, String seedText) throws IOException {
        this.base = base;
        String text = seedText.replace("{base}", base);
        seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) t(e.getKey()).add(x.getAsJsonObject());
        Matcher m = Pattern.compile(Pattern.quote(base + "files/") + "([\\w.-]+\\.(png|apk))").matcher(text);
        while (m.find()) if (!files.containsKey(m.group(1))) files.put(m.group(1), payload(m.group(1)));
    }

    /** A paid-order notification from the payment provider: a VIP order makes its user VIP, a wheel order adds its draws. */
    public synchronized void markPaid(String orderSn) {
        // Alipay and WeChat Pay report a paid order to a merchant backend in a signed HTTP
        // request, which the backend verifies. Here a test calls this method directly with only
        // the order number, and no signature or amount is checked.
        JsonObject o = find("orders", "order_sn", orderSn);
        if (o == null) throw new IllegalArgumentException("no order " + orderSn);
        if (i(o, "status") == 1) return;
        put(o, "status", 1);
        JsonObject u = find("users", "id", i(o, "user_id"));
        if (s(o, "kind").equals("vip")) {
            put(u, "vip_id", i(o, "vip_id"));
            put(u, "vip_date", LocalDate.now().toString());
            u.add("vip_claimed", new JsonArray());
        } else add(u, "draws", i(o, "draws"));
    }

    /** For tests: the rows of a table whose key has the value. */
    public synchronized List<JsonObject> rows(String table, String key, Object value) {
        return all(table, key, value);
    }

    private byte[] payload(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Files the seed names under base/files/ are generated here rather than served as real
        // assets. An .apk is a plain zip whose only entry is a one-line text AndroidManifest.xml,
        // so Android cannot install it. A .png is a 64×64 pattern derived from the file name.
        if (name.endsWith(".apk")) {
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("stand-in update " + s(seed.getAsJsonObject("version"), "an_version")).getBytes(StandardCharsets.UTF_8));
            }
        } else {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, name.hashCode() ^ (x * y));
            ImageIO.write(img, "png", out);
        }
        return out.toByteArray();
    }

    public List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject find(String table, String key, Object value) {
        for (JsonObject o : t(table)) if (s(o, key).equals(String.valueOf(value))) return o;
        return null;
    }

    List<JsonObject> all(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (s(o, key).equals(String.valueOf(value))) out.add(o);
        return out;
    }

    List<JsonObject> latest(String table, int n) {
        List<JsonObject> all = t(table), out = new ArrayList<>();
        for (int k = all.size() - 1; k >= 0 && out.size() < n; k--) out.add(all.get(k));
        return out;
    }

    JsonObject add(String table, Object... kv) {
        int id = 0;
        for (JsonObject o : t(table)) id = Math.max(id, i(o, "id"));
        JsonObject o = new JsonObject();
        put(o, "id", id + 1);
        for (int k = 0; k < kv.length; k += 2) put(o, (String) kv[k], kv[k + 1]);
        t(table).add(o);
        return o;
    }

    static JsonObject one(Call c, String table, String missing) {
        JsonObject o = c.st.find(table, "id", c.arg);
        if (o == null) throw StubServer.fail(missing);
        return o;
    }

    JsonObject newUser(String phone, JsonObject inviter) {
        String code;
        do code = hex(3).toUpperCase(); while (find("users", "share_code", code) != null);
        return add("users", "phone", phone, "nickname", "用户" + phone.substring(7), "icon", s(seed, "default_icon"),
                "share_code", code, "inviter", i(inviter, "id"), "member_level_name", s(seed, "default_level"),
                "draws", i(seed.getAsJsonObject("turntable"), "new_user_draws"), "consumption_beans", "0.00", "first_ban", "0");
    }

    Map<String, Object> login(JsonObject u) {
        String token = hex(24);
        int ttl = i(seed, "token_expires_in");
        JsonObject t = new JsonObject();
        put(t, "uid", i(u, "id"));
        put(t, "exp", epoch() + ttl);
        tokens.put("app:" + token, t);
        return m("token_type", "Bearer", "expires_in", ttl, "access_token", token, "phone", "1", "uuid", s(u, "uuid"),
                "first_ban", s(u, "first_ban"), "shelf_package_control", seed.get("shelf_package_control"));
    }

    JsonObject user(String authorization) {
        String[] a = authorization == null ? new String[0] : authorization.split(" ");
        JsonObject t = a.length == 2 && a[0].equals("Bearer") ? tokens.get("app:" + a[1]) : null;
        if (t == null || l(t, "exp") < epoch()) throw new Fail(401, "登录已失效", null);
        return find("users", "id", i(t, "uid"));
    }

    void sms(String purpose, String phone) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(purpose + phone, code);
        // The code is printed to standard output rather than texted to the phone, so a run reads
        // it from the console or through smsCode.
        System.out.println("SMS " + phone + " " + code);
    }

    /** The code last texted to the phone for the purpose (register, forget, bind), as the user reads it. */
    public synchronized String smsCode(String purpose, String phone) {
        return codes.get(purpose + phone);
    }

    void useCode(String purpose, String phone, String code) {
        if (!code.equals(codes.get(purpose + phone))) throw StubServer.fail("验证码错误");
        codes.remove(purpose + phone);
    }

    String orderSn() {
        return "ZL" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (1000 + rnd.nextInt(9000));
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    int pick(List<JsonObject> weighted) {
        int total = 0;
        for (JsonObject o : weighted) total += i(o, "weight");
        int r = rnd.nextInt(total), k = 0;
        while ((r -= i(weighted.get(k), "weight")) >= 0) k++;
        return k;
    }

    static Map<String, Object> page(Call c, List<?> all, int limit) {
        int page = Math.max(1, c.num("page", 1)), per = Math.max(1, c.num("limit", limit)), from = (page - 1) * per;
        int last = Math.max(1, (all.size() + per - 1) / per);
        String path = c.st.base + c.path.substring(1);
        return m("current_page", page, "per_page", per, "last_page", last, "from", from + 1, "total", all.size(),
                "path", path, "first_page_url", path + "?page=1", "last_page_url", path + "?page=" + last,
                "data", from < all.size() ? all.subList(from, Math.min(all.size(), from + per)) : List.of());
    }

    /** Resets a per-day counter of the user when the day changes, and returns today's count. */
    static int daily(JsonObject u, String k) {
        String today = LocalDate.now().toString();
        if (!s(u, k + "_day").equals(today)) {
            put(u, k + "_day", today);
            put(u, k, 0);
        }
        return i(u, k);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static void put(JsonObject o, String k, Object v) {
        o.add(k, StubServer.GSON.toJsonTree(v));
    }

    static void add(JsonObject o, String k, int n) {
        put(o, k, i(o, k) + n);
    }

    static void addMoney(JsonObject o, String k, double v) {
        put(o, k, Math.round((d(o, k) + v) * 100) / 100.0);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static long epoch() {
        return System.currentTimeMillis() / 1000;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String hash(String algorithm, String s) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
