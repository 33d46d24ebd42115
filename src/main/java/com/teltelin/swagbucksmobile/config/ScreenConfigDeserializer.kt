/*
 * A Gson deserializer that turns a screen JSON object into a ScreenConfig built from its id, a
 * screen type and its path.
 */
package com.teltelin.swagbucksmobile.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ScreenConfigDeserializer : JsonDeserializer<ScreenConfig> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ScreenConfig {
        // Throws if the element is not a JSON object; absent or JSON-null fields become empty
        // strings instead of failing.
        val jsonObject = json.asJsonObject
        val id = jsonObject.get("id")?.takeIf { !it.isJsonNull }?.asString ?: ""
        val type = jsonObject.get("type")?.takeIf { !it.isJsonNull }?.asString ?: ""
        val path = jsonObject.get("path")?.takeIf { !it.isJsonNull }?.asString ?: ""
        // The id is compared with WebViewScreens entry names, ignoring case.
        val isWebView = WebViewScreens.entries.any { it.name.equals(id, ignoreCase = true) }

        // The order of checks sets priority. A "capacitor" type wins even for a web-view id. Any
        // other type, including empty, falls through to the id check and then to NATIVE.
        val screenType = when {
            type.equals("CAPACITOR", ignoreCase = true) -> ScreenType.CAPACITOR
            isWebView -> ScreenType.WEBVIEW
            else -> ScreenType.NATIVE
        }

        return ScreenConfig(id, screenType, path)
    }
}
