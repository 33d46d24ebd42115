// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer, not
// served): the referrer details AppsFlyer reads. No GetApps store runs here, so none is ever made.
package com.miui.referrer.api;

public interface GetAppsReferrerDetails {
  String getInstallReferrer();

  String getInstallVersion();

  long getInstallBeginTimestampSeconds();

  long getInstallBeginTimestampServerSeconds();

  long getReferrerClickTimestampSeconds();

  long getReferrerClickTimestampServerSeconds();
}
