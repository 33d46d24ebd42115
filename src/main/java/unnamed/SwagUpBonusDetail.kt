package unnamed

/**
 * What the SwagUp detail dialog shows: its title, description and expiry (an empty one hides its
 * row), the label of its button, and whether the button activates the SwagUp.
 */
data class SwagUpBonusDetail(
    val title: String,
    val description: String,
    val expiryDate: String,
    val buttonText: String,
    val isInstallEnable: Boolean,
)
