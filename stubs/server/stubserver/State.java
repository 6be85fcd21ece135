// Replacement for the app's backend server (stand-in, written from the app's calls)
package stubserver;

import static stubserver.Web.both;
import static stubserver.Web.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.WebSocket;

/** Everything the server keeps in memory, plus the seed it starts from. */
final class State {
    /** A public or police account. */
    static final class Account {
        String id, userName, email, password, firstName, lastName, middleName = "", mobile, phone = "", dob = "",
                street = "", houseNo = "", photo = "", rank = "", posting = "", pin, imei, pendingImei, fcm;
        long province, district, palika;
        int ward;
        boolean police, verified;

        boolean named(String name) {
            return name != null && (name.trim().equalsIgnoreCase(userName) || name.trim().equalsIgnoreCase(email)
                    || (pin != null && name.trim().equals(pin)));
        }
    }

    /** An incident, complaint or public-eye report. */
    static final class Report {
        String id, kind, description, imei, userId, status, created, assignedTo, assignedDate, lat, lng, incLat, incLng;
        boolean covid;
        long categoryId;
        JsonObject category;
        final List<String> remarks = new ArrayList<>();
    }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static String now() { return LocalDateTime.now().format(ISO); }

    final JsonObject seed;
    final Path filesDir;
    String baseUrl = "";
    private final SecureRandom random = new SecureRandom();
    final AtomicInteger ids = new AtomicInteger(5000);

    final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> tokens = new LinkedHashMap<>();
    final Map<String, String> imsTokens = new LinkedHashMap<>();
    final Map<String, String[]> codes = new LinkedHashMap<>(); // account id -> pending {code, purpose}
    final Map<String, String> lastCodes = new LinkedHashMap<>(); // account id -> last code made, kept after use
    final List<Report> reports = new ArrayList<>();
    final List<JsonObject> materials = new ArrayList<>(), chat = new ArrayList<>(), family = new ArrayList<>(),
            feedback = new ArrayList<>(), panics = new ArrayList<>(), patrols = new ArrayList<>(),
            attendance = new ArrayList<>(), devices = new ArrayList<>(), covidForms = new ArrayList<>();
    final List<JsonObject> ims = new ArrayList<>();
    final Map<WebSocket, Account> sockets = new LinkedHashMap<>(); // null account = no session
    final List<BackendServer.Recorded> requests = new ArrayList<>();

    State(Path seedFile) throws IOException {
        if (!Files.isRegularFile(seedFile)) {
            throw new IOException("Seed file not found: " + seedFile.toAbsolutePath()
                    + " (set -Dstubserver.seed=PATH or run from the project root)");
        }
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        filesDir = Files.createTempDirectory("stubserver-files");
        Placeholders.createAll(seed, filesDir);
        for (JsonElement u : list("publicUsers")) accounts.add(account(u.getAsJsonObject(), false));
        for (JsonElement u : list("policeUsers")) accounts.add(account(u.getAsJsonObject(), true));
        for (JsonElement t : list("imsTransactions")) ims.add(t.getAsJsonObject().deepCopy());
    }

