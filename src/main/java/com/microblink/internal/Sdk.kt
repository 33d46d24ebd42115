package com.microblink.internal

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.Keep
import com.microblink.EdgeDetection
import com.microblink.OcrResult
import com.microblink.core.Timberland
import com.microblink.core.internal.emulator
import com.microblink.core.internal.Processor
import com.microblink.internal.merchant.MerchantDetection

/**
 * The recognition engine as the rest of the SDK sees it. This base does nothing and finds
 * nothing; [RecognizerSdk] hands each call to the native library.
 */
@Keep
open class Sdk {

    @Volatile
    var isInitialized: Boolean = false

    /**
     * Null when the engine took the licence key; otherwise a message saying why not.
     */
    open fun initialize(context: Context, licenseKey: String, extra: String?): String? =
        "Recognition is not available on this device"

    open fun loadModels(): String? = null

    open fun performOcr(
        bannerId: Int,
        isDeepOcr: Boolean,
        bitmap: Bitmap,
        countryCode: String,
        barcodeResults: List<List<String>>?,
        maskBillablePixels: Boolean,
        chunks: Int,
        isLocalCall: Boolean
    ): OcrResult? = null

    open fun releaseMemory() = Unit

    open fun unloadModels() = Unit

    open fun destroy() {
        isInitialized = false
    }

    open fun detectEdges(bitmap: Bitmap): EdgeDetection? = null

    open fun scanningSessionEnded(): OcrResult? = null

    open fun phoneResults(
        data: String,
        rawResults: ArrayList<String>,
        city: String,
        state: String
    ): MerchantDetection? = null

    open fun logoDetection(bitmap: Bitmap): ArrayList<LogoResult>? = null

    open fun blurScore(frameIndex: Long): Int = 0

    open fun bannerIds(frameIndex: Int) = Unit

    open fun googlePhoneResults(data: String, rawResults: List<String>): MerchantDetection? = null

    open fun yelpPhoneResults(data: String): MerchantDetection? = null

    open fun abnLookup(data: String, rawResults: List<String>): MerchantDetection? = null

    open fun cameraFrame(frameIndex: Long, resultBitmap: Bitmap): Boolean = false

    open fun cpuPowerIndex(): Float = 0f

    open fun filterFrameResults(bitmap: Bitmap): FilterResults? = null

    open fun loyaltyForBannerId(frameIndex: Int): Boolean = false

    open fun scriptsToken(): String = ""

    open fun linuxToken(): String = ""

    open fun storageToken(): String = ""

    open fun unlockFeatures(packageName: String): Boolean = false

    @Keep
    companion object {

        fun create(processor: Processor): Sdk {
            // Like Camera.create: x86 gets the engine that does nothing.
            return if (processor.x86()) {
                Timberland.d("x86 emulator=${emulator()}")
                NONE
            } else {
                RecognizerSdk(Timberland.logger())
            }
        }

        @JvmField
        val NONE: Sdk = object : Sdk() {}
    }
}
