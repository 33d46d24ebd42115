package unnamed

import com.teltelin.modules.networking.data.model.response.CategoriesTopModel

/**
 * The shop's top deals (apm-132) as the shop screens keep them: the weekly ad and details links,
 * the deal and its monthly rate, the spend bonus, and the deals by category.
 */
data class TopDeals(
    val id: Int = 0,
    val weeklyAdUrl: String? = null,
    val detailsLink: String? = null,
    val deal: String? = null,
    val monthlyDeal: String? = null,
    val isFlatPayout: String? = null,
    val upTo: String? = null,
    val offer: String? = null,
    val cartAmount: String? = null,
    val seeAllLink: String? = null,
    val popupTitle: String? = null,
    val popupDescription: String? = null,
    val termListItem: List<CategoriesTopModel>? = null
)
