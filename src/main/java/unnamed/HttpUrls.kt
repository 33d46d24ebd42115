package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** True for an absolute http or https URL; a bare path is not one. */
fun String.isValidHttpUrl(): Boolean = toHttpUrlOrNull() != null
