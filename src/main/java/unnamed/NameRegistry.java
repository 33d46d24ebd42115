/*
 * Holds one mutable, insertion-ordered set of names, shared by every caller through a static
 * field.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class NameRegistry {
   @NotNull
public static final Set<String> names = new LinkedHashSet();

   @NotNull
public static final Set<String> getNames() {
      return names;
   }
}
