/*
 * Stand-in server for the app's made-up hosts: tracking. Running and scheduled vehicles by service
 * number, a trip's stops with ETAs and the bus position (moving along the route with the clock), the
 * route line, trip details, last-week punctuality at a stop, routes and their trips, vehicles and
 * their live status and position, stop codes and the stop's routes "by SMS", and route condition reports.
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.StubServer.*;
import static stubserver.Transit.*;

final class TrackingApi {

    /** Route condition reports (addReport). */
    static final List<Map<String, Object>> REPORTS = new CopyOnWriteArrayList<>();

    private TrackingApi() {
    }

    static void register() {
        on(TrackingApi::serviceNumbers, "GetListOfScheduleandRunningVehicle");
        on(TrackingApi::busTracker, "GetBusTrackerDetails_test", "GetBusTrackerDetails_pilot_V2", "GetBusTrackerDetails_pilot");
        on(TrackingApi::routeLine, "Getroutepolygondata");
        on(TrackingApi::report, "addReport");
        on(TrackingApi::tripDetails, "GetTripDetails");
        on(TrackingApi::tripStations, "GetAllStationsFromScheduleNo_Pilot");
        on(TrackingApi::punctuality, "GetLast7DaysArrivalTime_Punctuality_Pilot");
        on(TrackingApi::routes, "GetRoutes");
        on(TrackingApi::routeTrips, "SearchByRoutes");
        on(TrackingApi::vehicles, "GetAllVehicleListStatus_Pilot_New_V1", "GetAllBusList");
        on(TrackingApi::vehicle, "GetVehicleStatusByVehicleID_Pilot");
        on(TrackingApi::liveLocation, "GetCurrentVehiclelatlong_Pilot_V1");
        on(TrackingApi::stopCodes, "getStationNameSMS");
        on(TrackingApi::stopRoutesSms, "getRouteDetailsByStationSMS");
    }

    static Trip trip(Req r) {
        return TRIPS.get(r.i("TripId", r.i("tripid", -1)));
    }

    static String hm(LocalTime t) {
        return t.format(HM);
    }

    /** Vehicles on a trip now or with a trip still to come today. */
    static Reply serviceNumbers(Req r) {
        LocalDateTime now = now();
        List<Object> out = new ArrayList<>();
        for (Vehicle v : VEHICLES.values()) {
            Trip t = currentTrip(v, now);
            if (t == null) continue;
            out.add(o("Status", "1", "Vehicleid", String.valueOf(v.id), "RouteId", String.valueOf(t.route.id),
                    "Routename", t.route.no + " " + t.route.name(), "VehicleNumber", v.regNo, "ArrivalTime", hm(t.start),
                    "TripID", String.valueOf(t.id), "VehicleServiceType", v.type.name, "BusRunningStatus", t.status(now)));
        }
        if (out.isEmpty()) out.add(o("Status", "0", "Message", "No bus available now"));
        return soap(out);
    }

    /** One row per stop of the trip; the bus position rides on every row. */
    static Reply busTracker(Req r) {
        Trip t = trip(r);
        if (t == null) return soap(List.of());
        LocalDateTime now = now();
        int last = t.lastCovered(now);
        double[] pos = t.position(now);
        String current = last < 0 ? t.route.stops.get(0).name : t.route.stops.get(last).name;
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < t.route.stops.size(); i++) {
            Stop s = t.route.stops.get(i);
            boolean covered = i <= last;
            LocalTime eta = t.expected(i, now.toLocalDate());
            out.add(o("LocationName", s.name, "ETA", hm(covered ? eta : max(eta, now.toLocalTime())), "LocationLat", String.valueOf(s.lat),
                    "LocationLong", String.valueOf(s.lng), "Distance", km(distance(pos[0], pos[1], s.lat, s.lng)),
                    "ArrivedTime", covered ? hm(eta) : "", "CurrentLocationName", current, "CurrentLat", String.valueOf(pos[0]),
                    "CurrentLong", String.valueOf(pos[1]), "LastLocationCovered", last < 0 ? "" : t.route.stops.get(last).name,
                    "CoveredStatus", covered ? "covered" : "notcovered", "RouteType", t.route.type.name));
        }
        return soap(out);
    }

    static LocalTime max(LocalTime a, LocalTime b) {
        return a.isAfter(b) ? a : b;
    }

    /** The route line through its stops. */
    static Reply routeLine(Req r) {
        Route route = ROUTES.get(r.i("routeid", -1));
        List<Object> out = new ArrayList<>();
        if (route != null) for (Stop s : route.stops)
            out.add(o("routeid", String.valueOf(route.id), "routename", route.name(), "Lattitude", String.valueOf(s.lat),
                    "Longitude", String.valueOf(s.lng), "color", route.color));
        return soap(out);
    }

    static Reply report(Req r) {
        Route route = ROUTES.get(r.i("routeid", -1));
        int type = r.i("reporttype", 0);
        if (route == null || type < 1 || type > 6) return soap(List.of(o("Status", "0", "Message", "Unknown route or report type")));
        REPORTS.add(o("userid", r.p("UserId"), "routeid", route.id, "reporttype", type, "description", r.p("description", ""), "time", now().toString()));
        return soap(List.of(o("Status", "1", "Message", "Report saved", "ReportId", REPORTS.size())));
    }

    /** Trip details: one row per stop, header fields on every row. */
    static Reply tripDetails(Req r) {
        Trip t = trip(r);
        if (t == null) return ok(List.of());
        LocalDateTime now = now();
        LocalDate today = now.toLocalDate();
        String status = t.status(now);
        int last = t.lastCovered(now);
        double[] pos = t.position(now);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < t.route.stops.size(); i++) {
            Stop s = t.route.stops.get(i);
            boolean covered = i <= last;
            LocalTime eta = t.expected(i, today);
            out.add(o("tripid", t.id, "routeid", t.route.id, "routeno", t.route.no, "routename", t.route.name(),
                    "schedule_no", t.index + 1, "sch_no", t.scheduleNo(), "depotid", t.route.depot, "depotname", DEPOTS.get(t.route.depot),
                    "bustype", t.route.type.name, "bustypeid", t.route.type.id, "vehicleid", t.vehicle.id, "vehicleno", t.vehicle.regNo,
                    "drivername", t.vehicle.driver, "helplineno", s(data.getAsJsonObject("city"), "helpline"),
                    "busrunningstatus", status, "tripdate", today.format(DMY),
                    "sch_tripstartlocation", t.route.stops.get(0).name, "sch_tripendlocation", t.route.stops.get(t.route.stops.size() - 1).name,
                    "sch_tripstarttime", hm(t.start), "sch_tripendtime", hm(t.end()),
                    "stopno", String.valueOf(i + 1), "stationid", String.valueOf(s.id), "stopname", s.name, "stoplat", s.lat, "stoplong", s.lng,
                    "distance", km(t.route.km(i)), "scheluledarrivaltime", hm(t.at(i)), "scheluleddeparturetime", hm(t.at(i)),
                    "eta", hm(eta), "etd", hm(eta), "actualarrivaltime", covered ? hm(eta) : "", "actualdeparturetime", covered ? hm(eta) : "",
                    "iscovered", covered ? 1 : 0, "coveredstatus", covered ? "covered" : "notcovered",
                    "missedactualschedulestatus", "", "stationtype", "",
                    "lastlocationcovered", last < 0 ? "" : t.route.stops.get(last).name, "currlattitude", pos[0], "currlongitude", pos[1],
                    "lastrefresh", now.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")), "modifiedon", now.format(DMY)));
        }
        return ok(out);
    }

    /** Stations of the trip's route (for the punctuality stop picker). */
    static Reply tripStations(Req r) {
        Trip t = trip(r);
        Route route = t != null ? t.route : ROUTES.get(r.i("routeid", -1));
        if (route == null) return ok(List.of());
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < route.stops.size(); i++) {
            Stop s = route.stops.get(i);
            out.add(o("stationid", s.id, "stationname", s.name, "routeid", route.id, "routeno", route.no, "routename", route.name(),
                    "fromstation", route.stops.get(0).id, "tostation", route.stops.get(route.stops.size() - 1).id,
                    "depotid", route.depot, "totaldistance", Math.round(route.km(route.stops.size() - 1) * 10) / 10.0,
                    "totaltime", String.valueOf(route.minutes.get(route.minutes.size() - 1)), "color", route.color, "status", "1"));
        }
        return ok(out);
    }

    /** Scheduled and actual arrival of the trip at one stop on each of the last 7 days. */
    static Reply punctuality(Req r) {
        Trip t = trip(r);
        if (t == null) return ok(List.of());
        int idx = t.route.indexOf(r.i("destinationId", -1));
        if (idx < 0) return ok(List.of());
        LocalDate today = now().toLocalDate();
        List<Object> out = new ArrayList<>();
        for (int d = 1; d <= 7; d++) {
            LocalDate day = today.minusDays(d);
            int late = t.delay(day);
            String detail = late == 0 ? "On time" : late > 0 ? "Late by " + late + " min" : "Early by " + (-late) + " min";
            out.add(o("routeid", t.route.id, "tripid", t.id, "vialocation", t.route.stops.get(idx).id, "tripstarttime", day.format(DMY),
                    "depotid", t.route.depot, "sch_tripstarttime", hm(t.start), "sch_arrivaltime", hm(t.at(idx)),
                    "actual_arrivaltime", hm(t.expected(idx, day)), "day", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "actual_arrivaldetail", detail));
        }
        return ok(out);
    }

    /** All routes, or those a bus serves (busid); rows serve both the route list and the grievance picker. */
    static Reply routes(Req r) {
        int bus = r.i("busid", 0);
        List<Object> out = new ArrayList<>();
        for (Route route : ROUTES.values()) {
            if (bus > 0 && route.trips.stream().noneMatch(t -> t.vehicle.id == bus)) continue;
            out.add(o("routeid", route.id, "routeno", route.no, "routename", route.name(), "fromstationname", route.stops.get(0).name,
                    "tostationname", route.stops.get(route.stops.size() - 1).name, "servicetype", route.type.name,
                    "totalstops", route.stops.size(), "firsttrip", hm(route.trips.get(0).start),
                    "lasttrip", hm(route.trips.get(route.trips.size() - 1).start)));
        }
        return ok(out);
    }

    /** Today's trips of one route. */
    static Reply routeTrips(Req r) {
        Route route = ROUTES.get(r.i("routeid", -1));
        List<Object> out = new ArrayList<>();
        if (route != null) for (Trip t : route.trips) {
            int last = route.stops.size() - 1;
            out.add(o("tripid", t.id, "routeid", route.id, "routeno", route.no, "routename", route.name(), "vehicleno", t.vehicle.regNo,
                    "sourcename", route.stops.get(0).name, "destinationname", route.stops.get(last).name,
                    "sourcetime", hm(t.start), "destinationtime", hm(t.end()), "fare", route.fare(0, last)));
        }
        return ok(out);
    }

    static String statusId(String status) {
        return status.equals("Running") ? "1" : status.equals("Scheduled") ? "2" : "3";
    }

    /** Every vehicle with its status now (rows also serve the grievance bus picker: vehicleid, vehicleregno). */
    static Reply vehicles(Req r) {
        LocalDateTime now = now();
        List<Object> out = new ArrayList<>();
        for (Vehicle v : VEHICLES.values()) {
            String st = vehicleStatus(v, now);
            out.add(o("Status", "1", "vehicleid", v.id, "vehiclenumber", v.regNo, "vehicleregno", v.regNo, "busrunningstatus", st,
                    "vehicleservicetype", v.type.name, "busrunningstatusid", statusId(st)));
        }
        return ok(out);
    }

    /** Live status of one vehicle. */
    static Reply vehicle(Req r) {
        Vehicle v = VEHICLES.get(r.i("vehicleid", -1));
        if (v == null) return ok(List.of());
        LocalDateTime now = now();
        Trip t = currentTrip(v, now);
        String st = vehicleStatus(v, now);
        double[] pos = vehiclePosition(v, now);
        String location = "", next = "", prev = "", etaNext = "", route = "";
        int tripId = 0;
        if (t != null) {
            tripId = t.id;
            route = t.route.no + " " + t.route.name();
            int last = t.lastCovered(now);
            if (last >= 0) {
                prev = t.route.stops.get(last).name;
                location = st.equals("Running") ? "Near " + prev : prev;
            } else location = t.route.stops.get(0).name;
            if (last + 1 < t.route.stops.size()) {
                next = t.route.stops.get(last + 1).name;
                etaNext = hm(max(t.expected(last + 1, now.toLocalDate()), now.toLocalTime()));
            }
        } else location = DEPOTS.get(v.depot);
        return ok(List.of(o("vehicleid", v.id, "vehiclenumber", v.regNo, "vehicleservicetype", v.type.name,
                "depotname", DEPOTS.get(v.depot), "location", location, "tripid", tripId, "tripid1", tripId, "nextlocation", next,
                "previousstop", prev, "routename", route, "busrunningstatus", st, "busrunningstatusid", statusId(st),
                "lattitude", pos[0], "longitude", pos[1], "etaatnextstop", etaNext)));
    }

    /** Where one vehicle is now, with the stops around it (the live vehicle screen of a trip). */
    static Reply liveLocation(Req r) {
        Vehicle v = VEHICLES.get(r.i("vehicleid", -1));
        if (v == null) return ok(List.of());
        LocalDateTime now = now();
        Trip t = currentTrip(v, now);
        double[] pos = vehiclePosition(v, now);
        String location = DEPOTS.get(v.depot), prev = "", next = "";
        if (t != null) {
            int last = t.lastCovered(now);
            location = last < 0 ? t.route.stops.get(0).name : t.route.stops.get(last).name;
            if (last >= 0) prev = t.route.stops.get(last).name;
            if (last + 1 < t.route.stops.size()) next = t.route.stops.get(last + 1).name;
        }
        return ok(List.of(o("vehicleid", String.valueOf(v.id), "vehiclenumber", v.regNo, "lattitude", String.valueOf(pos[0]),
                "longitude", String.valueOf(pos[1]), "previousstop", prev, "nextstop", next, "location", location,
                "lastrefreshon", now.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")))));
    }

    static boolean hindi(Req r) {
        return "hi".equalsIgnoreCase(r.p("lan", r.p("language", "")));
    }

    /** Every stop with its code (stationid 0), or one stop. */
    static Reply stopCodes(Req r) {
        int id = r.i("stationid", 0);
        List<Object> out = new ArrayList<>();
        for (Stop s : STOPS.values())
            if (id == 0 || s.id == id) out.add(o("stationid", s.id, "stationname", hindi(r) ? s.hi : s.name, "stationcode", s.code));
        return ok(out);
    }

    /** Texts the routes and next departures at a stop to the phone number (printed on the console). */
    static Reply stopRoutesSms(Req r) {
        Stop s = STOPS.get(r.i("stationid", -1));
        String phone = blank(r.p("phoneno"));
        if (s == null) return envelope(false, "Unknown bus stop", o());
        if (!phone.matches("\\d{10}")) return envelope(false, "Sign in with a mobile number to get route details by SMS", o());
        LocalDateTime now = now();
        StringBuilder sms = new StringBuilder(s.name + " (" + s.code + "):");
        for (Route route : ROUTES.values()) {
            int idx = route.indexOf(s.id);
            if (idx < 0) continue;
            String next = route.trips.stream().map(t -> t.at(idx)).filter(x -> x.isAfter(now.toLocalTime())).findFirst().map(TrackingApi::hm).orElse("none today");
            sms.append(" ").append(route.no).append(" to ").append(route.stops.get(route.stops.size() - 1).name).append(" next ").append(next).append(";");
        }
        System.out.println("[stub-server] SMS to " + phone + ": " + sms);
        return envelope(true, "Route details of " + s.name + " sent by SMS to " + phone, o("stationid", s.id, "sms", sms.toString()));
    }
}
