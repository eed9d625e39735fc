// Stands in for the operator's line services (SIM, roaming, VoLTE, PUK, number and contact changes): routes of the stand-in server (jobs G1-G11).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.server.StandInServer.data;
import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.normalize;
import static stubs.server.StandInServer.route;
import static stubs.server.StandInServer.segmentLine;
import static stubs.server.StandInServer.signedInAccount;
import static stubs.server.StandInServer.str;

final class LineRoutes {
    private LineRoutes() {}

    /** The seed services state (lineServices) of this number of the signed-in account, or 404 if the account holds no such line. */
    static JsonObject own(StandInServer.Req r, String mdn) {
        String n = normalize(mdn);
        boolean held = false;
        for (var l : signedInAccount(r).getAsJsonArray("lines")) held |= str(l.getAsJsonObject(), "mdn").equals(n);
        JsonObject all = data().getAsJsonObject("lineServices");
        if (!held || !all.has(n)) throw fail(404, "clientgeneral_0005");
        return all.getAsJsonObject(n);
    }

    /** The line with this number of the signed-in account, or 404. */
    static JsonObject ownLine(StandInServer.Req r, String mdn) {
        for (var l : signedInAccount(r).getAsJsonArray("lines")) if (str(l.getAsJsonObject(), "mdn").equals(normalize(mdn))) return l.getAsJsonObject();
        throw fail(404, "clientgeneral_0005");
    }

