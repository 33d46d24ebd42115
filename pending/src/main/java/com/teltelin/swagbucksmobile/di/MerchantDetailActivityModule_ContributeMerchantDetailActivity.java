/*
 * Registers MerchantDetailActivity's injector under its class key, backed by a subcomponent that
 * also installs MerchantDetailsModules, so the deals and coupons fragment injectors sit beneath
 * this activity's subcomponent.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MerchantDetailActivityModule_ContributeMerchantDetailActivity.MerchantDetailActivitySubcomponent.class)
public abstract class MerchantDetailActivityModule_ContributeMerchantDetailActivity {
    @Binds
    @IntoMap
    @ActivityKey(MerchantDetailActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MerchantDetailActivitySubcomponent.Builder builder);

    private MerchantDetailActivityModule_ContributeMerchantDetailActivity() {}

    /**
     * Installing MerchantDetailsModules here makes the fragment subcomponents children of this
     * one, which lets them use bindings visible to the activity's subcomponent.
     */
    @Subcomponent(
            modules = {MerchantDetailsModules.class}
    )
    public interface MerchantDetailActivitySubcomponent extends AndroidInjector<MerchantDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MerchantDetailActivity> {}
    }
}
