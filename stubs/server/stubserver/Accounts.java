// Replacement for the app's backend server (stand-in, written from the app's calls)
package stubserver;

import static stubserver.Web.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;

/** Registration, login, codes, passwords, profile, family and FCM device registration. */
final class Accounts {
    private final State st;

    Accounts(State st) { this.st = st; }

    void routes(Router r) {
        r.post("v1/public-user/register/{lang}", OPEN, this::register);
        r.post("v1/userlogin/{lang}", OPEN, this::login);
        r.get("v1/user/resendverificationcode/{lang}", OPEN, q -> resend(q.q("userName")));
        r.post("v1/user/verification/{lang}", OPEN, this::verify);
        r.post("v1/user/changeUserDevice/{lang}", OPEN, this::changeDevice);
        r.post("v1/forget-password/{lang}", OPEN, this::forgotPassword);
        r.post("v1/reset-password/{lang}", OPEN, this::resetPassword);
        r.post("v1/change-password/{lang}", PUBLIC, this::changePassword);
        r.post("v2/bio-metric/verification/{lang}", OPEN, this::biometric);
        r.post("v1/public-user/edit/{lang}", PUBLIC, this::editProfile);
        r.post("v1/device/update", OPEN, this::deviceUpdate);
        r.get("v1/public-user/get-family", PUBLIC, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : st.family) if (q.user.id.equals(s(f, "userId"))) out.add(familyJson(f));
            return out;
        });
        r.post("v1/public-user/add-family-member", PUBLIC, this::addFamily);
        r.post("v1/public-user/edit-family", PUBLIC, this::editFamily);
        r.post("v1/public-user/delete-family", PUBLIC, this::deleteFamily);
    }

    private State.Account mustFind(String name) {
        State.Account a = st.find(require(name, "User name"));
        if (a == null) throw bad("User not found");
        return a;
    }

    private void checkPlace(String key, String idKey, long id, String what) {
        for (JsonElement e : st.list(key)) if (Web.toInt(s(e.getAsJsonObject(), idKey), -1) == id) return;
        throw bad("Please select a valid " + what);
    }

    private Object register(Req q) throws Exception {
        String email = require(q.field("UserName"), "Email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Please enter a valid email address");
        if (st.find(email) != null) throw bad("An account with this email already exists");
        State.Account a = new State.Account();
        a.id = st.nextId();
        a.userName = email;
        a.email = email;
        a.password = require(q.field("Password"), "Password");
        a.firstName = require(q.field("FirstName"), "First name");
        a.lastName = require(q.field("LastName"), "Last name");
        a.mobile = require(q.field("MobileNumber"), "Mobile number");
        a.imei = q.field("IMEI");
        a.province = toInt(q.field("Province"), 0);
        a.district = toInt(q.field("District"), 0);
        a.palika = toInt(q.field("Palika"), 0);
        checkPlace("provinces", "ProvinceId", a.province, "province");
        checkPlace("districts", "Id", a.district, "district");
        checkPlace("municipalities", "Id", a.palika, "municipality");
        for (Part p : q.files()) if ("file".equalsIgnoreCase(p.name)) a.photo = st.store(p);
        st.accounts.add(a);
        st.code(a, "verify");
        return "Registration successful. A verification code has been sent to " + email + ".";
    }

    private Object login(Req q) {
        JsonObject b = q.json();
        String name = require(s(b, "UserName"), "User name"), password = s(b, "Password"), imei = s(b, "IMEI");
        State.Account a = st.find(name);
        if (a == null || password == null || !password.equals(a.password)) throw bad("Invalid username or password");
        String fcm = s(b, "FcmId");
        if (!blank(fcm)) {
            a.fcm = fcm;
            registerDevice(a.id, imei, fcm, "Android");
        }
        String token = st.issueToken(a);
        JsonObject session = new JsonObject();
        if (!a.police) {
            if (!a.verified && !st.codes.containsKey(a.id)) st.code(a, "verify");
            session.addProperty("UserType", "public");
            session.add("PublicUser", st.publicUserJson(a, token));
            session.add("PoliceUser", null);
            session.add("ImsToken", null);
            return session;
        }
        String invalid = null, message = null;
        if (!a.verified) {
            invalid = "Email";
            st.code(a, "verify");
            message = "Your email is not verified. Enter the verification code sent to " + a.email + ".";
        } else if (blank(a.imei)) {
            a.imei = imei;
        } else if (!a.imei.equals(imei)) {
            invalid = "Device";
            message = "This account is registered on another device. Do you want to use this device instead?";
        }
        String imsToken = UUID.randomUUID().toString().replace("-", "");
        st.imsTokens.put(imsToken, a.id);
        session.addProperty("UserType", "police");
        session.add("PublicUser", null);
        session.add("PoliceUser", st.policeUserJson(a, token, invalid, message));
        session.addProperty("ImsToken", imsToken);
        return session;
    }

    private Object resend(String name) {
        State.Account a = mustFind(name);
        String[] pending = st.codes.get(a.id);
        if (pending == null && a.verified) throw bad("This account is already verified");
        st.code(a, pending == null ? "verify" : pending[1]);
        return "A new verification code has been sent to " + a.email + ".";
    }

    private Object verify(Req q) {
        JsonObject b = q.json();
        State.Account a = mustFind(s(b, "UserName"));
        String[] pending = st.codes.get(a.id);
        if (pending != null && pending[1].equals("reset")) throw bad("Invalid verification code");
        String purpose = st.useCode(a, require(s(b, "VerificationCode"), "Verification code"));
        if (purpose.equals("device")) {
            a.imei = a.pendingImei;
            a.pendingImei = null;
            a.verified = true;
            return "Your device has been changed. You can now use the app on this device.";
        }
        a.verified = true;
        return "Your account has been verified successfully.";
    }

    private Object changeDevice(Req q) {
        JsonObject b = q.json();
        State.Account a = mustFind(s(b, "userName", "pin"));
        if (!a.police) throw bad("Device change is only for police users");
        a.pendingImei = require(s(b, "deviceId", "IMEI", "device"), "Device id");
        st.code(a, "device");
        return "A verification code has been sent to " + a.email + ". Enter it to use this device.";
    }

    private Object forgotPassword(Req q) {
        State.Account a = mustFind(s(q.json(), "UserName", "Email"));
        st.code(a, "reset");
        return "A verification code to reset your password has been sent to " + a.email + ".";
    }

    private Object resetPassword(Req q) {
        JsonObject b = q.json();
        State.Account a = mustFind(s(b, "UserName", "Email"));
        String code = s(b, "VerificationCode"), newPassword = require(s(b, "NewPassword"), "New password");
        String[] pending = st.codes.get(a.id);
        if (pending == null || !pending[1].equals("reset")) throw bad("Invalid verification code");
        st.useCode(a, require(code, "Verification code"));
        a.password = newPassword;
        return "Your password has been reset. Please log in with your new password.";
    }

    private Object changePassword(Req q) {
        JsonObject b = q.json();
        String old = s(b, "OldPassword"), neu = s(b, "NewPassword");
        if (old == null || !old.equals(q.user.password)) throw bad("Old password is incorrect");
        q.user.password = require(neu, "New password");
        return "Your password has been changed successfully.";
    }

    private Object biometric(Req q) {
        JsonObject b = q.json();
        State.Account a = mustFind(s(b, "userName", "pin"));
        if (!a.password.equals(s(b, "password"))) throw bad("Incorrect password");
        return "Password verified.";
    }

    private Object editProfile(Req q) throws Exception {
        State.Account a = q.user;
        a.firstName = require(q.field("FirstName"), "First name");
        a.lastName = require(q.field("LastName"), "Last name");
        a.mobile = require(q.field("MobileNumber"), "Mobile number");
        a.province = toInt(q.field("Province"), (int) a.province);
        a.district = toInt(q.field("District"), (int) a.district);
        a.palika = toInt(q.field("Palika"), (int) a.palika);
        a.ward = toInt(q.field("WardNo"), a.ward);
        a.street = State.orEmpty(q.field("Street"));
        a.houseNo = State.orEmpty(q.field("HouseNo"));
        a.dob = State.orEmpty(q.field("DateOfBirth")).replace('/', '-'); // sent as yyyy/MM/dd, read back as yyyy-MM-dd
        String email = q.field("Email");
        if (!blank(email)) a.email = email;
        for (Part p : q.files()) if ("file".equalsIgnoreCase(p.name)) a.photo = st.store(p);
        return st.publicUserJson(a, q.token);
    }

    private Object deviceUpdate(Req q) {
        JsonObject b = q.json();
        String fcm = require(s(b, "FCMID"), "FCM id");
        registerDevice(s(b, "UserId"), s(b, "IMEI"), fcm, s(b, "DeviceType"));
        return "Device registered successfully.";
    }

    private void registerDevice(String userId, String imei, String fcm, String type) {
        st.devices.removeIf(d -> imei != null && imei.equals(s(d, "IMEI")));
        st.devices.add(obj("UserId", userId, "IMEI", imei, "FCMID", fcm, "DeviceType", type, "UpdatedDate", State.now()));
    }

    // ---- family ----

    private JsonObject familyJson(JsonObject f) {
        JsonObject o = new JsonObject();
        both(o, "Id", Long.parseLong(s(f, "id")));
        both(o, "FirstName", s(f, "firstName"));
        both(o, "LastName", s(f, "lastName"));
        both(o, "Mobile", s(f, "mobile"));
        return o;
    }

    private void fill(JsonObject f, JsonObject b) {
        f.addProperty("firstName", require(s(b, "FirstName"), "First name"));
        f.addProperty("lastName", State.orEmpty(s(b, "LastName")).trim());
        f.addProperty("mobile", State.orEmpty(s(b, "Mobile")).trim()); // the app's form leaves it optional
    }

    private JsonObject ownFamily(Req q) {
        String id = require(s(q.json(), "Id"), "Family member id");
        for (JsonObject f : st.family) {
            if (q.user.id.equals(s(f, "userId")) && String.valueOf(toInt(id, -1)).equals(s(f, "id"))) return f;
        }
        throw bad("Family member not found");
    }

    private Object addFamily(Req q) {
        JsonObject f = obj("id", st.nextId(), "userId", q.user.id);
        fill(f, q.json());
        st.family.add(f);
        return "Family member added successfully.";
    }

    private Object editFamily(Req q) {
        fill(ownFamily(q), q.json());
        return "Family member updated successfully.";
    }

    private Object deleteFamily(Req q) {
        st.family.remove(ownFamily(q));
        return "Family member deleted successfully.";
    }
}
