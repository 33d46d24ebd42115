package unnamed

import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData

/**
 * One row of the all-stores list: a letter header (type 1) or a store (type 2) under the header
 * of its first letter.
 */
data class StoreListItem(
    val merchantListData: MerchantData? = null,
    val type: Int,
    val header: String
)
