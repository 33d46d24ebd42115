// Stand-in for com.rallelio.sdk.impression.OfferDetails of the Button affiliate SDK (not served):
// the offer that an impression view shows (URL, offer id, visible rate and its type).
package com.rallelio.sdk.impression;

public class OfferDetails {
    private final String url;
    private final String offerId;
    private final float visibleRate;
    private final VisibleRateType visibleRateType;

    public OfferDetails(String url, String offerId, float visibleRate, VisibleRateType visibleRateType) {
        this.url = url;
        this.offerId = offerId;
        this.visibleRate = visibleRate;
        this.visibleRateType = visibleRateType;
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

    @Override
    public String toString() {
        return "OfferDetails{url='" + url + "', offerId='" + offerId + "', visibleRate=" + visibleRate
                + ", visibleRateType=" + visibleRateType + '}';
    }
}
