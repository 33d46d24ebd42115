package com.teltelin.core.networking.model.response

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads the "message" of a settings response: an object becomes a [SettingsResponseMessage];
 * anything else (the server sends a plain text message on failure) becomes an empty one, so the
 * response still parses.
 */
class SettingsMessageAdapter(gson: Gson?) : TypeAdapter<SettingsResponseMessage>() {
    private val gson: Gson = gson ?: Gson()

    override fun write(out: JsonWriter, value: SettingsResponseMessage?) {
        gson.toJson(value, SettingsResponseMessage::class.java, out)
    }

    override fun read(reader: JsonReader): SettingsResponseMessage {
        val element = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
        return if (element != null && element.isJsonObject) {
            gson.fromJson(element, SettingsResponseMessage::class.java)
        } else {
            SettingsResponseMessage()
        }
    }
}
