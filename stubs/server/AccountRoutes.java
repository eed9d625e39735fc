// Stands in for the operator's account routes (B5-B9): line check, holder contact, terms, sign-up and password reset.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.StandInServer.*;

final class AccountRoutes {
    private AccountRoutes() {}

    /** The operator's lines that have no account yet, each with its holder. */
    static JsonArray freeLines() {
        JsonArray lines = data().getAsJsonArray("linesWithoutAccount");
        return lines == null ? new JsonArray() : lines;
    }

    static JsonObject freeLine(String mdn) {
        for (JsonElement e : freeLines()) if (str(e.getAsJsonObject(), "mdn").equals(normalize(mdn))) return e.getAsJsonObject();
        return null;
    }

    /** The holder of a line without account, in the shape of an account (username, contact, email, cin). */
    static JsonObject holder(String mdn) {
        JsonObject l = freeLine(mdn);
        if (l == null) return null;
        JsonObject h = l.getAsJsonObject("holder").deepCopy();
        h.addProperty("username", str(l, "mdn"));
        return h;
    }

    static void register() {
        route("POST", "/api/ms-client/v1/check-client-contact", r -> {
            String mdn = normalize(str(r.body(), "username"));
            if (!mdn.matches(str(data().getAsJsonObject("appConfig").getAsJsonObject("appParams"), "phoneRegex"))) throw fail(400, "clientgeneral_0004");
            if (account(mdn) != null) throw fail(400, "clientgeneral_0011");
            if (line(mdn) == null) throw fail(404, "clientgeneral_0005");
            return null;
        });
        route("POST", "/api/ms-client/v1/get-client-contact", r -> {
            JsonObject body = r.body();
            if (!ticketValid(str(body, "otpToken"), str(body, "username"), false)) throw fail(400, "otptoken_0001");
            JsonObject h = account(str(body, "username")) != null ? account(str(body, "username")) : holder(str(body, "username"));
            if (h == null) throw fail(404, "clientgeneral_0005");
            JsonObject o = new JsonObject();
            o.addProperty("civility", str(h, "civility"));
            o.addProperty("email", str(h, "email"));
            o.addProperty("firstname", str(h, "firstName"));
            o.addProperty("lastname", str(h, "lastName"));
            return o;
        });
        route("POST", "/api/ms-client/v1/signup", r -> {
            JsonObject body = r.body();
            String mdn = normalize(str(body, "username"));
            if (!ticketValid(str(body, "otpToken"), mdn, false)) throw fail(400, "otptoken_0001");
            if (account(mdn) != null) throw fail(400, "clientgeneral_0011");
            JsonObject l = freeLine(mdn);
            if (l == null) throw fail(404, "clientgeneral_0005");
            if (!str(body, "password").matches(str(data().getAsJsonObject("appConfig"), "pwdConfig"))) throw fail(400, "err_pwd_0001");
            JsonObject h = l.getAsJsonObject("holder");
            JsonObject a = new JsonObject();
            a.addProperty("username", mdn);
            a.addProperty("password", str(body, "password"));
            a.addProperty("type", str(h, "type"));
            a.addProperty("deviceCheck", false);
            for (String k : new String[]{"civility", "firstName", "lastName", "language"}) a.addProperty(k, str(body, k).isEmpty() ? str(h, k) : str(body, k));
            for (String k : new String[]{"email", "crmId", "cin", "contact"}) a.addProperty(k, str(h, k));
            a.add("trustedDevices", new JsonArray());
            a.addProperty("lastConnectionDate", "");
            JsonObject line = l.deepCopy();
            line.remove("holder");
            JsonArray lines = new JsonArray();
            lines.add(line);
            a.add("lines", lines);
            ticketValid(str(body, "otpToken"), mdn, true);
            freeLines().remove(l);
            data().getAsJsonArray("accounts").add(a);
            return clientResponse(mdn, false);
        });
        route("PATCH", "/api/ms-client/v1/reset-password", r -> {
            JsonObject body = r.body();
            JsonObject a = account(str(body, "username"));
            if (!ticketValid(str(body, "code"), str(body, "username"), false)) throw fail(400, "otptoken_0001");
            if (a == null) throw fail(404, "clientgeneral_0005");
            if (!str(body, "newPassword").matches(str(data().getAsJsonObject("appConfig"), "pwdConfig"))) throw fail(400, "err_pwd_0001");
            ticketValid(str(body, "code"), str(body, "username"), true);
            a.addProperty("password", str(body, "newPassword"));
            JsonObject o = new JsonObject();
            o.addProperty("message", "OK");
            return o;
        });
    }
}
