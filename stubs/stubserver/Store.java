/*
 * Stand-in for the data behind the app's own backend (members, sessions, balances, codes,
 * polls, stores, offers...), which can't be had. Loaded from stubs/stubserver/seed.json and
 * kept in memory; used by StubServer and its command classes.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** The server's whole state. Every access goes through the StubServer lock (one request at a time). */
public final class Store {
    public static final String DEFAULT_SEED = "stubs/stubserver/seed.json";

    /** One member account and everything the server keeps for it. */
    public static final class Account {
        public int id;
        public String email, passwordHash, firstName = "", lastName = "", userName = "", country = "US";
        public String gender = "", city = "", state = "", zip = "", dob = "", registered;
        public String sso = "", advertiserId = "", phone = "", pendingPin, referredBy, cmp = "";
        public int balance, pending, lifetime, xp;
        public boolean emailVerified, otpVerified, newUser, gdprConsent = true;
        public final Set<String> redeemedCodes = new LinkedHashSet<>();
        public final Map<Integer, Integer> pollAnswers = new HashMap<>();   // pollID -> answerID
        public final Map<String, Integer> todoDone = new HashMap<>();        // date -> bit mask
        public final Set<String> todoBonusDays = new LinkedHashSet<>();
        public final Set<String> favMerchants = new LinkedHashSet<>();
        public final Set<String> favVideos = new LinkedHashSet<>();
        public final Set<Integer> myInstoreOffers = new LinkedHashSet<>();
        public final Set<Integer> activeSwagups = new LinkedHashSet<>();
        public final Set<String> monthlyBonusClaimed = new LinkedHashSet<>(); // yyyy-MM
        public final Set<String> goalBonusDays = new LinkedHashSet<>();
        public final Map<Long, Long> profileAnswers = new LinkedHashMap<>();
        public final List<Map<String, Object>> ledger = new ArrayList<>();
        public final List<Map<String, Object>> receipts = new ArrayList<>();
        public final Set<Integer> pickedCategories = new LinkedHashSet<>();
        public final Map<String, Integer> earnedByDay = new HashMap<>();
        public boolean swagoJoined;
        public final Set<String> swagoClaims = new LinkedHashSet<>();
        public String permissions;   // the device permissions last reported (apm-3), as JSON
        public Boolean rated;        // the rate-app answer (apm-16); null until the member answers
    }

    /** Whole numbers stay whole (not 1.0) and URLs keep their '=' and '&' unescaped. */
    public final Gson gson = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    public final JsonObject seed;
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new HashMap<>();            // token -> member id
    public final Map<Integer, Map<Integer, Integer>> pollVotes = new HashMap<>(); // pollID -> answerID -> votes
    public final List<Map<String, Object>> passwordResets = new ArrayList<>();
    public final List<Map<String, Object>> campaignEvents = new ArrayList<>();
    public final Set<String> trafficKeys = new LinkedHashSet<>();           // issued video-ad score keys
    public final Map<Integer, Integer> impressions = new java.util.concurrent.ConcurrentHashMap<>(); // offer id -> impressions posted
    public int giftCardsRedeemed;
    private int nextMemberId = 1000;
    private int nextId = 1;
    private final SecureRandom random = new SecureRandom();

    public Store(String seedPath) throws IOException {
        Path path = Paths.get(seedPath == null ? DEFAULT_SEED : seedPath);
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : arr("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account acc = create(str(a, "email"), str(a, "password"));
            acc.firstName = str(a, "firstName");
            acc.lastName = str(a, "lastName");
            acc.userName = str(a, "userName");
            acc.country = str(a, "country");
            acc.gender = str(a, "gender");
            acc.city = str(a, "city");
            acc.state = str(a, "state");
            acc.zip = str(a, "zip");
            acc.dob = str(a, "dob");
            acc.registered = str(a, "registered");
            acc.phone = str(a, "phone");
            acc.emailVerified = a.has("emailVerified") && a.get("emailVerified").getAsBoolean();
            acc.otpVerified = !acc.phone.isEmpty();
            acc.balance = num(a, "balance");
            acc.pending = num(a, "pending");
            acc.lifetime = num(a, "lifetime");
            acc.newUser = false;
        }
        for (JsonElement e : arr("polls")) {
            JsonObject p = e.getAsJsonObject();
            Map<Integer, Integer> votes = new LinkedHashMap<>();
            for (JsonElement ans : p.getAsJsonArray("answers")) {
                votes.put(num(ans.getAsJsonObject(), "answerID"), 0);
            }
            pollVotes.put(num(p, "pollID"), votes);
        }
    }

    // ---- seed helpers ----

    public JsonArray arr(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public JsonObject obj(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** A deep copy of a seed object as plain maps and lists, ready to be served. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> plain(JsonObject o) {
        return gson.fromJson(o, LinkedHashMap.class);
    }

    // ---- accounts and sessions ----

    public static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public Account create(String email, String password) {
        Account acc = new Account();
        acc.id = nextMemberId++;
        acc.email = email.trim().toLowerCase(Locale.ROOT);
        acc.passwordHash = password == null ? null : hash(password);
        acc.registered = today();
        acc.newUser = true;
        String local = acc.email.contains("@") ? acc.email.substring(0, acc.email.indexOf('@')) : acc.email;
        acc.userName = local;
        accounts.put(acc.id, acc);
        return acc;
    }

    public Account byEmail(String email) {
        if (email == null) return null;
        String e = email.trim().toLowerCase(Locale.ROOT);
        for (Account a : accounts.values()) if (a.email.equals(e)) return a;
        return null;
    }

    public Account byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Integer id = sessions.get(token);
        return id == null ? null : accounts.get(id);
    }

    public String newSession(Account acc) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        String token = sb.toString();
        sessions.put(token, acc.id);
        return token;
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public int nextId() {
        return nextId++;
    }

    // ---- balance ----

    /** Adds (or removes) points and writes a ledger line; c is the ledger category code. */
    public void credit(Account acc, int amount, String what, int category) {
        acc.balance += amount;
        if (amount > 0) {
            acc.lifetime += amount;
            acc.xp += amount;
            acc.earnedByDay.merge(today(), amount, Integer::sum);
        }
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("d", today());
        line.put("n", what);
        line.put("c", category);
        line.put("s", amount);
        acc.ledger.add(0, line);
    }

    public int earnedToday(Account acc) {
        return acc.earnedByDay.getOrDefault(today(), 0);
    }

    public static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    public static String month() {
        return today().substring(0, 7);
    }

    /** Today's poll: the seed polls take turns by day. */
    public JsonObject todaysPoll() {
        JsonArray polls = arr("polls");
        if (polls.size() == 0) return null;
        long day = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        return polls.get((int) (day % polls.size())).getAsJsonObject();
    }

    public JsonObject merchant(String id) {
        for (JsonElement e : arr("merchants")) {
            if (str(e.getAsJsonObject(), "merchantID").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject offer(int id) {
        for (JsonElement e : arr("offers")) {
            if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject instoreOffer(int id) {
        for (JsonElement e : arr("instoreOffers")) {
            if (num(e.getAsJsonObject(), "offerID") == id) return e.getAsJsonObject();
        }
        return null;
    }
}
