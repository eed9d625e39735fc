// Stands in for the operator's recharge catalogue and recharge payment services: routes of the stand-in server (jobs E1-E11).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubs.server.StandInServer.data;
import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.route;
import static stubs.server.StandInServer.segmentLine;
import static stubs.server.StandInServer.signedInAccount;
import static stubs.server.StandInServer.str;
import static stubs.server.StandInServer.token;

public final class RechargeRoutes {
    private RechargeRoutes() {}

    /** Open carts by id: their items (product id and the number each recharges). */
    static final Map<String, JsonArray> carts = new HashMap<>();

    /** The balance (DH) of a seed line now, for tests that check what a payment changed. */
    public static String balance(String mdn) { return str(StandInServer.line(mdn).getAsJsonObject("balance"), "value"); }

    /** A number as the app writes it in recharge paths (212612345678) in the seed's form (0612345678). */
    static String local(String international) { return "0" + international; }

    /** The catalogue's product in the app's Product shape (its category, price, validity and code). */
    static JsonObject product(JsonObject seed) {
        JsonObject p = new JsonObject();
        for (String key : new String[] {"productId", "productName"}) p.addProperty(key, str(seed, key));
        JsonArray categories = new JsonArray();
        for (JsonElement c : data().getAsJsonArray("rechargeCategories"))
            if (str(c.getAsJsonObject(), "catId").equals(str(seed, "catId"))) categories.add(c.deepCopy());
        p.add("categories", categories);
        JsonObject pricing = new JsonObject();
        pricing.addProperty("regularPrice", str(seed, "finalPrice"));
        pricing.addProperty("finalPrice", str(seed, "finalPrice"));
        p.add("pricing", pricing);
        JsonObject specs = new JsonObject();
        specs.addProperty("rechargeCode", str(seed, "rechargeCode"));
        specs.addProperty("validity", str(seed, "validity"));
        p.add("ProductSpecs", specs);
        JsonObject display = new JsonObject();
        display.addProperty("displayOrder", seed.get("displayOrder").getAsDouble());
        p.add("display", display);
        return p;
    }

    static JsonObject seedProduct(String productId) {
        for (JsonElement e : data().getAsJsonArray("rechargeProducts"))
            if (str(e.getAsJsonObject(), "productId").equals(productId)) return e.getAsJsonObject();
        return null;
    }

