/*
 * Immutable state for the shop screen. It combines the more-ways-to-save overlay data required by
 * MoreWaysToSaveUiState with the refresh status, three store lists and an optional top deal.
 */
package com.teltelin.swagbucksmobile.viewmodel

import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import unnamed.MoreWaysToSaveItem
import unnamed.MoreWaysToSaveUiState
import com.teltelin.core.model.shop.MerchantData
import unnamed.TopDeals

/**
 * Leaving out isMoreWaysToSaveShown reads the feature flag at construction; moreWaysToSaveItems
 * has no default and must always be passed.
 */
data class ShopUiState(
    override val isMoreWaysToSaveShown: Boolean = FeatureFlag.hasFeature(Features.MORE_WAYS_TO_SAVE_OVERLAY),
    override val moreWaysToSaveItems: List<MoreWaysToSaveItem>,
    /** The Compose shop's rows (ShopScreen): loading, the store rows, the top deal. */
    val isRefreshing: Boolean = false,
    val favoriteStores: List<MerchantData> = emptyList(),
    val popularStores: List<MerchantData> = emptyList(),
    val recommendedStores: List<MerchantData> = emptyList(),
    val topDeal: TopDeals? = null
) : MoreWaysToSaveUiState
