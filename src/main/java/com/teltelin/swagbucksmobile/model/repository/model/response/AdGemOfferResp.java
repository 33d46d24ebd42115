/*
 * Holds one offer record and the rules attached to it as a plain mutable object: seven nullable
 * fields, each typed by one of the nested bean classes, read through getters and replaced through
 * setters. No method validates, copies or derives anything; each getter returns the stored
 * reference and each setter overwrites it, so a nested bean is shared between this object and
 * anyone else holding it. The city, device and state beans keep untyped include and exclude lists,
 * the country bean pairs an exclude list with a nested include bean, and the connection and OS
 * beans use boolean flags, with OS adding version bounds kept as text. No call order is required;
 * an instance on which no setter has run returns null from every object getter and false or 0 from
 * every primitive one.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

/**
 * There is no constructor taking values, so code assembling a response by hand must call each
 * setter it needs, and nothing records which fields were set, so null from a getter may mean
 * either never set or explicitly cleared.
 */
@StabilityInferred(parameters = 0)
public final class AdGemOfferResp {
    public static final int $stable = 8;

    @Nullable
    private CityBean City;

    /**
     * The capitalised, underscored field names are kept as they stand; if instances are filled by
     * a mapper that matches field names, as Gson does with its default naming, renaming one of
     * these fields leaves its value silently null.
     */
    @Nullable
    private ConnectionTypeBean Connection_Type;

    @Nullable
    private CountryBean Country;

    @Nullable
    private DeviceBean Device;

    @Nullable
    private OSBean OS;

    @Nullable
    private OfferBean Offer;

    @Nullable
    private StateBean State;

    /**
     * Returns the stored bean itself, not a copy, so calling a setter on the result changes this
     * response as well.
     */
    @Nullable
    public final CityBean getCity() {
        return City;
    }

    @Nullable
    public final ConnectionTypeBean getConnection_Type() {
        return Connection_Type;
    }

    @Nullable
    public final CountryBean getCountry() {
        return Country;
    }

    @Nullable
    public final DeviceBean getDevice() {
        return Device;
    }

    @Nullable
    public final OSBean getOS() {
        return OS;
    }

    @Nullable
    public final OfferBean getOffer() {
        return Offer;
    }

    @Nullable
    public final StateBean getState() {
        return State;
    }

    /**
     * Accepts null, which clears the stored bean; the argument is stored as given, so later
     * changes the caller makes to that bean are seen through getCity.
     */
    public final void setCity(@Nullable CityBean cityBean) {
        this.City = cityBean;
    }

    public final void setConnection_Type(@Nullable ConnectionTypeBean connectionTypeBean) {
        this.Connection_Type = connectionTypeBean;
    }

    public final void setCountry(@Nullable CountryBean countryBean) {
        this.Country = countryBean;
    }

    public final void setDevice(@Nullable DeviceBean deviceBean) {
        this.Device = deviceBean;
    }

    public final void setOS(@Nullable OSBean OSBean) {
        this.OS = OSBean;
    }

    public final void setOffer(@Nullable OfferBean offerBean) {
        this.Offer = offerBean;
    }

    public final void setState(@Nullable StateBean stateBean) {
        this.State = stateBean;
    }

    /**
     * Both lists are typed List<?>, so elements come out only as Object and need a cast, and
     * nothing but null can be added to a list obtained from these getters without an unchecked
     * cast.
     */
    @StabilityInferred(parameters = 0)
    public static final class CityBean {
        public static final int $stable = 8;

        /**
         * Null and an empty list are separate states; nothing converts one to the other, so a
         * caller must test for null before iterating.
         */
        @Nullable
        private List<?> exclude;

        @Nullable
        private List<?> include;

        @Nullable
        public final List<?> getExclude() {
            return this.exclude;
        }

        @Nullable
        public final List<?> getInclude() {
            return this.include;
        }

        public final void setExclude(@Nullable List<?> exclude) {
            this.exclude = exclude;
        }

        public final void setInclude(@Nullable List<?> include) {
            this.include = include;
        }
    }

    /**
     * Both flags default to false, so an instance whose setters never ran reads as neither
     * cellular nor Wi-Fi; the flags are independent and nothing prevents both being true at once.
     */
    @StabilityInferred(parameters = 0)
    public static final class ConnectionTypeBean {
        public static final int $stable = 8;

