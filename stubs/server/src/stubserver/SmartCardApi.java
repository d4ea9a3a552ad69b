/*
 * Stand-in server for the app's made-up hosts: smart cards and passes. Authentication (a token
 * every later call must carry in Authorization; a stale one gets customizedstatuscode 903), OTPs by
 * prefix (printed on the console), masters, cards linked to a mobile number or found by number,
 * top-up, fare components, block, replacement, applications for new cards (multipart) and re-apply,
 * pass renewal, card and pass histories, forms and the payment gateway page, which always ends
 * unpaid on its failure URL.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.StubServer.*;

public final class SmartCardApi {

    static final String SALT = "YOUR_PASSWORD_SALT";
    static final String GATEWAY = "https://pgw.example/PGSampark/";
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
    static final DateTimeFormatter SEEN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    static final class Otp {
        String phone, cardId, prefix;
        boolean used;
    }

    /** Payments started on the gateway: reference -> what is paid for; "status" ends "Failed". */
    public static final Map<String, Map<String, Object>> PAYMENTS = new ConcurrentHashMap<>();
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    static final Map<String, Otp> OTPS = new ConcurrentHashMap<>();
    static final Map<Integer, Map<String, Object>> CARDS = new LinkedHashMap<>();
    static final List<Map<String, Object>> BLOCKS = new CopyOnWriteArrayList<>(), TOPUPS = new CopyOnWriteArrayList<>();
    static final List<Map<String, Object>> PASS_HISTORY = new CopyOnWriteArrayList<>();
    static final Map<String, Map<String, Object>> APPLICATIONS = new LinkedHashMap<>();
    static int nextRef = 100;

    private SmartCardApi() {
    }

    static JsonObject sc() {
        return data.getAsJsonObject("smartCard");
    }

    static List<JsonObject> scList(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : sc().getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    static synchronized String ref(String prefix) {
        return prefix + now().format(DateTimeFormatter.ofPattern("yyMMdd")) + (++nextRef);
    }

    static void register() {
        load();
        on(SmartCardApi::authenticate, "Authenticate");
        on(SmartCardApi::sendOtp, "SendOTP", "ResendOTP");
        on(SmartCardApi::verifyOtp, "VerifyOTP");
        on(r -> guard(r, () -> ok(scList("replaceReasons").stream().map(SmartCardApi::reason).toList())), "GetReasonforReplacement");
        on(r -> guard(r, () -> ok(sc().getAsJsonArray("cspCenters"))), "GetCSPCenterMaster");
        on(r -> guard(r, () -> topups(r)), "GetTopupAmountMasterListByCardCategoryID");
        on(r -> guard(r, () -> settings(r)), "GetCardSettingByID");
        on(SmartCardApi::fareComponents, "GetSmartCardFareComponentWithCalculations");
        on(SmartCardApi::passFare, "GetPassIssuanceFare");
        on(SmartCardApi::messages, "GetMessagesForMobile");
        on(SmartCardApi::checkNewCard, "CheckValidationNewCardIssuanceRequestForCSP");
        on(r -> guard(r, () -> cards(r)), "GetCardsDetailsByRequestedUser");
        on(r -> guard(r, () -> topupTxn(r)), "InsertOnlineSmartCardTopupTxn");
        on(r -> guard(r, () -> block(r)), "AddCardBlockRequest");
        on(r -> guard(r, () -> replace(r)), "AddCardReplacementRequest");
        on(SmartCardApi::apply, "AddNewCardIssuanceRequest", "ReAttemptSmartCardApplicationRequest");
        on(r -> guard(r, () -> applications(r)), "GetAppliedNewSmartCardRequests");
        on(r -> guard(r, () -> applicationDetails(r)), "GetSmartCardApplicationRequestDetails");
        on(r -> guard(r, () -> ok(sc().getAsJsonArray("cardIssuanceTypes"))), "GetCardIssuanceTypes");
        on(r -> guard(r, () -> categories(r)), "GetCardCategoryListByCardIssuanceTypeID");
        on(r -> guard(r, () -> ok(sc().getAsJsonArray("idProofTypes"))), "GetIDProofTypes");
        on(r -> guard(r, () -> ok(o("lstCountryMaster", sc().getAsJsonArray("countries"), "lstStateMaster", sc().getAsJsonArray("states"),
                "lstCityMaster", sc().getAsJsonArray("citiesByState")))), "GetCountryStateCityList");
        on(r -> guard(r, () -> masters(r)), "MasterSync");
        on(r -> guard(r, () -> renewals(r)), "GetPassRenewalDataForMobile");
        on(SmartCardApi::renewPass, "InsertPassRenew");
        on(r -> guard(r, () -> combined(r)), "GetCardTicketAndTopUpHistoryCombineData");
        on(r -> guard(r, () -> ok(filter(topupRows(card(r)), r, "dteCardToppedUpDate"))), "GetCardTopupDataForWeb");
        on(r -> guard(r, () -> ok(filter(taps(card(r)), r, "dteTappedOn"))), "GetCardTransactionData");
        on(r -> guard(r, () -> passIssues(r)), "GetPassIssueRenewHistory");
        on(r -> guard(r, () -> passTaps(r)), "GetPassHistoryTransactionHH");
        on(r -> guard(r, () -> blocks(r)), "GetBlockCardRequests");
        on(r -> guard(r, () -> forms(r)), "GetURLtoDownloadForms");
        on(SmartCardApi::gateway, "Pay", "SURL", "FURL");
    }

    /** Back to the data file's cards, applications and histories (tests that change them start here). */
    public static synchronized void reset() {
        CARDS.clear();
        BLOCKS.clear();
        TOPUPS.clear();
        PASS_HISTORY.clear();
        APPLICATIONS.clear();
        OTPS.clear();
        PAYMENTS.clear();
        load();
    }

    static synchronized void load() {
        if (!CARDS.isEmpty()) return;
        for (JsonObject c : scList("cards")) {
            Map<String, Object> m = GSON.fromJson(c, LinkedHashMap.class);
            CARDS.put(n(c, "intCardID"), m);
            for (JsonElement t : c.getAsJsonArray("topups")) {
                JsonArray a = t.getAsJsonArray();
                TOPUPS.add(o("card", n(c, "intCardID"), "when", LocalDateTime.parse(a.get(0).getAsString(), SEEN), "amount", a.get(1).getAsInt(),
                        "added", a.get(2).getAsInt(), "ref", "TU" + a.get(0).getAsString().replaceAll("\\D", ""), "status", "Success", "by", "Counter"));
            }
            if (c.has("blockedOn")) BLOCKS.add(o("card", n(c, "intCardID"), "when", LocalDateTime.parse(s(c, "blockedOn"), SEEN), "blocked", true,
                    "reason", "Card lost", "reasonId", 1, "remarks", "Blocked at the counter"));
        }
        for (JsonObject a : scList("applications")) APPLICATIONS.put(s(a, "strRequestRefNo"), GSON.fromJson(a, LinkedHashMap.class));
    }

    // ---------------------------------------------------------------- auth

    /** Password = hex SHA-256 of Base64(mobile + salt), as CommonApi.getSha256 makes it. */
    static String password(String mobile) {
        return sha256(Base64.getEncoder().encodeToString((mobile + SALT).getBytes(StandardCharsets.UTF_8)));
    }

    static Reply authenticate(Req r) {
        String mobile = blank(r.p("UserName"));
        if (!Store.USERS.containsKey(mobile) || !password(mobile).equalsIgnoreCase(blank(r.p("Password"))))
            return fail(400, "Invalid user name or password");
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, mobile);
        return json(o("issuccess", true, "message", "Authenticated", "rowcount", 1, "exception", null,
                "data", o("token", token, "strUserName", mobile, "intUserID", Store.USERS.get(mobile).id)));
    }

    static boolean authorised(Req r) {
        String h = r.headers.get("authorization");
        return h == null || TOKENS.containsKey(h.trim());
    }

    interface Body {
        Reply get() throws Exception;
    }

    /** Calls carrying Authorization need a live token; otherwise 903 (the app re-authenticates and retries). */
    static Reply guard(Req r, Body b) throws Exception {
        if (!authorised(r))
            return json(o("issuccess", false, "message", "Token expired", "customizedstatuscode", "903", "rowcount", 0, "exception", null, "data", null));
        return b.get();
    }

    // ---------------------------------------------------------------- OTP

    static Map<String, Object> otpReply(boolean ok, String prefix, String message) {
        return o("result", ok ? "VERIFIED" : "NOT_VERIFIED", "otpPrefix", prefix, "message", message);
    }

    static Reply sendOtp(Req r) throws Exception {
        return guard(r, () -> {
            String phone = blank(r.p("strPhoneNo")), cardId = id(r.p("intCardID"));
            if (!phone.matches("\\d{10}")) return ok(otpReply(false, "", "Enter a valid mobile number"));
            Map<String, Object> card = cardId.isEmpty() ? null : CARDS.get((int) Double.parseDouble(cardId));
            if (!cardId.isEmpty() && (card == null || !phone.equals(card.get("strPhoneNo"))))
                return ok(otpReply(false, "", "This mobile number is not linked to the card"));
            StringBuilder prefix = new StringBuilder();
            for (int i = 0; i < sc().get("otpPrefixLength").getAsInt(); i++) prefix.append((char) ('A' + RANDOM.nextInt(26)));
            Otp o = new Otp();
            o.phone = phone;
            o.cardId = cardId;
            o.prefix = prefix.toString();
            OTPS.put(o.prefix, o);
            Store.issueOtp("card " + o.prefix, phone, o.prefix);
            return ok(otpReply(true, o.prefix, "OTP sent to " + phone.substring(0, 2) + "XXXXXX" + phone.substring(8)));
        });
    }

    static Reply verifyOtp(Req r) throws Exception {
        return guard(r, () -> {
            Otp o = OTPS.get(blank(r.p("strOTPPrefix")));
            if (o == null || !Store.checkOtp("card " + o.prefix, o.phone, r.p("strOTPNo")))
                return ok(otpReply(false, o == null ? "" : o.prefix, "Invalid or expired OTP"));
            if (!o.cardId.isEmpty() && !o.cardId.equals(id(r.p("intCardID")))) return ok(otpReply(false, o.prefix, "OTP belongs to another card"));
            return ok(otpReply(true, o.prefix, "OTP verified"));
        });
    }

    /** Uses up a verified OTP sent to this phone (or for this card); false when there is none. */
    static boolean verified(String phone, String cardId) {
        for (Otp o : OTPS.values())
            if (!o.used && (o.phone.equals(phone) || (!id(cardId).isEmpty() && o.cardId.equals(id(cardId))))
                    && Store.OTPS.containsKey("card " + o.prefix + "|" + o.phone) && Store.OTPS.get("card " + o.prefix + "|" + o.phone).verified) {
                o.used = true;
                return true;
            }
        return false;
    }

    /** An id as sent ("5001" or "5001.0"), "" when absent. */
    static String id(String s) {
        try {
            return blank(s).isEmpty() ? "" : String.valueOf((long) Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return blank(s);
        }
    }

    // ---------------------------------------------------------------- masters

    static Map<String, Object> reason(JsonObject x) {
        return o("intReasonReplacementID", n(x, "intReasonReplacementID"), "strReasonName", s(x, "strReasonName"), "strDescription", s(x, "strDescription"),
                "intClientID", 1, "bActive", true, "bDeleted", false, "intCreatedBy", 1, "intModifiedBy", 1);
    }

    static Reply topups(Req r) {
        int cat = r.i("intCardCategoryID", 1);
        List<Object> out = new ArrayList<>();
        for (JsonObject t : scList("topups"))
            if (n(t, "intCardCategoryID") == cat)
                out.add(o("intTopUpAmountID", n(t, "intTopUpAmountID"), "intTopUpAmount", n(t, "intTopUpAmount"), "intFinalTopUpAmount", n(t, "intFinalTopUpAmount"),
                        "strPlanName", s(t, "strPlanName"), "bActive", true, "bExtendValidity", true, "strTotalDuration", n(t, "intExtendValidityInDays") + " days",
                        "intTicketCategoryID", 1, "intBenefitToBeAdded", n(t, "intFinalTopUpAmount") - n(t, "intTopUpAmount"), "strTicketCategory", "Adult",
                        "dteEffectiveFrom", "01/04/2024", "dteEffectiveTo", "31/03/2026", "intExtendValidityInDays", n(t, "intExtendValidityInDays"), "strBenefitUnit", "Rs"));
        return ok(out);
    }

    static Reply settings(Req r) {
        for (JsonObject s : scList("cardSettings"))
            if (n(s, "intCardSettingID") == r.i("intCardSettingID", -1))
                return ok(o("intCardSettingID", n(s, "intCardSettingID"), "intSettingID", n(s, "intCardSettingID"), "intClientID", 1, "strSettingKey", s(s, "strSettingKey"),
                        "strSettingValue", s(s, "strSettingValue"), "strDescription", s(s, "strDescription"), "bActive", true, "bDeleted", false));
        return envelope(false, "No such setting", o());
    }

    /**
     * Fee lines of a module, GST on the fees and the module's extra amount (top-up, pass fare). Each
     * row's decTaxAmount is what that line adds (a fixed fee, or the percentage of decTaxValue); every
     * row carries the module's total in decFinalFare/intFinalFare (rounded up).
     */
    static Reply fareComponents(Req r) {
        int module = r.i("intApplicationsForCardsID", 0), extra = r.i("intExtraAmount", 0);
        JsonObject m = null;
        for (JsonObject f : scList("fees")) if (n(f, "module") == module) m = f;
        if (m == null) return json(o("status", "false", "message", "Unknown module", "data", List.of()));
        List<Object[]> lines = new ArrayList<>();
        double fees = 0;
        for (JsonElement e : m.getAsJsonArray("fees")) {
            JsonArray a = e.getAsJsonArray();
            fees += a.get(1).getAsDouble();
            lines.add(new Object[]{a.get(0).getAsString(), a.get(1).getAsDouble(), true, a.get(1).getAsDouble()});
        }
        int gstPercent = sc().get("gstPercent").getAsInt();
        double gst = Math.round(fees * gstPercent) / 100.0;
        lines.add(new Object[]{"GST", gst, false, (double) gstPercent});
        if (m.has("extra")) lines.add(new Object[]{s(m, "extra"), (double) extra, true, (double) extra});
        double total = Math.ceil(fees + gst + (m.has("extra") ? extra : 0));
        List<Object> out = new ArrayList<>();
        int id = 0;
        for (Object[] l : lines) {
            id++;
            out.add(o("intSmartCardFareComponentMasterID", id, "intFareComponentID", id, "strFareComponent", l[0], "bFixedValue", l[2],
                    "intBaseFare", m.has("extra") ? extra : 0, "decTaxAmount", l[1], "decTaxValue", l[3], "intFinalFare", (int) total,
                    "decFinalFare", total, "intMathOperationID", Boolean.TRUE.equals(l[2]) ? 1 : 3, "intApplicationsForCardID", module));
        }
        return json(o("status", "true", "message", s(m, "name"), "data", out));
    }

    /** What a module charges in all (the total fareComponents puts on every row): its fees, GST on them and the extra amount. */
    static int moduleTotal(int module, int extra) {
        for (JsonObject f : scList("fees"))
            if (n(f, "module") == module) {
                double fees = 0;
                for (JsonElement e : f.getAsJsonArray("fees")) fees += e.getAsJsonArray().get(1).getAsDouble();
                double gst = Math.round(fees * sc().get("gstPercent").getAsInt()) / 100.0;
                return (int) Math.ceil(fees + gst + (f.has("extra") ? extra : 0));
            }
        return extra;
    }

    static int monthly(int passType, int serviceType) {
        for (JsonObject f : scList("passFares"))
            if (n(f, "intPassTypeID") == passType && n(f, "intServiceTypeID") == serviceType) return n(f, "fare");
        return -1;
    }

    static int days(int frequency) {
        for (JsonObject f : scList("frequencies")) if (n(f, "intFrequencyID") == frequency) return n(f, "intFrequencyInDays");
        return -1;
    }

    /** Pass fare: monthly fare times months (10% off from three months). */
    static int passAmount(int passType, int service, int frequency) {
        int month = monthly(passType, service), d = days(frequency);
        if (month < 0 || d < 0) return -1;
        int months = Math.max(1, d / 30);
        return (int) Math.round(month * months * (months >= 3 ? 0.9 : 1.0));
    }

    static Reply passFare(Req r) {
        int type = r.i("intPassTypeID", 0), service = r.i("intServiceTypeID", 0), freq = r.i("intPassFrequencyID", 0);
        int amount = passAmount(type, service, freq);
        if (amount < 0) return json(o("status", "false", "message", "No fare for this pass", "data", List.of()));
        int trips = 0;
        for (JsonObject f : scList("passFares")) if (n(f, "intPassTypeID") == type && n(f, "intServiceTypeID") == service) trips = n(f, "trips");
        return json(o("status", "true", "message", "Pass fare", "data", List.of(o("intRoute_CityID", r.i("strCityID", 8), "strRoute_CityName", s(data.getAsJsonObject("city"), "name"),
                "decPassFareAmount", (double) amount, "decTotalFrequencyFare", (double) amount, "strDiscountUnit", "Rs", "intDiscountValue", 0,
                "decPassDiscountedFare", (double) amount, "intTotalTaxAmount", 0, "intSingleJourneyFare", service == 2 ? 15 : 10,
                "intPassIssuanceCharges", 20, "intPassRenewCharges", 10, "intNonRefundbleAmount", 0, "intPassConfigID", type * 10 + service,
                "intMaxCreditJourney", trips == 0 ? 999 : trips * days(freq), "intMaxTripsPerDay", trips == 0 ? 99 : trips, "bUnlimitedTravel", trips == 0,
                "intPassFrequencyConfigurationID", type * 100 + service * 10 + freq, "intDiscountedAmount", 0, "bUsed", false))));
    }

    static Reply messages(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : sc().getAsJsonArray("messages")) {
            JsonArray a = e.getAsJsonArray();
            out.add(o("intStatusID", a.get(0).getAsInt(), "strStatus", a.get(1).getAsString(), "strMsg", a.get(2).getAsString(),
                    "dteModifiedOn", "01/04/2024", "dteCreatedOn", "01/04/2024", "mobileNo", "", "intCardType", 0));
        }
        return json(o("status", "true", "message", "Messages", "data", out));
    }

    static Reply categories(Req r) {
        int type = r.i("intCardIssuanceTypeID", 0);
        List<Object> out = new ArrayList<>();
        for (JsonObject c : scList("cardCategories")) if (type == 0 || n(c, "issuanceType") == type) {
            Map<String, Object> m = GSON.fromJson(c, LinkedHashMap.class);
            m.remove("issuanceType");
            out.add(m);
        }
        return ok(out);
    }

    static Reply masters(Req r) {
        switch (r.i("intMasterID", 0)) {
            case 21: return ok(sc().getAsJsonArray("passTypes"));
            case 20: return ok(sc().getAsJsonArray("passServiceTypes"));
            case 9: return ok(sc().getAsJsonArray("ticketCategories"));
            case 22: return ok(sc().getAsJsonArray("frequencies"));
            default: return envelope(false, "Unknown master", List.of());
        }
    }

    static Reply forms(Req r) {
        List<Object> out = new ArrayList<>();
        int id = r.i("intApplicationFormID", 0);
        for (JsonObject f : scList("forms"))
            if (id == 0 || n(f, "intID") == id)
                out.add(o("intID", n(f, "intID"), "strFormName", s(f, "strFormName"), "strDescription", s(f, "strDescription"),
                        "strUrl", "https://smartcard-api.example/docs/form-" + n(f, "intID") + ".pdf"));
        return ok(out);
    }

    // ---------------------------------------------------------------- cards

    static String statusName(int id) {
        return id == 1 ? "Active" : id == 5 ? "Blocked" : id == 6 ? "Block requested" : "Inactive";
    }

    static int i(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : (int) Double.parseDouble(v.toString());
    }

    static Map<String, Object> card(Req r) {
        String no = blank(r.p("strCardNo", r.p("strCardNumber", "")));
        for (Map<String, Object> c : CARDS.values()) if (c.get("strCardNo").equals(no)) return c;
        return null;
    }

    static JsonObject category(int id) {
        for (JsonObject c : scList("cardCategories")) if (n(c, "cardCategoryID") == id) return c;
        return null;
    }

    /** A card as CardDetailsResponse. */
    static Map<String, Object> cardRow(Map<String, Object> c) {
        int id = i(c, "intCardID"), status = i(c, "intCardStatusID");
        @SuppressWarnings("unchecked") Map<String, Object> pass = (Map<String, Object>) c.get("pass");
        int last = 0;
        for (Map<String, Object> t : TOPUPS) if (i(t, "card") == id && "Success".equals(t.get("status"))) last = i(t, "amount");
        String till = "";
        if (pass != null) till = LocalDate.parse((String) pass.get("activated"), DMY).plusDays(days(i(pass, "intFrequencyID")) - 1).format(DMY);
        return o("intCardID", id, "strCardNo", c.get("strCardNo"), "strCardUID", c.get("strCardUID"), "strCardHolderName", c.get("strCardHolderName"),
                "strPhoneNo", c.get("strPhoneNo"), "strEmailID", c.get("strEmailID"), "dteDateOfBirth", c.get("dteDateOfBirth"),
                "intCardTypeID", i(c, "intCardTypeID"), "intCardCategoryID", i(c, "intCardCategoryID"), "strCardCategory", s(category(i(c, "intCardCategoryID")), "cardCategory"),
                "intCardUserDetailID", i(c, "intCardUserDetailID"), "currentBalance", i(c, "currentBalance"), "intCardMaxBalanceLimit", i(c, "intCardMaxBalanceLimit"),
                "intCardStatusID", status, "strCardStatus", statusName(status), "bBlocked", status == 5, "strIDProofType", c.get("strIDProofType"),
                "strIDProofNo", c.get("strIDProofNo"), "dteCardSoftValidity", c.get("dteCardSoftValidity"), "dteCardHardValidity", c.get("dteCardHardValidity"),
                "intCardIssueAmount", i(c, "intCardIssueAmount"), "intLastTopUpAmount", last, "intServiceTypeID", i(c, "intServiceTypeID"),
                "strServiceName", i(c, "intServiceTypeID") == 2 ? "AC" : "Ordinary", "currentServerDate", now().format(DMY),
                "bPass", pass == null ? "false" : "true", "dtePassValidFrom", pass == null ? "" : pass.get("activated"), "dtePassValidTill", till,
                "bAlreadyRequestedForReplacement", String.valueOf(Boolean.TRUE.equals(c.get("replacementRequested"))),
                "bCardRefunded", "false", "bBlockDueToReplacement", "false");
    }

    static Reply cards(Req r) {
        String mobile = blank(r.p("strMobileNo")), no = blank(r.p("strCardNo"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : CARDS.values())
            if ((!mobile.isEmpty() && c.get("strPhoneNo").equals(mobile)) || (!no.isEmpty() && c.get("strCardNo").equals(no))) out.add(cardRow(c));
        return ok(out);
    }

    /** Starts a payment on the gateway and returns the URL the app opens (the reference is added by the app). */
    static String startPayment(String ref, String what, int amount, Object card) {
        PAYMENTS.put(ref, o("ref", ref, "for", what, "amount", amount, "card", card, "status", "Pending", "started", now().toString()));
        return GATEWAY + "Pay?amount=" + amount + "&ref=";
    }

    static Reply topupTxn(Req r) {
        Map<String, Object> c = CARDS.get(r.i("intCardID", -1));
        if (c == null) return envelope(false, "Unknown card", List.of());
        if (i(c, "intCardStatusID") != 1) return envelope(false, "The card is " + statusName(i(c, "intCardStatusID")).toLowerCase(), List.of());
        int amount = r.i("intTopupAmount", 0), added = r.i("intAmountToBeAdded", 0), pay = r.i("intTotalAmountToBePaid", 0);
        boolean plan = false;
        for (JsonObject t : scList("topups"))
            if (n(t, "intTopUpAmount") == amount && n(t, "intFinalTopUpAmount") == added) plan = true;
        if (!plan) return envelope(false, "No such top-up plan", List.of());
        if (i(c, "currentBalance") + added > i(c, "intCardMaxBalanceLimit")) return envelope(false, "The balance would exceed the card's limit", List.of());
        if (pay < amount) return envelope(false, "The amount to pay is less than the top-up", List.of());
        long txn = 900000L + TOPUPS.size();
        String ref = "TU" + txn;
        TOPUPS.add(o("card", i(c, "intCardID"), "when", now(), "amount", amount, "added", added, "ref", ref, "status", "Pending", "by", "Online"));
        String url = startPayment(String.valueOf(txn), "top-up of card " + c.get("strCardNo"), pay, i(c, "intCardID"));
        return ok(List.of(o("intTransactionID", txn, "intTransactionStatus", 0, "intTopupAmount", amount, "strRefferalURLPlain", url, "strRefferalURL", url,
                "strReturnURLPlain", GATEWAY + "FURL", "strReturnURL", GATEWAY + "FURL", "strMESSAGE", "Pay to complete the top-up", "strErrorCode", "")));
    }

    static Map<String, Object> requestReply(int result, String ref, String url, String msg) {
        return o("intResult", result, "strReferenceNo", ref, "strRefferalURLPlain", url, "strReturnMsg", msg);
    }

    static Reply block(Req r) {
        Map<String, Object> c = CARDS.get(r.i("intCardID", -1));
        if (c == null) return envelope(false, "Unknown card", List.of(requestReply(0, "", "", "Unknown card")));
        if (i(c, "intCardStatusID") != 1) return envelope(false, "Card is already " + statusName(i(c, "intCardStatusID")).toLowerCase(), List.of(requestReply(0, "", "", "Not active")));
        if (!"TRUE".equalsIgnoreCase(r.p("bOTPVerified")) || !verified(String.valueOf(c.get("strPhoneNo")), String.valueOf(i(c, "intCardID"))))
            return envelope(false, "OTP is not verified", List.of(requestReply(0, "", "", "OTP is not verified")));
        c.put("intCardStatusID", 6);
        String ref = ref("BLK");
        BLOCKS.add(o("card", i(c, "intCardID"), "when", now(), "blocked", false, "reason", r.p("strReason", ""), "reasonId", r.i("intReasonID", 0),
                "remarks", r.p("strRemarks", ""), "ref", ref, "user", r.p("intRequestedByUserID", "")));
        return ok(List.of(requestReply(1, ref, "", "Block request " + ref + " submitted")));
    }

    static Reply replace(Req r) {
        Map<String, Object> c = CARDS.get(r.i("intCardID", -1));
        if (c == null) return envelope(false, "Unknown card", List.of(requestReply(0, "", "", "Unknown card")));
        if (Boolean.TRUE.equals(c.get("replacementRequested"))) return envelope(false, "A replacement is already requested", List.of(requestReply(0, "", "", "Already requested")));
        if (!"TRUE".equalsIgnoreCase(r.p("bOTPVerified")) || !verified(String.valueOf(c.get("strPhoneNo")), String.valueOf(i(c, "intCardID"))))
            return envelope(false, "OTP is not verified", List.of(requestReply(0, "", "", "OTP is not verified")));
        boolean center = false;
        for (JsonObject x : scList("cspCenters")) if (n(x, "intCSPCenterID") == r.i("intCSPCenterID", -1)) center = true;
        if (!center) return envelope(false, "Select a CSP centre", List.of(requestReply(0, "", "", "Select a CSP centre")));
        c.put("replacementRequested", true);
        String ref = ref("RPL");
        return ok(List.of(requestReply(1, ref, startPayment(ref, "replacement of card " + c.get("strCardNo"), r.i("intReplacementAmount", 0), i(c, "intCardID")),
                "Replacement request " + ref + " received")));
    }

    // ---------------------------------------------------------------- applications

    static Reply checkNewCard(Req r) {
        if (!authorised(r)) return fail(401, "Token expired");
        String mobile = blank(r.p("strMobileNo"));
        if (!mobile.matches("\\d{10}")) return json(o("issuccess", false, "message", "Enter a valid mobile number", "data", "", "rowcount", 0, "exception", null));
        for (Map<String, Object> a : APPLICATIONS.values())
            if (mobile.equals(a.get("strMobileNo")) && i(a, "intCardTypeID") == r.i("intCardTypeID", 0) && (i(a, "intStatusID") == 17 || i(a, "intStatusID") == 18))
                return json(o("issuccess", false, "message", "An application " + a.get("strRequestRefNo") + " for this card type is pending", "data", "", "rowcount", 0, "exception", null));
        return json(o("issuccess", true, "message", "You can apply", "data", "OK", "rowcount", 0, "exception", null));
    }

    static String keepFile(Req r, String field, String ref) {
        if (r.files.containsKey(field)) {
            String name = ref + "-" + field + "-" + r.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
            GrievanceApi.UPLOADS.put(name, r.files.get(field));
            return "https://smartcard-api.example/uploads/" + name;
        }
        return r.p(field, "");
    }

    /** New application (or re-attempt with strRequestRefNo) sent as multipart after the OTP. */
    static Reply apply(Req r) {
        if (!authorised(r)) return fail(401, "Token expired");
        boolean again = r.path.toLowerCase(Locale.ROOT).contains("reattempt");
        String mobile = blank(r.p("strMobileNo"));
        Map<String, Object> a = again ? APPLICATIONS.get(blank(r.p("strRequestRefNo"))) : new LinkedHashMap<>();
        if (a == null) return envelope(false, "Unknown application", List.of(o("strReferenceNo", "", "strRefferalURLPlain", "", "strReturnMsg", "Unknown application")));
        if (again && (i(a, "intStatusID") != 19 || i(a, "intReapplicationCount") <= 0))
            return envelope(false, "This application cannot be re-submitted", List.of(o("strReferenceNo", "", "strRefferalURLPlain", "", "strReturnMsg", "Re-apply not allowed")));
        if (!"TRUE".equalsIgnoreCase(r.p("bOTPVerified")) || !verified(mobile, ""))
            return envelope(false, "OTP is not verified", List.of(o("strReferenceNo", "", "strRefferalURLPlain", "", "strReturnMsg", "OTP is not verified")));
        if (blank(r.p("strFullName")).isEmpty() || category(r.i("intCardCategoryID", -1)) == null)
            return envelope(false, "Name and card category are required", List.of(o("strReferenceNo", "", "strRefferalURLPlain", "", "strReturnMsg", "Incomplete application")));
        String ref = again ? (String) a.get("strRequestRefNo") : ref("APP");
        for (String k : new String[]{"strFullName", "strEmailID", "dteDOB", "strGender", "strAddress", "intPincode", "strIDProofNo"}) a.put(k, r.p(k, ""));
        for (String k : new String[]{"intCountryID", "intStateID", "intCityID", "intIDProofTypeID", "intCardTypeID", "intCardCategoryID", "intCSPCenterID"})
            a.put(k, r.i(k, 0));
        for (String f : new String[]{"strPhotoProof", "strIDProof", "strIDProofBackSide"}) a.put(f, keepFile(r, f, ref));
        a.put("strMobileNo", mobile);
        a.put("strRequestRefNo", ref);
        a.put("dteRequestedOn", now().format(SEEN));
        int total = r.i("intTotalAmountToBePaid", 0);
        String url = "";
        if (again) {
            a.put("intReapplicationCount", i(a, "intReapplicationCount") - 1);
            a.put("intStatusID", 18);
            a.put("strStatusRemarks", "Documents received again");
        } else {
            a.putAll(o("intStatusID", 17, "strStatusRemarks", "Waiting for payment", "intReapplicationCount", 2, "intTransactionAmount", total,
                    "intCardIssuanceFee", r.i("intCardIssuanceFee", 0), "intInitialTopUpAmount", r.i("intInitialTopUpAmount", 0), "intTotalAmountToBePaid", total,
                    "strPaymentMode", "Online", "strPaymentRefNo", ""));
            synchronized (APPLICATIONS) {
                APPLICATIONS.put(ref, a);
            }
            url = startPayment(ref, "application " + ref, total, null);
        }
        return envelope(true, again ? "Application " + ref + " submitted again" : "Application " + ref + " received",
                List.of(o("strReferenceNo", ref, "strRefferalURLPlain", url, "strReturnMsg", again ? "Submitted again" : "Pay to complete the application")));
    }

    static String[] status(int id) {
        for (JsonElement e : sc().getAsJsonArray("statuses")) {
            JsonArray a = e.getAsJsonArray();
            if (a.get(0).getAsInt() == id) return new String[]{a.get(1).getAsString(), a.get(2).getAsString(), a.get(3).getAsString()};
        }
        return new String[]{"", "", ""};
    }

    static Map<String, Object> applicationRow(Map<String, Object> a) {
        String[] st = status(i(a, "intStatusID"));
        return o("strRequestRefNo", a.get("strRequestRefNo"), "strFullName", a.get("strFullName"), "strMobileNo", a.get("strMobileNo"),
                "intStatusID", String.valueOf(i(a, "intStatusID")), "strMsgEng", st[0], "strMsgHindi", st[1], "strMsgPun", st[2],
                "strStatusRemarks", a.get("strStatusRemarks"), "strComplainStatus", st[0], "intReapplicationCount", String.valueOf(i(a, "intReapplicationCount")),
                "isEditLimitExpiry", "0", "strCardIssuanceType", i(a, "intCardTypeID") == 2 ? "Anonymous" : "Personalized",
                "dteRequestedOn", a.get("dteRequestedOn"), "intTransactionAmount", i(a, "intTransactionAmount"), "strPaymentMode", a.get("strPaymentMode"),
                "strPaymentRefNo", a.get("strPaymentRefNo"), "strCardNo", a.getOrDefault("strCardNo", ""));
    }

    static Reply applications(Req r) {
        String mobile = blank(r.p("strMobileNo"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : APPLICATIONS.values()) if (mobile.equals(a.get("strMobileNo"))) out.add(applicationRow(a));
        java.util.Collections.reverse(out);
        return ok(out);
    }

    static Reply applicationDetails(Req r) {
        Map<String, Object> a = APPLICATIONS.get(blank(r.p("strApplicationRefNo")));
        if (a == null) return ok(List.of());
        Map<String, Object> m = applicationRow(a);
        for (String k : new String[]{"dteDOB", "strGender", "intCountryID", "intStateID", "intCityID", "strAddress", "intPincode", "intIDProofTypeID",
                "strIDProof", "strIDProofBackSide", "strIDProofNo", "strPhotoProof", "intCardTypeID", "intCardCategoryID", "intCardIssuanceFee",
                "intInitialTopUpAmount", "intTotalAmountToBePaid", "strEmailID", "intCSPCenterID"})
            m.put(k, a.get(k) == null ? "" : a.get(k) instanceof Number ? String.valueOf(i(a, k)) : a.get(k));
        m.put("intClientID", "1");
        return ok(List.of(m));
    }

    // ---------------------------------------------------------------- passes

    static Reply renewals(Req r) {
        String mobile = blank(r.p("strMobileNo")), no = blank(r.p("strCardNo"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : CARDS.values()) {
            @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) c.get("pass");
            if (p == null || !(c.get("strPhoneNo").equals(mobile) || c.get("strCardNo").equals(no))) continue;
            int type = i(p, "intPassTypeID"), service = i(p, "intServiceTypeID"), freq = i(p, "intFrequencyID");
            LocalDate from = LocalDate.parse((String) p.get("activated"), DMY), till = from.plusDays(days(freq) - 1);
            Transit.Stop a = Transit.STOPS.get(i(p, "from")), b = Transit.STOPS.get(i(p, "to"));
            out.add(o("strCardNo", c.get("strCardNo"), "strFullName", c.get("strCardHolderName"), "strMobileNo", c.get("strPhoneNo"),
                    "strCardStatus", statusName(i(c, "intCardStatusID")), "strPassReferenceNo", p.get("strPassReferenceNo"),
                    "intPassTypeID", type, "strPassType", name("passTypes", "intPassTypeID", type, "strPassType"),
                    "intServiceTypeID", service, "strServiceName", name("passServiceTypes", "intServiceTypeID", service, "strServiceName"),
                    "intHHTicketCategoryID", i(p, "intHHTicketCategoryID"), "strTicketCategory", name("ticketCategories", "intTicketCategoryID", i(p, "intHHTicketCategoryID"), "strTicketCategory"),
                    "intFrequencyID", freq, "strFrequencyName", name("frequencies", "intFrequencyID", freq, "strFrequencyName"), "intFrequencyInDays", days(freq),
                    "intFromStationID", a.id, "strFromStation", a.name, "intToStationID", b.id, "strToStation", b.name, "intPassAreaID", 1,
                    "strSelectedRouteID", "", "intSingleJourneyFare", service == 2 ? 15 : 10, "decPassFareAmount", (double) passAmount(type, service, freq),
                    "intTotalAmount", passAmount(type, service, freq), "dtePassActivationDate", from.format(DMY), "dteCurrentActivationDate", till.plusDays(1).format(DMY),
                    "bEnablePassRenewalBtn", !till.isAfter(now().toLocalDate().plusDays(30)) && i(c, "intCardStatusID") == 1));
        }
        return ok(out);
    }

    static String name(String list, String idKey, int id, String nameKey) {
        for (JsonObject x : scList(list)) if (n(x, idKey) == id) return s(x, nameKey);
        return "";
    }

    static Reply renewPass(Req r) {
        if (!authorised(r)) return fail(401, "Token expired");
        Map<String, Object> c = card(r);
        @SuppressWarnings("unchecked") Map<String, Object> p = c == null ? null : (Map<String, Object>) c.get("pass");
        if (p == null) return envelope(false, "No pass on this card", List.of(o("strReferenceNo", "", "strRefferalURLPlain", "", "strReturnMsg", "No pass on this card")));
        int type = r.i("intPassTypeID", 0), service = r.i("intServiceTypeID", 0), freq = r.i("intPassFrequencyID", 0);
        int amount = passAmount(type, service, freq);
        if (amount < 0) return envelope(false, "No fare for this pass", List.of(o("strReferenceNo", "", "strRefferalURLPlain", "", "strReturnMsg", "No fare for this pass")));
        if (!verified(String.valueOf(c.get("strPhoneNo")), ""))
            return envelope(false, "OTP is not verified", List.of(o("strReferenceNo", "", "strRefferalURLPlain", "", "strReturnMsg", "OTP is not verified")));
        String ref = ref("PRN");
        PASS_HISTORY.add(o("card", i(c, "intCardID"), "ref", ref, "type", type, "service", service, "freq", freq, "amount", amount,
                "from", r.p("dtePassActivationDate", ""), "till", r.p("dtePassExpiryDate", ""), "when", now(), "status", "Payment pending"));
        return envelope(true, "Renewal " + ref + " received", List.of(o("strReferenceNo", ref, "strRefferalURLPlain",
                startPayment(ref, "pass renewal of card " + c.get("strCardNo"), moduleTotal(12, amount), i(c, "intCardID")), "strReturnMsg", "Pay to complete the renewal")));
    }

    // ---------------------------------------------------------------- histories

    static LocalDate day(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        } catch (Exception e) {
            return null;
        }
    }

    /** Rows whose date field falls between dteFromDate and dteToDate ("dd-MM-yyyy", either may be empty). */
    static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Req r, String field) {
        LocalDate from = day(r.p("dteFromDate")), to = day(r.p("dteToDate"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            LocalDate d = LocalDateTime.parse((String) m.get(field), STAMP).toLocalDate();
            if ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) out.add(m);
        }
        return out;
    }

    /** Ticket taps of the last ten days: a trip a day on one of the routes, fare from the route. */
    static List<Map<String, Object>> taps(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (c == null || i(c, "intCardStatusID") == 5) return out;
        List<Transit.Route> routes = new ArrayList<>(Transit.ROUTES.values());
        JsonObject cat = category(i(c, "intCardCategoryID"));
        int id = i(c, "intCardID"), balance = i(c, "currentBalance");
        for (int d = 1; d <= 10; d++) {
            Transit.Route route = routes.get((id + d) % routes.size());
            Transit.Trip t = route.trips.get((id * 7 + d) % route.trips.size());
            int to = Math.min(3, route.stops.size() - 1);
            int fare = route.fare(0, to) * (100 - n(cat, "discount")) / 100;
            LocalDateTime when = now().toLocalDate().minusDays(d).atTime(t.start);
            out.add(o("intCardID", id, "strCardNo", c.get("strCardNo"), "strCardUID", c.get("strCardUID"), "strWayBillNo", "WB" + t.id + when.getDayOfYear(),
                    "strDeviceNo", "ETM-" + t.vehicle.id, "intDeviceID", 700 + t.vehicle.id, "strVehicleRegNo", t.vehicle.regNo, "strRouteNo", route.no,
                    "strRouteName", route.name(), "intTripNo", t.index + 1, "strDeviceLocation", route.stops.get(0).name, "dteServiceDate", when.format(DMY),
                    "fromStation", route.stops.get(0).name, "toStation", route.stops.get(to).name, "strShortCode", n(cat, "discount") > 0 ? "CON" : "ADT",
                    "strTransactionReferenceNo", "TK" + id + when.format(DateTimeFormatter.ofPattern("yyMMdd")), "dteTappedOn", when.format(STAMP),
                    "intTransactionAmount", fare, "intNewCardBalance", balance, "strDescription", "Ticket", "dttemp", when.format(SEEN), "strStatus", "Success"));
            balance += fare;
        }
        return out;
    }

    static List<Map<String, Object>> topupRows(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (c == null) return out;
        for (Map<String, Object> t : TOPUPS) {
            if (i(t, "card") != i(c, "intCardID")) continue;
            LocalDateTime when = (LocalDateTime) t.get("when");
            out.add(o("intCardID", i(c, "intCardID"), "strCardNo", c.get("strCardNo"), "strCardUID", c.get("strCardUID"), "dteCardToppedUpDate", when.format(STAMP),
                    "intTopupAmount", i(t, "amount"), "intTxnAmount", i(t, "amount"), "intAmountToBeAdded", i(t, "added"), "intAmountCollected", i(t, "amount"),
                    "intPrevCardBalance", 0, "intNewCardBalance", i(t, "added"), "strTopupReferenceNo", t.get("ref"), "intTopupUserID", 1,
                    "strTopupBy", t.get("by"), "strStatus", t.get("status"), "txnType", "Top-up", "dteCardValidityOld", c.get("dteCardSoftValidity"),
                    "dteCardValidityNew", c.get("dteCardSoftValidity"), "strStationName", "Online".equals(t.get("by")) ? "Mobile app" : "ISBT Sector 17 counter",
                    "strDeviceNo", "", "intDeviceID", 0, "dteServiceDate", when.format(DMY)));
        }
        return out;
    }

    static Reply combined(Req r) {
        Map<String, Object> c = card(r);
        return ok(o("ticketHistoryData", filter(taps(c), r, "dteTappedOn"), "topUpHistoryData", filter(topupRows(c), r, "dteCardToppedUpDate")));
    }

    static Reply passIssues(Req r) {
        Map<String, Object> c = card(r);
        List<Map<String, Object>> out = new ArrayList<>();
        @SuppressWarnings("unchecked") Map<String, Object> p = c == null ? null : (Map<String, Object>) c.get("pass");
        if (p != null) {
            LocalDate from = LocalDate.parse((String) p.get("activated"), DMY);
            out.add(passIssue(c, (String) p.get("strPassReferenceNo"), i(p, "intPassTypeID"), i(p, "intServiceTypeID"), i(p, "intFrequencyID"),
                    from.format(DMY), from.plusDays(days(i(p, "intFrequencyID")) - 1).format(DMY), "Issued", "I", from.atTime(10, 0)));
        }
        for (Map<String, Object> h : PASS_HISTORY)
            if (c != null && i(h, "card") == i(c, "intCardID"))
                out.add(passIssue(c, (String) h.get("ref"), i(h, "type"), i(h, "service"), i(h, "freq"), (String) h.get("from"), (String) h.get("till"),
                        (String) h.get("status"), "R", (LocalDateTime) h.get("when")));
        return ok(filter(out, r, "dteCreatedOn"));
    }

    static Map<String, Object> passIssue(Map<String, Object> c, String ref, int type, int service, int freq, String from, String till, String status, String flag, LocalDateTime when) {
        int amount = passAmount(type, service, freq);
        return o("strCardNo", c.get("strCardNo"), "strPassReferenceNo", ref, "strPassType", name("passTypes", "intPassTypeID", type, "strPassType"),
                "strFrequency", name("frequencies", "intFrequencyID", freq, "strFrequencyName"), "strServiceType", name("passServiceTypes", "intServiceTypeID", service, "strServiceName"),
                "fromStation", "", "toStation", "", "dteValidityStart", from, "dteValidityEnd", till, "strStatus", status, "intTotalAmount", amount,
                "intDiscountInRs", 0, "decTotalGSTAmountTaken", 0, "dteCreatedOn", when.format(STAMP), "strCreatedBy", "Online", "tmpdteCreatedOn", when.format(SEEN),
                "strPassFlag", flag);
    }

    static Reply passTaps(Req r) {
        Map<String, Object> c = card(r);
        List<Map<String, Object>> out = new ArrayList<>();
        @SuppressWarnings("unchecked") Map<String, Object> p = c == null ? null : (Map<String, Object>) c.get("pass");
        if (p != null) for (Map<String, Object> t : taps(c))
            out.add(o("strCardNo", c.get("strCardNo"), "strPassRefNo", p.get("strPassReferenceNo"), "strPassType", name("passTypes", "intPassTypeID", i(p, "intPassTypeID"), "strPassType"),
                    "strFrequency", name("frequencies", "intFrequencyID", i(p, "intFrequencyID"), "strFrequencyName"), "strWayBillNo", t.get("strWayBillNo"),
                    "strRouteName", t.get("strRouteName"), "strVehicleNo", t.get("strVehicleRegNo"), "strDeviceNo", t.get("strDeviceNo"), "intTripNo", t.get("intTripNo"),
                    "dteServiceDate", t.get("dteServiceDate"), "fromStation", t.get("fromStation"), "toStation", t.get("toStation"),
                    "strTicketReferenceNo", t.get("strTransactionReferenceNo"), "strShortCode", "PASS", "dteTappedOn", t.get("dteTappedOn"),
                    "intDeviceID", t.get("intDeviceID"), "strDescription", "Pass scan", "tmpdteScannedOn", t.get("dttemp"), "passScannedStation", t.get("fromStation")));
        return ok(filter(out, r, "dteTappedOn"));
    }

    static Reply blocks(Req r) {
        Map<String, Object> c = card(r);
        List<Object> out = new ArrayList<>();
        int n = 0;
        if (c != null) for (Map<String, Object> b : BLOCKS) {
            if (i(b, "card") != i(c, "intCardID")) continue;
            String when = ((LocalDateTime) b.get("when")).format(STAMP);
            out.add(o("intBlackListedCardID", ++n, "intCardID", i(c, "intCardID"), "strCardNo", c.get("strCardNo"), "strCardUID", c.get("strCardUID"),
                    "intcardStatus", i(c, "intCardStatusID"), "dteRequestedDate", when, "dtebBlokcedOn", Boolean.TRUE.equals(b.get("blocked")) ? when : "",
                    "strReason", b.get("reason"), "intReasonID", b.get("reasonId"), "strRemarks", b.get("remarks"), "bBlocked", b.get("blocked"),
                    "bOTPVerified", true, "intClientID", 1, "intRequestPlatformID", 7, "strCardHolderName", c.get("strCardHolderName"),
                    "strRequestedByUser", c.get("strCardHolderName"), "strCardBlockedRefGuid", b.getOrDefault("ref", "")));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- payment gateway stand-in

    /** Set only by test code, to reach the app's success path: the gateway then ends paid (SURL). */
    public static volatile boolean paidByTest = false;

    /** The gateway page: every payment ends unpaid, on the failure URL the app watches. */
    static Reply gateway(Req r) {
        String page = r.path.substring(r.path.lastIndexOf('/') + 1).toUpperCase(Locale.ROOT);
        if (page.equals("PAY")) {
            String ref = r.p("ref", r.p("refNo", ""));
            Map<String, Object> p = PAYMENTS.get(ref);
            if (p != null) p.put("status", paidByTest ? "Paid" : "Failed");
            return text(302, "text/html; charset=utf-8", "<html><body>Redirecting</body></html>").header("Location", GATEWAY + (paidByTest ? "SURL" : "FURL"));
        }
        String msg = page.equals("SURL") ? "Payment successful" : "Payment not completed. No money was taken.";
        return text(200, "text/html; charset=utf-8", "<html><head><title>" + msg + "</title></head><body><h3>" + msg + "</h3></body></html>");
    }
}
