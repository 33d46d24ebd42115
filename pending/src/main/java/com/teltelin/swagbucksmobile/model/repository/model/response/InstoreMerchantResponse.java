package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.InferredStability;
import unnamed.MaybeNull;

/**
 * data is null when the key is missing and empty when the list is empty; callers should handle
 * both.
 */
@InferredStability(parameters = 0)
public final class InstoreMerchantResponse {
    public static final int $stable = 8;

    @MaybeNull
    private List<DataBean> data;
    private int status;

    @MaybeNull
    public final List<DataBean> getData() {
        return this.data;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@MaybeNull List<DataBean> data) {
        this.data = data;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * Primitive ints default to 0, so a merchantID of 0 may mean the key was absent.
     */
    @InferredStability(parameters = 0)
    public static final class DataBean {
        public static final int $stable = 8;

        // Bound to a JSON key that has log output appended to it
        @SerializedName("merchantName 2019-11-08 15:08:43.008 4946-5397/com.teltelin.swagbucksmobile D/OkHttp: ")
        @MaybeNull
        private String merchantNameAlt;

        /**
         * Bound by field name because there is no SerializedName annotation; renaming a field
         * stops it from being filled.
         */
        private int dealCount;
        @MaybeNull
        private String logoUrl;

        private int merchantID;

        /**
         * Filled only from the plain "merchantName" key; the alternate field reads a different
         * key, so the two are independent and either can be null.
         */
        @MaybeNull
        private String merchantName;

        public final int getDealCount() {
            return this.dealCount;
        }

        @MaybeNull
        public final String getLogoUrl() {
            return this.logoUrl;
        }

        public final int getMerchantID() {
            return this.merchantID;
        }

        @MaybeNull
        public final String getMerchantName() {
            return this.merchantName;
        }

        @MaybeNull
        public final String getMerchantNameAlt() {
            return this.merchantNameAlt;
        }

        public final void setDealCount(int dealCount) {
            this.dealCount = dealCount;
        }

        public final void setLogoUrl(@MaybeNull String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public final void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
        }

        public final void setMerchantName(@MaybeNull String merchantName) {
            this.merchantName = merchantName;
        }

        public final void setMerchantNameAlt(@MaybeNull String merchantNameAlt) {
            this.merchantNameAlt = merchantNameAlt;
        }
    }
}
