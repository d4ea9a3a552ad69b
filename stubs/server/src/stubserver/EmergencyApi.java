/*
 * Stand-in server for the app's made-up hosts: emergencies. Reports of the four categories (women
 * safety, breakdown, medical help, accident) with the position, kept in REPORTS and answered with
 * the helpline and the nearest stop; SOS alerts (createSosAlert) likewise, the contacts they name
 * told by SMS (printed on the console).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.StubServer.*;

public final class EmergencyApi {

    /** Every report received, oldest first. */
    public static final List<Map<String, Object>> REPORTS = new CopyOnWriteArrayList<>();

    private EmergencyApi() {
    }

    static void register() {
        on(EmergencyApi::report, "InsertEmergencyCatData_Pilot");
        on(EmergencyApi::sos, "createSosAlert");
    }

    static JsonObject category(int id) {
        for (JsonObject c : list("emergencyCategories")) if (n(c, "id") == id) return c;
        return null;
    }

    static String near(double lat, double lng) {
        if (lat == 0 && lng == 0) return "position unknown";
        Transit.Stop s = JourneyApi.nearest(new double[]{lat, lng});
        return "near " + s.name + " (" + Transit.km(Transit.distance(lat, lng, s.lat, s.lng)) + " km)";
    }

    static Reply report(Req r) {
        JsonObject c = category(r.i("emergencycategoryid", -1));
        String mobile = blank(r.p("MobileNo")), number = blank(r.p("Service_OR_VehicleNo"));
        if (c == null) return soap(List.of(o("Status", "0", "Message", "Unknown emergency category")));
        if (!mobile.matches("\\d{10}")) return soap(List.of(o("Status", "0", "Message", "Enter a valid mobile number")));
        if (!GrievanceApi.known(r.p("ServiceVehicleTypeId", "1"), number)) return soap(List.of(o("Status", "0", "Message", "Unknown service or vehicle number")));
        double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
        int id = REPORTS.size() + 1;
        String where = near(lat, lng);
        REPORTS.add(o("id", id, "category", s(c, "name"), "mobile", mobile, "number", number, "family1", r.p("Family_MobNo1", ""),
                "family2", r.p("Family_MobNo2", ""), "description", r.p("description", ""), "lat", lat, "lng", lng, "time", now().toString()));
        for (String to : new String[]{r.p("Family_MobNo1", ""), r.p("Family_MobNo2", "")})
            if (to.matches("\\d{10}"))
                System.out.println("[stub-server] SMS to " + to + ": " + mobile + " reported " + s(c, "name").toLowerCase() + " on bus " + number + ", " + where);
        return soap(List.of(o("Status", "1", "Message", s(c, "name") + " report " + id + " received, " + where + "; helpline " + s(c, "helpline"),
                "EmergencyId", id, "Helpline", s(c, "helpline"))));
    }

    static Reply sos(Req r) {
        double lat = r.d("latitude", r.d("Latitude", 0)), lng = r.d("longitude", r.d("Longitude", 0));
        String mobile = blank(r.p("MobileNo", r.p("mobileno", "")));
        if (!mobile.matches("\\d{10}")) return auto(r, List.of(o("Status", "0", "Message", "Enter a valid mobile number")));
        int id = REPORTS.size() + 1;
        String where = near(lat, lng);
        int alerted = 0;
        for (String to : r.p("ContactNumbers", "").split(","))
            if (to.trim().matches("\\d{10}")) {
                alerted++;
                System.out.println("[stub-server] SMS to " + to.trim() + ": SOS from " + mobile + ", " + where);
            }
        REPORTS.add(o("id", id, "category", "SOS", "mobile", mobile, "contacts", r.p("ContactNumbers", ""), "lat", lat, "lng", lng, "time", now().toString()));
        return auto(r, List.of(o("Status", "1", "Message", "SOS alert " + id + " sent to " + alerted + " contact(s), " + where, "EmergencyId", id)));
    }
}
