/*
 * Holds a status code and an optional list of merchant entries, each with an id, a name, a logo
 * URL and a deal count. Getters return the stored references and setters replace them, so the list
 * is shared with whoever set or read it.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class InstoreMerchantResponse {
    public static final int $stable = 8;

    /**
     * Null and an empty list are distinct states here; a caller looping over getData() must check
     * for null first or a NullPointerException follows.
     */
    @Nullable
    private List<DataBean> data;
    private int status;

    @Nullable
    public final List<DataBean> getData() {
        return this.data;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@Nullable List<DataBean> data) {
        this.data = data;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * merchantID and dealCount are ints reading 0 when unset; merchantName and logoUrl are null
     * when unset.
     */
    @StabilityInferred(parameters = 0)
    public static final class DataBean {
        public static final int $stable = 8;

        // Bound to a JSON key that has log output appended to it
        @SerializedName("merchantName 2019-11-08 15:08:43.008 4946-5397/com.teltelin.swagbucksmobile D/OkHttp: ")
        @Nullable
        private String merchantNameAlt;

        private int dealCount;
        @Nullable
        private String logoUrl;

        private int merchantID;

        @Nullable
        private String merchantName;

        public final int getDealCount() {
            return this.dealCount;
        }

        @Nullable
        public final String getLogoUrl() {
            return this.logoUrl;
        }

        public final int getMerchantID() {
            return this.merchantID;
        }

        @Nullable
        public final String getMerchantName() {
            return this.merchantName;
        }

        @Nullable
        public final String getMerchantNameAlt() {
            return this.merchantNameAlt;
        }

        public final void setDealCount(int dealCount) {
            this.dealCount = dealCount;
        }

        public final void setLogoUrl(@Nullable String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public final void setMerchantID(int merchantID) {
            this.merchantID = merchantID;
        }

        public final void setMerchantName(@Nullable String merchantName) {
            this.merchantName = merchantName;
        }

        public final void setMerchantNameAlt(@Nullable String merchantNameAlt) {
            this.merchantNameAlt = merchantNameAlt;
        }
    }
}
