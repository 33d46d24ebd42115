package unnamed

/**
 * The SwagUp of the open store as its detail screen shows it: the discount text, whether it is
 * active (status AVAILABLE), the days left and the SwagUp itself.
 */
data class MerchantSwagUpState(
    val swagUpDiscount: String?,
    val isAvailable: Boolean,
    val timeLeftInDays: Int,
    val selectedSwagup: MenuItemData
)
