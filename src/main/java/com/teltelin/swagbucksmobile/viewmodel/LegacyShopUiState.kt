package com.teltelin.swagbucksmobile.viewmodel

import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import unnamed.MoreWaysToSaveItem
import unnamed.MoreWaysToSaveUiState

/**
 * Data class to maintain current state of the shop screen.
 */
data class LegacyShopUiState(
    override val isMoreWaysToSaveShown: Boolean = FeatureFlag.hasFeature(Features.MORE_WAYS_TO_SAVE_OVERLAY),
    override val moreWaysToSaveItems: List<MoreWaysToSaveItem>
) : MoreWaysToSaveUiState
