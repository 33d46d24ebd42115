package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.shop.newshop.TopDealsShopController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: each get() returns a fresh controller.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideTopDealsModuleFactory implements Factory<TopDealsShopController> {
  private final AppModule module;

  private AppModule_ProvideTopDealsModuleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TopDealsShopController get() {
    return provideTopDealsModule(module);
  }

  public static AppModule_ProvideTopDealsModuleFactory create(AppModule module) {
    return new AppModule_ProvideTopDealsModuleFactory(module);
  }

  public static TopDealsShopController provideTopDealsModule(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTopDealsModule());
  }
}
