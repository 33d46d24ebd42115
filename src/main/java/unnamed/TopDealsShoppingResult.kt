package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teltelin.swagbucksmobile.model.repository.model.response.CategoriesTopModel

/**
 * Room row in "top_deals" of the app database: the stored top-deals answer, keyed by [id]
 * (TopDealsDao keeps one row, id 0). [categories] goes through Converters as JSON text.
 */
@Entity(tableName = "top_deals")
data class TopDealsShoppingResult(
    @PrimaryKey var id: Int = 0,
    var weeklyAdUrl: String? = null,
    var detailsLink: String? = null,
    var points: String? = null,
    var origPoints: String? = null,
    var isFlatPayout: String? = null,
    var showUpTo: String? = null,
    var spendBonus: String? = null,
    var spendAmount: String? = null,
    var seeAllLink: String? = null,
    var title: String? = null,
    var bonusDetails: String? = null,
    var categories: List<CategoriesTopModel>? = null,
)
