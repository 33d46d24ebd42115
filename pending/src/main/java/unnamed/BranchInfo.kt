/*
 * Holds four optional strings and converts them to and from an org.json object under fixed keys.
 * toJson writes only fields that are non-null and non-empty, and fromJson reads missing keys back
 * as null, so an empty string does not survive a round trip: BranchInfo(branch = "") serializes to
 * {} and reads back with branch null.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

open class BranchInfo @JvmOverloads constructor(
    val branch: String? = null,
    val source: String? = null,
    val version: String? = null,
    val versionId: String? = null,
) {

    /**
     * Builds a new instance holding the same four references.
     */
    fun copy(): BranchInfo = BranchInfo(branch, source, version, versionId)

    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            branch?.let {
                if (it.isNotEmpty()) {
                    json.put(BRANCH_KEY, branch)
                }
            }
            source?.let {
                if (it.isNotEmpty()) {
                    json.put(SOURCE_KEY, source)
                }
            }
            version?.let {
                if (it.isNotEmpty()) {
                    json.put(VERSION_KEY, version)
                }
            }
            versionId?.let {
                if (it.isNotEmpty()) {
                    json.put(VERSION_ID_KEY, versionId)
                }
            }
        } catch (exception: JSONException) {
            // On a JSONException the error is logged and the partly filled object is still
            // returned rather than rethrown.
            Logger.getInstance().error(
                "JSON Serialization of tacking plan object failed"
            )
        }
        return json
    }

    companion object {
        const val BRANCH_KEY = "branch"
        const val SOURCE_KEY = "source"
        const val VERSION_KEY = "version"
        const val VERSION_ID_KEY = "versionId"

        fun fromJson(jsonObject: JSONObject): BranchInfo {
            return BranchInfo(
                branch = jsonObject.optString(BRANCH_KEY, null),
                source = jsonObject.optString(SOURCE_KEY, null),
                version = jsonObject.optString(VERSION_KEY, null),
                versionId = jsonObject.optString(VERSION_ID_KEY, null)
            )
        }
    }

}
