package unnamed

import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData

/** A store list as [GetMerchantListUseCase] answers it. */
sealed class MerchantListResult {
    data class Success(val data: List<MerchantData>) : MerchantListResult()

    data class Error(val message: String?) : MerchantListResult()
}
