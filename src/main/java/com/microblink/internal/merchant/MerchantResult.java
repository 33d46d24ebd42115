/*
 * Mutable record of a detected merchant: name, address parts, store and banner ids, lookup
 * identifiers, match confidence, channel, and the source that produced it. address joins the
 * non-empty address parts with spaces, and fuelType reports whether a fuel match banner and name
 * are both set. equals and hashCode compare most fields but not channel, channelConfidence or the
 * two fuel match fields, so two results that differ only there are equal.
 */
package com.microblink.internal.merchant;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public class MerchantResult {

    /**
     * Source retention means this annotation exists only for compile-time checks against the
     * listed constants; nothing enforces it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CSV,
            LOGO,
            ABN,
            YELP,
            GOOGLE,
            PHONE,
            CANDIDATE_LOOKUP,
            CANDIDATE_FOR_PHONE_LOOKUP,
            LONG_TAIL_MERCHANT_LOOKUP,
            COUNTRY_SPECIFIC_LOOKUP
    })
    public @interface Source {
    }

    public static final String CSV = "CSV";
    public static final String LOGO = "LOGO";
    public static final String ABN = "ABN";
    public static final String YELP = "YELP";
    public static final String GOOGLE = "GOOGLE";
    public static final String PHONE = "PHONE";
    /**
     * The values from here down contain spaces, unlike their constant names, so string comparisons
     * must go through the constants and not be typed from the names.
     */
    public static final String CANDIDATE_LOOKUP = "CANDIDATE LOOKUP";
    public static final String CANDIDATE_FOR_PHONE_LOOKUP = "CANDIDATE FOR PHONE LOOKUP";
    public static final String LONG_TAIL_MERCHANT_LOOKUP = "LONG TAIL MERCHANT LOOKUP";
    public static final String COUNTRY_SPECIFIC_LOOKUP = "COUNTRY LOOKUP";

    @Nullable
    public String name;
    @Nullable
    public String street;
    @Nullable
    public String city;
    @Nullable
    public String state;
    @Nullable
    public String zip;
    @Nullable
    public String country;
    /**
     * Sentinel for no banner; both bannerId and merchantMatchBannerIdIfFuel start at this value.
     */
    final static public int INVALID_BANNER_ID = -1;
    /**
     * Defaults to 0 when no store number has been assigned.
     */
    public int storeNumber = 0;
    public int bannerId = INVALID_BANNER_ID;

    @Nullable
    public ArrayList<String> catTypes;
    @Nullable
    public String mallName;
    @Nullable
    public String yelpId;
    @Nullable
    public String googleVicinity;
    @Nullable
    public String googlePlaceId;
    @Nullable
    public String googleFormattedAddress;
    public boolean rawMatch = false;
    /**
     * equals compares this with Float.compare, so NaN equals NaN while 0.0 and -0.0 count as
     * different.
     */
    public float confidence;
    @Nullable
    public String channel;
    public float channelConfidence;

    /**
     * Stays null until a handler or mapper stamps it, as MerchantCsvHandler does with CSV.
     */
    @Nullable
    public String source = null;
    /**
     * Set from MerchantCsvHandler; only this field and merchantMatchNameIfFuel decide fuelType.
     */
    public int merchantMatchBannerIdIfFuel = INVALID_BANNER_ID;
    @Nullable
    public String merchantMatchNameIfFuel;

    @Nullable
    public String address() {
        // Parts are collected in street, city, state, zip order, and null or empty ones are
        // skipped.
        final List<String> list = CollectionUtils.newArrayList();
        if (!StringUtils.isNullOrEmpty(street)) {
            list.add(street);
        }
        if (!StringUtils.isNullOrEmpty(city)) {
            list.add(city);
        }
        if (!StringUtils.isNullOrEmpty(state)) {
            list.add(state);
        }
        if (!StringUtils.isNullOrEmpty(zip)) {
            list.add(zip);
        }

        // Street "1 Main St" with state "CA" and no city or zip gives "1 Main St CA"; when all
        // four are empty the result is null, not an empty string.
        return !CollectionUtils.isNullOrEmpty(list) ? TextUtils.join(" ", list) : null;
    }

    public boolean fuelType() {
        // Both parts are needed: banner 12 with no fuel name gives false, as does a fuel name with
        // banner -1.
        return merchantMatchBannerIdIfFuel != INVALID_BANNER_ID && !StringUtils.isNullOrEmpty(merchantMatchNameIfFuel);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so a subclass instance never equals a plain
        // MerchantResult.
        if (o == null || getClass() != o.getClass()) return false;

        MerchantResult that = (MerchantResult) o;

        // The cheap primitive fields are compared before the strings and the list.
        if (storeNumber != that.storeNumber) return false;
        if (bannerId != that.bannerId) return false;
        if (rawMatch != that.rawMatch) return false;
        if (Float.compare(that.confidence, confidence) != 0) return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (street != null ? !street.equals(that.street) : that.street != null)
            return false;
        if (city != null ? !city.equals(that.city) : that.city != null)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null)
            return false;
        if (zip != null ? !zip.equals(that.zip) : that.zip != null)
            return false;
        if (country != null ? !country.equals(that.country) : that.country != null)
            return false;
        // catTypes is compared with List.equals, so the same types in a different order make the
        // results unequal.
        if (catTypes != null ? !catTypes.equals(that.catTypes) : that.catTypes != null)
            return false;
        if (mallName != null ? !mallName.equals(that.mallName) : that.mallName != null)
            return false;
        if (yelpId != null ? !yelpId.equals(that.yelpId) : that.yelpId != null) return false;
        if (googleVicinity != null ? !googleVicinity.equals(that.googleVicinity) : that.googleVicinity != null)
            return false;
        if (googlePlaceId != null ? !googlePlaceId.equals(that.googlePlaceId) : that.googlePlaceId != null)
            return false;
        if (googleFormattedAddress != null ? !googleFormattedAddress.equals(that.googleFormattedAddress) : that.googleFormattedAddress != null)
            return false;
        // The source takes part in equality, so the same merchant found by CSV and by GOOGLE
        // yields two unequal results.
        return source != null ? source.equals(that.source) : that.source == null;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same fields that equals compares, each folded in with a
        // multiplier of 31.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + storeNumber;
        result = 31 * result + bannerId;
        result = 31 * result + (catTypes != null ? catTypes.hashCode() : 0);
        result = 31 * result + (mallName != null ? mallName.hashCode() : 0);
        result = 31 * result + (yelpId != null ? yelpId.hashCode() : 0);
        result = 31 * result + (googleVicinity != null ? googleVicinity.hashCode() : 0);
        result = 31 * result + (googlePlaceId != null ? googlePlaceId.hashCode() : 0);
        result = 31 * result + (googleFormattedAddress != null ? googleFormattedAddress.hashCode() : 0);
        result = 31 * result + (rawMatch ? 1 : 0);
        // +0.0f and -0.0f both hash as 0 because the != test treats them alike; every other value
        // contributes its bit pattern.
        result = 31 * result + (confidence != +0.0f ? Float.floatToIntBits(confidence) : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Unlike equals, toString includes channel and channelConfidence, but not the fuel match
        // fields.
        return "MerchantResult{" +
                "name='" + name + '\'' +
                ", street='" + street + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", country='" + country + '\'' +
                ", storeNumber=" + storeNumber +
                ", bannerId=" + bannerId +
                ", catTypes=" + catTypes +
                ", mallName='" + mallName + '\'' +
                ", yelpId='" + yelpId + '\'' +
                ", googleVicinity='" + googleVicinity + '\'' +
                ", googlePlaceId='" + googlePlaceId + '\'' +
                ", googleFormattedAddress='" + googleFormattedAddress + '\'' +
                ", rawMatch=" + rawMatch +
                ", confidence=" + confidence +
                ", channel='" + channel + '\'' +
                ", channelConfidence=" + channelConfidence +
                ", source='" + source + '\'' +
                '}';
    }
}
