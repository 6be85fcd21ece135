// Replacement for the app's backend server (stand-in, written from the app's calls)
package stubserver;

import static stubserver.Web.*;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Incidents, complaints, public eye, materials, chat (REST + socket), assigned work, panic, feedback, covid forms. */
final class Reports {
    static final int PAGE = 10;
    private final State st;

    Reports(State st) { this.st = st; }

    void routes(Router r) {
        r.post("v1/incidents/save/{lang}", USER, this::post);
        r.post("v1/anonymous_incidents/save/{lang}", OPEN, this::post);
        r.get("v2/incidents/get_by_deviceid", USER, q -> mine(q, "incident", false, false));
        r.get("v2/anonymous_incidents/get_by_deviceid", OPEN, q -> mine(q, "incident", false, true));
        r.get("v2/covid/get_by_deviceid", USER, q -> mine(q, "incident", true, false));
        r.get("v2/anonymous_covid/get_by_deviceid", OPEN, q -> mine(q, "incident", true, true));
        r.get("v2/complains/get_by_deviceid", USER, q -> mine(q, "complaint", false, false));
        r.get("v2/anonymous_complains/get_by_deviceid", OPEN, q -> mine(q, "complaint", false, true));
        r.get("v2/incidents/get_publiceye_by_userid", OPEN, q -> {
            String uid = blank(q.q("userId")) && q.user != null ? q.user.id : q.q("userId");
            return listOf(x -> x.kind.equals("publiceye") && uid != null && uid.equals(x.userId), q.q("pageno"));
        });
        r.get("v2/incidents/get_publiceye_by_deviceid", OPEN, q -> listOf(
                x -> x.kind.equals("publiceye") && x.userId == null && eq(x.imei, q.q("deviceid")), q.q("pageno")));
        r.get("v1/incidents/get_material", OPEN, q -> materials(q.q("id")));
        r.get("v2/complains/get_material", OPEN, q -> materials(q.q("id")));
        r.get("v1/incident/get_message/anonymous/{id}/{imei}", OPEN, q -> {
            State.Report x = report(q.p("id"));
            return x.userId == null && eq(x.imei, q.p("imei")) ? messages(x.id) : new JsonArray();
        });
        r.get("v1/incident/get_message/{id}", USER, q -> {
            State.Report x = report(q.p("id"));
            if (!q.user.police && !q.user.id.equals(x.userId) && !eq(x.imei, q.user.imei)) throw bad("You cannot view this conversation");
            return messages(x.id);
        });
        r.post("v1/incident/save_message", USER, this::saveMessage);
        r.get("socket/open", OPEN, this::socket);
        r.get("v1/incidents/assigned_incident", POLICE, q -> {
            JsonArray out = new JsonArray();
            for (State.Report x : newestFirst()) {
                if (q.user.id.equals(x.assignedTo) && (x.status.equals("assigned") || x.status.equals("acknowledged"))) out.add(assigned(x));
            }
            return out;
        });
        r.post("v1/incident_complete/{lang}", POLICE, q -> close(q, "completed", "The incident has been marked as completed."));
        r.post("v1/incident_fail/{lang}", POLICE, q -> close(q, "failed", "The incident has been marked as failed."));
        r.post("v1/incident_reject/{lang}", POLICE, q -> close(q, "rejected", "The incident has been rejected."));
        r.post("v1/panic_mode/save", OPEN, this::panicStart);
        r.get("v1/panic_mode/stop", OPEN, q -> {
            JsonObject p = panic(q.q("id"));
            if (p == null) throw bad("Panic mode session not found");
            p.addProperty("Active", false);
            p.addProperty("Stopped", State.now());
            return "Panic mode stopped.";
        });
        r.post("v1/panic_mode_detail/save", OPEN, q -> {
            JsonObject b = q.json(), p = panic(s(b, "PanicModeId"));
            boolean active = p != null && p.get("Active").getAsBoolean();
            if (active) p.getAsJsonArray("Trail").add(obj("Latitude", s(b, "Latitude"), "Longitude", s(b, "Longitude"), "Time", State.now()));
            return obj("Status", active);
        });
        r.post("v1/save/feedback/{lang}", OPEN, this::feedback);
        r.get("v1/individual_arrival/list/{page}", USER, q -> {
            List<JsonObject> mine = new ArrayList<>();
            for (int i = st.covidForms.size() - 1; i >= 0; i--) {
                if (q.user.id.equals(s(st.covidForms.get(i), "CreatedBy"))) mine.add(st.covidForms.get(i));
            }
            return page(mine, q.p("page"), PAGE);
        });
        r.post("v1/individual_arrival/add", USER, q -> {
            JsonObject f = q.json().deepCopy();
            require(s(f, "FirstName"), "First name");
            f.addProperty("ArrivedDate", arrival(s(f, "ArrivedDate")));
            JsonObject old = null;   // a form sent again with the id it was given is updated
            for (JsonObject c : st.covidForms) if (eq(s(f, "Id"), s(c, "Id")) && q.user.id.equals(s(c, "CreatedBy"))) old = c;
            f.addProperty("Id", old != null ? old.get("Id").getAsInt() : Integer.parseInt(st.nextId()));
            f.addProperty("CreatedBy", q.user.id);
            f.addProperty("CreatedDate", old != null ? s(old, "CreatedDate") : State.now());
            if (old != null) st.covidForms.set(st.covidForms.indexOf(old), f);
            else st.covidForms.add(f);
            return s(f, "Id");   // the app keeps the answer as the form's id
        });
    }

