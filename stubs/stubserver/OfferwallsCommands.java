/*
 * Stand-in for the sponsored offer feed (SponsorPay's offers.json, which the app reaches through
 * its API origin setting and can't have here): for a known member (uid) with a signed request
 * (appid and a 40-hex hashkey) it lists the seed's non-game offers in the feed's own shape
 * (title, teaser, payout, link, thumbnail); otherwise it answers the feed's error code with no
 * offers.
 */
package stubserver;

import static stubserver.StubServer.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;

final class OfferwallsCommands {
    private OfferwallsCommands() {
    }

    static Object sponsorPayOffers(Store store, Req r) {
        if (r.get("appid").isEmpty() || !r.get("hashkey").matches("[0-9a-f]{40}")) {
            return o("code", "ERROR_INVALID_HASHKEY", "message", "An invalid hashkey for this appid was given as a parameter in the request.");
        }
        int uid = r.getInt("uid", -1);
        if (!store.accounts.containsKey(uid)) {
            return o("code", "ERROR_INVALID_UID", "message", "An invalid user id (uid) was given as a parameter in the request.");
        }
        List<Map<String, Object>> offers = new ArrayList<>();
        for (JsonElement e : store.arr("offers")) {
            JsonObject of = e.getAsJsonObject();
            if (of.get("game").getAsBoolean()) continue;
            int id = Store.num(of, "id");
            offers.add(o("title", Store.str(of, "header"), "offer_id", id, "teaser", Store.str(of, "subHeader"),
                    "required_actions", Store.str(of, "subHeader"), "link", "/offer/start?id=" + id + "&uid=" + uid,
                    "payout", Store.num(of, "payout"), "thumbnail", o("lowres", "", "hires", "")));
        }
        return o("code", "OK", "message", "OK", "count", offers.size(), "pages", 1, "offers", offers);
    }
}
