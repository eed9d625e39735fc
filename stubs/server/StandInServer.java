// Stands in for the operator's servers (ms-prod, api, shop, telco and content hosts, the chatbot's and the older portal/accounts hosts): one local HTTP server on 127.0.0.1, its state seeded from data.json beside it.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** An answer other than 200: the status and the body (JSON unless a type is given). */
    static final class Reply extends RuntimeException {
        final int status; final String body; final String type; final String location;
        Reply(int status, String body, String type, String location) {
            super(null, null, false, false);
            this.status = status; this.body = body; this.type = type; this.location = location;
        }
    }

    /** One request: method, path groups, query, headers, JSON body and the decoded sdata. */
    static final class Req {
        HttpExchange exchange; Matcher path; Map<String, String> query = new HashMap<>();
        String rawBody = ""; JsonObject sdata = new JsonObject();
        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }
        JsonObject body() {
            try { JsonElement e = JsonParser.parseString(rawBody); return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
            catch (RuntimeException e) { return new JsonObject(); }
        }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern path, Handler handler) {}
    private record Session(String username, long expiresAt, boolean visitor) {}
    private static final class Otp { String code; long expiresAt; int attemptsLeft; int sends; long blockedUntil; String action; }
    private record OtpTicket(String username, String action, long expiresAt) {}
    private record Payment(String success, String fail, Runnable onPaid) {}

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<Route> ROUTES = new ArrayList<>();

    private static HttpServer server;
    static JsonObject data;
    private static final Map<String, Session> accessTokens = new HashMap<>();
    private static final Map<String, Session> refreshTokens = new HashMap<>();
    private static final Map<String, String[]> segmentTokens = new HashMap<>();
    private static final Map<String, Otp> otps = new HashMap<>();
    private static final Map<String, OtpTicket> otpTickets = new HashMap<>();
    private static final Map<String, Payment> payments = new HashMap<>();
    private static volatile String lastOtp;
    private static volatile boolean nextPaymentPaid;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/");
    }

    /** Starts on 127.0.0.1 (port 0 = any free port), seeded from data.json; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        Path file = Paths.get(System.getProperty("standin.data", "stubs/server/data.json"));
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject config = data.getAsJsonObject("appConfig");
        config.remove("dataHash");
        config.addProperty("dataHash", sha256(GSON.toJson(config)));
        accessTokens.clear(); refreshTokens.clear(); segmentTokens.clear(); otps.clear(); otpTickets.clear(); payments.clear();
        lastOtp = null; nextPaymentPaid = false;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    /** The last one-time code made (also printed on stdout). */
    public static String lastOtp() { return lastOtp; }

    /** The dislike feedback the app has sent (R1), as JSON. */
    public static String ratingFeedback() { return String.valueOf(data.get("ratingFeedback")); }

    /** A test's own call: the next card payment page answers paid instead of unpaid. */
    public static void setNextPaymentPaid(boolean paid) { nextPaymentPaid = paid; }

    /** Makes every access token expired, so the next authenticated call answers 401. */
    public static synchronized void expireSessions() {
        accessTokens.replaceAll((token, s) -> new Session(s.username(), 0, s.visitor()));
    }

    // ---- routing ----

    static void route(String method, String path, Handler handler) { ROUTES.add(new Route(method, Pattern.compile(path), handler)); }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200; String body; String type = "application/json; charset=utf-8"; String location = null;
        try {
            Req r = new Req();
            r.exchange = exchange;
            r.rawBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                r.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String sdata = r.header("sdata");
            if (sdata != null && !sdata.isEmpty()) {
                try { r.sdata = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(sdata), StandardCharsets.UTF_8)).getAsJsonObject(); }
                catch (RuntimeException ignored) { }
            }
            Object result = dispatch(r, exchange.getRequestMethod(), exchange.getRequestURI().getPath());
            body = result == null ? "" : GSON.toJson(result);
        } catch (Reply reply) {
            status = reply.status; body = reply.body; location = reply.location;
            if (reply.type != null) type = reply.type;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500; body = error("generic_exception");
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        if (location != null) exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }

    private static Object dispatch(Req r, String method, String path) throws Exception {
        boolean pathKnown = false;
        for (Route route : ROUTES) {
            Matcher m = route.path().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(method)) continue;
            r.path = m;
            synchronized (StandInServer.class) { return route.handler().handle(r); }
        }
        throw new Reply(pathKnown ? 405 : 404, error("generic_exception"), null, null);
    }

    // ---- helpers ----

    static String error(String code) { JsonObject o = new JsonObject(); o.addProperty("error", code); return o.toString(); }

    static Reply fail(int status, String code) { return new Reply(status, error(code), null, null); }

    static Reply fail(int status, JsonObject body) { return new Reply(status, body.toString(), null, null); }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int setting(String key) { return data.getAsJsonObject("session").get(key).getAsInt(); }

    static long now() { return System.currentTimeMillis(); }

    static String token() { return UUID.randomUUID().toString().replace("-", ""); }

    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String normalize(String number) {
        String n = number == null ? "" : number.replaceAll("[\\s.-]", "");
        if (n.startsWith("+212")) n = "0" + n.substring(4);
        else if (n.startsWith("212") && n.length() == 12) n = "0" + n.substring(3);
        return n;
    }

    static JsonObject account(String username) {
        String n = normalize(username);
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "username").equals(n) || str(a, "email").equalsIgnoreCase(username == null ? "" : username.trim())) return a;
        }
        return null;
    }

    /** The line with this number, in whichever account holds it. */
    static JsonObject line(String mdn) {
        String n = normalize(mdn);
        for (JsonElement e : data.getAsJsonArray("accounts"))
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("lines"))
                if (str(l.getAsJsonObject(), "mdn").equals(n)) return l.getAsJsonObject();
        if (AccountRoutes.freeLine(n) != null) return AccountRoutes.freeLine(n);
        if (HelpRoutes.freeSim(n) != null) return HelpRoutes.freeSim(n);
        return null;
    }

    static JsonObject data() { return data; }

    /** Whether this otpToken is valid for this username; used tokens are dropped. */
    static boolean ticketValid(String otpToken, String username, boolean use) {
        boolean valid = ticket(otpToken, username) != null;
        if (valid && use) otpTickets.remove(otpToken);
        return valid;
    }

    /** The number an unexpired otpToken was given for, or null. */
    static String ticketOwner(String otpToken) { OtpTicket t = otpTickets.get(otpToken == null ? "" : otpToken); return t == null || t.expiresAt() < now() ? null : t.username(); }

    static String bearer(String value) { return value == null ? "" : value.replaceFirst("(?i)^Bearer\\s*", "").trim(); }

    /** The session of the request's access token, or 401 (the app refreshes and retries). */
    static Session session(Req r) {
        Session s = accessTokens.get(bearer(r.header("Authorization")));
        if (s == null || s.expiresAt() < now()) throw fail(401, "accesstoken_0001");
        return s;
    }

    static JsonObject signedInAccount(Req r) {
        Session s = session(r);
        JsonObject a = account(s.username());
        if (a == null) throw fail(401, "accesstoken_0001");
        return a;
    }

    /** The line of the request's mdn-segmentation-token, or 430 (the app reloads the profile and retries). */
    static JsonObject segmentLine(Req r, Session s) {
        String[] owner = segmentTokens.get(bearer(r.header("mdn-segmentation-token")));
        if (owner == null || !owner[0].equals(s.username())) throw fail(430, "segmentationtoken_0001");
        return line(owner[1]);
    }

    /** The line of the request's session and mdn-segmentation-token (401 or 430 otherwise). */
    static JsonObject segmentLine(Req r) { return segmentLine(r, session(r)); }

    static JsonObject clientResponse(String username, boolean visitor) {
        String access = token(), refresh = token();
        int accessSeconds = setting("accessTokenSeconds"), refreshSeconds = setting("refreshTokenSeconds");
        accessTokens.put(access, new Session(username, now() + accessSeconds * 1000L, visitor));
        refreshTokens.put(refresh, new Session(username, now() + refreshSeconds * 1000L, visitor));
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", access);
        o.addProperty("expiresIn", accessSeconds);
        o.addProperty("refreshExpiresIn", refreshSeconds);
        o.addProperty("refreshToken", refresh);
        o.addProperty("tokenType", "Bearer");
        return o;
    }

    static String device(Req r) { String d = str(r.sdata, "device"); return d.isEmpty() ? "unknown" : d; }

    // ---- one-time codes ----

    /** Makes a code for this key, sent to the destination number, or answers otp_0004 while blocked. */
    static JsonObject sendOtp(String key, String destination, String action) {
        Otp otp = otps.computeIfAbsent(key, k -> new Otp());
        if (otp.blockedUntil > now()) throw blocked(otp);
        if (otp.sends >= setting("otpMaxSends")) {
            otp.blockedUntil = now() + setting("otpBlockSeconds") * 1000L;
            otp.sends = 0; otp.code = null;
            throw blocked(otp);
        }
        otp.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        otp.expiresAt = now() + setting("otpSeconds") * 1000L;
        otp.attemptsLeft = setting("otpAttempts");
        otp.action = action;
        otp.sends++;
        lastOtp = otp.code;
        // The code is only printed here and kept in lastOtp for tests. Nothing is delivered to the
        // destination number, as it would be by a service that sends one-time codes.
        System.out.println("OTP for " + destination + ": " + otp.code);
        JsonObject o = new JsonObject();
        o.addProperty("message", "OTP sent");
        o.addProperty("last", otp.sends >= setting("otpMaxSends"));
        return o;
    }

    static Reply blocked(Otp otp) {
        JsonObject o = new JsonObject();
        o.addProperty("error", "otp_0004");
        o.addProperty("blocPeriod", String.valueOf(Math.max(1, (otp.blockedUntil - now() + 999) / 1000)));
        return fail(429, o);
    }

    /** Checks a code; a good one gives an otpToken for this username and action. */
    static JsonObject checkOtp(String key, String code, String username) {
        Otp otp = otps.get(key);
        if (otp != null && otp.blockedUntil > now()) throw blocked(otp);
        if (otp == null || otp.code == null || otp.expiresAt < now()) throw fail(400, "otp_0005");
        if (!otp.code.equals(code == null ? "" : code.trim())) {
            otp.attemptsLeft--;
            if (otp.attemptsLeft <= 0) {
                otp.code = null; otp.sends = 0;
                otp.blockedUntil = now() + setting("otpBlockSeconds") * 1000L;
                throw blocked(otp);
            }
            JsonObject o = new JsonObject();
            o.addProperty("error", "otp_0002");
            o.addProperty("nombreTentativeRestantes", String.valueOf(otp.attemptsLeft));
            throw fail(400, o);
        }
        otps.remove(key);
        return otpToken(username, otp.action);
    }

    static JsonObject otpToken(String username, String action) {
        String t = token();
        otpTickets.put(t, new OtpTicket(normalize(username), action, now() + setting("otpTokenSeconds") * 1000L));
        JsonObject o = new JsonObject();
        o.addProperty("message", "OK");
        o.addProperty("otpToken", t);
        return o;
    }

    static OtpTicket ticket(String otpToken, String username) {
        OtpTicket t = otpTickets.get(otpToken == null ? "" : otpToken);
        if (t == null || t.expiresAt() < now() || !t.username().equals(normalize(username))) return null;
        return t;
    }

    // ---- card payments ----

    /** A payment page for the app's WebView; it leads to fail unless a test set the next one as paid. */
    static String newPayment(String successUrl, String failUrl, Runnable onPaid) {
        String id = token();
        payments.put(id, new Payment(successUrl, failUrl, onPaid));
        return baseUrl() + "/stand-in/payment/" + id;
    }

    /** The answer {url, refNumber} of a card payment asked for with the app's redirectUrls; the reference starts with [prefix]. */
    static JsonObject cardPayment(JsonObject body, String prefix, Runnable onPaid) {
        JsonObject urls = body.has("redirectUrls") ? body.getAsJsonObject("redirectUrls") : new JsonObject();
        String ref = prefix + token().substring(0, 8).toUpperCase(java.util.Locale.ROOT);
        JsonObject out = new JsonObject();
        out.addProperty("url", newPayment(str(urls, "success") + "?refNumber=" + ref, str(urls, "fail"), onPaid));
        out.addProperty("refNumber", ref);
        return out;
    }

    static {
        // Card payment page: plain, answers unpaid unless StandInServer.setNextPaymentPaid(true) was called.
        route("GET", "/stand-in/payment/([0-9a-f]+)", r -> {
            if (!payments.containsKey(r.path.group(1))) throw fail(404, "payment_0001");
            String html = "<html><body><h1>Paiement par carte</h1><form method=\"post\" action=\"/stand-in/payment/" + r.path.group(1)
                    + "\"><input name=\"card\" placeholder=\"Carte\"><button type=\"submit\">Payer</button></form></body></html>";
            throw new Reply(200, html, "text/html; charset=utf-8", null);
        });
        route("POST", "/stand-in/payment/([0-9a-f]+)", r -> {
            Payment p = payments.remove(r.path.group(1));
            if (p == null) throw fail(404, "payment_0001");
            // The posted card field is never read. Paid or unpaid depends only on nextPaymentPaid,
            // which is reset after each page, so a test must set it again before every payment it
            // wants to succeed.
            boolean paid = nextPaymentPaid;
            nextPaymentPaid = false;
            if (paid && p.onPaid() != null) p.onPaid().run();
            throw new Reply(302, "", "text/plain", paid ? p.success() : p.fail());
        });

        // ---- A1: start ----
        route("GET", "/api/ms-config/v2/app-config", r -> data.getAsJsonObject("appConfig"));
        route("POST", "/api/ms-config/v1/check-version", r -> {
            JsonObject v = data.getAsJsonObject("versions").getAsJsonObject(str(r.sdata, "os").isEmpty() ? "Android" : str(r.sdata, "os"));
            if (v == null) v = data.getAsJsonObject("versions").getAsJsonObject("Android");
            JsonObject config = data.getAsJsonObject("appConfig");
            String app = str(r.sdata, "appVersion").isEmpty() ? str(v, "latest") : str(r.sdata, "appVersion"), hash = str(r.body(), "dataHash");
            String status = compareVersions(app, str(v, "minimum")) < 0 ? "OBSOLETE"
                    : compareVersions(app, str(v, "latest")) < 0 ? "APP_OUT_OF_DATE"
                    : !hash.isEmpty() && !hash.equals(str(config, "dataHash")) ? "RESOURCES_OUT_OF_DATE" : "OK";
            JsonObject o = new JsonObject();
            o.addProperty("currentVersion", str(v, "latest"));
            o.addProperty("versionStatus", status);
            for (String k : new String[]{"message", "positiveActionText", "title", "negativeActionText", "endpoint"}) o.addProperty(k, str(v, k));
            for (JsonElement e : config.getAsJsonArray("appVersionDTOS"))
                if (str(e.getAsJsonObject(), "os").equalsIgnoreCase("Android")) o.add("versionConfig", e.getAsJsonObject().get("configVersion"));
            return o;
        });
        route("GET", "/api/v1/ms-payment/cart/config", r -> data.getAsJsonObject("cart"));
        AccountRoutes.register();

        // ---- B1, B2, B3, B5, B11: sign-in ----
        route("POST", "/api/ms-iam/v1/signin", r -> {
            JsonObject body = r.body();
            JsonObject a = checkPassword(str(body, "username"), str(body, "password"));
            return clientResponse(str(a, "username"), false);
        });
        route("POST", "/api/ms-iam/v2/signin", r -> {
            JsonObject body = r.body();
            JsonObject a = checkPassword(str(body, "username"), str(body, "password"));
            boolean trusted = !a.get("deviceCheck").getAsBoolean() || a.getAsJsonArray("trustedDevices").contains(new JsonPrimitive(device(r)));
            if (!trusted) {
                String otpToken = str(body, "otpToken");
                if (otpToken.isEmpty()) throw fail(403, "home".equals(str(a, "type")) ? "IAM_054" : "IAM_055");
                if (ticket(otpToken, str(a, "username")) == null) throw fail(400, "otptoken_0001");
            }
            a.addProperty("lastConnectionDate", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            return clientResponse(str(a, "username"), false);
        });
        route("POST", "/api/ms-iam/v1/refresh-token", r -> {
            Session s = refreshTokens.remove(str(r.body(), "refreshToken"));
            if (s == null || s.expiresAt() < now()) throw fail(401, "refreshtoken_0001");
            return clientResponse(s.username(), s.visitor());
        });
        route("POST", "/api/ms-iam/v1/device/register", r -> {
            Session s = session(r);
            OtpTicket t = ticket(r.header("token"), s.username());
            if (t == null) throw fail(400, "otptoken_0001");
            otpTickets.remove(r.header("token"));
            JsonArray devices = account(s.username()).getAsJsonArray("trustedDevices");
            if (!devices.contains(new JsonPrimitive(device(r)))) devices.add(device(r));
            return null;
        });
        route("POST", "/api/ms-iam/v1/verify-password", r -> {
            JsonObject a = signedInAccount(r);
            if (!str(a, "password").equals(str(r.body(), "password"))) throw fail(400, "iamgeneral_0005");
            JsonObject o = new JsonObject();
            o.addProperty("isValid", true);
            o.addProperty("token", otpToken(str(a, "username"), str(r.body(), "action")).get("otpToken").getAsString());
            return o;
        });
        route("GET", "/api/ms-client/v1/contact", r -> {
            JsonObject a = account(r.query.get("username"));
            if (a == null) a = AccountRoutes.holder(r.query.get("username"));
            if (a == null) throw fail(404, "clientgeneral_0005");
            JsonObject o = new JsonObject();
            o.addProperty("username", str(a, "username"));
            o.addProperty("email", str(a, "email"));
            o.addProperty("usernameContact", str(a, "contact"));
            return o;
        });
        route("POST", "/api/ms-client/v2/send-otp", r -> {
            JsonObject body = r.body();
            JsonObject a = account(str(body, "recipient"));
            if (a == null) throw fail(404, "clientgeneral_0005");
            String channel = str(body, "channel").toUpperCase();
            String destination = channel.contains("CONTACT") ? str(a, "contact") : channel.contains("MAIL") ? str(a, "email") : str(a, "username");
            return sendOtp("v2:" + str(a, "username"), destination, str(body, "action"));
        });
        route("POST", "/api/ms-client/v2/check-otp", r -> {
            JsonObject body = r.body();
            String username = normalize(str(body, "recipient"));
            JsonObject a = account(username);
            return checkOtp("v2:" + (a == null ? username : str(a, "username")), str(body, "otp"), a == null ? username : str(a, "username"));
        });
        route("POST", "/api/ms-client/v1/send-otp", r -> {
            JsonObject body = r.body();
            String mdn = normalize(str(body, "mdn"));
            if (!mdn.matches(str(data.getAsJsonObject("appConfig").getAsJsonObject("appParams"), "phoneRegex"))) throw fail(400, "clientgeneral_0004");
            if (line(mdn) == null) throw fail(404, "clientgeneral_0005");
            sendOtp("v1:" + mdn, mdn, str(body, "action"));
            return null;
        });
        route("POST", "/api/ms-client/v1/check-otp", r -> {
            JsonObject body = r.body();
            String mdn = normalize(str(body, "mdn"));
            return checkOtp("v1:" + mdn, str(body, "otp"), mdn);
        });
        route("POST", "/api/ms-client/v1/check-identity", r -> {
            JsonObject body = r.body();
            JsonObject a = account(str(body, "username"));
            if (a == null) a = AccountRoutes.holder(str(body, "username"));
            if (a == null) throw fail(404, "clientcin_0002");
            if (!str(a, "cin").equalsIgnoreCase(str(body, "cin").trim())) throw fail(400, "clientcin_0001");
            return otpToken(str(a, "username"), str(body, "action"));
        });
        route("POST", "/api/ms-client/v1/signin-light", r -> {
            JsonObject body = r.body();
            String mdn = normalize(str(body, "username"));
            if (ticket(str(body, "otpToken"), mdn) == null) throw fail(400, "otptoken_0001");
            return clientResponse(mdn, true);
        });

        // ---- C1: the dashboard right after sign-in ----
        route("GET", "/api/ms-client/v1/profile", r -> {
            Session s = session(r);
            JsonObject a = s.visitor() ? null : account(s.username());
            JsonObject o = new JsonObject();
            for (String k : new String[]{"civility", "crmId", "email", "firstName", "language", "lastConnectionDate", "lastName"}) o.addProperty(k, str(a, k));
            JsonArray lines = new JsonArray();
            JsonArray owned = a != null ? a.getAsJsonArray("lines") : new JsonArray();
            if (a == null && line(s.username()) != null) owned.add(line(s.username()));
            for (JsonElement e : owned) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.remove("balance");
                String t = segmentTokens.entrySet().stream().filter(x -> x.getValue()[0].equals(s.username()) && x.getValue()[1].equals(str(l, "mdn")))
                        .map(Map.Entry::getKey).findFirst().orElse(token());
                segmentTokens.put(t, new String[]{s.username(), str(l, "mdn")});
                l.addProperty("mdnSegmentationToken", t);
                lines.add(l);
            }
            o.add("lines", lines);
            o.addProperty("mainMdn", a == null ? s.username() : str(a, "username"));
            return o;
        });
        route("GET", "/api/ms-balance/v1/balances", r -> {
            JsonObject l = segmentLine(r, session(r));
            JsonObject b = l.getAsJsonObject("balance");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"offer_type", "plan_type", "renewal_date", "subscription_type", "recurring_amount", "offer_name"}) o.addProperty(k, str(l, k));
            o.addProperty("name", str(b, "name"));
            o.addProperty("value", str(b, "value"));
            o.addProperty("lastUpdate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")));
            o.add("categorie", b.getAsJsonArray("categorie"));
            JsonArray generosity = new JsonArray();
            for (JsonElement g : l.getAsJsonArray("generosity")) {
                JsonObject item = new JsonObject();
                item.addProperty("name", str(g.getAsJsonObject(), "name"));
                item.addProperty("value", str(g.getAsJsonObject(), "value"));
                generosity.add(item);
            }
            o.add("generosity", generosity);
            return o;
        });
        route("POST", "/api/ms-client/v1/notification-count", r -> {
            JsonObject a = signedInAccount(r);
            JsonArray wanted = r.body().has("lines") ? r.body().getAsJsonArray("lines") : new JsonArray();
            int count = 0;
            if (a.has("notifications")) for (JsonElement n : a.getAsJsonArray("notifications")) {
                JsonObject o = n.getAsJsonObject();
                if (!o.get("read").getAsBoolean() && (wanted.isEmpty() || wanted.contains(new JsonPrimitive(str(o, "mdn"))))) count++;
            }
            return count;
        });
        route("GET", "/api/ms-client/v1/connection", r -> {
            signedInAccount(r).addProperty("lastConnectionDate", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            return null;
        });
        route("POST", "/api/ms-client/v1/update-topics", r -> {
            signedInAccount(r).addProperty("fcm", str(r.body(), "fcm"));
            return null;
        });
        route("GET", "/api/ms-config/v1/whats-new", r -> {
            JsonObject l = segmentLine(r, session(r));
            for (JsonElement e : data.getAsJsonArray("whatsNew"))
                if (str(e.getAsJsonObject(), "segment").equals(str(l, "segment"))) return e;
            throw fail(404, "generic_exception");
        });
        route("GET", "/api/ms-config/v1/super-app/sections", r -> {
            session(r);
            // The sections of the request's line: a B2B line is not in the loyalty club, so it gets no club card.
            String[] owner = segmentTokens.get(bearer(r.header("mdn-segmentation-token")));
            if (owner == null || !"B2B".equalsIgnoreCase(str(line(owner[1]), "plan_type"))) return data.getAsJsonArray("sections");
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("sections")) if (!str(e.getAsJsonObject(), "actionCode").equals("CLUB_INWI")) out.add(e);
            return out;
        });
        DashboardRoutes.register();
        SignInRoutes.register();
        RechargeRoutes.register();
        BillsRoutes.register();
        LineRoutes.register();
        LegacyAccountRoutes.register();
        LegacyRoutes.register();
        PlansRoutes.register();
        ProfileRoutes.register();
        HelpRoutes.register();
        ShopRoutes.register();
        ClubRoutes.register();
    }

    static JsonObject checkPassword(String username, String password) {
        if (username.isBlank()) throw fail(400, "iamgeneral_0001");
        if (password.isEmpty()) throw fail(400, "iamgeneral_0002");
        JsonObject a = account(username);
        if (a == null || !str(a, "password").equals(password)) throw fail(400, "iamgeneral_0005");
        return a;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parse(String s) { try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; } }
}
