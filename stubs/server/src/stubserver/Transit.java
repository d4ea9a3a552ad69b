/*
 * Stand-in server for the app's made-up hosts: the bus network read from data.json (stops, routes as
 * ordered stops with running minutes, trips from each route's timetable, vehicles) and what is
 * computed from it and the server clock: trip status, the live position of a vehicle along its route,
 * delays, ETAs, distances and fares. Shared by the tracking, journey, info and sync areas.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.n;
import static stubserver.StubServer.s;

final class Transit {

    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static final class Stop {
        int id;
        String name, hi, code;
        double lat, lng;
    }

    static final class ServiceType {
        int id;
        String name, code;
        double base, perKm;
    }

    static final class Vehicle {
        int id, depot;
        String regNo, driver;
        ServiceType type;
    }

    static final class Route {
        int id, depot;
        String no, color;
        ServiceType type;
        final List<Stop> stops = new ArrayList<>();
        final List<Integer> minutes = new ArrayList<>();
        final List<Trip> trips = new ArrayList<>();

        String name() {
            return stops.get(0).name + " - " + stops.get(stops.size() - 1).name;
        }

        int indexOf(int stopId) {
            for (int i = 0; i < stops.size(); i++) if (stops.get(i).id == stopId) return i;
            return -1;
        }

        /** Road distance from the first stop to stop i (km, straight legs). */
        double km(int i) {
            double d = 0;
            for (int k = 1; k <= i; k++) d += distance(stops.get(k - 1).lat, stops.get(k - 1).lng, stops.get(k).lat, stops.get(k).lng);
            return d;
        }

        /** Fare between two stop indexes: base fare plus the rate per km, rounded up to Rs 5. */
        int fare(int from, int to) {
            double km = Math.abs(km(to) - km(from));
            double f = type.base + Math.max(0, km - 2) * type.perKm;
            return (int) (Math.ceil(f / 5.0) * 5);
        }
    }

    static final class Trip {
        int id, index;
        Route route;
        LocalTime start;
        Vehicle vehicle;

        String scheduleNo() {
            return route.no + "/" + (index + 1);
        }

        LocalTime at(int stop) {
            return start.plusMinutes(route.minutes.get(stop));
        }

        LocalTime end() {
            return at(route.stops.size() - 1);
        }

        /** Minutes this trip runs late on a date (deterministic: -1 .. +6). */
        int delay(LocalDate date) {
            return Math.floorMod(id * 31 + date.getDayOfYear() * 17, 8) - 1;
        }

        /** "Scheduled", "Running" or "Completed" at a moment, counting the delay. */
        String status(LocalDateTime now) {
            LocalDateTime s = now.toLocalDate().atTime(start).plusMinutes(Math.max(0, delay(now.toLocalDate())));
            LocalDateTime e = now.toLocalDate().atTime(end()).plusMinutes(delay(now.toLocalDate()));
            return now.isBefore(s) ? "Scheduled" : now.isAfter(e) ? "Completed" : "Running";
        }

        /** Expected (or actual, once passed) time at a stop today. */
        LocalTime expected(int stop, LocalDate date) {
            return at(stop).plusMinutes(delay(date));
        }

        /** Index of the last stop passed, -1 before the start. */
        int lastCovered(LocalDateTime now) {
            String st = status(now);
            if (st.equals("Scheduled")) return -1;
            if (st.equals("Completed")) return route.stops.size() - 1;
            int last = 0;
            for (int i = 0; i < route.stops.size(); i++) if (!now.toLocalTime().isBefore(expected(i, now.toLocalDate()))) last = i;
            return last;
        }

        /** Position now: at the first stop before the start, moving between stops while running. */
        double[] position(LocalDateTime now) {
            int last = lastCovered(now);
            if (last < 0) return new double[]{route.stops.get(0).lat, route.stops.get(0).lng};
            if (last >= route.stops.size() - 1) {
                Stop s = route.stops.get(route.stops.size() - 1);
                return new double[]{s.lat, s.lng};
            }
            Stop a = route.stops.get(last), b = route.stops.get(last + 1);
            double t0 = expected(last, now.toLocalDate()).toSecondOfDay(), t1 = expected(last + 1, now.toLocalDate()).toSecondOfDay();
            double f = Math.max(0, Math.min(1, (now.toLocalTime().toSecondOfDay() - t0) / Math.max(1, t1 - t0)));
            return new double[]{round(a.lat + (b.lat - a.lat) * f), round(a.lng + (b.lng - a.lng) * f)};
        }
    }

    static final Map<Integer, Stop> STOPS = new LinkedHashMap<>();
    static final Map<Integer, ServiceType> TYPES = new LinkedHashMap<>();
    static final Map<Integer, Vehicle> VEHICLES = new LinkedHashMap<>();
    static final Map<Integer, Route> ROUTES = new LinkedHashMap<>();
    static final Map<Integer, Trip> TRIPS = new LinkedHashMap<>();
    static final Map<Integer, String> DEPOTS = new LinkedHashMap<>();

    static synchronized void load() {
        if (!ROUTES.isEmpty()) return;
        for (JsonObject o : StubServer.list("stops")) {
            Stop s = new Stop();
            s.id = n(o, "id");
            s.name = s(o, "name");
            s.hi = s(o, "hi");
            s.code = s(o, "code");
            s.lat = o.get("lat").getAsDouble();
            s.lng = o.get("lng").getAsDouble();
            STOPS.put(s.id, s);
        }
        for (JsonObject o : StubServer.list("serviceTypes")) {
            ServiceType t = new ServiceType();
            t.id = n(o, "id");
            t.name = s(o, "name");
            t.code = s(o, "code");
            t.base = o.get("base").getAsDouble();
            t.perKm = o.get("perKm").getAsDouble();
            TYPES.put(t.id, t);
        }
        for (JsonObject o : StubServer.list("depots")) DEPOTS.put(n(o, "id"), s(o, "name"));
        for (JsonObject o : StubServer.list("vehicles")) {
            Vehicle v = new Vehicle();
            v.id = n(o, "id");
            v.regNo = s(o, "regNo");
            v.driver = s(o, "driver");
            v.depot = n(o, "depot");
            v.type = TYPES.get(n(o, "serviceType"));
            VEHICLES.put(v.id, v);
        }
        for (JsonObject o : StubServer.list("routes")) {
            Route r = new Route();
            r.id = n(o, "id");
            r.no = s(o, "no");
            r.color = s(o, "color");
            r.depot = n(o, "depot");
            r.type = TYPES.get(n(o, "serviceType"));
            for (JsonElement e : o.getAsJsonArray("stops")) {
                JsonArray a = e.getAsJsonArray();
                r.stops.add(STOPS.get(a.get(0).getAsInt()));
                r.minutes.add(a.get(1).getAsInt());
            }
            JsonArray vs = o.getAsJsonArray("vehicles");
            LocalTime t = LocalTime.parse(s(o, "first")), last = LocalTime.parse(s(o, "last"));
            for (int i = 0; !t.isAfter(last); i++, t = t.plusMinutes(n(o, "every"))) {
                Trip trip = new Trip();
                trip.id = r.id * 1000 + i + 1;
                trip.index = i;
                trip.route = r;
                trip.start = t;
                trip.vehicle = VEHICLES.get(vs.get(i % vs.size()).getAsInt());
                r.trips.add(trip);
                TRIPS.put(trip.id, trip);
            }
            ROUTES.put(r.id, r);
        }
    }

    // ---------------------------------------------------------------- queries

    /** The trip a vehicle is on now, else its next trip today, else null (in the depot). */
    static Trip currentTrip(Vehicle v, LocalDateTime now) {
        Trip next = null;
        for (Trip t : TRIPS.values()) {
            if (t.vehicle != v) continue;
            String st = t.status(now);
            if (st.equals("Running")) return t;
            if (st.equals("Scheduled") && (next == null || t.start.isBefore(next.start))) next = t;
        }
        return next;
    }

    /** "Running", "Scheduled" or "Depot" for a vehicle now. */
    static String vehicleStatus(Vehicle v, LocalDateTime now) {
        Trip t = currentTrip(v, now);
        return t == null ? "Depot" : t.status(now);
    }

    static double[] vehiclePosition(Vehicle v, LocalDateTime now) {
        Trip t = currentTrip(v, now);
        if (t != null) return t.position(now);
        Stop s = ROUTES.values().stream().filter(r -> r.depot == v.depot).findFirst().map(r -> r.stops.get(0)).orElse(STOPS.values().iterator().next());
        return new double[]{s.lat, s.lng};
    }

    /** Routes that pass stop a and later stop b. */
    static List<Route> routesBetween(int a, int b) {
        List<Route> l = new ArrayList<>();
        for (Route r : ROUTES.values()) {
            int i = r.indexOf(a), j = r.indexOf(b);
            if (i >= 0 && j > i) l.add(r);
        }
        return l;
    }

    static Stop stopByName(String name) {
        if (name == null) return null;
        for (Stop s : STOPS.values()) if (s.name.equalsIgnoreCase(name.trim())) return s;
        return null;
    }

    static Vehicle vehicleByRegNo(String reg) {
        if (reg == null) return null;
        String k = reg.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
        for (Vehicle v : VEHICLES.values()) if (v.regNo.equalsIgnoreCase(k)) return v;
        return null;
    }

    static Route routeByNo(String no) {
        if (no == null) return null;
        for (Route r : ROUTES.values()) if (r.no.equalsIgnoreCase(no.trim())) return r;
        return null;
    }

    /** Distance in km between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double round(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    static String km(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }
}
