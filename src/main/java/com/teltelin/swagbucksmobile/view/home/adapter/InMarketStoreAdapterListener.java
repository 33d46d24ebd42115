/*
 * Callback for a tap on an in-market store, given the item and its position.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketStores;

public interface InMarketStoreAdapterListener {
    void onInMarketItemClick(InMarketStores item, int position);
}
