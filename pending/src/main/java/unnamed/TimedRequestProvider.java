/*
 * Fetches a non-null response for a request, given a timeout value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TimedRequestProvider {
    @NotNull
    ProviderResponse fetch(@NotNull ProviderRequest request, long timeout);
}
