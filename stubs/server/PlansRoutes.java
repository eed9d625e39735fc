// Stands in for the operator's change-of-plan, migration, identification and eSIM services: routes of the stand-in server (jobs H1-J3).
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
import static stubs.server.StandInServer.ticketValid;
import static stubs.server.StandInServer.token;

public final class PlansRoutes {
    private PlansRoutes() {}

    /** Set-up fee tokens given by display-setup-fees: token -> "mdn offer". */
    static final Map<String, String> feeTokens = new HashMap<>();

    /** The offer id of a seed line now, for tests that check what a plan change did. */
    public static String offer(String mdn) { return str(StandInServer.line(mdn), "offerId"); }

    /** The signed-in account's line with this number, or 404. */
    static JsonObject ownLine(StandInServer.Req r, String mdn) {
        for (JsonElement e : signedInAccount(r).getAsJsonArray("lines"))
            if (str(e.getAsJsonObject(), "mdn").equals(normalize(mdn))) return e.getAsJsonObject();
        throw fail(404, "clientgeneral_0005");
    }

    /** The plans a line of this profile can change to (seed changeOffers), its own among them. */
    static JsonArray plans(JsonObject line) {
        JsonElement list = data().getAsJsonObject("changeOffers").get(str(line, "profile"));
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    static JsonObject plan(JsonObject line, String code) {
        for (JsonElement e : plans(line)) if (str(e.getAsJsonObject(), "profile").equals(code)) return e.getAsJsonObject();
        throw fail(404, "order_0001");
    }

    /** The account that holds this line. */
    static JsonObject holder(String mdn) {
        for (JsonElement e : data().getAsJsonArray("accounts"))
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("lines"))
                if (str(l.getAsJsonObject(), "mdn").equals(normalize(mdn))) return e.getAsJsonObject();
        throw fail(404, "clientgeneral_0005");
    }

    /** CRM updates sent with a valid ocrToken: mdn -> the request (for a test's check of the server's state). */
    public static final Map<String, JsonObject> crmUpdates = new HashMap<>();

    /** Migration payments asked for: mdn -> the request (for a test's check of the server's state). */
    public static final Map<String, JsonObject> migrationPayments = new HashMap<>();

    /** Identification tokens given by update-customer-crm: mdn -> token (the migration payment's ocrToken). */
    static final Map<String, String> identificationTokens = new HashMap<>();

    /** eSIM eligibility tokens given by esim/info/eligibility: token -> mdn. */
    static final Map<String, String> esimTokens = new HashMap<>();

    static void register() {
        crmUpdates.clear();
        identificationTokens.clear();
        migrationPayments.clear();
        // ---- H1: change my plan (eligibility, the plans on offer, fees, the change confirmed by OTP or CIN) ----
        route("GET", "/api/ms-order/v2/check-offer-eligibility", r -> {
            JsonObject line = ownLine(r, r.query.get("mdn"));
            boolean eligible = plans(line).size() > 1 || str(line, "profile").endsWith("_PREPAID");
            JsonObject o = new JsonObject();
            o.addProperty("isEligible", eligible);
            if (!eligible) o.addProperty("reasonCode", "72");
            return o;
        });
        route("GET", "/api/ms-balance/v1/display-offer-migration", r -> {
            JsonObject line = ownLine(r, r.query.get("mdn"));
            JsonArray out = new JsonArray();
            for (JsonElement e : plans(line)) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.remove("fees");
                item.addProperty("current", str(item, "offer_id").equals(str(line, "offerId")));
                out.add(item);
            }
            return out;
        });
        route("GET", "/api/ms-order/v2/display-setup-fees", r -> {
            JsonObject line = ownLine(r, r.query.get("mdn"));
            JsonObject plan = plan(line, r.query.get("offerId"));
            String feesToken = token();
            feeTokens.put(feesToken, str(line, "mdn") + " " + str(plan, "profile"));
            JsonObject o = new JsonObject();
            o.addProperty("fees", plan.get("fees").getAsDouble());
            o.addProperty("mdn", str(line, "mdn"));
            o.addProperty("totalFees", str(plan, "fees"));
            o.addProperty("feesToken", feesToken);
            o.add("customerbill", new JsonArray());
            return o;
        });
        route("PATCH", "/api/ms-order/v2/change-offer", r -> {
            JsonObject account = signedInAccount(r);
            JsonObject line = ownLine(r, r.query.get("mdn"));
            JsonObject plan = plan(line, r.query.get("idOffer"));
            String otpToken = str(r.body(), "otpToken");
            if (!ticketValid(otpToken, str(line, "mdn"), true) && !ticketValid(otpToken, str(account, "username"), true)) throw fail(400, "otptoken_0001");
            if (plan.get("fees").getAsDouble() > 0 && !(str(line, "mdn") + " " + str(plan, "profile")).equals(feeTokens.remove(str(r.body(), "feesToken")))) throw fail(400, "order_0002");
            line.addProperty("offerId", str(plan, "offer_id"));
            for (String key : new String[] {"offer_name", "offer_name_fr"}) line.addProperty(key, str(plan, "offer_name"));
            line.addProperty("recurring_amount", str(plan, "recurring_amount"));
            return null;
        });

