// Stands in for the operator's profile and line routes (K1-K5, L2-L6): lines of the account, name, e-mail, password, photo, addresses, account deletion.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.StandInServer.*;

final class ProfileRoutes {
    private ProfileRoutes() {}

    /** The line of the signed-in account with this number, or 404. */
    static JsonObject ownLine(JsonObject account, String mdn) {
        for (JsonElement e : account.getAsJsonArray("lines"))
            if (str(e.getAsJsonObject(), "mdn").equals(normalize(mdn))) return e.getAsJsonObject();
        throw fail(404, "clientgeneral_0005");
    }

    /** The photo of an account that has one: a plain 1x1 BMP whose bytes are all below 0x80, so the text body carries it unchanged. */
    static Reply picture() {
        byte[] b = {'B', 'M', 58, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 24, 0, 0, 0, 0, 0, 4, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 96, 64, 32, 0};
        return new Reply(200, new String(b, java.nio.charset.StandardCharsets.US_ASCII), "image/bmp", null);
    }

    static void register() {
        route("PATCH", "/api/ms-client/v1/update-user", r -> {
            JsonObject a = signedInAccount(r), body = r.body();
            for (String k : new String[]{"civility", "firstName", "lastName", "email"}) if (body.has(k)) a.addProperty(k, str(body, k).trim());
            return null;
        });
        route("PATCH", "/api/ms-iam/v1/update-password", r -> {
            JsonObject a = signedInAccount(r), body = r.body();
            if (!str(a, "password").equals(str(body, "oldPassword"))) throw fail(400, "iamgeneral_0005");
            if (!str(body, "newPassword").matches(str(data().getAsJsonObject("appConfig"), "pwdConfig"))) throw fail(400, "err_pwd_0001");
            a.addProperty("password", str(body, "newPassword"));
            return null;
        });
        route("GET", "/api/ms-client/v1/address", r -> {
            JsonObject a = signedInAccount(r);
            JsonObject all = data().has("addresses") ? data().getAsJsonObject("addresses") : new JsonObject();
            return all.has(str(a, "username")) ? all.get(str(a, "username")) : new JsonArray();
        });
        route("POST", "/api/ms-client/v1/upload-avatar", r -> {
            JsonObject a = signedInAccount(r);
            if (!r.rawBody.contains("name=\"avatar\"")) throw fail(400, "generic_exception");
            a.addProperty("avatar", true);
            return null;
        });
        route("DELETE", "/api/ms-client/v1/remove-avatar", r -> {
            signedInAccount(r).remove("avatar");
            return null;
        });
        route("DELETE", "/api/ms-client/v1/remove-line", r -> {
            JsonObject a = signedInAccount(r);
            JsonObject l = ownLine(a, str(r.body(), "username"));
            if (l.get("isMain").getAsBoolean()) throw fail(400, "generic_exception");
            a.getAsJsonArray("lines").remove(l);
            return null;
        });
        route("PATCH", "/api/ms-client/v1/update-main-line", r -> {
            JsonObject a = signedInAccount(r);
            JsonObject main = ownLine(a, str(r.body(), "username"));
            for (JsonElement e : a.getAsJsonArray("lines")) e.getAsJsonObject().addProperty("isMain", e == main);
            a.addProperty("username", str(main, "mdn"));
            return null;
        });
        route("POST", "/api/ms-client/v1/add-line", r -> {
            JsonObject a = signedInAccount(r), body = r.body();
            String mdn = normalize(str(body, "mdn"));
            if (!ticketValid(str(body, "otpToken"), mdn, false)) throw fail(400, "otptoken_0001");
            JsonObject l = AccountRoutes.freeLine(mdn);
            if (l == null) throw fail(400, "clientgeneral_0011");
            ticketValid(str(body, "otpToken"), mdn, true);
            AccountRoutes.freeLines().remove(l);
            JsonObject line = l.deepCopy();
            line.remove("holder");
            line.addProperty("isMain", false);
            a.getAsJsonArray("lines").add(line);
            return null;
        });
        route("DELETE", "/api/ms-client/v1/delete-account", r -> {
            JsonObject a = signedInAccount(r);
            if (!ticketValid(str(r.body(), "otpToken"), str(a, "username"), true)) throw fail(400, "otptoken_0001");
            data().getAsJsonArray("accounts").remove(a);
            return new JsonObject();
        });
    }
}
