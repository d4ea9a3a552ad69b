/*
 * Stand-in server for the app's made-up hosts: journeys. Stop search, service types, time ranges,
 * buses between two stops (routes passing both in that order; direct trips and connections with a
 * change), the journey planner's lists, stops near a point, buses at a stop, a route's stops,
 * recent searches, favourites (stops, routes, home/work, trip and route-pair favourites) and the
 * Google map calls (directions, place autocomplete and details) computed from the stops.
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.StubServer.*;
import static stubserver.Transit.*;

final class JourneyApi {

    /** What one user (or device) keeps; the key is the user id or device id as sent. */
    static final class Saved {
        final Set<Integer> stops = new LinkedHashSet<>(), routes = new LinkedHashSet<>();
        final Map<String, Integer> places = new LinkedHashMap<>();
        final List<Map<String, Object>> recents = new CopyOnWriteArrayList<>();
    }

    static final class Favourite {
        int id, type, routeId, tripId;
        String user, from, to;
    }

    static final Map<String, Saved> SAVED = new ConcurrentHashMap<>();
    static final List<Favourite> FAVOURITES = new CopyOnWriteArrayList<>();
    private static int nextFavourite = 1;
    static final int MIN_CHANGE = 3;

    private JourneyApi() {
    }

    static void register() {
        on(JourneyApi::stations, "GetStationListNew_v2");
        on(JourneyApi::grievanceStops, "GetStationListNew_V1", "GetStopList");
        on(JourneyApi::serviceTypes, "GetAllServiceType");
        on(r -> auto(r, StubServer.arr("timeRanges")), "GetScheduleTime_RangeMasterList_Pilot");
        on(r -> ok(StubServer.arr("tripTypes")), "GetPlanJourneyTripType_V1");
        on(JourneyApi::endToEnd, "GetLocationDataEndtoEnd_v2_ControlPoint");
        on(JourneyApi::runningBetween, "GetLocationData", "GetBusFromSourceToDestinationByServiceType_Connected_Pilot_V4");
        on(JourneyApi::connected, "GetBusFromSourceToDestination_Connected");
        on(JourneyApi::plannerTrips, "GetRoutesByFromToStation", "GetBusesByRouteIdwithRunningSheduleBuses");
        on(JourneyApi::nearby, "GetNeaybyStops");
        on(JourneyApi::busesAtStop, "GetBusesRoutesByStationID_Pilot_Filter");
        on(JourneyApi::routeStops, "GetRouteWiseStationDetails");
        on(JourneyApi::recents, "GetRecentSearchList_v1");
        on(JourneyApi::setLocation, "SetLocation");
        on(JourneyApi::getLocation, "GetLocation");
        on(JourneyApi::setFavouriteStop, "SetFavouriteStops");
        on(JourneyApi::favouriteStops, "GetFavouriteStopsList");
        on(JourneyApi::setFavouriteRoute, "SetFavouriteRoutes");
        on(JourneyApi::addFavourite, "InsertFavouritesData_Pilot_V1", "InsertFavouritesData_Pilot");
        on(JourneyApi::deleteFavourite, "DeleteFavouritesData_Pilot");
        on(JourneyApi::favourites, "GetFavouriteRouteList", "GetFavouritesData_Pilot");
        on(JourneyApi::directions, "maps:directions", "GoogleDirectionAPI");
        on(JourneyApi::autocomplete, "maps:autocomplete");
        on(JourneyApi::placeDetails, "maps:details");
    }

    static Saved saved(String user) {
        return SAVED.computeIfAbsent(blank(user), JourneyApi::seeded);
    }

    /** A user of data.json starts with the home, work and favourite stops written there. */
    static Saved seeded(String user) {
        Saved s = new Saved();
        for (com.google.gson.JsonObject u : StubServer.list("users")) {
            if (!String.valueOf(n(u, "id")).equals(user)) continue;
            if (n(u, "homeStop") > 0) s.places.put("1", n(u, "homeStop"));
            if (n(u, "workStop") > 0) s.places.put("2", n(u, "workStop"));
            if (u.has("favouriteStops")) for (com.google.gson.JsonElement e : u.getAsJsonArray("favouriteStops")) s.stops.add(e.getAsInt());
        }
        return s;
    }

    static String user(Req r) {
        return r.p("userid", r.p("UserId", r.p("DeviceId", "")));
    }

    static String hm(LocalTime t) {
        return t.format(HM);
    }

    /** Reads "HH:mm", "H:m", "h:mm a" or "HH:mm:ss"; null when absent or unreadable. */
    static LocalTime time(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String t = s.trim().toUpperCase(Locale.ROOT);
        for (String f : new String[]{"H:m", "H:m:s", "h:m a", "h:mm a", "hh:mm a"})
            try {
                return LocalTime.parse(t, DateTimeFormatter.ofPattern(f, Locale.ENGLISH));
            } catch (Exception ignored) {
            }
        return null;
    }

    static LocalDate date(String s) {
        if (s != null) for (String f : new String[]{"yyyy/MM/dd", "MM/dd/yyyy", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd"})
            try {
                return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(f));
            } catch (Exception ignored) {
            }
        return now().toLocalDate();
    }

    static Object stationRow(Stop s) {
        return o("StationId", s.id, "StationName", s.name, "CityName", s(data.getAsJsonObject("city"), "name"),
                "Latitude", s.lat, "Longitude", s.lng, "afcsstationcode", s.code);
    }

    /** Stops whose name or code contains the text (all for ""). */
    static Reply stations(Req r) {
        String q = blank(r.p("StationName")).toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Stop s : STOPS.values())
            if (s.name.toLowerCase(Locale.ROOT).contains(q) || s.code.toLowerCase(Locale.ROOT).equals(q)) out.add(stationRow(s));
        return auto(r, out);
    }

    static Reply grievanceStops(Req r) {
        List<Object> out = new ArrayList<>();
        for (Stop s : STOPS.values()) out.add(o("stationid", s.id, "stationname", s.name));
        return ok(out);
    }

    static Reply serviceTypes(Req r) {
        List<Object> out = new ArrayList<>();
        for (ServiceType t : TYPES.values()) out.add(o("Status", "1", "servicetypeid", t.id, "servicetypename", t.name, "servicetypecode", t.code));
        return auto(r, out);
    }

    /** Service type ids of a filter like "1,3" ("" or "0": all). */
    static Set<Integer> types(String filter) {
        Set<Integer> s = new LinkedHashSet<>();
        if (filter != null) for (String p : filter.split(","))
            try {
                int v = Integer.parseInt(p.trim());
                if (v > 0) s.add(v);
            } catch (NumberFormatException ignored) {
            }
        return s;
    }

    /** The hours of a time range id (0 or unknown: from now to the end of the day). */
    static LocalTime[] window(int rangeId) {
        for (com.google.gson.JsonElement e : StubServer.arr("timeRanges")) {
            com.google.gson.JsonObject t = e.getAsJsonObject();
            if (n(t, "ID") == rangeId) {
                String[] p = s(t, "Range").split("-");
                int a = Integer.parseInt(p[0].trim()), b = Integer.parseInt(p[1].trim());
                return new LocalTime[]{LocalTime.of(a, 0), b >= 24 ? LocalTime.MAX : LocalTime.of(b, 0)};
            }
        }
        return new LocalTime[]{now().toLocalTime(), LocalTime.MAX};
    }

    static void remember(String user, Stop from, Stop to, String routeNo, String type) {
        if (from == null || to == null || blank(user).isEmpty()) return;
        List<Map<String, Object>> l = saved(user).recents;
        l.removeIf(m -> m.get("fromstationid").equals(String.valueOf(from.id)) && m.get("tostationid").equals(String.valueOf(to.id)));
        l.add(0, o("insertedon", now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")), "deviceid", user,
                "fromstationid", String.valueOf(from.id), "tostationid", String.valueOf(to.id), "fromstationname", from.name,
                "tostationname", to.name, "routeNo", routeNo, "servicetypeid", type, "lattitude", from.lat, "longitude", from.lng));
        while (l.size() > 10) l.remove(l.size() - 1);
    }

    static Reply recents(Req r) {
        return auto(r, new ArrayList<>(saved(user(r)).recents));
    }

    /** Leg of a journey on one trip, from stop index a to b. */
    static final class Leg {
        Trip trip;
        int a, b;

        LocalTime dep(LocalDate d) {
            return trip.expected(a, d);
        }

        LocalTime arr(LocalDate d) {
            return trip.expected(b, d);
        }
    }

    static List<Leg> directLegs(Stop from, Stop to, Set<Integer> types, LocalTime after, LocalTime before, LocalDate day) {
        List<Leg> l = new ArrayList<>();
        for (Route route : routesBetween(from.id, to.id)) {
            if (!types.isEmpty() && !types.contains(route.type.id)) continue;
            for (Trip t : route.trips) {
                Leg g = new Leg();
                g.trip = t;
                g.a = route.indexOf(from.id);
                g.b = route.indexOf(to.id);
                LocalTime dep = g.dep(day);
                if (!dep.isBefore(after) && dep.isBefore(before)) l.add(g);
            }
        }
        l.sort(Comparator.comparing(g -> g.dep(day)));
        return l;
    }

    /** Journeys with one change: first leg to a shared stop, then the earliest trip on from there. */
    static List<Leg[]> connections(Stop from, Stop to, Set<Integer> types, LocalTime after, LocalTime before, LocalDate day) {
        List<Leg[]> out = new ArrayList<>();
        for (Stop x : STOPS.values()) {
            if (x == from || x == to) continue;
            List<Leg> second = directLegs(x, to, types, after, LocalTime.MAX, day);
            if (second.isEmpty()) continue;
            for (Leg first : directLegs(from, x, types, after, before, day)) {
                if (first.trip.route.indexOf(to.id) > first.b) continue;
                for (Leg g : second)
                    if (g.trip.route != first.trip.route && !g.dep(day).isBefore(first.arr(day).plusMinutes(MIN_CHANGE))) {
                        out.add(new Leg[]{first, g});
                        break;
                    }
            }
        }
        out.sort(Comparator.comparing((Leg[] j) -> j[1].arr(day)).thenComparing(j -> j[0].dep(day)));
        List<Leg[]> best = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Leg[] j : out) if (seen.add(j[0].trip.id + "/" + j[1].trip.id) && seen.add("dep" + j[0].trip.id)) best.add(j);
        return best;
    }

    static Map<String, Object> halt(Leg g, LocalDateTime now, LocalTime nextDep) {
        Trip t = g.trip;
        LocalDate d = now.toLocalDate();
        return o("tripid", t.id, "routeid", t.route.id, "routeno", t.route.no, "tripstatus", t.status(now).equals("Running") ? "1" : "0",
                "fromstationname", t.route.stops.get(g.a).name, "haltstationname", t.route.stops.get(g.b).name,
                "starttime", hm(g.dep(d)), "endtime", hm(g.arr(d)),
                "halttime", nextDep == null ? null : String.valueOf(java.time.Duration.between(g.arr(d), nextDep).toMinutes()),
                "vehicleno", t.vehicle.regNo);
    }

    /** Scheduled journeys between two stops: direct trips and connections, halts as a JSON string. */
    static Reply endToEnd(Req r) {
        Stop from = STOPS.get(r.i("sourceId", -1)), to = STOPS.get(r.i("DestinationId", r.i("destination", -1)));
        if (from == null || to == null || from == to) return ok(List.of());
        LocalDateTime now = now();
        LocalDate day = now.toLocalDate();
        Set<Integer> types = types(r.p("busservicetype"));
        LocalTime[] w = window(r.i("schTimeMasterID", 0));
        int kind = r.i("planJourenyTripType", 0);
        remember(user(r), from, to, "", r.p("busservicetype", ""));
        List<Object> out = new ArrayList<>();
        if (kind != 2) for (Leg g : directLegs(from, to, types, w[0], w[1], day))
            out.add(journeyRow(from, to, List.of(halt(g, now, null)), g, g, now));
        if (kind != 1) for (Leg[] j : connections(from, to, types, w[0], w[1], day).stream().limit(12).toList())
            out.add(journeyRow(from, to, List.of(halt(j[0], now, j[1].dep(day)), halt(j[1], now, null)), j[0], j[1], now));
        for (int i = 0; i < out.size(); i++) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) out.get(i);
            m.put("srno", i + 1);
            m.put("totaltrips", String.valueOf(out.size()));
        }
        return ok(out);
    }

    static Map<String, Object> journeyRow(Stop from, Stop to, List<Map<String, Object>> halts, Leg first, Leg last, LocalDateTime now) {
        Map<String, Object> m = tripRow(first, now);
        LocalDate d = now.toLocalDate();
        m.putAll(o("fromstationid", String.valueOf(from.id), "fromstationname", from.name, "tostationid", String.valueOf(to.id),
                "tostationname", to.name, "halt", GSON.toJson(halts), "destination", to.name,
                "destinationtime", hm(last.arr(d)), "etadesti", hm(last.arr(d)), "arrivalat", hm(last.arr(d)),
                "destinationfare", first.trip.route.fare(first.a, first.b) + (last == first ? 0 : last.trip.route.fare(last.a, last.b))));
        return m;
    }

    /** Row in the SearchRouteBetweenStationsModel shape for one leg. */
    static Map<String, Object> tripRow(Leg g, LocalDateTime now) {
        Trip t = g.trip;
        LocalDate d = now.toLocalDate();
        String st = t.status(now);
        return o("tripid", t.id, "routeid", t.route.id, "routeno", t.route.no, "routename", t.route.name(), "sch_no", t.scheduleNo(),
                "vehicleno", t.vehicle.regNo, "servicetype", t.route.type.name, "servicetypeid", t.route.type.id,
                "depotid", t.route.depot, "depotname", DEPOTS.get(t.route.depot), "trip_status", st,
                "source", t.route.stops.get(g.a).name, "destination", t.route.stops.get(g.b).name,
                "sourcetime", hm(t.at(g.a)), "destinationtime", hm(t.at(g.b)), "departureat", hm(g.dep(d)), "arrivalat", hm(g.arr(d)),
                "etasource", hm(g.dep(d)), "etadesti", hm(g.arr(d)), "sourcefare", 0, "destinationfare", t.route.fare(g.a, g.b),
                "totaltrips", "");
    }

    /** Buses between two stops that are running now (IsRunning 1) or still to start (0). */
    static Reply runningBetween(Req r) {
        Stop from = STOPS.get(r.i("sourceId", r.i("FromLocId", -1))), to = STOPS.get(r.i("destination", r.i("ToLocId", -1)));
        if (from == null || to == null) return auto(r, List.of());
        LocalDateTime now = now();
        boolean running = r.i("IsRunning", r.i("BusRunningStatusID", 1)) == 1;
        int route = r.i("routeid", 0);
        Set<Integer> types = types(r.p("busservicetype", r.p("busservicetypeid", "")));
        LocalTime[] w = window(r.i("schTimeMasterID", r.i("schTimeRangeMasterID", 0)));
        remember(user(r), from, to, "", r.p("busservicetype", ""));
        List<Object> out = new ArrayList<>();
        for (Leg g : directLegs(from, to, types, LocalTime.MIN, LocalTime.MAX, now.toLocalDate())) {
            String st = g.trip.status(now);
            if (route > 0 && g.trip.route.id != route) continue;
            if (running ? !st.equals("Running") || g.trip.lastCovered(now) >= g.a
                    : !st.equals("Scheduled") || g.dep(now.toLocalDate()).isBefore(w[0]) || !g.dep(now.toLocalDate()).isBefore(w[1]))
                continue;
            out.add(tripRow(g, now));
        }
        for (Object o : out) ((Map<String, Object>) o).put("totaltrips", String.valueOf(out.size()));
        return auto(r, out);
    }

    static Map<String, Object> sourceDestRow(int raw, String type, String connection, Leg g, LocalDateTime now) {
        Trip t = g.trip;
        Stop a = t.route.stops.get(g.a), b = t.route.stops.get(g.b);
        LocalDate d = now.toLocalDate();
        return o("RawId", String.valueOf(raw), "RouteType", type, "ConnectedRoute", connection, "RouteId", String.valueOf(t.route.id),
                "RouteName", t.route.name(), "RouteName_M", t.route.stops.get(0).hi + " - " + t.route.stops.get(t.route.stops.size() - 1).hi,
                "RouteNo", t.route.no, "ETATime", hm(g.dep(d)), "ArrivalTime", hm(g.arr(d)), "TripId", String.valueOf(t.id),
                "FromstionName", a.name, "FromstionName_M", a.hi, "ToStationName", b.name, "ToStationName_M", b.hi,
                "FromStationId", String.valueOf(a.id), "ToStaionId", String.valueOf(b.id), "fromlat", String.valueOf(a.lat),
                "fromlong", String.valueOf(a.lng), "tolat", String.valueOf(b.lat), "tolong", String.valueOf(b.lng),
                "BusRunningStatus", t.status(now));
    }

    /** The planner's direct trips (one row each) and connections (two rows sharing ConnectedRoute). */
    static Reply connected(Req r) {
        Stop from = STOPS.get(r.i("FromLocId", -1)), to = STOPS.get(r.i("ToLocId", -1));
        if (from == null || to == null) return soap(List.of());
        LocalDateTime now = now();
        LocalTime after = time(r.p("JourneyTime"));
        if (after == null) after = now.toLocalTime();
        LocalDate day = date(r.p("ScheduleDate"));
        List<Object> out = new ArrayList<>();
        int raw = 0;
        for (Leg g : directLegs(from, to, Set.of(), after, LocalTime.MAX, day)) {
            if (raw >= 8) break;
            out.add(sourceDestRow(raw++, "Direct", "", g, now));
        }
        int c = 0;
        for (Leg[] j : connections(from, to, Set.of(), after, LocalTime.MAX, day)) {
            if (c++ >= 5) break;
            out.add(sourceDestRow(raw++, "Connected", "C" + c, j[0], now));
            out.add(sourceDestRow(raw++, "Connected", "C" + c, j[1], now));
        }
        return soap(out);
    }

    /** Planner list: trips from one stop to another after a time, or of one route. */
    static Reply plannerTrips(Req r) {
        Stop from = STOPS.get(r.i("FromStation", r.i("FromLocId", -1))), to = STOPS.get(r.i("ToStation", r.i("ToLocId", -1)));
        if (from == null || to == null) return soap(List.of());
        LocalDateTime now = now();
        LocalTime after = time(r.p("JourneyTime"));
        if (after == null) after = now.toLocalTime();
        int route = r.i("routeid", 0);
        Saved mine = saved(user(r));
        List<Object> out = new ArrayList<>();
        for (Leg g : directLegs(from, to, Set.of(), after, LocalTime.MAX, date(r.p("ScheduleDate")))) {
            if (route > 0 && g.trip.route.id != route) continue;
            if (out.size() >= 10) break;
            Trip t = g.trip;
            out.add(o("IsFavourite", mine.routes.contains(t.route.id) ? 1 : 0, "RouteId", t.route.id, "RouteName", t.route.no + " " + t.route.name(),
                    "TripId", t.id, "BusNo", t.vehicle.regNo, "route_type_name", t.route.type.name, "ETATime", hm(g.dep(now.toLocalDate())),
                    "ArrivalTime", hm(g.arr(now.toLocalDate())), "Distance", km(t.route.km(g.b) - t.route.km(g.a)), "BusRunningStatus", t.status(now)));
        }
        return soap(out);
    }

    /** Routes with their next departures at a stop, as the JSON text the near-me rows carry. */
    static String routesAt(Stop s, LocalDateTime now) {
        List<Object> l = new ArrayList<>();
        for (Route route : ROUTES.values()) {
            int i = route.indexOf(s.id);
            if (i < 0 || i == route.stops.size() - 1) continue;
            Trip next = route.trips.stream().filter(t -> t.expected(i, now.toLocalDate()).isAfter(now.toLocalTime())).findFirst().orElse(null);
            l.add(o("RouteId", route.id, "RouteNo", route.no, "RouteName", route.no + " " + route.name(), "TripId", next == null ? 0 : next.id,
                    "BusNo", next == null ? "" : next.vehicle.regNo, "ArrivalTime", next == null ? "" : hm(next.expected(i, now.toLocalDate())),
                    "TripStartTime", next == null ? "" : hm(next.start), "BusServiceType", route.type.name,
                    "BusRunningStatus", next == null ? "" : next.status(now)));
        }
        // The near-me rows (NearMe_SearchByRoute_Adapter, StopByRoute) read an object with this array.
        return GSON.toJson(o("listStationwiseRoutesBuses", l));
    }

    /** Stops within a radius (km, default 3) of a point, nearest first, with walking minutes. */
    static Reply nearby(Req r) {
        double lat = r.d("Lattitude", r.d("Latitude", 0)), lng = r.d("Longitude", 0), radius = r.d("radius", 3);
        Saved mine = saved(user(r));
        LocalDateTime now = now();
        List<Stop> near = new ArrayList<>();
        for (Stop s : STOPS.values()) if (distance(lat, lng, s.lat, s.lng) <= radius) near.add(s);
        near.sort(Comparator.comparingDouble(s -> distance(lat, lng, s.lat, s.lng)));
        List<Object> out = new ArrayList<>();
        for (Stop s : near)
            out.add(o("StationId", String.valueOf(s.id), "StationName", s.name, "Latitude", String.valueOf(s.lat), "Longitude", String.valueOf(s.lng),
                    "Distance", km(distance(lat, lng, s.lat, s.lng)), "TotalMinute", String.valueOf(Math.round(distance(lat, lng, s.lat, s.lng) / 5.0 * 60)),
                    "IsFavourite", mine.stops.contains(s.id) ? "1" : "0", "_objStationwiseRoutesBuses", routesAt(s, now)));
        return auto(r, out);
    }

    /** Trips calling at a stop: running ones still to arrive (IsRunning 1) or the day's coming ones. */
    static Reply busesAtStop(Req r) {
        Stop s = STOPS.get(r.i("stationid", r.i("StationId", -1)));
        if (s == null) return auto(r, List.of());
        LocalDateTime now = now();
        int running = r.i("IsRunning", -1);
        List<Object> out = new ArrayList<>();
        for (Route route : ROUTES.values()) {
            int i = route.indexOf(s.id);
            if (i < 0) continue;
            for (Trip t : route.trips) {
                String st = t.status(now);
                LocalTime eta = t.expected(i, now.toLocalDate());
                if (eta.isBefore(now.toLocalTime()) || (running == 1 && !st.equals("Running")) || (running == 0 && !st.equals("Scheduled")))
                    continue;
                out.add(o("tripid", t.id, "routeid", route.id, "routeno", route.no, "routename", route.name(), "vehicleno", t.vehicle.regNo,
                        "servicetype", route.type.name, "servicetypeid", route.type.id, "vialocation", s.name, "tostid", route.stops.get(route.stops.size() - 1).id,
                        "eta", hm(eta), "timeatlocation", hm(t.at(i)), "tripstart", hm(t.start), "trip_status", st));
            }
        }
        out.sort(Comparator.comparing(m -> (String) ((Map<?, ?>) m).get("eta")));
        return auto(r, out);
    }

    /** Stops of one route, or the routes at one stop (stationid). */
    static Reply routeStops(Req r) {
        List<Object> out = new ArrayList<>();
        int stop = r.i("stationid", 0);
        for (Route route : ROUTES.values()) {
            if (r.i("routeid", 0) > 0 && route.id != r.i("routeid", 0)) continue;
            for (int i = 0; i < route.stops.size(); i++) {
                Stop s = route.stops.get(i);
                if (stop > 0 && s.id != stop) continue;
                out.add(o("RouteId", String.valueOf(route.id), "RouteName", route.no + " " + route.name(), "StationId", String.valueOf(s.id),
                        "StationName", s.name, "Lattitude", String.valueOf(s.lat), "Longitude", String.valueOf(s.lng),
                        "TotalDistance", km(route.km(i)), "TotalTime", String.valueOf(route.minutes.get(i)),
                        "StopCount", String.valueOf(route.stops.size()), "route_type_name", route.type.name));
            }
        }
        return auto(r, out);
    }

    // ---------------------------------------------------------------- favourites (Message codes: 200 done, 100 nothing to do, 500 refused)

    static Reply code(String code, String text) {
        return soap(List.of(o("Status", code.equals("500") ? "0" : "1", "Message", code, "Description", text)));
    }

    static Reply setLocation(Req r) {
        Saved mine = saved(user(r));
        String type = r.p("locationtype", "1");
        if ("delete".equalsIgnoreCase(r.p("mode"))) return mine.places.remove(type) != null ? code("200", "Location removed") : code("100", "No such location");
        Stop s = STOPS.get(r.i("locationid", -1));
        if (s == null) return code("500", "Unknown stop");
        mine.places.put(type, s.id);
        return code("200", "Location saved");
    }

    static Reply getLocation(Req r) {
        Saved mine = saved(user(r));
        List<Object> out = new ArrayList<>();
        mine.places.forEach((type, id) -> {
            Stop s = STOPS.get(id);
            out.add(o("Status", "1", "Message", "200", "locationtype", type.equals("1") ? "home" : type.equals("2") ? "work" : "favourites",
                    "StationName", s.name, "StationId", String.valueOf(s.id), "Latitude", String.valueOf(s.lat), "Longitude", String.valueOf(s.lng)));
        });
        for (int id : mine.stops) {
            Stop s = STOPS.get(id);
            out.add(o("Status", "1", "Message", "200", "locationtype", "favourites", "StationName", s.name, "StationId", String.valueOf(s.id),
                    "Latitude", String.valueOf(s.lat), "Longitude", String.valueOf(s.lng)));
        }
        if (out.isEmpty()) out.add(o("Status", "0", "Message", "No saved locations yet"));
        return soap(out);
    }

    static Reply setFavouriteStop(Req r) {
        Saved mine = saved(user(r));
        int id = r.i("stopid", -1);
        if ("delete".equalsIgnoreCase(r.p("mode"))) return mine.stops.remove(id) ? code("200", "Stop removed") : code("100", "Not a favourite");
        if (!STOPS.containsKey(id)) return code("500", "Unknown stop");
        return mine.stops.add(id) ? code("200", "Stop saved") : code("100", "Already a favourite");
    }

    static Reply favouriteStops(Req r) {
        List<Object> out = new ArrayList<>();
        for (int id : saved(user(r)).stops) out.add(o("Status", "1", "StationId", String.valueOf(id), "StationName", STOPS.get(id).name));
        return soap(out);
    }

    static Reply setFavouriteRoute(Req r) {
        Saved mine = saved(user(r));
        int id = r.i("routeid", -1);
        if ("delete".equalsIgnoreCase(r.p("mode"))) return mine.routes.remove(id) ? code("200", "Route removed") : code("100", "Not a favourite");
        if (!ROUTES.containsKey(id)) return code("500", "Unknown route");
        return mine.routes.add(id) ? code("200", "Route saved") : code("100", "Already a favourite");
    }

    static Reply status(int status, String message) {
        return envelope(true, message, List.of(o("status", status, "message", message)));
    }

    /** Favourite of a type (1 stop pair, 2 service, 3 stop, 4 trip): status 1 added, 5 already there. */
    static Reply addFavourite(Req r) {
        int type = r.i("FavouritesTypeID", 1);
        Favourite f = new Favourite();
        f.user = user(r);
        f.type = type;
        f.from = blank(r.p("FromLocationName"));
        f.to = blank(r.p("ToLocationName"));
        f.routeId = r.i("routeid", 0);
        f.tripId = r.i("tripid", 0);
        if (type == 4 && !TRIPS.containsKey(f.tripId)) return fail(400, "Unknown trip");
        if (type == 1 && (stopByName(f.from) == null || stopByName(f.to) == null)) return fail(400, "Unknown bus stop");
        synchronized (FAVOURITES) {
            for (Favourite x : FAVOURITES)
                if (x.user.equals(f.user) && x.type == f.type && x.from.equalsIgnoreCase(f.from) && x.to.equalsIgnoreCase(f.to)
                        && x.routeId == f.routeId && x.tripId == f.tripId) return status(5, "Already in favourites");
            f.id = nextFavourite++;
            FAVOURITES.add(f);
        }
        return status(1, "Added to favourites");
    }

    static Reply deleteFavourite(Req r) {
        int id = r.i("favouritesdataid", -1);
        return FAVOURITES.removeIf(f -> f.id == id) ? status(1, "Removed from favourites") : status(0, "No such favourite");
    }

    static Reply favourites(Req r) {
        String user = user(r);
        int type = r.i("FavouritesTypeID", r.i("type", 0));
        List<Object> out = new ArrayList<>();
        int rank = 0;
        for (Favourite f : FAVOURITES) {
            if (!f.user.equals(user) || (type > 0 && f.type != type)) continue;
            Trip t = TRIPS.get(f.tripId);
            Route route = t != null ? t.route : ROUTES.get(f.routeId);
            Stop a = stopByName(f.from), b = stopByName(f.to);
            out.add(o("favouritesdataid", f.id, "deviceid", user, "status", "1", "routeno", route == null ? "" : route.no,
                    "fromlocation", f.from, "tolocation", f.to, "fromlocationid", a == null ? "" : String.valueOf(a.id),
                    "tolocationid", b == null ? "" : String.valueOf(b.id), "servicetype", route == null ? "" : route.type.name,
                    "sch_tripstarttime", t == null ? "" : hm(t.start), "routeid", route == null ? 0 : route.id, "tripid", f.tripId,
                    "sch_no", t == null ? 0 : t.index + 1, "rank", ++rank, "favouritestypeid", f.type));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- map calls

    /** Directions: the nearest stops of both ends, the legs of a route joining them, else a straight line. */
    static Reply directions(Req r) {
        // Unlike the Google Directions service, which routes over the road network, the path is
        // made of straight segments. It runs from the origin through the stops of the first route
        // that passes the stop nearest each end in that order, then on to the destination. When no
        // route joins them, it is a single line from origin to destination.
        double[] a = latLng(r.p("origin"), r.d("FromLat", 0), r.d("FromLong", 0)), b = latLng(r.p("destination"), r.d("ToLat", 0), r.d("ToLong", 0));
        List<double[]> pts = new ArrayList<>();
        pts.add(a);
        Stop sa = nearest(a), sb = nearest(b);
        Route via = sa == null || sb == null ? null : routesBetween(sa.id, sb.id).stream().findFirst().orElse(null);
        if (via != null) for (int i = via.indexOf(sa.id); i <= via.indexOf(sb.id); i++) pts.add(new double[]{via.stops.get(i).lat, via.stops.get(i).lng});
        pts.add(b);
        List<Object> steps = new ArrayList<>();
        double total = 0;
        for (int i = 1; i < pts.size(); i++) {
            double d = distance(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]);
            total += d;
            // Durations assume a steady 20 km/h instead of the travel times Google computes, so 5
            // km gives "15 mins" and 900 seconds. Steps also lack the polyline and
            // html_instructions fields that Google's steps carry.
            steps.add(o("start_location", o("lat", pts.get(i - 1)[0], "lng", pts.get(i - 1)[1]), "end_location", o("lat", pts.get(i)[0], "lng", pts.get(i)[1]),
                    "distance", o("text", km(d) + " km", "value", Math.round(d * 1000)), "duration", o("text", Math.round(d / 20 * 60) + " mins", "value", Math.round(d / 20 * 3600))));
        }
        Map<String, Object> leg = o("start_location", o("lat", a[0], "lng", a[1]), "end_location", o("lat", b[0], "lng", b[1]),
                "distance", o("text", km(total) + " km", "value", Math.round(total * 1000)), "duration", o("text", Math.round(total / 20 * 60) + " mins", "value", Math.round(total / 20 * 3600)),
                "steps", steps);
        // The status is "OK" even when no route joins the two ends, and the route has no
        // overview_polyline. The Google Directions service answers ZERO_RESULTS when it finds no
        // route.
        return json(o("status", "OK", "routes", List.of(o("summary", via == null ? "" : "Route " + via.no, "legs", List.of(leg)))));
    }

    /**
     * Only "lat,lng" text is read here. The Google Directions service also accepts an address or a
     * place id as origin or destination. This stub treats those as unreadable and uses the
     * FromLat/FromLong or ToLat/ToLong parameters instead, which are 0 when absent.
     */
    static double[] latLng(String s, double lat, double lng) {
        if (s != null && s.contains(",")) try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException ignored) {
        }
        return new double[]{lat, lng};
    }

    static Stop nearest(double[] p) {
        Stop best = null;
        for (Stop s : STOPS.values()) if (best == null || distance(p[0], p[1], s.lat, s.lng) < distance(p[0], p[1], best.lat, best.lng)) best = s;
        return best;
    }

    static Reply autocomplete(Req r) {
        String q = blank(r.p("input")).toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        // Only stop names containing the input match, and an empty input gives ZERO_RESULTS. The
        // Places autocomplete service searches places in general and adds fields such as
        // structured_formatting and terms, which these predictions lack.
        for (Stop s : STOPS.values())
            if (!q.isEmpty() && s.name.toLowerCase(Locale.ROOT).contains(q))
                out.add(o("place_id", "stop-" + s.id, "description", s.name + ", " + s(data.getAsJsonObject("city"), "name") + ", India"));
        return json(o("status", out.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", out));
    }

    static Reply placeDetails(Req r) {
        String id = blank(r.p("placeid"));
        // The place ids accepted here are the "stop-N" values this stub's autocomplete hands out,
        // not Google place ids. An id without that prefix gives NOT_FOUND.
        Stop s = id.startsWith("stop-") ? STOPS.get(Integer.parseInt(id.substring(5).replaceAll("\\D", "0"))) : null;
        if (s == null) return json(o("status", "NOT_FOUND"));
        // The result carries only place_id, name, formatted_address and geometry.location, and any
        // fields parameter is ignored. The Places details service also returns fields such as
        // address_components unless the request limits them.
        return json(o("status", "OK", "result", o("place_id", id, "name", s.name, "formatted_address", s.name + ", " + s(data.getAsJsonObject("city"), "name"),
                "geometry", o("location", o("lat", s.lat, "lng", s.lng)))));
    }
}
