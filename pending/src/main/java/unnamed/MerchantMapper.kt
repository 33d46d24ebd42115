/*
 * Converts merchant data between the shop model and the database entity in both directions,
 * copying the same twenty-one properties.
 */
package unnamed

import com.teltelin.core.database.entity.MerchantEntity
import com.teltelin.core.model.shop.MerchantData

/**
 * Arguments are positional, so their order must match the constructor's parameter order; swapping
 * two fields of the same type would still compile and silently exchange their values.
 */
fun MerchantData.toMerchantEntity() = MerchantEntity(
    serialNumber,
    merchantId,
    merchantName,
    buttonMerchant,
    merchantDesc,
    prevCashback,
    thirdDescription,
    sourceUrl,
    favorite,
    bgImageUrl,
    bannerImageUrl,
    bannerUrl,
    logoImageUrl,
    colorLogoImageUrl,
    noThanksTime,
    yesTime,
    noThanks,
    yesThanks,
    featured,
    popular,
    recommended,
)

fun MerchantEntity.toMerchantData() = MerchantData(
    serialNumber,
    merchantId,
    merchantName,
    buttonMerchant,
    merchantDesc,
    prevCashback,
    thirdDescription,
    sourceUrl,
    favorite,
    bgImageUrl,
    bannerImageUrl,
    bannerUrl,
    logoImageUrl,
    colorLogoImageUrl,
    noThanksTime,
    yesTime,
    noThanks,
    yesThanks,
    featured,
    popular,
    recommended,
)
