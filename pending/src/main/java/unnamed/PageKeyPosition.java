/*
 * Exposes a non-null key object plus two int values: index and offset.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PageKeyPosition {

    @NotNull
    Object getKey();

    int getIndex();

    int getOffset();

}
