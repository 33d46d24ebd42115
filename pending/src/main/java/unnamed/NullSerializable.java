/*
 * Singleton TypedBase instance for the Serializable type that adds no members of its own.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class NullSerializable extends TypedBase<Serializable> {

    @NotNull
    public static final NullSerializable INSTANCE = new NullSerializable();

}
