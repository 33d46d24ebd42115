/*
 * Exposes a shared DefaultInstance through INSTANCE, created when the class initializes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance {
  @NotNull
  public static final DefaultInstance INSTANCE = new DefaultInstance();
}
