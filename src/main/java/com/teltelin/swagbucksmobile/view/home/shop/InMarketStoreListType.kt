/*
 * Gson type token that keeps the generic list type for parsing arrays of stores.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import com.google.gson.reflect.TypeToken
import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketStores

class InMarketStoreListType :
    TypeToken<List<InMarketStores?>?>()
