/*
 * View model that keeps saved-state handles by string key in insertion order; the getter hands out
 * the same mutable map.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ViewModelRegistry extends BaseViewModel2 {
    @NotNull
    public final Map<String, SavedStateHandle> viewModels = new LinkedHashMap<>();

    @NotNull
    public final Map<String, SavedStateHandle> getViewModels() {
        return this.viewModels;
    }
}
