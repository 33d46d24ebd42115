/*
 * Sets the preferenceManager field on an existing SwagoViewModel. injectMembers reads the stored
 * provider once per call and passes the value to the static injectPreferenceManager.
 * SwagoViewModel_Factory.get also calls that static method right after construction, so both paths
 * write the field the same way.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SwagoViewModel_MembersInjector implements MembersInjector<SwagoViewModel> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private SwagoViewModel_MembersInjector(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(SwagoViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static MembersInjector<SwagoViewModel> create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new SwagoViewModel_MembersInjector(preferenceManagerProvider);
  }

  /**
   * Assigns the field directly without checking for null. The annotation records the field's full
   * qualified name.
   */
  @InjectedFieldSignature("com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel.preferenceManager")
  public static void injectPreferenceManager(SwagoViewModel instance,
      AppPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
