/*
 * Gson data holder for one store record. Gson fills the private fields by reflection from the
 * snake_case keys named in @SerializedName, and the class exposes them only through getters, with
 * no setters. Keys missing from the JSON leave object fields null and numeric fields at zero. So
 * callers must null-check every @Nullable getter, and they cannot tell an absent id, bannerId,
 * storeLocationNumber or score from a real zero. toString prints every field for logging.
 */
package com.microblink.internal.services.store;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import androidx.annotation.Nullable;

public class Store {
    @SerializedName("agg_data_id")
    private String aggDataId;

    @SerializedName("banner_id")
    private int bannerId;

    @SerializedName("banner_name")
    private String bannerName;

    @SerializedName("category")
    private String category;

    @SerializedName("channel")
    private String channel;

    @SerializedName("google_place_id")
    private String googlePlaceId;

    /**
     * Held as long, unlike the int banner and location numbers, so a JSON id above the int range
     * still parses.
     */
    @SerializedName("id")
    private long id;

    /**
     * Coordinates stay as the strings received; a caller that needs numbers must parse them and
     * handle null or malformed text.
     */
    @SerializedName("store_latitude")
    private String latitude;

    @SerializedName("store_longitude")
    private String longitude;

    @SerializedName("merchant_name")
    private String merchantName;

    /**
     * Defaults to 0 when the key is absent, and nothing here checks its range.
     */
    @SerializedName("score")
    private float score;

    @SerializedName("store_address")
    private String storeAddress;

    @SerializedName("store_city")
    private String storeCity;

    @SerializedName("store_country")
    private String storeCountry;

    @SerializedName("store_location_number")
    private int storeLocationNumber;

    @SerializedName("store_manager_name")
    private String storeManagerName;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("store_phone_number")
    private String storePhoneNumber;

    @SerializedName("store_state")
    private String storeState;

    /**
     * Gson builds this from a JSON array of strings; a missing key leaves it null rather than
     * empty.
     */
    @SerializedName("store_types")
    private String[] storeTypes;

    @SerializedName("store_zip_code")
    private String storeZipCode;

    @SerializedName("yelp_place_id")
    private String yelpPlaceId;

    @Nullable
    public String aggDataId() {
        return aggDataId;
    }

    public int bannerId() {
        return bannerId;
    }

    @Nullable
    public String bannerName() {
        return bannerName;
    }

    @Nullable
    public String category() {
        return category;
    }

    @Nullable
    public String channel() {
        return channel;
    }

    @Nullable
    public String googlePlaceId() {
        return googlePlaceId;
    }

    public long id() {
        return id;
    }

    @Nullable
    public String latitude() {
        return latitude;
    }

    @Nullable
    public String longitude() {
        return longitude;
    }

    @Nullable
    public String merchantName() {
        return merchantName;
    }

    public float score() {
        return score;
    }

    @Nullable
    public String storeAddress() {
        return storeAddress;
    }

    @Nullable
    public String storeCity() {
        return storeCity;
    }

    @Nullable
    public String storeCountry() {
        return storeCountry;
    }

    public int storeLocationNumber() {
        return storeLocationNumber;
    }

    @Nullable
    public String storeManagerName() {
        return storeManagerName;
    }

    @Nullable
    public String storeName() {
        return storeName;
    }

    @Nullable
    public String storePhoneNumber() {
        return storePhoneNumber;
    }

    @Nullable
    public String storeState() {
        return storeState;
    }

    /**
     * Returns the field's own array, not a copy, so writing into the result changes this Store.
     */
    @Nullable
    public String[] storeTypes() {
        return storeTypes;
    }

    @Nullable
    public String storeZipCode() {
        return storeZipCode;
    }

    @Nullable
    public String yelpPlaceId() {
        return yelpPlaceId;
    }

    /**
     * Arrays.toString is used for storeTypes because an array's own toString shows only its type
     * and identity hash; a null array prints as null. A null string field prints as 'null' inside
     * its quotes.
     */
    @Override
    public String toString() {
        return "Store{" +
                "id=" + id +
                ", bannerId=" + bannerId +
                ", bannerName='" + bannerName + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", category='" + category + '\'' +
                ", channel='" + channel + '\'' +
                ", storeLocationNumber=" + storeLocationNumber +
                ", storePhoneNumber='" + storePhoneNumber + '\'' +
                ", storeAddress='" + storeAddress + '\'' +
                ", storeCity='" + storeCity + '\'' +
                ", storeState='" + storeState + '\'' +
                ", storeZipCode='" + storeZipCode + '\'' +
                ", storeManagerName='" + storeManagerName + '\'' +
                ", storeName='" + storeName + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", storeCountry='" + storeCountry + '\'' +
                ", aggDataId='" + aggDataId + '\'' +
                ", googlePlaceId='" + googlePlaceId + '\'' +
                ", yelpPlaceId='" + yelpPlaceId + '\'' +
                ", storeTypes=" + Arrays.toString(storeTypes) +
                ", score=" + score +
                '}';
    }
}