    /** The app sends the entry as "yyyy-MM-dd h:mm a" and reads it back as "yyyy-MM-ddTHH:mm:ss". */
    static String arrival(String v) {
        try {
            return java.time.LocalDateTime.parse(v.trim(), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd h:mm a", java.util.Locale.ENGLISH)).format(State.ISO);
        } catch (RuntimeException e) {
            return v;
        }
    }

    static boolean eq(String a, String b) { return a != null && b != null && a.trim().equals(b.trim()); }

    // ---- reports ----

    private JsonObject findCategory(String key, long id) {
        for (JsonElement e : st.list(key)) if (Web.toInt(s(e.getAsJsonObject(), "Id"), -1) == id) return e.getAsJsonObject();
        return null;
    }

    private Object post(Req q) throws Exception {
        State.Report x = new State.Report();
        x.categoryId = toInt(require(q.field("IcId"), "Category"), -1);
        if (x.categoryId == 0) {
            x.kind = "publiceye";
            x.category = obj("Id", 0, "CategoryName", "Public Eye", "NepaliCategoryName", "पब्लिक आई", "Icon", "/files/icons/public_eye.png");
        } else if ((x.category = findCategory("incidentCategories", x.categoryId)) != null) {
            x.kind = "incident";
            x.covid = Boolean.parseBoolean(s(x.category, "Covid"));
        } else if ((x.category = findCategory("complainCategories", x.categoryId)) != null) {
            x.kind = "complaint";
        } else {
            throw bad("Please select a valid category");
        }
        x.description = State.orEmpty(q.field("Description"));
        if (!x.kind.equals("publiceye")) require(x.description, "Description");
        x.imei = q.field("Imei");
        x.lat = String.valueOf(toDouble(q.field("Latitude"), "Latitude"));
        x.lng = String.valueOf(toDouble(q.field("Longitude"), "Longitude"));
        x.incLat = String.valueOf(toDouble(q.field("IncidentLat"), "Incident latitude"));
        x.incLng = String.valueOf(toDouble(q.field("IncidentLong"), "Incident longitude"));
        x.userId = q.user == null ? null : q.user.id;
        x.id = st.nextId();
        x.created = State.now();
        x.status = "created";
        for (State.Account a : st.accounts) {
            if (a.police) { x.assignedTo = a.id; x.assignedDate = x.created; x.status = "assigned"; break; }
        }
        for (Part p : q.files()) {
            st.materials.add(obj("Id", st.nextId(), "IncidentId", x.id, "FileName", p.fileName, "Path", st.store(p),
                    "Type", typeOf(p), "Description", "", "Size", p.data.length));
        }
        st.reports.add(x);
        switch (x.kind) {
            case "complaint": return "Your complaint has been registered successfully.";
            case "publiceye": return "Your public eye report has been submitted successfully.";
            default: return "Your incident has been reported successfully.";
        }
    }

    static String typeOf(Part p) {
        String ct = p.contentType == null ? "" : p.contentType.toLowerCase();
        for (String t : new String[] {"image", "audio", "video"}) if (ct.startsWith(t + "/")) return t;
        String n = p.fileName.toLowerCase();
        if (n.matches(".*\\.(jpe?g|png|gif|webp|bmp)$")) return "image";
        if (n.matches(".*\\.(mp3|m4a|aac|wav|amr|ogg|opus)$")) return "audio";
        if (n.matches(".*\\.(mp4|3gp|mkv|webm|mov)$")) return "video";
        return "file";
    }

    State.Report report(String id) {
        for (State.Report x : st.reports) if (x.id.equals(id == null ? null : id.trim())) return x;
        throw bad("Report not found");
    }

    private List<State.Report> newestFirst() {
        List<State.Report> out = new ArrayList<>(st.reports);
        java.util.Collections.reverse(out);
        return out;
    }

    private JsonArray listOf(Predicate<State.Report> filter, String pageNo) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Report x : newestFirst()) if (filter.test(x)) rows.add(x.kind.equals("complaint") ? complaintJson(x) : incidentJson(x));
        return page(rows, pageNo, PAGE);
    }

    private JsonArray mine(Req q, String kind, boolean covid, boolean anonymous) {
        String device = q.q("deviceid");
        return listOf(x -> x.kind.equals(kind) && x.covid == covid
                && (anonymous ? x.userId == null && eq(x.imei, device) : q.user.id.equals(x.userId) || eq(x.imei, device)), q.q("pageno"));
    }

    private String email(State.Report x) {
        State.Account a = x.userId == null ? null : st.byId(x.userId);
        return a == null ? null : a.email;
    }

    JsonObject incidentJson(State.Report x) {
        return obj("Id", x.id, "IncidentCategoryId", x.categoryId, "CategoryName", s(x.category, "CategoryName"),
                "CategoryNameNp", s(x.category, "NepaliCategoryName"), "Description", x.description, "Email", email(x),
                "IMEI", x.imei, "Icon", s(x.category, "Icon"), "IncidentLat", x.incLat, "IncidentLong", x.incLng,
                "Latitude", x.lat, "Longitude", x.lng, "CreatedDate", x.created, "HistoryDateTime", x.created,
                "UserId", x.userId, "status", x.status);
    }

    JsonObject complaintJson(State.Report x) {
        return obj("Id", x.id, "ComplainCategoryId", x.categoryId, "CategoryName", s(x.category, "CategoryName"),
                "NepaliCategoryName", s(x.category, "NepaliCategoryName"), "Description", x.description, "Email", email(x),
                "IMEI", x.imei, "Icon", s(x.category, "Icon"), "ComplainLat", x.incLat, "ComplainLong", x.incLng,
                "Latitude", x.lat, "Longitude", x.lng, "CreatedDate", x.created, "HistoryDateTime", x.created,
                "UserId", x.userId, "status", x.status);
    }

    private JsonArray materials(String reportId) {
        State.Report x = report(reportId);
        JsonArray out = new JsonArray();
        for (JsonObject m : st.materials) {
            if (x.id.equals(s(m, "IncidentId"))) {
                JsonObject c = m.deepCopy();
                c.remove("Size");
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject assigned(State.Report x) {
        return obj("IncidentId", x.id, "IncidentCategoryId", x.categoryId, "CategoryName", s(x.category, "CategoryName"),
                "CategoryNameNp", s(x.category, "NepaliCategoryName"), "Description", x.description,
                "Icon", s(x.category, "Icon"), "Latitude", x.incLat, "Longitude", x.incLng, "AssignedTo", x.assignedTo,
                "AssignedDate", x.assignedDate, "AssignedDateString", x.assignedDate.replace('T', ' '));
    }

    private Object close(Req q, String status, String message) {
        JsonObject b = q.json();
        State.Report x = report(require(s(b, "IncidentId"), "Incident id"));
        if (!q.user.id.equals(x.assignedTo)) throw bad("This incident is not assigned to you");
        if (!x.status.equals("assigned") && !x.status.equals("acknowledged")) throw bad("This incident is already " + x.status);
        x.remarks.add(require(s(b, "Remarks"), "Remarks"));
        x.status = status;
        return message;
    }

    // ---- chat ----

    private JsonArray messages(String reportId) {
        JsonArray out = new JsonArray();
        for (JsonObject m : st.chat) if (reportId.equals(s(m, "IncidentId"))) out.add(m.deepCopy());
        return out;
    }

    private Object saveMessage(Req q) {
        JsonObject b = q.json();
        State.Report x = report(require(s(b, "IncidentId"), "Incident id"));
        if (!q.user.police && !q.user.id.equals(x.userId) && !eq(x.imei, q.user.imei)) throw bad("You cannot post in this conversation");
        JsonObject m = obj("Message", require(s(b, "Message"), "Message"), "IncidentId", x.id,
                "UserType", q.user.police ? "police" : "public", "CreatedBy", q.user.id, "CreatedDate", State.now());
        st.chat.add(m);
        String frame = new Gson().toJson(obj("Data", m.deepCopy(), "IncidentId", x.id));
        for (Map.Entry<WebSocket, State.Account> e : st.sockets.entrySet()) {
            State.Account to = e.getValue();
            boolean send = to == null ? x.userId == null && q.user.police
                    : !to.id.equals(q.user.id) && (to.police || to.id.equals(x.userId));
            if (send) e.getKey().send(frame);
        }
        return "Message sent.";
    }

    private Object socket(Req q) {
        State.Account who = q.user;
        Res res = new Res();
        res.ws = new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) { synchronized (st) { st.sockets.put(ws, who); } }
            @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); }
            @Override public void onClosed(WebSocket ws, int code, String reason) { synchronized (st) { st.sockets.remove(ws); } }
            @Override public void onFailure(WebSocket ws, Throwable t, Response response) { synchronized (st) { st.sockets.remove(ws); } }
        };
        return res;
    }

    // ---- panic and feedback ----

    private JsonObject panic(String id) {
        for (JsonObject p : st.panics) if (eq(s(p, "Id"), id)) return p;
        return null;
    }

    private Object panicStart(Req q) {
        JsonObject b = q.json();
        String id = st.nextId();
        st.panics.add(obj("Id", id, "UserId", q.user == null ? null : q.user.id,
                "Latitude", String.valueOf(toDouble(s(b, "Latitude"), "Latitude")),
                "Longitude", String.valueOf(toDouble(s(b, "Longitude"), "Longitude")),
                "Active", true, "Started", State.now(), "Stopped", null, "Trail", new JsonArray()));
        return id;
    }

    private Object feedback(Req q) {
        JsonObject b = q.json();
        int type = toInt(require(s(b, "FeedbackTypeId"), "Feedback type"), -1);
        boolean known = false;
        for (JsonElement e : st.list("feedbackTypes")) known |= toInt(s(e.getAsJsonObject(), "Id"), -2) == type;
        if (!known) throw bad("Please select a valid feedback type");
        st.feedback.add(obj("Id", st.nextId(), "FeedbackTypeId", type, "Description", require(s(b, "Description"), "Description"),
                "Rating", s(b, "Rating") == null ? null : Double.parseDouble(s(b, "Rating")), "Imei", s(b, "Imei"),
                "UserId", q.user == null ? null : q.user.id, "CreatedDate", State.now()));
        return "Thank you for your feedback.";
    }
}
