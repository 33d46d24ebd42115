/*
 * Wraps a promotion service so that debug reports and qualified-promotion queries run as Google
 * Play services Tasks on an executor the caller supplies. The qualified query turns receipt fields
 * into a PromotionQuery. Slugs become a list of non-empty strings, and activations are filtered
 * against the slug values. The client user id and license are read from the SDK when the task
 * runs. An exception thrown inside the task fails the returned Task instead of reaching the caller
 * directly.
 */
package com.microblink.internal.services;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.BlinkReceiptSdk;
import com.microblink.Slug;
import com.microblink.core.Activation;
import com.microblink.core.DateTime;
import com.microblink.core.FloatType;
import com.microblink.core.Product;
import com.microblink.core.StringType;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.core.internal.services.ActivationFilter;
import com.microblink.core.internal.services.PromotionQuery;
import com.microblink.core.internal.services.PromotionService;
import com.microblink.core.internal.services.PromotionServiceImpl;
import com.microblink.core.internal.services.Promotions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

public final class PromotionRepository {

    @NonNull
    private final PromotionService service;

    public PromotionRepository() {
        this(new PromotionServiceImpl());
    }

    /**
     * Being private, this constructor is reachable only through the public one, so outside callers
     * always get PromotionServiceImpl.
     */
    private PromotionRepository(@NonNull PromotionService service) {
        this.service = service;
    }

    @NonNull
    public Task<String> debug(@NonNull Executor executor, @NonNull Promotions promotions) {
        // fields and id are read on the calling thread before the task is scheduled, while code
        // and duration are read inside the task.
        Map<String, String> fields = promotions.fields();
        String id = promotions.id();

        // Null or empty fields become a fresh empty map, and a null or empty id becomes "", so the
        // service never receives null for either argument.
        return Tasks.call(executor, () -> service.debug(
                promotions.code(),
                CollectionUtils.isNullOrEmpty(fields) ? new HashMap<>() : fields,
                promotions,
                StringUtils.isNullOrEmpty(id) ? "" : id,
                promotions.duration()));
    }

    @NonNull
    public Task<Promotions> qualified(@NonNull Executor executor,
                                      @NonNull String sessionId,
                                      @Nullable DateTime purchaseDate,
                                      @Nullable StringType city,
                                      int postTax,
                                      @Nullable StringType state,
                                      @Nullable StringType postalCode,
                                      @Nullable FloatType latitude,
                                      @Nullable FloatType longitude,
                                      @Nullable List<Product> products,
                                      @Nullable List<Slug> slugs,
                                      @Nullable List<Activation> activations,
                                      boolean hasReceiptSurvey) {
        return Tasks.call(executor, () -> {
            // A null or empty slug list leaves transformedSlugs null rather than an empty list;
            // otherwise SlugMapper drops slugs whose value is null or empty.
            List<String> transformedSlugs = CollectionUtils.isNullOrEmpty(slugs) ? null
                    : new SlugMapper().transform(slugs);

            List<Activation> pvpActivations = null;
            // pvpActivations stays null when there are no activations. Otherwise validSlugs
            // collects every slug's raw value, without SlugMapper's empty-value filtering, and
            // ActivationFilter narrows the activations against it; activations with no slugs are
            // filtered against an empty list.
            if (!CollectionUtils.isNullOrEmpty(activations)) {
                List<String> validSlugs = new ArrayList<>();
                if (!CollectionUtils.isNullOrEmpty(slugs)) {
                    for (Slug slug : slugs) {
                        validSlugs.add(slug.slug());
                    }
                }
                pvpActivations = new ActivationFilter(validSlugs).filter(activations);
            }

            // clientUserId and webApiKey are read inside the task, so values set on the SDK after
            // qualified() returns but before the task runs are the ones sent. A null longitude is
            // passed as null without going through TypeValueUtils.value.
            return service.promotions(sessionId,
                    new PromotionQuery(
                            purchaseDate,
                            TypeValueUtils.value(city),
                            postTax,
                            TypeValueUtils.value(state),
                            TypeValueUtils.value(postalCode),
                            TypeValueUtils.value(latitude),
                            longitude == null ? null : TypeValueUtils.value(longitude),
                            products,
                            hasReceiptSurvey,
                            null)
                            .slugs(transformedSlugs)
                            .clientUserId(BlinkReceiptSdk.clientUserId())
                            .license(BlinkReceiptSdk.webApiKey())
                            .pvpActivations(pvpActivations));
        });
    }
}
