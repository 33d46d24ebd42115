package unnamed

/** What the new shop card of the home screen shows: loading, or the stores of [MerchantList]. */
sealed interface ShopUiState {
    object Loading : ShopUiState
    data class Success(val merchantList: MerchantList) : ShopUiState
}
