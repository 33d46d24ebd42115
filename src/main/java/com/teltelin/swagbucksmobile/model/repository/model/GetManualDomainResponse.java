/*
 * Models a reply whose single JSON member, keyed "22", holds a set of origin and root strings that
 * Gson reads into ManualDomainData. Callers take the nested object from getManualDomainData and
 * then read each origin from it. Either level can be null when the JSON lacks it.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GetManualDomainResponse {
    public static final int $stable = 8;

    /**
     * Gson matches this field only to a member literally named "22". A reply without that key
     * leaves the field null, so callers must check for null before reading the origins.
     */
    @SerializedName("22")
    @Nullable
    private ManualDomainData manualDomainData;

    /**
     * This is an inner class, not a static one, so in Java each instance belongs to an enclosing
     * GetManualDomainResponse and can't be created with new outside one.
     */
    public final class ManualDomainData {
        @Expose
        @SerializedName("apiOrigin")
        @Nullable
        private String apiOrigin;

        @Expose
        @SerializedName("appmOrigin")
        @Nullable
        private String appmOrigin;

        @Expose
        @SerializedName("cdnRoot")
        @Nullable
        private String cdnRoot;

        @Expose
        @SerializedName("mobileApiOrigin")
        @Nullable
        private String mobileApiOrigin;

        @Expose
        @SerializedName("routerOrigin")
        @Nullable
        private String routerOrigin;

        @Expose
        @SerializedName("siteOrigin")
        @Nullable
        private String siteOrigin;

        @Nullable
        public final String getApiOrigin() {
            return this.apiOrigin;
        }

        @Nullable
        public final String getAppmOrigin() {
            return this.appmOrigin;
        }

        @Nullable
        public final String getCdnRoot() {
            return this.cdnRoot;
        }

        @Nullable
        public final String getMobileApiOrigin() {
            return this.mobileApiOrigin;
        }

        @Nullable
        public final String getRouterOrigin() {
            return this.routerOrigin;
        }

        @Nullable
        public final String getSiteOrigin() {
            return this.siteOrigin;
        }

        public final void setApiOrigin(@Nullable String apiOrigin) {
            this.apiOrigin = apiOrigin;
        }

        public final void setAppmOrigin(@Nullable String appmOrigin) {
            this.appmOrigin = appmOrigin;
        }

        public final void setCdnRoot(@Nullable String cdnRoot) {
            this.cdnRoot = cdnRoot;
        }

        public final void setMobileApiOrigin(@Nullable String mobileApiOrigin) {
            this.mobileApiOrigin = mobileApiOrigin;
        }

        public final void setRouterOrigin(@Nullable String routerOrigin) {
            this.routerOrigin = routerOrigin;
        }

        public final void setSiteOrigin(@Nullable String siteOrigin) {
            this.siteOrigin = siteOrigin;
        }
    }

    /**
     * Returns the stored reference itself, so changes made to the returned object are seen by
     * later callers.
     */
    @Nullable
    public final ManualDomainData getManualDomainData() {
        return this.manualDomainData;
    }

    public final void setManualDomainData(@Nullable ManualDomainData manualDomainData) {
        this.manualDomainData = manualDomainData;
    }
}
