package com.solraren.android.core.features.config.model

import unnamed.JsonConfigBuilder

/**
 * Unknown keys are tolerated so newer configs still parse, and defaults are written out so encoded
 * configs stay complete.
 */
internal val JsonSettings: JsonConfigBuilder.() -> Unit = {
  isIgnoringUnknownKeys = true
  isEncodingDefaults = true
}
