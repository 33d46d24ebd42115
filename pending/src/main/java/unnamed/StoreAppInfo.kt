/*
 * Builds store listing fields from a JSON object and throws IllegalArgumentException when the
 * object is null. Missing keys fall back to org.json defaults: an empty string for text fields, 0
 * for androidVersion and false for hasInAppPurchases.
 */
package unnamed

import org.json.JSONObject

class StoreAppInfo(jsonObject: JSONObject?) {

    val platform: String
    val androidVersion: Int
    val rating: String
    val numOfRatings: String
    val size: String
    val installs: String
    val ageRating: String
    val category: String
    val hasInAppPurchases: Boolean
    var categoryTranslations: List<CategoryTranslation>?

    init {
        if (jsonObject != null) {
            platform = jsonObject.optString("Platform")
            // optInt also turns a numeric string such as "11" into 11.
            androidVersion = jsonObject.optInt("AndroidVersion")
            rating = jsonObject.optString("Rating")
            numOfRatings = jsonObject.optString("NumOfRatings")
            size = jsonObject.optString("Size")
            installs = jsonObject.optString("Installs")
            ageRating = jsonObject.optString("AgeRating")
            category = jsonObject.optString("Category")
            hasInAppPurchases = jsonObject.optBoolean("HasInAppPurchases")
            val categoryTranslationsJsonArray = jsonObject.optJSONArray("CategoryTranslations")
            // A missing or non-array CategoryTranslations gives an empty list, never null; each
            // element must be a JSON object, or getJSONObject throws JSONException.
            categoryTranslations = if (categoryTranslationsJsonArray != null) {
                List(categoryTranslationsJsonArray.length()) { index ->
                    CategoryTranslation(categoryTranslationsJsonArray.getJSONObject(index))
                }
            } else {
                emptyList()
            }
        } else {
            throw IllegalArgumentException("Null Json Object")
        }
    }
}
