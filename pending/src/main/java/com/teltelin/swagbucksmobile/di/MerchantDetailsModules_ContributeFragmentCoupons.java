/*
 * Puts FragmentCoupons' injector factory into the fragment-keyed map, so fragment dispatching
 * finds it by the fragment's class and builds a subcomponent that injects that fragment.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.shop.coupons.FragmentCoupons;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MerchantDetailsModules_ContributeFragmentCoupons.FragmentCouponsSubcomponent.class)
public abstract class MerchantDetailsModules_ContributeFragmentCoupons {
    /**
     * FragmentKey from the support package keys by androidx Fragment classes, and a second binding
     * for FragmentCoupons in the same map of one component makes the Dagger graph fail to build.
     */
    @Binds
    @IntoMap
    @FragmentKey(FragmentCoupons.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FragmentCouponsSubcomponent.Builder builder);

    private MerchantDetailsModules_ContributeFragmentCoupons() {}

    @Subcomponent
    public interface FragmentCouponsSubcomponent extends AndroidInjector<FragmentCoupons> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FragmentCoupons> {}
    }
}
