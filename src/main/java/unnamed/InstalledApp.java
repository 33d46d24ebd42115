package unnamed;

/**
 * An app on the device, as the Playtime SDK reports it: its package and when it was installed and
 * last updated.
 */
public final class InstalledApp {
    public final String packageName;
    public final long firstInstallTime;
    public final long lastUpdateTime;

    public InstalledApp(String packageName, long firstInstallTime, long lastUpdateTime) {
        this.packageName = packageName;
        this.firstInstallTime = firstInstallTime;
        this.lastUpdateTime = lastUpdateTime;
    }
}
