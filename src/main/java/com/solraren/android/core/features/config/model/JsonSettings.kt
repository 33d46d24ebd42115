/*
 * Json builder settings that skip unknown keys and always encode default values.
 */
package com.solraren.android.core.features.config.model

import kotlinx.serialization.json.JsonBuilder

internal val JsonSettings: JsonBuilder.() -> Unit = {
  ignoreUnknownKeys = true
  encodeDefaults = true
}
