/*
 * Stand-in for the shopping part of the app's own backend (stores with cash-back rates and
 * favourites, coupons and deals, shop clicks, top deals, in-store offers, receipt upload and its
 * review state, the in-store verification check), which can't be had. The affiliate network
 * behind a shop click is not rebuilt: a click is recorded and its link leads to a local page.
 */
package stubserver;

import static stubserver.StubServer.api;
import static stubserver.StubServer.notLoggedIn;
import static stubserver.StubServer.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import stubserver.Store.Account;
import stubserver.StubServer.Req;

final class ShopCommands {
    private final Store store;
    private final StubServer server;
    private int nextClick = 5000;

    private ShopCommands(Store store, StubServer server) {
        this.store = store;
        this.server = server;
    }

    static void register(Map<Integer, Function<Req, Object>> c, Store store, StubServer server) {
        ShopCommands s = new ShopCommands(store, server);
        c.put(74, s::merchantList);
        c.put(78, s::merchantDetail);
        c.put(43, r -> s.favorite(r, true));
        c.put(44, r -> s.favorite(r, false));
        c.put(61, s::shopClick);
        c.put(132, s::topDeals);
        c.put(84, s::instoreMerchants);
        c.put(80, s::instoreOffers);
        c.put(81, s::instoreOfferDetail);
        c.put(83, s::addOrRemoveInstoreOffer);
        c.put(87, s::uploadReceipt);
        c.put(92, s::manualReview);
        c.put(117, s::instoreVerification);
    }

    private Account auth(Req r) {
        return store.byToken(r.get("token"));
    }

    private static String pct(double v) {
        return v == Math.floor(v) ? String.valueOf((int) v) : String.valueOf(v);
    }

    private Map<String, Object> merchantShape(JsonObject m, Account a) {
        String id = Store.str(m, "merchantID");
        double cashback = Store.dbl(m, "cashback");
        double sale = Store.dbl(m, "sale");
        return o("merchantID", id, "merchantName", Store.str(m, "merchantName"),
                "instoreMerchantID", "", "clickUrl", server.origin() + "/shop/go?mid=" + id,
                "merchantCategories", store.gson.fromJson(m.get("categories"), List.class),
                "bgImageUrl", "", "logoImageUrl", "", "colorLogoImageUrl", "", "bannerUrl", "", "bannerImageUrl", "",
                "sourceUrl", "", "payoutCashback", pct(cashback), "payoutFormatted", pct(cashback) + "% Cash Back",
                "saleCashback", sale > 0 ? pct(sale) : "", "saleFormatted", sale > 0 ? "Now " + pct(sale) + "% Cash Back" : "",
                "isFavorite", a.favMerchants.contains(id), "isButtonMerchant", m.get("button").getAsBoolean());
    }

