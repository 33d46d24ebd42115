/*
 * Turns a ValueSource into an AdaptedValue, and reads a T from a ValueInput.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ValueAdapter<T> {

    @NotNull
    AdaptedValue<T> adapt(@NotNull ValueSource<T> source);

    T read(@NotNull ValueInput input);
}
