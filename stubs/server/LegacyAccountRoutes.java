// Stands in for the older code base's account routes (portal.example/v2 api/user/...: profile changes, transaction history), from data.json's "legacy" state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.server.LegacyRoutes.*;
import static stubs.server.StandInServer.*;

public final class LegacyAccountRoutes {
    private static final java.util.Map<String, String> addCodes = new java.util.HashMap<>();
    private static final java.util.Map<String, String> identificationCodes = new java.util.HashMap<>();
    private static final java.util.Map<String, String> identifying = new java.util.HashMap<>();

    private LegacyAccountRoutes() {}

    /** The signed-in account when the body's password is its own, else 400 INVALID_PASSWORD. */
    static JsonObject confirmed(Req r, String passwordKey) {
        JsonObject a = signedIn(r);
        if (!str(a, "password").equals(str(r.body(), passwordKey))) throw codeFail(400, "INVALID_PASSWORD");
        return a;
    }

    /** An account of the older code base (for a test's check of the server's state). */
    public static JsonObject user(String username) { return LegacyRoutes.account(username); }

    /** The identification the app sent for this line, or null (for a test's check of the server's state). */
    public static JsonObject identification(String mdn) {
        JsonObject sent = legacy().getAsJsonObject("identifications");
        return sent == null || !sent.has(mdn) ? null : sent.getAsJsonObject(mdn);
    }

