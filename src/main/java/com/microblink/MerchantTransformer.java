/*
 * Copies a winning merchant match onto a Receipt. Each address, id, mall, store number, channel
 * and name value is written only when the source has it, so gaps leave earlier receipt values
 * intact. The merchant source is always written. Last, the name may be replaced by the receipt's
 * own logo match.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.internal.StringUtils;
import com.microblink.internal.merchant.dto.MerchantAddress;

import java.util.Locale;

import static com.microblink.core.internal.TypeValueUtils.valueOf;

final class MerchantTransformer {
    @NonNull
    private final Receipt receipt;

    public MerchantTransformer(@NonNull final Receipt receipt) {
        this.receipt = receipt;
    }

    public void transform(@NonNull final com.microblink.internal.merchant.dto.Merchant.MatchTypeWinner source) {
        // zip code
        if (!StringUtils.isNullOrEmpty(source.getZipCode()))
            receipt.storeZip(valueOf(source.getZipCode()));

        // address
        final MerchantAddress address = source.getAddress();

        // A null address skips all four address fields.
        if (address != null) {
            if (!StringUtils.isNullOrEmpty(address.getStreet()))
                receipt.storeAddress(valueOf(address.getStreet()));

            if (!StringUtils.isNullOrEmpty(address.getCity()))
                receipt.storeCity(valueOf(address.getCity()));

            if (!StringUtils.isNullOrEmpty(address.getState()))
                receipt.storeState(valueOf(address.getState()));

            if (!StringUtils.isNullOrEmpty(address.getCountry()))
                receipt.storeCountry(valueOf(address.getCountry()));
        }

        // yelp id
        if (!StringUtils.isNullOrEmpty(source.getYelpId()))
            receipt.yelpId(source.getYelpId());

        // google place id
        if (!StringUtils.isNullOrEmpty(source.getGooglePlaceId()))
            receipt.googlePlaceId(source.getGooglePlaceId());

        // mall
        if (!StringUtils.isNullOrEmpty(source.getMallName()))
            receipt.mallName(valueOf(source.getMallName()));

        // store number
        final Integer storeNumber = source.getStoreNumber();

        // Zero counts as no store number. Locale.US keeps the digits ASCII whatever the device
        // locale is.
        if (storeNumber != null && storeNumber != 0)
            receipt.storeNumber(valueOf(String.format(Locale.US, "%d", storeNumber)));

        // channel
        if (!StringUtils.isNullOrEmpty(source.getChannel()))
            receipt.channel(valueOf(source.getChannel(), source.getChannelConfidence()));

        // merchant source
        receipt.merchantSource(source.getSource().name());

        // merchant name
        if (!StringUtils.isNullOrEmpty(source.getName()))
            receipt.merchantName(valueOf(source.getName(), 100F));

        // banner id
        if (source.getBannerId() != -1)
            receipt.detectedBannerId(source.getBannerId());

        // merchant name overwritten by a confident logo match unless fuel values were matched
        final com.microblink.internal.merchant.dto.Merchant.LogoMerchant logoMerchant = receipt.logoMerchant();
        // Fuel values count as matched only when the fuel banner id is not -1 and the fuel name is
        // non-empty. In that case the name set above stands.
        final boolean hasCsvMatchedIfFuelValues = (source.getMerchantMatchBannerIdFuel() != -1 && !StringUtils.isNullOrEmpty(source.getMerchantMatchNameIfFuel()));

        if (logoMerchant != null && !hasCsvMatchedIfFuelValues) {
            final Float confidence = logoMerchant.getConfidence();

            // The logo name wins only above 0.5 and carries the logo confidence in place of 100.
            // For example, 0.73 replaces the name but 0.5 does not. This step must follow the name
            // assignment above, or that assignment would undo it.
            if (confidence != null && confidence > .5F) {
                final String name = logoMerchant.getName();

                if (!StringUtils.isNullOrEmpty(name))
                    receipt.merchantName(valueOf(name, confidence));
            }
        }
    }
}
