/*
 * Lets the WebView load receipt-scan pages itself. A URL containing the receipt path gets false.
 * Every other URL, and a null uri, gets null for default handling.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.net.Uri
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import javax.inject.Inject
import com.getcapacitor.annotation.CapacitorPlugin
import com.getcapacitor.Plugin

@CapacitorPlugin(
    name = "ReceiptScanFlow",
)
class ReceiptScanFlowPlugin @Inject constructor(
    private val preferenceManager: AppPreferenceManager
) : Plugin() {

    override fun shouldOverrideLoad(uri: Uri?): Boolean? {
        return when (val url = uri?.toString()) {
            null -> null
            else -> {
                val receiptScanPath = preferenceManager.getString("RECEIPTS").orEmpty()

                // The stored path is used only when MAGIC_RECEIPTS_PATHS is enabled and the
                // preference is non-blank. Otherwise "shop/in-store" is the pattern, so a missing
                // preference never becomes the match text.
                val receiptScanFlowPaths =
                    if (!FeatureFlag.hasFeature(Features.MAGIC_RECEIPTS_PATHS) || receiptScanPath.isBlank()) {
                        "shop/in-store"
                    } else {
                        receiptScanPath
                    }

                if (url.contains(receiptScanFlowPaths)) {
                    false
                } else {
                    null
                }
            }
        }
    }
}
