package com.teltelin.core.networking.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.eug;

/**
 * Gson maps JSON keys straight onto these snake_case field names, so renaming a field breaks
 * parsing unless a SerializedName is added.
 */
public final class NetworkRevUOfferResponse {
    @eug
    private String affiliate_id;
    @eug
    private List<NetworkOffersBean> offers;
    @eug
    private String status;
    /**
     * Primitive int, so a missing wall_id reads as 0 rather than null.
     */
    private int wall_id;

    public static final class NetworkOffersBean {
        /**
         * Typed as Object because the cap value's JSON type is not fixed; Gson fills it with
         * whatever shape arrives, such as a number, string or map.
         */
        @eug
        private Object cap;

        @eug
        private String category;

        @eug
        private String cid;

        @eug
        private List<String> countries;

        @eug
        private List<NetworkCreativesBean> creatives;

        /**
         * Primitive, so an absent currency becomes 0; every other field here is nullable and stays
         * null when absent.
         */
        private int currency;
        @eug
        private String description;
        @eug
        private String mcr_accepted;
        @eug
        private String name;

        @eug
        private NetworkPromotionsBean promotions;
        /**
         * Kept as a string; callers must parse it themselves and handle null or non-numeric text.
         */
        @eug
        private String rate;
        @eug
        private String reporting;
        @eug
        private String requirements;
        @eug
        private List<String> states;

        /**
         * Element type is unknown, so Gson yields generic values such as strings, numbers or maps.
         */
        @eug
        private List<?> tags;
        @eug
        private String title;
        @eug
        private String url;

        @eug
        public final Object getCap() {
            return this.cap;
        }

        @eug
        public final String getCategory() {
            return this.category;
        }

        @eug
        public final String getCid() {
            return this.cid;
        }

        @eug
        public final List<String> getCountries() {
            return this.countries;
        }

        @eug
        public final List<NetworkCreativesBean> getCreatives() {
            return this.creatives;
        }

        public final int getCurrency() {
            return this.currency;
        }

        @eug
        public final String getDescription() {
            return this.description;
        }

        @eug
        public final String getMcr_accepted() {
            return this.mcr_accepted;
        }

        @eug
        public final String getName() {
            return this.name;
        }

        @eug
        public final NetworkPromotionsBean getPromotions() {
            return this.promotions;
        }

        @eug
        public final String getRate() {
            return this.rate;
        }

        @eug
        public final String getReporting() {
            return this.reporting;
        }

        @eug
        public final String getRequirements() {
            return this.requirements;
        }

        @eug
        public final List<String> getStates() {
            return this.states;
        }

        @eug
        public final List<?> getTags() {
            return this.tags;
        }

        @eug
        public final String getTitle() {
            return this.title;
        }

        @eug
        public final String getUrl() {
            return this.url;
        }

        public final void setCap(@eug Object cap) {
            this.cap = cap;
        }

        public final void setCategory(@eug String category) {
            this.category = category;
        }

        public final void setCid(@eug String cid) {
            this.cid = cid;
        }

        public final void setCountries(@eug List<String> countries) {
            this.countries = countries;
        }

        public final void setCreatives(@eug List<NetworkCreativesBean> creatives) {
            this.creatives = creatives;
        }

        public final void setCurrency(int currency) {
            this.currency = currency;
        }

        public final void setDescription(@eug String description) {
            this.description = description;
        }

        public final void setMcr_accepted(@eug String mcr_accepted) {
            this.mcr_accepted = mcr_accepted;
        }

        public final void setName(@eug String name) {
            this.name = name;
        }

        public final void setPromotions(@eug NetworkPromotionsBean promotions) {
            this.promotions = promotions;
        }

        public final void setRate(@eug String rate) {
            this.rate = rate;
        }

        public final void setReporting(@eug String reporting) {
            this.reporting = reporting;
        }

        public final void setRequirements(@eug String requirements) {
            this.requirements = requirements;
        }

