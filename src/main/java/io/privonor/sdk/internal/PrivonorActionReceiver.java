/*
 * Receives action broadcasts and hands each one to ActionDispatcher on a new thread. It also
 * builds the Bundles that actions return: a diagnostics snapshot and a post-data receipt.
 * createDiagnosticsBundle combines settings and counters read from shared preferences with
 * campaign data from CampaignStore and foreground times from UsageStatsManager. The "bp" flag it
 * reports is the one that ActionDispatcher's logging actions write.
 */
package io.privonor.sdk.internal;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;
import java.util.Map;

import unnamed.Campaign;
import unnamed.CampaignStore;
import unnamed.FraudStatus;
import unnamed.SdkLog;

/**
 * This class performs operations upon receiving a message that contains an app id, a user id
 * and the type of action that should happen.
 */
public class PrivonorActionReceiver extends BroadcastReceiver {

    public static Bundle createDiagnosticsBundle(Context context) {
        // Each KeyValue names a stored key and the type to read it as. All values are fetched in
        // one call, and the getters below read from the resulting map with their own defaults.
        SharedPreferencesProvider.ValueMap valueMap = SharedPreferencesProvider.getMultiple(context,
                new SharedPreferencesProvider.KeyValue[]{
                new SharedPreferencesProvider.KeyValue("h", "string"),
                new SharedPreferencesProvider.KeyValue("i", "boolean"),
                new SharedPreferencesProvider.KeyValue("m", "int"),
                new SharedPreferencesProvider.KeyValue("bo", "boolean"),
                new SharedPreferencesProvider.KeyValue("q", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_a", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_a", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_b", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_c", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_d", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_e", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_f", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_g", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_h", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_i", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_j", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_k", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_l", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_l", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_m", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_n", "long"),
                new SharedPreferencesProvider.KeyValue("dk_stat_o", "long"),
                new SharedPreferencesProvider.KeyValue("bp", "boolean")});

        Map<String, Campaign> advCampaigns = CampaignStore.getCampaignsByPackage(context);

        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // Aggregates usage stats from time 0 up to now, keyed by package name.
        Map<String, UsageStats> stats = usm.queryAndAggregateUsageStats(0, System.currentTimeMillis());

        long validMillis = 0L;
        long systemUsageAggregate = 0L;
        long installedCampaignsCount = 0;
        // validMillis adds the usage of every campaign, installed or not; only installed campaigns
        // are counted and matched against system stats. For example, campaign A (installed, 5000
        // ms) and campaign B (not installed, 2000 ms) give validMillis 7000 and
        // installedCampaignsCount 1. Only A's foreground time is added to systemUsageAggregate.
        for (Campaign campaign : advCampaigns.values()) {

            validMillis += campaign.getUsageMillis();

            if (campaign.isInstalled()) {
                installedCampaignsCount += 1;
            } else {
                continue;
            }

            // Packages with no system stats are skipped; the null check below also covers a null
            // value stored in the map.
            if (!stats.containsKey(campaign.getPackageName())) {
                continue;
            }

            UsageStats usageStats = stats.get(campaign.getPackageName());
            if (usageStats == null) {
                continue;
            }

            systemUsageAggregate += usageStats.getTotalTimeInForeground();
        }

        Bundle diagnosticsBundle = new Bundle();
        diagnosticsBundle.putString("operation_type", "diag");
        diagnosticsBundle.putString("package_name", context.getPackageName());
        diagnosticsBundle.putString("app_name", SdkUtils.getAppName(context));
        diagnosticsBundle.putString("sdk_version", "Privonor SDK v3.0.0");
        diagnosticsBundle.putString("api_key", valueMap.getString("h", "Unknown"));
        diagnosticsBundle.putString("environment", SdkUtils.buildValue("production"));
        diagnosticsBundle.putString("sdk_variant", SdkUtils.buildValue("standard"));
        diagnosticsBundle.putString("build_type", SdkUtils.buildValue("release"));
        diagnosticsBundle.putBoolean("tos_accepted", valueMap.getBoolean("i"));
        diagnosticsBundle.putBoolean("usage_allowed", SdkUtils.isUsageAllowed(context));
        // fraud_blocked is true only when the stored "m" value equals FraudStatus.code(2); a
        // missing value is read as FraudStatus.code(1).
        diagnosticsBundle.putBoolean("fraud_blocked", valueMap.getInt("m", FraudStatus.code(1)) == FraudStatus.code(2));
        diagnosticsBundle.putBoolean("test_user", valueMap.getBoolean("bo"));
        diagnosticsBundle.putLong("target_sdk_version", SdkUtils.getTargetSdkVersion(context));
        diagnosticsBundle.putLong("version_code", 92L);
        diagnosticsBundle.putLong("pre_release_version", 0L);
        diagnosticsBundle.putLong("campaign_count", advCampaigns.size());
        diagnosticsBundle.putLong("installed_campaign_count", installedCampaignsCount);
        diagnosticsBundle.putLong("last_usage_job_run_time", valueMap.getLong("q", 0));
        diagnosticsBundle.putLong("valid_usage_millis", validMillis);
        diagnosticsBundle.putLong("system_usage_aggregate", systemUsageAggregate);
        // Each counter reads as 0 when it has never been stored.
        diagnosticsBundle.putLong("failed_db_query_count", valueMap.getLong("dk_stat_a", 0));
        diagnosticsBundle.putLong("failed_prefs_query_count", valueMap.getLong("dk_stat_b", 0));
        diagnosticsBundle.putLong("usage_job_run_count", valueMap.getLong("dk_stat_c", 0));
        diagnosticsBundle.putLong("total_usage_millis", valueMap.getLong("dk_stat_d", 0));
        diagnosticsBundle.putLong("usage_error_count", valueMap.getLong("dk_stat_e", 0));
        diagnosticsBundle.putLong("successful_net_req_count", valueMap.getLong("dk_stat_f", 0));
        diagnosticsBundle.putLong("successful_net_event_req_count", valueMap.getLong("dk_stat_g", 0));
        diagnosticsBundle.putLong("failed_net_req_count", valueMap.getLong("dk_stat_h", 0));
        diagnosticsBundle.putLong("failed_net_event_req_count", valueMap.getLong("dk_stat_i", 0));
        diagnosticsBundle.putLong("tll_load_resolved_count", valueMap.getLong("dk_stat_j", 0));
        diagnosticsBundle.putLong("tll_load_timeout_count", valueMap.getLong("dk_stat_k", 0));
        diagnosticsBundle.putLong("tll_load_crash_count", valueMap.getLong("dk_stat_l", 0));
        diagnosticsBundle.putLong("tll_load_no_package_count", valueMap.getLong("dk_stat_l", 0));
        diagnosticsBundle.putLong("tll_load_too_many_retry_count", valueMap.getLong("dk_stat_m", 0));
        diagnosticsBundle.putLong("tll_load_fail_unknown_count", valueMap.getLong("dk_stat_n", 0));
        diagnosticsBundle.putLong("tll_market_launch_fail_count", valueMap.getLong("dk_stat_o", 0));
        diagnosticsBundle.putBoolean("persisting_logs", valueMap.getBoolean("bp"));
        return diagnosticsBundle;
    }

