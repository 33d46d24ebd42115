/*
 * Lifecycle callbacks: attach and detach against a host, and bind, unbind and destroy against an
 * owner. Two of the bind variants carry a parameter or nullable extras.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

@ApiMarker
public interface ServiceCallbacks {
    void onAttach(@NotNull ServiceHost host);

    void onBind(@NotNull ServiceOwner owner);

    void onBindWithData(@NotNull ServiceOwner owner, @NotNull Object param);

    void onBindWithExtra(@NotNull ServiceOwner owner, @Nullable Object extras);

    void onDestroyed(@NotNull ServiceOwner owner);

    void onDetach(@NotNull ServiceHost host);

    void onUnbind(@NotNull ServiceOwner owner);
}
