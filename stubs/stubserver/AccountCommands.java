/*
 * Stand-in for the account part of the app's own backend (settings, sign-up, sign-in, sessions,
 * user status and info, site counters, password reset, phone and email verification, log out),
 * which can't be had. Google and Facebook sign-in are not rebuilt: an id token (or access token)
 * is accepted as the email address it names.
 */
package stubserver;

import static stubserver.StubServer.api;
import static stubserver.StubServer.notLoggedIn;
import static stubserver.StubServer.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.Store.Account;
import stubserver.StubServer.Req;

final class AccountCommands {
    private final Store store;
    private final StubServer server;

    private AccountCommands(Store store, StubServer server) {
        this.store = store;
        this.server = server;
    }

    static void register(Map<Integer, Function<Req, Object>> c, Store store, StubServer server) {
        AccountCommands a = new AccountCommands(store, server);
        c.put(15, a::settings);
        c.put(72, a::advertiser);
        c.put(3, a::userStatus);
        c.put(1, a::login);
        c.put(4, a::signUp);
        c.put(31, a::emailExists);
        c.put(2, a::logout);
        c.put(68, a::forgotPassword);
        c.put(86, a::googleLogin);
        c.put(85, a::googleSignUp);
        c.put(42, a::facebookLogin);
        c.put(22, a::staticUserInfo);
        c.put(151, a::siteStats);
        c.put(66, a::sendPin);
        c.put(67, a::verifyPin);
        c.put(49, a::resendEmail);
        c.put(141, a::reAuthGoogle);
        c.put(152, a::trackCampaign);
        c.put(16, a::rateApp);
    }

    /** apm-15: the app's remote settings (anonymous). */
    private Object settings(Req r) {
        Map<String, Object> message = store.plain(store.obj("settings"));
        message.put("uniqueDeviceId", store.randomDigits(16));
        List<String> flags = new ArrayList<>();
        for (JsonElement f : store.arr("featureFlags")) flags.add(f.getAsString());
        message.put("FEATURE_FLAGS", String.join(",", flags));
        return o("code", 200, "status", 200, "message", message);
    }

    /** apm-72: the member last signed in on this advertising id (the splash pre-fills it). */
    private Object advertiser(Req r) {
        String id = r.get("advertiserID");
        for (Account a : store.accounts.values()) {
            if (!id.isEmpty() && id.equals(a.advertiserId)) {
                return o("emailaddress", a.email, "message", "", "status", 200);
            }
        }
        return o("emailaddress", "", "message", "No member for this device", "status", 400);
    }

    /** apm-3: the signed-in member's status; a bad token gets "Not Logged In". */
    private Object userStatus(Req r) {
        Account a = store.byToken(r.get("token"));
        if (a == null) {
            Map<String, Object> m = statusShape(null);
            m.putAll(notLoggedIn());
            return m;
        }
        Map<String, Object> m = statusShape(a);
        m.put("status", 200);
        m.put("message", "");
        a.newUser = false;
        return m;
    }

    /** The member's sign-up day (kept as yyyy-MM-dd) in the MM/dd/yyyy form the app reads. */
    private static String usDate(String isoDay) {
        String[] ymd = isoDay.split("-");
        return ymd.length == 3 ? ymd[1] + "/" + ymd[2] + "/" + ymd[0] : isoDay;
    }

    private Map<String, Object> statusShape(Account a) {
        boolean in = a != null;
        return o("member_id", in ? a.id : -1, "email_verified", in && a.emailVerified,
                "expgrids", Store.str(store.seed, "expgrids"), "home_page", 1, "isOtpExempt", false,
                "is_gdpr_member", false, "lifetime_earnings", in ? a.lifetime : 0, "logged_in", in,
                "member_status", in ? "active" : "", "needs_data_privacy_response", false,
                "needs_gdpr_consent", in && !a.gdprConsent, "new_user", in && a.newUser,
                "otp_verified", in && a.otpVerified, "pending_earnings", in ? a.pending : 0,
                "phoneNumberLastFour", in && a.phone.length() >= 4 ? a.phone.substring(a.phone.length() - 4) : "",
                "profile_complete", in && a.profileAnswers.size() >= store.obj("profileQuestions").getAsJsonArray("items").size(),
                "rate_app", false, "registered_date", in ? usDate(a.registered) : "",
                "require_email_reverification", false, "require_reverification", false,
                "swagbucks", in ? a.balance : 0, "verification_earning_threshold", 0, "xpBalance", in ? a.xp : 0,
                "bitlabs_uid", in ? "bl-" + a.id : "", "braze_external_id", in ? "ext-" + a.id : "");
    }

