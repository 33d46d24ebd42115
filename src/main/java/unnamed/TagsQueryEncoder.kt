package unnamed

import java.net.URLEncoder
import org.json.JSONObject

/**
 * The tags a BitLabs survey link carries (`&tags=`): the map as a JSON object, URL-encoded so it
 * stands as one query value.
 */
object TagsQueryEncoder {
    fun encode(tags: Map<String, Any>): String = URLEncoder.encode(JSONObject(tags).toString(), "UTF-8")
}
