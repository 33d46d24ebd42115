/*
 * Lets the InAppWebView activity be injected by Dagger.Android. The subcomponent below injects it,
 * and the @Binds method publishes that subcomponent's builder in the activity injector map.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = MainActivityModule_ContributeInAppWebView.InAppWebViewSubcomponent.class
)
public abstract class MainActivityModule_ContributeInAppWebView {
  private MainActivityModule_ContributeInAppWebView() {}

  /**
   * The ActivityKey class must be an Activity subtype, to match the map's Class<? extends
   * Activity> key.
   */
  @Binds
  @IntoMap
  @ActivityKey(InAppWebView.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(InAppWebViewSubcomponent.Builder builder);

  @Subcomponent
  public interface InAppWebViewSubcomponent extends AndroidInjector<InAppWebView> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<InAppWebView> {
    }
  }
}
