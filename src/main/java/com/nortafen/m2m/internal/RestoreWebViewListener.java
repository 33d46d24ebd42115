/*
 * A one-shot web view listener: once a page finishes loading it starts the view's preload and then
 * detaches itself, so later loads don't preload again.
 */
package com.nortafen.m2m.internal;

import com.nortafen.m2m.internal.webview.GenericM2MWebViewClientListener;
import com.nortafen.m2m.internal.webview.M2MWebView;

class RestoreWebViewListener extends GenericM2MWebViewClientListener {
  public RestoreWebViewListener() {
  }

  @Override
  public void loadFinished(M2MWebView view) {
    view.preload2();
    if (view.getWebViewClient() != null) {
      view.getWebViewClient().removeListener(this);
    }
  }
}
