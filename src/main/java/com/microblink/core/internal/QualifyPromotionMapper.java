/*
 * Builds one Promotion per slug from the qualifying promotions in a response. The first entry seen
 * for a slug supplies its id and reward currency; later entries only add product indices and
 * reward. Entries without promo info or with an empty slug are dropped, and any exception is
 * logged and gives an empty list.
 */
package com.microblink.core.internal;

import androidx.annotation.NonNull;

import com.microblink.core.Promotion;
import com.microblink.core.Timberland;
import com.microblink.core.internal.services.PromoInfo;
import com.microblink.core.internal.services.QualifyingPromotion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

/**
 * Transform qualify promotions from response, to promotions that can be used.
 * Promotions are grouped by slug and the rewards of each qualification are summed up.
 */
public final class QualifyPromotionMapper implements Mapper<List<Promotion>, List<QualifyingPromotion>> {
    public QualifyPromotionMapper() { }

    @NonNull
    @Override
    public List<Promotion> transform(@Nullable List<QualifyingPromotion> adapterResult) {
        try {
            if (!CollectionUtils.isNullOrEmpty(adapterResult)) {
                // A HashMap, so the output order follows hashing rather than the input order.
                Map<String, Promotion> promotionMap = new HashMap<>();

                for (QualifyingPromotion qualifyingPromotion : adapterResult) {
                    PromoInfo promoInfo = qualifyingPromotion.promotion();
                    if (promoInfo != null) {
                        String slug = promoInfo.slug();
                        Promotion promotion;
                        if (!StringUtils.isNullOrEmpty(slug)) {
                            if (!promotionMap.containsKey(slug)) {
                                // The reward starts at zero so the steps below add this entry's
                                // reward the same way as any later one.
                                promotion = new Promotion(promoInfo.id(), slug, BigDecimal.ZERO,
                                        promoInfo.rewardCurrency());
                                promotionMap.put(slug, promotion);
                            } else {
                                promotion = promotionMap.get(slug);
                            }

                            List<Integer> qualifiedIndices = qualifyingPromotion.productIndices();
                            if (!CollectionUtils.isNullOrEmpty(qualifiedIndices)) {
                                // add qualified product indices
                                promotion.qualification(qualifiedIndices);
                            }

                            BigDecimal reward = promoInfo.rewardValue();
                            // A missing reward counts as zero, so the promotion still appears with
                            // its indices; rewards of 1.50, null and 2.00 for one slug give 3.50.
                            if (reward == null) {
                                reward = BigDecimal.ZERO;
                            }
                            promotion.plusReward(reward);
                        }
                    }
                }

                return new ArrayList<>(promotionMap.values());
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        // Null or empty input, or a failure, yields a new empty list, never null.
        return CollectionUtils.newArrayList(new Promotion[0]);
    }
}
