/*
 * Runs merchant lookups from several receipt signals (CSV name, logo bitmap, tax id, phone,
 * long-tail address data, raw text, OCR products) as background coroutines, and writes each result
 * from a job that is still active into the matching holder of a MerchantStore. Every find call
 * goes through resolveMerchantForSource. That method cancels any still-active older job for the
 * same MerchantSource and launches the resolver on the IO dispatcher under one shared parent job.
 * When each job completes, it reports RUNNING or COMPLETED to the registered listener. CSV, tax id
 * and phone lookups are also deduplicated by input, so a repeated input returns null and starts
 * nothing.
 */
package com.microblink.internal.merchant

import android.content.Context
import android.graphics.Bitmap
import com.microblink.Receipt
import com.microblink.core.internal.TypeValueUtils
import com.microblink.internal.OcrProduct
import com.microblink.internal.Sdk
import com.microblink.internal.merchant.compat.MerchantManager
import com.microblink.internal.merchant.dto.MerchantSource
import com.microblink.internal.merchant.dto.MerchantSource.ABN
import com.microblink.internal.merchant.dto.MerchantSource.CSV
import com.microblink.internal.merchant.dto.MerchantSource.LOGO
import com.microblink.internal.merchant.dto.MerchantSource.LONG_TAIL_MERCHANT_LOOKUP
import com.microblink.internal.merchant.dto.MerchantSource.PHONE
import com.microblink.internal.merchant.dto.MerchantSource.PRODUCT_LOOKUP_MERCHANT
import com.microblink.internal.merchant.dto.MerchantSource.RAW_TEXT_RETAILER
import com.microblink.internal.merchant.dto.MerchantStore
import com.microblink.internal.merchant.resolvers.CsvMerchantResolver
import com.microblink.internal.merchant.resolvers.LogoMerchantResolver
import com.microblink.internal.merchant.resolvers.LongTailMerchantResolver
import com.microblink.internal.merchant.resolvers.PhoneMerchantResolver
import com.microblink.internal.merchant.resolvers.ProductLookupMerchantResolver
import com.microblink.internal.merchant.resolvers.TaxIdMerchantResolver
import com.microblink.internal.merchant.resolvers.TextBasedLookupMerchantResolver
import com.microblink.internal.merchant.utils.log
import com.microblink.internal.phone.PhoneMatch
import com.microblink.internal.services.merchants.MerchantLookupProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Every resolver result goes into store; passing one in lets the caller read the per-source
 * values, while the default creates a fresh MerchantStore owned by this instance.
 */
