// Stands in for the backend's mall endpoints: home page, categories, goods, stores, the cart and the notification speaker.
package stubserver;

import static stubserver.Store.*;
import static stubserver.StubServer.fail;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer.Call;

final class Mall {
    private Mall() {
    }

    static Object home(Call c) {
        JsonObject h = c.st.seed.getAsJsonObject("home");
        List<Object> orders = new ArrayList<>();
        for (JsonObject f : c.st.latest("feed", 10)) orders.add(m("describe", s(f, "nickname") + " " + s(f, "describe")));
        return m("video_url", s(h, "video_url"), "subsidies", s(h, "subsidies"),
                "goods_info", c.st.find("goods", "id", i(h, "goods_id")), "order_lists", orders);
    }

    static Object categories(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cat : c.st.t("categories")) {
            JsonObject o = cat.deepCopy();
            put(o, "product_count", c.st.all("goods", "product_category_id", i(cat, "id")).size());
            out.add(o);
        }
        return out;
    }

    static Object navigation(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonObject cat : c.st.t("categories")) out.add(m("id", i(cat, "id"), "name", s(cat, "name"), "images", s(cat, "icon")));
        return page(c, out, 10).get("data");
    }

    static Object goods(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : c.st.t("goods"))
            if ((c.get("product_category_id").isEmpty() || c.get("product_category_id").equals(s(g, "product_category_id")))
                    && (c.get("store_id").isEmpty() || c.get("store_id").equals(s(g, "store_id")))) out.add(g);
        return page(c, out, 10);
    }

    static Object stores(Call c) {
        String keyword = c.get("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : c.st.t("stores"))
            if (s(st, "name").contains(keyword) || s(st, "detailed_address").contains(keyword)) out.add(st);
        return page(c, out, 20);
    }

    static Object business(Call c) {
        JsonObject st = one(c, "stores", "商家不存在");
        return m("id", i(st, "id"), "detailed", s(st, "detailed"));
    }

    static Object cart(Call c) {
        List<Object> items = new ArrayList<>();
        double amount = 0;
        for (JsonObject r : c.st.all("cart", "user_id", c.uid())) {
            JsonObject g = c.st.find("goods", "id", i(r, "product_id"));
            amount += d(g, "price") * i(r, "quantity");
            items.add(m("id", i(r, "id"), "car_id", i(r, "id"), "product_id", i(g, "id"), "product_sku_id", i(r, "product_sku_id"),
                    "sku_id", i(r, "product_sku_id"), "choose", false, "product_attr", s(r, "product_attr"),
                    "product_sub_title", s(g, "sub_title"), "product_name", s(g, "name"), "product_pic", s(g, "pic"),
                    "price", s(g, "price"), "quantity", i(r, "quantity")));
        }
        return m("amount", money(amount), "goods_lists", items);
    }

    static Object deleteCart(Call c) {
        List<String> ids = Arrays.asList(c.need("goods_car_id", "请选择要删除的商品").split(","));
        if (!c.st.t("cart").removeIf(r -> i(r, "user_id") == c.uid() && ids.contains(s(r, "id")))) throw fail("购物车中没有这些商品");
        return null;
    }

    static Object speaker(Call c) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : c.st.latest("feed", 20)) out.add(s(f, "nickname") + " " + s(f, "describe"));
        return out;
    }
}
