package unnamed

/**
 * Defaults let any field be left out; member_id defaults to the string "0", not null.
 */
data class PushAlert(
    val rowIdNumber: Int = 0,
    val title: String? = null,
    val message: String? = null,
    val deeplinkUrl: String? = null,
    val swagcodeAlertTypeValue: Int = 0,
    val date: String? = null,
    val member_id: String = "0",
) {
    /** The names the swagcode screen and its alert list read the same fields by. */
    val messageText: String get() = message.orEmpty()
    val deeplinkUrlText: String? get() = deeplinkUrl
    val dateText: String? get() = date
}
