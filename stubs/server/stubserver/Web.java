// Replacement for the app's backend server (stand-in, written from the app's calls)
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.WebSocketListener;

/** Small HTTP helpers: request view, response, errors, routing, JSON and body parsing. */
final class Web {
    private Web() {}

    /** Thrown by handlers; becomes {code, {"Message": message}}. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        HttpError(int code, String message) { super(message); this.code = code; }
    }

    static HttpError bad(String message) { return new HttpError(400, message); }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name, fileName, contentType;
        byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** A handler's answer when it is not plain JSON or text. */
    static final class Res {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        WebSocketListener ws;

        static Res of(int code, String type, byte[] body) {
            Res r = new Res(); r.code = code; r.type = type; r.body = body; return r;
        }
        static Res text(String s) { return of(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
        static Res html(String s) { return of(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    /** Request as the handlers see it. */
    static final class Req {
        String method, path, rawQuery, contentType;
        List<String> segs = new ArrayList<>();           // path segments, decoded and trimmed
        Map<String, String> query = new LinkedHashMap<>(); // lower-case names
        Map<String, String> headers = new LinkedHashMap<>(); // lower-case names
        Map<String, String> params = new LinkedHashMap<>();  // {path} params
        byte[] body = new byte[0];
        State.Account user;
        String token;
        private JsonObject json;
        private List<Part> parts;

        String q(String name) { return query.get(name.toLowerCase()); }
        String p(String name) { return params.get(name); }
        String header(String name) { return headers.get(name.toLowerCase()); }
        String bodyText() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(bodyText());
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException ex) {
                    throw bad("Invalid request body");
                }
            }
            return json;
        }

        List<Part> parts() {
            if (parts == null) parts = multipart(body, contentType);
            return parts;
        }

        /** Text value of a multipart field or form field, name case-insensitive. */
        String field(String name) {
            if (contentType != null && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                return form(bodyText()).get(name.toLowerCase());
            }
            for (Part p : parts()) if (p.fileName == null && name.equalsIgnoreCase(p.name)) return p.text().trim();
            return null;
        }

        List<Part> files() {
            List<Part> out = new ArrayList<>();
            for (Part p : parts()) if (p.fileName != null && p.data.length > 0) out.add(p);
            return out;
        }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    static final int OPEN = 0, USER = 1, POLICE = 2, PUBLIC = 3;

    static final class Route {
        final String method; final String[] pattern; final int auth; final Handler handler;
        Route(String method, String pattern, int auth, Handler handler) {
            this.method = method; this.pattern = pattern.split("/"); this.auth = auth; this.handler = handler;
        }
        boolean matches(Req r) {
            if (!method.equals(r.method) || pattern.length != r.segs.size()) return false;
            Map<String, String> ps = new LinkedHashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                String seg = r.segs.get(i);
                if (pattern[i].startsWith("{")) ps.put(pattern[i].substring(1, pattern[i].length() - 1), seg);
                else if (!pattern[i].equalsIgnoreCase(seg)) return false;
            }
            r.params = ps;
            return true;
        }
    }

    /** Routes are tried in the order added, so literal routes go before generic ones. */
    static final class Router {
        final List<Route> routes = new ArrayList<>();
        void get(String p, int auth, Handler h) { routes.add(new Route("GET", p, auth, h)); }
        void post(String p, int auth, Handler h) { routes.add(new Route("POST", p, auth, h)); }
        Route find(Req r) {
            for (Route rt : routes) if (rt.matches(r)) return rt;
            return null;
        }
    }

    // ---- JSON helpers ----

    /** Case-insensitive read of the first present key, as text; null when absent or JSON null. */
    static String s(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(k) && e.getValue() != null && !e.getValue().isJsonNull()) {
                    JsonElement v = e.getValue();
                    return v.isJsonPrimitive() ? v.getAsString() : v.toString();
                }
            }
        }
        return null;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    /** Adds the key in PascalCase and in camelCase (for DTO classes missing from the app tree). */
    static void both(JsonObject o, String pascal, Object v) {
        o.add(pascal, el(v));
        o.add(Character.toLowerCase(pascal.charAt(0)) + pascal.substring(1), el(v));
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** One 1-based page of a list; empty past the last page. */
    static <T extends JsonElement> JsonArray page(List<T> all, String pageNo, int size) {
        int p = Math.max(1, toInt(pageNo, 1));
        int from = (p - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    static int toInt(String s, int dflt) {
        try { return s == null ? dflt : (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    static double toDouble(String s, String what) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { throw bad(what + " is required"); }
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static String require(String v, String what) {
        if (blank(v)) throw bad(what + " is required");
        return v.trim();
    }

    /** Copy with every "/files/..." URL made absolute against base. */
    static JsonElement absolute(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue(), base));
            return o;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (!p.isString()) return p;
        String v = p.getAsString();
        if (v.startsWith("/files/")) return new JsonPrimitive(base + v);
        if (v.contains("\"/files/") || v.contains("'/files/")) {
            return new JsonPrimitive(v.replace("\"/files/", "\"" + base + "/files/").replace("'/files/", "'" + base + "/files/"));
        }
        return p;
    }

    // ---- body parsing ----

    static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) return m;
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(decode(k).toLowerCase(), decode(v));
        }
        return m;
    }

    /** URL-decoding that also runs on Java 8 class libraries. */
    static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private static final Pattern NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** multipart/form-data parsed by hand (the boundary comes from the Content-Type). */
    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return parts;
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return parts;
        String delim = "--" + bm.group(1).trim();
        String s = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            int lineEnd = s.indexOf("\r\n", start);
            if (lineEnd < 0) break;
            start = lineEnd + 2;
            int next = s.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String raw = s.substring(start, next);
            int he = raw.indexOf("\r\n\r\n");
            String head = he < 0 ? raw : raw.substring(0, he);
            Part p = new Part();
            p.data = (he < 0 ? "" : raw.substring(he + 4)).getBytes(StandardCharsets.ISO_8859_1);
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher m = NAME.matcher(line);
                    if (m.find()) p.name = m.group(1);
                    Matcher f = FILENAME.matcher(line);
                    if (f.find()) p.fileName = new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            parts.add(p);
            pos = next + 2;
        }
        return parts;
    }
}