    static Path defaultSeed() { return Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json")); }

    JsonArray list(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject seedObj(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private Account account(JsonObject o, boolean police) {
        Account a = new Account();
        a.police = police;
        a.id = s(o, "UserId");
        a.userName = s(o, "UserName");
        a.email = s(o, "Email") != null ? s(o, "Email") : a.userName;
        a.password = s(o, "Password");
        a.firstName = s(o, "FirstName");
        a.lastName = s(o, "LastName");
        a.mobile = s(o, "MobileNumber");
        a.verified = Boolean.parseBoolean(s(o, "Verified"));
        a.province = Web.toInt(s(o, "Province"), 0);
        a.district = Web.toInt(s(o, "District"), 0);
        a.palika = Web.toInt(s(o, "Palika"), 0);
        a.ward = Web.toInt(s(o, "WardNo"), 0);
        a.street = orEmpty(s(o, "Street"));
        a.houseNo = orEmpty(s(o, "HouseNo"));
        a.dob = orEmpty(s(o, "DateOfBirth"));
        a.photo = orEmpty(s(o, "ProfilePhoto"));
        a.pin = s(o, "Pin");
        a.imei = s(o, "Imei");
        a.middleName = orEmpty(s(o, "MiddleName"));
        a.rank = orEmpty(s(o, "Rank"));
        a.posting = orEmpty(s(o, "Posting"));
        a.phone = orEmpty(s(o, "PhoneNo"));
        if (!a.verified && !police) code(a, "verify");
        return a;
    }

    static String orEmpty(String s) { return s == null ? "" : s; }

    String nextId() { return String.valueOf(ids.incrementAndGet()); }

    Account find(String name) {
        for (Account a : accounts) if (a.named(name)) return a;
        return null;
    }

    Account byId(String id) {
        for (Account a : accounts) if (a.id.equals(id)) return a;
        return null;
    }

    String issueToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a);
        return t;
    }

    /** Makes a fresh 6-digit code for the account and logs it (no mail or SMS exists here). */
    String code(Account a, String purpose) {
        String c = String.format("%06d", random.nextInt(1_000_000));
        codes.put(a.id, new String[] {c, purpose});
        lastCodes.put(a.id, c);
        System.out.println("[stubserver] " + purpose + " code for " + a.userName + ": " + c);
        return c;
    }

    /** Checks and consumes the account's code; returns its purpose. */
    String useCode(Account a, String given) {
        String[] c = codes.get(a.id);
        if (c == null || given == null || !c[0].equals(given.trim())) throw Web.bad("Invalid verification code");
        codes.remove(a.id);
        return c[1];
    }

    /** Stores an uploaded file under files/uploads and returns its "/files/..." path. */
    String store(Web.Part p) throws IOException {
        String safe = (p.fileName == null ? "file" : p.fileName.replaceAll(".*[/\\\\]", "")).replaceAll("[^A-Za-z0-9._-]", "_");
        String rel = "uploads/" + nextId() + "_" + safe;
        Path target = filesDir.resolve(rel);
        Files.createDirectories(target.getParent());
        Files.write(target, p.data);
        return "/files/" + rel;
    }

    // ---- shapes of the objects whose DTO classes the app tree lacks ----

    JsonObject publicUserJson(Account a, String token) {
        JsonObject o = new JsonObject();
        both(o, "UserId", a.id);
        both(o, "UserName", a.userName);
        both(o, "Token", token);
        both(o, "FirstName", a.firstName);
        both(o, "LastName", a.lastName);
        both(o, "Email", a.email);
        both(o, "MobileNumber", a.mobile);
        both(o, "Province", a.province);
        both(o, "District", a.district);
        both(o, "Palika", a.palika);
        both(o, "WardNo", a.ward);
        both(o, "Street", a.street);
        both(o, "HouseNo", a.houseNo);
        both(o, "DateOfBirth", a.dob);
        both(o, "ProfilePhoto", a.photo);
        both(o, "IsEmailVerified", a.verified);
        both(o, "Message", a.verified ? "" : "Your account is not verified. Enter the verification code sent to " + a.email + ".");
        return o;
    }

    JsonObject policeUserJson(Account a, String token, String invalidType, String message) {
        JsonObject o = new JsonObject();
        both(o, "UserId", a.id);
        both(o, "UserName", a.userName);
        both(o, "Pin", a.pin);
        o.addProperty("PIN", a.pin);
        both(o, "Token", token);
        both(o, "Imei", a.imei);
        o.addProperty("IMEI", a.imei);
        both(o, "IsValid", invalidType == null);
        both(o, "InvalidType", invalidType);
        both(o, "ValidationMessage", message);
        both(o, "FirstName", a.firstName);
        both(o, "MiddleName", a.middleName);
        both(o, "LastName", a.lastName);
        both(o, "Rank", a.rank);
        both(o, "Posting", a.posting);
        both(o, "Email", a.email);
        both(o, "MobileNo", a.mobile);
        both(o, "PhoneNo", a.phone);
        both(o, "DateofBirth", a.dob);
        return o;
    }

    /** Creates placeholder images, PDFs and audio for every "/files/..." the seed names. */
    static final class Placeholders {
        private static final Pattern REF = Pattern.compile("/files/([A-Za-z0-9._/-]+)");

        static void createAll(JsonObject seed, Path dir) throws IOException {
            Matcher m = REF.matcher(seed.toString());
            while (m.find()) {
                Path p = dir.resolve(m.group(1)).normalize();
                if (!p.startsWith(dir) || Files.exists(p)) continue;
                Files.createDirectories(p.getParent());
                Files.write(p, make(m.group(1)));
            }
        }

        static byte[] make(String name) {
            String lower = name.toLowerCase();
            if (lower.endsWith(".png") || lower.endsWith(".jpg")) return png(96, 96, 0x336699 ^ (name.hashCode() & 0x7f7f7f));
            if (lower.endsWith(".pdf")) return pdf("Sample document: " + name);
            if (lower.endsWith(".wav")) return wav(3, 440);
            return ("Sample file " + name + "\n").getBytes(StandardCharsets.UTF_8);
        }

        static byte[] png(int w, int h, int rgb) {
            try {
                java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
                for (int y = 0; y < h; y++) {
                    raw.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = ((x / 12 + y / 12) % 2 == 0) ? rgb : 0xffffff - ((0xffffff - rgb) / 2);
                        raw.write(c >> 16 & 255); raw.write(c >> 8 & 255); raw.write(c & 255);
                    }
                }
                java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
                try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) { d.write(raw.toByteArray()); }
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                out.write(new byte[] {(byte) 137, 80, 78, 71, 13, 10, 26, 10});
                java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
                chunk(out, "IHDR", ihdr.array());
                chunk(out, "IDAT", z.toByteArray());
                chunk(out, "IEND", new byte[0]);
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws IOException {
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            crc.update(t); crc.update(data);
            out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
            out.write(t); out.write(data);
            out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }

        static byte[] pdf(String text) {
            String content = "BT /F1 18 Tf 60 780 Td (" + text.replaceAll("[()\\\\]", "_") + ") Tj ET";
            String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
            StringBuilder sb = new StringBuilder("%PDF-1.4\n");
            int[] offsets = new int[objs.length];
            for (int i = 0; i < objs.length; i++) {
                offsets[i] = sb.length();
                sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
            }
            int xref = sb.length();
            sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
            for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
            sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
        }

        static byte[] wav(int seconds, int hz) {
            int rate = 8000, n = rate * seconds;
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
            b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
            b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
            for (int i = 0; i < n; i++) b.putShort((short) (3000 * Math.sin(2 * Math.PI * hz * i / rate)));
            return b.array();
        }
    }
}