    static void register() {
        // ---- G2: whether the line's SIM is an old (2G) one that a swap replaces ----
        route("GET", "/api/ms-service/v1/get-sim-info", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("is2G", own(r, r.query.get("mdn")).get("is2G").getAsBoolean());
            return o;
        });
        // ---- G5: the line's roaming service (VS calls only, VSD calls and internet) and whether it is on ----
        route("GET", "/api/ms-service/v1/display-roaming-status", r -> own(r, r.query.get("mdn")).getAsJsonObject("roaming"));
        route("POST", "/api/ms-service/v1/update-roaming-status", r -> {
            JsonObject body = r.body(), roaming = own(r, str(body, "mdn")).getAsJsonObject("roaming");
            String action = str(body, "action"), type = str(body, "serviceType");
            if (!action.matches("enable|disable") || !type.matches("VSD?")) throw fail(400, "roaming_0001");
            roaming.addProperty("serviceType", type);
            roaming.addProperty("status", action + "d");
            return null;
        });
        // ---- G7: whether VoLTE (HD voice) is on for the line of the segmentation token ----
        route("GET", "/api/ms-service/v1/volte/status", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("volteStatus", own(r, str(segmentLine(r), "mdn")).get("volte").getAsBoolean());
            return o;
        });
        // ---- G9: mobile-internet settings sent to the line (counted in its state) ----
        route("POST", "/api/ms-service/v1/network-config", r -> {
            JsonObject state = own(r, str(segmentLine(r), "mdn"));
            state.addProperty("networkConfigSent", (state.has("networkConfigSent") ? state.get("networkConfigSent").getAsInt() : 0) + 1);
            return null;
        });
        // ---- G8: the PUK of the line's SIM, for a password-check token of the same account ----
        route("GET", "/api/ms-service/v1/get-puk", r -> {
            JsonObject state = own(r, r.query.get("mdn"));
            if (!StandInServer.ticketValid(r.header("token"), str(signedInAccount(r), "username"), true)) throw fail(403, "iamgeneral_0005");
            JsonObject o = new JsonObject();
            for (String key : new String[]{"icc", "puk", "technology"}) o.add(key, state.get(key));
            o.addProperty("mdn", normalize(r.query.get("mdn")));
            return o;
        });
        // ---- G11: a home line can swap to a Wi-Fi 6 box when its holder's CIN and number are given ----
        route("GET", "/api/ms-service/v1/eligibility/swap-wifi", r -> {
            JsonObject line = segmentLine(r), state = own(r, str(line, "mdn"));
            boolean holder = str(signedInAccount(r), "cin").equalsIgnoreCase(r.query.getOrDefault("cin", "").trim())
                    && normalize(r.query.get("mdn")).equals(str(line, "mdn"));
            JsonObject o = new JsonObject();
            o.addProperty("isEligible", holder && state.has("wifi6Eligible") && state.get("wifi6Eligible").getAsBoolean());
            return o;
        });
        // ---- G3: number categories, numbers for sale (by category or by typed digits), and the change of the line's number ----
        route("GET", "/api/ms-service/v1/list-number-category", r -> { signedInAccount(r); return data().get("numberCategories"); });
        route("POST", "/api/ms-service/v2/list-available-number", r -> {
            JsonObject body = r.body();
            ownLine(r, str(body, "mdn"));
            String prefix = str(body, "mdnPrefix").replaceAll("\\s", ""), category = str(body, "category");
            JsonArray found = new JsonArray();
            for (var e : data().getAsJsonArray("numbersForSale")) {
                JsonObject n = e.getAsJsonObject();
                if (prefix.isEmpty() ? str(n, "category").equals(category) : normalize(str(n, "mdn")).contains(prefix)) found.add(n);
            }
            return found;
        });
        route("POST", "/api/ms-service/v2/reserve-number", r -> {
            JsonObject body = r.body(), line = ownLine(r, str(body, "mdn")), number = null;
            if (!StandInServer.ticketValid(str(body, "otpToken"), str(body, "mdn"), true)) throw fail(400, "otptoken_0001");
            for (var e : data().getAsJsonArray("numbersForSale"))
                if (normalize(str(e.getAsJsonObject(), "mdn")).equals(normalize(str(body, "newMdn"))) && str(e.getAsJsonObject(), "token").equals(str(body, "token"))) number = e.getAsJsonObject();
            if (number == null) throw fail(404, "chn_0001");
            if (str(line, "plan_type").equalsIgnoreCase("PREPAID")) {
                JsonObject balance = line.getAsJsonObject("balance");
                double left = Double.parseDouble(str(balance, "value")) - Double.parseDouble(str(number, "price")) - Double.parseDouble(str(number, "fees"));
                if (left < 0) throw fail(400, "app_uncf_blnc");
                balance.addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", left));
            }
            data().getAsJsonArray("numbersForSale").remove(number);
            line.addProperty("mdn", normalize(str(number, "mdn")));
            return null;
        });
        // ---- G10: Campus advantages move from a line that holds them to another line, each proved by a code token ----
        route("POST", "/api/ms-service/v1/swap-campus", r -> {
            JsonObject body = r.body();
            segmentLine(r);
            String from = StandInServer.ticketOwner(str(body, "mdnToken")), to = StandInServer.ticketOwner(str(body, "newMdnToken"));
            JsonArray holders = data().getAsJsonArray("campusAdvantages");
            if (from == null || to == null) throw fail(400, "otptoken_0001");
            if (!holders.contains(new com.google.gson.JsonPrimitive(from)) || StandInServer.line(to) == null) throw fail(400, "campus_0001");
            StandInServer.ticketValid(str(body, "mdnToken"), from, true);
            StandInServer.ticketValid(str(body, "newMdnToken"), to, true);
            holders.remove(new com.google.gson.JsonPrimitive(from));
            holders.add(to);
            JsonObject o = new JsonObject();
            o.addProperty("status", "OK");
            o.addProperty("message", "");
            return o;
        });
        // ---- G4: the contact number of the segment line's account: a code token of the line (or an identity token) and one of the new number ----
        route("POST", "/api/ms-service/v1/change-contact-number", r -> {
            JsonObject body = r.body(), line = segmentLine(r), account = signedInAccount(r);
            boolean current = str(body, "canal").equals("OCR") && StandInServer.ticketValid(StandInServer.bearer(str(body, "ocrToken")), str(account, "username"), true);
            String newNumber = null;
            for (String key : new String[]{"otpTokenOldNumber", "otpTokenNewNumber"}) {
                String token = StandInServer.bearer(str(body, key)), owner = StandInServer.ticketOwner(token);
                if (owner == null) continue;
                if (owner.equals(str(line, "mdn"))) current = true; else newNumber = owner;
                StandInServer.ticketValid(token, owner, true);
            }
            if (newNumber == null || !current) throw fail(400, "otptoken_0001");
            account.addProperty("contact", newNumber);
            return null;
        });
    }
}
