package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;
import com.teltelin.swagbucksmobile.model.repository.model.SBOffer;

import java.util.ArrayList;

/**
 * The sponsored offer feed's answer (offers.json): its offers, read into SBOffer through the
 * feed's own field names (title, teaser, payout, link, thumbnail).
 */
public class SponsorPayOfferResponse {
    @SerializedName("offers")
    private ArrayList<SBOffer> offers;

    /** An answer without an offers list (an error code) counts as no offers. */
    public ArrayList<SBOffer> getOffers() {
        return offers == null ? new ArrayList<>() : offers;
    }
}
