// Stands in for the older code base's servers (portal.example/v2 and accounts.example/v2): its routes, answered from data.json's "legacy" state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubs.server.StandInServer.*;

public final class LegacyRoutes {
    private static final Map<String, String> accessTokens = new HashMap<>();
    private static final Map<String, String> refreshTokens = new HashMap<>();
    private static final Map<String, String> secretCodes = new HashMap<>();
    private static final Map<String, JsonObject> registrations = new HashMap<>();
    private static volatile String lastSecretCode;

    private LegacyRoutes() {}

    static JsonObject legacy() { return data().getAsJsonObject("legacy"); }

    /** The older code base's error shape: {"code": ...}. */
    static Reply codeFail(int status, String code) { JsonObject o = new JsonObject(); o.addProperty("code", code); return fail(status, o); }

    static JsonObject account(String username) {
        String n = normalize(username);
        for (JsonElement e : legacy().getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "username").equals(n) || str(a, "mail").equalsIgnoreCase(username == null ? "" : username.trim())) return a;
        }
        return null;
    }

    /** A line the operator serves, with or without an account. */
    static JsonObject subscriber(String mdn) {
        for (JsonElement e : legacy().getAsJsonArray("subscribers"))
            if (str(e.getAsJsonObject(), "mdn").equals(normalize(mdn))) return e.getAsJsonObject();
        return null;
    }

    /** The favourite numbers of an account's line (for a test's check of the server's state). */
    public static JsonArray favourites(String mdn) {
        for (JsonElement a : legacy().getAsJsonArray("accounts"))
            for (JsonElement l : a.getAsJsonObject().getAsJsonArray("lines"))
                if (str(l.getAsJsonObject(), "mdn").equals(normalize(mdn))) return l.getAsJsonObject().getAsJsonObject("favourites").getAsJsonArray("favorites");
        return null;
    }

    static JsonObject offer(String offerId) {
        for (JsonElement e : legacy().getAsJsonArray("offers"))
            if (str(e.getAsJsonObject(), "offerId").equals(offerId)) return e.getAsJsonObject();
        throw codeFail(400, "INTERNAL_SERVER_ERROR");
    }

    /** The gifts ordered from a line (for a test's check of the server's state). */
    public static JsonArray giftsHistory(String mdn) { return legacy().getAsJsonObject("giftsHistory").getAsJsonArray(normalize(mdn)); }

    /** An account's line (for a test's check of the server's state). */
    public static JsonObject accountLine(String mdn) {
        for (JsonElement a : legacy().getAsJsonArray("accounts"))
            for (JsonElement l : a.getAsJsonObject().getAsJsonArray("lines"))
                if (str(l.getAsJsonObject(), "mdn").equals(normalize(mdn))) return l.getAsJsonObject();
        return null;
    }

    /** The account of the request's bearer token, or 401 (the app refreshes its token and retries). */
    static JsonObject signedIn(Req r) {
        String username = accessTokens.get(bearer(r.header("Authorization")));
        if (username == null) throw codeFail(401, "UNAUTHORIZED");
        return account(username);
    }

    /** The signed-in account's line with this number, or 403. */
    static JsonObject line(Req r, String mdn) {
        for (JsonElement e : signedIn(r).getAsJsonArray("lines"))
            if (str(e.getAsJsonObject(), "mdn").equals(normalize(mdn))) return e.getAsJsonObject();
        throw codeFail(403, "MDN_NOT_ATTACHED");
    }

    /** A pass on sale (a product of data.json's legacy passes), or 400. */
    static JsonObject pass(String passId) {
        for (JsonElement c : legacy().getAsJsonArray("passes"))
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("list"))
                for (JsonElement p : i.getAsJsonObject().getAsJsonArray("products"))
                    if (str(p.getAsJsonObject(), "passId").equals(passId)) return p.getAsJsonObject();
        throw codeFail(400, "PASS_NOT_FOUND");
    }

    /** The passes bought for a line (for a test's check of the server's state). */
    public static JsonArray boughtPasses(JsonObject line) {
        if (!line.has("passes")) line.add("passes", new JsonArray());
        return line.getAsJsonArray("passes");
    }

    /** The last password-recovery code sent (also printed on stdout). */
    public static String lastSecretCode() { return lastSecretCode; }

    static JsonObject recovering(Req r) {
        JsonObject a = account(r.query.get("username"));
        if (a == null) throw codeFail(404, "INVALID_USERNAME");
        return a;
    }

    static void checkSecret(JsonObject a, JsonObject body) {
        String code = secretCodes.get(str(a, "username"));
        if (code == null) throw codeFail(404, "RECOVER_PWD_DEMAND_NOT_FOUND");
        if (!code.equals(str(body, "secretCode").trim())) throw codeFail(400, "INVALID_SECRET_CODE");
    }

    static String newSecretCode(String destination) {
        lastSecretCode = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        System.out.println("Code for " + destination + ": " + lastSecretCode);
        return lastSecretCode;
    }

    /** The registration under way for the body's line, with its SMS code checked. */
    static JsonObject registration(JsonObject body, boolean checked) {
        JsonObject reg = registrations.get(normalize(str(body, "mdn")));
        if (reg == null) throw codeFail(404, "INSCRIPTION_DEAMND_EXPIRED-null");
        if (!str(reg, "smsCode").equals(str(body, "smsCode").trim())) throw codeFail(400, "INVALID_SECRET_CODE");
        if (checked && !reg.get("checked").getAsBoolean()) throw codeFail(400, "INVALID_SECRET_CODE");
        return reg;
    }

    /** A bill of the line, or 400. */
    static JsonObject bill(JsonObject line, String billNo) {
        for (JsonElement e : line.getAsJsonObject("bills").getAsJsonArray("bills"))
            if (str(e.getAsJsonObject(), "billNo").equals(billNo)) return e.getAsJsonObject();
        throw codeFail(400, "BILL_NOT_FOUND");
    }

    static JsonObject availability(String what) {
        JsonObject o = new JsonObject();
        o.addProperty("availability", legacy().getAsJsonObject("assistance").get(what).getAsBoolean());
        return o;
    }

    /** The box of the request's ADSL line (the last number of the path), or the operator's box service error. */
    static JsonObject box(Req r) { return box(r, line(r, r.path.group(r.path.groupCount()))); }

    static JsonObject box(Req r, JsonObject line) {
        if (!line.has("cpe")) throw codeFail(400, "ACS_SERVICE_ERROR");
        return line.getAsJsonObject("cpe");
    }

    static JsonObject ok() { JsonObject o = new JsonObject(); o.addProperty("code", "OK"); return o; }

    static JsonObject tokens(String username) {
        JsonObject o = new JsonObject();
        String access = token(), refresh = token();
        accessTokens.put(access, username);
        refreshTokens.put(refresh, username);
        o.addProperty("accessToken", access);
        o.addProperty("refreshToken", refresh);
        return o;
    }

    static void register() {
        accessTokens.clear(); refreshTokens.clear(); secretCodes.clear(); registrations.clear();

        // ---- X1: start (maintenance message, version) ----
        route("GET", "/v2/message", r -> {
            JsonElement m = legacy().get("maintenance");
            if (m == null || m.isJsonNull()) throw new Reply(204, "", null, null);
            return m;
        });
        route("GET", "/v2/version", r -> legacy().get("version"));

        // ---- X2: sign-in ----
        route("POST", "/v2/api/login", r -> {
            JsonObject body = r.body();
            JsonObject a = account(str(body, "username"));
            if (a == null || !str(a, "password").equals(str(body, "password"))) throw codeFail(401, "BAD_CREDENTIALS");
            return tokens(str(a, "username"));
        });
        route("POST", "/v2/api/refreshAccessToken", r -> {
            String username = refreshTokens.get(str(r.body(), "refreshToken"));
            if (username == null) throw codeFail(401, "UNAUTHORIZED");
            return tokens(username);
        });
        route("GET", "/v2/api/user/profile", r -> {
            JsonObject a = signedIn(r);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"mail", "mainMdn", "crmId"}) o.addProperty(k, str(a, k));
            JsonArray lines = new JsonArray();
            for (JsonElement l : a.getAsJsonArray("lines")) lines.add(str(l.getAsJsonObject(), "mdn"));
            o.add("lines", lines);
            o.addProperty("status", a.get("status").getAsInt());
            o.addProperty("client", a.get("client").getAsBoolean());
            return o;
        });

        // ---- X3: account creation (line and e-mail, SMS code, password) ----
        route("POST", "/v2/inscription/step1", r -> {
            JsonObject body = r.body();
            String mdn = normalize(str(body, "mdn"));
            if (account(mdn) != null) throw codeFail(400, "ACCOUNT_EXISTS");
            if (subscriber(mdn) == null) throw codeFail(400, "NOT_INWI_MDN");
            if (account(str(body, "mail")) != null) throw codeFail(400, "MAIL_USED");
            JsonObject reg = new JsonObject(), o = new JsonObject();
            reg.addProperty("mail", str(body, "mail"));
            reg.addProperty("smsCode", newSecretCode(mdn));
            reg.addProperty("rsHash", token());
            reg.addProperty("checked", false);
            registrations.put(mdn, reg);
            o.addProperty("code", "CHECK_YOUR_SMS");
            o.addProperty("rsHash", str(reg, "rsHash"));
            return o;
        });
        route("PUT", "/v2/inscription/step2", r -> { registration(r.body(), false).addProperty("checked", true); return ok(); });
        route("PUT", "/v2/inscription/step3", r -> {
            JsonObject body = r.body(), reg = registration(body, true);
            if (!str(reg, "rsHash").equals(str(body, "rsHash"))) throw codeFail(400, "INSCRIPTION_DEAMND_EXPIRED-null");
            String mdn = normalize(str(body, "mdn"));
            JsonObject a = new JsonObject();
            a.addProperty("username", mdn);
            a.addProperty("mail", str(reg, "mail"));
            a.addProperty("password", str(body, "password"));
            a.addProperty("status", 1);
            a.addProperty("client", true);
            a.addProperty("mainMdn", mdn);
            JsonArray lines = new JsonArray();
            lines.add(subscriber(mdn).deepCopy());
            a.add("lines", lines);
            legacy().getAsJsonArray("accounts").add(a);
            registrations.remove(mdn);
            return ok();
        });

        // ---- X4: forgotten password (recovery ways, code sent, code checked, new password) ----
        route("GET", "/v2/recover_password/step1", r -> {
            JsonObject a = recovering(r), o = new JsonObject();
            o.addProperty("mainMdn", str(a, "mainMdn"));
            o.addProperty("mail", str(a, "mail"));
            if (!str(a, "contactNumber").isEmpty()) o.addProperty("contactNumber", str(a, "contactNumber"));
            return o;
        });
        route("POST", "/v2/recover_password/step2", r -> {
            JsonObject a = recovering(r);
            int type = r.body().get("recovertype").getAsInt();
            String destination = type == 1 ? str(a, "contactNumber") : type == 3 ? str(a, "mail") : str(a, "mainMdn");
            secretCodes.put(str(a, "username"), newSecretCode(destination));
            return ok();
        });
        route("PUT", "/v2/recover_password/step3", r -> { checkSecret(recovering(r), r.body()); return ok(); });
        route("PUT", "/v2/recover_password/step4", r -> {
            JsonObject a = recovering(r), body = r.body();
            checkSecret(a, body);
            secretCodes.remove(str(a, "username"));
            a.addProperty("password", str(body, "password"));
            return ok();
        });

        // ---- X5: lines and balances on home ----
        route("GET", "/v2/api/lines", r -> {
            JsonArray lines = new JsonArray();
            for (JsonElement e : signedIn(r).getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                for (String k : new String[]{"balances", "offer", "favourites", "history", "bills", "newMdn", "newOffer", "passes", "roaming"}) l.remove(k);
                lines.add(l);
            }
            return lines;
        });
        route("GET", "/v2/api/lines/agg/([0-9]+)", r -> line(r, r.path.group(1)).getAsJsonArray("balances"));
        // ---- X6: my line, my offer, favourite numbers ----
        route("GET", "/v2/api/lines/offer/([0-9]+)", r -> line(r, r.path.group(1)).getAsJsonObject("offer"));
        route("GET", "/v2/api/lines/history/([0-9]+)", r -> line(r, r.path.group(1)).getAsJsonObject("history"));
        route("GET", "/v2/api/favorites/([0-9]+)", r -> {
            JsonObject f = line(r, r.path.group(1)).getAsJsonObject("favourites");
            if (f == null) throw codeFail(400, "INTERNAL_SERVER_FAVOURITE_NUMBER");
            return f;
        });
        route("POST", "/v2/api/favorites/([0-9]+)", r -> {
            JsonObject f = line(r, r.path.group(1)).getAsJsonObject("favourites");
            JsonArray list = f.getAsJsonArray("favorites");
            String number = normalize(r.query.get("number"));
            if (!number.matches("0[5-7][0-9]{8}")) throw codeFail(400, "WRONG_MDN_FORMAT");
            if (list.contains(new com.google.gson.JsonPrimitive(number))) throw codeFail(400, "FNF_EXISTS");
            if (list.size() >= f.get("maxNumbers").getAsInt()) throw codeFail(400, "FAVOURITE_NUMBERS_FULL");
            list.add(number);
            return new JsonObject();
        });
        route("PUT", "/v2/api/favorites/([0-9]+)", r -> {
            JsonArray list = line(r, r.path.group(1)).getAsJsonObject("favourites").getAsJsonArray("favorites");
            String old = normalize(r.query.get("old_number")), number = normalize(r.query.get("new_number"));
            if (!number.matches("0[5-7][0-9]{8}")) throw codeFail(400, "WRONG_MDN_FORMAT");
            for (int i = 0; i < list.size(); i++) if (list.get(i).getAsString().equals(old)) { list.set(i, new com.google.gson.JsonPrimitive(number)); return new JsonObject(); }
            throw codeFail(400, "CANT_EDIT_FNF");
        });
        route("DELETE", "/v2/api/favorites/([0-9]+)", r -> {
            JsonArray list = line(r, r.path.group(1)).getAsJsonObject("favourites").getAsJsonArray("favorites");
            if (!list.remove(new com.google.gson.JsonPrimitive(normalize(r.query.get("number"))))) throw codeFail(400, "CANT_DELETE_FNF");
            return new JsonObject();
        });
        // ---- X8: change my number (numbers offered by category, the change paid from the balance) ----
        route("GET", "/v2/api/changemdn/offre/([0-9]+)", r -> {
            line(r, r.path.group(1));
            JsonArray out = new JsonArray();
            for (JsonElement e : legacy().getAsJsonArray("freeNumbers"))
                if (str(e.getAsJsonObject(), "offer").equalsIgnoreCase(r.query.get("offre"))) out.add(e);
            return out;
        });
        route("POST", "/v2/api/changemdn/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1)), body = r.body();
            if (l.has("newMdn")) throw codeFail(400, "SMO_IN_PROGRESS");
            JsonObject number = null;
            for (JsonElement e : legacy().getAsJsonArray("freeNumbers"))
                if (str(e.getAsJsonObject(), "mdn").equals(str(body, "mdn"))) number = e.getAsJsonObject();
            if (number == null) throw codeFail(400, "CHANGE_MDN_ERROR");
            JsonObject money = l.getAsJsonArray("balances").get(0).getAsJsonObject();
            double cost = number.get("price").getAsDouble() + number.get("fees").getAsDouble(), left = Double.parseDouble(str(money, "valueSum"));
            if (left < cost) throw codeFail(400, "INSUFFICIENT_BALANCE");
            money.addProperty("valueSum", String.format(java.util.Locale.ROOT, "%.2f", left - cost));
            l.addProperty("newMdn", str(number, "mdn"));
            legacy().getAsJsonArray("freeNumbers").remove(number);
            JsonObject o = new JsonObject();
            o.addProperty("code", "OK");
            return o;
        });
        // ---- X9: change my offer (offers other than the line's, their price, the change requested) ----
        route("GET", "/v2/api/changeoffer/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1));
            JsonArray out = new JsonArray();
            for (JsonElement e : legacy().getAsJsonArray("offers"))
                if (!str(e.getAsJsonObject(), "offerId").equals(str(l.getAsJsonObject("offer"), "offerId"))) out.add(e);
            if (out.isEmpty()) throw codeFail(400, "NO_OFFERS_FOUND");
            return out;
        });
        route("POST", "/v2/api/changeoffer/price/([0-9]+)", r -> {
            line(r, r.path.group(1));
            JsonObject o = new JsonObject();
            o.addProperty("price", str(offer(str(r.body(), "offerId")), "price"));
            return o;
        });
        route("POST", "/v2/api/changeoffer/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1));
            if (l.has("newOffer")) throw codeFail(400, "SMO_IN_PROGRESS");
            l.add("newOffer", offer(str(r.body(), "offerId")).deepCopy());
            JsonObject o = new JsonObject();
            o.addProperty("code", "OK");
            return o;
        });
        // ---- X10: passes (bought from the balance, on the bill, or by card through the payment page) ----
        route("GET", "/v2/api/pass/([0-9]+)", r -> { line(r, r.path.group(1)); return legacy().getAsJsonArray("passes"); });
        route("POST", "/v2/api/pass/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1)), body = r.body(), pass = pass(str(body, "passId"));
            if (!body.get("onBill").getAsBoolean()) {
                JsonObject money = l.getAsJsonArray("balances").get(0).getAsJsonObject();
                double cost = Double.parseDouble(str(pass, "price")), left = Double.parseDouble(str(money, "valueSum"));
                if (left < cost) throw codeFail(400, "INSUFFICIENT_BALANCE");
                money.addProperty("valueSum", String.format(java.util.Locale.ROOT, "%.2f", left - cost));
            }
            boughtPasses(l).add(str(pass, "passId"));
            return ok();
        });
        route("GET", "/v2/api/pass/pay/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1)), pass = pass(r.query.get("pass"));
            throw new Reply(302, "", "text/plain", newPayment("https://www.operator.example/success", "https://www.operator.example/fail", () -> boughtPasses(l).add(str(pass, "passId"))));
        });
        // ---- X11: roaming (the line's status, changed by type; passes on sale abroad) ----
        route("GET", "/v2/api/roaming/([0-9]+)", r -> { JsonObject l = line(r, r.path.group(1)); return l.has("roaming") ? l.get("roaming") : legacy().get("roaming"); });
        route("POST", "/v2/api/roaming/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1)), body = r.body(), o = new JsonObject();
            o.addProperty("type", str(body, "type"));
            o.addProperty("active", body.get("activate").getAsBoolean());
            l.add("roaming", o);
            return o;
        });
        route("GET", "/v2/api/roaming/passes/([0-9]+)", r -> { line(r, r.path.group(1)); return legacy().getAsJsonArray("roamingPasses"); });
        // ---- X13: recharge by scratch card (the operator's page, reached by a redirect) ----
        route("GET", "/v2/api/recharge/(fr|ar)/([0-9]+)", r -> {
            line(r, r.path.group(2));
            throw new Reply(302, "", "text/plain", newPayment("https://www.operator.example/success", "https://www.operator.example/fail", null));
        });
        route("GET", "/v2/api/recharge/(bankcard|onbill)/(fr|ar)/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(3));
            if (r.path.group(1).equals("onbill") && !str(l, "type").equalsIgnoreCase("b2cpostpaid")) throw codeFail(400, "NOT_POSTPAID");
            throw new Reply(302, "", "text/plain", newPayment("https://www.operator.example/success", "https://www.operator.example/fail", null));
        });
        route("GET", "/v2/guest/lines", r -> legacy().getAsJsonArray("guestLines"));
        route("GET", "/v2/guest/balances", r -> new JsonArray());
        route("GET", "/v2/guest/(recharge|rechargeBankCard)/(fr|ar)", r -> {
            throw new Reply(302, "", "text/plain", newPayment("https://www.operator.example/success", "https://www.operator.example/fail", null));
        });

        // ---- X12: bills ----
        route("GET", "/v2/api/bills/([0-9]+)", r -> line(r, r.path.group(1)).getAsJsonObject("bills"));
        route("GET", "/v2/api/bills/file/([0-9]+)/([^/]+)", r -> {
            JsonObject b = bill(line(r, r.path.group(1)), r.path.group(2));
            throw BillsRoutes.pdf("Facture " + str(b, "billNo"), "Montant: " + b.get("billAmount").getAsString() + " DH");
        });
        route("GET", "/v2/api/bills/pay/(fr|ar)/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(2));
            java.util.List<JsonObject> bills = new java.util.ArrayList<>();
            for (String no : r.query.getOrDefault("bills", "").split(",")) bills.add(bill(l, no));
            throw new Reply(302, "", "text/plain", newPayment("https://www.operator.example/success", "https://www.operator.example/fail", () -> bills.forEach(b -> { b.addProperty("status", "2"); b.addProperty("restToPay", 0.0); })));
        });
        route("GET", "/v2/api/bills/payforother/(fr|ar)", r -> {
            signedIn(r);
            throw new Reply(302, "", "text/plain", newPayment("https://www.operator.example/success", "https://www.operator.example/fail", null));
        });
        route("GET", "/v2/api/user", r -> {
            JsonObject a = signedIn(r);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"mail", "mainMdn", "name", "contactNumber"}) o.addProperty(k, str(a, k));
            JsonArray lines = new JsonArray();
            for (JsonElement l : a.getAsJsonArray("lines")) lines.add(str(l.getAsJsonObject(), "mdn"));
            o.add("lines", lines);
            o.add("addresses", new JsonArray());
            return o;
        });
        route("GET", "/v2/api/message/([0-9]+)", r -> { line(r, r.path.group(1)); throw new Reply(204, "", null, null); });
        route("PUT", "/v2/api/user/token/([^/]+)", r -> { signedIn(r).addProperty("fcm", r.path.group(1)); return new JsonObject(); });
        // ---- X14: services (the ones on sale, activated on the line, with or without an option) ----
        route("GET", "/v2/api/services/([0-9]+)", r -> { line(r, r.path.group(1)); return legacy().getAsJsonArray("services"); });
        route("GET", "/v2/guest/services", r -> legacy().getAsJsonArray("services"));
        route("GET", "/v2/api/services/vocalbox", r -> { signedIn(r); return legacy().get("vocalBox"); });
        route("GET", "/v2/api/services/game", r -> { signedIn(r); return legacy().getAsJsonArray("games"); });
        route("GET", "/v2/api/services/infobucket", r -> { signedIn(r); return legacy().getAsJsonArray("infoBucket"); });
        route("GET", "/v2/api/services/passvideo/([0-9]+)", r -> { line(r, r.path.group(1)); return legacy().getAsJsonArray("videoPasses"); });
        route("GET", "/v2/api/services/game/([0-9]+)", r -> {
            signedIn(r);
            for (JsonElement g : legacy().getAsJsonArray("games")) if (str(g.getAsJsonObject(), "id").equals(r.path.group(1))) return g;
            throw codeFail(404, "GAME_NOT_FOUND");
        });
        route("POST", "/v2/api/services/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1)), body = r.body(), service = null;
            for (JsonElement e : legacy().getAsJsonArray("services"))
                if (str(e.getAsJsonObject(), "codeService").equals(str(body, "service"))) service = e.getAsJsonObject();
            if (service == null) throw codeFail(400, "SERVICE_NOT_FOUND");
            String code = str(body, "service") + (str(body, "option").isEmpty() ? "" : "/" + str(body, "option"));
            if (!l.has("services")) l.add("services", new JsonArray());
            if (l.getAsJsonArray("services").contains(new com.google.gson.JsonPrimitive(code))) throw codeFail(400, "SERVICE_ALREADY_ACTIVE");
            l.getAsJsonArray("services").add(code);
            return ok();
        });
        // ---- X15: the operator's other apps ----
        route("GET", "/v2/api/applications", r -> { signedIn(r); return legacy().getAsJsonArray("applications"); });
        route("GET", "/v2/guest/applications", r -> legacy().getAsJsonArray("applications"));
        // ---- X16: help (chat, call-back and social networks offered; internet settings sent; PUK and suspension after the password) ----
        route("GET", "/v2/api/assistance/chat/availability/([0-9]+)", r -> { line(r, r.path.group(1)); return availability("chat"); });
        route("GET", "/v2/guest/chatAvailability", r -> availability("chat"));
        route("GET", "/v2/api/assistance/chat/([0-9]+)", r -> {
            JsonObject a = signedIn(r), l = line(r, r.path.group(1)), o = legacy().getAsJsonObject("chat").deepCopy();
            String[] name = str(a, "name").split(" ", 2);
            o.addProperty("firstname", name[0]);
            o.addProperty("lastname", name.length > 1 ? name[1] : "");
            o.addProperty("mail", str(a, "mail"));
            o.addProperty("mdn", str(l, "mdn"));
            o.addProperty("token", token());
            o.addProperty("date", java.time.LocalDate.now().toString());
            return o;
        });
        route("GET", "/v2/api/assistance/callback/availability/([0-9]+)", r -> { line(r, r.path.group(1)); return availability("callBack"); });
        route("GET", "/v2/api/assistance/rs/([0-9]+)", r -> { line(r, r.path.group(1)); return legacy().getAsJsonObject("assistance").get("socialNetworks"); });
        route("GET", "/v2/guest/availableRS", r -> legacy().getAsJsonObject("assistance").get("socialNetworks"));
        route("GET", "/v2/api/assistance/callback/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1));
            if (!legacy().getAsJsonObject("assistance").get("callBack").getAsBoolean()) throw codeFail(400, "CALLBACK_UNAVAILABLE");
            l.addProperty("callBackAsked", true);
            return ok();
        });
        route("POST", "/v2/api/assistance/contact/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1));
            if (!l.has("contactMessages")) l.add("contactMessages", new JsonArray());
            l.getAsJsonArray("contactMessages").add(r.body());
            return ok();
        });
        route("GET", "/v2/api/assistance/internetconfig/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1));
            l.addProperty("internetConfigSent", l.has("internetConfigSent") ? l.get("internetConfigSent").getAsInt() + 1 : 1);
            return ok();
        });
        route("POST", "/v2/api/assistance/puk/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1)), o = ok();
            if (!str(signedIn(r), "password").equals(str(r.body(), "password"))) throw codeFail(400, "INVALID_PASSWORD");
            o.add("puk", legacy().getAsJsonObject("assistance").getAsJsonObject("puks").get(str(l, "mdn")));
            return o;
        });
        route("POST", "/v2/api/assistance/suspend/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1));
            if (!str(signedIn(r), "password").equals(str(r.body(), "password"))) throw codeFail(400, "INVALID_PASSWORD");
            l.addProperty("suspended", true);
            return ok();
        });
        // ---- X17: the ADSL box (its state, reboot, reset, default configuration) ----
        route("GET", "/v2/api/adsl/([0-9]+)", r -> box(r));
        route("POST", "/v2/api/adsl/(reboot|reset|defaultConfig)/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(2)), cpe = box(r, l);
            String done = r.path.group(1) + "s";
            if (done.equals("resets") && cpe.has("configured") && !cpe.get("configured").getAsBoolean()) throw codeFail(400, "NO_DATA_ADSL ");
            cpe.addProperty(done, cpe.has(done) ? cpe.get(done).getAsInt() + 1 : 1);
            return ok();
        });
        route("GET", "/v2/api/adsl/wifi/generate(WPA|WEP)", r -> {
            signedIn(r);
            StringBuilder key = new StringBuilder();
            java.util.Random random = new java.util.Random();
            String chars = r.path.group(1).equals("WEP") ? "0123456789ABCDEF" : "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
            for (int i = 0; i < (r.path.group(1).equals("WEP") ? 26 : 16); i++) key.append(chars.charAt(random.nextInt(chars.length())));
            JsonObject o = new JsonObject();
            o.addProperty("key", key.toString());
            return o;
        });
        route("GET", "/v2/api/adsl/wifi/([0-9]+)", r -> {
            JsonObject cpe = box(r);
            if (!cpe.has("wifiState")) throw codeFail(400, "ACS_SERVICE_ERROR ");
            return cpe.get("wifiState");
        });
        route("POST", "/v2/api/adsl/wifi/([0-9]+)", r -> { box(r).add("wifiState", r.body()); return r.body(); });
        // ---- X19: personalised offers (offered, activated once) ----
        route("GET", "/v2/api/cvm/offers/([0-9]+)", r -> { line(r, r.path.group(1)); return legacy().getAsJsonArray("cvmOffers"); });
        route("POST", "/v2/api/cvm/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1));
            String id = str(r.body(), "id");
            boolean offered = false;
            for (JsonElement e : legacy().getAsJsonArray("cvmOffers")) offered |= str(e.getAsJsonObject(), "id").equals(id);
            if (!offered) throw codeFail(400, "OFFER_NOT_FOUND");
            if (!l.has("cvm")) l.add("cvm", new JsonArray());
            if (l.getAsJsonArray("cvm").contains(new com.google.gson.JsonPrimitive(id))) throw codeFail(400, "OFFER_ALREADY_ACTIVATED");
            l.getAsJsonArray("cvm").add(id);
            return ok();
        });
        route("GET", "/v2/api/cvm/historic/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1));
            JsonArray out = new JsonArray();
            for (JsonElement e : legacy().getAsJsonArray("cvmOffers"))
                if (l.has("cvm") && l.getAsJsonArray("cvm").contains(e.getAsJsonObject().get("id"))) {
                    JsonObject h = e.getAsJsonObject().deepCopy();
                    h.addProperty("date_activation", java.time.LocalDate.now().toString());
                    h.addProperty("date_start", java.time.LocalDate.now().toString());
                    out.add(h);
                }
            return out;
        });
        // ---- X18: the old loyalty club (the line's points; no gift waiting) ----
        route("GET", "/v2/api/renvelin/([0-9]+)", r -> {
            JsonElement club = legacy().getAsJsonObject("club").get(str(line(r, r.path.group(1)), "mdn"));
            if (club == null) throw codeFail(400, "NOT_CLUB_MEMBER");
            return club;
        });
        route("GET", "/v2/api/renvelin/gifts/([0-9]+)", r -> { line(r, r.path.group(1)); return legacy().get("giftsCampaign"); });
        route("GET", "/v2/api/renvelin/file/([0-9]+)", r -> {
            signedIn(r);
            JsonObject campaign = legacy().getAsJsonObject("giftsCampaign");
            if (!str(campaign, "id").equals(r.path.group(1)) || !campaign.get("fileExist").getAsBoolean()) throw codeFail(404, "FILE_NOT_FOUND");
            throw BillsRoutes.pdf("Règlement de la campagne " + str(campaign, "id"), str(campaign, "description"));
        });
        route("GET", "/v2/api/renvelin/historic/([0-9]+)", r -> {
            JsonElement history = legacy().getAsJsonObject("giftsHistory").get(str(line(r, r.path.group(1)), "mdn"));
            return history == null ? new JsonArray() : history;
        });
        route("POST", "/v2/api/renvelin/order/([0-9]+)", r -> {
            String mdn = str(line(r, r.path.group(1)), "mdn");
            JsonObject club = legacy().getAsJsonObject("club").getAsJsonObject(mdn), gift = null;
            for (JsonElement c : legacy().getAsJsonObject("giftsCampaign").getAsJsonArray("catalogue"))
                for (JsonElement g : c.getAsJsonObject().getAsJsonArray("gifts"))
                    if (str(g.getAsJsonObject(), "id").equals(r.query.get("gift"))) gift = g.getAsJsonObject();
            if (club == null || gift == null) throw codeFail(400, "NOT_ELIGIBLE");
            int points = club.get("availablePoints").getAsInt() - gift.get("point").getAsInt();
            if (points < 0) throw codeFail(400, "INSUFFICIENT_POINTS");
            club.addProperty("availablePoints", points);
            JsonObject order = gift.deepCopy();
            order.addProperty("addTime", java.time.LocalDate.now().toString());
            if (r.query.get("offerTo") != null) order.addProperty("offerTo", r.query.get("offerTo"));
            if (!legacy().getAsJsonObject("giftsHistory").has(mdn)) legacy().getAsJsonObject("giftsHistory").add(mdn, new JsonArray());
            legacy().getAsJsonObject("giftsHistory").getAsJsonArray(mdn).add(order);
            return ok();
        });
        route("GET", "/v2/api/sso/reengagementv2/([0-9]+)", r -> {
            String mdn = str(line(r, r.path.group(1)), "mdn");
            throw new Reply(302, "", "text/plain", "https://reengagement.example/sso?mdn=" + mdn + "&token=" + Integer.toHexString(bearer(r.header("Authorization")).hashCode()));
        });
        route("GET", "/v2/api/renvelin/ckdo/([0-9]+)", r -> { line(r, r.path.group(1)); throw new Reply(204, "", null, null); });
        route("GET", "/v2/api/survey/([0-9]+)", r -> { line(r, r.path.group(1)); throw new Reply(204, "", null, null); });
    }
}
