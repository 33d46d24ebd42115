/*
 * Carries loyalty-linking settings that Gson reads from JSON keys named as the properties.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves it null, including loyaltyLinkingEnabled.
 */
data class LoyaltyLinkingInfo (
    @SerializedName("bgImageURL") val bgImageURL: String?,
    @SerializedName("blinkMerchantID") val blinkMerchantID: Int?,
    @SerializedName("loyaltyAccountMerchantID") val loyaltyAccountMerchantID: Int?,
    @SerializedName("loyaltyLinkingEnabled") val loyaltyLinkingEnabled: Boolean?,
    @SerializedName("registrationLink") val registrationLink: String?,
    @SerializedName("tutorialText1") val tutorialText1: String?,
    @SerializedName("tutorialText2") val tutorialText2: String?
)
