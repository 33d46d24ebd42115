// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer, not
// served), which the AppsFlyer SDK links against. There is no GetApps store on this machine: a
// connection attempt answers SERVICE_UNAVAILABLE and the client never becomes ready.
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
  public static final int SERVICE_UNAVAILABLE = 1;

  public static final Companion Companion = new Companion();

  private boolean ready;

  private GetAppsReferrerClient() {}

  public void startConnection(GetAppsReferrerStateListener listener) {
    ready = false;
    listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
  }

  public boolean isReady() {
    return ready;
  }

  public void endConnection() {
    ready = false;
  }

  public GetAppsReferrerDetails getInstallReferrer() {
    throw new IllegalStateException("GetApps referrer service is not connected");
  }

  public static final class Companion {
    public Builder newBuilder(Context context) {
      return new Builder();
    }
  }

  public static final class Builder {
    public GetAppsReferrerClient build() {
      return new GetAppsReferrerClient();
    }
  }
}
