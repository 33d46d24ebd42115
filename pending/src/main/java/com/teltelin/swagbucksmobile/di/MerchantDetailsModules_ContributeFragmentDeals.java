/*
 * Registers FragmentDeals' injector in the fragment-keyed map, where the map value is the
 * subcomponent builder, whose create call seeds the fragment instance and builds the subcomponent
 * that injects it.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.shop.deals.FragmentDeals;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MerchantDetailsModules_ContributeFragmentDeals.FragmentDealsSubcomponent.class)
public abstract class MerchantDetailsModules_ContributeFragmentDeals {
    @Binds
    @IntoMap
    @FragmentKey(FragmentDeals.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FragmentDealsSubcomponent.Builder builder);

    private MerchantDetailsModules_ContributeFragmentDeals() {}

    @Subcomponent
    public interface FragmentDealsSubcomponent extends AndroidInjector<FragmentDeals> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FragmentDeals> {}
    }
}
