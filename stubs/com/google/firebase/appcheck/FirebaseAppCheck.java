// Stand-in for com.google.firebase:firebase-appcheck (not served): FirebaseAppCheck keeps the
// installed provider factory per FirebaseApp and hands out tokens from the provider it creates.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public abstract class FirebaseAppCheck {
  private static final Map<String, FirebaseAppCheck> INSTANCES = new HashMap<>();

  public static synchronized FirebaseAppCheck getInstance(FirebaseApp app) {
    FirebaseAppCheck instance = INSTANCES.get(app.getName());
    if (instance == null) {
      instance = new Impl(app);
      INSTANCES.put(app.getName(), instance);
    }
    return instance;
  }

  public static FirebaseAppCheck getInstance() {
    return getInstance(FirebaseApp.getInstance());
  }

  public abstract void installAppCheckProviderFactory(AppCheckProviderFactory factory);

  public abstract Task<AppCheckToken> getAppCheckToken(boolean forceRefresh);

  /** A token for one request only: a fresh one from the installed provider. */
  public abstract Task<AppCheckToken> getLimitedUseAppCheckToken();

  private static final class Impl extends FirebaseAppCheck {
    private final FirebaseApp app;
    private AppCheckProvider provider;

    Impl(FirebaseApp app) {
      this.app = app;
    }

    @Override
    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
      provider = factory.create(app);
    }

    @Override
    public synchronized Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
      if (provider == null) {
        return Tasks.forException(new IllegalStateException("No AppCheckProvider installed."));
      }
      return provider.getToken();
    }

    @Override
    public synchronized Task<AppCheckToken> getLimitedUseAppCheckToken() {
      if (provider == null) {
        return Tasks.forException(new IllegalStateException("No AppCheckProvider installed."));
      }
      return provider.getToken();
    }
  }
}
