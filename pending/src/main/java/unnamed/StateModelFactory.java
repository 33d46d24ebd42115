/*
 * Builds a StateModel from a saved StateHandle through one create method.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StateModelFactory {

    @NotNull
    StateModel create(@NotNull StateHandle savedStateHandle);
}
