/*
 * Sets the preferenceManager field of a GoogleAdvertisersId instance from a Provider of
 * AppPreferenceManager. The injector keeps the provider, and each injectMembers call takes one
 * value from it and passes it to the static setter, which writes the field directly.
 */
package com.teltelin.swagbucksmobile.utils;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GoogleAdvertisersId_MembersInjector
    implements MembersInjector<GoogleAdvertisersId> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  public GoogleAdvertisersId_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<GoogleAdvertisersId> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new GoogleAdvertisersId_MembersInjector(preferenceManagerProvider);}

  @Override
  public void injectMembers(GoogleAdvertisersId instance) {
    // Asks the provider for a value on every call, so whether instances share one
    // AppPreferenceManager depends on how that provider is scoped.
    injectPreferenceManager(instance, preferenceManagerProvider.get());}

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.utils.GoogleAdvertisersId.preferenceManager")
  public static void injectPreferenceManager(GoogleAdvertisersId instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;}
}