        /**
         * The field keeps the is prefix while the setter drops it, as setCellular; a mapper that
         * reads fields by name would look for the key isCellular, not cellular.
         */
        private boolean isCellular;

        private boolean isWifi;

        public final boolean isCellular() {
            return this.isCellular;
        }

        public final boolean isWifi() {
            return this.isWifi;
        }

        public final void setCellular(boolean isCellular) {
            this.isCellular = isCellular;
        }

        public final void setWifi(boolean isWifi) {
            this.isWifi = isWifi;
        }
    }

    /**
     * Unlike the city, device and state beans, include here is a typed bean while exclude remains
     * an untyped list, so code that treats all the list-pair beans the same way cannot include
     * this one.
     */
    @StabilityInferred(parameters = 0)
    public static final class CountryBean {
        public static final int $stable = 8;

        @Nullable
        private List<?> exclude;

        @Nullable
        private IncludeBean include;

        /**
         * Holds only the uS field, so getUS returns null until setUS runs, and this bean has no
         * other slot for a second entry.
         */
        @StabilityInferred(parameters = 0)
        public static final class IncludeBean {
            public static final int $stable = 8;

            @Nullable
            private USBean uS;

            /**
             * id is a primitive int, so an unset id reads as 0 and cannot be told apart from a
             * real 0, while code and name read as null when unset.
             */
            @StabilityInferred(parameters = 0)
            public static final class USBean {
                public static final int $stable = 8;

                private int id;

                @Nullable
                private String code;

                @Nullable
                private String name;

                @Nullable
                public final String getCode() {
                    return this.code;
                }

                public final int getId() {
                    return this.id;
                }

                @Nullable
                public final String getName() {
                    return this.name;
                }

                public final void setCode(@Nullable String code) {
                    this.code = code;
                }

                public final void setId(int id) {
                    this.id = id;
                }

                public final void setName(@Nullable String name) {
                    this.name = name;
                }
            }

            @Nullable
            public final USBean getUS() {
                return this.uS;
            }

            public final void setUS(@Nullable USBean uSBean) {
                this.uS = uSBean;
            }
        }

        @Nullable
        public final List<?> getExclude() {
            return this.exclude;
        }

        @Nullable
        public final IncludeBean getInclude() {
            return this.include;
        }

        public final void setExclude(@Nullable List<?> exclude) {
            this.exclude = exclude;
        }

        public final void setInclude(@Nullable IncludeBean includeBean) {
            this.include = includeBean;
        }
    }

    /**
     * Same shape as CityBean and StateBean but an unrelated type with no shared interface, so a
     * helper written for one of them does not accept the others.
     */
    @StabilityInferred(parameters = 0)
    public static final class DeviceBean {
        public static final int $stable = 8;

        @Nullable
        private List<?> exclude;

        @Nullable
        private List<?> include;

        @Nullable
        public final List<?> getExclude() {
            return this.exclude;
        }

        @Nullable
        public final List<?> getInclude() {
            return this.include;
        }

        public final void setExclude(@Nullable List<?> exclude) {
            this.exclude = exclude;
        }

        public final void setInclude(@Nullable List<?> include) {
            this.include = include;
        }
    }

    /**
     * The three platform flags default to false and are independent; the four version bounds are
     * strings that are never parsed here, so comparing them needs conversion first, since as text
     * "10" sorts before "9".
     */
    @StabilityInferred(parameters = 0)
    public static final class OSBean {
        public static final int $stable = 8;

        /**
         * Like isCellular, the field keeps its is prefix while setAndroid drops it; isIos and
         * isWeb follow the same pattern.
         */
        private boolean isAndroid;

        private boolean isIos;

        private boolean isWeb;

        @Nullable
        private String max_android;

        @Nullable
        private String max_ios;

        @Nullable
        private String min_android;

        @Nullable
        private String min_ios;

        /**
         * Returns null when no bound was stored; nothing here substitutes a default, so any
         * meaning given to a missing bound is the caller's choice.
         */
        @Nullable
        public final String getMax_android() {
            return this.max_android;
        }

        @Nullable
        public final String getMax_ios() {
            return this.max_ios;
        }

        @Nullable
        public final String getMin_android() {
            return this.min_android;
        }

        @Nullable
        public final String getMin_ios() {
            return this.min_ios;
        }

