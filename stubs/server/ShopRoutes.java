// Stands in for the operator's shop, order and value-added-service routes: routes of the stand-in server (jobs O1-P3).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubs.server.StandInServer.data;
import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.normalize;
import static stubs.server.StandInServer.route;
import static stubs.server.StandInServer.signedInAccount;
import static stubs.server.StandInServer.str;

final class ShopRoutes {
    private ShopRoutes() {}

    /** Shop carts: id -> {key, items}; they live as long as the server. */
    private static final Map<String, JsonObject> carts = new HashMap<>();

    private static JsonObject product(int productId) {
        for (JsonElement e : data().getAsJsonArray("shopProducts")) if (e.getAsJsonObject().get("productId").getAsInt() == productId) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject cart(String id) {
        JsonObject cart = carts.get(id);
        if (cart == null) throw fail(404, "cart_0001");
        return cart;
    }

    static void register() {
        // ---- O2-O5: the shop's catalogue, by product type ----
        route("POST", "/api/v1/ms-catalog/products", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("shopProducts"))
                if (str(e.getAsJsonObject(), "productTypeName").equals(str(r.body(), "productTypeName"))) out.add(e);
            return out;
        });
        // ---- O2-O5: a new cart, its products and its content ----
        route("POST", "/api/v1/ms-ecom/cart", r -> {
            JsonObject cart = new JsonObject();
            cart.addProperty("CartId", StandInServer.token().substring(0, 12));
            cart.addProperty("key", StandInServer.token());
            cart.add("items", new JsonArray());
            carts.put(str(cart, "CartId"), cart);
            JsonObject out = new JsonObject();
            out.addProperty("CartId", str(cart, "CartId"));
            out.addProperty("key", str(cart, "key"));
            return out;
        });
        route("PATCH", "/api/v1/ms-ecom/cart/([^/]+)/product/([0-9]+)", r -> {
            JsonObject cart = cart(r.path.group(1)), product = product(Integer.parseInt(r.path.group(2)));
            if (product == null) throw fail(404, "product_0001");
            JsonObject item = new JsonObject();
            item.addProperty("itemId", cart.getAsJsonArray("items").size() + 1);
            item.addProperty("productId", product.get("productId").getAsInt());
            item.addProperty("productTypeName", str(product, "productTypeName"));
            item.addProperty("qty", r.body().has("qty") ? r.body().get("qty").getAsInt() : 1);
            item.addProperty("productName", str(product, "productName"));
            item.addProperty("price", product.getAsJsonObject("pricing").get("finalPrice").getAsDouble());
            item.addProperty("additionalprice", product.getAsJsonObject("pricing").get("additionalPrice").getAsDouble());
            item.addProperty("additionalPriceType", "fms");
            if (r.body().has("custom_options")) item.add("custom_options", r.body().get("custom_options"));
            cart.getAsJsonArray("items").add(item);
            JsonObject out = new JsonObject();
            for (String k : new String[] {"productId", "itemId", "qty"}) out.add(k, item.get(k));
            out.addProperty("price", (int) item.get("price").getAsDouble());
            return out;
        });
        route("GET", "/api/v1/ms-ecom/cart/([^/]+)", r -> {
            JsonObject cart = cart(r.path.group(1));
            double total = 0;
            for (JsonElement i : cart.getAsJsonArray("items")) total += i.getAsJsonObject().get("price").getAsDouble() * i.getAsJsonObject().get("qty").getAsInt();
            JsonObject out = new JsonObject();
            out.add("items", cart.getAsJsonArray("items"));
            out.addProperty("total", total);
            out.addProperty("cartType", "guest");
            return out;
        });
        // ---- O2-O5: the delivery modes of a cart (the same for every cart that exists) and the cities delivered ----
        route("GET", "/api/v1/ms-ecom/cart/([^/]+)/shipping-methods", r -> {
            cart(r.path.group(1));
            return data().getAsJsonArray("shippingMethods");
        });
        route("GET", "/api/v1/ms-content/cities", r -> data().getAsJsonArray("cities"));
        // ---- O3: the cities where ADSL may be asked for (each says whether it is eligible) ----
        route("GET", "/api/v1/ms-ecom/eligibility/adsl/cities", r -> data().getAsJsonArray("adslCities"));
        // ---- O4: the FTTH contact form's block (its form id) and the contact details left on it ----
        route("GET", "/api/v1/ms-content/blocks", r -> data().getAsJsonArray("ftthFormBlocks"));
        route("POST", "/api/v1/ms-content/contactforms-dynamic", r -> {
            for (String k : new String[] {"full_name", "phone", "city", "form_id"}) if (str(r.body(), k).isBlank()) throw fail(400, "generic_exception");
            data().getAsJsonArray("contactForms").add(r.body());
            return r.body();
        });
        // ---- O2: free numbers to choose from (each locked under the request's token) and the journeys a cart may take ----
        route("GET", "/api/v1/ms-ecom/mdn/search", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement n : data().getAsJsonArray("shopNumbers")) {
                JsonObject mdn = new JsonObject();
                mdn.addProperty("mdnCategory", "standard");
                // No number is reserved here: the request's lockToken is only copied onto each
                // seed number, and every search returns the same seeded list whatever token it
                // carries.
                mdn.addProperty("lockToken", r.query.getOrDefault("lockToken", ""));
                mdn.addProperty("mdn", "212" + n.getAsString().substring(1));
                out.add(mdn);
            }
            return out;
        });
        route("GET", "/api/v1/ms-ecom/allowed-parcours", r -> {
            cart(r.query.getOrDefault("cardId", ""));
            return data().getAsJsonArray("allowedParcours");
        });
        // ---- O2-O5: the cart's payment methods; a card page or cash books the order (the cart keeps its refNumber and how it was paid) ----
        route("GET", "/api/v1/ms-ecom/cart/([^/]+)/payment-methods", r -> {
            cart(r.path.group(1));
            JsonObject out = new JsonObject();
            out.add("methods", data().getAsJsonArray("shopPaymentMethods"));
            return out;
        });
        route("POST", "/api/v1/ms-ecom/cart/([^/]+)/payment/(cb|cash)", r -> {
            JsonObject cart = cart(r.path.group(1));
            if (cart.getAsJsonArray("items").isEmpty()) throw fail(400, "cart_0002");
            if (cart.has("refNumber")) throw fail(400, "cart_0003");
            String ref = "CMD" + StandInServer.token().substring(0, 15).toUpperCase();
            JsonObject out = new JsonObject();
            out.addProperty("refNumber", ref);
            // Cash books the order at once, with no payment taken. A card payment books it only
            // when its page is posted while a test has set the next payment as paid.
            if (r.path.group(2).equals("cash")) {
                cart.addProperty("refNumber", ref);
                cart.addProperty("paidBy", "especes");
                return out;
            }
            JsonObject urls = r.body().has("redirectUrls") ? r.body().getAsJsonObject("redirectUrls") : new JsonObject();
            out.addProperty("url", StandInServer.newPayment(str(urls, "success"), str(urls, "fail"), () -> {
                cart.addProperty("refNumber", ref);
                cart.addProperty("paidBy", "cartebancaire");
            }));
            return out;
        });
        // ---- O6: the steps of an order, found by its number and the buyer's CIN ----
        route("GET", "/api/v1/ms-ecom/order/status", r -> {
            String orderId = r.query.getOrDefault("orderId", "").trim();
            String cin = r.query.getOrDefault("identityNumber", "").trim();
            for (JsonElement e : data().getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (str(order, "orderId").equalsIgnoreCase(orderId) && str(order, "identityNumber").equalsIgnoreCase(cin)) {
                    JsonObject out = new JsonObject();
                    out.add("steps", order.get("steps"));
                    return out;
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", "order_not_found");
            throw fail(404, body);
        });
        // ---- P1: subscribe the signed-in account's line to a service's offer, paid from the line's balance ----
        route("POST", "/api/ms-service/v1/activate-vas", r -> {
            JsonObject account = signedInAccount(r), req = r.body();
            JsonObject line = null;
            for (JsonElement l : account.getAsJsonArray("lines")) if (str(l.getAsJsonObject(), "mdn").equals(normalize(str(req, "mdn")))) line = l.getAsJsonObject();
            if (line == null) throw fail(403, "generic_exception");
            JsonObject offer = null;
            for (JsonElement c : data().getAsJsonArray("vas"))
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("services"))
                    if (str(v.getAsJsonObject(), "code").equals(str(req, "vasServiceCode")) && v.getAsJsonObject().has("offers"))
                        for (JsonElement o : v.getAsJsonObject().getAsJsonArray("offers")) if (str(o.getAsJsonObject(), "code").equals(str(req, "offerCode"))) offer = o.getAsJsonObject();
            if (offer == null) throw fail(404, "generic_exception");
            JsonObject balance = line.getAsJsonObject("balance");
            double left = Double.parseDouble(str(balance, "value")), price = Double.parseDouble(str(offer, "price"));
            if (price > left) throw fail(400, "app_uncf_blnc");
            balance.addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", left - price));
            if (!line.has("vasSubscriptions")) line.add("vasSubscriptions", new JsonArray());
            line.getAsJsonArray("vasSubscriptions").add(str(req, "vasServiceCode") + "/" + str(req, "offerCode"));
            JsonObject out = req.deepCopy();
            out.addProperty("status", "ACTIVATED");
            out.addProperty("message", "");
            return out;
        });
    }
}
