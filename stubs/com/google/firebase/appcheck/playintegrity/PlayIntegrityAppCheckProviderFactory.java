// Stand-in for com.google.firebase:firebase-appcheck-playintegrity (not served). Play Integrity
// attests a real device through Google Play; there is none here, so the provider it creates
// answers every token request with a failure, as the real one does where Play is unavailable.
package com.google.firebase.appcheck.playintegrity;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
  private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

  public static PlayIntegrityAppCheckProviderFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public AppCheckProvider create(FirebaseApp firebaseApp) {
    return () -> Tasks.forException(new IllegalStateException("Play Integrity is not available on this device."));
  }
}
