/*
 * Builds a ScreenConfig from a JSON object. It reads id, type and path as strings, then picks the
 * ScreenType from the type text and the id.
 */
package com.teltelin.swagbucksmobile.view.capacitor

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
        val jsonObject = json.asJsonObject

        // A missing or JSON-null field becomes an empty string. A non-object input or a
        // non-primitive field throws instead.
        val id = jsonObject.get("id")?.takeIf { !it.isJsonNull }?.asString ?: ""
        val typeValue = jsonObject.get("type")?.takeIf { !it.isJsonNull }?.asString ?: ""
        val path = jsonObject.get("path")?.takeIf { !it.isJsonNull }?.asString ?: ""

        // Automatically determine if the screen should use WebView
        val isWebViewScreen = WebViewScreens.entries.any { it.name.equals(id, ignoreCase = true) }

        // An explicit CAPACITOR type, in any letter case, wins. Any other type, such as "NATIVE"
        // or empty, falls through, so an id matching a WebViewScreens name gives WEBVIEW.
        val screenType = when {
            typeValue.equals("CAPACITOR", ignoreCase = true) -> ScreenType.CAPACITOR
            isWebViewScreen -> ScreenType.WEBVIEW
            else -> ScreenType.NATIVE
        }

        return ScreenConfig(
            id = id,
            type = screenType,
            path = path
        )
    }
}
