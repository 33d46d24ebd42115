/*
 * Stand-in for the NorroVia offer-wall SDK's offer wall (vendor SDK, not served); the app names it
 * through the package "unnamed". The vendor's wall screen can't be had: open() fails, as the SDK
 * does, when NorroViaSdk was not initialised, and otherwise records the ad unit it was asked to show.
 */
package unnamed;

import android.content.Context;

/** Stands in for NorroViaOfferwall(context).open(adUnitId). */
public final class NorroViaOfferwall {
    private static String lastOpenedAdUnit;

    private final Context context;

    public NorroViaOfferwall(Context context) {
        this.context = context;
    }

    public void open(String adUnitId) {
        if (NorroViaSdk.getApiKey() == null) {
            throw new IllegalStateException("NorroViaSdk.init must be called before opening the offer wall");
        }
        lastOpenedAdUnit = adUnitId;
    }

    public static String getLastOpenedAdUnit() {
        return lastOpenedAdUnit;
    }
}
