/*
 * Contract for logging named events with a parameter bundle, and for setting, removing or clearing
 * per-event callbacks tied to a lifecycle owner.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public interface AnalyticsListener {
    void clearListener(@NonNull String eventName);

    void logEvent(@NonNull String eventName, @NonNull Bundle params);

    void removeListener(@NonNull String eventName);

    void setListener(@NonNull String eventName, @NonNull LifecycleOwner owner, @NonNull EventCallback listener);
}
