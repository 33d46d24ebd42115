package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One SwagUp as the SwagUp dialog and the SwagUp lists read it. The dialog gets it as the JSON of a
 * [MenuItemData] in its deep link's "swagupItem" query, so the fields are read under that class's
 * names: the SwagUp's id, its link, its category, title and expiry, and its status, which is the
 * label of its button ("ACTIVATE NOW" for a SwagUp to activate).
 */
data class SwagUpData(
    @SerializedName("swagUpId") val itemId: Int? = null,
    @SerializedName("ctaUrl") val deepLink: String? = null,
    val category: String? = null,
    val title: String? = null,
    @SerializedName("expiryTime") val expiryDate: String? = null,
    val description: String? = null,
    val daysLeft: String? = null,
    @SerializedName("status") val buttonText: String? = null,
) {
    /** The SwagUp's status: the label of its button. */
    val status: String? get() = buttonText

    /** What the button does, "ACTIVATE NOW" for a SwagUp to activate: the label of its button. */
    val actionLabel: String? get() = buttonText

    val action: String? get() = buttonText
}
