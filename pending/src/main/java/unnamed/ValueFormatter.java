/*
 * Turns a non-null value plus axis information into a string, or null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface ValueFormatter<T> {

    @Nullable
    String format(@NotNull T value, @NotNull final AxisInfo axisInfo);
}
