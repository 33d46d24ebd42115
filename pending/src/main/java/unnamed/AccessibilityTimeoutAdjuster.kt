package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

/**
 * Utility class to adjust the timeout based on accessibility settings.
 *
 * @param context The context used to obtain the [AccessibilityManager].
 */
class AccessibilityTimeoutAdjuster(context: Context) : TimeoutAdjuster {
    private val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    
    /**
     * Adjusts the timeout based on accessibility settings.
     *
     * @param timeoutMillis The base timeout in milliseconds.
     * @return The adjusted timeout in milliseconds, or [Long.MAX_VALUE] when there is no limit.
     */
    override fun adjustTimeout(
        timeoutMillis: Long,
        elementHasRole: Boolean,
        elementHasFocusable: Boolean,
        treatControlsAsInteractive: Boolean,
    ): Long {
        // Values this large would overflow toInt(), so they are returned unchanged.
        if (timeoutMillis >= Int.MAX_VALUE) {
            return timeoutMillis
        }
        
        var flags = 0
        if (elementHasRole) {
            flags = flags or FLAG_CONTENT_ICONS
        }
        if (elementHasFocusable) {
            flags = flags or FLAG_CONTENT_TEXT
        }
        if (treatControlsAsInteractive) {
            flags = flags or FLAG_CONTENT_CONTROLS
        }
        
        // API 29+ uses the system's recommended timeout. Its Int.MAX_VALUE result is turned into
        // Long.MAX_VALUE, meaning no limit.
        if (Build.VERSION.SDK_INT >= 29) { 
            val adjustedTimeout = AccessibilityApi29.getRecommendedTimeoutMillis(
                accessibilityManager,
                timeoutMillis.toInt(),
                flags,
            )
            if (adjustedTimeout == Int.MAX_VALUE) return Long.MAX_VALUE
            return adjustedTimeout.toLong()
        }
        
        // Before API 29, controls never time out while touch exploration is on. Every other case
        // keeps the base timeout.
        if (treatControlsAsInteractive && accessibilityManager.isTouchExplorationEnabled) {
            return Long.MAX_VALUE
        }
        return timeoutMillis
    }

    /**
     * Bit flags OR-ed into the content flags. For example, role plus controls gives 1 or 4 = 5.
     */
    private companion object {
        const val FLAG_CONTENT_ICONS = 1
        const val FLAG_CONTENT_TEXT = 2
        const val FLAG_CONTENT_CONTROLS = 4
    }
}
