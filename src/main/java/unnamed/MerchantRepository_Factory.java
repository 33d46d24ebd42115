package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantRepository_Factory implements Factory<MerchantRepository> {
  private final Provider<MerchantAccessDao> merchantDaoProvider;

  private MerchantRepository_Factory(Provider<MerchantAccessDao> merchantDaoProvider) {
    this.merchantDaoProvider = merchantDaoProvider;
  }

  @Override
  public MerchantRepository get() {
    return newInstance(merchantDaoProvider.get());
  }

  public static MerchantRepository_Factory create(Provider<MerchantAccessDao> merchantDaoProvider) {
    return new MerchantRepository_Factory(merchantDaoProvider);
  }

  public static MerchantRepository newInstance(MerchantAccessDao merchantDao) {
    return new MerchantRepository(merchantDao);
  }
}
