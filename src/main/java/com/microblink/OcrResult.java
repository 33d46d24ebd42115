/*
 * Holds the output of one OCR pass as public mutable fields that callers set and read directly,
 * with most values paired with a float confidence. Merchant-match banner ids are stored as
 * strings, and detectedBannerId and merchantMatchBannerIdIfFuel parse them to ints, falling back
 * to -1. detectedQSR and hasProducts answer presence checks from the same fields, and toString
 * renders the state as one string.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrPaymentMethod;
import com.microblink.internal.OcrPhone;
import com.microblink.internal.OcrProduct;

import java.util.Arrays;
import java.util.HashMap;

import androidx.annotation.Nullable;

/**
 * Results from OCR.
 */
public final class OcrResult implements RecognizerResult {
    /**
     * confidenceTotal and charactersTotal start at 0, and this class reads them only in toString.
     */
    public float confidenceTotal = 0;
    public int charactersTotal = 0;
    /**
     * Starts at -1 rather than 0 until assigned.
     */
    public float ocrConfidence = -1f;
    /**
     * Boxed so it can stay null, a third state besides true and false.
     */
    @Nullable
    public Boolean loyaltyProgram;
    // amounts
    public float subTotal = -31000;
    /**
     * subTotal, total and taxes all start at -31000 rather than 0. A caller checking whether an
     * amount was set must compare against that start value, not zero.
     */
    public float total = -31000;
    public float taxes = -31000;
    /**
     * Confidence floats default to 0, so an unset confidence reads the same as a zero one.
     */
    public float subTotalConfidence;
    public float totalConfidence;
    public float taxesConfidence;
    @Nullable
    public String merchantCandidates;
    public float merchantCandidatesConfidence;
    @Nullable
    public String merchantMatchGuess;
    public float merchantMatchGuessConfidence;
    @Nullable
    public String merchantLogo;
    @Nullable
    public String merchantCsv;
    @Nullable
    public String merchantSource;
    @Nullable
    public String merchantMatchName;
    public float merchantMatchNameConfidence;
    /**
     * Kept as text, and detectedBannerId parses it on each call.
     */
    @Nullable
    public String merchantMatchBannerId;
    public float merchantMatchBannerIdConfidence;
    @Nullable
    public String merchantMatchNameIfFuel;
    @Nullable
    public String merchantMatchBannerIdIfFuel;
    @Nullable
    public String channel;
    public float channelConfidence;
    /**
     * A non-empty csvQsr or channelQsr is enough for detectedQSR, and neither confidence is
     * consulted.
     */
    @Nullable
    public String csvQsr;
    public float csvQsrConfidence;
    @Nullable
    public String channelQsr;
    public float channelQsrConfidence;
    public float dateConfidence;
    public float timeConfidence;
    public float cashierConfidence;
    public float transactionConfidence;
    public float registerConfidence;
    public float storeConfidence;
    /**
     * Unlike the amounts above, tip starts at 0, and toString leaves it out.
     */
    public float tip;
    public float tipConfidence;
    public float subtotalMatchesConfidence;
    @Nullable
    public String subtotalMatches;
    public float combinedRawConfidence;
    @Nullable
    public String combinedRaw;
    public float paymentTransactionIdConfidence;
    @Nullable
    public String paymentTransactionId;
    public float paymentTerminalIdConfidence;
    @Nullable
    public String paymentTerminalId;
    public float last4DigitsConfidence;
    @Nullable
    public String last4Digits;
    public float longTransactionIdConfidence;
    @Nullable
    public String longTransactionId;
    @Nullable
    public String transaction;
    @Nullable
    public String date;
    @Nullable
    public String time;
    @Nullable
    public String register;
    @Nullable
    public String cashier;
    @Nullable
    public String store;
    @Nullable
    public String purchaseType;
    public float purchaseTypeConfidence;
    /**
     * These arrays stay null until set. hasProducts and the Arrays.toString calls in toString both
     * handle null.
     */
    @Nullable
    public OcrDiscount[] discounts;
    @Nullable
    public OcrProduct[] products;
    @Nullable
    public OcrPhone[] phones;
    @Nullable
    public OcrPaymentMethod[] paymentMethods;
    @Nullable
    public StatsResults stats;
    @Nullable
    public String rawResults;
    @Nullable
    public String mall;
    public float mallConfidence;
    @Nullable
    public String taxId;
    public float taxIdConfidence;
    @Nullable
    public String retailerName;
    public float retailerNameConfidence;
    @Nullable
    public String street;
    public float streetConfidence;
    @Nullable
    public String city;
    public float cityConfidence;
    @Nullable
    public String state;
    public float stateConfidence;
    @Nullable
    public String zip;
    public float zipConfidence;
    @Nullable
    public HashMap<String, String> fraudInfo;
    public float instacartShopperConfidence;
    /**
     * toString prints this under the label isInstacartShopper and omits its confidence.
     */
    public boolean instacartShopper = false;

    /**
     * Detected banner id from merchant.
     *
     * @return detected banner id or -1.
     */
    public int detectedBannerId() {
        // Null or empty text skips parsing. "42" yields 42, while "42a" or " 42" throws
        // NumberFormatException, which is logged and becomes -1, the same value as an absent id.
        if (!StringUtils.isNullOrEmpty(merchantMatchBannerId)) {
            try {
                return Integer.parseInt(merchantMatchBannerId);
            } catch (final Exception e) {
                Timberland.e(e);
            }
        }

        return -1;
    }

    /**
     * Detected channel of type QSR.
     *
     * @return true if channel type QSR.
     */
    public boolean detectedQSR() {
        // True when either QSR string is non-empty, whatever the channel field or any confidence
        // holds.
        return !StringUtils.isNullOrEmpty(csvQsr) || !StringUtils.isNullOrEmpty(channelQsr);
    }