internal class MerchantManagerImpl(
    scope: CoroutineScope,
    private val sdk: Sdk,
    private val storeLookupProcess: MerchantLookupProcess,
    private val store: MerchantStore = MerchantStore(),
) : MerchantManager {

    /**
     * Receives DETECTOR_LOOKUP_RUNNING or DETECTOR_LOOKUP_COMPLETED from each job's completion
     * handler, so it may run on a background thread; when null, state changes are only logged.
     */
    private var listener: ((Int) -> Unit)? = null

    /**
     * Latest job per source, used only to cancel the previous lookup of that source; entries are
     * overwritten and never removed, so a finished job stays here with isActive false.
     */
    private val pendingLookupJobsMap: MutableMap<MerchantSource, Job?> = mutableMapOf()

    /**
     * Parent of every lookup job; its children are what merchantLookupsCompleted inspects and what
     * cancel() stops.
     */
    private val parentJob = Job()
    /**
     * Adding parentJob replaces any Job in the given scope's context, so lookups are children of
     * parentJob while keeping the scope's other context elements.
     */
    private val coroutineScope = CoroutineScope(scope.coroutineContext + parentJob)

    /**
     * Phone matches already looked up, to avoid resolving the same phone match multiple times.
     */
    private val phoneLookupSearchSet: MutableSet<PhoneMatch> = mutableSetOf()

    /**
     * Tax matches already sent to a lookup, compared by equals; the entry is added before the job
     * starts, so a failed or cancelled lookup still blocks a retry.
     */
    private val taxMatchLookupSearchSet: MutableSet<TaxMatch> = mutableSetOf()

    /**
     * CSV names compared as exact strings, so names differing only in case or spacing are looked
     * up separately.
     */
    private val csvNameLookupSearchSet: MutableSet<String> = mutableSetOf()

    init {
        coroutineScope + parentJob
    }

    /**
     * Checks if all currently pending Merchant Store lookups have been completed or canceled.
     * Returns **true** all pending Merchant Store look ups have completed or/and canceled
     * Returns **false** there is either one or more pending Merchant Store look ups pending
     */
    private fun merchantLookupsCompleted(): Boolean {
        // Checks isActive rather than counting children, so this is true with no children at all
        // and when every child has completed or been cancelled.
        return parentJob.children.find { job -> job.isActive } == null
    }

    /**
     * Used to resolve merchant by a given [MerchantSource].
     * Will **cancel** any pending resolve request for the same [MerchantSource] keeping only the latest resolve in action
     * Updates the status of all Merchants Store lookups once completed (successfully or not)
     */
    private fun resolveMerchantForSource(
        merchantSource: MerchantSource,
        block: CoroutineScope.() -> Unit,
    ): Job {
        val pendingCallOfSource = pendingLookupJobsMap[merchantSource]
        // Cancellation is cooperative and block is not a suspend lambda, so a cancelled older job
        // can still finish its resolver call; each block therefore checks isActive before writing
        // to the store.
        if (pendingCallOfSource?.isActive == true) pendingCallOfSource.cancel()
        val job = coroutineScope.launch(Dispatchers.IO) {
            block.invoke(this)
        }
        // Fires on normal completion, failure and cancellation alike, so a superseded job also
        // triggers a state update, reporting RUNNING if the newer job is still active.
        job.invokeOnCompletion {
            updateMerchantManagerState()
        }

        // Recorded so the next call for this source can cancel this job.
        pendingLookupJobsMap[merchantSource] = job
        return job
    }

    private fun updateMerchantManagerState() {
        // State covers all children, not just this source: with LOGO and PHONE lookups in flight,
        // the first to finish reports RUNNING and only the last reports COMPLETED.
        val merchantResolverState = if (merchantLookupsCompleted()) DETECTOR_LOOKUP_COMPLETED else DETECTOR_LOOKUP_RUNNING
        log("Update Merchant Manager State ${if (merchantResolverState == DETECTOR_LOOKUP_COMPLETED) "COMPLETED" else "RUNNING"}")
        listener?.invoke(merchantResolverState)
    }

    override fun cancel() {
        // A cancelled Job stays cancelled, so find calls made afterwards launch into a cancelled
        // parent and are cancelled at once; the dedup sets are not cleared.
        parentJob.cancel()
    }

    override fun clearListener() {
        // Only drops the callback; running lookups continue and still write to the store.
        this.listener = null
    }

    override fun findMerchantByCSVLookup(merchantMatchName: String): Job? {
        log("Attempt to resolve merchant by CSV lookup $merchantMatchName")
        // A name seen before returns null with no job, whether the earlier lookup found a
        // merchant, found nothing or was cancelled; calling with "X" twice starts one lookup.
        return if (csvNameLookupSearchSet.contains(merchantMatchName)) {
            null
        } else {
            csvNameLookupSearchSet.add(merchantMatchName) // Avoid making same call multiple times
            // All names share the CSV slot, so looking up "Y" while "X" is active cancels the "X"
            // job, and "X" stays in the set and is never retried.
            resolveMerchantForSource(CSV) {
                // The safe-call apply leaves store.csvMerchant unchanged when nothing is found.
                CsvMerchantResolver(merchantMatchName).resolveMerchant()?.apply {
                    if (!isActive) log("Call completed for $merchantMatchName, but job is cancelled") else {
                        store.csvMerchant.value = this
                        log("Update store with csv merchant $this from csv name $merchantMatchName")
                    }
                }
            }
        }
    }

    /**
     * Not deduplicated: each call starts a new job and cancels an active earlier logo lookup.
     */
    override fun findMerchantByLogo(bitmap: Bitmap): Job {
        log("Attempt to resolve merchant by logo bitmap")
        return resolveMerchantForSource(LOGO) {
            // As with the other sources, checking isActive keeps a cancelled logo lookup that
            // still returns a merchant from updating the store.
            LogoMerchantResolver(bitmap, sdk).resolveMerchant()?.apply {
                if (!isActive) log("Call completed for logo lookup, but job is cancelled") else {
                    store.logoMerchant.value = this
                    log("Update store with logo merchant $this")
                }
            }
        }
    }

    override fun findMerchantByTaxId(taxMatch: TaxMatch, rawResults: ArrayList<String>): Job? {
        log("Attempt to resolve merchant by tax id: $taxMatch")
        // Same dedup as the CSV path, keyed by TaxMatch equality.
        return if (taxMatchLookupSearchSet.contains(taxMatch)) {
            null
        } else {
            taxMatchLookupSearchSet.add(taxMatch) // Avoid making same call multiple times
            resolveMerchantForSource(ABN) {
                TaxIdMerchantResolver(
                    sdk = sdk,
                    taxMatch = taxMatch,
                    rawResults = rawResults,
                ).resolveMerchant()?.apply {
                    if (!isActive) log("Call completed for $taxMatch, but job is cancelled") else {
                        store.taxIdMerchant.value = this
                        log("Update store with tax id merchant $this from tax match $taxMatch")
                    }
                }
            }
        }
    }

    override fun findMerchantByPhone(
        phoneMatch: PhoneMatch,
        city: String?,
        state: String?,
        rawResults: ArrayList<String>,
    ): Job? {
        log("Attempt to resolve merchant by phone number: $phoneMatch")
        // Same dedup, keyed by PhoneMatch equality.
        return if (phoneLookupSearchSet.contains(phoneMatch)) {
            null
        } else {
            phoneLookupSearchSet.add(phoneMatch) // Avoid making same call multiple times
            resolveMerchantForSource(PHONE) {
                // A merchant whose valid() is false becomes null before the store update below.
                PhoneMerchantResolver(
                    phoneMatch = phoneMatch,
                    city = city,
                    state = state,
                    rawResults = rawResults,
                    merchantLookupProcess = storeLookupProcess,
                ).resolveMerchant()
                    .let { merchant -> if (merchant != null && merchant.valid()) merchant else null }
                    .apply {
                        // Unlike the other sources, apply is not a safe call, so a null or invalid
                        // result is also written while the job is active, overwriting an earlier
                        // phone merchant with null.
                        if (!isActive) log("Call completed for $phoneMatch, but job is cancelled") else {
                            store.phoneMerchant.value = this
                            log("Update store with phone merchant $this from phone match $phoneMatch")
                        }
                    }
            }
        }
    }

    override fun findMerchantByLongTailLookup(
        merchantMatchGuess: String?,
        storeAddress: String?,
        city: String?,
        state: String?,
        zip: String?,
        phone: String?,
    ): Job {
        log("Attempt to resolve merchant by long tail lookup")
        // No dedup set here, so every call starts a job and cancels an active earlier long-tail
        // lookup.
        return resolveMerchantForSource(LONG_TAIL_MERCHANT_LOOKUP) {
            LongTailMerchantResolver(
                merchantMatchGuess = merchantMatchGuess,
                address = storeAddress,
                city = city,
                state = state,
                zip = zip,
                phone = phone,
            ).resolveMerchant()
                ?.apply {
                    // trimMargin keeps only the text after each | marker, so the logged criteria
                    // line up regardless of source indentation.
                    if (!isActive) log(
                        """Call completed for long tail look up with criteria {
                    | merchantMatchGuess: $merchantMatchGuess
                    | storeAddress: $storeAddress
                    | city: $city
                    | state: $state
                    | zip: $zip
                    |}, but job is cancelled""".trimMargin(),
                    )
                    else {
                        store.longTailMerchant.value = this
                        log(
                            """Update store with long tail merchant $this with criteria {
                    | merchantMatchGuess: $merchantMatchGuess
                    | storeAddress: $storeAddress
                    | city: $city
                    | state: $state
                    | zip: $zip
                    |}
                    """.trimMargin(),
                        )
                    }
                }
        }
    }

    override fun findMerchantByRawTextLookup(context: Context, receipt: Receipt): Job? {
        log("Attempt to resolve merchant by raw text lookup")
        // When combinedRaw yields an empty value, no job starts and null is returned, so the
        // listener hears nothing for that call.
        return TypeValueUtils.value(receipt.combinedRaw())
            .let { value -> if (value.isNotEmpty()) value else null }
            ?.let { rawTextRetailerMerchantMatch ->
                resolveMerchantForSource(RAW_TEXT_RETAILER) {
                    // Not deduplicated: every non-empty raw text starts a new RAW_TEXT_RETAILER
                    // job.
                    TextBasedLookupMerchantResolver(rawTextRetailerMerchantMatch, context)
                        .resolveMerchant()
                        ?.apply {
                            if (!isActive) log("Call completed for raw text lookup but cancelled") else {
                                store.rawTextBasedLookup.value = this
                                log("Call completed for raw text lookup with result $this")
                            }
                        }
                }
            }
    }

    override fun findMerchantByProducts(octProducts: List<OcrProduct>): Job {
        log("Attempt to resolve merchant by ocr product: $octProducts")
        // Each call cancels an active earlier product lookup; an empty list is still passed to the
        // resolver.
        return resolveMerchantForSource(PRODUCT_LOOKUP_MERCHANT) {
            ProductLookupMerchantResolver(octProducts).resolveMerchant()
                ?.apply {
                    if (!isActive) log("Call completed for $octProducts, but job is cancelled")
                    else {
                        store.productLookupMerchant.value = this
                        log("Update store with ocrProducts merchant $octProducts from tax match $this")
                        Unit
                    }
                }
        }
    }

    override fun listener(listener: (Int) -> Unit) {
        // Replaces any earlier listener; only one is kept.
        this.listener = listener
    }

    companion object {
        /**
         * RUNNING while any child of parentJob is active, COMPLETED once none is.
         */
        const val DETECTOR_LOOKUP_RUNNING = 0
        const val DETECTOR_LOOKUP_COMPLETED = 1
    }
}
