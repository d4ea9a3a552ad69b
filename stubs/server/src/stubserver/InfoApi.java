/*
 * Stand-in server for the app's made-up hosts: information. Fare circulars (the list, and each
 * circular as a small PDF made from its text), contacts by category and bus-station contacts, FAQs
 * (questions and answers of a type, English or Hindi), alerts and announcements.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.*;

final class InfoApi {

    private InfoApi() {
    }

    static void register() {
        on(InfoApi::fareCirculars, "FareCollectionData");
        on(InfoApi::document, "docs");
        on(InfoApi::contacts, "ContactUs");
        on(InfoApi::faqQuestions, "GetQuestion");
        on(InfoApi::faqAnswers, "GetAnswer");
        on(InfoApi::alerts, "GetAllAlertDetails_Pilot");
        on(InfoApi::announcements, "Get_Announcement", "GetAnnouncementDetails");
    }

    static String docUrl(int id) {
        return "https://transit-api.example/docs/fare-circular-" + id + ".pdf";
    }

    static Reply fareCirculars(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list("fareCirculars"))
            out.add(o("collectionid", n(c, "id"), "notificationtitle", s(c, "title"), "notificationurl", docUrl(n(c, "id"))));
        return ok(out);
    }

    /** GET /docs/fare-circular-N.pdf or /docs/form-N.pdf: a one-page PDF with the document's title and text. */
    static Reply document(Req r) {
        String digits = r.path.replaceAll("\\D", "");
        if (r.path.contains("form-")) {
            for (JsonElement e : data.getAsJsonObject("smartCard").getAsJsonArray("forms"))
                if (String.valueOf(n(e.getAsJsonObject(), "intID")).equals(digits))
                    return new Reply(200, "application/pdf", pdf(s(e.getAsJsonObject(), "strFormName"), s(e.getAsJsonObject(), "strDescription")));
        } else for (JsonObject c : list("fareCirculars"))
            if (String.valueOf(n(c, "id")).equals(digits)) return new Reply(200, "application/pdf", pdf(s(c, "title"), s(c, "text")));
        return fail(404, "No such document");
    }

    static byte[] pdf(String title, String text) {
        String content = "BT /F1 16 Tf 50 780 Td (" + esc(title) + ") Tj /F1 11 Tf 0 -30 Td (" + esc(text) + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7e]", "?");
    }

    /** Contacts of a category (id 5 = all officials, 11 = bus stations); status "0" when none. */
    static Reply contacts(Req r) {
        int cat = r.i("id", 5);
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list("contacts")) {
            int k = n(c, "cat");
            if (cat == k || (cat == 5 && k != 11))
                out.add(o("status", "1", "Name", s(c, "name") + (s(c, "person").equals("Enquiry") ? "" : " - " + s(c, "person")),
                        "Designation", s(c, "name"), "MobileNo", s(c, "mobile"), "LandLineNo", s(c, "landline"), "MailId", s(c, "mail"),
                        "StackId", String.valueOf(k)));
        }
        if (out.isEmpty()) out.add(o("status", "0", "Name", "", "MobileNo", "", "LandLineNo", "", "MailId", "", "StackId", String.valueOf(cat)));
        return soap(out);
    }

    static boolean hindi(Req r) {
        return "hi".equalsIgnoreCase(r.p("lan", ""));
    }

    static String typeName(int id) {
        for (JsonObject t : list("faqTypes")) if (n(t, "id") == id) return s(t, "name");
        return "";
    }

    static Reply faqQuestions(Req r) {
        int type = r.i("FaqTypeId", 0);
        List<Object> out = new ArrayList<>();
        for (JsonObject f : list("faqs"))
            if (type == 0 || n(f, "type") == type)
                out.add(o("id", n(f, "id"), "faq_id", n(f, "id"), "faq_typeid", n(f, "type"), "typenameeng", typeName(n(f, "type")),
                        "faq_name", hindi(r) && f.has("qhi") ? s(f, "qhi") : s(f, "q"), "answer", ""));
        return ok(out);
    }

    static Reply faqAnswers(Req r) {
        int type = r.i("FaqTypeId", 0), detail = 0;
        List<Object> out = new ArrayList<>();
        for (JsonObject f : list("faqs")) {
            if (type != 0 && n(f, "type") != type) continue;
            for (JsonElement a : f.getAsJsonArray(hindi(r) && f.has("ahi") ? "ahi" : "a"))
                out.add(o("id", String.valueOf(n(f, "type")), "typenameeng", typeName(n(f, "type")), "details_id", ++detail,
                        "faq_id", n(f, "id"), "faq_remarks", a.getAsString()));
        }
        return ok(out);
    }

    static Reply alerts(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject a : list("alerts")) out.add(o("alarttitle", s(a, "title"), "alerttext", s(a, "text"), "senton", s(a, "on")));
        return ok(out);
    }

    /** Announcements: JSON rows for Get_Announcement, wrapped rows for the form call. */
    static Reply announcements(Req r) {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (JsonObject a : list("announcements"))
            out.add(o("sr_no", ++i, "announcement_detail", s(a, "text"), "announce_release_dt", s(a, "on")));
        return auto(r, out);
    }
}
