/*
 * Stand-in for the games-onboarding part of the app's own backend, which can't be had:
 * apm-147 answers with the recommended game categories (the shape the app's
 * NetworkRecommendedGamesResponse reads), built from the seed's game categories and game offers.
 */
package stubserver;

import static stubserver.StubServer.notLoggedIn;
import static stubserver.StubServer.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.Store.Account;
import stubserver.StubServer.Req;

final class DiscoverCommands {
    private final Store store;

    private DiscoverCommands(Store store) {
        this.store = store;
    }

    static void register(Map<Integer, Function<Req, Object>> c, Store store, StubServer server) {
        DiscoverCommands d = new DiscoverCommands(store);
        c.put(147, d::recommendedCategories);
    }

    /** apm-147: the categories that hold game offers, each with the number of its games. */
    private Object recommendedCategories(Req r) {
        Account a = store.byToken(r.get("token"));
        if (a == null) return notLoggedIn();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : store.arr("gameCategories")) {
            JsonObject cat = e.getAsJsonObject();
            int id = Store.num(cat, "categoryID");
            int games = 0;
            for (JsonElement oe : store.arr("offers")) {
                JsonObject of = oe.getAsJsonObject();
                if (of.get("game").getAsBoolean() && of.has("categoryID") && Store.num(of, "categoryID") == id) games++;
            }
            if (games == 0) continue;
            out.add(o("title", Store.str(cat, "categoryName"), "subtitle", games + (games == 1 ? " game" : " games"),
                    "imageURL", Store.str(cat, "iconURL"), "categoryID", id));
        }
        return o("status", 200, "message", "", "subHeader", "Pick the kind of games you like", "categories", out);
    }
}
