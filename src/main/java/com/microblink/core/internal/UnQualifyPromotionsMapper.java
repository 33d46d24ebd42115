/*
 * Converts qualifying-promotion entries from the service into Promotion objects, copying the id
 * and slug of each entry that carries promo info and attaching the code and message of its first
 * error only. Entries whose promotion() is null are skipped, and a null or empty input list gives
 * an empty result.
 */
package com.microblink.core.internal;

import androidx.annotation.NonNull;

import com.microblink.core.Promotion;
import com.microblink.core.Timberland;
import com.microblink.core.internal.services.PromoInfo;
import com.microblink.core.internal.services.PromotionException;
import com.microblink.core.internal.services.QualifyingPromotion;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public final class UnQualifyPromotionsMapper implements Mapper<List<Promotion>, List<QualifyingPromotion>> {

    @NonNull
    @Override
    public List<Promotion> transform(@Nullable List<QualifyingPromotion> promotions) {
        final List<Promotion> slugs = new ArrayList<>();

        // Any exception inside the loop is logged and stops the mapping, but entries added before
        // it stay in the returned list, so the result is never null.
        try {
            if (!CollectionUtils.isNullOrEmpty(promotions)) {
                for (QualifyingPromotion qualifyingPromotion : promotions) {
                    final PromoInfo promotion = qualifyingPromotion.promotion();
                    final List<PromotionException> errors = qualifyingPromotion.errors();

                    if (promotion != null) {
                        // An entry with no errors gets code 0 and a null message.
                        @Nullable
                        final PromotionException firstError =
                                !CollectionUtils.isNullOrEmpty(errors) ?
                                        CollectionUtils.getFirst(errors) :
                                        null;

                        slugs.add(new Promotion(
                                promotion.id(),
                                promotion.slug(),
                                firstError != null ? firstError.code() : 0,
                                firstError != null ? firstError.message() : null
                        ));
                    }
                }
            }
        } catch (Exception e) {
            Timberland.e(e);
        }

        return slugs;
    }
}
