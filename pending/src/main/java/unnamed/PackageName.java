package unnamed;

import java.util.Objects;

import org.apiguardian.api.API;

/**
 * JavaBean holding a package name.
 *
 * <p>A {@link PackageName} is simply a bean wrapper for a package name that also enforces
 * that no package name is {@code null} or blank.
 *
 * @since 1.0
 */
@API(since = "1.0", status = API.Status.STABLE)
public class PackageName implements Identifier {

  /**
   * Changing this value makes instances serialized under the old value fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The underlying package name.
   */
  private final String packageName;

  /**
   * Create a new {@link PackageName} from the supplied {@link Package}.
   *
   * @param pkg the package; must not be {@code null}
   */
  public PackageName(Package pkg) {
    // The check runs before getName() is called, so a null package fails with this message.
    this(ArgumentChecks.requireNonNull(pkg, "package must not be null").getName());
  }

  /**
   * Create a new {@link PackageName} from the supplied {@link Package}.
   *
   * @param pkg The package; must not be {@code null}.
   * @return A new, non-null PackageName.
   */
  public static PackageName fromPackage(Package pkg) {
    return new PackageName(pkg);
  }

  /**
   * Create a new {@link PackageName} from the supplied package name.
   *
   * @param name the package name; must not be {@code null} or blank
   * @return A new {@link PackageName}
   */
  public static PackageName fromString(String name) {
    return new PackageName(name);
  }

  /**
   * Create a new {@link PackageName} from the supplied package name.
   *
   * @param name the package name; must not be {@code null} or blank
   */
  public PackageName(String name) {
    // Both constructors end up here, so this check covers every instance and getPackageName can
    // promise a non-blank value.
    this.packageName = ArgumentChecks.requireNonBlank(name, "package name must not be null or blank");
  }

  /**
   * Return the package name.
   *
   * @return the package name; never {@code null} or blank
   */
  public final String getPackageName() {
    return this.packageName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes rather than using instanceof, so a subclass instance never equals a
    // plain PackageName and equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PackageName that = (PackageName) o;
    return Objects.equals(this.packageName, that.packageName);
  }

  @Override
  public int hashCode() {
    return this.packageName.hashCode();
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this)
        .append("packageName", packageName)
        .toString();
  }
}
