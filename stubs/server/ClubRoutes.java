// Stands in for the operator's loyalty club services (ms-loyalty, ms-forms events): routes of the stand-in server (jobs Q1-Q9).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.StandInServer.data;
import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.route;
import static stubs.server.StandInServer.segmentLine;
import static stubs.server.StandInServer.str;

final class ClubRoutes {
    private ClubRoutes() {}

    /** The club profile of the request's line (seed key "loyalty"), or 404. */
    static JsonObject profile(StandInServer.Req r) {
        JsonElement l = DashboardRoutes.ofLine("loyalty", segmentLine(r));
        if (l == null) throw fail(404, "loyalty_0001");
        return l.getAsJsonObject();
    }

    /** The profile, when the query's accountId is the line's own club account (400 otherwise). */
    static JsonObject ownAccount(StandInServer.Req r) {
        JsonObject p = profile(r);
        if (!str(p, "accountId").equals(r.query.getOrDefault("accountId", ""))) throw fail(400, "loyalty_0001");
        return p;
    }

    /** The seed entry of this top-level key for the club account, or an empty one of the given kind. */
    static JsonElement ofAccount(String key, JsonObject profile, JsonElement empty) {
        if (!data().has(key)) data().add(key, new JsonObject());
        JsonObject byAccount = data().getAsJsonObject(key);
        if (!byAccount.has(str(profile, "accountId"))) byAccount.add(str(profile, "accountId"), empty);
        return byAccount.get(str(profile, "accountId"));
    }

    /** The sign-ups of a club event, or the plays of a raffle (state key "ticketingSignUps", by event id or "raffle-" id). */
    static JsonArray signUps(String id) {
        if (!data().has("ticketingSignUps")) data().add("ticketingSignUps", new JsonObject());
        JsonObject byEvent = data().getAsJsonObject("ticketingSignUps");
        if (!byEvent.has(id)) byEvent.add(id, new JsonArray());
        return byEvent.getAsJsonArray(id);
    }

    static boolean signedUp(String id, String mdn) {
        for (JsonElement e : signUps(id)) if (str(e.getAsJsonObject(), "mdn").equals(mdn)) return true;
        return false;
    }

