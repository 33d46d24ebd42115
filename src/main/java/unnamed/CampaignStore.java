package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import io.privonor.sdk.internal.DatabaseContentProvider;

/**
 * The Playtime SDK's partner apps, read through its database provider (table PartnerApp). A
 * pending campaign is one whose install was clicked and that is not installed yet.
 */
public final class CampaignStore {
    private CampaignStore() {
    }

    public static Map<String, Campaign> getCampaignsByPackage(Context context) {
        Map<String, Campaign> campaigns = new LinkedHashMap<>();
        for (Campaign campaign : query(context, null, null)) {
            campaigns.put(campaign.getPackageName(), campaign);
        }
        return campaigns;
    }

    public static Collection<Campaign> getPendingCampaigns(Context context) {
        return query(context, "installed = 0 AND install_clicked > 0", null);
    }

    public static Campaign findCampaign(Context context, String packageName) {
        Collection<Campaign> found = query(context, "package_name = ?", new String[]{packageName});
        return found.isEmpty() ? null : found.iterator().next();
    }

    private static Collection<Campaign> query(Context context, String selection, String[] args) {
        Collection<Campaign> campaigns = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(DatabaseContentProvider.buildTableUri(context, "PartnerApp"),
                new String[]{"package_name", "click_uuid", "view_uuid", "installed", "install_clicked", "usage"}, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                campaigns.add(new Campaign(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3) != 0, cursor.getLong(4), cursor.getLong(5)));
            }
        }
        return campaigns;
    }
}
