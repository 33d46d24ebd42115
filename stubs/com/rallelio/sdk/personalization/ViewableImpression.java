// Stand-in for com.rallelio.sdk.personalization.ViewableImpression of the Button affiliate SDK (not
// served): one offer that was on screen (its URL, offer id, visible rate and kind of creative),
// under a fresh impression id.
package com.rallelio.sdk.personalization;

import com.rallelio.sdk.impression.VisibleRateType;

import java.util.UUID;

public class ViewableImpression {

    public enum CreativeType {
        HERO("hero"),
        CAROUSEL("carousel"),
        OTHER("other");

        private final String eventValue;

        CreativeType(String eventValue) {
            this.eventValue = eventValue;
        }

        public String getEventValue() {
            return eventValue;
        }
    }

    private final String url;
    private final String offerId;
    private final float visibleRate;
    private final VisibleRateType visibleRateType;
    private final CreativeType creativeType;
    private final UUID impressionId = UUID.randomUUID();

    public ViewableImpression(String url, String offerId, float visibleRate,
                              VisibleRateType visibleRateType, CreativeType creativeType) {
        this.url = url;
        this.offerId = offerId;
        this.visibleRate = visibleRate;
        this.visibleRateType = visibleRateType;
        this.creativeType = creativeType;
    }

    public String getUrl() {
        return url;
    }

    public String getOfferId() {
        return offerId;
    }

    public float getVisibleRate() {
        return visibleRate;
    }

    public VisibleRateType getVisibleRateType() {
        return visibleRateType;
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }

    public UUID getImpressionId() {
        return impressionId;
    }
}
