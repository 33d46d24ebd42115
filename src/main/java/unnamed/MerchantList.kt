package unnamed

import com.teltelin.core.model.shop.MerchantData

/** The stores a [ShopUiState.Success] holds. */
data class MerchantList(val merchants: List<MerchantData>)
