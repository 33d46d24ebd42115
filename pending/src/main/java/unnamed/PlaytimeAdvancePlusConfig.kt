/*
 * Builds a playtime reward configuration from a JSON object: a coin total, two PlaytimeEvent lists
 * read from arrays under keys the caller passes, and two highest-coin values. All parsing runs
 * once in init, and missing numeric fields read as 0 through optInt.
 */
package unnamed

import org.json.JSONObject

internal class PlaytimeAdvancePlusConfig(json :JSONObject, seKey: String?, beKey :String?) {
    val totalCoins = json.optInt("TotalCoins")
    val sequentialEvents = ArrayList<PlaytimeEvent>()
    val bonusEvents = ArrayList<PlaytimeEvent>()
    val highestBonusEventCoins: Int
    val highestSequentialEventCoins: Int

    init {

        // When no array is found under seKey the list stays empty; the same holds for beKey below.
        val seJson = json.optJSONArray(seKey)
        seJson?.run {
            for (i in 0 until length()) {
                // getJSONObject throws if an element is not an object, so one malformed entry
                // fails the whole constructor.
                val seIt = getJSONObject(i)
                sequentialEvents.add(PlaytimeEvent(seIt))
            }
        }

        val beJson = json.optJSONArray(beKey)
        beJson?.run {
            for (i in 0 until length()) {
                val beIt = getJSONObject(i)
                bonusEvents.add(PlaytimeEvent(beIt))
            }
        }

        highestBonusEventCoins = json.optInt("HighestBonusEventCoins")
        highestSequentialEventCoins = json.optInt("HighestSequentialEventCoins")
    }



    override fun toString(): String {
        return buildString {
            append("PlaytimeAdvancePlusConfig{")
            append("\n\ttotalCoins=").append(totalCoins)
            append("\n\tsequentialEvents=[ ")
            // An empty list prints an Empty marker; otherwise every event, the last included, is
            // followed by a comma.
            if (sequentialEvents.isEmpty()) {
                append("\n\tEmpty")
            }
            for (se in sequentialEvents) {
                append(se.toString())
                append(",")
            }
            append("\n\t],")

            append("\n\t bonusEvents=[ ")
            if (bonusEvents.isEmpty()) {
                append("\n\tEmpty")
            }
            for (be in bonusEvents) {
                append(be.toString())
                append(",")
            }
            append("\n\t],")
            append("\n\t highestBonusEventCoins=").append(highestBonusEventCoins)
            append("\n\t highestSequentialEventCoins=").append(highestSequentialEventCoins)
            append("\n\t}")
        }
    }
}
