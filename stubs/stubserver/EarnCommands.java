/*
 * Stand-in for the earning part of the app's own backend (promo codes, the daily poll, the daily
 * goal and monthly bonus, to-do items, the ledger, surveys and the profile survey, offers and
 * games, videos, XP, the monthly bingo board, boosts, onboarding, the traffic score and partner
 * offer walls),
 * which can't be had. Ads and partner networks are not rebuilt: they list the seed's offers.
 */
package stubserver;

import static stubserver.StubServer.api;
import static stubserver.StubServer.notLoggedIn;
import static stubserver.StubServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import stubserver.Store.Account;
import stubserver.StubServer.Req;

final class EarnCommands {
    private final Store store;
    private final StubServer server;

    private EarnCommands(Store store, StubServer server) {
        this.store = store;
        this.server = server;
    }

    static void register(Map<Integer, Function<Req, Object>> c, Store store, StubServer server) {
        EarnCommands e = new EarnCommands(store, server);
        c.put(11, e::redeemSwagcode);
        c.put(20, e::dailyPoll);
        c.put(21, e::answerPoll);
        c.put(28, e::dailyGoalMeter);
        c.put(119, e::bonusPage);
        c.put(120, e::claimBonus);
        c.put(91, e::todoList);
        c.put(113, e::completeTodo);
        c.put(23, e::ledger);
        c.put(48, e::surveys);
        c.put(46, e::profileSurvey);
        c.put(47, e::answerProfileSurvey);
        c.put(13, e::offerwall);
        c.put(14, e::offerDetails);
        c.put(140, e::gameOffers);
        c.put(146, e::firstGameOffers);
        c.put(142, e::gameCategories);
        c.put(145, e::pickCategory);
        c.put(62, e::favoriteVideos);
        c.put(63, r -> e.setFavoriteVideo(r, true));
        c.put(64, r -> e.setFavoriteVideo(r, false));
        c.put(56, e::videoStatus);
        c.put(104, e::xpInfo);
        c.put(105, e::xpRedeem);
        c.put(111, e::swagoInfo);
        c.put(112, e::swagoClaim);
        c.put(118, e::onboardingList);
        c.put(121, e::swagups);
        c.put(122, e::activateSwagup);
        c.put(45, e::gimbal);
    }

    private Account auth(Req r) {
        return store.byToken(r.get("token"));
    }

