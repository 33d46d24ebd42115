package unnamed;

@TypeOnlyMarker
@DiGenerated
public final class ModuleRef {
  // Name of the referenced class, resolved by lookup at runtime.
  public static String moduleClassName = "l9h";

  /**
   * Starts null; nothing in this class assigns it.
   */
  @RetainFieldType
  public static l9h moduleInstance;
}