    /** The text of a multipart body's part of this name, or null. */
    static String part(Req r, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"" + name + "\"[^\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", java.util.regex.Pattern.DOTALL).matcher(r.rawBody);
        return m.find() ? m.group(1) : null;
    }

    /** The answered survey the app sent for this line, or null (for a test's check of the server's state). */
    public static JsonObject surveyAnswer(String mdn) {
        JsonObject answers = legacy().getAsJsonObject("surveyAnswers");
        return answers == null || !answers.has(mdn) ? null : answers.getAsJsonObject(mdn);
    }

    static void register() {
        addCodes.clear();
        identificationCodes.clear();
        identifying.clear();
        // ---- X20: profile (e-mail, contact number, main line, password) ----
        route("PUT", "/v2/api/user/changeMail", r -> {
            JsonObject a = confirmed(r, "password");
            String mail = str(r.body(), "mail").trim();
            JsonObject other = LegacyRoutes.account(mail);
            if (other != null && other != a) throw codeFail(400, "MAIL_USED");
            a.addProperty("mail", mail);
            return new JsonObject();
        });
        route("PUT", "/v2/api/user/changeContactNumber", r -> {
            JsonObject a = confirmed(r, "password");
            a.addProperty("contactNumber", normalize(str(r.body(), "contactNumber")));
            return new JsonObject();
        });
        route("PUT", "/v2/api/user/changeMainMdn", r -> {
            JsonObject a = confirmed(r, "password");
            String mdn = normalize(str(r.body(), "mainMdn"));
            line(r, mdn);
            a.addProperty("mainMdn", mdn);
            return new JsonObject();
        });
        route("PUT", "/v2/api/user/changePassword", r -> {
            JsonObject a = confirmed(r, "oldPassword");
            a.addProperty("password", str(r.body(), "newPassword"));
            return new JsonObject();
        });
        route("POST", "/v2/api/user/icon", r -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"").matcher(r.rawBody);
            if (!m.find()) throw codeFail(400, "INVALID_FILE");
            signedIn(r).addProperty("icon", m.group(1));
            return new JsonObject();
        });
        route("DELETE", "/v2/api/user/icon", r -> {
            if (signedIn(r).remove("icon") == null) throw codeFail(404, "NOT_FOUND");
            throw new Reply(204, "", null, null);
        });

        // ---- X21: transaction history ----
        route("GET", "/v2/api/user/history", r -> {
            JsonObject t = legacy().getAsJsonObject("transactions");
            String username = str(signedIn(r), "username");
            return t != null && t.has(username) ? t.getAsJsonArray(username) : new JsonArray();
        });
    
        // ---- X23: add a line to the account (SMS code to the line), remove one ----
        route("POST", "/v2/api/lines/add/step1", r -> {
            signedIn(r);
            String mdn = normalize(str(r.body(), "mdn"));
            JsonObject s = subscriber(mdn);
            if (s == null) throw codeFail(400, "NOT_INWI_MDN");
            if (accountLine(mdn) != null) throw codeFail(400, "MDN_ALREADY_ATTACHED");
            addCodes.put(mdn, newSecretCode(mdn));
            JsonObject o = new JsonObject();
            o.addProperty("code", "CHECK_YOUR_SMS");
            return o;
        });
        route("POST", "/v2/api/lines/add/step2", r -> {
            JsonObject a = signedIn(r);
            String mdn = normalize(str(r.body(), "mdn"));
            String code = addCodes.get(mdn);
            if (code == null) throw codeFail(404, "INSCRIPTION_DEMAND_NOT_FOUND");
            if (!code.equals(str(r.body(), "smsCode").trim())) throw codeFail(400, "INVALID_SECRET_CODE");
            addCodes.remove(mdn);
            JsonObject l = subscriber(mdn).deepCopy();
            l.addProperty("main", false);
            a.getAsJsonArray("lines").add(l);
            return ok();
        });
        route("DELETE", "/v2/api/lines/([0-9]+)", r -> {
            JsonObject l = line(r, r.path.group(1));
            if (l.get("main").getAsBoolean()) throw codeFail(400, "MAIN_MDN");
            signedIn(r).getAsJsonArray("lines").remove(l);
            throw new Reply(204, "", null, null);
        });
    
        // ---- X25: the line's satisfaction survey (legacy.surveys by mdn; none: 204), its answers ----
        route("GET", "/v2/api/survey/([0-9]+)", r -> {
            String mdn = str(line(r, r.path.group(1)), "mdn");
            JsonObject surveys = legacy().getAsJsonObject("surveys");
            if (surveys == null || !surveys.has(mdn) || surveyAnswer(mdn) != null) throw new Reply(204, "", null, null);
            return surveys.get(mdn);
        });
        route("POST", "/v2/api/survey/([0-9]+)", r -> {
            String mdn = str(line(r, r.path.group(1)), "mdn");
            if (!legacy().has("surveyAnswers")) legacy().add("surveyAnswers", new JsonObject());
            legacy().getAsJsonObject("surveyAnswers").add(mdn, r.body());
            return ok();
        });

        // ---- X22: identify a line (SMS code to the line, the ID document's data, the signed contract) ----
        route("GET", "/v2/api/identification/sendSms/([0-9]+)", r -> {
            String mdn = str(line(r, r.path.group(1)), "mdn");
            identificationCodes.put(mdn, newSecretCode(mdn));
            JsonObject o = new JsonObject();
            o.addProperty("code", "CHECK_YOUR_SMS");
            return o;
        });
        route("GET", "/v2/api/identification/validateSms/([0-9]+)", r -> {
            String mdn = str(line(r, r.path.group(1)), "mdn");
            String code = identificationCodes.get(mdn);
            if (code == null || !code.equals(String.valueOf(r.query.get("smsCode")).trim())) throw codeFail(400, "INVALID_SECRET_CODE");
            identifying.put(str(signedIn(r), "username"), mdn);
            return ok();
        });
        route("POST", "/v2/api/identification/extractInfo", r -> {
            String mdn = identifying.get(str(signedIn(r), "username"));
            JsonObject documents = legacy().getAsJsonObject("identityDocuments");
            if (mdn == null || part(r, "typeFile") == null || !r.rawBody.contains("name=\"fileRecto\"") || !r.rawBody.contains("name=\"fileVerso\"")) throw codeFail(400, "INVALID_FILE");
            if (documents == null || !documents.has(mdn)) throw codeFail(400, "EXTRACT_INFO_FAILED");
            JsonObject info = documents.getAsJsonObject(mdn).deepCopy();
            JsonObject offer = line(r, mdn).getAsJsonObject("offer");
            info.addProperty("currentOffer", str(offer, "label"));
            info.addProperty("currentFormule", str(offer, "formule"));
            return info;
        });
        route("POST", "/v2/api/identification/validate/([0-9]+)", r -> {
            String mdn = str(line(r, r.path.group(1)), "mdn");
            if (!mdn.equals(identifying.get(str(signedIn(r), "username")))) throw codeFail(400, "INVALID_SECRET_CODE");
            String sent = part(r, "identification");
            if (sent == null || !r.rawBody.contains("name=\"signature\"") || !r.rawBody.contains("name=\"cinRect\"") || !r.rawBody.contains("name=\"cinVerso\"")) throw codeFail(400, "INVALID_FILE");
            if (!legacy().has("identifications")) legacy().add("identifications", new JsonObject());
            legacy().getAsJsonObject("identifications").add(mdn, com.google.gson.JsonParser.parseString(sent));
            identifying.remove(str(signedIn(r), "username"));
            return ok();
        });
    }
}
