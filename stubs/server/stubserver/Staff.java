// Replacement for the app's backend server (stand-in, written from the app's calls)
package stubserver;

import static stubserver.Web.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** Police-only services: PMIS, IMS, events and attendance, circulars, calendar, patrolling. */
final class Staff {
    private final State st;

    Staff(State st) { this.st = st; }

    private static final String[][] PMIS = {
        {"personal_information", "personal"}, {"service_information", "service"}, {"education_information", "education"},
        {"training_information", "training"}, {"activities_information", "activities"}, {"relatives_information", "relatives"},
        {"pwf_information", "pwf"}, {"sfwp_information", "sfwp"}, {"loan_information", "loan"},
        {"awards_information", "awards"}, {"punishment_information", "punishment"}};

    void routes(Router r) {
        for (String[] m : PMIS) r.get("v2/policedata/" + m[0] + "/{code}", POLICE, q -> pmis(q.p("code"), m[1]));
        r.get("v2/policedata/view_loan/{code}", POLICE, q -> {
            JsonElement v = pmisRecord(q.p("code")).get("viewLoan");
            return v == null || v.isJsonNull() ? "N/A" : v.getAsString();
        });
        r.get("v2/policedata/pwf_histories/{code}/{installment}", POLICE, q -> {
            JsonElement v = pmisRecord(q.p("code")).getAsJsonObject("pwfHistory").get(q.p("installment"));
            return v == null ? new JsonArray() : v;
        });
        r.post("v2/policedata/change_password", POLICE, this::pmisPassword);
        r.get("v1/userevent/{userName}", POLICE, q -> events(q.p("userName")));
        r.post("v1/attendance/save", POLICE, this::attendance);
        r.get("v1/vwcircular/{page}", POLICE, q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.list("circulars")) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                for (Map.Entry<String, JsonElement> x : c.entrySet()) both(o, x.getKey().substring(0, 1).toUpperCase() + x.getKey().substring(1), x.getValue());
                rows.add(o);
            }
            return page(rows, q.p("page"), 5);
        });
        r.get("v2/calendar/published_calendar", USER, q -> st.seedObj("policeCalendar"));
        r.post("v1/patrolling/save", POLICE, this::patrolStart);
        r.get("v1/patrolling/stop", POLICE, q -> {
            JsonObject p = patrol(q.q("id"));
            if (p == null || !q.user.id.equals(s(p, "UserId"))) throw bad("Patrolling not found");
            stop(p);
            return "Patrolling stopped.";
        });
        r.post("v1/patrollingdetail/save", POLICE, q -> {
            JsonObject b = q.json(), p = patrol(s(b, "PatrollingId"));
            boolean active = p != null && p.get("Status").getAsBoolean();
            if (active) p.getAsJsonArray("Trail").add(obj("Latitude", s(b, "Latitude"), "Longitude", s(b, "Longitude"), "Time", State.now()));
            return obj("Status", active);
        });
        r.get("v1/patrolling/get_lastpatrolling", POLICE, q -> {
            for (int i = st.patrols.size() - 1; i >= 0; i--) if (q.user.id.equals(s(st.patrols.get(i), "UserId"))) return patrolJson(st.patrols.get(i));
            return obj("Status", false);
        });
        r.get("v2/inventory/get_transaction_list_of_user/{code}/{status}", POLICE, ims(q -> {
            JsonArray data = new JsonArray();
            for (JsonObject t : transactions(q.p("code"), q.p("status"), null, null, null, null)) data.add(t);
            return obj("status", true, "status_code", 200, "message", "Success", "httpStatus", "OK", "errors", null, "data", data);
        }));
        r.get("v2/inventory/get_transaction_list_of_user/{code}/{status}/{page}/{limit}", POLICE, ims(q ->
                envelope(springPage(transactions(q.p("code"), q.p("status"), null, null, null, null), toInt(q.p("page"), 1), toInt(q.p("limit"), 20)))));
        r.post("v2/inventory/search_transaction", POLICE, ims(q -> {
            JsonObject b = q.json();
            List<JsonObject> rows = transactions(s(b, "pmisCode"), s(b, "transactionStatus"), s(b, "transactionType"),
                    s(b, "searchText"), adOfBs(s(b, "fromDate")), adOfBs(s(b, "toDate")));
            return envelope(springPage(rows, toInt(s(b, "pageNo"), 1), toInt(s(b, "limit"), 20)));
        }));
        r.get("v2/inventory/get_transaction_transactionId/{id}/{type}", POLICE, ims(q -> envelope(transaction(q, q.p("id")).deepCopy())));
        r.post("v2/inventory/final_transaction_update", POLICE, ims(q -> {
            JsonObject t = transaction(q, s(q.json(), "transactionId"));
            String status = s(q.json(), "transactionStatus");
            t.addProperty("transactionStatus", blank(status) ? "REC" : status);
            t.addProperty("modifiedDate", State.now());
            return obj("status", true, "message", "The transaction has been marked as received.", "data", t.deepCopy());
        }));
        r.post("v2/inventory/set_receive_status", POLICE, ims(this::receiveStatus));
    }

    // ---- PMIS ----

    private JsonObject pmisRecord(String code) {
        JsonElement rec = st.seedObj("pmis").get(code == null ? "" : code.trim());
        if (rec == null) throw bad("No PMIS record found for " + code);
        return rec.getAsJsonObject();
    }

    private Object pmis(String code, String section) throws IOException {
        JsonElement v = pmisRecord(code).get(section);
        if (v == null || v.isJsonNull()) return section.equals("personal") || section.equals("service") ? new JsonObject() : new JsonArray();
        if (section.equals("personal") && s(v.getAsJsonObject(), "photopath") != null) {
            // The app decodes photopath as the image itself: the base64 of the stored file it names.
            JsonObject o = v.getAsJsonObject().deepCopy();
            Path photo = st.filesDir.resolve(s(o, "photopath").replaceFirst("^/files/", ""));
            o.addProperty("photopath", Base64.getEncoder().encodeToString(Files.readAllBytes(photo)));
            return o;
        }
        if (!section.equals("activities")) return v;
        JsonArray out = new JsonArray(); // PmisServiceDto is not in the app tree: snake_case and camelCase keys
        for (JsonElement e : v.getAsJsonArray()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), x.getValue());
                StringBuilder camel = new StringBuilder();
                boolean up = false;
                for (char c : x.getKey().toCharArray()) {
                    if (c == '_') up = true;
                    else { camel.append(up ? Character.toUpperCase(c) : c); up = false; }
                }
                o.add(camel.toString(), x.getValue());
            }
            out.add(o);
        }
        return out;
    }

    private Object pmisPassword(Req q) {
        JsonObject b = q.json();
        String code = require(s(b, "computer_code"), "Computer code");
        if (!code.equals(q.user.pin)) throw bad("You can only change your own password");
        if (!q.user.password.equals(s(b, "current_password"))) throw bad("Current password is incorrect");
        String neu = require(s(b, "new_password"), "New password");
        if (!neu.equals(s(b, "confirm_password"))) throw bad("New password and confirm password do not match");
        q.user.password = neu;
        return "Your password has been changed. Please log in again.";
    }

    // ---- events and attendance ----

    private boolean attended(String pin, int eventId) {
        for (JsonObject a : st.attendance) if (pin.equals(s(a, "PIN")) && toInt(s(a, "EventId"), -1) == eventId) return true;
        return false;
    }

    private JsonArray events(String who) {
        State.Account a = st.find(who);
        String pin = a == null ? State.orEmpty(who) : a.pin;
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("events")) {
            JsonObject ev = e.getAsJsonObject();
            JsonArray pins = ev.getAsJsonArray("pins");
            boolean mine = pins == null || pins.size() == 0;
            if (pins != null) for (JsonElement p : pins) mine |= p.getAsString().equals(pin);
            if (!mine) continue;
            int id = toInt(s(ev, "eventId"), 0);
            JsonObject o = new JsonObject();
            both(o, "EventId", id);
            for (String k : new String[] {"EventName", "EventLocation", "Description", "StartDatetime", "TimeOfArrival"}) both(o, k, s(ev, k));
            both(o, "HasAttendant", attended(pin, id));
            out.add(o);
        }
        return out;
    }

    private Object attendance(Req q) {
        int eventId = toInt(require(q.field("EventId"), "Event"), -1);
        boolean known = false;
        for (JsonElement e : st.list("events")) known |= toInt(s(e.getAsJsonObject(), "eventId"), -2) == eventId;
        if (!known) throw bad("Event not found");
        String pin = q.user.pin;
        if (attended(pin, eventId)) throw bad("Your attendance for this event is already recorded");
        st.attendance.add(obj("EventId", eventId, "PIN", pin, "UserId", q.user.id, "IMEI", q.field("IMEI"),
                "Latitude", String.valueOf(toDouble(q.field("Latitude"), "Latitude")),
                "Longitude", String.valueOf(toDouble(q.field("Longitude"), "Longitude")), "CreatedDate", State.now()));
        return "Your attendance has been recorded.";
    }

    // ---- patrolling ----

    private JsonObject patrol(String id) {
        for (JsonObject p : st.patrols) if (id != null && id.trim().equals(s(p, "Id"))) return p;
        return null;
    }

    private void stop(JsonObject p) {
        String end = State.now();
        p.addProperty("Status", false);
        p.addProperty("EndDatetime", end);
        p.addProperty("EndDatetimestring", end.replace('T', ' '));
    }

    private JsonObject patrolJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("Trail");
        return o;
    }

    private Object patrolStart(Req q) {
        JsonObject b = q.json();
        String walkie = require(s(b, "WalkieTalkieNumber"), "Walkie-talkie number");
        toDouble(s(b, "Latitude"), "Latitude");
        toDouble(s(b, "Longitude"), "Longitude");
        for (JsonObject p : st.patrols) if (q.user.id.equals(s(p, "UserId")) && p.get("Status").getAsBoolean()) stop(p);
        String start = State.now();
        JsonObject p = obj("Id", st.nextId(), "UserId", q.user.id, "WalkieTalkieNumber", walkie, "Status", true,
                "StartDatetime", start, "StartDatetimestring", start.replace('T', ' '), "EndDatetime", null,
                "EndDatetimestring", null, "DistrictId", 0, "MunicipalityId", 0, "Trail", new JsonArray());
        p.getAsJsonArray("Trail").add(obj("Latitude", s(b, "Latitude"), "Longitude", s(b, "Longitude"), "Time", start));
        st.patrols.add(p);
        return patrolJson(p);
    }

    // ---- IMS ----

    /** IMS calls also carry the ImsToken that this officer's login returned (the app's IMS client sends it). */
    private Handler ims(Handler h) {
        return q -> {
            if (!q.user.id.equals(st.imsTokens.get(State.orEmpty(q.header("ImsToken"))))) throw new HttpError(401, "The IMS token is invalid");
            return h.handle(q);
        };
    }

    private List<JsonObject> transactions(String code, String status, String type, String text, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.ims) {
            String date = State.orEmpty(s(t, "transactionDate"));
            if (!String.valueOf(toInt(code, -1)).equals(s(t, "pmiscode"))) continue;
            if (!blank(status) && !status.equalsIgnoreCase(s(t, "transactionStatus"))) continue;
            if (!blank(type) && !type.equalsIgnoreCase(s(t, "transactionType"))) continue;
            if (!blank(from) && date.compareTo(from.trim()) < 0) continue;
            if (!blank(to) && date.compareTo(to.trim()) > 0) continue;
            if (!blank(text) && !t.toString().toLowerCase().contains(text.trim().toLowerCase())) continue;
            out.add(t.deepCopy());
        }
        return out;
    }

    /** The app's filter dates are Bikram Sambat (yyyy-MM-dd, from its BS picker); transactions are dated AD. */
    private static String adOfBs(String bs) {
        if (blank(bs)) return bs;
        String[] p = bs.trim().split("-");
        try {
            Model ad = new DateConverter().getEnglishDate(toInt(p[0], 0), toInt(p[1], 0), toInt(p.length > 2 ? p[2] : "", 0));
            return String.format("%04d-%02d-%02d", ad.getYear(), ad.getMonth() + 1, ad.getDay());
        } catch (IllegalArgumentException e) {
            throw bad("Invalid date: " + bs);
        }
    }

    private JsonObject springPage(List<JsonObject> all, int pageNo, int limit) {
        int size = Math.max(1, limit), p = Math.max(1, pageNo), total = (all.size() + size - 1) / size;
        JsonArray content = page(all, String.valueOf(p), size);
        return obj("content", content, "totalElements", all.size(), "totalPages", total, "number", p - 1, "size", size,
                "numberOfElements", content.size(), "first", p == 1, "last", p >= total, "empty", content.size() == 0,
                "sort", null, "pageable", obj("offset", (p - 1) * size, "pageNumber", p - 1, "pageSize", size,
                        "paged", true, "unpaged", false, "sort", null));
    }

    private static JsonObject envelope(JsonElement data) {
        return obj("status", true, "status_code", 200, "message", "Success", "data", data, "error", null,
                "error_description", null, "http_status", 200);
    }

    private JsonObject transaction(Req q, String id) {
        for (JsonObject t : st.ims) {
            if (String.valueOf(toInt(id, -1)).equals(s(t, "transactionId"))) {
                if (!String.valueOf(t.get("pmiscode")).equals(q.user.pin)) throw bad("This transaction is not yours");
                return t;
            }
        }
        throw bad("Transaction not found");
    }

    private Object receiveStatus(Req q) {
        JsonObject b = q.json(), t = transaction(q, s(b, "transactionId"));
        JsonElement details = b.get("transactionDetails");
        if (details == null || !details.isJsonArray()) throw bad("Transaction details are required");
        for (JsonElement d : details.getAsJsonArray()) {
            JsonObject in = d.getAsJsonObject();
            for (JsonElement sd : t.getAsJsonArray("transactionDetails")) {
                JsonObject mine = sd.getAsJsonObject();
                if (!String.valueOf(toInt(s(in, "transactionDetailId"), -1)).equals(s(mine, "transactionDetailId"))) continue;
                JsonElement rn = in.get("receivedNumber");
                mine.add("receivedNumber", rn == null ? JsonNull.INSTANCE : rn);
                JsonElement items = in.get("transactionItemDtos");
                if (items == null || !items.isJsonArray() || mine.get("transactionItemDtos") == null) continue;
                for (JsonElement it : items.getAsJsonArray()) {
                    for (JsonElement myIt : mine.getAsJsonArray("transactionItemDtos")) {
                        JsonObject m = myIt.getAsJsonObject();
                        if (String.valueOf(s(it.getAsJsonObject(), "inventoryItemId")).equals(s(m, "inventoryItemId"))) {
                            m.addProperty("receivedStatus", s(it.getAsJsonObject(), "receivedStatus"));
                        }
                    }
                }
            }
        }
        t.addProperty("modifiedDate", State.now());
        return obj("status", true, "message", "Received numbers have been updated.", "data", t.deepCopy());
    }
}
