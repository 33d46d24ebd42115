/*
 * Holds one decoded JSON response: top-level status, affiliate and wall id fields and a list of
 * offers, where each offer carries text fields, country and state lists, image creatives and a
 * promotions object keyed by numeric strings. Gson fills the private fields reflectively, matching
 * JSON keys to field names or to @SerializedName values, so renaming a field changes which key it
 * reads. Getters and setters only read and write fields, with no validation, defaults or copying,
 * and every reference field stays null when its key is absent or null in the JSON.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class RevUOfferResponse {

    public static final int $stable = 8;

    @Nullable
    private String affiliate_id;

    @Nullable
    private List<OffersBean> offers;

    @Nullable
    private String status;
    /**
     * Primitive, so a missing key leaves it at 0 rather than null, and a caller cannot tell an
     * absent wall id from a real 0.
     */
    private int wall_id;

    @Nullable
    public final String getAffiliate_id() {
        return this.affiliate_id;
    }

    @Nullable
    public final List<OffersBean> getOffers() {
        return this.offers;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final int getWall_id() {
        return this.wall_id;
    }

    public final void setAffiliate_id(@Nullable String affiliate_id) {
        this.affiliate_id = affiliate_id;
    }

    /**
     * Stores the given reference as is, so a list passed here stays shared with the caller and
     * later changes to it show through getOffers.
     */
    public final void setOffers(@Nullable List<OffersBean> offers) {
        this.offers = offers;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setWall_id(int wall_id) {
        this.wall_id = wall_id;
    }


    /**
     * Describes one offer; being a static nested class, Gson can build it through its implicit
     * no-argument constructor without an outer instance.
     */
    @StabilityInferred(parameters = 0)
    public static final class OffersBean {

        public static final int $stable = 8;

        /**
         * Typed as Object, so Gson's default handling keeps whatever JSON type arrives: a Double
         * for any number (a cap of 100 comes back as 100.0), a String, a Boolean, a Map for an
         * object or a List for an array, and readers must check the type with instanceof before
         * casting.
         */
        @Nullable
        private Object cap;

        @Nullable
        private String category;

        @Nullable
        private String cid;

        @Nullable
        private List<String> countries;

        @Nullable
        private List<CreativesBean> creatives;
        /**
         * Primitive int, so an absent key reads as 0, and a fractional JSON number such as 1.5
         * makes Gson throw while parsing the whole response.
         */
        private int currency;

        @Nullable
        private String description;

        @Nullable
        private String mcr_accepted;

        @Nullable
        private String name;

        @Nullable
        private PromotionsBean promotions;

        /**
         * Kept as the text that was sent; code that computes with it must parse it first and
         * handle null or non-numeric strings.
         */
        @Nullable
        private String rate;

        @Nullable
        private String reporting;

        @Nullable
        private String requirements;

        @Nullable
        private List<String> states;

        /**
         * With a wildcard element type, Gson fills elements with untyped values such as String,
         * Double, Map or List, so they can only be read as Object.
         */
        @Nullable
        private List<?> tags;

        @Nullable
        private String title;

        @Nullable
        private String url;

        /**
         * One image attached to an offer; height and width arrive as strings, so sizing a view
         * needs parsing, e.g. "250" becomes the int 250 through Integer.parseInt.
         */
        @StabilityInferred(parameters = 0)
        public static final class CreativesBean {

            public static final int $stable = 8;

            @Nullable
            private String height;

            @Nullable
            private String id;

            @Nullable
            private String image_url;

            @Nullable
            private String width;

            @Nullable
            public final String getHeight() {
                return this.height;
            }

            @Nullable
            public final String getId() {
                return this.id;
            }

            @Nullable
            public final String getImage_url() {
                return this.image_url;
            }

            @Nullable
            public final String getWidth() {
                return this.width;
            }

            public final void setHeight(@Nullable String height) {
                this.height = height;
            }

            public final void setId(@Nullable String id) {
                this.id = id;
            }

            public final void setImage_url(@Nullable String image_url) {
                this.image_url = image_url;
            }

            public final void setWidth(@Nullable String width) {
                this.width = width;
            }
        }

        @StabilityInferred(parameters = 0)
        public static final class PromotionsBean {

            public static final int $stable = 8;

            /**
             * A Java name cannot begin with a digit, so each field carries an _$ prefix and the
             * annotation supplies the real key, e.g. JSON {"10":"x"} sets _$10 to "x".
             */
            @SerializedName("10")
            @Nullable
            private String _$10;

            @SerializedName("11")
            @Nullable
            private String _$11;

            @SerializedName("12")
            @Nullable
            private String _$12;

            @SerializedName("14")
            @Nullable
            private String _$14;

            @SerializedName("5")
            @Nullable
            private String _$5;

            @SerializedName("6")
            @Nullable
            private String _$6;

            @SerializedName("7")
            @Nullable
            private String _$7;

            @SerializedName("9")
            @Nullable
            private String _$9;

            /**
             * Getter names mirror the field names, so get_$10 returns the value read from key
             * "10".
             */
            @Nullable
            public final String get_$10() {
                return this._$10;
            }

            @Nullable
            public final String get_$11() {
                return this._$11;
            }

            @Nullable
            public final String get_$12() {
                return this._$12;
            }

            @Nullable
            public final String get_$14() {
                return this._$14;
            }

            @Nullable
            public final String get_$5() {
                return this._$5;
            }

            @Nullable
            public final String get_$6() {
                return this._$6;
            }

            @Nullable
            public final String get_$7() {
                return this._$7;
            }

            @Nullable
            public final String get_$9() {
                return this._$9;
            }

            public final void set_$10(@Nullable String str) {
                this._$10 = str;
            }

            public final void set_$11(@Nullable String str) {
                this._$11 = str;
            }

            public final void set_$12(@Nullable String str) {
                this._$12 = str;
            }

            public final void set_$14(@Nullable String str) {
                this._$14 = str;
            }

            public final void set_$5(@Nullable String str) {
                this._$5 = str;
            }

            public final void set_$6(@Nullable String str) {
                this._$6 = str;
            }

            public final void set_$7(@Nullable String str) {
                this._$7 = str;
            }

            public final void set_$9(@Nullable String str) {
                this._$9 = str;
            }
        }

        /**
         * Returns the raw untyped value; see the field for how each JSON type appears.
         */
        @Nullable
        public final Object getCap() {
            return this.cap;
        }

        @Nullable
        public final String getCategory() {
            return this.category;
        }

        @Nullable
        public final String getCid() {
            return this.cid;
        }

        @Nullable
        public final List<String> getCountries() {
            return this.countries;
        }

        /**
         * Null when the offer has no creatives key, while an empty array yields an empty list.
         */
        @Nullable
        public final List<CreativesBean> getCreatives() {
            return this.creatives;
        }

        public final int getCurrency() {
            return this.currency;
        }

        @Nullable
        public final String getDescription() {
            return this.description;
        }

        @Nullable
        public final String getMcr_accepted() {
            return this.mcr_accepted;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        /**
         * Null when the offer lacks a promotions object; each value inside may also be null on its
         * own.
         */
        @Nullable
        public final PromotionsBean getPromotions() {
            return this.promotions;
        }

        @Nullable
        public final String getRate() {
            return this.rate;
        }

        @Nullable
        public final String getReporting() {
            return this.reporting;
        }

        @Nullable
        public final String getRequirements() {
            return this.requirements;
        }

        @Nullable
        public final List<String> getStates() {
            return this.states;
        }

        @Nullable
        public final List<?> getTags() {
            return this.tags;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        public final void setCap(@Nullable Object cap) {
            this.cap = cap;
        }

        public final void setCategory(@Nullable String category) {
            this.category = category;
        }

        public final void setCid(@Nullable String cid) {
            this.cid = cid;
        }

        /**
         * Stores the caller's list without copying, so later changes to that list are seen through
         * getCountries.
         */
        public final void setCountries(@Nullable List<String> countries) {
            this.countries = countries;
        }

        public final void setCreatives(@Nullable List<CreativesBean> creatives) {
            this.creatives = creatives;
        }

        public final void setCurrency(int currency) {
            this.currency = currency;
        }

        public final void setDescription(@Nullable String description) {
            this.description = description;
        }

        public final void setMcr_accepted(@Nullable String mcr_accepted) {
            this.mcr_accepted = mcr_accepted;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final void setPromotions(@Nullable PromotionsBean promotions) {
            this.promotions = promotions;
        }

        public final void setRate(@Nullable String rate) {
            this.rate = rate;
        }

        public final void setReporting(@Nullable String reporting) {
            this.reporting = reporting;
        }

        public final void setRequirements(@Nullable String requirements) {
            this.requirements = requirements;
        }

        public final void setStates(@Nullable List<String> states) {
            this.states = states;
        }

        public final void setTags(@Nullable List<?> tags) {
            this.tags = tags;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        public final void setUrl(@Nullable String url) {
            this.url = url;
        }
    }
}
