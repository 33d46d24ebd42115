/*
 * Migrates stored SDK state when migrate() is called, in a fixed order: two GDPR flags held as
 * booleans in SharedPreferences become 0/1 ints, and then the SDK version check runs. The check
 * acts only when the saved SDK version is missing or differs from the version string written in
 * this class. In that case it first flushes any leftover payload (or drops it if the flush did not
 * take), then saves the version and clears the obscured preferences. The same preferences object
 * backs the flag conversion and the BeaSharedPref used for flushing.
 */
package com.elnezo.cuebiqsdk.migration;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.elnezo.cuebiqsdk.ElnezoSDKImpl;
import com.elnezo.cuebiqsdk.bea.BeaSharedPref;
import com.elnezo.cuebiqsdk.bea.FlushFlow;
import com.elnezo.cuebiqsdk.model.listener.ObjectCallback;
import com.elnezo.cuebiqsdk.utils.FileUtils;

public class Migration {

    //region Constants
    private static final String IS_GDPR_COUNTRY = "q_is_gdpr_country";
    private static final String GDPR_HAS_COMPLIANCE = "q_gdpr_compliance_flow_already_run";
    //endregion

    //region Variables
    private SharedPreferences preferences;
    private MigrationSharedPref migrationSharedPref;
    private final FlushFlow flushFlow;
    //endregion

    //region Constructors
    public Migration(@NonNull SharedPreferences preferences, @NonNull MigrationSharedPref migrationSharedPref, @NonNull FlushFlow flushFlow) {
        this.preferences = preferences;
        this.migrationSharedPref = migrationSharedPref;
        this.flushFlow = flushFlow;
    }
    //endregion

    //region Private methods
    private void checkSDKUpdatedVersion() {
        String savedSDKVersion = migrationSharedPref.getSavedSDKVersion();

        // A null version means none was saved yet, so migration runs. Once saveSDKVersion has
        // stored the current version, later calls skip this whole block.
        if ((savedSDKVersion == null) || (!savedSDKVersion.equals("5.3.2"))) {
            ElnezoSDKImpl.log("Migration checkSDKUpdatedVersion() -> new version, start migrate");
            // Wraps the same preferences, so isFlushNeeded and the flush read the payload state
            // stored there.
            BeaSharedPref beaSharedPref = new BeaSharedPref(preferences);

            if (migrationSharedPref.isFlushNeeded(beaSharedPref)) {
                ElnezoSDKImpl.log("Migration checkSDKUpdatedVersion() -> old version has payload saved");
                forceFlush(beaSharedPref);
            }

            // update save version
            ElnezoSDKImpl.log("Migration checkSDKUpdatedVersion() -> update version in pref");
            // This step does not depend on the flush result: the version is saved and the
            // preferences cleared even when forceFlush had to drop the data.
            migrationSharedPref.saveSDKVersion();

            // clear the obscured shared preferences
            migrationSharedPref.clearObscuredSharedPref();
        }
    }

    private void forceFlush(BeaSharedPref beaSharedPref) {
        // The callback ignores its Boolean and checks isFlushNeeded again. If data is still
        // pending, the old encrypted preference and transaction files are deleted; otherwise the
        // old request array key is set.
        flushFlow.forcedFlush(beaSharedPref.retrieveBeAudienceConfiguration(), new ObjectCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // check if already flushed
                if (migrationSharedPref.isFlushNeeded(beaSharedPref)) {
                    // clear file and encryptedPref if flush is not successful
                    ElnezoSDKImpl.log("Migration forceFlush() -> remove data without flush");
                    migrationSharedPref.clearOldEncPref(beaSharedPref);
                    FileUtils.clearTransactions();
                } else {
                    // flush is successful, set the key for the old check
                    beaSharedPref.setOldRequestArray();
                }
            }
        });
    }

    private void migrateComplianceStatus() {
        try {
            // The value read here is discarded. SharedPreferences.getInt throws ClassCastException
            // when the key holds a boolean, which is how an unconverted flag is detected. A
            // missing key returns -1 without throwing, so nothing is written. For example, a
            // stored true becomes the int 1, and a stored false becomes 0.
            preferences.getInt(GDPR_HAS_COMPLIANCE, -1);
            // Already migrated. Can ignore
        } catch (Exception ex) {
            // Need to migrate
            int value = 0;
            if (preferences.getBoolean(GDPR_HAS_COMPLIANCE, false)) {
                value = 1;
            }
            preferences.edit().putInt(GDPR_HAS_COMPLIANCE, value).apply();
        }
    }

    /**
     * Performs the same boolean-to-int conversion as migrateComplianceStatus, applied to the
     * GDPR-country key.
     */
    private void migrateGDPRCountryStatus() {
        try {
            preferences.getInt(IS_GDPR_COUNTRY, -1);
            // Already migrated. Can ignore
        } catch (Exception ex) {
            // Need to migrate
            int value = 0;
            if (preferences.getBoolean(IS_GDPR_COUNTRY, false)) {
                value = 1;
            }
            preferences.edit().putInt(IS_GDPR_COUNTRY, value).apply();
        }
    }
    //endregion

    //region Exposed methods
    public void migrate() {
        // Both conversions do nothing once the keys hold ints, so running them on every call only
        // rewrites flags still stored as booleans.
        migrateComplianceStatus();
        migrateGDPRCountryStatus();
        checkSDKUpdatedVersion();
    }
    //endregion
}
