/*
 * Exposes job-based merchant lookups as Play services Tasks for callers that do not use
 * coroutines. Each compat method creates a TaskCompletionSource, launches the lookup in the
 * injected scope, waits for its job, then completes the task with the value the lookup left in the
 * shared MerchantStore. Every other MerchantManager call goes straight to the wrapped manager.
 */
package com.microblink.internal.merchant.compat

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource
import com.microblink.Receipt
import com.microblink.internal.merchant.DetectedMerchantHandler
import com.microblink.internal.merchant.MerchantLookupListener
import com.microblink.internal.merchant.dto.Merchant
import com.microblink.internal.merchant.dto.MerchantStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MerchantManagerCompat(
    private val coroutineScope: CoroutineScope,
    private val merchantManager: MerchantManager,
    private val merchantStore: MerchantStore
): MerchantManager by merchantManager {

    fun findMerchantByLongTailLookupCompat(
        merchantMatchGuess: String?,
        storeAddress: String?,
        city: String?,
        state: String?,
        zip: String?,
        phone: String?
    ) = TaskCompletionSource<Merchant.LongTailMerchant>().apply {
        coroutineScope.launch {
            val job = findMerchantByLongTailLookup(
                merchantMatchGuess, storeAddress, city, state, zip, phone
            )
            // The store is read only after the job finishes, so the task does not get a value from
            // before this lookup.
            job.join()
            setResult(merchantStore.longTailMerchant.value)
        }
    }.task

    fun findMerchantByRawTextLookupCompat(
        context: Context,
        receipt: Receipt
    ) = TaskCompletionSource<Merchant.RawTextBasedLookup>().apply {
        coroutineScope.launch {
            // A null job means no lookup was started, so the task completes at once with whatever
            // the store already holds.
            findMerchantByRawTextLookup(context, receipt)?.join()
            setResult(merchantStore.rawTextBasedLookup.value)
        }
    }.task

    fun observeMerchantGuessProcess(
        receipt: Receipt,
        onLookupCompletedListener: MerchantLookupListener
    ) {
        listener {
            // status 1: merchant lookup finished
            if (it == 1) {
                // Only status 1 triggers selection. The winner is chosen from all merchants in the
                // store, and the listener is not called when none is returned.
                DetectedMerchantHandler()
                    .determineWinningMerchant(receipt, merchantStore.asList())
                    ?.let {
                        onLookupCompletedListener.onMerchantFound(it)
                    }
            }
        }
    }
}
