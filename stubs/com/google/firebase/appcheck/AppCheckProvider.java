// Stand-in for com.google.firebase:firebase-appcheck (not served): a source of App Check tokens.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;

public interface AppCheckProvider {
  Task<AppCheckToken> getToken();
}
