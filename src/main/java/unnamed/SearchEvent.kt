package unnamed

import com.rallelio.sdk.purchasepath.PurchasePathRequest

/**
 * One-off events of the search screen.
 */
sealed class SearchEvent {
    /** Open the store through the Button purchase path built from [request]. */
    data class CallButtonSdk(val request: PurchasePathRequest) : SearchEvent()
}
