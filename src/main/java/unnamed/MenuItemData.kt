package unnamed

/**
 * One SwagUp as the app's lists and menus show it (built from apm-121's list by
 * [GetSwagUpDataUseCase]); it is also sent as JSON in the SwagUp dialog's deep link.
 */
data class MenuItemData(
    val swagUpId: Int? = null,
    val ctaUrl: String? = null,
    val status: String? = null,
    val category: String? = null,
    val title: String? = null,
    val expiryTime: String? = null,
    val description: String? = null,
)
