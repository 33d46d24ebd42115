// Stand-in for com.google.firebase:firebase-appcheck (not served): an App Check token and the
// time it expires.
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
  public abstract String getToken();

  public abstract long getExpireTimeMillis();
}
