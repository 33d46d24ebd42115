/*
 * Holds one public string constant that callers can reference as a compile-time constant.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StaticLayoutFactoryNames {
    @NotNull
    public static final String layoutFactoryName = "StaticLayoutFactory";
}
