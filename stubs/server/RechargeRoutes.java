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
        if (seed.has("rechargeSubType")) specs.addProperty("rechargeSubType", str(seed, "rechargeSubType"));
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

    /** Captcha texts by request id, and the last one made (tests read it as a user reads the image). */
    static final Map<String, String> captchas = new HashMap<>();
    static String lastCaptcha = "";
    public static String lastCaptcha() { return lastCaptcha; }

    /** Recharges put on a line's next bill (DH), kept on the line (its state resets with the data at each start). */
    public static double onBill(String mdn) { JsonElement e = StandInServer.line(mdn).get("rechargesOnBill"); return e == null ? 0 : e.getAsDouble(); }

    /** Credits each balance recharge (category 2) of the cart to the line it recharges. */
    static void creditRecharges(JsonArray cart) {
        for (JsonElement i : cart) {
            JsonObject item = i.getAsJsonObject(), balance = StandInServer.line(str(item, "mdn")).getAsJsonObject("balance");
            if (str(seedProduct(str(item, "productId")), "catId").equals("2"))
                balance.addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(str(balance, "value")) + Double.parseDouble(str(item, "price"))));
        }
    }

    static double total(JsonArray cart) {
        double total = 0;
        for (JsonElement i : cart) total += Double.parseDouble(str(i.getAsJsonObject(), "price"));
        return total;
    }

    /** A scratch-card error as the recharge form reads it: its code and a message (one naming the captcha goes under that field). */
    static StandInServer.Reply scratchError(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("message", message);
        return fail(400, o);
    }

    /** The seed scratch card with this code that is still unused, after checking the captcha of reqId. */
    static JsonObject scratchCard(String pinCode, String reqId, String captcha) {
        String expected = captchas.remove(reqId);
        if (expected == null || !expected.equalsIgnoreCase(captcha)) throw scratchError("scratch_0001", "Le code captcha saisi est incorrect");
        JsonObject card = data().getAsJsonObject("scratchCards").getAsJsonObject(pinCode.replaceAll("\\s", ""));
        if (card == null) throw scratchError("scratch_0002", "Numéro de série de la carte invalide");
        if (card.get("used").getAsBoolean()) throw scratchError("scratch_0003", "Cette carte de recharge a déjà été utilisée");
        return card;
    }

    /** The *33 option of a line (status, remaining seconds, expiry), seeded under recharge33; a line without one has it expired. */
    static JsonObject recharge33(JsonObject line) {
        JsonObject all = data().getAsJsonObject("recharge33"), state = all.getAsJsonObject(str(line, "mdn"));
        if (state == null) {
            state = new JsonObject();
            state.addProperty("status", false);
            state.addProperty("balance", 0);
            all.add(str(line, "mdn"), state);
        }
        return state;
    }
    public static boolean recharge33Active(String mdn) { return recharge33(StandInServer.line(mdn)).get("status").getAsBoolean(); }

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
            return StandInServer.cardPayment(r.body(), "RC", () -> {
                carts.remove(cartId);
                creditRecharges(cart);
            });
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

        // ---- E3: pay the cart with a scratch card: a captcha, the card's amount, then the payment ----
        route("GET", "/api/v1/ms-payment/captcha/generate", r -> {
            String reqId = token().substring(0, 16), text = token().substring(0, 6).toUpperCase(java.util.Locale.ROOT);
            captchas.put(reqId, text);
            lastCaptcha = text;
            System.out.println("Captcha " + reqId + ": " + text);
            JsonObject out = new JsonObject();
            out.addProperty("captcha", StandInServer.baseUrl() + "/stand-in/captcha/" + reqId);
            out.addProperty("reqId", reqId);
            return out;
        });
        route("GET", "/api/v1/ms-payment/recharge/scratch/amount", r -> {
            JsonObject card = scratchCard(r.query.getOrDefault("pinCode", ""), r.query.getOrDefault("reqId", ""), r.query.getOrDefault("captcha", ""));
            // The same captcha also goes with the payment that follows.
            captchas.put(r.query.get("reqId"), r.query.get("captcha"));
            JsonObject out = new JsonObject();
            out.addProperty("description", "Carte de recharge " + str(card, "amount") + " DH");
            out.addProperty("amount", str(card, "amount"));
            return out;
        });
        route("POST", "/api/v1/ms-payment/recharge/scratch", r -> {
            signedInAccount(r);
            JsonObject b = r.body();
            JsonArray cart = carts.get(str(b, "cartId"));
            if (cart == null || cart.isEmpty()) throw fail(404, "cart_0001");
            JsonObject card = scratchCard(str(b, "pinCode"), str(b, "reqId"), str(b, "captcha"));
            if (Double.parseDouble(str(card, "amount")) < total(cart)) throw scratchError("scratch_0004", "Le montant de la carte ne couvre pas votre panier");
            card.addProperty("used", true);
            creditRecharges(cart);
            carts.remove(str(b, "cartId"));
            JsonObject out = new JsonObject();
            out.addProperty("refNumber", "RG" + token().substring(0, 8).toUpperCase(java.util.Locale.ROOT));
            return out;
        });

        // ---- E4: pay the cart with *9 (by cart, or by items: product and number) ----
        route("POST", "/api/v1/ms-payment/recharge/etoile9", r -> {
            segmentLine(r);
            JsonObject b = r.body();
            JsonArray cart = carts.remove(str(b, "cartId"));
            if (cart == null && b.has("items") && !b.getAsJsonArray("items").isEmpty()) {
                cart = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("items")) {
                    JsonObject seed = seedProduct(str(e.getAsJsonObject(), "productId")), item = new JsonObject();
                    if (seed == null) throw fail(400, "cart_0002");
                    item.addProperty("productId", str(seed, "productId"));
                    item.addProperty("price", str(seed, "finalPrice"));
                    item.addProperty("mdn", local(str(e.getAsJsonObject(), "mdn").substring(3)));
                    cart.add(item);
                }
            }
            if (cart == null || cart.isEmpty()) throw fail(404, "cart_0001");
            creditRecharges(cart);
            JsonObject out = new JsonObject();
            out.addProperty("refNumber", "R9" + token().substring(0, 8).toUpperCase(java.util.Locale.ROOT));
            return out;
        });

        // ---- E5: put the cart on the line's next bill (postpaid lines); its recharges apply now ----
        route("POST", "/api/v1/ms-payment/recharge/invoice", r -> {
            JsonObject line = segmentLine(r);
            if (!str(line, "plan_type").equals("POSTPAID")) throw fail(400, "payment_0004");
            JsonArray cart = carts.remove(str(r.body(), "cartId"));
            if (cart == null || cart.isEmpty()) throw fail(404, "cart_0001");
            line.addProperty("rechargesOnBill", onBill(str(line, "mdn")) + total(cart));
            creditRecharges(cart);
            JsonObject out = new JsonObject();
            out.addProperty("refNumber", "RF" + token().substring(0, 8).toUpperCase(java.util.Locale.ROOT));
            return out;
        });
        // ---- E8, E9: the QR code of the line's number, or of one of its recharges (what a scanner opens to recharge it) ----
        route("GET", "/api/ms-client/v1/quick-response", r -> {
            JsonObject line = segmentLine(r);
            String type = r.query.getOrDefault("type", ""), product = r.query.getOrDefault("product", "");
            String code = "https://www.operator.example/recharge?mdn=212" + str(line, "mdn").substring(1);
            if (type.equals("RECHARGE")) {
                if (seedProduct(product) == null) throw fail(400, "catalog_0002");
                code += "&product=" + product;
            } else if (!type.equals("MDN")) throw fail(400, "generic_exception");
            JsonObject out = new JsonObject();
            out.addProperty("qrCode", code);
            return out;
        });
        // ---- E10: the line's *33 recharge option: its state, switched on or off ----
        route("GET", "/api/ms-service/v1/recharge33", r -> recharge33(segmentLine(r)).deepCopy());
        route("POST", "/api/ms-service/v1/recharge33", r -> {
            JsonObject state = recharge33(segmentLine(r));
            String action = str(r.body(), "action");
            if (!action.equals("ENABLE") && !action.equals("DISABLE")) throw fail(400, "generic_exception");
            if (state.get("balance").getAsDouble() <= 0) throw fail(400, "recharge33_0001");
            state.addProperty("status", action.equals("ENABLE"));
            JsonObject out = new JsonObject();
            out.addProperty("status", "OK");
            out.addProperty("message", action.equals("ENABLE") ? "activated" : "desactivated");
            return out;
        });

        // ---- E11: the advance recharges on offer; one taken is credited to the line until its next recharge ----
        route("GET", "/api/ms-service/v1/catalog-advance-recharge", r -> {
            segmentLine(r);
            return data().getAsJsonArray("advanceRecharges");
        });
        route("POST", "/api/ms-service/v1/activate-advance-recharge", r -> {
            JsonObject line = segmentLine(r), b = r.body(), offer = null;
            for (JsonElement e : data().getAsJsonArray("advanceRecharges"))
                if (str(e.getAsJsonObject(), "type").equals(str(b, "type")) && str(e.getAsJsonObject(), "AdvanceAmount").equals(str(b, "amount"))) offer = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            // One advance at a time: another is refused until the line recharges.
            if (offer == null || line.has("advanceRecharge")) { out.addProperty("status", "KO"); return out; }
            double amount = offer.get("AdvanceAmount").getAsDouble() / 100;
            line.addProperty("advanceRecharge", amount);
            JsonObject balance = line.getAsJsonObject("balance");
            balance.addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(str(balance, "value")) + amount));
            out.addProperty("status", "OK");
            return out;
        });
    }
}
