package com.teltelin.swagbucksmobile.view.capacitor;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;
import unnamed.Generated;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@Generated
@ScopeMetadata
@DaggerGenerated
public final class ReceiptScanFlowPlugin_Factory implements Factory<ReceiptScanFlowPlugin> {
  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private ReceiptScanFlowPlugin_Factory(Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ReceiptScanFlowPlugin get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static ReceiptScanFlowPlugin_Factory create(
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new ReceiptScanFlowPlugin_Factory(preferenceManagerProvider);
  }

  public static ReceiptScanFlowPlugin newInstance(AppPreferenceManager preferenceManager) {
    return new ReceiptScanFlowPlugin(preferenceManager);
  }
}
