/*
 * Builds the apm-124 command URL from the build-config domain and client ID.
 */
package unnamed

import com.teltelin.core.shared.AppBuildConfig

fun AppBuildConfig.buildApm124Url(): String {
    val domain = BASE_URL_FOR_124
    val clientId = URL_ORIGIN_CLIENT_ID

    return "$domain/?cmd=apm-124&clientID=$clientId"
}
