package com.teltelin.swagbucksmobile.view.capacitor;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.Factory;
import unnamed.Generated;
import unnamed.Injectable;
import unnamed.ProviderScope;
import unnamed.Provider;

@Generated
@ProviderScope
@Injectable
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