        // ---- H2: a change with set-up fees, paid by card; the paid page changes the plan ----
        route("GET", "/api/ms-client/v1/client-crmid", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("crmId", str(signedInAccount(r), "crmId"));
            return o;
        });
        route("POST", "/api/v1/ms-ecom/payment/change-offer/cb", r -> {
            JsonObject b = r.body();
            JsonObject line = StandInServer.line(str(b, "mdn"));
            if (line == null) throw fail(404, "clientgeneral_0005");
            String mdn = str(line, "mdn");
            String fee = feeTokens.remove(str(b, "feesToken"));
            if (fee == null || !fee.startsWith(mdn + " ")) throw fail(400, "order_0002");
            if (!ticketValid(str(b, "otpToken"), mdn, true)) throw fail(400, "otptoken_0001");
            JsonObject plan = plan(line, fee.substring(mdn.length() + 1));
            return StandInServer.cardPayment(b, "CO", () -> {
                line.addProperty("offerId", str(plan, "offer_id"));
                for (String key : new String[] {"offer_name", "offer_name_fr"}) line.addProperty(key, str(plan, "offer_name"));
                line.addProperty("recurring_amount", str(plan, "recurring_amount"));
            });
        });

        // ---- H3: the postpaid plans a prepaid line can move to ----
        route("GET", "/api/ms-order/v1/get-catalog", r -> {
            signedInAccount(r);
            return data().getAsJsonArray("migrationCatalog");
        });

        // The migration paid by card: the holder's CRM id and the line's identification token; the paid page moves the line to the chosen plan.
        route("POST", "/api/v1/ms-ecom/payment/migration/cb", r -> {
            JsonObject b = r.body(), line = StandInServer.line(str(b, "mdn"));
            if (line == null) throw fail(404, "clientgeneral_0005");
            String mdn = str(line, "mdn");
            if (!str(holder(mdn), "crmId").equals(str(b, "clientId")) || !str(b, "ocrToken").trim().equals(identificationTokens.get(mdn))) throw fail(400, "identification_0001");
            JsonObject plan = null;
            for (JsonElement e : data().getAsJsonArray("migrationCatalog")) if (str(e.getAsJsonObject(), "profileId").equals(str(b, "profileId"))) plan = e.getAsJsonObject();
            if (plan == null) throw fail(404, "order_0001");
            migrationPayments.put(mdn, b);
            JsonObject chosen = plan;
            return StandInServer.cardPayment(b, "MG", () -> {
                line.addProperty("offerId", str(chosen, "profileId"));
                for (String key : new String[] {"offer_name", "offer_name_fr"}) line.addProperty(key, str(chosen, "offerName"));
                line.addProperty("recurring_amount", str(chosen, "recurringAmount"));
                for (String key : new String[] {"offer_type", "plan_type"}) line.addProperty(key, "POSTPAID");
            });
        });

        // ---- I1: identify my line (a line not yet identified is eligible) ----
        route("POST", "/api/ms-identification/v1/check-identification-eligibility", r -> {
            JsonObject line = ownLine(r, str(r.body(), "mdn"));
            JsonObject o = new JsonObject();
            o.addProperty("isEligible", data().getAsJsonArray("unidentifiedLines").contains(line.get("mdn")));
            return o;
        });

        // The ID scan read: the line holder's identity (account and identityDocuments seed), and a fresh ocrToken for the line.
        route("POST", "/api/ms-identification/v2/ocr", r -> {
            String mdn = str(ownLine(r, LegacyAccountRoutes.part(r, "mdn")), "mdn"), type = String.valueOf(LegacyAccountRoutes.part(r, "documentType"));
            JsonObject account = holder(mdn), identity = new JsonObject();
            JsonElement document = data().getAsJsonObject("identityDocuments").get(str(account, "cin"));
            if (document != null) identity = document.getAsJsonObject().deepCopy();
            identity.addProperty("firstName", str(account, "firstName"));
            identity.addProperty("lastName", str(account, "lastName"));
            identity.addProperty("gender", str(account, "civility").equals("M") ? "M" : "F");
            identity.addProperty(type.contains("passport") ? "passportNumber" : "cinId", str(account, "cin"));
            identity.addProperty("type", type);
            JsonObject o = new JsonObject();
            o.add("identity", identity);
            o.addProperty("ocrToken", str(StandInServer.otpToken(mdn, "ocr"), "otpToken"));
            o.addProperty("reponseStatus", "OK");
            return o;
        });
        // The identity, scans and signature sent to the CRM: needs the line's ocrToken; the line is identified.
        route("POST", "/api/ms-identification/v2/update-customer-crm", r -> {
            JsonObject body = r.body(), line = StandInServer.segmentLine(r);
            String mdn = str(line, "mdn");
            if (!ticketValid(StandInServer.bearer(str(body, "ocr_token")), mdn, true) || str(body, "signature").isEmpty()) throw fail(400, "identification_0001");
            crmUpdates.put(mdn, body);
            data().getAsJsonArray("unidentifiedLines").remove(new com.google.gson.JsonPrimitive(mdn));
            JsonObject o = new JsonObject();
            identificationTokens.put(mdn, token());
            o.addProperty("identificationToken", identificationTokens.get(mdn));
            o.addProperty("crmId", str(holder(mdn), "crmId"));
            o.addProperty("status", "OK");
            o.addProperty("message", "");
            o.addProperty("contrat", java.util.Base64.getEncoder().encodeToString(("Contrat d'identification " + mdn + " " + str(holder(mdn), "firstName") + " " + str(holder(mdn), "lastName")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return o;
        });

        // ---- J2, J3: the phones that take an eSIM, and the eSIM installation tutorial ----
        route("GET", "/api/ms-config/v1/get-devices-esim", r -> data().getAsJsonArray("esimDevices"));
        route("GET", "/api/ms-config/v1/get-tutorial-by-code", r -> {
            JsonElement tutorial = data().getAsJsonObject("tutorials").get(r.query.getOrDefault("code", ""));
            if (tutorial == null) throw fail(404, "config_0001");
            return tutorial;
        });

        // ---- J1: get my eSIM (a line with an eSIM profile is eligible; its QR after an SMS code) ----
        StandInServer.Handler eligibility = r -> {
            String mdn = str(StandInServer.segmentLine(r), "mdn");
            if (!data().getAsJsonObject("esimProfiles").has(mdn)) throw fail(400, "esim_0001");
            String eligibilityToken = token();
            esimTokens.put(eligibilityToken, mdn);
            JsonObject o = new JsonObject();
            o.addProperty("eligibilityToken", eligibilityToken);
            return o;
        };
        route("GET", "/api/ms-service/v1/esim/info/eligibility", eligibility);
        route("GET", "/api/ms-service/v1/esim/service/eligibility", eligibility);
        route("GET", "/api/ms-service/v1/esim/info", r -> {
            String mdn = str(StandInServer.segmentLine(r), "mdn");
            if (!mdn.equals(esimTokens.get(r.header("eligibility-token")))) throw fail(400, "esim_0001");
            if (!ticketValid(r.header("verification-token"), mdn, true)) throw fail(400, "otptoken_0001");
            JsonObject o = data().getAsJsonObject("esimProfiles").getAsJsonObject(mdn).deepCopy();
            o.addProperty("mdn", mdn);
            return o;
        });
        route("GET", "/api/ms-service/v1/esim/fees", r -> {
            String mdn = str(StandInServer.segmentLine(r), "mdn");
            if (!mdn.equals(esimTokens.get(r.header("eligibility-token")))) throw fail(400, "esim_0001");
            JsonElement fees = data().getAsJsonObject("esimFees").get(r.query.getOrDefault("type", ""));
            if (fees == null) throw fail(400, "generic_exception");
            String feesToken = token();
            feeTokens.put(feesToken, mdn + " esim");
            JsonObject o = new JsonObject();
            o.addProperty("fees", fees.getAsBigDecimal());
            o.addProperty("feesToken", feesToken);
            return o;
        });
        // The ID scan's read confirmed on the recap: the line's ocrToken gives a verification token of the line.
        route("POST", "/api/ms-client/v1/verify-ocr-scan", r -> {
            String mdn = str(StandInServer.segmentLine(r), "mdn");
            if (!ticketValid(StandInServer.bearer(str(r.body(), "token")), mdn, true)) throw fail(400, "otptoken_0001");
            JsonObject o = new JsonObject();
            o.addProperty("token", str(StandInServer.otpToken(mdn, "ocr"), "otpToken"));
            return o;
        });
    }
}
