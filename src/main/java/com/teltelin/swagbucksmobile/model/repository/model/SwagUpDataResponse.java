/*
 * Holds the parsed reply for a list of swagups. Gson maps the top-level "swagups" array and
 * "success" flag into this class, and each array element into a nested Swagup whose fields match
 * the JSON keys named in @SerializedName. Every field is a nullable object type, so a key missing
 * from the JSON leaves null rather than a default such as 0 or false. Callers must check for null
 * before unboxing or iterating. The setters let other code build or change a response after
 * parsing.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class SwagUpDataResponse {
    public static final int $stable = 8;

    @SerializedName("swagups")
    @Nullable
    private List<Swagup> swagups;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when the key is absent.
     */
    @SerializedName("success")
    @Nullable
    private Boolean success;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    @Nullable
    public final List<Swagup> getSwagups() {
        return this.swagups;
    }

    public final void setSwagups(@Nullable List<Swagup> swagups) {
        this.swagups = swagups;
    }

    @Nullable
    public final Boolean getSuccess() {
        return this.success;
    }

    public final void setSuccess(@Nullable Boolean success) {
        this.success = success;
    }

    @StabilityInferred(parameters = 0)
    public static final class Swagup {
        public static final int $stable = 8;

        @Expose
        @SerializedName("id")
        @Nullable
        private Integer id;

        /**
         * The amount arrives as text and is kept as text. Any numeric use must parse it, and
         * handling null or non-numeric values is left to the caller.
         */
        @Expose
        @SerializedName("amount")
        @Nullable
        private String amount;

        @Expose
        @SerializedName("terms")
        @Nullable
        private String terms;

        @Expose
        @SerializedName("tag")
        @Nullable
        private String tag;

        @Expose
        @SerializedName("swaguptype")
        @Nullable
        private String swaguptype;

        @Expose
        @SerializedName("ctalink")
        @Nullable
        private String ctalink;

        @Expose
        @SerializedName("ctacopy")
        @Nullable
        private String ctacopy;

        /**
         * Kept as the raw string from the JSON; no date parsing happens here.
         */
        @Expose
        @SerializedName("expires")
        @Nullable
        private String expires;

        @Expose
        @SerializedName("status")
        @Nullable
        private String status;

        @Nullable
        public final Integer getId() {
            return this.id;
        }

        public final void setId(@Nullable Integer id) {
            this.id = id;
        }

        @Nullable
        public final String getAmount() {
            return this.amount;
        }

        public final void setAmount(@Nullable String amount) {
            this.amount = amount;
        }

        @Nullable
        public final String getTerms() {
            return this.terms;
        }

        public final void setTerms(@Nullable String terms) {
            this.terms = terms;
        }

        @Nullable
        public final String getTag() {
            return this.tag;
        }

        public final void setTag(@Nullable String tag) {
            this.tag = tag;
        }

        @Nullable
        public final String getSwaguptype() {
            return this.swaguptype;
        }

        public final void setSwaguptype(@Nullable String swaguptype) {
            this.swaguptype = swaguptype;
        }

        @Nullable
        public final String getCtalink() {
            return this.ctalink;
        }

        public final void setCtalink(@Nullable String ctalink) {
            this.ctalink = ctalink;
        }

        @Nullable
        public final String getCtacopy() {
            return this.ctacopy;
        }

        public final void setCtacopy(@Nullable String ctacopy) {
            this.ctacopy = ctacopy;
        }

        @Nullable
        public final String getExpires() {
            return this.expires;
        }

        public final void setExpires(@Nullable String expires) {
            this.expires = expires;
        }

        @Nullable
        public final String getStatus() {
            return this.status;
        }

        public final void setStatus(@Nullable String status) {
            this.status = status;
        }
    }
}
