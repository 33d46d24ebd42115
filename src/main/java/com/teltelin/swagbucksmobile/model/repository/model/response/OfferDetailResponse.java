/*
 * Wraps a single Offer on top of the fields inherited from GeneralResponse, with a plain getter
 * and setter. It is marked deprecated in favour of the OfferDetailResponse in the networking
 * module, so new code should use that class.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.teltelin.core.networking.model.response.Offer;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import kotlin.Deprecated;
import androidx.annotation.Nullable;
import kotlin.ReplaceWith;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
@Deprecated(
        message = "Moved to networking module",
        replaceWith = @ReplaceWith(
                expression = "OfferDetailResponse",
                imports = {"com.teltelin.modules.networking.data.model.response.OfferDetailResponse"}
        )
)
public final class OfferDetailResponse extends GeneralResponse {
    public static final int $stable = 8;
    // This field has no @SerializedName, so Gson matches the JSON key offer by the field name.
    @Nullable
    private Offer offer;

    @Nullable
    public final Offer getOffer() {
        return this.offer;
    }

    public final void setOffer(@Nullable Offer offer) {
        this.offer = offer;
    }
}