    private int todoBit(String label) {
        for (JsonElement e : store.obj("todos").getAsJsonArray("items")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.str(t, "link").contains(label)) return Store.num(t, "activityBit");
        }
        return 0;
    }

    private void markTodo(Account a, int bit) {
        if (bit != 0) a.todoDone.merge(Store.today(), bit, (x, y) -> x | y);
    }

    // ---- promo codes ----

    /** apm-11: each code once per member; the amount goes to the balance. */
    private Object redeemSwagcode(Req r) {
        Account a = auth(r);
        if (a == null) {
            Map<String, Object> m = notLoggedIn();
            m.put("errorCode", 0);
            return m;
        }
        String code = r.get("pcode").trim().toUpperCase(Locale.ROOT);
        if (code.isEmpty()) return o("status", 400, "message", "Please enter a code.", "success", false, "errorCode", 1);
        JsonObject found = null;
        for (JsonElement e : store.arr("promoCodes")) {
            if (Store.str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) found = e.getAsJsonObject();
        }
        if (found == null) {
            return o("status", 200, "message", "Sorry, invalid code.", "success", false, "errorCode", 128);
        }
        if (a.redeemedCodes.contains(code)) {
            return o("status", 200, "message", "Already redeemed this code.", "success", false, "errorCode", 4);
        }
        int amount = Store.num(found, "amount");
        a.redeemedCodes.add(code);
        store.credit(a, amount, "Code " + code, 2);
        return o("status", 200, "message", "Congratulations, you have earned " + amount + " points!", "success", true,
                "swagbucks", String.valueOf(amount), "errorCode", 0, "balance", a.balance);
    }

    // ---- daily poll ----

    private JsonObject poll(int id) {
        for (JsonElement e : store.arr("polls")) {
            if (Store.num(e.getAsJsonObject(), "pollID") == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The results as the app reads them: rows of [answerID, answer, votes, percent]. */
    private Map<String, Object> votes(JsonObject p) {
        Map<Integer, Integer> counts = store.pollVotes.get(Store.num(p, "pollID"));
        int total = 0;
        for (int v : counts.values()) total += v;
        List<List<String>> rows = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("answers")) {
            JsonObject ans = e.getAsJsonObject();
            int id = Store.num(ans, "answerID");
            int n = counts.getOrDefault(id, 0);
            int pct = total == 0 ? 0 : Math.round(100f * n / total);
            rows.add(List.of(String.valueOf(id), Store.str(ans, "answer"), String.valueOf(n), String.valueOf(pct)));
        }
        return o("question", Store.str(p, "question"), "answers", rows, "totalVotes", total);
    }

    /** apm-20: today's poll, or its results once the member has voted. */
    private Object dailyPoll(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        JsonObject p = store.todaysPoll();
        if (p == null) return o("status", 200, "message", "No poll today");
        int id = Store.num(p, "pollID");
        if (a.pollAnswers.containsKey(id)) {
            return o("status", 200, "message", "", "votes", votes(p), "answerID", a.pollAnswers.get(id));
        }
        List<Map<String, Object>> answers = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("answers")) {
            JsonObject ans = e.getAsJsonObject();
            answers.add(o("answer", Store.str(ans, "answer"), "answerID", Store.num(ans, "answerID"), "percent", 0));
        }
        Map<String, Object> pollOut = o("pollID", id, "pollDate", Store.today(), "question", Store.str(p, "question"),
                "answers", answers, "award", Store.num(p, "award"));
        return o("status", 200, "message", "", "poll", pollOut);
    }

    /** apm-21: records the vote once, awards the poll's points and returns the results. */
    private Object answerPoll(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        JsonObject p = r.has("id") && r.getInt("id", 0) != 0 ? poll(r.getInt("id", 0)) : store.todaysPoll();
        if (p == null) return o("status", 404, "message", "Poll not found");
        int id = Store.num(p, "pollID");
        int answer = r.getInt("answerID", -1);
        Map<Integer, Integer> counts = store.pollVotes.get(id);
        if (!counts.containsKey(answer)) return o("status", 404, "message", "Unknown answer", "votes", votes(p));
        if (a.pollAnswers.containsKey(id)) {
            return o("status", 200, "message", "You have already voted today.", "votes", votes(p), "award", 0);
        }
        a.pollAnswers.put(id, answer);
        counts.merge(answer, 1, Integer::sum);
        int award = Store.num(p, "award");
        store.credit(a, award, "Daily Poll", 3);
        markTodo(a, todoBit("/polls"));
        return o("status", 200, "message", "Thanks for voting! You earned " + award + " points.", "votes", votes(p),
                "award", award, "balance", a.balance);
    }

    // ---- daily goal and monthly bonus ----

    /** apm-28: today's earnings against the goal; reaching it awards the goal bonus once a day. */
    private Object dailyGoalMeter(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        JsonObject g = store.obj("dailyGoal");
        int earned = store.earnedToday(a);
        if (earned >= Store.num(g, "goal") && a.goalBonusDays.add(Store.today())) {
            store.credit(a, Store.num(g, "bonus"), "Daily Goal bonus", 4);
        }
        Map<String, Object> meter = o("swagbucks", store.earnedToday(a),
                "static", o("goal", Store.num(g, "goal"), "bonus", Store.num(g, "bonus")),
                "personal", o("goal", Store.num(g, "goal"), "bonus", Store.num(g, "bonus")),
                "lowerGoal", o("goal", Store.num(g, "lowerGoal"), "bonus", Store.num(g, "lowerBonus")),
                "upperGoal", o("goal", Store.num(g, "upperGoal"), "bonus", Store.num(g, "upperBonus")));
        JsonArray levels = store.arr("xpLevels");
        int level = 0;
        int toNext = 0;
        for (int i = 0; i < levels.size(); i++) {
            JsonObject l = levels.get(i).getAsJsonObject();
            if (a.lifetime >= Store.num(l, "xpStart")) {
                level = i;
                toNext = Math.max(0, Store.num(l, "xpEnd") - a.lifetime);
            }
        }
        String levelName = levels.size() > 0 ? Store.str(levels.get(level).getAsJsonObject(), "boxLabel") : "";
        Map<String, Integer> streaks = new LinkedHashMap<>();
        List<Integer> reachedDays = new ArrayList<>();
        for (String day : a.goalBonusDays) {
            if (day.startsWith(Store.month())) reachedDays.add(Integer.parseInt(day.substring(8)));
        }
        streaks.put("current", reachedDays.size());
        return o("status", 200, "message", "", "active", true, "meter", meter,
                "memberLevelInfo", o("active", 1, "levelID", level + 1, "levelName", levelName,
                        "sbEarned", a.lifetime, "sbToNextLevel", toNext),
                "streaks", o("streaks", streaks, "streaksBonus", new LinkedHashMap<>(), "goalsReachedDays", reachedDays),
                "consecutiveDays", reachedDays.size(), "currentMonthBonus", Store.num(store.seed, "monthlyBonus"));
    }

    private Map<String, Object> bonusPageShape(Account a) {
        java.time.LocalDate now = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        int daysLeft = now.lengthOfMonth() - now.getDayOfMonth();
        boolean awarded = a.monthlyBonusClaimed.contains(Store.month());
        Map<String, Object> page = o("promoNo", 1, "isBonusStarted", true, "dayToClaim", 1, "isBonusExpired", false,
                "bonusMonthNo", now.getMonthValue(), "bonusYearNo", now.getYear(), "daysLeft", daysLeft);
        return o("status", 200, "message", "", "bonusPage", page, "totalBonus", Store.num(store.seed, "monthlyBonus"),
                "alreadyAwarded", awarded);
    }

    /** apm-119: the month's bonus and whether it was claimed. */
    private Object bonusPage(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        Map<String, Object> m = bonusPageShape(a);
        m.put("data", bonusPageShape(a));
        return m;
    }

    /** apm-120: claims the month's bonus once. */
    private Object claimBonus(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        if (!a.monthlyBonusClaimed.add(Store.month())) return api(400, "You have already claimed this month's bonus.", null);
        int bonus = Store.num(store.seed, "monthlyBonus");
        store.credit(a, bonus, "Monthly bonus", 4);
        return api(200, "You earned " + bonus + " points!", o("success", true, "amount", bonus, "balance", a.balance));
    }

    // ---- to-do list ----

    /** apm-91: today's to-do items and how many are done. */
    private Object todoList(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        JsonObject t = store.obj("todos");
        int done = a.todoDone.getOrDefault(Store.today(), 0);
        List<Map<String, Object>> items = new ArrayList<>();
        int completed = 0, required = 0, requiredDone = 0;
        for (JsonElement e : t.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            int bit = Store.num(i, "activityBit");
            boolean complete = (done & bit) != 0;
            boolean req = i.get("isRequired").getAsBoolean();
            if (complete) completed++;
            if (req) required++;
            if (req && complete) requiredDone++;
            items.add(o("isRequired", req, "link", server.origin() + Store.str(i, "link"), "btnLabelComplete", "Done",
                    "description", Store.str(i, "description"), "label", Store.str(i, "label"), "complete", complete,
                    "activityBit", bit, "openInNewTab", false, "btnLabel", "Go", "imageId", 0, "expandable", false,
                    "fireOnClick", false, "animated", false));
        }
        int per = Store.num(t, "awardPerItem");
        int all = Store.num(t, "awardForAll");
        return o("status", 200, "message", "", "isEmailUnsubscribedAll", false, "ptsAward", per,
                "ptsAwarded", per * completed, "todoToken", Store.hash(a.id + Store.today()).substring(0, 12),
                "mandatoryActivitiesRequired", required, "ptsAwardForComplete", all,
                "activitiesCompleted", completed, "activitiesRequired", items.size(),
                "ptsAwardedForComplete", a.todoBonusDays.contains(Store.today()) ? all : 0,
                "mandatoryActivitiesCompleted", requiredDone, "activitiesRequiredForComplete", items.size(),
                "activities", items);
    }

    /** apm-113: marks an item done, awards it, and awards the day's bonus when all are done. */
    private Object completeTodo(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        int bit = r.getInt("bit", 0);
        JsonObject t = store.obj("todos");
        int allBits = 0;
        boolean known = false;
        for (JsonElement e : t.getAsJsonArray("items")) {
            int b = Store.num(e.getAsJsonObject(), "activityBit");
            allBits |= b;
            known |= b == bit;
        }
        if (!known) return api(400, "Unknown to-do item.", null);
        int before = a.todoDone.getOrDefault(Store.today(), 0);
        if ((before & bit) != 0) return api(200, "Already completed.", o("success", true));
        markTodo(a, bit);
        store.credit(a, Store.num(t, "awardPerItem"), "To Do List", 5);
        if ((a.todoDone.get(Store.today()) & allBits) == allBits && a.todoBonusDays.add(Store.today())) {
            store.credit(a, Store.num(t, "awardForAll"), "To Do List bonus", 5);
        }
        return api(200, "success", o("success", true, "balance", a.balance));
    }

    /** apm-23: the member's ledger, newest first. */
    private Object ledger(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        int size = r.getInt("pagesize", r.getInt("count", 50));
        int page = Math.max(1, r.getInt("pagenumber", r.getInt("page", 1)));
        List<Map<String, Object>> rows = slice(a.ledger, page, size);
        return o("status", 200, "message", "", "count", a.ledger.size(), "transactions", rows);
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        if (size <= 0) size = all.size();
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- surveys ----

    /** apm-48: the surveys open to the member (a completed one leaves the list). */
    private Object surveys(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        List<Map<String, Object>> list = new ArrayList<>();
        int pos = 0;
        for (JsonElement e : store.arr("surveys")) {
            JsonObject s = e.getAsJsonObject();
            String sid = Store.str(s, "survey_id");
            boolean done = false;
            for (Map<String, Object> line : a.ledger) done |= ("Survey " + sid).equals(line.get("n"));
            if (done) continue;
            list.add(o("profiler", false, "position", ++pos, "loi", Store.num(s, "loi"), "sb", Store.num(s, "sb"),
                    "survey_id", sid, "project_id", Store.num(s, "project_id"), "featured", s.get("featured").getAsBoolean(),
                    "note", "", "survey_link", server.origin() + "/survey?sid=" + sid + "&token=" + r.get("token"),
                    "project_type", 1, "image_url", "", "expiration", 0,
                    "survey_display_name", Store.str(s, "survey_display_name"), "points", Store.num(s, "sb") + " points",
                    "anyReceiptEligible", false));
        }
        int size = r.getInt("pagesize", 0);
        if (size > 0 && list.size() > size) list = list.subList(0, size);
        boolean profileDone = a.profileAnswers.size() >= store.obj("profileQuestions").getAsJsonArray("items").size();
        return o("profile_complete", profileDone, "verified", a.emailVerified, "surveys_disabled", false, "status", 200,
                "coppa_compliant", true, "message", "", "answerPromoEndDate", 0, "answerPromoMultiplier", 1.0,
                "hasAnswerPromo", false, "surveys", list);
    }

    /** The survey page (GET /survey?sid=..&token=..): finishing it awards the survey's points once. */
    static Object completeSurvey(Store store, Req r) {
        Account a = store.byToken(r.get("token"));
        if (a == null) return notLoggedIn();
        for (JsonElement e : store.arr("surveys")) {
            JsonObject s = e.getAsJsonObject();
            if (!Store.str(s, "survey_id").equals(r.get("sid"))) continue;
            for (Map<String, Object> line : a.ledger) {
                if (("Survey " + r.get("sid")).equals(line.get("n"))) return api(400, "Survey already completed.", null);
            }
            store.credit(a, Store.num(s, "sb"), "Survey " + r.get("sid"), 6);
            for (JsonElement t : store.obj("todos").getAsJsonArray("items")) {
                JsonObject item = t.getAsJsonObject();
                if (Store.str(item, "link").contains("/surveys")) {
                    a.todoDone.merge(Store.today(), Store.num(item, "activityBit"), (x, y) -> x | y);
                }
            }
            return api(200, "You earned " + Store.num(s, "sb") + " points.", o("balance", a.balance));
        }
        return api(404, "Survey not found.", null);
    }

    /** An offer goal reached (GET /offer/complete?id=..&goal=..&token=..): awards that goal once. */
    static Object completeOffer(Store store, Req r) {
        Account a = store.byToken(r.get("token"));
        if (a == null) return notLoggedIn();
        JsonObject of = store.offer(r.getInt("id", -1));
        if (of == null) return api(404, "Offer not found.", null);
        int goal = r.getInt("goal", 1);
        for (JsonElement g : of.getAsJsonArray("goals")) {
            JsonObject go = g.getAsJsonObject();
            if (Store.num(go, "goalGroupID") != goal) continue;
            String what = "Offer " + Store.num(of, "id");
            for (Map<String, Object> line : a.ledger) {
                if (what.equals(line.get("n")) && ("goal " + goal).equals(line.get("goal"))) {
                    return api(400, "Goal already completed.", null);
                }
            }
            store.credit(a, Store.num(go, "payout"), what, 1);
            a.ledger.get(0).put("goal", "goal " + goal);
            return api(200, "You earned " + Store.num(go, "payout") + " points.", o("balance", a.balance));
        }
        return api(404, "Goal not found.", null);
    }

    private Map<String, Object> profileShape(Account a, String message, boolean awarded) {
        JsonObject pq = store.obj("profileQuestions");
        JsonArray items = pq.getAsJsonArray("items");
        Map<String, Object> question = null;
        for (JsonElement e : items) {
            JsonObject q = e.getAsJsonObject();
            if (a.profileAnswers.containsKey((long) Store.num(q, "question_id"))) continue;
            List<Map<String, Object>> answers = new ArrayList<>();
            for (JsonElement ae : q.getAsJsonArray("answers")) {
                JsonObject ans = ae.getAsJsonObject();
                answers.add(o("answer_id", Store.num(ans, "answer_id"), "answer_text", Store.str(ans, "answer_text"),
                        "exclusive", true));
            }
            question = o("answers", answers, "question_id", Store.num(q, "question_id"),
                    "question_text", Store.str(q, "question_text"), "question_type", Store.num(q, "question_type"));
            break;
        }
        return o("answers_for_award", items.size(), "answers_progress", a.profileAnswers.size(),
                "award_amount", Store.num(pq, "awardAmount"), "message", message, "question", question,
                "response_code", 200, "status", 200, "surveys_disabled", false, "was_awarded", awarded);
    }

    /** apm-46: the next unanswered profile question. */
    private Object profileSurvey(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        return profileShape(a, "", false);
    }

    /** apm-47: records an answer; the last one awards the profile points. */
    private Object answerProfileSurvey(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        long qid;
        long answer;
        try {
            qid = Long.parseLong(r.get("questionid").trim());
            answer = Long.parseLong(r.get("answers").split(",")[0].trim());
        } catch (NumberFormatException ex) {
            return o("status", 400, "message", "Please choose an answer.", "response_code", 400);
        }
        JsonObject pq = store.obj("profileQuestions");
        boolean valid = false;
        for (JsonElement e : pq.getAsJsonArray("items")) {
            JsonObject q = e.getAsJsonObject();
            if (Store.num(q, "question_id") != qid) continue;
            for (JsonElement ae : q.getAsJsonArray("answers")) valid |= Store.num(ae.getAsJsonObject(), "answer_id") == answer;
        }
        if (!valid) return o("status", 400, "message", "Unknown question or answer.", "response_code", 400);
        boolean wasNew = a.profileAnswers.put(qid, answer) == null;
        boolean awarded = false;
        if (wasNew && a.profileAnswers.size() == pq.getAsJsonArray("items").size()) {
            store.credit(a, Store.num(pq, "awardAmount"), "Profile survey", 6);
            awarded = true;
        }
        return profileShape(a, "success", awarded);
    }

    // ---- offers and games ----

    private List<JsonObject> offers(Boolean game) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.arr("offers")) {
            JsonObject of = e.getAsJsonObject();
            if (game == null || of.get("game").getAsBoolean() == game) out.add(of);
        }
        return out;
    }

    private int earnedOn(Account a, int offerId) {
        int sum = 0;
        for (Map<String, Object> line : a.ledger) {
            if (String.valueOf(line.get("n")).equals("Offer " + offerId)) sum += ((Number) line.get("s")).intValue();
        }
        return sum;
    }

    private String offerLink(int id, String token) {
        return server.origin() + "/offer/start?id=" + id + "&token=" + token;
    }

    /** Where the app reports that it showed the offer (the offers' impressionScript). */
    private String impressionUrl(int id) {
        return server.origin() + "/offer/impression?id=" + id;
    }

    /** An offer shown (POST /offer/impression?id=.., an empty form): counted per offer. */
    static Object offerImpression(Store store, Req r) {
        if (!"POST".equals(r.method)) return api(405, "Impressions are posted.", null);
        JsonObject of = store.offer(r.getInt("id", -1));
        if (of == null) return api(404, "Offer not found.", null);
        store.impressions.merge(Store.num(of, "id"), 1, Integer::sum);
        return api(200, "", null);
    }

    /** The NetworkOffer shape (offer wall). */
    private Map<String, Object> wallOffer(JsonObject of, String token) {
        List<Map<String, Object>> goals = new ArrayList<>();
        for (JsonElement g : of.getAsJsonArray("goals")) {
            JsonObject go = g.getAsJsonObject();
            goals.add(o("description", Store.str(go, "description"), "payout", Store.num(go, "payout"),
                    "formattedPayout", Store.num(go, "payout") + " points", "isCompleted", false));
        }
        int id = Store.num(of, "id");
        return o("header", Store.str(of, "header"), "subHeader", Store.str(of, "subHeader"), "image", "",
                "disclaimer", "", "linkOutOfApp", offerLink(id, token), "enabled", true,
                "placementID", Store.num(of, "placementID"), "startDate", 0L, "payoutAmount", Store.num(of, "payout"),
                "payout", Store.num(of, "payout"), "link", offerLink(id, token), "endDate", 0L, "goals", goals,
                "thingsToKnow", store.gson.fromJson(of.get("thingsToKnow"), List.class), "impressionScript", impressionUrl(id),
                "funnelID", "F" + id, "id", id);
    }

    /** The Offer shape (offer details and game lists), with the member's earnings. */
    private Map<String, Object> fullOffer(JsonObject of, Account a, String token) {
        int id = Store.num(of, "id");
        List<Map<String, Object>> goals = new ArrayList<>();
        int earned = earnedOn(a, id);
        for (JsonElement g : of.getAsJsonArray("goals")) {
            JsonObject go = g.getAsJsonObject();
            goals.add(o("goalGroupID", Store.num(go, "goalGroupID"), "description", Store.str(go, "description"),
                    "formattedPayout", Store.num(go, "payout") + " points", "completed", false, "totalEarned", 0,
                    "payout", Store.num(go, "payout"), "completions", new ArrayList<>(), "daysRemaining", 7,
                    "useDaysRemaining", false));
        }
        return o("id", id, "disclaimer", "", "attributes", new ArrayList<>(), "goals", goals, "image", "",
                "placementID", Store.num(of, "placementID"), "totalEarned", earned, "subheader", Store.str(of, "subHeader"),
                "header", Store.str(of, "header"), "payout", Store.num(of, "payout"), "impressionScript", impressionUrl(id),
                "funnelID", "F" + id, "daysToComplete", 7, "copy", Store.str(of, "subHeader"),
                "modalButtonText", "Start", "thingsToKnow", store.gson.fromJson(of.get("thingsToKnow"), List.class),
                "hot", false, "impressions", 0, "new", false, "linkOutOfApp", offerLink(id, token),
                "shareLink", server.origin() + "/offer?id=" + id, "enabled", true, "endDate", 0L,
                "payoutAmount", Store.num(of, "payout"), "suppressX", false, "showUpTo", false,
                "link", offerLink(id, token), "subHeader", Store.str(of, "subHeader"), "startDate", 0L,
                "skipOtpVerification", true, "requireVerification", false, "externalAppID", Store.str(of, "externalAppID"),
                "requireOTP", false, "categoryID", Store.num(of, "categoryID"),
                "gameDetailInfo", of.get("game").getAsBoolean() ? o("totalPayout", Store.num(of, "payout"),
                        "remainingInstalls", 100, "remainingInstallsPercent", 100, "campaignInstalls", 0,
                        "campaignPayout", Store.num(of, "payout")) : null);
    }

    /** apm-13: the offer wall, paged. */
    private Object offerwall(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        List<JsonObject> list = offers("true".equals(r.get("excludeGames")) ? Boolean.FALSE : null);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject of : slice(list, r.getInt("pagenumber", 1), r.getInt("pagesize", 0))) {
            out.add(wallOffer(of, r.get("token")));
        }
        return o("responseCode", 200, "status", 200, "totalCount", list.size(), "offers", out);
    }

    /**
     * apm-14: one offer, by funnelId (F + id); when the funnel names no offer (the Play tab sends
     * a game's subheader there), by the request's other keys: offerId, then the placement
     * (placementID or placementGroupID: the offer of that id, else the placement's first offer),
     * then id.
     */
    private Object offerDetails(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        JsonObject of = r.get("funnelId").isEmpty() ? null : store.offer(parseId(r.get("funnelId")));
        if (of == null && !r.get("offerId").isEmpty()) of = store.offer(parseId(r.get("offerId")));
        for (String k : new String[] {"placementID", "placementGroupID"}) {
            if (of == null && !r.get(k).isEmpty()) of = placementOffer(parseId(r.get(k)));
        }
        if (of == null && !r.get("id").isEmpty()) of = store.offer(parseId(r.get("id")));
        if (of == null) return o("status", 404, "message", "Offer not found");
        return o("status", 200, "message", "", "offer", fullOffer(of, a, r.get("token")));
    }

    /** The offer a placement value names: the offer of that id, else the first offer placed there. */
    private JsonObject placementOffer(int placement) {
        JsonObject of = store.offer(placement);
        if (of != null || placement <= 0) return of;
        for (JsonObject each : offers(null)) {
            if (Store.num(each, "placementID") == placement) return each;
        }
        return null;
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException ex) {
            return -1;
        }
    }

    /** apm-140: game offers, by category, paged. */
    private Object gameOffers(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        int category = r.getInt("categoryid", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject of : offers(Boolean.TRUE)) {
            if (category == 0 || Store.num(of, "categoryID") == category) list.add(of);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject of : slice(list, r.getInt("pagenumber", 1), r.getInt("pagesize", 0))) {
            out.add(fullOffer(of, a, r.get("token")));
        }
        return o("status", 200, "message", "", "offers", out, "totalCount", list.size());
    }

    /**
     * apm-146: whether the member goes through the games flow after sign-up (a game user: one who
     * has picked no game category yet), and the web page of that flow (the seed's
     * postRegGamesPath; none when it is empty, and the app routes the member itself).
     */
    private Object firstGameOffers(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        String path = Store.str(store.seed, "postRegGamesPath");
        return o("status", 200, "isMobileGamesFlow", a.pickedCategories.isEmpty(),
                "postRegUrl", path.isEmpty() ? null : server.origin() + path);
    }

    /** apm-142: the game categories, as a bare array. */
    private Object gameCategories(Req r) {
        if (auth(r) == null) return new ArrayList<>();
        return store.arr("gameCategories");
    }

    /** apm-145: records the picked category, gender and age; returns that category's offer ids. */
    private Object pickCategory(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        int category = r.getInt("categoryID", 0);
        if (category != 0) a.pickedCategories.add(category);
        if (!r.get("gender").isEmpty()) a.gender = r.get("gender");
        List<Integer> ids = new ArrayList<>();
        for (JsonObject of : offers(Boolean.TRUE)) {
            if (a.pickedCategories.isEmpty() || a.pickedCategories.contains(Store.num(of, "categoryID"))) {
                ids.add(Store.num(of, "id"));
            }
        }
        return o("offerIDs", ids);
    }

    // ---- videos ----

    private String videoId(Req r) {
        for (String k : new String[] {"videoid", "video_id", "vid", "id"}) if (r.has(k)) return r.get(k);
        return "";
    }

    /** apm-62: the member's favourite videos. */
    private Object favoriteVideos(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        List<Map<String, Object>> list = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : store.arr("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (a.favVideos.contains(Store.str(v, "videoid"))) {
                Map<String, Object> m = store.plain(v);
                m.put("videoid", Store.num(v, "videoid"));
                list.add(m);
                ids.add(Store.num(v, "videoid"));
            }
        }
        // the app reads the ids of the favourite videos (FavoriteVideoResponse.videos)
        return o("status", 200, "message", "", "success", true, "videos", ids, "data", list);
    }

    /** apm-63 / apm-64: add or remove a favourite video. */
    private Object setFavoriteVideo(Req r, boolean add) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        String id = videoId(r);
        boolean known = false;
        for (JsonElement e : store.arr("videos")) known |= Store.str(e.getAsJsonObject(), "videoid").equals(id);
        if (!known) return api(400, "Video not found.", null);
        if (add) a.favVideos.add(id);
        else a.favVideos.remove(id);
        return api(200, add ? "Added to favorites." : "Removed from favorites.", null);
    }

    /** apm-56: a watched video segment; awards the video's points up to the daily limit. */
    private Object videoStatus(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        String id = videoId(r);
        int award = 0;
        for (JsonElement e : store.arr("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (Store.str(v, "videoid").equals(id) || id.isEmpty()) {
                award = Store.num(v, "award");
                break;
            }
        }
        int watchedToday = 0;
        for (Map<String, Object> line : a.ledger) {
            if (Store.today().equals(line.get("d")) && "Video".equals(line.get("n"))) watchedToday++;
        }
        boolean win = award > 0 && watchedToday < 20;
        if (win) {
            store.credit(a, award, "Video", 7);
            for (JsonElement t : store.obj("todos").getAsJsonArray("items")) {
                JsonObject item = t.getAsJsonObject();
                if (Store.str(item, "link").contains("/watch")) markTodo(a, Store.num(item, "activityBit"));
            }
        }
        return o("status", 200, "message", win ? "" : "Daily limit reached", "award_amount", win ? award : 0,
                "is_winner", win);
    }

    // ---- XP, bingo board, boosts, onboarding ----

    /** apm-104: XP levels and recent winners. */
    private Object xpInfo(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        List<Map<String, Object>> recent = new ArrayList<>();
        for (Account other : store.accounts.values()) {
            for (Map<String, Object> line : other.ledger) {
                if ("XP prize".equals(line.get("n"))) {
                    recent.add(o("date", line.get("d"), "name", other.userName, "prize", line.get("s") + " points"));
                }
            }
        }
        return o("status", 200, "message", "", "levels", store.arr("xpLevels"), "recent", recent, "xpBalance", a.xp);
    }

    /** apm-105: opens the box of the member's XP level; the prize is half that level's top prize. */
    private Object xpRedeem(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        JsonObject level = null;
        for (JsonElement e : store.arr("xpLevels")) {
            JsonObject l = e.getAsJsonObject();
            if (a.xp >= Store.num(l, "xpEnd")) level = l;
        }
        if (level == null) return o("status", 400, "message", "You need more XP to open a box.", "won", false, "amount", 0);
        int prize = Math.max(1, Store.num(level, "maxPrize") / 2);
        a.xp = 0;
        store.credit(a, prize, "XP prize", 8);
        a.xp = 0;
        return o("status", 200, "message", "", "displayValues", List.of(prize + " points"), "won", true, "amount", prize,
                "award", o("type", "points", "value", String.valueOf(prize)));
    }

    /** apm-111: the monthly bingo board (join=true joins). */
    private Object swagoInfo(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        if ("true".equals(r.get("join"))) a.swagoJoined = true;
        JsonObject s = store.obj("bingo");
        int done = a.todoDone.getOrDefault(Store.today(), 0);
        List<Map<String, Object>> activities = new ArrayList<>();
        int i = 0;
        for (JsonElement e : s.getAsJsonArray("activities")) {
            activities.add(o("label", e.getAsString(), "activityPlacementsArray", new ArrayList<>(),
                    "complete", (done & (1 << i)) != 0 ? "1" : "0", "activityAppURL", "", "activityHexColor", "#3366CC",
                    "activityDisclaimer", "", "flag", 1 << i++));
        }
        java.time.LocalDate now = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        // the board runs for the calendar month; its one pattern is the whole board (every square's bit)
        int all = (1 << i) - 1;
        return o("message", "", "status", 200, "userIsJoining", a.swagoJoined ? "1" : "0",
                "isUserJoined", a.swagoJoined, "isSwagoEnabledForMember", true, "isSwagoAvailable", true, "isSwagoActive", true,
                "swagoStartDate", now.withDayOfMonth(1) + "T00:00",
                "swagoStartDateMonthDay", now.withDayOfMonth(1).toString(), "swagoEndDate",
                now.withDayOfMonth(now.lengthOfMonth()) + "T23:59", "fulfilledActivityBits", done & all,
                "swagoClaimedFlag", a.swagoClaims.contains(Store.month()) ? all : 0,
                "swagoInfo", o("swagoCopy", Store.str(s, "copy"), "boardColor", "FFFFFF", "gridSize", 5),
                "supportedActivity", activities, "supportedPatterns", List.of(o("winnerText", "Full Board", "flags", all,
                        "sbAmount", Store.num(s, "award"), "isCompleted", (done & all) == all)));
    }

    /** apm-112: claims the board's prize once a month, for members who joined. */
    private Object swagoClaim(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        if (!a.swagoJoined) return o("status", 400, "message", "Join the board first.", "sbAward", 0);
        if (!a.swagoClaims.add(Store.month())) return o("status", 400, "message", "Already claimed.", "sbAward", 0);
        int award = Store.num(store.obj("bingo"), "award");
        store.credit(a, award, "Bingo board", 8);
        return o("status", 200, "message", "", "sbAward", award);
    }

    /** apm-118: the onboarding checklist, with the tasks the member has done. */
    private Object onboardingList(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        Map<String, Object> options = new LinkedHashMap<>();
        Map<String, Object> offersOut = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        List<String> done = new ArrayList<>();
        boolean referred = false;
        for (Account other : store.accounts.values()) referred |= String.valueOf(a.id).equals(other.referredBy);
        for (JsonElement e : store.arr("onboarding")) {
            JsonObject t = e.getAsJsonObject();
            String name = Store.str(t, "taskName");
            boolean complete = name.equals("poll") ? !a.pollAnswers.isEmpty()
                    : name.equals("promocode") ? !a.redeemedCodes.isEmpty() : name.equals("invite") && referred;
            names.add(name);
            if (complete) done.add(name);
            String href = server.origin() + Store.str(t, "href");
            options.put(name, o("taskName", name, "taskID", Store.str(t, "taskID"), "h2", Store.str(t, "h2"),
                    "earnSb", Store.str(t, "earnSb"), "href", href, "androidLink", href, "cta", "Go"));
            offersOut.put(name, o("taskName", name, "taskID", Store.num(t, "taskID"), "offerHeader", Store.str(t, "h2"),
                    "h2", Store.str(t, "h2"), "earnSb", Store.str(t, "earnSb"), "href", href, "androidLink", href,
                    "offerLink", href, "imageId", 0, "offerType", 0, "expandable", false, "complete", complete,
                    "animated", false));
        }
        return o("status", 200, "maxCount", names.size(), "allAvailableOptions", options, "optionsArray", names,
                "allDoneOptions", done, "onboardingOffers", offersOut);
    }

    /** apm-121: the boosts; the member's active ones carry the status "AVAILABLE", the others the
     *  one the app activates on ("ACTIVATE NOW"); the expiry is epoch ms when the app asks for
     *  timestamps (useTimestampDate), else a date. */
    private Object swagups(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : store.arr("boosts")) {
            JsonObject s = e.getAsJsonObject();
            int id = Store.num(s, "id");
            boolean active = a.activeSwagups.contains(id);
            list.add(o("id", id, "amount", Store.str(s, "amount"), "terms", Store.str(s, "terms"),
                    "ctacopy", active ? "Active" : Store.str(s, "ctacopy"), "tag", Store.str(s, "tag"),
                    "ctalink", server.origin() + "/boosts/" + id, "status", active ? "AVAILABLE" : "ACTIVATE NOW",
                    "swaguptype", Store.str(s, "swaguptype"),
                    "expires", r.get("useTimestampDate").equals("true")
                            ? System.currentTimeMillis() + Store.num(s, "days") * 86_400_000L
                            : java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(Store.num(s, "days")).toString()));
        }
        return o("status", 200, "success", true, "swagups", list);
    }

    /** apm-122: activates a boost. */
    private Object activateSwagup(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        int id = r.getInt("swagup", r.getInt("swagupid", r.getInt("id", 0)));
        for (JsonElement e : store.arr("boosts")) {
            if (Store.num(e.getAsJsonObject(), "id") == id) {
                a.activeSwagups.add(id);
                return api(200, "Boost activated.", o("success", true));
            }
        }
        return api(400, "Boost not found.", null);
    }

    /** apm-45: location-triggered surveys (the beacon SDK is not rebuilt): the member's open surveys. */
    private Object gimbal(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : store.arr("surveys")) {
            JsonObject s = e.getAsJsonObject();
            list.add(o("project_id", Store.num(s, "project_id"), "push_notification_message",
                    "A survey near you: " + Store.str(s, "survey_display_name"), "push_notification_delay", 0,
                    "survey_link", server.origin() + "/survey?sid=" + Store.str(s, "survey_id") + "&token=" + r.get("token")));
        }
        return o("status", 200, "message", "", "surveys", list);
    }

    // ---- endpoints outside /?cmd= ----

    /** RestApi.getToken: a token for a known member on the device, with the ad views that earn a reward. */
    static Object adToken(Store store, Req r) {
        if (!store.accounts.containsKey(r.getInt("memberId", -1))) return notLoggedIn();
        return o("token", Store.hash("ad:" + r.get("memberId") + ":" + r.get("deviceUid")).substring(0, 16),
                "viewsPerReward", Integer.parseInt(Store.str(store.obj("settings"), "VIEWS_PER_REWARD")));
    }

    /** TrafficAppService getReqSc (issue) and getScores (check) for the video ad flow. */
    static Object trafficRequest(Store store, Req r, boolean verify) {
        String h = r.get("h");
        String u = r.get("u");
        String sh = Store.hash("traffic:" + h + ":" + u).substring(0, 16);
        int s;
        if (verify) {
            s = store.trafficKeys.contains(sh) ? 1 : 0;
        } else {
            s = h.isEmpty() || u.isEmpty() ? 0 : 1;
            if (s == 1) store.trafficKeys.add(sh);
        }
        Map<String, Object> body = o("URL", "", "s", s, "sh", sh, "ts", (int) (System.currentTimeMillis() / 1000),
                "uid", u, "userAgent", r.headers.getOrDefault("user-agent", ""));
        return body;
    }

    /** NoBaseURLApiService.getRankings: the game offers in payout order. */
    static Object rankings(Store store) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : store.arr("offers")) games.add(e.getAsJsonObject());
        games.sort((x, y) -> Store.num(y, "payout") - Store.num(x, "payout"));
        List<Map<String, Object>> out = new ArrayList<>();
        int rank = 0;
        for (JsonObject g : games) {
            rank++;
            out.add(o("offergroupid", Store.num(g, "id"), "is_game_offer", g.get("game").getAsBoolean(),
                    "new_rank", rank, "old_rank", rank, "placementtypeid", Store.num(g, "placementID"),
                    "ts_snapshot", Store.today()));
        }
        return out;
    }

    /** ThirdPartyService.getRevUOffers: the partner wall lists the seed's non-game offers. */
    static Object revUOffers(Store store, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : store.arr("offers")) {
            JsonObject of = e.getAsJsonObject();
            if (of.get("game").getAsBoolean()) continue;
            out.add(o("cid", String.valueOf(Store.num(of, "id")), "name", Store.str(of, "header"),
                    "title", Store.str(of, "header"), "description", Store.str(of, "subHeader"),
                    "rate", String.valueOf(Store.num(of, "payout")), "currency", Store.num(of, "payout"),
                    "category", "offer", "countries", List.of("US"), "states", new ArrayList<>(), "tags", new ArrayList<>(),
                    "creatives", new ArrayList<>(), "requirements", "", "reporting", "", "mcr_accepted", "0",
                    "url", "/offer/start?id=" + Store.num(of, "id") + "&uid=" + r.get("uid")));
        }
        return o("affiliate_id", "local", "offers", out, "status", "success", "wall_id", r.getInt("wall", 0));
    }

    /** The AdGem campaigns call (ads are not rebuilt): the seed's offers in a plain list. */
    static Object adGemOffers(Store store, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : store.arr("offers")) {
            JsonObject of = e.getAsJsonObject();
            out.add(o("id", Store.num(of, "id"), "name", Store.str(of, "header"), "description", Store.str(of, "subHeader"),
                    "amount", Store.num(of, "payout"), "url", "/offer/start?id=" + Store.num(of, "id"),
                    "short_description", Store.str(of, "subHeader"), "currency_name_singular", "SB",
                    "tracking_url", "/offer/start?id=" + Store.num(of, "id") + "&playerid={playerid}"));
        }
        return o("status", "success", "data", List.of(o("data", out)));
    }
}
