// Stands in for the older code base's account routes (portal.example/v2 api/user/...: profile changes, transaction history), from data.json's "legacy" state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.server.LegacyRoutes.*;
import static stubs.server.StandInServer.*;

public final class LegacyAccountRoutes {
    private LegacyAccountRoutes() {}

    /** The signed-in account when the body's password is its own, else 400 INVALID_PASSWORD. */
    static JsonObject confirmed(Req r, String passwordKey) {
        JsonObject a = signedIn(r);
        if (!str(a, "password").equals(str(r.body(), passwordKey))) throw codeFail(400, "INVALID_PASSWORD");
        return a;
    }

    /** An account of the older code base (for a test's check of the server's state). */
    public static JsonObject user(String username) { return LegacyRoutes.account(username); }

    static void register() {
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

        // ---- X21: transaction history ----
        route("GET", "/v2/api/user/history", r -> {
            JsonObject t = legacy().getAsJsonObject("transactions");
            String username = str(signedIn(r), "username");
            return t != null && t.has(username) ? t.getAsJsonArray(username) : new JsonArray();
        });
    }
}
