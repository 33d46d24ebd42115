// Stand-in for io.privonor.sdk.internal.UsageCollector of the Playtime SDK (not served): when usage
// access is granted, adds the foreground time of the campaign apps since the last run to the SDK's
// usage total ("dk_stat_d"), counts a failure in "dk_stat_e", and keeps the run time ("q").
package io.privonor.sdk.internal;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.Map;

import unnamed.CampaignStore;

public final class UsageCollector {

    private UsageCollector() {
    }

    public static void collect(Context context) {
        long now = System.currentTimeMillis();
        long since = SharedPreferencesProvider.getLong(context, "q", 0);
        try {
            if (SdkUtils.isUsageAllowed(context)) {
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                Map<String, UsageStats> stats = usm.queryAndAggregateUsageStats(since, now);
                long total = 0;
                for (String packageName : CampaignStore.getCampaignsByPackage(context).keySet()) {
                    UsageStats usage = stats.get(packageName);
                    if (usage != null) {
                        total += usage.getTotalTimeInForeground();
                    }
                }
                new SharedPreferencesProvider.Editor().putLong("dk_stat_d",
                        SharedPreferencesProvider.getLong(context, "dk_stat_d", 0) + total).apply(context);
            }
        } catch (RuntimeException e) {
            new SharedPreferencesProvider.Editor().increment("dk_stat_e").apply(context);
        }
        new SharedPreferencesProvider.Editor().putLong("q", now).apply(context);
    }
}
