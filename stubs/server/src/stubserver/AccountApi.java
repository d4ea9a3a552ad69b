/*
 * Stand-in server for the app's made-up hosts: accounts. Sign-in (wrong password: HTTP 401 with
 * {"message"}, which LoginActivity counts as a failed attempt), registration confirmed by an OTP,
 * forgotten password (OTP, then the new password), profile update and the city list. Accounts live
 * in StubServer.Store; OTPs are printed on the console.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static stubserver.StubServer.*;

final class AccountApi {

    private AccountApi() {
    }

    static void register() {
        on(AccountApi::login, "UserLoginNew");
        on(AccountApi::signUp, "UserRegistration");
        on(AccountApi::sendOtp, "mobilesentotp");
        on(AccountApi::validateOtp, "mobileadminvalidateotp");
        on(AccountApi::updatePassword, "mobileadminupdatepassword");
        on(AccountApi::updateProfile, "UpdateUserprofileDataNew");
        on(AccountApi::cities, "GetMobileCityList");
    }

    /** otptype 0 = confirm a new account, 1 = forgotten password. */
    private static String purpose(Req r) {
        return r.i("otptype", 0) == 1 ? "password reset" : "registration";
    }

    private static boolean hashMatches(Store.User u, String sent) {
        return u.passwordHash != null && sent != null && u.passwordHash.equalsIgnoreCase(sent.trim());
    }

    static Reply login(Req r) {
        String mobile = blank(r.p("username"));
        if (mobile.isEmpty() || blank(r.p("password")).isEmpty()) return fail(400, "Mobile number and password are required");
        Store.User u = Store.USERS.get(mobile);
        if (u == null || !hashMatches(u, r.p("password"))) return fail(401, "Invalid mobile number or password");
        if (!u.verified) return fail(403, "Mobile number is not verified yet");
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.deviceId = r.p("deviceID", "");
        return ok(List.of(o("userid", u.id, "token", u.token, "username", u.name, "mobileno", u.mobile,
                "emailid", u.email, "address", u.address)));
    }

    static Reply signUp(Req r) {
        String mobile = blank(r.p("mobile_no")), name = blank(r.p("username")), pw = blank(r.p("password"));
        if (!mobile.matches("[6-9]\\d{9}")) return fail(400, "Enter a valid 10 digit mobile number");
        if (name.isEmpty() || pw.isEmpty()) return fail(400, "Name and password are required");
        Store.User u = Store.USERS.get(mobile);
        if (u != null && u.verified) return fail(409, "This mobile number is already registered");
        if (u == null) u = Store.addUser(mobile);
        u.name = name;
        u.passwordHash = pw;
        u.email = blank(r.p("emailid"));
        u.address = blank(r.p("address"));
        u.deviceId = r.p("device_id", "");
        Store.issueOtp("registration", mobile, null);
        return envelope(true, "OTP sent to " + mobile, List.of(o("result", String.valueOf(u.id), "otpcode", "")));
    }

    private static Reply otpReply(int status, String message) {
        return envelope(true, message, List.of(o("status", status, "message", message)));
    }

    static Reply sendOtp(Req r) {
        String mobile = blank(r.p("emailid"));
        Store.User u = Store.USERS.get(mobile);
        String purpose = purpose(r);
        if (u == null) return fail(404, "Mobile number is not registered");
        if (purpose.equals("registration") && u.verified) return otpReply(0, "Mobile number is already verified");
        Store.issueOtp(purpose, mobile, null);
        return otpReply(1, "OTP sent to " + mobile);
    }

    static Reply validateOtp(Req r) {
        String mobile = blank(r.p("emailid"));
        Store.User u = Store.USERS.get(mobile);
        if (u == null) return fail(404, "Mobile number is not registered");
        String purpose = purpose(r);
        if (!Store.checkOtp(purpose, mobile, r.p("otpcode"))) return otpReply(0, "Invalid or expired OTP");
        if (purpose.equals("registration")) u.verified = true;
        return otpReply(1, "OTP verified");
    }

    static Reply updatePassword(Req r) {
        String mobile = blank(r.p("emailid"));
        Store.User u = Store.USERS.get(mobile);
        if (u == null) return fail(404, "Mobile number is not registered");
        if (blank(r.p("newpassword")).isEmpty()) return fail(400, "New password is required");
        if (!Store.useVerifiedOtp("password reset", mobile, r.p("otpcode"))) return otpReply(0, "OTP is not verified");
        u.passwordHash = blank(r.p("newpassword"));
        return otpReply(1, "Password changed, please sign in");
    }

    static Reply updateProfile(Req r) {
        Store.User u = Store.byId(r.i("UserID", -1));
        if (u == null) return soap(List.of(o("Status", "0", "Message", "Unknown user")));
        String first = blank(r.p("firstname")), last = blank(r.p("lastname"));
        if (!first.isEmpty()) u.name = (first + " " + last).trim();
        String city = "";
        for (JsonObject c : list("cities")) if (String.valueOf(n(c, "id")).equals(r.p("cityid"))) city = s(c, "name");
        String[] parts = u.name == null ? new String[]{""} : u.name.split(" ", 2);
        return soap(List.of(o("Status", "1", "firstname", parts[0], "lastname", parts.length > 1 ? parts[1] : "",
                "emailid", u.email, "mobileno", u.mobile, "cityid", r.p("cityid", ""), "cityname", city,
                "dob", r.p("dob", ""), "profileurl", r.p("profileimgurl", ""))));
    }

    static Reply cities(Req r) {
        String q = blank(r.p("CityName")).toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list("cities"))
            if (s(c, "name").toLowerCase(Locale.ROOT).contains(q)) out.add(o("CityID", String.valueOf(n(c, "id")), "CityName", s(c, "name")));
        return soap(out);
    }
}
