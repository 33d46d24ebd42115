package unnamed

/** What [SwagUpsViewModel] shows: the SwagUps of its category and the one picked, if any. */
data class SwagUpUiState(
    val swagUps: List<MenuItemData>,
    val animateTitle: Boolean,
    val forceShowImage: Boolean,
    val selectedSwagUp: MenuItemData? = null,
)
