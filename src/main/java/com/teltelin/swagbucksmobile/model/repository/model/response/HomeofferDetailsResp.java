/*
 * Pairs an int status with a nullable data object whose type is the DataBean nested in
 * HomeInstoreOfferResp, so changes to that class change what this response carries; it keeps its
 * own status rather than extending GeneralResponse.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class HomeofferDetailsResp {
    public static final int $stable = 8;

    @Nullable
    private HomeInstoreOfferResp.DataBean data;
    private int status;

    @Nullable
    public final HomeInstoreOfferResp.DataBean getData() {
        return this.data;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@Nullable HomeInstoreOfferResp.DataBean dataBean) {
        this.data = dataBean;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
