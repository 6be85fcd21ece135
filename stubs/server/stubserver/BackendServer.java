// Replacement for the app's backend server (stand-in, written from the app's calls)
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The app's backend, kept in memory and served on 127.0.0.1: {@code /api/...} as the app calls it, the chat
 * websocket at {@code /api/socket/open?token=}, {@code /helpinfo}, {@code /search} and {@code /files/...}.
 */
public final class BackendServer {
    /** What the server received on one request (multipart files are listed by name, not kept here). */
    public static final class Recorded {
        public final String method, path, query, body;
        public final Map<String, String> headers, fields;
        public final List<String> fileNames;

        Recorded(Web.Req r) {
            method = r.method;
            path = r.path;
            query = r.rawQuery;
            headers = Collections.unmodifiableMap(new LinkedHashMap<>(r.headers));
            Map<String, String> f = new LinkedHashMap<>();
            List<String> files = new ArrayList<>();
            boolean multipart = r.contentType != null && r.contentType.toLowerCase().startsWith("multipart/");
            if (multipart) {
                for (Web.Part p : r.parts()) {
                    if (p.fileName == null) f.put(p.name, p.text());
                    else files.add(p.name + ":" + p.fileName);
                }
            } else if (r.contentType != null && r.contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                f.putAll(Web.form(r.bodyText()));
            }
            fields = Collections.unmodifiableMap(f);
            fileNames = Collections.unmodifiableList(files);
            body = multipart ? "" : r.bodyText();
        }

        /** Header value, name case-insensitive. */
        public String header(String name) { return headers.get(name.toLowerCase()); }
    }

    private static final Logger MWS_LOG = Logger.getLogger(MockWebServer.class.getName()); // held so the level sticks
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final State st;
    private final Web.Router router = new Web.Router();
    private final Info info;
    private MockWebServer server;

