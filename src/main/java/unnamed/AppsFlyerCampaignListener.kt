package unnamed

import com.appsflyer.AppsFlyerConversionListener
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import javax.inject.Inject
import javax.inject.Singleton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

@Singleton
class AppsFlyerCampaignListener @Inject constructor(
    private val campaignReceiver: CampaignReceiver,
    private val preferenceManager: AppPreferenceManager
) : AppsFlyerConversionListener {

    companion object {
        const val CAMPAIGN_KEY = "campaign"
        const val SUB1_KEY = "af_sub1"
        const val ADSET_KEY = "af_adset"
        const val AD_KEY = "af_ad"
    }

    // Writes the stored member id, optionally followed by a message, to the crash reporter log
    private fun logMemberId(message: String? = null) {
        // When the feature flag is off, nothing is written to the crash log, including the whole
        // data map logged on success.
        if (!FeatureFlag.hasFeature(Features.APPSFYLER_LOG_MEMBER_ID)) return
        val memberId = preferenceManager.getString("member_id_key")
        val logMessage = if (message != null) {
            "memberId:${memberId}, $message"
        } else {
            "memberId:${memberId}"
        }
        FirebaseCrashlytics.getInstance().log(logMessage)
    }

    /**
     * Handles successful conversion data and updates attribution parameters.
     */
    private fun handleConversionData(data: Map<String, Any>?) {
        // A null map does nothing, so any campaign or ids already set stay as they were.
        data?.let { attributionData ->
            // Process and store campaign value after sanitization
            attributionData[CAMPAIGN_KEY]?.toString()
                ?.let { CampaignSanitizer.sanitize(it) }
                ?.takeIf { it.isNotEmpty() }
                ?.let { campaignReceiver.setCampaign(it) }

            // Get and store SUB1 and ADSET values
            val subId = attributionData[ADSET_KEY]?.toString()
            val subCode = attributionData[SUB1_KEY]?.toString()

            // Both values must be non-empty, otherwise CXSIGNUPP_ID keeps its old value. The sub1
            // value comes first: sub1 "abc" with adset "42" gives "abc-42".
            if (!subId.isNullOrEmpty() && !subCode.isNullOrEmpty()) {
                AppConstants.CXSIGNUPP_ID = "$subCode-$subId"
                Timber.d("cxId updated: ${AppConstants.CXSIGNUPP_ID}")
            }

            // Process and store afAd value
            attributionData[AD_KEY]?.toString()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    AppConstants.AFFSID = it
                    Timber.d("AffsId updated: ${AppConstants.AFFSID}")
                }

        }
    }

    /**
     * Called when attribution fails.
     */
    override fun onAttributionFailure(error: String?) {
    }

    /**
     * Called when app is opened via deep link.
     */
    override fun onAppOpenAttribution(data: Map<String, String>?) {

    }

    /**
     * Called when conversion data retrieval fails.
     * Logs error and sets the campaign value from AppConstants.CMP_ID.
     */
    override fun onConversionDataFail(error: String?) {
        Timber.tag("AppsFlyer").e("Conversion data failed: $error ")
        logMemberId()
        FirebaseCrashlytics.getInstance().recordException(Throwable(error))
        // On failure the campaign falls back to AppConstants.CMP_ID, so the receiver still gets a
        // value.
        campaignReceiver.setCampaign(AppConstants.CMP_ID)
    }

    /**
     * Called when conversion data is successfully retrieved.
     * Logs the data and processes it.
     */
    override fun onConversionDataSuccess(data: Map<String, Any>?) {
        Timber.tag("AppsFlyer").d("Conversion Data success")
        logMemberId("data:$data")

        // Process and log relevant attribution data
        handleConversionData(data?.toMap())
    }
}
