/*
 * Stand-in server for the app's made-up hosts: grievances and feedback. Ticket masters (categories,
 * sub-categories, priorities), raising a ticket with an attachment (multipart; the file is kept and
 * served under /uploads/), the user's tickets with their history, reopen and accept, feedback
 * questions, feedback and complaints and their lists. Staff work is simulated: a ticket goes to
 * "Under process" and then "Closed" STAFF_STEP seconds apart after it is raised or reopened.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.StubServer.*;

public final class GrievanceApi {

    static final int OPEN = 1, CLOSED = 2, REOPENED = 3, UNDER_PROCESS = 4, MAX_REOPEN = 2;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    /** Feedback times go out month first: the app swaps the first two fields to show them day first. */
    static final DateTimeFormatter MONTH_FIRST = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
    private static volatile long staffStep = Long.getLong("stubserver.staffStepSeconds", 60);

    static final class Step {
        int status;
        String remarks;
        LocalDateTime at;
    }

    static final class Ticket {
        int id, category, subCategory, bus, route, stop, priority;
        String user, name, mobile, email, address, description, incident, file = "";
        LocalDateTime raised, cycleStart;
        boolean accepted;
        int reopened;
        final List<Step> history = new CopyOnWriteArrayList<>();
    }

    static final List<Ticket> TICKETS = new CopyOnWriteArrayList<>();
    static final List<Map<String, Object>> FEEDBACK = new CopyOnWriteArrayList<>(), COMPLAINTS = new CopyOnWriteArrayList<>();
    static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();

    private GrievanceApi() {
    }

    /** Seconds between the simulated staff steps (tests may set 0). */
    public static void setStaffStepSeconds(long seconds) {
        staffStep = seconds;
    }

    static void register() {
        on(GrievanceApi::categories, "GetAllCategoryListportal");
        on(GrievanceApi::subCategories, "GetAllSubCategoryListportal");
        on(GrievanceApi::priorities, "GetAllPriorityList");
        on(GrievanceApi::raise, "RaiseTicket");
        on(GrievanceApi::tickets, "GetRaiseTicket");
        on(GrievanceApi::reopen, "UpdateTicketStatus");
        on(GrievanceApi::accept, "UpdateIsAcceptedStatus");
        on(GrievanceApi::upload, "uploads");
        on(GrievanceApi::questions, "GetAllFeedbackQuestionMaster_Pilot");
        on(GrievanceApi::feedback, "InsertFeedbackData_Pilot", "InsertMobileUserFeedback");
        on(GrievanceApi::feedbackList, "GetUserFeedbackList");
        on(GrievanceApi::complaint, "SetComplaints");
        on(GrievanceApi::complaintList, "GetComplaintsList");
    }

    static JsonObject category(int id) {
        for (JsonObject c : list("grievanceCategories")) if (n(c, "id") == id) return c;
        return null;
    }

    static Reply categories(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list("grievanceCategories"))
            out.add(o("categoryid", n(c, "id"), "categoryname", s(c, "name"), "isstoptoshow", n(c, "stops")));
        return ok(out);
    }

    static Reply subCategories(Req r) {
        JsonObject c = category(r.i("catid", -1));
        List<Object> out = new ArrayList<>();
        if (c != null) for (JsonElement e : c.getAsJsonArray("subs")) {
            JsonArray a = e.getAsJsonArray();
            out.add(o("subcategoryid", a.get(0).getAsInt(), "subcategoryname", a.get(1).getAsString()));
        }
        return ok(out);
    }

    static String priorityName(int id) {
        for (JsonObject p : list("priorities")) if (n(p, "id") == id) return s(p, "name");
        return "";
    }

    static Reply priorities(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : list("priorities")) out.add(o("priorityid", n(p, "id"), "priorityname", s(p, "name")));
        return ok(out);
    }

    static String subName(JsonObject c, int sub) {
        if (c != null) for (JsonElement e : c.getAsJsonArray("subs"))
            if (e.getAsJsonArray().get(0).getAsInt() == sub) return e.getAsJsonArray().get(1).getAsString();
        return "";
    }

    static Step step(int status, String remarks, LocalDateTime at) {
        Step s = new Step();
        s.status = status;
        s.remarks = remarks;
        s.at = at;
        return s;
    }

    /** Adds the staff steps that are due by now. */
    static void advance(Ticket t) {
        LocalDateTime now = now();
        Step last = t.history.get(t.history.size() - 1);
        if ((last.status == OPEN || last.status == REOPENED) && !now.isBefore(t.cycleStart.plusSeconds(staffStep)))
            t.history.add(last = step(UNDER_PROCESS, "Forwarded to " + Transit.DEPOTS.values().iterator().next(), t.cycleStart.plusSeconds(staffStep)));
        if (last.status == UNDER_PROCESS && !now.isBefore(t.cycleStart.plusSeconds(2 * staffStep)))
            t.history.add(step(CLOSED, "Action taken on your grievance: " + s(category(t.category), "name").toLowerCase() + " checked and staff informed",
                    t.cycleStart.plusSeconds(2 * staffStep)));
    }

    static String statusName(int s) {
        return s == OPEN ? "Open" : s == CLOSED ? "Closed" : s == REOPENED ? "Reopened" : "Under process";
    }

    static Reply raise(Req r) {
        JsonObject c = category(r.i("cateID", -1));
        if (c == null) return json(o("issuccess", false, "message", "Select a category", "data", List.of()));
        if (blank(r.p("problemdescription")).isEmpty()) return json(o("issuccess", false, "message", "Describe the problem", "data", List.of()));
        Ticket t = new Ticket();
        synchronized (TICKETS) {
            t.id = TICKETS.size() + 1;
            TICKETS.add(t);
        }
        t.user = r.p("userid", "0");
        t.category = n(c, "id");
        t.subCategory = r.i("subCateID", 0);
        t.bus = r.i("busid", 0);
        t.route = r.i("routeid", 0);
        t.stop = r.i("pisstopid", 0);
        t.priority = r.i("priorityid", 0);
        t.name = r.p("complainername", "");
        t.mobile = r.p("complainermobilenumber", "");
        t.email = r.p("complaineremailid", "");
        t.address = r.p("complaineraddress", "");
        t.description = r.p("problemdescription");
        t.incident = r.p("incidentdate", "");
        t.raised = t.cycleStart = now();
        if (r.files.containsKey("documentBase64")) {
            t.file = "ticket-" + t.id + "-" + r.fileNames.get("documentBase64").replaceAll("[^A-Za-z0-9._-]", "_");
            UPLOADS.put(t.file, r.files.get("documentBase64"));
        }
        t.history.add(step(OPEN, "Grievance registered", t.raised));
        return json(o("issuccess", true, "message", "Ticket " + code(t) + " raised", "rowcount", 1, "exception", null, "data", List.of(row(t))));
    }

    static String code(Ticket t) {
        return String.format("GRV%05d", t.id);
    }

    static Map<String, Object> row(Ticket t) {
        advance(t);
        JsonObject c = category(t.category);
        Step last = t.history.get(t.history.size() - 1);
        Transit.Vehicle v = Transit.VEHICLES.get(t.bus);
        Transit.Route route = Transit.ROUTES.get(t.route);
        Transit.Stop stop = Transit.STOPS.get(t.stop);
        List<Object> steps = new ArrayList<>();
        int i = 0;
        for (Step s : t.history)
            steps.add(o("srno", ++i, "ticketid", t.id, "ticketstatusid", s.status, "statusname", statusName(s.status), "remarks", s.remarks,
                    "ticketchangedate", s.at.format(STAMP)));
        boolean closed = last.status == CLOSED;
        return o("ticketid", t.id, "ticketcode", code(t), "srno", t.id, "userid", parseInt(t.user), "categorymasterid", t.category,
                "categoryname", s(c, "name"), "subCateID", t.subCategory, "itemid", t.subCategory, "itemname", subName(c, t.subCategory),
                "statusid", last.status, "ticketstatusid", last.status, "statusname", statusName(last.status),
                "problemdescription", t.description, "complainername", t.name, "complainermobileno", t.mobile, "complaineremailid", t.email,
                "complaineraddress", t.address, "onbehalfofname", t.name, "incidentdate", t.incident, "opendate", t.raised.format(STAMP),
                "closedate", closed ? last.at.format(STAMP) : "", "closeremarks", closed ? last.remarks : "", "remarks", last.remarks,
                "busid", t.bus, "busno", v == null ? "" : v.regNo, "routeid", t.route, "routename", route == null ? "" : route.no + " " + route.name(),
                "stationname", stop == null ? "" : stop.name, "depotid", v == null ? 0 : v.depot, "priorityid", t.priority, "priorityname", priorityName(t.priority),
                "criticalitymasterid", 2, "criticalityname", "Medium", "forwardtoid", 0, "forwardflag", "", "divisionid", 0, "moduleid", 1,
                "modulename", "Grievance", "ticketgeneratedby", "Mobile app", "subticketcount", 0,
                "totaltime", Duration.between(t.raised, now()).toMinutes() + " min", "isaccepted", t.accepted ? 1 : 0,
                "IsMaxReopened", t.reopened >= MAX_REOPEN ? 1 : 0, "IsTimeExpired", closed && last.at.plusDays(7).isBefore(now()) ? 1 : 0,
                "filenames", t.file, "fullFilePath", t.file.isEmpty() ? "" : "https://transit-api.example/uploads/" + t.file,
                "document_path", null, "documentBase64", null, "raiseticketdetailsmodel", steps);
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static Reply tickets(Req r) {
        String user = r.p("userid", "");
        List<Object> out = new ArrayList<>();
        for (int i = TICKETS.size() - 1; i >= 0; i--) if (TICKETS.get(i).user.equals(user)) out.add(row(TICKETS.get(i)));
        return ok(out);
    }

    static Ticket mine(Req r) {
        for (Ticket t : TICKETS) if (t.id == r.i("ticketid", -1) && t.user.equals(r.p("userid", ""))) return t;
        return null;
    }

    static Reply done(int status, String message) {
        return envelope(status == 1, message, List.of(o("status", status, "message", message)));
    }

    static Reply reopen(Req r) {
        Ticket t = mine(r);
        if (t == null) return fail(404, "No such ticket");
        advance(t);
        Step last = t.history.get(t.history.size() - 1);
        if (r.i("statusid", REOPENED) != REOPENED) return fail(400, "Only reopening is allowed");
        if (last.status != CLOSED || t.accepted) return fail(400, "Only a closed ticket can be reopened");
        if (t.reopened >= MAX_REOPEN) return fail(400, "This ticket was reopened too often");
        t.reopened++;
        t.cycleStart = now();
        t.history.add(step(REOPENED, blank(r.p("remarks")).isEmpty() ? "Reopened by the user" : r.p("remarks"), t.cycleStart));
        return done(1, "Ticket reopened");
    }

    static Reply accept(Req r) {
        Ticket t = mine(r);
        if (t == null) return fail(404, "No such ticket");
        advance(t);
        if (t.history.get(t.history.size() - 1).status != CLOSED) return fail(400, "Only a closed ticket can be accepted");
        t.accepted = r.i("isaccepted", 1) == 1;
        return done(1, "Thank you, the resolution is accepted");
    }

    static Reply upload(Req r) {
        byte[] b = UPLOADS.get(r.path.substring(r.path.lastIndexOf('/') + 1));
        if (b == null) return fail(404, "No such file");
        String name = r.path.toLowerCase();
        return new Reply(200, name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf" : "image/jpeg", b);
    }

    static String keep(String base64, String name) {
        if (blank(base64).isEmpty()) return "";
        try {
            UPLOADS.put(name, Base64.getMimeDecoder().decode(base64.trim()));
            return "https://transit-api.example/uploads/" + name;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Questions of a topic (DashboardTypeId: 1 driver, 2 bus, 3 driving) and rating (FeedbackTypeId: 1 good, 2 bad, 3 average). */
    static Reply questions(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject q : list("feedbackQuestions"))
            if (n(q, "dash") == r.i("DashboardTypeId", 0) && n(q, "type") == r.i("FeedbackTypeId", 0))
                out.add(o("Status", "1", "FeedbackQuestionId", String.valueOf(n(q, "id")), "Question", s(q, "q")));
        if (out.isEmpty()) out.add(o("Status", "0", "Message", "No questions"));
        return soap(out);
    }

    /** True when a service (route) number or vehicle number names a real bus. */
    static boolean known(String typeId, String number) {
        if (blank(number).isEmpty()) return false;
        return "2".equals(typeId) ? Transit.vehicleByRegNo(number) != null : Transit.routeByNo(number) != null || Transit.vehicleByRegNo(number) != null;
    }

    static Reply feedback(Req r) {
        String number = r.p("Service_OR_VehicleNo", r.p("servicenumber", ""));
        String mobile = r.p("MobileNo", r.p("mobilenumber", ""));
        if (!mobile.matches("\\d{10}")) return soap(List.of(o("Status", "0", "Message", "Enter a valid mobile number")));
        if (!known(r.p("Service_OR_VehicleNo_TypeID", "1"), number)) return soap(List.of(o("Status", "0", "Message", "Unknown service or vehicle number")));
        String question = "";
        for (JsonObject q : list("feedbackQuestions")) if (String.valueOf(n(q, "id")).equals(r.p("FeedbackQuestionId"))) question = s(q, "q");
        int id = FEEDBACK.size() + 1;
        String type = r.p("FeedbackTypeID", r.p("FeedbackType", ""));
        FEEDBACK.add(o("SrNo", String.valueOf(id), "Userid", r.p("UserID", "0"), "FDateTime", now().format(MONTH_FIRST),
                "servicenumber", number, "mobilenumber", mobile,
                "FeedbakType", type.equals("1") ? "Good" : type.equals("2") ? "Bad" : type.equals("3") ? "Average" : type,
                "FDescription", blank(r.p("Description", r.p("FDescription", question))),
                "ImageUrl", keep(r.p("Feedbackimage"), "feedback-" + id + ".jpg"), "JourneyDate", r.p("JourneyDate", ""), "Question", question));
        return soap(List.of(o("Status", "1", "Message", "Feedback saved", "FeedbackId", id)));
    }

    static Reply feedbackList(Req r) {
        String user = r.p("UserID", "");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : FEEDBACK) if (f.get("Userid").equals(user)) out.add(f);
        return soap(out);
    }

    static Reply complaint(Req r) {
        if (blank(r.p("complaintdesc")).isEmpty()) return soap(List.of(o("Status", "0", "Message", "Describe the complaint")));
        int id = COMPLAINTS.size() + 1;
        COMPLAINTS.add(o("Userid", r.p("UserID", "0"), "CreatedOn", now().format(STAMP), "ComplaintName", r.p("complaintname", ""),
                "ServiceNumber", r.p("servicenumber", ""), "MobileNumber", r.p("mobilenumber", ""), "ComplaintDesc", r.p("complaintdesc"),
                "ImageUrl", keep(r.p("complaintimage"), "complaint-" + id + ".jpg"), "Status", "1"));
        return soap(List.of(o("Status", "1", "Message", "Complaint registered", "ComplaintId", id)));
    }

    static Reply complaintList(Req r) {
        String user = r.p("UserId", "");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : COMPLAINTS) if (c.get("Userid").equals(user)) out.add(c);
        return soap(out);
    }
}
