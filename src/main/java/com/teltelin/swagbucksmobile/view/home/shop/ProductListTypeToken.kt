/*
 * Gives Gson the full List<InMarketProduct> type for deserializing a JSON product array.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import com.google.gson.reflect.TypeToken
import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketProduct

class ProductListTypeToken : TypeToken<List<InMarketProduct>>() {
}