    /** The raffle of this id (seed key "raffles"), or 404. */
    static JsonObject raffle(String id) {
        for (JsonElement e : data().getAsJsonArray("raffles")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw fail(404, "raffle_0001");
    }

    static boolean played(String id, String mdn) { return signedUp("raffle-" + id, mdn); }

    static void register() {
        // ---- Q1: points history (earned or expired) and the gift appointment shown on the club screen ----
        route("GET", "/api/ms-loyalty/v1/points/history", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : ofAccount("loyaltyPoints", ownAccount(r), new JsonArray()).getAsJsonArray())
                if (str(e.getAsJsonObject(), "type").equals(r.query.getOrDefault("type", ""))) out.add(e);
            return out;
        });
        route("GET", "/api/ms-loyalty/v1/kdo/rdv", r -> ofAccount("kdo", profile(r), new JsonObject()));
        // ---- Q3, Q4: a partner advantage taken (a code valid 30 days, kept in the account's history) and that history ----
        route("POST", "/api/ms-loyalty/v1/partners/consume", r -> {
            JsonObject p = ownAccount(r);
            JsonObject partner = null;
            for (JsonElement e : data().getAsJsonArray("partners"))
                if (str(e.getAsJsonObject(), "idLm").equals(str(r.body(), "idLm"))) partner = e.getAsJsonObject().deepCopy();
            if (partner == null) throw fail(404, "loyalty_0002");
            JsonArray history = ofAccount("partnerHistory", p, new JsonArray()).getAsJsonArray();
            partner.addProperty("exchangeCode", String.format("%s-%04d", str(partner, "idLm"), history.size() + 1));
            partner.addProperty("expiryDate", java.time.LocalDate.now().plusDays(30).toString());
            partner.addProperty("updatedDate", java.time.LocalDate.now().toString());
            history.add(partner);
            JsonObject out = new JsonObject();
            out.addProperty("exchangeCode", str(partner, "exchangeCode"));
            out.addProperty("expiryDate", str(partner, "expiryDate"));
            return out;
        });
        route("GET", "/api/ms-loyalty/v1/partners/history", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : ofAccount("partnerHistory", ownAccount(r), new JsonArray()).getAsJsonArray())
                if (str(e.getAsJsonObject(), "category").equalsIgnoreCase(r.query.getOrDefault("category", ""))) out.add(e);
            return out;
        });
        // ---- Q5: the gift campaign, a gift bought with the line's gift points (refused when they don't cover it) and the gift history ----
        route("GET", "/api/ms-loyalty/v1/kdo/campaign", r -> { profile(r); return data().get("kdoCampaign"); });
        route("POST", "/api/ms-loyalty/v1/kdo/consume", r -> {
            JsonObject p = ownAccount(r);
            JsonObject gift = null;
            for (JsonElement c : data().getAsJsonObject("kdoCampaign").getAsJsonArray("categories"))
                for (java.util.Map.Entry<String, JsonElement> level : c.getAsJsonObject().getAsJsonObject("gifts").entrySet())
                    for (JsonElement g : level.getValue().getAsJsonArray())
                        if (str(g.getAsJsonObject(), "idLmCadeau").equals(r.query.getOrDefault("idLm", ""))) gift = g.getAsJsonObject();
            if (gift == null) throw fail(404, "kdo_0001");
            int cost = gift.get("loyaltyPoints").getAsInt(), points = p.get("kdoPoints").getAsInt();
            if (points < cost) throw fail(400, "kdo_0002");
            p.addProperty("kdoPoints", points - cost);
            JsonArray history = ofAccount("kdoHistory", p, new JsonArray()).getAsJsonArray();
            JsonObject taken = new JsonObject();
            taken.addProperty("labelFr", str(gift, "titleFr"));
            taken.addProperty("labelAr", str(gift, "titleAr"));
            taken.addProperty("date", java.time.LocalDate.now().toString());
            taken.addProperty("points", cost);
            taken.addProperty("exchangeCode", String.format("%s-%04d", str(gift, "idLmCadeau"), history.size() + 1));
            history.add(taken);
            JsonObject out = new JsonObject();
            out.addProperty("exchangeCode", str(taken, "exchangeCode"));
            out.addProperty("expiryDate", java.time.LocalDate.now().plusDays(30).toString());
            return out;
        });
        route("GET", "/api/ms-loyalty/v1/kdo/history", r -> ofAccount("kdoHistory", ownAccount(r), new JsonArray()));
        // ---- Q6: club events with the line's own sign-ups marked, and a sign-up (one per line and event) kept by event id ----
        route("GET", "/api/ms-forms/v1/events", r -> {
            String mdn = str(segmentLine(r), "mdn");
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("ticketingEvents")) {
                JsonObject event = e.getAsJsonObject().deepCopy();
                event.addProperty("participated", signedUp(str(event, "id"), mdn));
                out.add(event);
            }
            return out;
        });
        route("POST", "/api/ms-forms/v1/events/participate", r -> {
            String mdn = str(segmentLine(r), "mdn"), id = str(r.body(), "matchId");
            boolean known = false;
            for (JsonElement e : data().getAsJsonArray("ticketingEvents")) known |= str(e.getAsJsonObject(), "id").equals(id);
            if (!known) throw fail(404, "ticketing_0001");
            if (signedUp(id, mdn)) throw fail(400, "ticketing_0002");
            JsonObject entry = r.body();
            entry.addProperty("mdn", mdn);
            signUps(id).add(entry);
            return new JsonObject();
        });
        // ---- Q8: the raffle (seed key "raffles"), the line's eligibility (one play per line), its play (the raffle's prize) and the latest winners ----
        route("GET", "/api/ms-loyalty/v1/get-current-raffle", r -> { segmentLine(r); return raffle(r.query.get("raffle")); });
        route("GET", "/api/ms-loyalty/v1/play-raffle-eligibility", r -> {
            JsonObject out = new JsonObject();
            boolean played = played(str(raffle(r.query.get("raffle")), "id"), str(segmentLine(r), "mdn"));
            out.addProperty("eligible", !played);
            if (played) out.addProperty("code", "raffle_0002");
            return out;
        });
        route("POST", "/api/ms-loyalty/v1/participate-raffle", r -> {
            JsonObject raffle = raffle(r.query.get("idTombola"));
            String mdn = str(segmentLine(r), "mdn");
            if (played(str(raffle, "id"), mdn)) throw fail(400, "raffle_0002");
            JsonObject play = new JsonObject();
            play.addProperty("mdn", mdn);
            play.addProperty("date", java.time.LocalDateTime.now().toString());
            signUps("raffle-" + str(raffle, "id")).add(play);
            return raffle.get("prize");
        });
        route("GET", "/api/ms-loyalty/v1/get-latest-raffle-winners", r -> {
            segmentLine(r);
            return raffle(r.query.get("raffleId")).get("winners");
        });
        // ---- Q7: the club FAQ is a tutorial of seed key "tutorials", answered by PlansRoutes' get-tutorial-by-code ----
    }
}
