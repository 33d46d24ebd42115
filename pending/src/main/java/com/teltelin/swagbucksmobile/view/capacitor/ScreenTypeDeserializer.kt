/*
 * Lets Gson read a JSON string as a ScreenType, matching the two known names regardless of letter
 * case and rejecting every other value with a parse error.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Locale
import unnamed.ScreenType

internal class ScreenTypeDeserializer : JsonDeserializer<ScreenType> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ScreenType {
        val value = json.asString
        // Locale.ROOT keeps lowercasing the same on every device locale, so "WebView" and "NATIVE"
        // both match; an empty or unknown string throws.
        return when (value!!.lowercase(Locale.ROOT)) {
            "webview" -> ScreenType.WEBVIEW
            "native" -> ScreenType.NATIVE
            else -> throw JsonParseException("Unknown screen type: $value")
        }
    }
}
