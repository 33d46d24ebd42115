/*
 * Wraps native functions behind the Sdk overrides, asking NativeLibraryLoader to load the native
 * library when each instance is built. Most overrides run the native call inside try or
 * runCatching, log any throwable through the injected logger and return a fallback instead: null,
 * 0, false, -1.0f or a stack-trace string. performOcr, scanningSessionEnded, bannerIds,
 * loyaltyForBannerId, the three token getters and unlockFeatures call straight through, so their
 * native exceptions reach the caller. initialize drives the isInitialized flag, and destroy calls
 * terminate before the superclass cleanup.
 */
package com.microblink.internal

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.Keep

import com.microblink.EdgeDetection
import com.microblink.OcrResult
import com.microblink.core.Logger
import com.microblink.internal.merchant.MerchantDetection

@Keep
class RecognizerSdk(
    private val logger: Logger,
) : Sdk() {

    init {
        // Every instance makes sure the native library is loaded before use.
        NativeLibraryLoader.loadNativeLibrary()
    }

    /**
     * A non-null native message is logged at error level but still counts as success, so
     * isInitialized becomes true and the message is returned. If the native call throws,
     * isInitialized is set to false and the stack trace is returned as text, so both cases give
     * the caller a non-null string.
     */
    override fun initialize(context: Context, licenseKey: String, extra: String?): String? {
        return try {
            // extra is handed to the native side as its sessionId parameter.
            val result = initializeNative(context, licenseKey, extra)
            result?.let { logger.e("sdk initialize message $it")}
            isInitialized = true
            result
        } catch (throwable: Throwable) {
            logger.e(throwable)
            isInitialized = false
            throwable.stackTraceToString()
        }
    }

    /**
     * Returns the native loader's text as is, or the throwable's stack trace as text if it throws.
     */
    override fun loadModels(): String? {
        return try {
            loadModelsAndReserveMemory()
        } catch (throwable: Throwable) {
            logger.e(throwable)
            throwable.stackTraceToString()
        }
    }

    /**
     * There is no try here, so a throwable from performDeepOcr reaches the caller; bannerId is
     * passed as the native index argument and only non-null results are logged.
     */
    override fun performOcr(
        bannerId: Int,
        isDeepOcr: Boolean,
        bitmap: Bitmap,
        countryCode: String,
        barcodeResults: List<List<String>>?,
        maskBillablePixels: Boolean,
        chunks: Int,
        isLocalCall: Boolean
    ): OcrResult? {
        val result = performDeepOcr(bannerId, isDeepOcr, bitmap, countryCode, barcodeResults, maskBillablePixels, chunks, isLocalCall)
        result?.let { logger.d("ocr results $it") }
        return result
    }

    /**
     * Failures while releasing are logged and swallowed, so this cleanup never throws.
     */
    override fun releaseMemory() {
        try {
            releaseReservedMemory()
        } catch (throwable: Throwable) {
            logger.e(throwable)
        }
    }

    /**
     * Same handling as releaseMemory: any throwable is logged and swallowed.
     */
    override fun unloadModels() {
        try {
            unloadAllModels()
        } catch (throwable: Throwable) {
            logger.e(throwable)
        }
    }

    /**
     * terminate runs first; if it throws, super.destroy is skipped and the throwable is only
     * logged.
     */
    override fun destroy() {
        try {
            terminate()
            super.destroy()
        } catch (throwable: Throwable) {
            logger.e(throwable)
        }
    }

    /**
     * The native function is declared to return a non-null EdgeDetection; runCatching turns any
     * failure into null after logging it.
     */
    override fun detectEdges(bitmap: Bitmap): EdgeDetection? {
        return runCatching { detectEdgesInBitmap(bitmap) }
            .onFailure(logger::e)
            .getOrNull()
    }

    override fun scanningSessionEnded(): OcrResult? {
        return scanningSessionHasEnded()
    }

    /**
     * The raw data, result list, city and state are forwarded to native unchanged, and any failure
     * yields null after logging.
     */
    override fun phoneResults(
        data: String,
        rawResults: ArrayList<String>,
        city: String,
        state: String
    ): MerchantDetection? {
        return runCatching {
            processDbPhoneResults(data, rawResults, city, state)
        }.onFailure(logger::e).getOrNull()
    }

    override fun logoDetection(bitmap: Bitmap): ArrayList<LogoResult>? {
        return runCatching { performLogoDetection(bitmap) }.onFailure(logger::e).getOrNull()
    }

    /**
     * If the native call throws, the score falls back to 0.
     */
    override fun blurScore(frameIndex: Long): Int {
        return runCatching { frameBlurScore(frameIndex) }
            .onFailure(logger::e)
            .getOrDefault(0)
    }

    /**
     * Calls native bannerId for the frame with no exception handling; it returns nothing.
     */
    override fun bannerIds(frameIndex: Int) {
        bannerId(frameIndex)
    }

    /**
     * Same pattern as phoneResults: native processing of the data and raw results, with null on
     * failure.
     */
    override fun googlePhoneResults(
        data: String,
        rawResults: List<String>
    ): MerchantDetection? {
        return runCatching {
            processGooglePhoneResults(data, rawResults)
        }.onFailure(logger::e).getOrNull()
    }

    override fun yelpPhoneResults(
        data: String
    ): MerchantDetection? {
        return runCatching {
            processYelpPhoneResults(data)
        }.onFailure(logger::e).getOrNull()
    }

    /**
     * The same lookup wrapper again: a native failure is logged and null is returned.
     */
    override fun abnLookup(
        data: String,
        rawResults: List<String>
    ): MerchantDetection? {
        return runCatching {
            processABNLookup(data, rawResults)
        }.onFailure(logger::e).getOrNull()
    }

    /**
     * Falls back to false when native frame processing throws.
     */
    override fun cameraFrame(frameIndex: Long, resultBitmap: Bitmap): Boolean {
        return runCatching { processCameraFrame(frameIndex, resultBitmap) }
            .onFailure(logger::e)
            .getOrDefault(false)
    }

    /**
     * On failure this returns -1.0f; a successful value is logged at debug level before it is
     * returned.
     */
    override fun cpuPowerIndex(): Float {
        return try {
            powerIndex().also { logger.d("cpu power index $it") }
        } catch (throwable: Throwable) {
            logger.e(throwable)
            -1.0f
        }
    }

    /**
     * As with detectEdges, the native return is non-null but failures become null here.
     */
    override fun filterFrameResults(bitmap: Bitmap): FilterResults? {
        return runCatching { filterFrameForResults(bitmap) }
            .onFailure(logger::e)
            .getOrNull()
    }

    override fun loyaltyForBannerId(frameIndex: Int): Boolean {
        return loyaltyForBanner(frameIndex)
    }

    /**
     * The token getters pass the native string straight through without catching.
     */
    override fun scriptsToken(): String {
        return scripts()
    }

    override fun linuxToken(): String {
        return linux()
    }

    override fun storageToken(): String {
        return storage()
    }

    /**
     * packageName is passed as the native featureName argument.
     */
    override fun unlockFeatures(packageName: String): Boolean {
        return unlockFeature(packageName)
    }

    /**
     * Implemented in the native library; JNI binds each one by this class's name and the function
     * name, so renaming either breaks the link.
     */
    private external fun initializeNative(context: Context, licenseKey: String, sessionId: String?): String?

    private external fun loadModelsAndReserveMemory(): String?

    private external fun releaseReservedMemory()

    private external fun unloadAllModels()

    private external fun performDeepOcr(
        index: Int,
        isDeepOcr: Boolean,
        bitmap: Bitmap,
        countryCode: String,
        barcodeResults: List<List<String>>?,
        maskBillablePixels:Boolean,
        chunks: Int,
        isLocalCall: Boolean,
    ): OcrResult?

    private external fun scanningSessionHasEnded(): OcrResult?

    private external fun terminate()

    private external fun detectEdgesInBitmap(resultBitmap: Bitmap): EdgeDetection

    private external fun frameBlurScore(frameIndex: Long): Int

    private external fun bannerId(frameIndex: Int)

    private external fun performLogoDetection(resultBitmap: Bitmap): ArrayList<LogoResult>?

    private external fun processDbPhoneResults(data: String, rawResults: ArrayList<String>, city: String, state: String): MerchantDetection?

    private external fun processABNLookup(data: String, rawResults: List<String>): MerchantDetection?

    private external fun processGooglePhoneResults(data: String, rawResults: List<String>): MerchantDetection?

    private external fun processYelpPhoneResults(data: String): MerchantDetection?

    private external fun processCameraFrame(frameIndex: Long, resultBitmap: Bitmap): Boolean

    private external fun powerIndex(): Float

    private external fun filterFrameForResults(resultBitmap: Bitmap): FilterResults

    private external fun loyaltyForBanner(frameIndex: Int): Boolean

    private external fun scripts(): String

    private external fun linux(): String

    private external fun storage(): String

    private external fun unlockFeature(featureName: String): Boolean
}