    public BackendServer() {
        try {
            st = new State(State.defaultSeed());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new Accounts(st).routes(router);
        new Reports(st).routes(router);
        new Staff(st).routes(router);
        info = new Info(st);
        info.routes(router);
    }

    /** Binds 127.0.0.1 on the port (0 = any free port) and returns the port. */
    public int start(int port) {
        MWS_LOG.setLevel(Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        st.baseUrl = "http://127.0.0.1:" + server.getPort();
        System.out.println("[stubserver] listening on " + st.baseUrl);
        return server.getPort();
    }

    public void shutdown() {
        try {
            if (server != null) server.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
        try (java.util.stream.Stream<Path> files = Files.walk(st.filesDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // temp files only
        }
    }

    public String baseUrl() {
        if (st.baseUrl.isEmpty()) throw new IllegalStateException("server not started");
        return st.baseUrl;
    }

    // ---- read accessors for tests ----

    /** The verification / reset / device-change code last made for that user (also logged to stdout), or null. */
    public String lastCode(String userName) {
        synchronized (st) {
            State.Account a = st.find(userName);
            return a == null ? null : st.lastCodes.get(a.id);
        }
    }

    /** An account as stored (with its password and device), or null. */
    public JsonObject account(String userName) {
        synchronized (st) {
            State.Account a = st.find(userName);
            if (a == null) return null;
            JsonObject o = a.police ? st.policeUserJson(a, null, null, null) : st.publicUserJson(a, null);
            o.addProperty("Password", a.password);
            o.addProperty("Police", a.police);
            o.addProperty("Verified", a.verified);
            o.addProperty("Imei", a.imei);
            o.addProperty("Fcm", a.fcm);
            return abs(o).getAsJsonObject();
        }
    }

    /** Every stored report (incidents, complaints, public eye), oldest first, with its materials. */
    public List<JsonObject> reports() {
        synchronized (st) {
            List<JsonObject> out = new ArrayList<>();
            for (State.Report x : st.reports) {
                JsonObject o = Web.obj("Id", x.id, "Kind", x.kind, "Covid", x.covid, "CategoryId", x.categoryId,
                        "Description", x.description, "IMEI", x.imei, "UserId", x.userId, "status", x.status,
                        "Latitude", x.lat, "Longitude", x.lng, "IncidentLat", x.incLat, "IncidentLong", x.incLng,
                        "AssignedTo", x.assignedTo, "CreatedDate", x.created);
                JsonArray remarks = new JsonArray();
                x.remarks.forEach(remarks::add);
                o.add("Remarks", remarks);
                JsonArray mats = new JsonArray();
                for (JsonObject m : st.materials) if (x.id.equals(Web.s(m, "IncidentId"))) mats.add(m.deepCopy());
                o.add("Materials", mats);
                out.add(abs(o).getAsJsonObject());
            }
            return out;
        }
    }

    public List<JsonObject> feedback() { return copy(st.feedback); }
    public List<JsonObject> chatMessages() { return copy(st.chat); }
    public List<JsonObject> panicSessions() { return copy(st.panics); }
    public List<JsonObject> patrols() { return copy(st.patrols); }
    public List<JsonObject> attendance() { return copy(st.attendance); }
    public List<JsonObject> deviceRegistrations() { return copy(st.devices); }
    public List<JsonObject> covidForms() { return copy(st.covidForms); }

    /** Family members stored for that user ({id, userId, firstName, lastName, mobile}). */
    public List<JsonObject> familyMembers(String userName) {
        synchronized (st) {
            State.Account a = st.find(userName);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.family) if (a != null && a.id.equals(Web.s(f, "userId"))) out.add(f.deepCopy());
            return out;
        }
    }

    /** The IMS transaction as stored now, or null. */
    public JsonObject imsTransaction(int transactionId) {
        synchronized (st) {
            for (JsonObject t : st.ims) if (String.valueOf(transactionId).equals(Web.s(t, "transactionId"))) return t.deepCopy();
            return null;
        }
    }

    /** Open chat websockets. */
    public int openSockets() {
        synchronized (st) { return st.sockets.size(); }
    }

    /** Last request whose path is {@code path} ("/api/v1/userlogin/en", "v1/userlogin/en" or "/search"), or null. */
    public Recorded lastRequest(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        synchronized (st) {
            for (int i = st.requests.size() - 1; i >= 0; i--) {
                Recorded r = st.requests.get(i);
                if (r.path.equals("/" + p) || r.path.equals("/api/" + p)) return r;
            }
            return null;
        }
    }

    /** Every request received, oldest first (the last 1000). */
    public List<Recorded> requests() {
        synchronized (st) { return new ArrayList<>(st.requests); }
    }

    /** Directory holding seed placeholder files and uploads (served under /files/). */
    public Path filesDir() { return st.filesDir; }

    private List<JsonObject> copy(List<JsonObject> list) {
        synchronized (st) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list) out.add(abs(o).getAsJsonObject());
            return out;
        }
    }

    private JsonElement abs(JsonElement e) { return Web.absolute(e, st.baseUrl); }

    // ---- request handling ----

    private MockResponse handle(RecordedRequest rr) {
        try {
            while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                // MockWebServer queues every request; this server keeps its own record instead
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Web.Req r = toReq(rr);
        try {
            synchronized (st) {
                st.requests.add(new Recorded(r));
                if (st.requests.size() > 1000) st.requests.remove(0);
            }
            Object out;
            String first = r.segs.isEmpty() ? "" : r.segs.get(0);
            if (first.equals("files")) return toMock(file(r));
            else if (first.equals("helpinfo")) out = info.helpInfo(r);
            else if (first.equals("search")) out = info.search(r);
            else if (first.equals("api")) out = route(r);
            else throw new Web.HttpError(404, "Not found");
            return toMock(out);
        } catch (Web.HttpError e) {
            return error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return error(500, "An internal error occurred");
        }
    }

    private Object route(Web.Req r) throws Exception {
        r.segs = new ArrayList<>(r.segs.subList(1, r.segs.size()));
        Web.Route route = router.find(r);
        if (route == null) throw new Web.HttpError(404, "Not found");
        synchronized (st) {
            String token = r.header("Authorization");
            if (Web.blank(token)) token = r.q("token");
            if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
            r.token = Web.blank(token) ? null : token.trim();
            r.user = r.token == null ? null : st.tokens.get(r.token);
            if (route.auth != Web.OPEN && r.user == null) throw new Web.HttpError(401, "Token is Invalid");
            if (route.auth == Web.POLICE && !r.user.police) throw Web.bad("This service is only for police users");
            if (route.auth == Web.PUBLIC && r.user.police) throw Web.bad("This service is only for public users");
            Object out = route.handler.handle(r);
            return out instanceof JsonElement ? abs((JsonElement) out) : out;
        }
    }

    private Web.Res file(Web.Req r) throws IOException {
        Path p = st.filesDir;
        for (String seg : r.segs.subList(1, r.segs.size())) p = p.resolve(seg);
        p = p.normalize();
        if (!p.startsWith(st.filesDir) || !Files.isRegularFile(p)) throw new Web.HttpError(404, "File not found");
        String type = Files.probeContentType(p);
        String n = p.getFileName().toString().toLowerCase();
        if (n.endsWith(".png")) type = "image/png";
        else if (n.endsWith(".pdf")) type = "application/pdf";
        else if (n.endsWith(".wav")) type = "audio/wav";
        return Web.Res.of(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(p));
    }

    private Web.Req toReq(RecordedRequest rr) {
        Web.Req r = new Web.Req();
        r.method = rr.getMethod();
        HttpUrl url = rr.getRequestUrl();
        r.rawQuery = url == null ? null : url.encodedQuery();
        String encodedPath = url != null ? url.encodedPath() : rr.getPath().split("\\?")[0];
        StringBuilder path = new StringBuilder();
        for (String seg : encodedPath.split("/")) {
            String d = Web.decode(seg.replace("+", "%2B")).trim();
            if (d.isEmpty()) continue;
            r.segs.add(d);
            path.append('/').append(d);
        }
        r.path = path.length() == 0 ? "/" : path.toString();
        if (url != null) {
            for (String name : url.queryParameterNames()) {
                String v = url.queryParameter(name);
                r.query.put(name.toLowerCase(), v == null ? "" : v);
            }
        }
        for (String name : rr.getHeaders().names()) r.headers.put(name.toLowerCase(), rr.getHeader(name));
        r.contentType = rr.getHeader("Content-Type");
        r.body = rr.getBody().clone().readByteArray();
        return r;
    }

    private MockResponse toMock(Object out) {
        if (out instanceof Web.Res) {
            Web.Res res = (Web.Res) out;
            if (res.ws != null) return new MockResponse().withWebSocketUpgrade(res.ws);
            return new MockResponse().setResponseCode(res.code).setHeader("Content-Type", res.type).setBody(new Buffer().write(res.body));
        }
        if (out instanceof String) return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody((String) out);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson((JsonElement) out));
    }

    private static MockResponse error(int code, String message) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(Web.obj("Message", message)));
    }

    /** Starts on the port given (default 8089) and blocks. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = new BackendServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(s::shutdown));
        Thread.currentThread().join();
    }
}
