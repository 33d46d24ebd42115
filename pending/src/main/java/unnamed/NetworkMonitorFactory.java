package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import org.jetbrains.annotations.NotNull;
import androidx.core.content.ContextCompat;

public final class NetworkMonitorFactory {

    // Falls back to the default monitor when the service is missing, the permission is not granted or setup fails
    @NotNull
    public static final NetworkMonitor createNetworkMonitor(@NotNull Context context) {
        // Uses the application context so the monitor does not hold onto a shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(applicationContext, ConnectivityManager.class);
        // Both the service and the permission are checked before the monitor is constructed.
        if (connectivityManager != null && Permissions.isGranted(applicationContext, "android.permission.ACCESS_NETWORK_STATE")) {
            try {
                return new InternetConnectivityCheck(connectivityManager);
            } catch (Exception e) {
                return NetworkMonitor.DISABLED;
            }
        }
        return NetworkMonitor.DISABLED;
    }
}
