/*
 * Holds a required Boolean flag and an optional path; Gson reads the path from the postRegUrl key
 * rather than from postRegPath.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

data class FirstGameOfferResponse(@SerializedName("isMobileGamesFlow") var isMobileGamesFlow: Boolean,
                                  @SerializedName("postRegUrl") var postRegPath: String? = null)
