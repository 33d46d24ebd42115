/*
 * Records viewable impressions: a non-null impression is sent as a "btn:viewable-impression"
 * event, then its impression id is linked to its URL through the impressions tracker. A null
 * impression is logged as a warning and ignored.
 */
package com.rallelio.sdk.internal.personalization;

import com.rallelio.sdk.internal.events.EventTracker;
import com.rallelio.sdk.internal.impression.ImpressionsTracker;
import com.rallelio.sdk.internal.util.ButtonLog;
import com.rallelio.sdk.personalization.Personalization;
import com.rallelio.sdk.personalization.ViewableImpression;

import androidx.annotation.Nullable;

public class PersonalizationModule implements Personalization {

    /**
     * Tagged with the interface's simple name, so warnings read as "Personalization".
     */
    private static final String TAG = Personalization.class.getSimpleName();

    private final EventTracker eventTracker;
    private final ImpressionsTracker impressionsTracker;

    public PersonalizationModule(EventTracker eventTracker, ImpressionsTracker impressionsTracker) {
        this.eventTracker = eventTracker;
        this.impressionsTracker = impressionsTracker;
    }

    @Override
    public void trackViewableImpression(@Nullable ViewableImpression impression) {
        // Returns before either tracker is touched.
        if (impression == null) {
            ButtonLog.warn(TAG, "ViewableImpression cannot be null!");
            return;
        }

        // Properties are passed as alternating key and value strings, so each value is made into a
        // string first; "source" is always "publisher".
        eventTracker.trackEventWithProperties(
                "btn:viewable-impression",
                "url", impression.getUrl(),
                "offer_id", impression.getOfferId(),
                "visible_rate_type", impression.getVisibleRateType().getEventValue(),
                "visible_rate", String.valueOf(impression.getVisibleRate()),
                "creative_type", impression.getCreativeType().getEventValue(),
                "impression_id", impression.getImpressionId().toString(),
                "source", "publisher"
        );

        // Runs only after the event call returns.
        impressionsTracker.addImpressionIdToURL(impression.getUrl(), impression.getImpressionId());
    }
}
