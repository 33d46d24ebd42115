/*
 * Unscoped Dagger factory that builds a new SimpleDependency on every get call. The factory itself
 * is a singleton in InstanceHolder, created when that holder is first loaded through create.
 */
package unnamed;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SimpleDependencyFactory implements ProviderFactory<SimpleDependency> {
  @Override
  public SimpleDependency get() {
    return newInstance();
  }

  public static SimpleDependencyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleDependency newInstance() {
    return new SimpleDependency();
  }

  public static final class InstanceHolder {
    public static final SimpleDependencyFactory INSTANCE = new SimpleDependencyFactory();
  }
}
