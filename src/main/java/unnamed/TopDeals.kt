package unnamed

import com.teltelin.modules.networking.data.model.response.CategoriesTopModel

/**
 * The shop's top deals (apm-132) as the shop screens keep them: the weekly ad and details links,
 * the deal and its monthly rate, the spend bonus, and the deals by category. The Compose shop's
 * Top Deals card (TopDealsSection) reads the same deals as [categories] and the spend amount and
 * bonus as [totalDeals] and [totalOffers].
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
    val termListItem: List<CategoriesTopModel>? = null,
    val categories: List<TopDealCategory>? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val logo: String? = null,
    val banner: String? = null,
    val totalDeals: String? = null,
    val totalOffers: String? = null,
    val neb_rate: String? = null,
    val currentMaxcashback: String? = null,
    val merchantId: String? = null,
    val merchantName: String? = null,
    val buttonText: String? = null
)

/** One tab of the Top Deals card: a category and its deals. */
data class TopDealCategory(val name: String?, val items: List<Deal>?)

/** A deal of the Top Deals card; [originalPrice] is shown as what the buyer saves. */
data class Deal(
    val title: String?,
    val price: Double?,
    val image: String?,
    val url: String?,
    val originalPrice: Double?
)
