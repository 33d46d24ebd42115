/*
 * Sends a one-time Adjust event tagged with a freshly generated id. The id and a done flag are
 * stored in app preferences, so later calls skip the send.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal.adjust;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.common.ApiKeypool;

import javax.inject.Inject;

public class AdjustCallSetup {
    @Inject
    public AppPreferenceManager preferenceManager;

    @Inject
    public AdjustCallSetup() {
    }

    public void adjustEventCall() {
        String hasOffersId = GlobalUtility.getRandomUUID(16);
        try {
            if (!preferenceManager.getBoolean("AdjustCall")) {
                AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
                event.addCallbackParameter(ApiKeypool.HAS_OFFERS_ID, hasOffersId);
                Adjust.trackEvent(event);
                // The done flag is saved only after trackEvent and the id save succeed. Any
                // exception along the way is printed and swallowed, leaving the flag unset so the
                // next call tries again.
                preferenceManager.save(ApiKeypool.HAS_OFFERS_ID, hasOffersId);
                preferenceManager.save("AdjustCall", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
