/*
 * Immutable wrapper around one nullable Object, read through the field or getValue.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ValueHolder  {

    @Nullable
    public final Object value;

    public ValueHolder(@Nullable Object value) {
        this.value = value;
    }

    @Nullable
    public final Object getValue() {
        return value;
    }
}
