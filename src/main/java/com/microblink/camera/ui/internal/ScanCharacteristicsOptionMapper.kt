/*
 * Turns scan output into a checklist for the options passed in. Each option becomes one item, in
 * the order given. A lookup table picks that option's value from the frame results or the merchant
 * result. The item records only whether that value is non-null.
 */
package com.microblink.camera.ui.internal

import com.microblink.FrameResults
import com.microblink.MerchantRecognizerResult

/**
 * Maps each scan characteristic option to an item telling whether its value was found in the scan results.
 */
class ScanCharacteristicsOptionMapper(private val options: List<ScanCharacteristicsOption>) {

    private companion object {
        /**
         * Options missing from this table give null, so they are always marked not found. MERCHANT
         * prefers the merchant recognizer's name and uses the frame results' merchant name only
         * when that is null.
         */
        private val map = mapOf<ScanCharacteristicsOption, (results: FrameResults?, merchantRecognizerResult: MerchantRecognizerResult?) -> Any?>(
            ScanCharacteristicsOption.DATE to { results, _ -> results?.receiptDate() },
            ScanCharacteristicsOption.TOTAL to { results, _ -> results?.total() },
            ScanCharacteristicsOption.MERCHANT to { results, merchantRecognizerResult -> merchantRecognizerResult?.name ?: results?.merchantName() },
            ScanCharacteristicsOption.SUBTOTAL to { results, _ -> results?.subtotal() },
            ScanCharacteristicsOption.TAXES to { results, _ -> results?.taxes() },
            ScanCharacteristicsOption.STORE_ADDRESS to { results, _ -> results?.storeAddress() },
            ScanCharacteristicsOption.STORE_CITY to { results, _ -> results?.storeCity() },
            ScanCharacteristicsOption.STORE_COUNTRY to { results, _ -> results?.storeCountry() },
            ScanCharacteristicsOption.STORE_STATE to { results, _ -> results?.storeState() },
            ScanCharacteristicsOption.STORE_ZIP to { results, _ -> results?.storeZip() },
            ScanCharacteristicsOption.STORE_PHONE to { results, _ -> results?.storePhone() },
            ScanCharacteristicsOption.TIME to { results, _ -> results?.receiptTime() })
    }

    private fun createReceiptDataItem(
        name: ScanCharacteristicsOption,
        results: FrameResults?,
        merchantRecognizerResult: MerchantRecognizerResult?
    ): ScanCharacteristicItem {
        // Null inputs make every lookup null, so all items come back not found; each item is
        // labelled with the enum constant's name.
        return ScanCharacteristicItem(name.name, map[name]?.invoke(results, merchantRecognizerResult) != null)
    }

    internal fun mapReceiptDataItemFromFrameResult(
        results: FrameResults?,
        merchantRecognizerResult: MerchantRecognizerResult?
    ): List<ScanCharacteristicItem> {
        // Duplicate options produce duplicate items, and an empty option list gives an empty list.
        return options.map {
            createReceiptDataItem(
                it,
                results,
                merchantRecognizerResult
            )
        }
    }
}
