/*
 * Contract for an analytics sink that tracks events with property maps and screen views, sets
 * properties, and resets.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsTracker {
    void reset();

    void setProperty(@NotNull String key, @NotNull Object value);

    void trackEvent(@NotNull String event, @NotNull Map<String, ?> properties);

    void trackScreen(@NotNull String screenId);
}
