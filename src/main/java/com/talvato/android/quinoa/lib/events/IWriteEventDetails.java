package com.talvato.android.quinoa.lib.events;

import com.google.gson.stream.JsonWriter;

/**
 * Writes its own fields into an open JSON object.
 */
public interface IWriteEventDetails {

    void writeDetails(JsonWriter jsonWriter);
}
