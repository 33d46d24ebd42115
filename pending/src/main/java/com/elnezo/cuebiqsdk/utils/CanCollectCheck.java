package com.elnezo.cuebiqsdk.utils;

import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.elnezo.cuebiqsdk.ElnezoSDKImpl;
import com.elnezo.cuebiqsdk.coverage.CoverageFlow;
import com.elnezo.cuebiqsdk.coverage.CoverageRepository;
import com.elnezo.cuebiqsdk.gdpr.GDPRManager;
import com.elnezo.cuebiqsdk.gdpr.GDPRSharedPref;
import com.elnezo.cuebiqsdk.model.config.Settings;

/**
 * Decides whether the SDK may start and whether it may collect data, logging the first reason for
 * a refusal.
 */
public class CanCollectCheck {
    //region Variables
    private final Context        context;
    private final Settings       settings;
    private final GDPRManager    gdprManager;
    private GDPRSharedPref gdprSharedPref;
    //endregion

    //region Exposed methods
    @VisibleForTesting
    public void setGDPRPreference(GDPRSharedPref gdprSharedPref){
        // Replaces the preference used by the checks. A null here makes firstChecks fail.
        this.gdprSharedPref = gdprSharedPref;
    }
    //endregion

    //region Private methods
    /**
     * Check Android SDK version, context and preference
     * @return true if Android SDK version is supported and context/preference not null, otherwise false
     */
    private boolean firstChecks(){
        String log = null;

        // The order matters: context, then preference, then Android version. Only the first
        // failure is logged, and later checks rely on the earlier ones passing.
        if (this.context == null)                    {log = "CanCollectCheck -> SDK has null context.";}
        else if (this.gdprSharedPref == null)        {log = "CanCollectCheck -> preference is null.";}
        else if (Utils.isAndroidVersionNotSupported(this.settings.getAmvs())) {log = "CanCollectCheck -> Android version not supported.";}

        if (log != null)
        {
            ElnezoSDKImpl.log(log);
            return false;
        }

        return true;
    }
    //endregion


    //region Constructors
    public CanCollectCheck(final Context context, final Settings settings, final GDPRManager gdprManager, final GDPRSharedPref gdprSharedPref) {
        this.context          = context;
        this.settings         = settings;
        this.gdprManager      = gdprManager;
        this.gdprSharedPref   = gdprSharedPref;
    }
    //endregion

    //region Exposed methods

    /**
     * Collect data if all the following logics are true:
     * - Android version is supported
     * - the coverage area check is passed
     * - GDPR rules are respected
     * - The device is not opted out from interest-based advertising
     *
     * @param coverageRepository repository holding the coverage status
     * @return true if data can be collected, otherwise false
     */
    public boolean canCollect(CoverageRepository coverageRepository) {
        String log = null;

        // canStartSDK runs first, so gdprSharedPref is non-null before Utils.isOptedOut receives
        // it.
        if (!canStartSDK()) {return false;}

        // Only CHECKED passes. Any other coverage status blocks collection.
        if (coverageRepository.getCoverageStatus() != CoverageFlow.CoverageStatus.CHECKED) {log = "CanCollectCheck -> Coverage is closed or unchecked.";}
        else if (!this.gdprManager.canCollect())                                           {log = "CanCollectCheck -> GDPR not compliant, stop tracking.";}
        else if (Utils.isOptedOut(settings, gdprSharedPref))                         {log = "CanCollectCheck -> device is in OptOut from interest-based advertising, stop tracking.";}

        if (log != null)
        {
            ElnezoSDKImpl.log(log);
            return false;
        }

        return true;
    }

    /**
     * Starting needs only the basic checks and the explicit collection flag. Coverage, GDPR and ad
     * opt-out are checked only in canCollect.
     */
    public boolean canStartSDK() {
        if (!firstChecks()) {
            return false;
        }

        // firstChecks has already ensured that gdprSharedPref is non-null here.
        if (!this.gdprSharedPref.isSDKCollectionEnabled()) {
            ElnezoSDKImpl.log("CanCollectCheck -> SDK has explicit opt-out, stop tracking.");
            return false;
        }

        return true;
    }
    //endregion
}