        public final void setStates(@eug List<String> states) {
            this.states = states;
        }

        public final void setTags(@eug List<?> tags) {
            this.tags = tags;
        }

        public final void setTitle(@eug String title) {
            this.title = title;
        }

        public final void setUrl(@eug String url) {
            this.url = url;
        }

        /**
         * Dimensions arrive as strings, so any arithmetic on height or width needs parsing first
         * and must tolerate null.
         */
        public static final class NetworkCreativesBean {
            @eug
            private String height;
            @eug
            private String id;

            @eug
            private String image_url;
            @eug
            private String width;

            @eug
            public final String getHeight() {
                return this.height;
            }

            @eug
            public final String getId() {
                return this.id;
            }

            @eug
            public final String getImage_url() {
                return this.image_url;
            }

            @eug
            public final String getWidth() {
                return this.width;
            }

            public final void setHeight(@eug String height) {
                this.height = height;
            }

            public final void setId(@eug String id) {
                this.id = id;
            }

            public final void setImage_url(@eug String image_url) {
                this.image_url = image_url;
            }

            public final void setWidth(@eug String width) {
                this.width = width;
            }
        }

        /**
         * The promotion keys are numeric JSON names that cannot be Java identifiers, so each field
         * is prefixed with _$ and bound through SerializedName. Only the keys listed here are
         * read; any others in the object are dropped silently.
         */
        public static final class NetworkPromotionsBean {
            /**
             * Adding another key means a new field with its own SerializedName; the set of numbers
             * is not contiguous.
             */
            @SerializedName("10")
            @eug
            private String _$10;
            @SerializedName("11")
            @eug
            private String _$11;
            @SerializedName("12")
            @eug
            private String _$12;
            @SerializedName("14")
            @eug
            private String _$14;
            @SerializedName("5")
            @eug
            private String _$5;
            @SerializedName("6")
            @eug
            private String _$6;
            @SerializedName("7")
            @eug
            private String _$7;
            @SerializedName("9")
            @eug
            private String _$9;

            @eug
            public final String get_$10() {
                return this._$10;
            }

            @eug
            public final String get_$11() {
                return this._$11;
            }

            @eug
            public final String get_$12() {
                return this._$12;
            }

            @eug
            public final String get_$14() {
                return this._$14;
            }

            @eug
            public final String get_$5() {
                return this._$5;
            }

            @eug
            public final String get_$6() {
                return this._$6;
            }

            @eug
            public final String get_$7() {
                return this._$7;
            }

            @eug
            public final String get_$9() {
                return this._$9;
            }

            public final void set_$10(@eug String value) {
                this._$10 = value;
            }

            public final void set_$11(@eug String value) {
                this._$11 = value;
            }

            public final void set_$12(@eug String value) {
                this._$12 = value;
            }

            public final void set_$14(@eug String value) {
                this._$14 = value;
            }

            public final void set_$5(@eug String value) {
                this._$5 = value;
            }

            public final void set_$6(@eug String value) {
                this._$6 = value;
            }

            public final void set_$7(@eug String value) {
                this._$7 = value;
            }

            public final void set_$9(@eug String value) {
                this._$9 = value;
            }
        }
    }

    @eug
    public final String getAffiliate_id() {
        return this.affiliate_id;
    }

    @eug
    public final List<NetworkOffersBean> getOffers() {
        return this.offers;
    }

    @eug
    public final String getStatus() {
        return this.status;
    }

    public final int getWall_id() {
        return this.wall_id;
    }

    public final void setAffiliate_id(@eug String affiliate_id) {
        this.affiliate_id = affiliate_id;
    }

    public final void setOffers(@eug List<NetworkOffersBean> offers) {
        this.offers = offers;
    }

    public final void setStatus(@eug String status) {
        this.status = status;
    }

    public final void setWall_id(int wall_id) {
        this.wall_id = wall_id;
    }
}
