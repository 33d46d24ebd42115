package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ValueFormatter<T> {

    /**
     * May return null; value and axisInfo must not be null.
     */
    @MayBeNull
    String format(@NotNull T value, @NotNull final AxisInfo axisInfo);
}
