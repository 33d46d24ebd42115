/*
 * Adds a list of in-market stores to the GeneralResponse fields; the list starts empty, not null.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import java.io.Serializable

class InMarketStoreResponse : GeneralResponse(), Serializable {
    var stores: ArrayList<InMarketStores> = ArrayList<InMarketStores>()
}
