package com.teltelin.swagbucksmobile.model.repository.model.response;

import unnamed.InferredStability;
import unnamed.MaybeNull;

/**
 * Reuses HomeInstoreOfferResp.DataBean, so changes to that class change this response too.
 */
@InferredStability(parameters = 0)
public final class HomeofferDetailsResp {
    public static final int $stable = 8;

    @MaybeNull
    private HomeInstoreOfferResp.DataBean data;
    /**
     * A missing status reads as 0.
     */
    private int status;

    @MaybeNull
    public final HomeInstoreOfferResp.DataBean getData() {
        return this.data;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@MaybeNull HomeInstoreOfferResp.DataBean dataBean) {
        this.data = dataBean;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
