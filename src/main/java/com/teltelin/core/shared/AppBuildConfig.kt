/*
 * Groups four string values into one immutable data object with value equality.
 */
package com.teltelin.core.shared

data class AppBuildConfig(
    val PREF_KEY: String,
    val APP_SECRET_KEY: String,
    val URL_ORIGIN_CLIENT_ID: String,
    val BASE_URL_FOR_124: String
)