        public final boolean isAndroid() {
            return this.isAndroid;
        }

        public final boolean isIos() {
            return this.isIos;
        }

        public final boolean isWeb() {
            return this.isWeb;
        }

        public final void setAndroid(boolean isAndroid) {
            this.isAndroid = isAndroid;
        }

        public final void setIos(boolean isIos) {
            this.isIos = isIos;
        }

        public final void setMax_android(@Nullable String max_android) {
            this.max_android = max_android;
        }

        public final void setMax_ios(@Nullable String max_ios) {
            this.max_ios = max_ios;
        }

        public final void setMin_android(@Nullable String min_android) {
            this.min_android = min_android;
        }

        public final void setMin_ios(@Nullable String min_ios) {
            this.min_ios = min_ios;
        }

        public final void setWeb(boolean isWeb) {
            this.isWeb = isWeb;
        }
    }

    /**
     * amount and campaign_id are ints that read 0 when unset; every other field is a nullable
     * String, including payout_usd, network_epc and both datetimes, none of which is parsed or
     * checked here.
     */
    @StabilityInferred(parameters = 0)
    public static final class OfferBean {
        public static final int $stable = 8;

        @Nullable
        private String instructions;

        /**
         * The three colour fields and three text fields are numbered slots with no link between
         * them in code; pairing colour 1 with text 1, or any other pairing, is left to the reader.
         */
        @Nullable
        private String offer_sticker_color_1;

        @Nullable
        private String offer_sticker_color_2;

        @Nullable
        private String offer_sticker_color_3;

        @Nullable
        private String offer_sticker_text_1;

        @Nullable
        private String offer_sticker_text_2;

        @Nullable
        private String offer_sticker_text_3;

        @Nullable
        private String short_description;

        @Nullable
        private String sort_order_setting;

        /**
         * Kept as raw text with no format enforced; comparing start_datetime and end_datetime as
         * strings orders them correctly only if both use the same fixed-width format.
         */
        @Nullable
        private String start_datetime;

        @Nullable
        private String store_id;

        /**
         * Primitive, so a missing amount reads as 0 and cannot be told from a real 0.
         */
        private int amount;

        private int campaign_id;

        @Nullable
        private String category_1;

        @Nullable
        private String category_2;

        @Nullable
        private String currency_name_plural;

        @Nullable
        private String currency_name_singular;

        @Nullable
        private String disclaimer;

        @Nullable
        private String end_datetime;

        @Nullable
        private String description;

        @Nullable
        private String icon;

        @Nullable
        private String network_epc;

        /**
         * Stored as a String, so arithmetic needs parsing; Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on non-numeric text, so guard
         * both before converting.
         */
        @Nullable
        private String payout_usd;

        @Nullable
        private String name;

        @Nullable
        private String tracking_type;

        @Nullable
        private String tracking_url;

        public final int getAmount() {
            return this.amount;
        }

        public final int getCampaign_id() {
            return this.campaign_id;
        }

        @Nullable
        public final String getCategory_1() {
            return this.category_1;
        }

        @Nullable
        public final String getCategory_2() {
            return this.category_2;
        }

        @Nullable
        public final String getCurrency_name_plural() {
            return this.currency_name_plural;
        }

        @Nullable
        public final String getCurrency_name_singular() {
            return this.currency_name_singular;
        }

        @Nullable
        public final String getDescription() {
            return this.description;
        }

        @Nullable
        public final String getDisclaimer() {
            return this.disclaimer;
        }

        @Nullable
        public final String getEnd_datetime() {
            return this.end_datetime;
        }

        @Nullable
        public final String getIcon() {
            return this.icon;
        }

