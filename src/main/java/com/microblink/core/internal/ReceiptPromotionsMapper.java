/*
 * Maps each receipt promotion to one Promotion, in input order, without grouping by slug. Each
 * starts with zero reward and the currency set to "USD", then gets the total reward value and the
 * product indices of every qualified instance. Null or empty input gives null.
 */
package com.microblink.core.internal;

import com.microblink.core.Promotion;
import com.microblink.core.internal.services.ReceiptPromotion;
import com.microblink.core.internal.services.ReceiptPromotionInstance;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public final class ReceiptPromotionsMapper implements Mapper<List<Promotion>, List<ReceiptPromotion>> {
    public ReceiptPromotionsMapper() { }

    @Nullable
    @Override
    public List<Promotion> transform(@Nullable List<ReceiptPromotion> adapterResult) {
        if (!CollectionUtils.isNullOrEmpty(adapterResult)) {
            List<Promotion> promotions = new ArrayList<>();
            for (ReceiptPromotion receiptPromotion: adapterResult) {
                // The currency is always "USD" here; nothing from the receipt promotion decides
                // it.
                Promotion promotion = new Promotion(receiptPromotion.id(), receiptPromotion.slug(),
                        0, null).rewardCurrency("USD");

                BigDecimal totalRewardValue = receiptPromotion.totalRewardValue();
                // A missing total leaves the reward at zero.
                if (totalRewardValue != null) {
                    promotion.plusReward(totalRewardValue);
                }

                List<ReceiptPromotionInstance> qualifiedPromotionInstances =
                        receiptPromotion.qualifiedPromotionInstances();
                if (!CollectionUtils.isNullOrEmpty(qualifiedPromotionInstances)) {
                    for (final ReceiptPromotionInstance instance : qualifiedPromotionInstances) {
                        // Indices from all instances are added to the same promotion, one call per
                        // instance.
                        promotion.qualification(instance.qualifiedProductIndices());
                    }
                }

                promotions.add(promotion);
            }
            return promotions;
        }
        return null;
    }
}
