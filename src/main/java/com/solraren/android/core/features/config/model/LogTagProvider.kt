/*
 * Builds a new LogTag labelled JsonConfig on each call.
 */
package com.solraren.android.core.features.config.model

import unnamed.LogTag

internal val LogTagProvider: () -> LogTag = { LogTag("JsonConfig") }
