// Stands in for the operator's dashboard, balance, loyalty, VAS, offers, identification, bills and notification services: routes of the stand-in server (jobs C1-C6, D1-D4, M1-M2).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static stubs.server.StandInServer.data;
import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.normalize;
import static stubs.server.StandInServer.route;
import static stubs.server.StandInServer.segmentLine;
import static stubs.server.StandInServer.signedInAccount;
import static stubs.server.StandInServer.str;

final class DashboardRoutes {
    private DashboardRoutes() {}

    /** The seed entry of this top-level key for the line's number, or null. */
    static JsonElement ofLine(String key, JsonObject line) {
        JsonObject byLine = data().has(key) ? data().getAsJsonObject(key) : new JsonObject();
        return byLine.get(str(line, "mdn"));
    }

    static void register() {
        // ---- C1: the dashboard of the selected line ----
        route("GET", "/api/ms-client/v1/get-avatar", r -> {
            // No seed account has a photo: the app keeps its default picture on this answer.
            if (signedInAccount(r).has("avatar")) throw ProfileRoutes.picture();
            throw fail(404, "clientgeneral_0005");
        });
        route("GET", "/api/ms-loyalty/v1/profile", r -> {
            JsonElement l = ofLine("loyalty", segmentLine(r));
            if (l == null) throw fail(404, "loyalty_0001");
            return l;
        });
        route("GET", "/api/ms-loyalty/v1/partners/actifs", r -> {
            JsonObject line = segmentLine(r);
            JsonElement l = ofLine("loyalty", line);
            if (l == null || !str(l.getAsJsonObject(), "accountId").equals(r.query.getOrDefault("accountId", ""))) throw fail(400, "loyalty_0001");
            boolean dashboard = "true".equals(r.query.get("dashboard"));
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("partners")) {
                JsonObject p = e.getAsJsonObject();
                if (!str(p, "category").equalsIgnoreCase(r.query.getOrDefault("category", str(p, "category")))) continue;
                if (dashboard && !(p.has("dashboard") && p.getAsJsonObject("dashboard").get("dashboardEnable").getAsBoolean())) continue;
                out.add(p);
            }
            return out;
        });
        route("GET", "/api/ms-service/v1/vas", r -> {
            JsonObject line = segmentLine(r);
            // The categories with the services offered to the line's segment (a service without segments is offered to all).
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("vas")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonArray services = new JsonArray();
                for (JsonElement s : item.getAsJsonArray("services")) {
                    JsonArray segments = s.getAsJsonObject().getAsJsonArray("segments");
                    boolean offered = segments == null || segments.isEmpty();
                    if (segments != null) for (JsonElement g : segments) offered |= str(g.getAsJsonObject(), "name").equalsIgnoreCase(str(line, "segment"));
                    if (offered) services.add(s);
                }
                item.add("services", services);
                if (!services.isEmpty()) out.add(item);
            }
            return out;
        });
        route("GET", "/api/ms-order/v1/catalog/dashboard", r -> {
            JsonObject line = segmentLine(r);
            // The plans of the line's plan type, the line's own one marked current.
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("offers")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (!str(o, "plan_type").equals(str(line, "plan_type"))) continue;
                boolean current = str(o, "offer_id").equals(str(line, "offerId"));
                o.addProperty("current", current);
                o.addProperty("isCurrent", current);
                out.add(o);
            }
            return out;
        });
        route("POST", "/api/ms-identification/v1/check-identification-status", r -> {
            JsonObject line = segmentLine(r);
            JsonObject o = new JsonObject();
            o.addProperty("isIdentified", !data().getAsJsonArray("unidentifiedLines").contains(line.get("mdn")));
            return o;
        });
        route("GET", "/api(/v1)?/ms-billing/invoices/b2c/search/([0-9+]+)", r -> {
            // The unpaid bills of the line (this search carries no session).
            JsonArray out = new JsonArray();
            JsonObject bills = data().getAsJsonObject("bills");
            JsonArray all = bills.has(normalize(r.path.group(2))) ? bills.getAsJsonArray(normalize(r.path.group(2))) : new JsonArray();
            for (JsonElement b : all) if (!b.getAsJsonObject().get("paid").getAsBoolean()) out.add(b);
            return out;
        });

        // ---- M1, D3: notifications and transactions of the selected line ----
        route("GET", "/api/ms-client/v1/get-history-notifs-bycyble", r -> {
            JsonObject account = signedInAccount(r);
            JsonObject line = segmentLine(r);
            int page = Integer.parseInt(r.query.getOrDefault("page", "0")), elements = Integer.parseInt(r.query.getOrDefault("elements", "8"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : data().getAsJsonArray("notificationHistory")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                if (!n.getAsJsonArray("mdn").contains(line.get("mdn"))) continue;
                n.addProperty("seen", seen(account, n.get("id").getAsLong()));
                mine.add(n);
            }
            mine.sort(Comparator.comparing((JsonObject n) -> str(n, "createdAt")));
            if (!"asc".equalsIgnoreCase(r.query.get("order"))) Collections.reverse(mine);
            JsonArray out = new JsonArray();
            for (int i = page * elements; i < Math.min(mine.size(), (page + 1) * elements); i++) out.add(mine.get(i));
            return out;
        });
        route("POST", "/api/ms-client/v1/set-last-notification", r -> {
            JsonObject account = signedInAccount(r);
            String mdn = str(segmentLine(r), "mdn");
            long last = Long.parseLong(r.query.getOrDefault("lastNotifId", "0"));
            // Every notification of the line up to the last one shown counts as seen.
            for (JsonElement e : account.getAsJsonArray("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (str(n, "mdn").equals(mdn) && n.get("id").getAsLong() <= last) n.addProperty("read", true);
            }
            return true;
        });
        route("POST", "/api/ms-client/v1/get-transactions-list", r -> {
            JsonElement t = ofLine("transactions", segmentLine(r));
            return t == null ? new JsonArray() : t;
        });
        // ---- C6: the balance read aloud (the server speaks it; here a second of silence, the sentence kept in lastSpoken) ----
        route("POST", "/api/ms-balance/v1/balances-list-tts", r -> {
            signedInAccount(r);
            StringBuilder said = new StringBuilder();
            for (JsonElement e : r.body().getAsJsonArray("balances")) {
                JsonObject b = e.getAsJsonObject();
                long v = b.get("unitValue").getAsLong();
                String unit = str(b, "unitName");
                String amount = v == -1 ? "illimité" : unit.equals("cent") ? v / 100 + " dirhams" : unit.equals("byte") ? v / 1_000_000_000 + " gigaoctets"
                    : unit.equals("voice") ? v / 60 + " minutes" : unit.equals("sms") ? v + " SMS" : "";
                said.append(said.length() == 0 ? "" : ", ").append(str(b, "balanceName")).append(amount.isEmpty() ? "" : " " + amount);
            }
            lastSpoken = said.toString();
            // A second of 16-bit mono silence at 11025 Hz as WAV: every header byte stays below 0x80, so the text body keeps them as they are.
            String wav = "RIFFFV\0\0WAVEfmt \u0010\0\0\0\u0001\0\u0001\0\u0011+\0\0\"V\0\0\u0002\0\u0010\0data\"V\0\0";
            throw new StandInServer.Reply(200, wav + "\0".repeat(22050), "audio/wav", null);
        });
        // ---- D2: the line's call history, after a one-time code for it ----
        route("POST", "/api/ms-consumption/v1/history-calls", r -> {
            JsonObject line = segmentLine(r);
            if (!StandInServer.ticketValid(str(r.body(), "otpToken"), str(line, "mdn"), false)) throw fail(400, "otptoken_0001");
            JsonElement calls = ofLine("callHistory", line);
            return calls == null ? new JsonArray() : calls;
        });
        // ---- D4: the line's hours converted into Internet, one hour (3600 s) for one Go (10^9 bytes) ----
        route("GET", "/api/ms-balance/v1/convertin", r -> {
            long hours = (long) Double.parseDouble(str(category(segmentLine(r), "hours"), "balance_value")) / 3600;
            JsonArray items = new JsonArray();
            for (long h = 1; h <= hours; h++) {
                JsonObject i = new JsonObject();
                i.addProperty("balanceVoice", h * 3600);
                i.addProperty("balanceVoiceUnity", "s");
                i.addProperty("balanceData", h * 1_000_000_000L);
                i.addProperty("balanceDataUnity", "byte");
                items.add(i);
            }
            return items;
        });
        route("POST", "/api/ms-balance/v1/convertin", r -> {
            JsonObject line = segmentLine(r), hours = category(line, "hours"), data = category(line, "Internet");
            long value = r.body().get("value").getAsLong(), left = (long) Double.parseDouble(str(hours, "balance_value"));
            if (value <= 0 || value % 3600 != 0 || value > left) throw fail(400, "convertin_0001");
            hours.addProperty("balance_value", String.valueOf(left - value));
            String go = new java.math.BigDecimal(str(data, "balance_value")).add(java.math.BigDecimal.valueOf(value / 3600)).toPlainString();
            data.addProperty("balance_value", go);
            for (JsonElement sub : data.getAsJsonArray("sub_categories")) { sub.getAsJsonObject().addProperty("balance_value", go); break; }
            return true;
        });
    }

    /** The balance category of the line whose generosity_name is this one (D4); a line without it has none to convert. */
    static JsonObject category(JsonObject line, String generosity) {
        if (line.has("balance")) for (JsonElement e : line.getAsJsonObject("balance").getAsJsonArray("categorie"))
            if (str(e.getAsJsonObject(), "generosity_name").equalsIgnoreCase(generosity)) return e.getAsJsonObject();
        throw fail(404, "convertin_0002");
    }

    /** The sentence of the last balance read aloud (C6). */
    static String lastSpoken = "";

    static boolean seen(JsonObject account, long id) {
        for (JsonElement e : account.getAsJsonArray("notifications"))
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject().get("read").getAsBoolean();
        return true;
    }
}