    /**
     * Returns whether OCR has products present or not.
     *
     * @return true if the receipt has non-empty products array and false otherwise.
     */
    public boolean hasProducts() {
        // Null and empty arrays both give false.
        return products != null && products.length > 0;
    }

    /**
     * Detected banner id from merchant if fuel found.
     *
     * @return detected banner id from merchant if fuel found or -1.
     */
    public int merchantMatchBannerIdIfFuel() {
        // Same rules as detectedBannerId, applied to the fuel banner id text: "17" gives 17, and
        // blank or non-numeric text gives -1.
        if (!StringUtils.isNullOrEmpty(merchantMatchBannerIdIfFuel)) {
            try {
                return Integer.parseInt(merchantMatchBannerIdIfFuel);
            } catch (final Exception e) {
                Timberland.e(e);
            }
        }

        return -1;
    }

    @NonNull
    @Override
    public String toString() {
        // Arrays.toString prints null arrays as "null" instead of throwing. The string covers most
        // fields but leaves out tip, tipConfidence and instacartShopperConfidence, so a new field
        // needs its own line added here.
        return "OcrResult{" +
                "paymentTransactionId='" + paymentTransactionId + '\'' +
                ", paymentTransactionIdConfidence=" + paymentTransactionIdConfidence +
                ", isInstacartShopper=" + instacartShopper +
                ", paymentTerminalId='" + paymentTerminalId + '\'' +
                ", paymentTerminalIdConfidence=" + paymentTerminalIdConfidence +
                ", merchantLogo='" + merchantLogo + '\'' +
                ", merchantCsv='" + merchantCsv + '\'' +
                ", merchantSource='" + merchantSource + '\'' +
                ", longTransactionId='" + longTransactionId + '\'' +
                ", longTransactionIdConfidence=" + longTransactionIdConfidence +
                ", last4Digits='" + last4Digits + '\'' +
                ", last4DigitsConfidence=" + last4DigitsConfidence +
                ", merchantMatchName='" + merchantMatchName + '\'' +
                ", merchantMatchNameConfidence=" + merchantMatchNameConfidence +
                ", merchantMatchBannerId='" + merchantMatchBannerId + '\'' +
                ", merchantMatchBannerIdConfidence=" + merchantMatchBannerIdConfidence +
                ", subTotal=" + subTotal +
                ", subTotalConfidence=" + subTotalConfidence +
                ", total=" + total +
                ", totalConfidence=" + totalConfidence +
                ", taxes=" + taxes +
                ", taxesConfidence=" + taxesConfidence +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", dateConfidence=" + dateConfidence +
                ", timeConfidence=" + timeConfidence +
                ", cashier='" + cashier + '\'' +
                ", cashierConfidence=" + cashierConfidence +
                ", transaction='" + transaction + '\'' +
                ", transactionConfidence=" + transactionConfidence +
                ", register='" + register + '\'' +
                ", registerConfidence=" + registerConfidence +
                ", store='" + store + '\'' +
                ", storeConfidence=" + storeConfidence +
                ", discounts=" + Arrays.toString(discounts) +
                ", products=" + Arrays.toString(products) +
                ", phones=" + Arrays.toString(phones) +
                ", paymentMethods=" + Arrays.toString(paymentMethods) +
                ", stats=" + stats +
                ", rawResults='" + rawResults + '\'' +
                ", mall='" + mall + '\'' +
                ", mallConfidence=" + mallConfidence +
                ", taxId='" + taxId + '\'' +
                ", taxIdConfidence=" + taxIdConfidence +
                ", retailerName='" + retailerName + '\'' +
                ", retailerNameConfidence=" + retailerNameConfidence +
                ", street='" + street + '\'' +
                ", streetConfidence=" + streetConfidence +
                ", city='" + city + '\'' +
                ", cityConfidence=" + cityConfidence +
                ", state='" + state + '\'' +
                ", stateConfidence=" + stateConfidence +
                ", zip='" + zip + '\'' +
                ", zipConfidence=" + zipConfidence +
                ", merchantCandidates='" + merchantCandidates + '\'' +
                ", merchantCandidatesConfidence=" + merchantCandidatesConfidence +
                ", merchantMatchGuess='" + merchantMatchGuess + '\'' +
                ", merchantMatchGuessConfidence=" + merchantMatchGuessConfidence +
                ", subtotalMatches='" + subtotalMatches + '\'' +
                ", subtotalMatchesConfidence=" + subtotalMatchesConfidence +
                ", combinedRaw='" + combinedRaw + '\'' +
                ", combinedRawConfidence=" + combinedRawConfidence +
                ", confidenceTotal=" + confidenceTotal +
                ", charactersTotal=" + charactersTotal +
                ", ocrConfidence=" + ocrConfidence +
                ", loyaltyProgram=" + loyaltyProgram +
                ", channel='" + channel + '\'' +
                ", channelConfidence=" + channelConfidence +
                ", csvQsr='" + csvQsr + '\'' +
                ", csvQsrConfidence=" + csvQsrConfidence +
                ", channelQsr='" + channelQsr + '\'' +
                ", channelQsrConfidence=" + channelQsrConfidence +
                ", purchaseType=" + purchaseType +
                ", purchaseTypeConfidence=" + purchaseTypeConfidence +
                ", fraudInfo=" + fraudInfo +
                ", merchantMatchBannerIdIfFuel='" + merchantMatchBannerIdIfFuel + '\'' +
                ", merchantMatchNameIfFuel='" + merchantMatchNameIfFuel + '\'' +
                '}';
    }
}
