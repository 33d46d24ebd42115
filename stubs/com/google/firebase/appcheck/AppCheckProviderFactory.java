// Stand-in for com.google.firebase:firebase-appcheck (not served): the factory interface that
// FirebaseAppCheck.installAppCheckProviderFactory takes.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public interface AppCheckProviderFactory {
  AppCheckProvider create(FirebaseApp firebaseApp);
}
