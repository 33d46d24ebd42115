/*
 * Groups six required origin and CDN root strings, none of them nullable.
 */
package com.teltelin.core.networking.model.response

data class ManualDomainData(
    val apiOrigin: String,
    val appmOrigin: String,
    val cdnRoot: String,
    val mobileApiOrigin: String,
    val routerOrigin: String,
    val siteOrigin: String
)
