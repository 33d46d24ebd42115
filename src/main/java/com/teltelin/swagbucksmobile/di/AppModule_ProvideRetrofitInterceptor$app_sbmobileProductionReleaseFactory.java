/*
 * Supplies the RetrofitBaseURLInterceptor from an AppModule method that needs no inputs. The
 * module method's name, suffix included, must match the one called here exactly.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.model.apiServices.RetrofitBaseURLInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears only as metadata; get calls the module every time and stores nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRetrofitInterceptor$app_sbmobileProductionReleaseFactory implements Factory<RetrofitBaseURLInterceptor> {
  private final AppModule module;

  private AppModule_ProvideRetrofitInterceptor$app_sbmobileProductionReleaseFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public RetrofitBaseURLInterceptor get() {
    return provideRetrofitInterceptor$app_sbmobileProductionRelease(module);
  }

  public static AppModule_ProvideRetrofitInterceptor$app_sbmobileProductionReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideRetrofitInterceptor$app_sbmobileProductionReleaseFactory(module);
  }

  public static RetrofitBaseURLInterceptor provideRetrofitInterceptor$app_sbmobileProductionRelease(
      AppModule instance) {
    // If the module returns null, the check throws a NullPointerException rather than passing on a
    // null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitInterceptor$app_sbmobileProductionRelease());
  }
}
