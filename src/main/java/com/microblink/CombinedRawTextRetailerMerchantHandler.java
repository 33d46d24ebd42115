package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.core.StringType;
import com.microblink.core.Timberland;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.RawTextRetailerCallable;
import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;

import java.util.concurrent.TimeUnit;

import androidx.annotation.Nullable;

/**
 * A {@link MerchantHandler} that specifies how retailer is parsed from combined raw text.
 */
final class CombinedRawTextRetailerMerchantHandler implements MerchantHandler {

    private final Receipt receipt;

    private final Context context;

    /**
     * Primary constructor of the handler
     *
     * @param context The context used for the lookup
     * @param receipt The receipt that holds the merchant
     */
    public CombinedRawTextRetailerMerchantHandler(@NonNull final Context context,
                                                  @NonNull final Receipt receipt) {
        this.receipt = receipt;
        this.context = context;
    }

    @Nullable
    @Override
    public MerchantResult merchant() {
        // Any failure, including the timeout, is logged and null is returned.
        try {
            final StringType rawText = this.receipt.combinedRaw();
            if (rawText != null) {
                final int timeoutInSeconds = 5;
                // The lookup result is stored on the receipt by a success continuation rather than
                // returned directly.
                final Task<?> callTask =
                        Tasks.call(ExecutorSupplier.getInstance().io(),
                                new RawTextRetailerCallable(context, TypeValueUtils.value(rawText)))
                                .onSuccessTask(Runnable::run, result -> {
                                    receipt.textBasedMerchant(result);
                                    return Tasks.forResult(null);
                                });

                // Waits up to 5 seconds on the IO executor; on timeout the exception path returns
                // null.
                Tasks.await(callTask, timeoutInSeconds, TimeUnit.SECONDS);
                // Reads back what the continuation stored; a failed lookup throws from await above
                // and returns null.
                final MerchantResult callResult = this.receipt.textBasedMerchant();
                return callResult != null ? callResult : null;
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        return null;
    }
}
