/*
 * Single-method callback taking a non-null update id string and a cm9 state.
 */
package unnamed;

import androidx.annotation.NonNull;

@e4k(e4k.a.LIBRARY_GROUP)
public interface StateListener {

    void onInstallStateChanged(@NonNull String appUpdateId, @NonNull cm9 state);
}
