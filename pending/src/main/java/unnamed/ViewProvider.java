package unnamed;

import android.view.View;
import androidx.annotation.Nullable;

/**
 * An interface that provides a {@link View} instance.
 */
@TypeMarker
public interface ViewProvider {
    /** Returns the {@link View} that this object provides, or null. */
    @Nullable
    View getView();
}
