package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One SwagUp as the SwagUp dialog and the SwagUp lists read it. The dialog gets it as the JSON of a
 * [MenuItemData] in its deep link's "swagupItem" query, so the fields are read under that class's
 * names: the SwagUp's id, its link, its category, title, description and expiry (epoch ms), and
 * its status, which is the label of its button ("ACTIVATE NOW" for a SwagUp to activate).
 */
data class SwagUpData(
    @SerializedName("swagUpId") val itemId: Int? = null,
    @SerializedName("ctaUrl") val deepLink: String? = null,
    val category: String? = null,
    val title: String? = null,
    val expiryTime: String? = null,
    val description: String? = null,
    val daysLeft: String? = null,
    @SerializedName("status") val buttonText: String? = null,
) {
    /** The days left until the expiry ("5 days"), as the detail dialog shows it. */
    val expiryDate: String? get() = daysLeftText(expiryTime)

    /** The SwagUp's status: the label of its button. */
    val status: String? get() = buttonText

    /** What the button does, "ACTIVATE NOW" for a SwagUp to activate: the label of its button. */
    val actionLabel: String? get() = buttonText

    val action: String? get() = buttonText
}

/** Whole days from now to [expiryTime] (epoch ms) as the cards show them ("5 days"); none without one. */
fun daysLeftText(expiryTime: String?): String? =
    expiryTime?.toLongOrNull()?.let { "${(it - Date().time) / 86_400_000} days" }
