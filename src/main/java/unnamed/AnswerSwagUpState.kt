package unnamed

/**
 * The member's SwagUp for answering surveys as the Answer tab shows it: its id, whether it is
 * active (status AVAILABLE), the days left and the SwagUp itself.
 */
data class AnswerSwagUpState(
    val swagUpId: Int?,
    val isAvailable: Boolean,
    val timeLeftInDays: Int,
    val swagUp: MenuItemData
)
