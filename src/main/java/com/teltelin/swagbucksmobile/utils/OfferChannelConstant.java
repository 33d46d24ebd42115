package com.teltelin.swagbucksmobile.utils;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class OfferChannelConstant {
    /**
     * Compose stability marker for this constants holder.
     */
    public static final int $stable = 0;

    /** TRIAL PAY OFFER CHANNEL URL*/
    @NotNull
    public static final String TRIAL_PAY_URL = "https://www.trialpay.com/dispatch/YOUR_TRIALPAY_DISPATCH_ID";

    /** REVENUE UNIVERSE OFFER CHANNEL URL*/
    @NotNull
    public static final String REVU_URL = "https://publishers.revenueuniverse.com/mobile/102/offers";

    /** TREVU OFFER BASE URL*/
    @NotNull
    public static final String TREVU_OFFER_BASE_URL = "https://publishers.revenueuniverse.com";

    /** REVU OFFER BASE PARAM*/
    @NotNull
    public static final String REVU_OFFER_BASE_PARAM = "swagbucks_api.php";

    /**
     * Sole instance; the constructor is private.
     */
    @NotNull
    public static final OfferChannelConstant INSTANCE = new OfferChannelConstant();


    private OfferChannelConstant() {
    }
}
