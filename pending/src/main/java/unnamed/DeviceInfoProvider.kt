/*
 * Collects app and device details once, when the provider is constructed, and build() copies them
 * into a DeviceInfo through its builder, so every DeviceInfo from one provider carries the same
 * values.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.util.Locale

class DeviceInfoProvider(
    context: Context,
    val appId: String? = null,
    val userId: String? = null,
) : DeviceInfoSource {
    val appVersion = AppInfoUtil.getAppVersion(context)
    val appVersionCode = AppInfoUtil.getAppVersionCode(context)
    val osName = "Android"
    /**
     * Read only at construction, so a locale change afterwards does not reach later build() calls.
     */
    val language: String = Locale.getDefault().language
    /**
     * Prefixed with a lowercase "android ", so a release of "14" gives "android 14".
     */
    val osVersion = "android " + Build.VERSION.RELEASE
    val brand: String = Build.BRAND
    val manufacturer: String = Build.MANUFACTURER
    val model: String = Build.MODEL

    /**
     * Lets callers pass only a context, leaving appId and userId null.
     */
    constructor(context: Context) : this(context, null, null)

    override fun build(): DeviceInfo =
        DeviceInfo
            .Companion
            .builder()
            .userId(userId)
            .appId(appId)
            .appVersion(appVersion)
            .osName(osName)
            .language(language)
            .osVersion(osVersion)
            .brand(brand)
            .manufacturer(manufacturer)
            .model(model)
            .appVersionCode(appVersionCode)
            .build()
}
