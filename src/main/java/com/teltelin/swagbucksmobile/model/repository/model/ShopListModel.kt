/*
 * Mutable list row pairing optional merchant data with a name and a viewType, which defaults to 0.
 */
package com.teltelin.swagbucksmobile.model.repository.model

import com.teltelin.core.model.shop.MerchantData

data class ShopListModel(
    var arraylist: MerchantData? = null,
    var alphabetName: String? = null,
    var viewType: Int = 0
)
