/*
 * Registers CustomAirshipReceiver's injector factory, with its subcomponent builder as the map
 * value, so the receiver can have its members injected.
 */
package com.teltelin.swagbucksmobile.di;

import android.content.BroadcastReceiver;

import com.teltelin.swagbucksmobile.urbanairship.CustomAirshipReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SplashActivityModule_ContributeCustomAirshipReceiver.CustomAirshipReceiverSubcomponent.class)
public abstract class SplashActivityModule_ContributeCustomAirshipReceiver {
  private SplashActivityModule_ContributeCustomAirshipReceiver() {}

  /**
   * The key is a BroadcastReceiver class, so this entry goes into the receiver-keyed map rather
   * than the activity or fragment maps.
   */
  @Binds
  @IntoMap
  @BroadcastReceiverKey(CustomAirshipReceiver.class)
  abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(CustomAirshipReceiverSubcomponent.Builder builder);

  /**
   * No modules are listed, so the receiver's dependencies must come from the enclosing component.
   */
  @Subcomponent
  public interface CustomAirshipReceiverSubcomponent extends AndroidInjector<CustomAirshipReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CustomAirshipReceiver> {}
  }
}
