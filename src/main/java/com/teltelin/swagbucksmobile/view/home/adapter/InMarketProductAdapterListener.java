/*
 * Callback for a tap on an in-market product, given the item and its position.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketProduct;

public interface InMarketProductAdapterListener {
    void onInMarketItemClick(InMarketProduct item, int position);
}
