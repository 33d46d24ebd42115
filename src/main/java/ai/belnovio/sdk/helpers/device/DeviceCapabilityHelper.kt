package ai.belnovio.sdk.helpers.device

import ai.belnovio.sdk.logger.Logger
import android.app.ActivityManager
import android.content.Context

/**
 * Detects device capabilities to optimize resource usage on devices with limited RAM.
 */
object DeviceCapabilityHelper {
    private const val TAG = "[DeviceCapability]"
    
    // Thresholds for device tier classification
    private const val LOW_RAM_THRESHOLD_MB = 2048L // 2GB
    /**
     * An available-RAM reading below this value makes the device MINIMAL, whatever its total RAM.
     */
    private const val MIN_AVAILABLE_RAM_MB = 512L // 512MB minimum available
    
    enum class DeviceTier {
        FULL,         // High-end devices
        CONSTRAINED,  // Mid-range devices
        MINIMAL       // Low-end devices
    }
    
    /**
     * This field is a plain var with no synchronization. Concurrent first calls may each run
     * detection, and whichever assignment happens last is the value kept.
     */
    private var cachedTier: DeviceTier? = null
    
    /**
     * Clears the cached device tier, forcing re-detection on next call.
     */
    fun clearCache() {
        cachedTier = null
    }
    
    /**
     * Detects the device tier based on available RAM.
     * Result is cached until [clearCache] is called.
     */
    fun getDeviceTier(context: Context): DeviceTier {
        // The tier is computed once and then reused until the cache is cleared. It does not track
        // later changes in available RAM, and its first value depends on memory pressure at that
        // moment.
        cachedTier?.let { return it }
        
        val tier = detectDeviceTier(context)
        cachedTier = tier
        Logger.info(TAG, "Device tier: $tier")
        return tier
    }
    
    private fun detectDeviceTier(context: Context): DeviceTier {
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return DeviceTier.CONSTRAINED
            
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            
            // Integer division truncates toward zero, so 2047.9 MB of RAM reads as 2047 MB and
            // counts as below the 2048 MB threshold.
            val totalRamMB = memoryInfo.totalMem / (1024 * 1024)
            val availableRamMB = memoryInfo.availMem / (1024 * 1024)
            val isLowRamDevice = activityManager.isLowRamDevice
            
            Logger.info(TAG, "Device RAM total: ${totalRamMB}MB, available: ${availableRamMB}MB, isLowRam: $isLowRamDevice")
            
            // The branches run in order, so any single low reading returns MINIMAL before the
            // CONSTRAINED check. For example, 8192 MB total with 400 MB available gives MINIMAL.
            when {
                // Low RAM device flag set by system - always minimal
                isLowRamDevice -> DeviceTier.MINIMAL
                
                // Very low total RAM
                totalRamMB < LOW_RAM_THRESHOLD_MB -> DeviceTier.MINIMAL
                
                // Low available RAM - likely under memory pressure
                availableRamMB < MIN_AVAILABLE_RAM_MB -> DeviceTier.MINIMAL
                
                // Mid-range devices (2-4GB RAM)
                totalRamMB < 4096 || availableRamMB < 1024 -> DeviceTier.CONSTRAINED
                
                // High-end devices
                else -> DeviceTier.FULL
            }
        } catch (e: Exception) {
            Logger.error(TAG, "Error detecting device tier: ${e.message}")
            // This fallback also covers the case where the activity service is missing, so an
            // unknown device is never classed as FULL or MINIMAL.
            DeviceTier.CONSTRAINED // Default to constrained when unknown
        }
    }
    
    /**
     * Configuration options for WebView based on device tier.
     */
    data class WebViewConfig(
        val javaScriptEnabled: Boolean,
        val domStorageEnabled: Boolean,
        val cacheMode: Int,
        val loadImagesAutomatically: Boolean,
        val blockNetworkImage: Boolean,
        val maxCrashRetries: Int
    )
    
    /**
     * Returns recommended WebView configuration based on device tier.
     */
    fun getWebViewConfig(tier: DeviceTier): WebViewConfig {
        return when (tier) {
            DeviceTier.FULL -> WebViewConfig(
                javaScriptEnabled = true,
                domStorageEnabled = true,
                cacheMode = android.webkit.WebSettings.LOAD_DEFAULT,
                loadImagesAutomatically = true,
                blockNetworkImage = false,
                maxCrashRetries = 3
            )
            DeviceTier.CONSTRAINED -> WebViewConfig(
                javaScriptEnabled = true,
                domStorageEnabled = true,
                cacheMode = android.webkit.WebSettings.LOAD_DEFAULT,
                loadImagesAutomatically = true,
                blockNetworkImage = false,
                maxCrashRetries = 2
            )
            // Only the image settings and the retry count differ between tiers. JavaScript, DOM
            // storage and cache mode are the same for all three.
            DeviceTier.MINIMAL -> WebViewConfig(
                javaScriptEnabled = true,
                domStorageEnabled = true,
                cacheMode = android.webkit.WebSettings.LOAD_DEFAULT,
                loadImagesAutomatically = false,
                blockNetworkImage = true,
                maxCrashRetries = 1
            )
        }
    }
}
