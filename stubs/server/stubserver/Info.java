// Replacement for the app's backend server (stand-in, written from the app's calls)
package stubserver;

import static stubserver.Web.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Lists the app only reads (from the seed), nearest stations, help pages and place search. */
final class Info {
    private final State st;

    Info(State st) { this.st = st; }

    void routes(Router r) {
        r.get("v1/provinces/get-list", OPEN, q -> st.list("provinces"));
        r.get("v1/districts/get-list", OPEN, q -> st.list("districts"));
        r.get("v1/municipalities/get-list", OPEN, q -> st.list("municipalities"));
        r.get("v1/incident_categories/get-list", OPEN, q -> where("incidentCategories", c -> true));
        r.get("v2/incident_categories/get-list", OPEN, q -> {
            boolean covid = Boolean.parseBoolean(q.q("covid"));
            return where("incidentCategories", c -> covid || !Boolean.parseBoolean(s(c, "Covid")));
        });
        r.get("v2/complain_categories/get-list", OPEN, q -> where("complainCategories", c -> true));
        r.get("v1/faqs", OPEN, q -> faqs("ne".equalsIgnoreCase(q.q("lang"))));
        r.get("v1/fm/get_all", OPEN, q -> st.list("fmStations"));
        r.get("v1/get/feedbacktype", OPEN, q -> st.list("feedbackTypes"));
        r.get("v1/emergency_number_category/get_all", OPEN, q -> st.list("emergencyCategories"));
        r.get("v1/emergency_number/get_by_categoryid", OPEN, q -> where("emergencyNumbers",
                n -> String.valueOf(toInt(q.q("id"), -1)).equals(s(n, "EmergencyCategoryId"))));
        r.get("v1/police/stations/get_all", OPEN, q -> st.list("policeStations"));
        r.get("v2/incident/nearest_police_station_within_radius", OPEN, this::nearest);
        r.get("v2/userguide/anonymous", OPEN, q -> where("userGuides", g -> "public".equalsIgnoreCase(s(g, "UserTypeName"))));
        r.get("v2/userguide/getby_usertype/{type}", OPEN, q -> where("userGuides",
                g -> q.p("type").equalsIgnoreCase(s(g, "UserTypeName")) || q.p("type").equals(s(g, "UserType"))));
        r.get("v2/notification/{page}", OPEN, q -> page(rows("notifications", n -> true), q.p("page"), 5));
        r.get("v2/{newsType}/get_document", OPEN, q -> where("newsDocuments",
                d -> String.valueOf(toInt(q.q("id"), -1)).equals(s(d, "NewsId"))));
        r.get("v2/{newsType}/{page}", OPEN, q -> {
            String type = q.p("newsType");
            if (!type.equals("news") && !type.equals("notices")) throw new HttpError(404, "Not found");
            return page(rows("news", n -> type.equalsIgnoreCase(s(n, "Type"))), q.p("page"), 5);
        });
    }

    private List<JsonObject> rows(String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(key)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonArray where(String key, Predicate<JsonObject> keep) { return arr(rows(key, keep)); }

    /** The FAQ in the asked language: the app shows Question and Answer as they come. */
    private JsonArray faqs(boolean nepali) {
        JsonArray out = new JsonArray();
        for (JsonObject f : rows("faqs", x -> true)) {
            JsonObject o = f.deepCopy();
            if (nepali) {
                o.add("Question", f.get("QuestionNepali"));
                o.add("Answer", f.get("AnswerNepali"));
            }
            out.add(o);
        }
        return out;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object nearest(Req q) {
        double lat = toDouble(q.q("lat"), "Latitude"), lng = toDouble(q.q("lng"), "Longitude");
        double radius = st.seed.has("stationRadiusKm") ? st.seed.get("stationRadiusKm").getAsDouble() * 1000 : 20_000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("policeStations")) {
            JsonObject ps = e.getAsJsonObject().deepCopy();
            double sLat = ps.get("Latitude").getAsDouble(), sLng = ps.get("Longitude").getAsDouble();
            double d = metres(lat, lng, sLat, sLng);
            if (d > radius) continue;
            ps.addProperty("Distance", Math.round(d * 10) / 10.0);
            ps.addProperty("GeoJson", "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"properties\":{},"
                    + "\"geometry\":{\"type\":\"LineString\",\"coordinates\":[[" + lng + "," + lat + "],[" + sLng + "," + sLat + "]]}}]}");
            out.add(ps);
        }
        out.sort((a, b) -> Double.compare(a.get("Distance").getAsDouble(), b.get("Distance").getAsDouble()));
        return arr(out);
    }

    /** GET /helpinfo?type&lang&theme: a small HTML page from the seed's helpInfo texts. */
    Res helpInfo(Req q) {
        String type = State.orEmpty(q.q("type")).toUpperCase(), lang = "ne".equalsIgnoreCase(q.q("lang")) ? "ne" : "en";
        boolean dark = "dark".equalsIgnoreCase(q.q("theme"));
        JsonObject entry = st.seedObj("helpInfo").getAsJsonObject(type);
        if (entry == null) throw new HttpError(404, "Unknown help type");
        JsonObject text = entry.getAsJsonObject(lang);
        return Res.html("<!DOCTYPE html><html lang=\"" + lang + "\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + s(text, "title") + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;background:" + (dark ? "#121212;color:#eeeeee" : "#ffffff;color:#222222")
                + "}h2{color:" + (dark ? "#90caf9" : "#0d47a1") + "}</style></head><body><h2>" + s(text, "title") + "</h2>"
                + s(text, "body") + "</body></html>");
    }

    /** GET /search?q=: Nominatim-shaped results from the seed gazetteer. */
    JsonArray search(Req q) {
        String term = State.orEmpty(q.q("q")).trim().toLowerCase();
        JsonArray out = new JsonArray();
        if (term.isEmpty()) return out;
        for (JsonElement e : st.list("places")) {
            JsonObject p = e.getAsJsonObject();
            String display = s(p, "display_name");
            // Only a case-insensitive substring test on display_name decides a match, and results
            // stay in seed order; Nominatim instead parses the free-form query and ranks its
            // matches.
            if (!display.toLowerCase().contains(term)) continue;
            double lat = p.get("lat").getAsDouble(), lon = p.get("lon").getAsDouble();
            JsonArray box = new JsonArray();
            // The bounding box is always the point plus or minus 0.01 degrees, osm_type is always
            // "node" and osm_id just repeats place_id, whereas Nominatim gives each result the
            // extent, OSM object type and OSM id of the object it matched.
            for (double v : new double[] {lat - 0.01, lat + 0.01, lon - 0.01, lon + 0.01}) box.add(String.format("%.7f", v));
            out.add(obj("place_id", p.get("place_id"), "licence", "Sample gazetteer data for the replacement server",
                    "osm_type", "node", "osm_id", p.get("place_id"), "boundingbox", box, "lat", String.valueOf(lat),
                    "lon", String.valueOf(lon), "display_name", display, "class", s(p, "class"), "type", s(p, "type"),
                    "importance", p.has("importance") ? p.get("importance") : 0.5, "icon", null));
        }
        return out;
    }
}
