/*
 * Registers an injector for AllDealsActivity in the activity-keyed injector map, so dispatching
 * injection can find it by the activity's runtime class and fill its @Inject members through a
 * dedicated subcomponent.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MerchantDetailActivityModule_ContributeAllDealsActivity.AllDealsActivitySubcomponent.class)
public abstract class MerchantDetailActivityModule_ContributeAllDealsActivity {
    /**
     * Binding the subcomponent builder as the map value works because AndroidInjector.Builder is
     * itself an AndroidInjector.Factory, and its create seeds the activity and builds the
     * subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(com.teltelin.swagbucksmobile.view.home.shop.deals.AllDealsActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AllDealsActivitySubcomponent.Builder builder);

    private MerchantDetailActivityModule_ContributeAllDealsActivity() {}

    @Subcomponent
    public interface AllDealsActivitySubcomponent extends AndroidInjector<com.teltelin.swagbucksmobile.view.home.shop.deals.AllDealsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<com.teltelin.swagbucksmobile.view.home.shop.deals.AllDealsActivity> {}
    }
}
