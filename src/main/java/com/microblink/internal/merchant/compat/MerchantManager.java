/*
 * Declares how merchant lookups are started from different evidence: a logo bitmap, a CSV result,
 * raw receipt text, products, long-tail name and address fields, a phone match with city and
 * state, or a tax id. Each lookup hands back a coroutine Job. The logo and long-tail lookups are
 * declared non-null, and the others may return null. Progress is reported through a listener that
 * takes an Integer and can later be cleared, and cancel is offered alongside.
 */
package com.microblink.internal.merchant.compat;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.Receipt;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.merchant.TaxMatch;
import com.microblink.internal.phone.PhoneMatch;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.Job;
import androidx.annotation.Nullable;

public interface MerchantManager {
    @NotNull
    Job findMerchantByLogo(@NotNull Bitmap bitmap);

    @Nullable
    Job findMerchantByCSVLookup(@NotNull String result);

    @Nullable
    Job findMerchantByRawTextLookup(@NotNull Context context, @NotNull Receipt receipt);

    @Nullable
    Job findMerchantByProducts(@NotNull List<OcrProduct> products);

    @NotNull
    Job findMerchantByLongTailLookup(@Nullable String name, @Nullable String address, @Nullable String city, @Nullable String state, @Nullable String zip, @Nullable String phone);

    @Nullable
    Job findMerchantByPhone(@NotNull PhoneMatch phoneMatch, @Nullable String city, @Nullable String state, @NotNull ArrayList<String> rawResults);

    @Nullable
    Job findMerchantByTaxId(@NonNull @NotNull TaxMatch taxId, @NonNull @NotNull ArrayList<String> rawResults);

    void listener(@NotNull Function1<? super Integer, Unit> function1);

    void cancel();
    void clearListener();
}
