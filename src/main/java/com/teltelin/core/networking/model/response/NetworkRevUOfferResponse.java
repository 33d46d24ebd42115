/*
 * Models an offer-list response as plain mutable beans that Gson fills by reflection. The top
 * level carries affiliate, status and wall fields plus a list of offers, and each offer holds its
 * own fields with a list of creatives and an optional promotions object. Most fields take their
 * JSON key from the field name, so renaming a field changes the key it reads unless a
 * SerializedName is added. Every setter only stores the reference it is given, and nothing checks
 * or fills in values, so callers must handle null at every level.
 */
package com.teltelin.core.networking.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public final class NetworkRevUOfferResponse {
    @Nullable
    private String affiliate_id;
    /**
     * Null when the key is missing and an empty list when the key holds an empty array; both mean
     * there are no offers to iterate.
     */
    @Nullable
    private List<NetworkOffersBean> offers;
    @Nullable
    private String status;
    /**
     * A primitive, so a response without wall_id reads as 0 rather than null, and 0 cannot be told
     * apart from an absent key.
     */
    private int wall_id;

    /**
     * One offer entry; Gson fills it field by field and ignores JSON keys that match no field.
     */
    public static final class NetworkOffersBean {
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: a number arrives as a
         * Double, text as a String and an object as a map, so a cap of 50 is read as 50.0.
         */
        @Nullable
        private Object cap;

        @Nullable
        private String category;

        @Nullable
        private String cid;

        /**
         * Kept exactly as sent; no filtering or normalization of the entries happens here.
         */
        @Nullable
        private List<String> countries;

        @Nullable
        private List<NetworkCreativesBean> creatives;

        /**
         * A primitive int: an absent key reads as 0, and a quoted number such as "5" is still
         * parsed to 5 by Gson's reader.
         */
        private int currency;
        @Nullable
        private String description;
        @Nullable
        private String mcr_accepted;
        @Nullable
        private String name;

        @Nullable
        private NetworkPromotionsBean promotions;
        /**
         * Held as text, so a JSON number such as 1.25 is stored as the string "1.25" and any
         * arithmetic needs parsing by the caller.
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
         * Elements have no declared type, so each is read the same way as cap.
         */
        @Nullable
        private List<?> tags;
        @Nullable
        private String title;
        @Nullable
        private String url;

        /**
         * Callers must test the runtime type before casting, since it varies with the JSON value.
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

        @Nullable
        public final List<NetworkCreativesBean> getCreatives() {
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

        @Nullable
        public final NetworkPromotionsBean getPromotions() {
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
         * Stores the caller's list itself, so later changes to that list show through
         * getCountries.
         */
        public final void setCountries(@Nullable List<String> countries) {
            this.countries = countries;
        }

        public final void setCreatives(@Nullable List<NetworkCreativesBean> creatives) {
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

        public final void setPromotions(@Nullable NetworkPromotionsBean promotions) {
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

        /**
         * One creative image entry; all four values, including height and width, are strings, so a
         * numeric 250 in JSON is read as "250".
         */
        public static final class NetworkCreativesBean {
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

        /**
         * JSON keys here are digit strings, which cannot be Java identifiers, so each field binds
         * to its key through SerializedName; only these eight keys are kept and any other key in
         * the object is dropped.
         */
        public static final class NetworkPromotionsBean {
            /**
             * Field _$10 reads key "10"; getter and setter names follow the field, so adding a key
             * means a new field, annotation, getter and setter in this same pattern.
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
             * Returns null when the promotions object lacks key "10".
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

            /**
             * A value set here is written under key "10" if this bean is serialized back with
             * Gson.
             */
            public final void set_$10(@Nullable String value) {
                this._$10 = value;
            }

            public final void set_$11(@Nullable String value) {
                this._$11 = value;
            }

            public final void set_$12(@Nullable String value) {
                this._$12 = value;
            }

            public final void set_$14(@Nullable String value) {
                this._$14 = value;
            }

            public final void set_$5(@Nullable String value) {
                this._$5 = value;
            }

            public final void set_$6(@Nullable String value) {
                this._$6 = value;
            }

            public final void set_$7(@Nullable String value) {
                this._$7 = value;
            }

            public final void set_$9(@Nullable String value) {
                this._$9 = value;
            }
        }
    }

    @Nullable
    public final String getAffiliate_id() {
        return this.affiliate_id;
    }

    /**
     * Returns the list instance stored by Gson or setOffers, not a copy.
     */
    @Nullable
    public final List<NetworkOffersBean> getOffers() {
        return this.offers;
    }

    @Nullable
    public final String getStatus() {
        // Returned exactly as sent; this class gives no meaning to particular status strings.
        return this.status;
    }

    public final int getWall_id() {
        return this.wall_id;
    }

    public final void setAffiliate_id(@Nullable String affiliate_id) {
        this.affiliate_id = affiliate_id;
    }

    /**
     * Replaces the whole list; passing null makes getOffers return null.
     */
    public final void setOffers(@Nullable List<NetworkOffersBean> offers) {
        this.offers = offers;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    /**
     * Stores any int, including 0 and negatives; no range is enforced.
     */
    public final void setWall_id(int wall_id) {
        this.wall_id = wall_id;
    }
}
