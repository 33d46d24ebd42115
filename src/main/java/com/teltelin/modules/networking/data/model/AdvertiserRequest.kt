/*
 * Holds an advertiser ID and a signature, both mutable and nullable.
 */
package com.teltelin.modules.networking.data.model

data class AdvertiserRequest(
    var advertiserID: String? = null,
    var sig: String? = null
)
