// Stands in for the backend's FAQ, feedback and upload endpoints, the file host behind /files/ and the H5 front end (a plain page per route).
package stubserver;

import static stubserver.Store.*;
import static stubserver.StubServer.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Call;
import stubserver.StubServer.Raw;

final class Help {
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Help() {
    }

    /** keyword searches the question names; otherwise classification_id lists one category; otherwise the common questions. */
    static Object faqs(Call c) {
        String keyword = c.get("keyword");
        int category = c.num("classification_id", 0);
        List<Object> out = new ArrayList<>();
        for (JsonObject q : c.st.t("faqs"))
            if (!keyword.isEmpty() ? s(q, "name").contains(keyword) : category > 0 ? i(q, "classification_id") == category : i(q, "is_common") == 1)
                out.add(m("id", i(q, "id"), "name", s(q, "name")));
        return m("data", out);
    }

    static Object feedbackAdd(Call c) {
        String text = c.need("description", "请输入反馈内容"), files = c.get("images_video");
        JsonElement attachments;
        try {
            attachments = files.isEmpty() ? new JsonArray() : JsonParser.parseString(files);
        } catch (JsonParseException e) {
            throw fail("附件格式有误");
        }
        if (!attachments.isJsonArray()) throw fail("附件格式有误");
        JsonObject f = c.st.add("feedbacks", "user_id", c.uid(), "description", text, "images_video", attachments, "status", 0,
                "reply_description", "", "reply_images_video", new JsonArray(), "created_at", now());
        return m("id", i(f, "id"));
    }

    static Object feedbackList(Call c) {
        List<JsonObject> mine = c.st.all("feedbacks", "user_id", c.uid());
        Collections.reverse(mine);
        return page(c, mine, 10);
    }

    static Object feedbackClear(Call c) {
        c.st.t("feedbacks").removeIf(f -> i(f, "user_id") == c.uid());
        return null;
    }

    static Object feedbackDetail(Call c) {
        JsonObject f = one(c, "feedbacks", "反馈不存在");
        if (i(f, "user_id") != c.uid()) throw fail("反馈不存在");
        return f;
    }

    /** Stores the first file of a multipart body under /files/ and answers its URL. */
    static Object upload(Call c) {
        String type = c.h.getFirst("Content-Type"), body = new String(c.body, StandardCharsets.ISO_8859_1);
        if (type == null || !type.contains("boundary=")) throw fail("请选择要上传的文件");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = FILENAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!m.find()) continue;
            String name = (c.st.files.size() + 1) + "_" + m.group(1).replaceAll("[^\\w.-]", "_");
            c.st.files.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return c.st.base + "files/" + name;
        }
        throw fail("请选择要上传的文件");
    }

    static Raw file(Store st, String name) {
        byte[] bytes = st.files.get(name);
        if (bytes == null) return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : URLConnection.guessContentTypeFromName(name);
        return new Raw(200, type == null ? "application/octet-stream" : type, bytes);
    }

    /** The H5 front end: a plain page naming the route and the query it was asked for (a #/ route: its script shows it). */
    static Raw h5(String path, String query) {
        String route = "/" + path.substring(path.indexOf('/', 1) + 1);
        Map<String, String> q = new LinkedHashMap<>();
        StubServer.form(q, query);
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(route))
                .append("</title></head><body><h1>").append(esc(route)).append("</h1><ul>");
        q.forEach((k, v) -> b.append("<li>").append(esc(k)).append(" = ").append(esc(v)).append("</li>"));
        b.append("</ul><p id=\"hash\"></p><script>document.getElementById('hash').textContent = ")
                .append("decodeURIComponent(location.hash.substring(1));</script></body></html>");
        return new Raw(200, "text/html; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
