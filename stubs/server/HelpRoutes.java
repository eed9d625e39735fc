// Stands in for the assistance area's servers: the chatbot (menu answers, AI answers, hand-over to an agent, satisfaction) and the FAQ.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static stubs.server.StandInServer.data;
import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.line;
import static stubs.server.StandInServer.now;
import static stubs.server.StandInServer.str;
import static stubs.server.StandInServer.token;

final class HelpRoutes {
    private HelpRoutes() {}

    /** The chatbot's state in the seed data (reset at each start): under this key of "chatbot", a new object if absent. */
    private static JsonObject state(String key) {
        JsonObject chatbot = data().getAsJsonObject("chatbot");
        if (!chatbot.has(key)) chatbot.add(key, new JsonObject());
        return chatbot.getAsJsonObject(key);
    }

    /** The user the chatbot's chatId or sdata names (base64 JSON: firstname, lastname, mdn, lang, profile). */
    private static JsonObject user(String encoded) {
        try { return JsonParser.parseString(new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8)).getAsJsonObject(); }
        catch (RuntimeException e) { throw fail(400, "generic_exception"); }
    }

    private static String say(JsonObject user, String fr, String ar) { return "ar".equals(str(user, "lang")) ? ar : fr; }

    private static JsonObject option(String title, String type, String action) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title); o.addProperty("actionType", type); o.addProperty("action", action); o.addProperty("tag", action);
        return o;
    }

    private static JsonObject answer(String type, String text, JsonArray options, boolean survey) {
        JsonObject custom = new JsonObject();
        custom.addProperty("type", type); custom.addProperty("text", text); custom.addProperty("enableSurvey", survey);
        if (options != null) custom.add("options", options);
        JsonObject item = new JsonObject();
        item.add("custom", custom); item.addProperty("aiOn", true);
        return item;
    }

    private static JsonArray menu(JsonObject user) {
        JsonArray options = new JsonArray();
        for (JsonElement e : data().getAsJsonObject("chatbot").getAsJsonArray("menu")) {
            JsonObject m = e.getAsJsonObject();
            options.add(option(say(user, str(m, "fr"), str(m, "ar")), "rasa", str(m, "action")));
        }
        return options;
    }

    /** The seed FAQ question whose title shares the most words (of 4 letters or more) with the query, or null. */
    private static JsonObject bestQuestion(String query, String lang) {
        JsonObject best = null; int bestScore = 0;
        for (JsonElement t : data().getAsJsonObject("faq").getAsJsonArray("themes"))
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("subThemes"))
                for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questions")) {
                    String title = str(q.getAsJsonObject().getAsJsonObject("title"), lang).toLowerCase();
                    int score = 0;
                    for (String w : query.toLowerCase().split("[^\\p{L}]+")) if (w.length() >= 4 && title.contains(w)) score++;
                    if (score > bestScore) { bestScore = score; best = q.getAsJsonObject(); }
                }
        return best;
    }

    static void register() {
        // N2: the bot's answer to a menu action (ChatRequest: sessionId = the line, message = the action).
        StandInServer.route("POST", "/chat/(.+)", r -> {
            JsonObject user = user(r.path.group(1));
            String action = str(r.body(), "message");
            JsonObject l = line(str(user, "mdn"));
            if (l == null) throw fail(404, "generic_exception");
            switch (action) {
                case "main_menu":
                    return answer("quickreply", say(user, "Bonjour " + str(user, "firstname") + ", comment puis-je vous aider ?",
                            "مرحبا " + str(user, "firstname") + "، كيف يمكنني مساعدتك؟"), menu(user), false);
                case "solde": {
                    JsonObject b = l.getAsJsonObject("balance");
                    JsonArray options = new JsonArray();
                    options.add(option(say(user, "Voir ma consommation", "عرض استهلاكي"), "internalAppLink", "solde"));
                    return answer("quickreply", say(user, "Votre solde est de " + str(b, "value") + " " + str(b, "unit") + ".",
                            "رصيدك هو " + str(b, "value") + " " + str(b, "unit") + "."), options, false);
                }
                case "factures": {
                    int unpaid = 0; double due = 0;
                    for (JsonElement e : BillsRoutes.billsOf(str(l, "mdn")))
                        if (!e.getAsJsonObject().get("paid").getAsBoolean()) { unpaid++; due += e.getAsJsonObject().get("amountDue").getAsDouble(); }
                    JsonArray options = new JsonArray();
                    if (unpaid > 0) options.add(option(say(user, "Payer mes factures", "أداء فواتيري"), "internalAppLink", "facture"));
                    return answer("quickreply", unpaid == 0 ? say(user, "Vous n'avez aucune facture à payer.", "ليست لديك أي فاتورة للأداء.")
                            : say(user, "Vous avez " + unpaid + " facture(s) à payer, " + String.format(java.util.Locale.ROOT, "%.2f", due) + " DH au total.",
                                    "لديك " + unpaid + " فاتورة للأداء، المجموع " + String.format(java.util.Locale.ROOT, "%.2f", due) + " درهم."), options, false);
                }
                case "conseiller":
                    return answer("text", say(user, "Je vous mets en relation avec un conseiller.", "سأربطك بمستشار."), null, true);
                default:
                    return answer("quickreply", say(user, "Je n'ai pas compris votre demande.", "لم أفهم طلبك."), menu(user), false);
            }
        });

        // N2: the AI's answer: the FAQ answer whose question matches the query best; no more answers past the seed's limit.
        StandInServer.route("POST", "/generate", r -> {
            JsonObject user = user(r.header("sdata"));
            String lang = "ar".equals(str(user, "lang")) ? "ar" : "fr";
            JsonObject askedByLine = state("aiQuestions");
            int asked = (askedByLine.has(str(user, "mdn")) ? askedByLine.get(str(user, "mdn")).getAsInt() : 0) + 1;
            askedByLine.addProperty(str(user, "mdn"), asked);
            JsonObject best = bestQuestion(str(r.body(), "query"), lang);
            JsonObject item = answer("ai", best == null ? say(user, "Je n'ai pas trouvé de réponse à votre question.", "لم أجد جوابا لسؤالك.")
                    : str(best.getAsJsonObject("body"), lang), null, false);
            item.addProperty("sessionId", str(r.body(), "sessionId"));
            item.addProperty("is_limit_chat_exceeded", asked >= data().getAsJsonObject("chatbot").get("aiLimit").getAsInt());
            return item;
        });

        // N2: hand-over to an agent: a chat opens with the system's waiting message; the client's messages are kept in order.
        StandInServer.route("POST", "/genesys/chat", r -> {
            JsonObject body = r.body();
            String chatId = token();
            JsonArray messages = new JsonArray();
            messages.add(message(0, "System", "", "Un conseiller va prendre votre demande, " + str(body, "firstName") + "."));
            state("agentChats").add(chatId, messages);
            JsonObject g = chat(chatId, messages);
            g.addProperty("secureKey", token()); g.addProperty("alias", str(body, "lastName")); g.addProperty("userId", str(body, "nickname"));
            return g;
        });
        StandInServer.route("POST", "/genesys/chat/([^/]+)/(send|refresh)", r -> {
            JsonArray messages = state("agentChats").getAsJsonArray(r.path.group(1));
            if (messages == null) throw fail(404, "generic_exception");
            if (r.path.group(2).equals("send")) messages.add(message(messages.size(), "Client", str(r.body(), "alias"), str(r.body(), "message")));
            return chat(r.path.group(1), messages);
        });

        // N9: the signed-in client suspends one of their lines (lost or stolen SIM).
        StandInServer.route("POST", "/api/ms-service/v1/suspend-line", r -> {
            JsonObject a = StandInServer.signedInAccount(r);
            for (JsonElement e : a.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "mdn").equals(StandInServer.normalize(str(r.body(), "mdn")))) { l.addProperty("status", "SUSPENDED"); return null; }
            }
            throw fail(400, "generic_exception");
        });

        // N10: the scanned identity must be the signed-in holder's (names and ID number) for one of their lines; it gives an identity token.
        StandInServer.route("POST", "/api/ms-client/v1/check-identity-sim-swap", r -> {
            JsonObject a = StandInServer.signedInAccount(r), body = r.body();
            ProfileRoutes.ownLine(a, str(body, "mdn"));
            if (!str(a, "cin").equalsIgnoreCase(str(body, "identity").trim()) || !str(a, "firstName").equalsIgnoreCase(str(body, "firstName").trim())
                    || !str(a, "lastName").equalsIgnoreCase(str(body, "lastName").trim())) throw fail(400, "clientcin_0001");
            JsonObject o = new JsonObject();
            o.addProperty("identityToken", str(StandInServer.otpToken(str(a, "username"), "sim-swap-identity"), "otpToken"));
            return o;
        });

        // N10 (and G2): the line moves to a free SIM (its ICC and its number), proven by an identity token and a code sent to that SIM, or by a code sent to the line.
        StandInServer.route("POST", "/api/ms-service/v1/sim-swap", r -> {
            JsonObject a = StandInServer.signedInAccount(r), body = r.body();
            JsonObject l = ProfileRoutes.ownLine(a, str(body, "mdn")), sim = freeSim(str(body, "mdnNewIcc"));
            if (sim == null || !str(sim, "icc").equals(str(body, "icc"))) throw fail(400, "generic_exception");
            String username = str(a, "username"), otpToken = StandInServer.bearer(str(body, "otpToken"));
            boolean identified = StandInServer.ticketValid(StandInServer.bearer(str(body, "identityToken")), username, false) && StandInServer.ticketValid(otpToken, str(sim, "mdn"), false);
            if (!identified && !StandInServer.ticketValid(otpToken, str(l, "mdn"), false)) throw fail(400, "otptoken_0001");
            StandInServer.ticketValid(StandInServer.bearer(str(body, "identityToken")), username, true);
            StandInServer.ticketValid(otpToken, identified ? str(sim, "mdn") : str(l, "mdn"), true);
            JsonObject services = data().getAsJsonObject("lineServices");
            if (!services.has(str(l, "mdn"))) services.add(str(l, "mdn"), new JsonObject());
            services.getAsJsonObject(str(l, "mdn")).addProperty("icc", str(sim, "icc"));
            services.getAsJsonObject(str(l, "mdn")).add("is2G", sim.get("is2G"));
            data().getAsJsonArray("freeSims").remove(sim);
            JsonObject o = new JsonObject();
            o.add("is2G", sim.get("is2G"));
            return o;
        });

        // N6: the contact form's message is kept on the line of the request's segmentation token.
        StandInServer.route("POST", "/api/ms-service/v1/contact-us", r -> {
            JsonObject l = StandInServer.segmentLine(r);
            JsonObject form = r.body().getAsJsonObject("form");
            if (form == null || str(form, "message").isBlank()) throw fail(400, "generic_exception");
            if (!l.has("contactMessages")) l.add("contactMessages", new JsonArray());
            l.getAsJsonArray("contactMessages").add(form);
            return null;
        });

        // N11: the line's state for the after-sales screens, and suspending or reactivating it with the token of a verify-password (or, for a new SIM, an identity and an OTP token).
        StandInServer.route("GET", "/api/ms-service/v1/line-status", r -> {
            JsonObject l = StandInServer.segmentLine(r);
            JsonObject o = new JsonObject();
            o.addProperty("status", l.has("status") ? str(l, "status") : "ACTIVE"); o.addProperty("type", "SIM");
            return o;
        });
        StandInServer.route("POST", "/api/ms-service/v1/suspend-reactivate-line", r -> {
            JsonObject l = StandInServer.segmentLine(r);
            String username = StandInServer.signedInAccount(r).get("username").getAsString();
            JsonObject body = r.body();
            if (!StandInServer.ticketValid(StandInServer.bearer(str(body, "token")), username, true)) throw fail(400, "otptoken_0001");
            boolean suspended = "SUSPENDED".equals(str(l, "status"));
            switch (str(body, "action")) {
                case "SUSPEND" -> { if (suspended) throw fail(400, "generic_exception"); l.addProperty("status", "SUSPENDED"); }
                case "REACTIVATE" -> { if (!suspended) throw fail(400, "generic_exception"); l.addProperty("status", "ACTIVE"); }
                case "ACTIVATE_NEW" -> {
                    if (!suspended || !StandInServer.ticketValid(StandInServer.bearer(str(body, "newMdnToken")), username, true)) throw fail(400, "generic_exception");
                    l.addProperty("status", "ACTIVE"); l.addProperty("simReplaced", true);
                }
                default -> throw fail(400, "generic_exception");
            }
            return null;
        });

        // N4: the FAQ's themes, sections and questions (the app asks the mock host's fixed id).
        StandInServer.route("GET", "/v1/c590bf2a-ec32-4d71-a2ed-8cf4d26ca65d", r -> data().getAsJsonObject("faq"));

        // N5: the agencies and shops (the app asks the mock host's fixed id).
        StandInServer.route("GET", "/v1/93a45797-3b36-4cbd-83e2-fac2c150730f", r -> data().getAsJsonArray("agencies"));

        // N2: the satisfaction survey's answer is recorded under the session.
        StandInServer.route("POST", "/satisfaction/(.+)/traversal", r -> {
            JsonObject body = r.body();
            JsonObject ratings = state("ratings");
            body.addProperty("mdn", str(user(r.path.group(1)), "mdn"));
            ratings.add(String.valueOf(ratings.size() + 1), body);
            JsonObject o = new JsonObject();
            o.addProperty("id", ratings.size()); o.addProperty("message", "OK");
            return o;
        });
    }

    /** The new SIM in stock whose own number is this one, or null. */
    static JsonObject freeSim(String mdn) {
        for (JsonElement e : data().getAsJsonArray("freeSims")) if (str(e.getAsJsonObject(), "mdn").equals(StandInServer.normalize(mdn))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject message(int index, String type, String nickname, String text) {
        JsonObject from = new JsonObject();
        from.addProperty("type", type); from.addProperty("nickname", nickname);
        JsonObject m = new JsonObject();
        m.addProperty("index", index); m.addProperty("utcTime", now()); m.add("from", from); m.addProperty("text", text); m.addProperty("type", "Message");
        return m;
    }

    private static JsonObject chat(String chatId, JsonArray messages) {
        JsonObject config = new JsonObject();
        config.addProperty("refreshMaxNumber", 30); config.addProperty("refreshFrequency", 2);
        JsonObject g = new JsonObject();
        g.addProperty("chatId", chatId); g.add("messages", messages); g.addProperty("nextPosition", messages.size()); g.addProperty("chatEnded", false); g.add("config", config);
        return g;
    }
}
