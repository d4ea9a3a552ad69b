/*
 * Stand-in server for the app's made-up hosts: master-data sync for the offline database
 * (SyncRouteApiService): route masters, route parts, route-wise trip schedules, service types and
 * depots, each answered when the data changed after the request's CurrentDate ("dd-MM-yyyy HH:mm"),
 * else with [{"Status":"0"}]. Times as "HH:mm:ss", as the offline search (and the prepopulated asset) keeps them.
 */
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static stubserver.StubServer.*;
import static stubserver.Transit.*;

final class SyncApi {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"), HMS = DateTimeFormatter.ofPattern("HH:mm:ss");

    private SyncApi() {
    }

    static void register() {
        on(r -> since(r, SyncApi::routeMasters), "GetofflineRouteMaster");
        on(r -> since(r, SyncApi::routeParts), "GetofflineRoutepartMobile");
        on(r -> since(r, SyncApi::tripSchedules), "GetofflineRouteWiseTripSchedule");
        on(r -> since(r, SyncApi::serviceTypes), "GetofflineServiceTypeMasterMobile");
        on(r -> since(r, SyncApi::depots), "GetofflineDepotMasterMobile");
    }

    static LocalDateTime modified() {
        return LocalDateTime.parse(s(data.getAsJsonObject("city"), "masterModifiedOn"), STAMP);
    }

    private static Reply since(Req r, Supplier<List<Object>> rows) {
        LocalDateTime after;
        try {
            after = LocalDateTime.parse(blank(r.p("CurrentDate")), STAMP);
        } catch (Exception e) {
            after = LocalDateTime.MIN;
        }
        return soap(modified().isAfter(after) ? rows.get() : List.of(o("Status", "0", "isStatus", "0")));
    }

    private static String stamp() {
        return modified().format(STAMP);
    }

    static List<Object> routeMasters() {
        List<Object> l = new ArrayList<>();
        for (Route r : ROUTES.values())
            l.add(o("Status", "1", "isStatus", "1", "routeid", r.id, "routename", r.name(), "service_no", r.no,
                    "routeservicetype", r.type.id, "depotid", r.depot, "modifiedon", stamp()));
        return l;
    }

    /** Minutes as "HH:mm:ss", the form the offline schedule search reads. */
    static String hms(int minutes) {
        return String.format("%02d:%02d:00", minutes / 60, minutes % 60);
    }

    static List<Object> routeParts() {
        List<Object> l = new ArrayList<>();
        for (Route r : ROUTES.values())
            for (int i = 0; i < r.stops.size(); i++)
                l.add(o("Status", "1", "isStatus", "1", "routepartid", r.id * 100 + i + 1, "srno", i + 1, "routeid", r.id,
                        "totaltime", hms(r.minutes.get(i)), "haulttime", "00:00:00", "stationid", r.stops.get(i).id));
        return l;
    }

    static List<Object> tripSchedules() {
        List<Object> l = new ArrayList<>();
        for (Trip t : TRIPS.values())
            l.add(o("Status", "1", "isStatus", "1", "srno", t.id, "routeid", t.route.id, "tripstart", t.start.format(HMS), "tripend", t.end().format(HMS)));
        return l;
    }

    static List<Object> serviceTypes() {
        List<Object> l = new ArrayList<>();
        for (ServiceType t : TYPES.values()) l.add(o("Status", "1", "isStatus", "1", "servicetypeid", t.id, "servicetype", t.name));
        return l;
    }

    static List<Object> depots() {
        List<Object> l = new ArrayList<>();
        DEPOTS.forEach((id, name) -> l.add(o("Status", "1", "isStatus", "1", "depotid", id, "depotname", name)));
        return l;
    }
}
