package unnamed

/** The part of a shop screen's state that its "more ways to save" overlay reads. */
interface MoreWaysToSaveUiState {
    val isMoreWaysToSaveShown: Boolean
    val moreWaysToSaveItems: List<MoreWaysToSaveItem>
}
