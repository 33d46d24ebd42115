/*
 * Flattens a receipt's merchant detection results into a string-to-string map under fixed key
 * names. The receipt supplies its id, merchant name, store phone and logo merchant. The optional
 * MerchantStore supplies phone, tax id, text, CSV and product lookup matches, and each of those
 * blocks is skipped when the store or its value is null. The banner id given to the constructor is
 * always written, and the blocks run in a fixed order, so a later put replaces an earlier value
 * under the same key.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.Receipt;
import com.microblink.core.StringType;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.merchant.dto.Merchant;
import com.microblink.internal.merchant.dto.MerchantStore;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.Nullable;

public final class MerchantDetectionResultsMapper implements Mapper<Map<String, String>, Receipt> {

    private final int detectedBannerId;
    @Nullable
    private final MerchantStore store;

    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public Map<String, String> transform(final @NonNull Receipt receipt) {
        final Map<String, String> map = new HashMap<>();

        // toplevel values
        map.put("blink_receipt_id", receipt.blinkReceiptId());
        // Written even when the id is zero or negative, as its decimal text.
        map.put("banner_id", String.valueOf(detectedBannerId));

        // merchant detector
        final StringType merchantName = receipt.merchantName();
        if (merchantName != null) {
            // The value falls back to an empty string; the confidence is stored as the float's
            // string form.
            map.put("merchant_name", TypeValueUtils.value(merchantName, ""));
            map.put("merchant_confidence", String.valueOf(TypeValueUtils.confidence(merchantName)));
        }

        // store phone
        final String storePhone = TypeValueUtils.value(receipt.storePhone());
        // A null or empty phone leaves this key absent.
        if (!StringUtils.isNullOrEmpty(storePhone)) {
            map.put("phone_number", storePhone);
        }

        // phone match
        final Merchant.PhoneMerchant phoneMerchant = store != null ? store.phoneMerchantValue() : null;
        if (phoneMerchant != null) {
            final String phoneMerchantName = phoneMerchant.getName();
            // Null or empty names are left out, while the banner id below is written regardless.
            if (!StringUtils.isNullOrEmpty(phoneMerchantName)) {
                map.put("phone_match", phoneMerchantName);
            }
            map.put("phone_banner", String.valueOf(phoneMerchant.getBannerId()));
            // Replaces the phone number stored above with one of two source labels, chosen by
            // whether the phone merchant has an external id, so with a phone merchant present this
            // key no longer holds the number.
            map.put("phone_number", StringUtils.isNullOrEmpty(phoneMerchant.getYelpId()) ? "DB" : "Yelp");
        }

        // tax id match
        final Merchant.TaxIdMerchant taxIdMerchant = store != null ? store.taxIdMerchantValue() : null;
        if (taxIdMerchant != null) {
            final String taxIdMerchantName = taxIdMerchant.getName();
            if (!StringUtils.isNullOrEmpty(taxIdMerchantName)) {
                map.put("tax_id_match", taxIdMerchantName);
            }
            map.put("tax_id_banner", String.valueOf(taxIdMerchant.getBannerId()));
        }

        // text-based lookup
        final Merchant.RawTextBasedLookup rawTextBasedLookup = store != null ? store.rawTextBasedLookupValue() : null;
        if (rawTextBasedLookup != null) {
            final String rawTextBasedLookupName = rawTextBasedLookup.getName();
            if (!StringUtils.isNullOrEmpty(rawTextBasedLookupName)) {
                map.put("text_match", rawTextBasedLookupName);
            }
            map.put("text_banner", String.valueOf(rawTextBasedLookup.getBannerId()));
            map.put("text_confidence", String.valueOf(rawTextBasedLookup.getConfidence()));
        }

        // csv match
        final Merchant.CSVMerchant csvMerchant = store != null ? store.csvMerchantValue() : null;
        if (csvMerchant != null) {
            final String csvMerchantName = csvMerchant.getName();
            if (!StringUtils.isNullOrEmpty(csvMerchantName)) {
                map.put("csv_match", csvMerchantName);
            }
            map.put("csv_banner", String.valueOf(csvMerchant.getBannerId()));
        }

        // logo match
        final Merchant.LogoMerchant logoMerchant = receipt.logoMerchant();
        if (logoMerchant != null) {
            // Both flags are fixed strings whenever a logo merchant exists.
            map.put("merchant_from_google", "false");
            map.put("logo_match_user_image", "true");
            final String logoMerchantName = logoMerchant.getName();
            if (!StringUtils.isNullOrEmpty(logoMerchantName)) {
                map.put("logo_match", logoMerchantName);
            }
            map.put("logo_banner", String.valueOf(logoMerchant.getBannerId()));
            map.put("logo_confidence", String.valueOf(logoMerchant.getConfidence()));
        }

        // product_search_match
        final Merchant.ProductLookupMerchant productLookupMerchant = store != null ? store.productLookupMerchantValue() : null;
        if (productLookupMerchant != null) {
            final String productLookupMerchantName = productLookupMerchant.getName();
            if (!StringUtils.isNullOrEmpty(productLookupMerchantName)) {
                map.put("product_search_match", productLookupMerchantName);
            }
            map.put("product_search_banner", String.valueOf(productLookupMerchant.getBannerId()));
        }

        return map;
    }

    public MerchantDetectionResultsMapper(@Nullable final MerchantStore store, final int detectedBannerId) {
        this.store = store;
        this.detectedBannerId = detectedBannerId;
    }
}
