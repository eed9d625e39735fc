// Stands in for the operator's billing and payment-receipt services: routes of the stand-in server (jobs F2-F6, R1; the F1 search is in DashboardRoutes).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static stubs.server.StandInServer.data;
import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.newPayment;
import static stubs.server.StandInServer.normalize;
import static stubs.server.StandInServer.route;
import static stubs.server.StandInServer.session;
import static stubs.server.StandInServer.str;

final class BillsRoutes {
    private BillsRoutes() {}

    /** The seed bills of a line's number (any form), an empty list if it has none. */
    static JsonArray billsOf(String mdn) {
        JsonObject bills = data().getAsJsonObject("bills");
        return bills.has(normalize(mdn)) ? bills.getAsJsonArray(normalize(mdn)) : new JsonArray();
    }

    /** The bill with this number, in whichever line holds it, or null. */
    static JsonObject bill(String billNo) {
        for (String mdn : data().getAsJsonObject("bills").keySet())
            for (JsonElement b : billsOf(mdn)) if (str(b.getAsJsonObject(), "billNo").equals(billNo)) return b.getAsJsonObject();
        return null;
    }

    /** A one-page PDF showing these lines of text. */
    static StandInServer.Reply pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 40 780 Td");
        for (String l : lines) text.append(" (").append(l.replaceAll("[()\\\\]", "")).append(") Tj 0 -20 Td");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.toString().getBytes(StandardCharsets.ISO_8859_1).length));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return new StandInServer.Reply(200, out.toString(), "application/pdf", null);
    }

    static void register() {
        // ---- F2: every bill of the line, paid or not (signed-in) ----
        route("GET", "/api(/v1)?/ms-billing/invoices/b2c/history/([0-9+]+)", r -> {
            session(r);
            return billsOf(r.path.group(2));
        });
        // ---- F3: a bill as PDF (signed-in) ----
        route("GET", "/api(/v1)?/ms-billing/invoices/download/([^/]+)", r -> {
            session(r);
            JsonObject b = bill(r.path.group(2));
            if (b == null) throw fail(404, "billing_0001");
            throw pdf("Facture " + str(b, "billNo"), str(b, "billLabel"), "Montant: " + str(b, "amountDue") + " DH");
        });
        // ---- F4, F6: a card payment of the listed unpaid bills; a paid page marks them paid ----
        route("POST", "/api(/v1)?/ms-billing/invoices/payment/cb", r -> {
            JsonObject body = r.body();
            JsonArray wanted = body.has("invoices") ? body.getAsJsonArray("invoices") : new JsonArray();
            JsonArray own = billsOf(str(body, "mdn"));
            if (wanted.isEmpty()) throw fail(400, "billing_0002");
            JsonArray chosen = new JsonArray();
            for (JsonElement no : wanted) {
                JsonObject b = null;
                for (JsonElement e : own) if (str(e.getAsJsonObject(), "billNo").equals(no.getAsString())) b = e.getAsJsonObject();
                if (b == null || b.get("paid").getAsBoolean()) throw fail(400, "billing_0002");
                chosen.add(b);
            }
            JsonObject urls = body.has("redirectUrls") ? body.getAsJsonObject("redirectUrls") : new JsonObject();
            String ref = "REF" + StandInServer.token().substring(0, 10).toUpperCase();
            String page = newPayment(str(urls, "success") + "?refNumber=" + ref, str(urls, "fail"), () -> {
                for (JsonElement b : chosen) { b.getAsJsonObject().addProperty("paid", true); b.getAsJsonObject().addProperty("refNumber", ref); }
            });
            JsonObject result = new JsonObject();
            result.addProperty("paymentLiknUrl", page);
            result.addProperty("refNumber", ref);
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.add("result", result);
            return o;
        });
        // ---- F5: the receipt of a paid bill ----
        route("GET", "/api(/v1)?/ms-payment/receipt/([^/]+)", r -> {
            // The app asks with the payment's reference number (the success address gives it).
            List<String> lines = new ArrayList<>(List.of("Recu de paiement " + r.path.group(2)));
            for (String mdn : data().getAsJsonObject("bills").keySet())
                for (JsonElement e : billsOf(mdn)) {
                    JsonObject b = e.getAsJsonObject();
                    if (str(b, "refNumber").equals(r.path.group(2))) lines.add("Facture " + str(b, "billNo") + ": " + str(b, "amountDue") + " DH");
                }
            if (lines.size() == 1) throw fail(404, "payment_0002");
            throw pdf(lines.toArray(new String[0]));
        });
        // ---- R1: the dislike feedback of a signed-in user, kept ----
        route("POST", "/api/ms-client/v1/send-email-notation", r -> {
            session(r);
            JsonObject feedback = r.body();
            if (!data().has("ratingFeedback")) data().add("ratingFeedback", new JsonArray());
            data().getAsJsonArray("ratingFeedback").add(feedback);
            return new JsonObject();
        });
    }
}
