/*
 * Models the four states the all-stores screen can be in: loading, a merchant list, an error
 * message, or empty.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop.AllStores

import com.teltelin.core.model.shop.MerchantData

sealed class AllStoresUiState {
    object Loading : AllStoresUiState()
    data class Success(val merchants: List<MerchantData>) : AllStoresUiState()
    class Error(val message: String) : AllStoresUiState()
    object Empty : AllStoresUiState()
}
