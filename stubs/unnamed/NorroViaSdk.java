/*
 * Stand-in for the NorroVia offer-wall SDK's entry object (vendor SDK, not served); the app names it
 * through the package "unnamed". It keeps the API key and user id the app hands it, as the SDK does
 * before its offer wall can open.
 */
package unnamed;

import android.content.Context;

/** Stands in for NorroViaSdk: init(context, apiKey) and setUserId(userId). */
public final class NorroViaSdk {
    public static final NorroViaSdk INSTANCE = new NorroViaSdk();

    private static String apiKey;
    private static String userId;

    private NorroViaSdk() {}

    public static void init(Context context, String key) {
        apiKey = key;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static String getUserId() {
        return userId;
    }
}