    /**
     * Builds the receipt for a post_data action. dumpCreationTime must not be null, because
     * getTime is called on it.
     */
    public static Bundle createPostDataBundle(Context context, String dumpReportId, Date dumpCreationTime) {
        Bundle postDataBundle = new Bundle();
        postDataBundle.putString("operation_type", "post_data");
        postDataBundle.putString("package_name", context.getPackageName());
        postDataBundle.putString("app_name", SdkUtils.getAppName(context));
        postDataBundle.putString("report_id", dumpReportId);
        // Stored as epoch milliseconds.
        postDataBundle.putLong("creation_time", dumpCreationTime.getTime());
        return postDataBundle;
    }

    /**
     * Handles the received action on a separate thread; the broadcast result is completed
     * asynchronously.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        SdkLog.info("PrivonorActionReceiver", "Received PrivonorAction");
        // goAsync lets the dispatcher thread complete the broadcast after onReceive returns.
        final PendingResult result = goAsync();
        try {
            // Authentication and the actions run on a new thread, not on the thread that called
            // onReceive.
            Thread dispatcher = new Thread(new ActionDispatcher(intent, result, context));
            dispatcher.start();
        } catch (Exception exc) {
            SdkLog.error("PrivonorActionReceiver", "Encountered Exception while handling PRIVONOR_ACTION: ", exc);
        }
    }

}
