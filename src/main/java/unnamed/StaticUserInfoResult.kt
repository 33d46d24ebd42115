package unnamed

import com.teltelin.core.networking.model.response.StaticUserInfo

/** The member's fixed profile facts (swag name, referral link, last SSO used). */
data class StaticUserInfoResult(
    var statusCode: Int? = null,
    var swagname: String? = null,
    var referralLink: String? = null,
    var lastUsedSSO: String? = null,
)

fun StaticUserInfo.toStaticUserInfoResult(): StaticUserInfoResult =
    StaticUserInfoResult(
        statusCode = status,
        swagname = userInfo?.swagname,
        referralLink = userInfo?.referralLink,
        lastUsedSSO = userInfo?.lastUsedSSO,
    )
