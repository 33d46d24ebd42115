/*
 * A serializable data holder for a merchant's swagup entry and its typed extra fields, with every
 * property nullable.
 */
package unnamed

import java.io.Serializable

data class MerchantSwagUp(
    val swagupID: Int? = null,
    val endDate: String? = null,
    val extraFields: List<ExtraField?>? = null,
    val activityCompletions: Int? = null,
    val activate: Boolean? = null
): Serializable {

    data class ExtraField(
        val dataType: String? = null,
        val value: Int? = null
    ): Serializable
}
