/*
 * Builds InAppWebViewNavigationController instances for Dagger by passing an InAppWebView from a
 * provider into the controller's constructor. get and provideInstance resolve the provider on each
 * call, while newInAppWebViewNavigationController takes a view that is already resolved.
 */
package com.teltelin.swagbucksmobile.view.termsprivacy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppWebViewNavigationController_Factory implements Factory<InAppWebViewNavigationController> {
  private final Provider<InAppWebView> inAppWebViewProvider;

  public InAppWebViewNavigationController_Factory(Provider<InAppWebView> inAppWebViewProvider) {
    this.inAppWebViewProvider = inAppWebViewProvider;
  }

  @Override
  public InAppWebViewNavigationController get() {
    return provideInstance(inAppWebViewProvider);
  }

  public static InAppWebViewNavigationController_Factory create(
      Provider<InAppWebView> inAppWebViewProvider) {
    return new InAppWebViewNavigationController_Factory(inAppWebViewProvider);
  }

  public static InAppWebViewNavigationController newInAppWebViewNavigationController(
      InAppWebView inAppWebView) {
    return new InAppWebViewNavigationController(inAppWebView);
  }

  /**
   * The provider is called each time, so every controller gets whatever InAppWebView the provider
   * hands out at that moment.
   */
  public static InAppWebViewNavigationController provideInstance(
      Provider<InAppWebView> inAppWebViewProvider) {
    return new InAppWebViewNavigationController(inAppWebViewProvider.get());
  }

}