    /** apm-74: the stores, sorted by name or by cash back ("cashback"/"payout"); "favorites" lists the member's favourites only. */
    private Object merchantList(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.arr("merchants")) list.add(e.getAsJsonObject());
        String sort = r.get("sort").toLowerCase(Locale.ROOT);
        if (sort.contains("cash") || sort.contains("payout") || sort.contains("rate")) {
            list.sort((x, y) -> Double.compare(Math.max(Store.dbl(y, "cashback"), Store.dbl(y, "sale")),
                    Math.max(Store.dbl(x, "cashback"), Store.dbl(x, "sale"))));
        } else if (sort.contains("fav")) {
            list.removeIf(m -> !a.favMerchants.contains(Store.str(m, "merchantID")));
        } else {
            list.sort((x, y) -> Store.str(x, "merchantName").compareToIgnoreCase(Store.str(y, "merchantName")));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject m : list) out.add(merchantShape(m, a));
        return o("merchants", out, "message", "", "status", 200);
    }

    private List<Map<String, Object>> coupons(JsonObject m, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray(key)) {
            JsonObject c = e.getAsJsonObject();
            out.add(o("couponID", Store.num(c, "couponID"), "couponCode", Store.str(c, "couponCode"),
                    "description", Store.str(c, "description"), "endDate", Store.str(c, "endDate"),
                    "restrictions", Store.str(c, "restrictions"),
                    "clickUrl", server.origin() + "/shop/go?mid=" + Store.str(m, "merchantID") + "&coupon=" + Store.num(c, "couponID")));
        }
        return out;
    }

    /** apm-78: one store with its coupons and deals. */
    private Object merchantDetail(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        JsonObject m = store.merchant(r.get("id"));
        if (m == null) return o("status", 400, "message", "Store not found.");
        Map<String, Object> detail = merchantShape(m, a);
        detail.put("description", Store.str(m, "description"));
        detail.put("terms", store.gson.fromJson(m.get("terms"), List.class));
        detail.put("coupons", coupons(m, "coupons"));
        detail.put("deals", coupons(m, "deals"));
        Map<String, Object> swagup = null;
        for (int id : a.activeSwagups) swagup = o("swagupID", id, "activate", true, "activityCompletions", 0);
        for (JsonElement e : store.obj("todos").getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (Store.str(item, "link").contains("/shop")) {
                a.todoDone.merge(Store.today(), Store.num(item, "activityBit"), (x, y) -> x | y);
            }
        }
        return o("merchant", detail, "swagcode", "", "swagup", swagup, "status", 200, "message", "");
    }

    /**
     * The site's store search page ("q"): each store whose name holds the query, linked to the
     * app's Button launch of it (the link the search screen hands to apm-61); none, a notice.
     */
    static String searchPage(Store store, Req r) {
        String q = r.get("q").trim();
        StringBuilder list = new StringBuilder();
        for (JsonElement e : store.arr("merchants")) {
            JsonObject m = e.getAsJsonObject();
            String name = Store.str(m, "merchantName");
            if (q.isEmpty() || !name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) continue;
            list.append("<li><a class=\"store\" href=\"com.example.rewardsmobile://ButtonLaunchPage/")
                    .append(Store.str(m, "merchantID")).append("/search\">").append(html(name)).append("</a> ")
                    .append(pct(Store.dbl(m, "cashback"))).append("% Cash Back</li>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Search</title></head><body><h1>Stores for \""
                + html(q) + "\"</h1>" + (list.length() == 0 ? "<p class=\"empty\">No stores match \"" + html(q) + "\".</p>"
                : "<ul>" + list + "</ul>") + "</body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** apm-43 / apm-44: add or remove a favourite store. */
    private Object favorite(Req r, boolean add) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        String id = r.get("merchantid");
        if (store.merchant(id) == null) return api(400, "Store not found.", o("success", false));
        if (add) a.favMerchants.add(id);
        else a.favMerchants.remove(id);
        return api(200, add ? "Added to favorites." : "Removed from favorites.", o("success", true));
    }

    /** apm-61: records a shop click and returns the link that opens the store. */
    private Object shopClick(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        JsonObject m = store.merchant(r.get("id"));
        if (m == null) return o("clickID", 0, "status", 400, "message", "Store not found.");
        int click = nextClick++;
        return o("clickID", click, "url", server.origin() + "/shop/go?mid=" + r.get("id") + "&click=" + click
                + "&member=" + a.id, "status", 200, "message", "");
    }

    /**
     * apm-132: the top deal: the store with the best cash back, and the seed's top deals by
     * category (categoryName, products: description, price, imageUrl, productUrl, savings).
     */
    private Object topDeals(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        JsonObject best = null;
        for (JsonElement e : store.arr("merchants")) {
            JsonObject m = e.getAsJsonObject();
            double rate = Math.max(Store.dbl(m, "cashback"), Store.dbl(m, "sale"));
            if (best == null || rate > Math.max(Store.dbl(best, "cashback"), Store.dbl(best, "sale"))) best = m;
        }
        Map<String, List<Map<String, Object>>> byCategory = new java.util.LinkedHashMap<>();
        for (JsonElement e : store.arr("topDeals")) {
            JsonObject d = e.getAsJsonObject();
            byCategory.computeIfAbsent(Store.str(d, "categoryName"), k -> new ArrayList<>()).add(o("description",
                    Store.str(d, "description"), "price", Store.dbl(d, "price"), "imageUrl", "",
                    "productUrl", server.origin() + "/shop/" + Store.str(d, "merchantID"), "savings", Store.dbl(d, "savings")));
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        byCategory.forEach((name, products) -> categories.add(o("categoryName", name, "products", products)));
        if (best == null) return api(200, "", null);
        double rate = Math.max(Store.dbl(best, "cashback"), Store.dbl(best, "sale"));
        Map<String, Object> data = o("weeklyAdUrl", "", "detailsLink", server.origin() + "/shop/" + Store.str(best, "merchantID"),
                "points", pct(rate) + "%", "origPoints", pct(Store.dbl(best, "cashback")) + "%", "isFlatPayout", "0",
                "showUpTo", "0", "spendBonus", Store.str(store.obj("topDealsSpend"), "spendBonus"),
                "spendAmount", Store.str(store.obj("topDealsSpend"), "spendAmount"), "seeAllLink", server.origin() + "/shop",
                "title", Store.str(best, "merchantName"), "bonusDetails", Store.str(best, "description"),
                "categories", categories);
        return api(200, "", data);
    }

    // ---- in-store offers and receipts ----

    private int dealCount(int merchantId) {
        int n = 0;
        for (JsonElement e : store.arr("instoreOffers")) {
            int mid = Store.num(e.getAsJsonObject(), "merchantID");
            if (mid == merchantId || mid == 0) n++;
        }
        return n;
    }

    /** apm-84: in-store merchants, with the member's listed offers marked. */
    private Object instoreMerchants(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : store.arr("instoreMerchants")) {
            JsonObject m = e.getAsJsonObject();
            int id = Store.num(m, "merchantID");
            boolean onList = false;
            for (int offerId : a.myInstoreOffers) {
                JsonObject of = store.instoreOffer(offerId);
                onList |= of != null && Store.num(of, "merchantID") == id;
            }
            out.add(o("merchantID", id, "merchantName", Store.str(m, "merchantName"), "logoUrl", "",
                    "mediums", store.gson.fromJson(m.get("mediums"), List.class), "orderStatus", "",
                    "shopMerchantID", Store.num(m, "shopMerchantID"),
                    "shopMerchantUrl", server.origin() + "/shop/" + Store.num(m, "shopMerchantID"), "externalID", id,
                    "dealCount", dealCount(id), "hasOfferOnMyList", onList, "isFeatured", false,
                    "isLoyaltyAccountLinked", false, "isFavorite", false, "isSelected", false));
        }
        int bonus = Store.num(store.seed, "scanBonus");
        return o("status", 200, "message", "", "scanBonusAmount", (double) bonus, "data", out,
                "scanBonusAmountFormatted", bonus + " points", "receiptUploadEnabled", true, "maxOfferUploads", 10,
                "dataShareOptInBonusAmount", 0, "isScanBonusAvailable", true);
    }

    private Map<String, Object> instoreOfferShape(JsonObject of, Account a) {
        int mid = Store.num(of, "merchantID");
        String merchantName = "";
        for (JsonElement e : store.arr("instoreMerchants")) {
            if (Store.num(e.getAsJsonObject(), "merchantID") == mid) merchantName = Store.str(e.getAsJsonObject(), "merchantName");
        }
        int id = Store.num(of, "offerID");
        return o("offerID", id, "merchantID", mid, "merchantName", merchantName, "rectangleImageUrl", "", "imageUrl", "",
                "anyReceiptEligible", of.get("anyReceiptEligible").getAsBoolean(), "featured", of.get("featured").getAsBoolean(),
                "addedToList", a.myInstoreOffers.contains(id), "line1", Store.str(of, "line1"), "line2", Store.str(of, "line2"),
                "line4", "", "line5", "", "expirationDate", Store.str(of, "expirationDate"), "startDate", "",
                "purchaseQuantity", 1, "restrictToMerchants", new ArrayList<>(),
                "detailUrl", server.origin() + "/receipts/offer/" + id, "baseAmount", Store.num(of, "award"));
    }

    /** apm-80: in-store offers (of one merchant when merchantId is given; "added" sorts listed first). */
    private Object instoreOffers(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        int mid = r.getInt("merchantId", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : store.arr("instoreOffers")) {
            JsonObject of = e.getAsJsonObject();
            int m = Store.num(of, "merchantID");
            if (mid == 0 || m == mid || m == 0) out.add(instoreOfferShape(of, a));
        }
        if (r.getInt("sortType", 0) == 1) out.sort((x, y) -> Boolean.compare((Boolean) y.get("addedToList"), (Boolean) x.get("addedToList")));
        return o("status", 200, "message", "", "data", out);
    }

    /** apm-81: one in-store offer, in the ApiResponse envelope. */
    private Object instoreOfferDetail(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        JsonObject of = store.instoreOffer(r.getInt("offerID", -1));
        if (of == null) return api(400, "Offer not found.", null);
        Map<String, Object> d = instoreOfferShape(of, a);
        d.put("longDescription", Store.str(of, "line1") + ". " + Store.str(of, "line2") + ".");
        d.put("pendingDays", 0);
        d.put("redemptionsPerClaim", 1);
        d.put("restrictToMerchantsCount", 0);
        d.put("eligibleMediums", List.of("instore"));
        return api(200, "", d);
    }

    /** apm-83: action "add" puts the offer on the member's list, anything else removes it. */
    private Object addOrRemoveInstoreOffer(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        int id = r.getInt("offerID", -1);
        if (store.instoreOffer(id) == null) return api(400, "Offer not found.", null);
        boolean add = r.get("action").toLowerCase(Locale.ROOT).startsWith("add");
        if (add) a.myInstoreOffers.add(id);
        else a.myInstoreOffers.remove(id);
        return api(200, add ? "Offer added." : "Offer removed.", o("success", true));
    }

    /**
     * apm-87: a receipt upload (multipart: token, sig, fields, images). With no image it is
     * rejected; otherwise each listed offer it matches (of the receipt's merchant, or any
     * receipt) is confirmed and awarded, and the scan bonus goes with it.
     */
    private Object uploadReceipt(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        int mid = r.getInt("merchantID", r.getInt("merchantId", r.getInt("storeId", 0)));
        List<Map<String, Object>> confirmed = new ArrayList<>();
        int award = 0;
        if (!r.files.isEmpty()) {
            for (int offerId : a.myInstoreOffers) {
                JsonObject of = store.instoreOffer(offerId);
                if (of == null) continue;
                int om = Store.num(of, "merchantID");
                if (om == 0 || om == mid) {
                    confirmed.add(o("offerID", offerId, "line1", Store.str(of, "line1"), "award", Store.num(of, "award")));
                    award += Store.num(of, "award");
                }
            }
        }
        String state = r.files.isEmpty() ? "rejected" : "confirmed";
        Map<String, Object> receipt = o("receiptID", store.nextId(), "date", Store.today(), "merchantID", mid,
                "images", r.files.size(), "state", state, "award", award, "offers", confirmed);
        a.receipts.add(receipt);
        if (!r.files.isEmpty()) {
            int bonus = Store.num(store.seed, "scanBonus");
            store.credit(a, award + bonus, "Receipt " + receipt.get("receiptID"), 10);
            for (Map<String, Object> c : confirmed) a.myInstoreOffers.remove(c.get("offerID"));
        }
        Map<String, Object> status = o("totalAward", String.valueOf(award), "totalAwardCashback", "0", "offers", confirmed);
        Map<String, Object> empty = o("totalAward", "0", "totalAwardCashback", "0", "offers", new ArrayList<>());
        Map<String, Object> data = o("pending", empty, "awardPending", empty,
                "confirmed", state.equals("confirmed") ? status : empty,
                "rejected", state.equals("rejected") ? status : empty, "manualReview", empty,
                "manualReviewandrejected", empty);
        return o("status", 200, "message", state.equals("rejected") ? "No receipt image was received." : "",
                "success", !r.files.isEmpty(), "receiptID", receipt.get("receiptID"), "data", data);
    }

    /** apm-92: puts the member's rejected receipt (receiptID, or the latest) into manual review. */
    private Object manualReview(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        if (a.receipts.isEmpty()) return api(400, "No receipt to review.", o("success", false));
        Map<String, Object> receipt = a.receipts.get(a.receipts.size() - 1);
        int id = r.getInt("receiptID", r.getInt("receiptId", 0));
        for (Map<String, Object> x : a.receipts) if (x.get("receiptID").equals(id)) receipt = x;
        if ("confirmed".equals(receipt.get("state"))) {
            return api(400, "This receipt was already approved.", o("success", false, "receiptID", receipt.get("receiptID")));
        }
        receipt.put("state", "manualReview");
        receipt.put("reviewNote", r.get("comment"));
        return api(200, "Your receipt was sent for review.", o("success", true, "receiptID", receipt.get("receiptID")));
    }

    /** apm-117: whether the member must verify a phone before scanning receipts. */
    private Object instoreVerification(Req r) {
        Account a = auth(r);
        if (a == null) return notLoggedIn();
        return o("status", 200, "message", "", "requiresVerification", !a.otpVerified, "require_reverification", false,
                "verificationUrl", server.origin() + "/account/verify");
    }
}
