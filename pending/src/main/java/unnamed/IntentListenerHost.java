package unnamed;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public interface IntentListenerHost {
    void addOnNewIntentListener(@NotNull ValueConsumer<Intent> listener);
    /**
     * Takes the same kind of non-null listener that was added.
     */
    void removeOnNewIntentListener(@NotNull ValueConsumer<Intent> listener);
}
