/*
 * Injects the preferenceManager field into a GlobalUtility object that already exists.
 * injectMembers fetches the value from the stored Provider and passes it to
 * injectPreferenceManager, which assigns the field directly.
 */
package com.teltelin.swagbucksmobile.utils;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GlobalUtility_MembersInjector implements MembersInjector<GlobalUtility> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private GlobalUtility_MembersInjector(Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(GlobalUtility instance) {
    // The Provider is resolved on every injectMembers call, so each injected object receives the
    // current binding.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static MembersInjector<GlobalUtility> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new GlobalUtility_MembersInjector(preferenceManagerProvider);
  }

  // The signature names the target field; the field must stay visible to this class in the same
  // package for the assignment below to compile.
  @InjectedFieldSignature("com.teltelin.swagbucksmobile.utils.GlobalUtility.preferenceManager")
  public static void injectPreferenceManager(GlobalUtility instance,
      AppPreferenceManager preferenceManager) {
    // The assignment overwrites any value the field already held.
    instance.preferenceManager = preferenceManager;
  }
}