        @Nullable
        public final String getInstructions() {
            return this.instructions;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final String getNetwork_epc() {
            return this.network_epc;
        }

        @Nullable
        public final String getOffer_sticker_color_1() {
            return this.offer_sticker_color_1;
        }

        @Nullable
        public final String getOffer_sticker_color_2() {
            return this.offer_sticker_color_2;
        }

        @Nullable
        public final String getOffer_sticker_color_3() {
            return this.offer_sticker_color_3;
        }

        @Nullable
        public final String getOffer_sticker_text_1() {
            return this.offer_sticker_text_1;
        }

        @Nullable
        public final String getOffer_sticker_text_2() {
            return this.offer_sticker_text_2;
        }

        @Nullable
        public final String getOffer_sticker_text_3() {
            return this.offer_sticker_text_3;
        }

        @Nullable
        public final String getPayout_usd() {
            return this.payout_usd;
        }

        @Nullable
        public final String getShort_description() {
            return this.short_description;
        }

        @Nullable
        public final String getSort_order_setting() {
            return this.sort_order_setting;
        }

        @Nullable
        public final String getStart_datetime() {
            return this.start_datetime;
        }

        @Nullable
        public final String getStore_id() {
            return this.store_id;
        }

        @Nullable
        public final String getTracking_type() {
            return this.tracking_type;
        }

        @Nullable
        public final String getTracking_url() {
            return this.tracking_url;
        }

        public final void setAmount(int amount) {
            this.amount = amount;
        }

        public final void setCampaign_id(int campaign_id) {
            this.campaign_id = campaign_id;
        }

        public final void setCategory_1(@Nullable String category_1) {
            this.category_1 = category_1;
        }

        public final void setCategory_2(@Nullable String category_2) {
            this.category_2 = category_2;
        }

        public final void setCurrency_name_plural(@Nullable String currency_name_plural) {
            this.currency_name_plural = currency_name_plural;
        }

        public final void setCurrency_name_singular(@Nullable String currency_name_singular) {
            this.currency_name_singular = currency_name_singular;
        }

        public final void setDescription(@Nullable String description) {
            this.description = description;
        }

        public final void setDisclaimer(@Nullable String disclaimer) {
            this.disclaimer = disclaimer;
        }

        public final void setEnd_datetime(@Nullable String end_datetime) {
            this.end_datetime = end_datetime;
        }

        public final void setIcon(@Nullable String icon) {
            this.icon = icon;
        }

        public final void setInstructions(@Nullable String instructions) {
            this.instructions = instructions;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final void setNetwork_epc(@Nullable String network_epc) {
            this.network_epc = network_epc;
        }

        public final void setOffer_sticker_color_1(@Nullable String offer_sticker_color_1) {
            this.offer_sticker_color_1 = offer_sticker_color_1;
        }

        public final void setOffer_sticker_color_2(@Nullable String offer_sticker_color_2) {
            this.offer_sticker_color_2 = offer_sticker_color_2;
        }

        public final void setOffer_sticker_color_3(@Nullable String offer_sticker_color_3) {
            this.offer_sticker_color_3 = offer_sticker_color_3;
        }

        public final void setOffer_sticker_text_1(@Nullable String offer_sticker_text_1) {
            this.offer_sticker_text_1 = offer_sticker_text_1;
        }

        public final void setOffer_sticker_text_2(@Nullable String offer_sticker_text_2) {
            this.offer_sticker_text_2 = offer_sticker_text_2;
        }

        public final void setOffer_sticker_text_3(@Nullable String offer_sticker_text_3) {
            this.offer_sticker_text_3 = offer_sticker_text_3;
        }

        public final void setPayout_usd(@Nullable String payout_usd) {
            this.payout_usd = payout_usd;
        }

        public final void setShort_description(@Nullable String short_description) {
            this.short_description = short_description;
        }

        public final void setSort_order_setting(@Nullable String sort_order_setting) {
            this.sort_order_setting = sort_order_setting;
        }

        public final void setStart_datetime(@Nullable String start_datetime) {
            this.start_datetime = start_datetime;
        }

        public final void setStore_id(@Nullable String store_id) {
            this.store_id = store_id;
        }

        public final void setTracking_type(@Nullable String tracking_type) {
            this.tracking_type = tracking_type;
        }

        public final void setTracking_url(@Nullable String tracking_url) {
            this.tracking_url = tracking_url;
        }
    }

    /**
     * Same untyped include and exclude pair as CityBean, with the same rule that null and an empty
     * list are separate states.
     */
    @StabilityInferred(parameters = 0)
    public static final class StateBean {
        public static final int $stable = 8;

        @Nullable
        private List<?> exclude;

        @Nullable
        private List<?> include;

        @Nullable
        public final List<?> getExclude() {
            return this.exclude;
        }

        @Nullable
        public final List<?> getInclude() {
            return this.include;
        }

        public final void setExclude(@Nullable List<?> exclude) {
            this.exclude = exclude;
        }

        public final void setInclude(@Nullable List<?> include) {
            this.include = include;
        }
    }
}
