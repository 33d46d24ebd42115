package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

@TypeOnlyMarker
@DaggerGenerated
public final class ModuleRef {
  // Name of the referenced class, resolved by lookup at runtime.
  public static String moduleClassName = "l9h";

  /**
   * Starts null; nothing in this class assigns it.
   */
  @KeepFieldType
  public static l9h moduleInstance;
}