    /** The sign-in reply (NetworkLoginResponse / NetworkRegisterResponse) for a new session. */
    private Map<String, Object> loginShape(Account a, String token, String message) {
        return o("country", a.country, "gender", a.gender, "city", a.city, "user_name", a.userName,
                "isBonus", false, "swagbucks", a.balance, "home_page", 1, "state", a.state,
                "first_name", a.firstName, "member_id", a.id, "zip", a.zip, "to_win", 0, "profile", "",
                "daily_video_limit", 20, "last_name", a.lastName, "message", message, "token", token,
                "country_code", a.country, "email_address", a.email, "current_count", 0, "dob", a.dob,
                "status", 200, "statusCode", 200, "braze_external_id", "ext-" + a.id);
    }

    private static Map<String, Object> loginError(String message) {
        return loginError(message, message);
    }

    /** status 400 with the text shown to the member and the error code the sign-up mapping reads. */
    private static Map<String, Object> loginError(String message, String errorCode) {
        return o("status", 400, "statusCode", 400, "message", message, "errors", List.of(errorCode));
    }

    /** apm-1: sign in with email and password. */
    private Object login(Req r) {
        String email = r.get("emailAddress").trim();
        if (email.isEmpty()) return loginError("missing-email");
        Account a = store.byEmail(email);
        if (a == null || a.passwordHash == null || !a.passwordHash.equals(Store.hash(r.get("pswd")))) {
            return loginError("Invalid email address or password.");
        }
        if (!r.get("advertiserID").isEmpty()) a.advertiserId = r.get("advertiserID");
        return loginShape(a, store.newSession(a), "success");
    }

    /** apm-4: sign up with email and password; the reply carries a session token. */
    private Object signUp(Req r) {
        String email = r.get("emailAddress").trim();
        String password = r.get("pswd");
        if (email.isEmpty()) return loginError("missing-email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return loginError("Please enter a valid email address.", "EmailAddress_ValidEmail");
        }
        if (store.byEmail(email) != null) {
            return loginError("An account already exists for this email address.", "EmailAddress_NotExists");
        }
        if (password.isEmpty()) return loginError("Please enter a password.", "Password_NonEmpty");
        if (password.length() < 6) return loginError("Your password must be at least 6 characters.", "Password_Length");
        Account a = store.create(email, password);
        join(a, r);
        return loginShape(a, store.newSession(a), "success");
    }

    /** Records the sign-up source, and credits the referrer when cmp/affsid names a member. */
    private void join(Account a, Req r) {
        a.cmp = r.get("cmp");
        String ref = !r.get("rb").isEmpty() ? r.get("rb") : r.get("affsid");
        try {
            Account referrer = store.accounts.get(Integer.parseInt(ref.replaceAll("\\D", "")));
            if (referrer != null && referrer != a) {
                a.referredBy = String.valueOf(referrer.id);
                store.credit(referrer, Store.num(store.obj("referral"), "signupBonus"), "Referral: " + a.userName, 9);
            }
        } catch (NumberFormatException noReferrer) {
            // not a referral
        }
    }

    /** apm-31: whether an account exists for the email. */
    private Object emailExists(Req r) {
        String email = r.get("emailaddress");
        if (email.isEmpty()) return o("message", "missing-email", "status", 400, "email_exists", false);
        return o("message", "", "status", 200, "email_exists", store.byEmail(email) != null);
    }

    /** apm-2: ends the session. */
    private Object logout(Req r) {
        String token = r.get("token");
        if (store.byToken(token) == null) return notLoggedIn();
        store.sessions.remove(token);
        return api(200, "Logged out", null);
    }

    /** apm-16: stores the member's rate-app answer (rated: whether the member went on to rate). */
    private Object rateApp(Req r) {
        Account a = store.byToken(r.get("token"));
        if (a == null) return notLoggedIn();
        a.rated = Boolean.parseBoolean(r.get("rated"));
        return api(200, "Thanks for your feedback", null);
    }

    /** apm-68: records a reset request for a known email. */
    private Object forgotPassword(Req r) {
        Account a = store.byEmail(r.get("emailAddress"));
        if (a == null) return o("message", "We could not find an account with that email address.", "status", 400);
        store.passwordResets.add(o("member_id", a.id, "date", Store.today()));
        return o("message", "We have sent you an email to reset your password.", "status", 200);
    }

