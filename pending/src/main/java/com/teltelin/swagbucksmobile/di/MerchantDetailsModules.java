/*
 * Declares injectors for FragmentDeals and FragmentCoupons; because this module is installed in
 * the MerchantDetailActivity subcomponent, both fragment injectors sit beneath that activity.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.shop.coupons.FragmentCoupons;
import com.teltelin.swagbucksmobile.view.home.shop.deals.FragmentDeals;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MerchantDetailsModules {
    @ContributesAndroidInjector
    public abstract FragmentDeals contributeFragmentDeals();

    @ContributesAndroidInjector
    public abstract FragmentCoupons contributeFragmentCoupons();
}
