package unnamed

import com.teltelin.core.networking.model.response.StaticUserInfo

/** The member's fixed profile facts (swag name, referral link, last SSO used, home order). */
data class StaticUserInfoResult(
    var statusCode: Int? = null,
    var swagname: String? = null,
    var referralLink: String? = null,
    var lastUsedSSO: String? = null,
    var appConfig: StaticAppConfig? = null,
)

/** The app settings that come with the member's facts: the server's order of the home sections. */
data class StaticAppConfig(val homeOrder: List<Map<String, String>>? = null)

/**
 * The home sections in the server's order. Each entry names its section in "id", by its type or its
 * number; entries that name no known section, and repeats, are left out.
 */
fun getDynamicHomeOrder(homeOrder: List<Map<String, String>>): List<HomeSectionItem> =
    homeOrder.mapNotNull { entry ->
        HomeSectionType.entries.find { it.type == entry["id"] || it.id.toString() == entry["id"] }
    }.distinct().map { HomeSectionItem(it.id, it.type) }

fun StaticUserInfo.toStaticUserInfoResult(): StaticUserInfoResult =
    StaticUserInfoResult(
        statusCode = status,
        swagname = userInfo?.swagname,
        referralLink = userInfo?.referralLink,
        lastUsedSSO = userInfo?.lastUsedSSO,
        appConfig = StaticAppConfig(homeOrder = userInfo?.homepageOrder),
    )
