package unnamed

import com.teltelin.modules.networking.data.model.response.MerchantListResponse
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData

/** The apm-74 answer as the list the screens use ([MerchantListMapper]). */
fun MerchantListResponse.toMerchantListData(): MerchantListData = MerchantListMapper.toMerchantListData(this)
