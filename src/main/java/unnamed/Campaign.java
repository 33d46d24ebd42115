package unnamed;

/**
 * One partner app of the Playtime SDK (a row of its PartnerApp table): its package, the click and
 * view ids of the offer, whether it is installed and the usage counted for it.
 */
public final class Campaign {
    private final String packageName;
    private final String clickUuid;
    private final String viewUuid;
    private final boolean installed;
    private final long installClicked;
    private final long usageMillis;

    public Campaign(String packageName, String clickUuid, String viewUuid, boolean installed, long installClicked, long usageMillis) {
        this.packageName = packageName;
        this.clickUuid = clickUuid;
        this.viewUuid = viewUuid;
        this.installed = installed;
        this.installClicked = installClicked;
        this.usageMillis = usageMillis;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClickUuid() {
        return clickUuid;
    }

    public String getViewUuid() {
        return viewUuid;
    }

    public boolean isInstalled() {
        return installed;
    }

    public long getInstallClicked() {
        return installClicked;
    }

    public long getUsageMillis() {
        return usageMillis;
    }
}
