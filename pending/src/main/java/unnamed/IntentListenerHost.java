/*
 * Contract for adding and removing consumers that receive new Intents delivered to the host.
 */
package unnamed;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import androidx.core.util.Consumer;

public interface IntentListenerHost {
    void addOnNewIntentListener(@NotNull Consumer<Intent> listener);
    void removeOnNewIntentListener(@NotNull Consumer<Intent> listener);
}
