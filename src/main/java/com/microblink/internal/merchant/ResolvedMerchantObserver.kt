/*
 * Copies merchant results from a store onto a receipt as they arrive. A logo result sets both the
 * receipt's logo merchant and its banner id, while a phone result sets only the banner id.
 */
package com.microblink.internal.merchant

import com.microblink.Receipt
import com.microblink.internal.merchant.dto.MerchantStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResolvedMerchantObserver(
    private val coroutineScope: CoroutineScope,
    private val store: MerchantStore,
    private val receipt: Receipt,
) {
    private fun updateReceiptBannerId(bannerId: Int) {
        // -1 marks a missing banner id
        if (bannerId != -1) {
            receipt.detectedBannerId(bannerId)
        }
    }

    fun observeMerchantResolutions() {
        coroutineScope.launch {
            store.logoMerchant.collect { logoMerchant ->
                logoMerchant?.let {
                    receipt.logoMerchant(logoMerchant)
                    updateReceiptBannerId(logoMerchant.bannerId)
                }
            }
        }

        // A separate launch is needed because collect suspends, so a single coroutine would never
        // reach the phone stream; both collectors write the banner id, so whichever applies last
        // wins.
        coroutineScope.launch {
            store.phoneMerchant.collect { phoneMerchant ->
                phoneMerchant?.let {
                    updateReceiptBannerId(phoneMerchant.bannerId)
                }
            }
        }
    }
}
