package unnamed

import com.teltelin.core.database.entity.MerchantEntity
import com.teltelin.core.model.shop.MerchantData

/** A stored merchant_access row as a store of the shop (the same fields, one for one). */
fun MerchantEntity.toMerchantData() = MerchantData(
    s_NO, id, name, isButtonMerchant, desc1, prevCashback, desc3, source_url, isFav, bgImageUrl,
    bannerImageUrl, bannerUrl, logoImageUrl, colorLogoImageUrl, no_thanks_time, yes_time, no_thanks,
    yes_thanks, isFeatured, isPopular, isRecommended
)

/** A store of the shop as its merchant_access row. */
fun MerchantData.toMerchantEntity() = MerchantEntity(
    s_NO, id, name, isButtonMerchant, desc1, prevCashback, desc3, source_url, isFav, bgImageUrl,
    bannerImageUrl, bannerUrl, logoImageUrl, colorLogoImageUrl, no_thanks_time, yes_time, no_thanks,
    yes_thanks, isFeatured, isPopular, isRecommended
)

/** A store of the legacy shop lists as the store the search screens show (the same fields). */
fun com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData.toMerchantData() = MerchantData(
    s_NO, id, name, isButtonMerchant, desc1, prevCashback, desc3, source_url, isFav, bgImageUrl,
    bannerImageUrl, bannerUrl, logoImageUrl, colorLogoImageUrl, no_thanks_time, yes_time, no_thanks,
    yes_thanks, isFeatured, isPopular, isRecommended
)
