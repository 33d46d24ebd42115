// Stand-in for com.rallelio.sdk.impression.VisibleRateType of the Button affiliate SDK (not
// served): how an offer's visible rate is given, as a percentage or as a fixed amount.
package com.rallelio.sdk.impression;

public enum VisibleRateType {
    PERCENT,
    FIXED
}
