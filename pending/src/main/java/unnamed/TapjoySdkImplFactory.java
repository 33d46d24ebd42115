/*
 * Dagger factory with no dependencies and no scope; each get builds a new TapjoySdkImplEnabled.
 */
package unnamed;

import featureflag.tapjoysdk.TapjoySdkImplEnabled;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TapjoySdkImplFactory implements Factory<TapjoySdkImplEnabled> {
  @Override
  public TapjoySdkImplEnabled get() {
    return provideTapjoySdkImpl();
  }

  /**
   * create always returns the one shared factory, but each get still builds a new
   * TapjoySdkImplEnabled.
   */
  public static TapjoySdkImplFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TapjoySdkImplEnabled provideTapjoySdkImpl() {
    return new TapjoySdkImplEnabled();
  }

  /**
   * INSTANCE is created when InstanceHolder is first loaded, which happens on the first call to
   * create.
   */
  public static final class InstanceHolder {
    public static final TapjoySdkImplFactory INSTANCE = new TapjoySdkImplFactory();
  }
}