    static void register() {
        // ---- E1: the recharge catalogue of a number, and the line's favourite recharges ----
        route("GET", "/api/v1/ms-catalog/recharge/212([0-9]{9})", r -> {
            if (!local(r.path.group(1)).matches("0[567][0-9]{8}")) throw fail(400, "catalog_0001");
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("rechargeProducts")) out.add(product(e.getAsJsonObject()));
            return out;
        });
        route("GET", "/api/v1/ms-payment/recharge/favorite/212([0-9]{9})", r -> {
            signedInAccount(r);
            JsonArray out = new JsonArray();
            JsonElement ids = data().getAsJsonObject("rechargeFavourites").get(local(r.path.group(1)));
            if (ids != null) for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject seed = seedProduct(id.getAsString());
                JsonObject f = new JsonObject();
                f.addProperty("productId", Integer.parseInt(id.getAsString()));
                f.addProperty("productName", str(seed, "productName"));
                f.addProperty("total", 1);
                out.add(f);
            }
            return out;
        });
    
        // ---- E2: the recharge cart and its payment methods ----
        route("POST", "/api/v1/ms-payment/cart/create", r -> {
            String id = token().substring(0, 12);
            carts.put(id, new JsonArray());
            JsonObject out = new JsonObject();
            out.addProperty("CartId", id);
            out.addProperty("key", token());
            return out;
        });
        route("POST", "/api/v1/ms-payment/cart/add", r -> {
            JsonObject b = r.body();
            JsonArray cart = carts.get(str(b, "cartId"));
            if (cart == null) throw fail(404, "cart_0001");
            JsonObject seed = seedProduct(str(b, "productId"));
            if (seed == null) throw fail(400, "cart_0002");
            String mdn = "";
            if (b.has("custom_options")) for (JsonElement o : b.getAsJsonArray("custom_options"))
                if (str(o.getAsJsonObject(), "name").equals("mdn")) mdn = str(o.getAsJsonObject(), "value");
            if (!mdn.matches("212[567][0-9]{8}")) throw fail(400, "cart_0003");
            JsonObject item = new JsonObject();
            item.addProperty("productId", str(seed, "productId"));
            item.addProperty("itemId", String.valueOf(cart.size() + 1));
            item.addProperty("qty", "1");
            item.addProperty("price", str(seed, "finalPrice"));
            item.addProperty("mdn", local(mdn.substring(3)));
            cart.add(item);
            return item;
        });
        route("GET", "/api/v1/ms-payment/cart/([0-9a-f]+)/payment-methods", r -> {
            signedInAccount(r);
            JsonArray cart = carts.get(r.path.group(1));
            if (cart == null || cart.isEmpty()) throw fail(404, "cart_0001");
            JsonObject line = StandInServer.line(str(cart.get(0).getAsJsonObject(), "mdn"));
            JsonArray methods = new JsonArray();
            for (JsonElement m : data().getAsJsonArray("rechargePaymentMethods")) {
                JsonObject method = m.getAsJsonObject();
                if (method.has("planType") && (line == null || !str(method, "planType").equals(str(line, "plan_type")))) continue;
                JsonObject out = new JsonObject();
                out.addProperty("code", str(method, "code"));
                out.addProperty("title", str(method, "title"));
                methods.add(out);
            }
            JsonObject out = new JsonObject();
            out.add("methods", methods);
            return out;
        });
    
        // ---- E2: pay the cart by bank card: the card page; once paid, the balance recharges (category 2) credit their line ----
        route("POST", "/api/v1/ms-payment/recharge/cb(/multi)?", r -> {
            signedInAccount(r);
            String cartId = str(r.body(), "cartId");
            JsonArray cart = carts.get(cartId);
            if (cart == null || cart.isEmpty()) throw fail(404, "cart_0001");
            JsonObject urls = r.body().has("redirectUrls") ? r.body().getAsJsonObject("redirectUrls") : new JsonObject();
            String ref = "RC" + token().substring(0, 8).toUpperCase(java.util.Locale.ROOT);
            JsonObject out = new JsonObject();
            out.addProperty("url", StandInServer.newPayment(str(urls, "success") + "?refNumber=" + ref, str(urls, "fail"), () -> {
                carts.remove(cartId);
                for (JsonElement i : cart) {
                    JsonObject item = i.getAsJsonObject(), balance = StandInServer.line(str(item, "mdn")).getAsJsonObject("balance");
                    if (str(seedProduct(str(item, "productId")), "catId").equals("2"))
                        balance.addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(str(balance, "value")) + Double.parseDouble(str(item, "price"))));
                }
            }));
            out.addProperty("refNumber", ref);
            return out;
        });

        // ---- E6: pay the cart from the line's balance ----
        route("POST", "/api/v1/ms-payment/recharge/solderecharge", r -> {
            JsonObject line = segmentLine(r);
            JsonArray cart = carts.get(str(r.body(), "cartId"));
            if (cart == null || cart.isEmpty()) throw fail(404, "cart_0001");
            double total = 0;
            for (JsonElement i : cart) total += Double.parseDouble(str(i.getAsJsonObject(), "price"));
            JsonObject balance = line.getAsJsonObject("balance");
            double left = Double.parseDouble(str(balance, "value"));
            if (total > left) throw fail(400, "payment_0002");
            balance.addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", left - total));
            carts.remove(str(r.body(), "cartId"));
            JsonObject out = new JsonObject();
            out.addProperty("refNumber", "RS" + token().substring(0, 8).toUpperCase(java.util.Locale.ROOT));
            return out;
        });
    }
}
