package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.core.LatLng;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.core.internal.services.PromoInfo;
import com.microblink.core.internal.services.PromotionService;
import com.microblink.core.internal.services.PromotionServiceImpl;
import com.microblink.core.internal.services.SearchByAudienceUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

/**
 * Looks up the current client user's promotions through PromotionService on a background executor.
 */
public final class PromotionsClient {
    @NonNull
    private final Context context;

    @NonNull
    private final PromotionService promotionService;

    /**
     * Returns {@link Task} of {@link PromotionInfo} with list of all available promotions for user.
     */
    @NonNull
    public Task<List<PromotionInfo>> promotions() {
        return promotions(ExecutorSupplier.getInstance().io(), null);
    }

    /**
     * Returns {@link Task} of {@link PromotionInfo} with list of all available promotions for user.
     *
     * @param location Location where user is located.
     */
    @NonNull
    public Task<List<PromotionInfo>> promotions(@Nullable final LatLng location) {
        return promotions(ExecutorSupplier.getInstance().io(), location);
    }

    /**
     * Returns {@link Task} of {@link PromotionInfo} with list of all available promotions for user.
     *
     * @param executor Executor where task will be run.
     * @param location Location where user is located.
     */
    @NonNull
    public Task<List<PromotionInfo>> promotions(@NonNull Executor executor, @Nullable final LatLng location) {
        // The Task never fails for service errors: exceptions are logged and an empty list is
        // returned instead.
        return Tasks.call(executor, new Callable<List<PromotionInfo>>() {
            @Override
            public List<PromotionInfo> call() {
                try {
                    // Location may be null, in which case it is passed on unchanged to the search.
                    SearchByAudienceUser user = promotionService.search(BlinkReceiptSdk.clientUserId(), location);
                    if (user != null) {
                        // Targeted promotions come first in the result, followed by untargeted
                        // ones, each marked by the targeted flag.
                        List<PromotionInfo> result = new ArrayList<>();
                        List<PromoInfo> promoInfos = user.targeted();
                        if (!CollectionUtils.isNullOrEmpty(promoInfos)) {
                            for (PromoInfo promoInfo : promoInfos) {
                                result.add(new PromotionInfo(
                                        promoInfo.slug(),
                                        true
                                ));
                            }
                        }
                        promoInfos = user.untargeted();
                        if (!CollectionUtils.isNullOrEmpty(promoInfos)) {
                            for (PromoInfo promoInfo : promoInfos) {
                                result.add(new PromotionInfo(
                                        promoInfo.slug(),
                                        false
                                ));
                            }
                        }
                        return result;
                    }
                } catch (Exception e) {
                    Timberland.e(e);
                }
                // Reached both when the search returns no user and after an exception, so callers
                // cannot tell "no promotions" from a failed lookup.
                return new ArrayList<>();
            }
        });
    }

    /**
     * Create a new PromotionsClient.
     *
     * @param context Application or activity context.
     */
    public PromotionsClient(@NonNull Context context) {
        // Holds the application context so the client does not keep an activity alive.
        this.context = Objects.requireNonNull(context).getApplicationContext();
        this.promotionService = new PromotionServiceImpl();
    }

}
