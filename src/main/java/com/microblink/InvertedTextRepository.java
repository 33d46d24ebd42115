/*
 * Decides whether a scan needs inverted-text handling and forwards those checks to
 * InvertedTextServiceImpl. The two check methods only pass their arguments through to the service
 * and return its task unchanged.
 */
package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.microblink.core.DateTime;
import com.microblink.core.FloatType;
import com.microblink.core.Retailer;
import com.microblink.core.StringType;
import com.microblink.internal.MoneyUtils;
import com.microblink.internal.Sdk;
import com.microblink.internal.services.linux.LinuxResponse;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

final class InvertedTextRepository {

    private final InvertedTextService service;

    public InvertedTextRepository(@NonNull Context context, @NonNull Sdk sdk) {
        // The service is always the concrete implementation, built from the given context and SDK.
        this.service = new InvertedTextServiceImpl(context, sdk);
    }

    /**
     * Returns true only for four specific retailer banners, and only when no product was found;
     * any other banner gives false.
     */
    public boolean checkIfBasketScan(int bannerId, boolean hasProduct) {
        return (bannerId == Retailer.COSTCO.bannerId() || bannerId == Retailer.BURGER_KING.bannerId() ||
                bannerId == Retailer.POPEYES.bannerId() || bannerId == Retailer.PETCO.bannerId())
                && !hasProduct;
    }

    /**
     * && binds tighter than ||, so this reads as "no date, or (nonZero total and not nonZero
     * subtotal)". For example, with a date present, a total for which MoneyUtils.nonZero holds and
     * a subtotal for which it does not, the result is true. A missing DateTime always gives true.
     */
    public boolean checkIfNeedsInverted(@Nullable DateTime dateTime, @Nullable FloatType subtotal,
                                           @Nullable FloatType total) {
        final StringType date = dateTime != null ? dateTime.date() : null;
        final boolean needsInverted = date == null ||
                MoneyUtils.nonZero(total) && !MoneyUtils.nonZero(subtotal);
        return needsInverted;
    }

    @NonNull
    public Task<Map<Integer, LinuxResponse>> checkLinuxForMissingDateTotal(@NonNull final Executor executor,
                                                                           @NonNull final List<File> files,
                                                                           @Nullable final String receiptId,
                                                                           @NonNull final String countryCode,
                                                                           final int bannerId) {
        return service.checkLinuxForMissingDateTotal(executor, files, receiptId, countryCode, bannerId);
    }

    @NonNull
    public Task<Map<Integer, OcrResult>> checkOcrForMissingDateTotal(@NonNull final Executor executor,
                                                                 @NonNull final List<File> files,
                                                                 @Nullable final String receiptId,
                                                                 @NonNull final String countryCode,
                                                                 final int bannerId,
                                                                 final int retailerId,
                                                                 final boolean ocrCorrections) {
        return service.checkOcrForMissingDateTotal(executor, files, receiptId, countryCode, bannerId, retailerId,
                ocrCorrections);
    }

}
