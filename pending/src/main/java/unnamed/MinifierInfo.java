/*
 * Pairs a minifier kind with a name. Each MinifierType constant holds its own display string.
 */
package unnamed;

public class MinifierInfo {
  public final MinifierType type;
  public final String name;

  public MinifierInfo(MinifierType type, String name) {
    this.type = type;
    this.name = name;
  }

  public MinifierType getType() {
    return type;
  }

  /**
   * Returns this object's name, not the name string of its type.
   */
  public String getName2() {
    return name;
  }

  public enum MinifierType {

    PROGUARD("proguard"),
    DEXGUARD("dexguard"),
    /**
     * Unlike the other two constants, this display string keeps its uppercase form.
     */
    R8("R8");

    private final String name;

    MinifierType(final String minifierType) {
      this.name = minifierType;
    }

    public String getName() {
      return name;
    }
  }
}
