/*
 * Stand-in server for the app's made-up hosts: start and shell endpoints. Notices per screen
 * (GetEmargencyMessageList_V1 fills HomeActivity.emergencyMessageInfoList; the regional text in the
 * request's lan, Punjabi for "pa", else Hindi), the scrolling message,
 * the version checks (compared with the server's current version), device id / push token
 * registration and the Matomo tracker hits (kept in TRACKER_HITS).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.StubServer.*;

public final class ShellApi {

    /** Every tracker hit received (its query and form fields), oldest first. */
    public static final List<Map<String, String>> TRACKER_HITS = new CopyOnWriteArrayList<>();
    /** Versions: a request below minVersion must update, below currentVersion may update. */
    private static volatile String currentVersion = System.getProperty("stubserver.version", "3.9");
    private static volatile String minVersion = System.getProperty("stubserver.minVersion", "3.0");
    static final Map<String, Integer> DEVICES = new ConcurrentHashMap<>();
    static final Map<String, String> PUSH_TOKENS = new ConcurrentHashMap<>();

    private ShellApi() {
    }

    public static void setCurrentVersion(String version) {
        currentVersion = version;
    }

    public static void setMinVersion(String version) {
        minVersion = version;
    }

    static void register() {
        on(ShellApi::notices, "GetEmargencyMessageList_V1");
        on(ShellApi::scrolling, "GetEmargencyMessage");
        on(ShellApi::checkVersion, "CheckVersion");
        on(ShellApi::deviceId, "GetDeviceIdFromIMEI");
        on(ShellApi::pushToken, "InsertDeviceTokenID");
        on(ShellApi::tracker, "matomo.php", "piwik.php");
    }

    /** Notices of every screen, in screen-id order (the app reads fixed indexes); optional Id filter. */
    static Reply notices(Req r) {
        String id = r.p("Id");
        List<Object> out = new ArrayList<>();
        for (JsonObject n : list("notices")) {
            if (id != null && !id.isEmpty() && !id.equals(s(n, "Id"))) continue;
            JsonObject p = n.getAsJsonObject("popup");
            Object popup = p == null ? null : o("title", s(p, "title"), "message", s(p, "message"),
                    "ispopuprequired", s(p, "ispopuprequired"), "isactionrequired", s(p, "isactionrequired"),
                    "actiontext", s(p, "actiontext"), "isdismissrequired", s(p, "isdismissrequired"),
                    "link", s(p, "link"), "status", "1", "modulename", s(p, "modulename"));
            out.add(o("Id", s(n, "Id"), "PageName", s(n, "PageName"), "MessageInEnglish", s(n, "en"),
                    "MessageInRegional", s(n, regional(r)), "IsDisplay", s(n, "show"), "status", "1", "AlertPopUp", popup));
        }
        return soap(out);
    }

    /** The data key of the regional text: "pa" when the request's lan asks for Punjabi, else "hi". */
    static String regional(Req r) {
        return "pa".equalsIgnoreCase(r.p("lan", "")) ? "pa" : "hi";
    }

    /** The notice of one screen ("check" = screen id) as a scrolling message. */
    static Reply scrolling(Req r) {
        String id = r.p("check", "1");
        for (JsonObject n : list("notices"))
            if (s(n, "Id").equals(id))
                return soap(List.of(o("status", "1", "IsDisplay", s(n, "show"), "MessageInEnglish", s(n, "en"),
                        "MessageInRegional", s(n, regional(r)), "AlertPopUp", n.has("popup") ? s(n.getAsJsonObject("popup"), "message") : "")));
        return soap(List.of(o("status", "0", "IsDisplay", "0")));
    }

    /** -1, 0, 1 comparing dotted versions ("3.10" is above "3.9"). */
    static int compare(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Both version checks: /api/ProjectVersion/CheckVersion {projectid, mobiletype, versionno} answers
     * flat {isUpdateAvailable, isForceUpdate}; /Transistservice/CheckVersion {Version, ...} answers
     * data [{result:"true"|"false", isforceupdate:1|0}].
     */
    static Reply checkVersion(Req r) {
        String version = r.p("versionno", r.p("Version", ""));
        if (version.trim().isEmpty()) return fail(400, "Version is required");
        boolean update = compare(version, currentVersion) < 0, force = compare(version, minVersion) < 0;
        String msg = update ? "Version " + currentVersion + " is available" : "App is up to date";
        if (r.path.toLowerCase().contains("projectversion"))
            return json(o("issuccess", true, "message", msg, "rowcount", 1, "exception", null,
                    "isUpdateAvailable", update, "isForceUpdate", update && force, "currentVersion", currentVersion));
        return ok(List.of(o("result", String.valueOf(update), "isforceupdate", update && force ? 1 : 0, "version", currentVersion, "message", msg)));
    }

    /** One device id per IMEI (stable for the run). */
    static Reply deviceId(Req r) {
        String imei = blank(r.p("IMEI"));
        if (imei.isEmpty()) return soap(List.of(o("Status", "0", "Message", "IMEI is required")));
        int id;
        synchronized (DEVICES) {
            id = DEVICES.computeIfAbsent(imei, k -> 1000 + DEVICES.size() + 1);
        }
        return soap(List.of(o("Status", "1", "DeviceId", id, "IMEI", imei, "DeviceType", r.p("DeviceType", ""))));
    }

    /** Push (Firebase) token of a device. */
    static Reply pushToken(Req r) {
        String device = r.p("DeviceId", r.p("deviceid", r.p("IMEI", "")));
        String token = r.p("TokenId", r.p("Token", r.p("DeviceToken", "")));
        if (blank(token).isEmpty()) return soap(List.of(o("Status", "0", "Message", "Token is required")));
        PUSH_TOKENS.put(blank(device), token);
        return soap(List.of(o("Status", "1", "Message", "Token saved")));
    }

    /** Matomo tracking request: kept, answered with 204 like a tracker. */
    static Reply tracker(Req r) {
        Map<String, String> hit = new java.util.LinkedHashMap<>(r.query);
        hit.putAll(r.form);
        if (r.isJson() && r.json.has("requests"))
            r.json.getAsJsonArray("requests").forEach(e -> hit.put("request", e.getAsString()));
        TRACKER_HITS.add(hit);
        return new Reply(204, "image/gif", new byte[0]);
    }
}
