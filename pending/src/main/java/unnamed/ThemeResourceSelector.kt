/*
 * Holds a light and a dark resource id plus a lambda that decides from Resources whether dark mode
 * is active. Callers evaluate detectDarkMode and pass the result to select or selectOrNone. The
 * factories fix variant and detector: custom defaults to the system night flag, light-only always
 * reports light, dark-only stores one id in both slots.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.AnyRes

class ThemeResourceSelector private constructor(
    private val lightRes: Int,
    val darkRes: Int,
    val variant: Int,
    val detectDarkMode: (Resources) -> Boolean
) {
    /**
     * Ignores the variant; for a dark-only selector both ids are equal, so either flag returns the
     * same resource.
     */
    fun select(isDark: Boolean): Int =
        if (isDark) darkRes else lightRes

    // The custom variant has no fixed resource and yields ResourceNone
    fun selectOrNone(isDark: Boolean): Int = when (variant) {
        VARIANT_CUSTOM -> ResourceNone
        else -> if (isDark) darkRes else lightRes
    }

    companion object {
        private const val ResourceNone = 0

        /**
         * Values are 0, 1 and 2; selectOrNone singles out only the custom one.
         */
        private const val VARIANT_CUSTOM = 0
        private const val VARIANT_LIGHT_ONLY = 1
        private const val VARIANT_DARK_ONLY = 1 shl 1

        @JvmStatic
        @JvmOverloads
        fun createCustom(
            @AnyRes lightRes: Int,
            @AnyRes darkRes: Int,
            detectDarkMode: (Resources) -> Boolean = { resources ->
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            },
        ): ThemeResourceSelector =
            ThemeResourceSelector(
                lightRes = lightRes,
                darkRes = darkRes,
                variant = VARIANT_CUSTOM,
                detectDarkMode = detectDarkMode
            )

        @JvmStatic
        fun createLightOnly(@AnyRes lightRes: Int, @AnyRes darkRes: Int) =
            ThemeResourceSelector(
                lightRes = lightRes,
                darkRes = darkRes,
                variant = VARIANT_LIGHT_ONLY,
                detectDarkMode = { _ -> false }
            )

        @JvmStatic
        fun createDarkOnly(@AnyRes darkRes: Int) =
            ThemeResourceSelector(
                lightRes = darkRes,
                darkRes = darkRes,
                variant = VARIANT_DARK_ONLY,
                detectDarkMode = { _ -> true }
            )
    }
}
