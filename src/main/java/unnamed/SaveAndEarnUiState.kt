package unnamed

/**
 * What the Save and Earn tab of the home bottom sheet shows: the other ways to earn that the
 * member's country and the enabled features offer, in their display order; the tab is shown only
 * when there is at least one.
 */
data class SaveAndEarnUiState(
    override val moreWaysToSaveItems: List<MoreWaysToSaveItem> = emptyList()
) : MoreWaysToSaveUiState {
    override val isMoreWaysToSaveShown: Boolean
        get() = moreWaysToSaveItems.isNotEmpty()
}
