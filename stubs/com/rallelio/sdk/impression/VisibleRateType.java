// Stand-in for com.rallelio.sdk.impression.VisibleRateType of the Button affiliate SDK (not
// served): how an offer's visible rate is given, as a percentage or as a fixed amount, and the
// value its events carry for it.
package com.rallelio.sdk.impression;

public enum VisibleRateType {
    PERCENT("percent"),
    FIXED("fixed");

    private final String eventValue;

    VisibleRateType(String eventValue) {
        this.eventValue = eventValue;
    }

    public String getEventValue() {
        return eventValue;
    }
}
