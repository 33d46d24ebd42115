package com.teltelin.swagbucksmobile.viewmodel

import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import unnamed.MoreWaysToSaveItem
import unnamed.MoreWaysToSaveUiState

data class ShopUiState(
    override val isMoreWaysToSaveShown: Boolean = FeatureFlag.hasFeature(Features.MORE_WAYS_TO_SAVE_OVERLAY),
    override val moreWaysToSaveItems: List<MoreWaysToSaveItem>
) : MoreWaysToSaveUiState
