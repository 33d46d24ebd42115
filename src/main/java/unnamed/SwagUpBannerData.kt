package unnamed

/** The SwagUp banner on a detail page: its title, whether it can still be activated, days left. */
data class SwagUpBannerData(
    val title: String?,
    val hasProfileInfoToShare: Boolean,
    val diffDays: Int,
    val swagUp: MenuItemData,
)
