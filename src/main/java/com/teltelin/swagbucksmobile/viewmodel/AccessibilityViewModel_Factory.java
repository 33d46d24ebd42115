/*
 * Creates AccessibilityViewModel instances for Dagger. create() wraps a provider of
 * AccessibilityRepository, each get() asks that provider for a repository and passes it to
 * newInstance, and newInstance calls the constructor directly.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.repository.AccessibilityRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccessibilityViewModel_Factory implements Factory<AccessibilityViewModel> {
  private final Provider<AccessibilityRepository> accessibilityRepositoryProvider;

  private AccessibilityViewModel_Factory(
      Provider<AccessibilityRepository> accessibilityRepositoryProvider) {
    this.accessibilityRepositoryProvider = accessibilityRepositoryProvider;
  }

  @Override
  public AccessibilityViewModel get() {
    // Every call builds a new view model; the repository is shared only if its provider returns
    // the same object.
    return newInstance(accessibilityRepositoryProvider.get());
  }

  public static AccessibilityViewModel_Factory create(
      Provider<AccessibilityRepository> accessibilityRepositoryProvider) {
    return new AccessibilityViewModel_Factory(accessibilityRepositoryProvider);
  }

  public static AccessibilityViewModel newInstance(AccessibilityRepository accessibilityRepository) {
    return new AccessibilityViewModel(accessibilityRepository);
  }
}
