/*
 * A MerchantHandler that builds a CSV-sourced MerchantResult from a merchant name and a detected
 * banner id, with the banner id and name optionally replaced by fuel match values. It produces a
 * result only when the name is non-empty and the detected banner id is not -1.
 */
package com.microblink.internal.merchant;

import com.microblink.core.StringType;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;

import androidx.annotation.Nullable;

public final class MerchantCsvHandler implements MerchantHandler {

    private final StringType merchantName;
    private final int detectedBannerId;
    /**
     * -1 means no fuel match banner id; any other value overrides detectedBannerId in the result.
     */
    public final int merchantMatchBannerIdIfFuel;
    /**
     * When non-empty, this replaces the merchant name in the result.
     */
    @Nullable
    public final String merchantMatchNameIfFuel;

    public MerchantCsvHandler(@Nullable StringType merchantName, int detectedBannerId) {
        // Short form with no fuel match: the fuel banner id is -1 and the fuel name is null.
        this(merchantName, detectedBannerId, -1, null);
    }

    public MerchantCsvHandler(@Nullable StringType merchantName, int detectedBannerId, int merchantMatchBannerIdIfFuel, @Nullable String merchantMatchNameIfFuel) {
        this.merchantName = merchantName;
        this.detectedBannerId = detectedBannerId;
        this.merchantMatchBannerIdIfFuel = merchantMatchBannerIdIfFuel;
        this.merchantMatchNameIfFuel = merchantMatchNameIfFuel;
    }

    @Nullable
    @Override
    public MerchantResult merchant() {

        final String name = TypeValueUtils.value(merchantName);

        // -1 marks an unknown banner: name "X" with banner 5 gives a result, while banner -1 gives
        // null even when fuel values are present.
        if (!StringUtils.isNullOrEmpty(name) && detectedBannerId != -1) {
            final MerchantResult result = new MerchantResult();

            // Fuel values win over detected ones: detected 5 with fuel 12 gives bannerId 12, and
            // fuel -1 keeps 5.
            result.bannerId = this.merchantMatchBannerIdIfFuel != -1 ? this.merchantMatchBannerIdIfFuel : this.detectedBannerId;
            result.name = (!StringUtils.isNullOrEmpty(this.merchantMatchNameIfFuel)) ? this.merchantMatchNameIfFuel : name;
            // The fuel fields are copied as they are, so MerchantResult.fuelType can later tell
            // whether both were set.
            result.merchantMatchBannerIdIfFuel = this.merchantMatchBannerIdIfFuel;
            result.merchantMatchNameIfFuel = this.merchantMatchNameIfFuel;
            result.source = MerchantResult.CSV;

            return result;
        }

        return null;
    }

    @Override
    public String toString() {
        return "MerchantCsvHandler{" +
                "merchantName=" + merchantName +
                ", detectedBannerId=" + detectedBannerId +
                ", merchantMatchBannerIdIfFuel=" + merchantMatchBannerIdIfFuel +
                ", merchantMatchNameIfFuel='" + merchantMatchNameIfFuel + '\'' +
                '}';
    }
}
