/*
 * Reports whether the network that the given ConnectivityManager reports as active has a
 * particular capability; getActiveNetwork needs API 23.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.RequiresApi;

@SuppressLint({"MissingPermission"})
@RequiresApi(23)
public final class InternetConnectivityCheck implements ConnectivityChecker {
    @NotNull
    public final ConnectivityManager connectivityManager;

    @Override
    public boolean hasInternetCapability() {
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);

        // A null capabilities object yields false instead of an exception; otherwise the result is
        // whether capability 12 is set.
        return networkCapabilities != null && networkCapabilities.hasCapability(12);
    }

    public InternetConnectivityCheck(@NotNull ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
