/*
 * Supplies SharePopup to the dependency graph by delegating to AppModule.provideSharePopup with
 * the current Application and ImageHelper. get forwards to the static provideInstance, which takes
 * one value from each provider and passes both to provideSharePopup. provideSharePopup rejects a
 * null result from the module. create builds the factory from the module and the two providers.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Application;

import com.teltelin.swagbucksmobile.view.common.ImageHelper;
import com.teltelin.swagbucksmobile.view.social.SharePopup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharePopupFactory implements Factory<SharePopup> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  public AppModule_ProvideSharePopupFactory(
      AppModule module, Provider<Application> appProvider,
      Provider<ImageHelper> imageHelperProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  @Override
  public SharePopup get() {
    // Nothing is cached: each get asks both providers again and calls the module method again, so
    // any reuse of a SharePopup depends on the providers and the module.
    return provideInstance(module, appProvider, imageHelperProvider);
  }

  /**
   * Static, so code that already holds the module and providers can get an instance without
   * building a factory.
   */
  public static SharePopup provideInstance(
      AppModule module, Provider<Application> appProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return provideSharePopup(module, appProvider.get(), imageHelperProvider.get());
  }

  public static AppModule_ProvideSharePopupFactory create(
      AppModule module, Provider<Application> appProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new AppModule_ProvideSharePopupFactory(module, appProvider, imageHelperProvider);
  }

  public static SharePopup provideSharePopup(AppModule instance, Application app,
      ImageHelper imageHelper) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideSharePopup(app, imageHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