    /** The email a Google id token (a JWT with an email claim) or a plain token names. */
    static String emailOfToken(String token) {
        if (token == null || token.isEmpty()) return "";
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                JsonObject claims = JsonParser.parseString(json).getAsJsonObject();
                return Store.str(claims, "email");
            } catch (RuntimeException notJwt) {
                // fall through
            }
        }
        return token.contains("@") ? token.trim() : "";
    }

    private Object ssoLogin(Req r, String provider, String token) {
        String email = emailOfToken(token);
        if (email.isEmpty()) email = !r.get("email").isEmpty() ? r.get("email") : r.get("emailAddress");
        if (email.isEmpty()) return loginError("missing-email");
        Account a = store.byEmail(email);
        if (a == null) {
            if (!"1".equals(r.get("acceptedFirstVisitModal"))) return loginError("require-first-visit-modal");
            a = store.create(email, null);
            join(a, r);
        }
        a.sso = provider;
        return loginShape(a, store.newSession(a), "success");
    }

    /** apm-86: Google sign-in (not rebuilt: the id token is taken as the email it names). */
    private Object googleLogin(Req r) {
        return ssoLogin(r, "google", r.get("idToken"));
    }

    /** apm-42: Facebook sign-in (not rebuilt: the access token, or the email sent, names the member). */
    private Object facebookLogin(Req r) {
        return ssoLogin(r, "facebook", r.get("accessToken"));
    }

    /** apm-85: Google sign-up. */
    private Object googleSignUp(Req r) {
        String email = emailOfToken(r.get("idToken"));
        if (email.isEmpty()) email = r.get("emailAddress");
        if (email.isEmpty()) return o("message", "missing-email", "status", 400, "member_id", 0);
        if (store.byEmail(email) != null) return o("message", "duplicate-email", "status", 400, "member_id", 0);
        Account a = store.create(email, null);
        a.sso = "google";
        a.firstName = r.get("fName");
        a.lastName = r.get("lName");
        a.dob = r.get("birthday");
        a.gender = r.get("gender");
        join(a, r);
        return o("message", "success", "status", 200, "member_id", a.id, "token", store.newSession(a));
    }

    /** apm-22: name, referral link and home order. */
    private Object staticUserInfo(Req r) {
        Account a = store.byToken(r.get("token"));
        if (a == null) return notLoggedIn();
        List<Map<String, Object>> order = new ArrayList<>();
        for (String id : new String[] {"todolist", "answer", "discover", "play", "shop", "instore"}) {
            order.add(o("id", id, "type", "section"));
        }
        Map<String, Object> info = o("swagname", a.userName, "is_temp_swagname", a.userName.isEmpty(),
                "referral_link", server.origin() + "/refer?rb=" + a.id, "cmp", 0, "anonymous_user", false,
                "homepage_order", order, "last_used_sso", a.sso);
        return o("message", "", "status", 200, "user_info", info);
    }

    /** apm-151: the entry screen counters, computed from the members and redemptions. */
    private Object siteStats(Req r) {
        JsonObject s = store.obj("siteStats");
        return o("status", 200, "message", "", "upgrade", false,
                "totalMembers", Store.num(s, "baseMembers") + store.accounts.size(),
                "giftCardsRedeemed30Day", Store.num(s, "giftCardsRedeemed30Day") + store.giftCardsRedeemed,
                "giftCardsRedeemed30DayValue", Store.num(s, "giftCardsRedeemed30DayValue"));
    }

    /** apm-66: sends a PIN to the phone (kept on the account; printed, as no SMS is sent). */
    private Object sendPin(Req r) {
        Account a = store.byToken(r.get("token"));
        if (a == null) return notLoggedIn();
        String phone = r.get("phone").replaceAll("\\D", "");
        if (phone.length() < 10) return api(400, "Please enter a valid phone number.", null);
        a.phone = phone;
        a.pendingPin = store.randomDigits(6);
        System.out.println("stubserver: PIN for member " + a.id + " is " + a.pendingPin);
        return api(200, "A PIN has been sent to your phone.", null);
    }

    /** apm-67: checks the PIN. */
    private Object verifyPin(Req r) {
        Account a = store.byToken(r.get("token"));
        if (a == null) return notLoggedIn();
        if (a.pendingPin == null || !a.pendingPin.equals(r.get("pin").trim())) {
            return o("status", 400, "message", "The PIN you entered is not correct.", "sig", "", "added_life", "");
        }
        a.pendingPin = null;
        a.otpVerified = true;
        return o("status", 200, "message", "Your phone number has been verified.", "sig", Store.hash(a.id + a.phone),
                "added_life", "0");
    }

    /** apm-49: resends the verification email (marks the address as verified, since no mail goes out). */
    private Object resendEmail(Req r) {
        Account a = store.byToken(r.get("token"));
        if (a == null) return notLoggedIn();
        a.emailVerified = true;
        return api(200, "We have sent a verification email to " + a.email + ".", null);
    }

    /** apm-141: Google re-auth: the id token must name the signed-in member. */
    private Object reAuthGoogle(Req r) {
        Account a = store.byToken(r.get("token"));
        if (a == null) return notLoggedIn();
        if (!a.email.equalsIgnoreCase(emailOfToken(r.get("idToken")))) {
            return api(400, "This Google account does not match your account.", null);
        }
        a.sso = "google";
        return api(200, "success", null);
    }

    /** apm-152: records a campaign install event. */
    private Object trackCampaign(Req r) {
        store.campaignEvents.add(o("cmp_id", r.get("cmp_id"), "device_id", r.get("device_id")));
        return api(200, "success", null);
    }
}
