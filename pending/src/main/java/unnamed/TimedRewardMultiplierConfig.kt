/*
 * Builds the config from JSON and hands each Events element to TimedRewardMultiplierEvent.parse.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class TimedRewardMultiplierConfig(
  val isPlaytimeWithMultiplier: Boolean,
  val events: List<TimedRewardMultiplierEvent>
) {

  companion object {
    @JvmStatic
    @Throws(JSONException::class)
    fun fromJson(json: JSONObject?): TimedRewardMultiplierConfig? {
      if (json == null) {
        return null
      }
      // A missing IsPlaytimeWithMultiplier reads as false, and a missing Events array becomes an
      // empty list. An Events element that is not an object makes getJSONObject throw
      // JSONException.
      return TimedRewardMultiplierConfig(
        isPlaytimeWithMultiplier = json.optBoolean("IsPlaytimeWithMultiplier"),
        events = (json.optJSONArray("Events") ?: JSONArray()).let { array ->
          (0 until array.length()).map {
            TimedRewardMultiplierEvent.parse(array.getJSONObject(it))
          }
        }
      )
    }
  }
}
