// Stands in for the operator's start and sign-in area routes beyond StandInServer's own: the terms of use (ms-config cgu).
package stubs.server;

import com.google.gson.JsonObject;

final class SignInRoutes {
    private SignInRoutes() { }

    static void register() {
        // A4: the terms of use of an action (main_cgu, acquisition_cgu, eltara_cgu, ...), seeded in data.json "cgu".
        StandInServer.route("GET", "/api/ms-config/v1/cgu/([A-Za-z0-9_]+)", r -> {
            JsonObject cgu = StandInServer.data.getAsJsonObject("cgu").getAsJsonObject(r.path.group(1));
            if (cgu == null) throw StandInServer.fail(404, "generic_exception");
            return cgu;
        });
    }
}
