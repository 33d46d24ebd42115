// Stand-in for com.rallelio.sdk.impression.ImpressionView of the Button affiliate SDK (not served):
// a container that shows one offer; it has its own random impression id and the offer's details.
package com.rallelio.sdk.impression;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.UUID;

public class ImpressionView extends FrameLayout {
    private final String impressionId = UUID.randomUUID().toString();
    private OfferDetails offerDetails;

    public ImpressionView(Context context) {
        super(context);
    }

    public String getImpressionId() {
        return impressionId;
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public void setOfferDetails(OfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }
}
