package unnamed;

import androidx.lifecycle.w;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Keyed store of view models. LinkedHashMap iterates in insertion order, and the getter returns
 * this same map.
 */
public final class ViewModelRegistry extends BaseViewModel2 {
    @NotNull
    public final Map<String, w> viewModels = new LinkedHashMap<>();

    @NotNull
    public final Map<String, w> getViewModels() {
        return this.viewModels;
    }
}
