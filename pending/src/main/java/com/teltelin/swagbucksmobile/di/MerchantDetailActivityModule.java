/*
 * Declares injector subcomponents for the merchant detail, all-coupons and all-deals activities.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;
import com.teltelin.swagbucksmobile.view.home.shop.coupons.AllCouponsActivity;
import com.teltelin.swagbucksmobile.view.home.shop.deals.AllDealsActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class MerchantDetailActivityModule {
    /**
     * Only MerchantDetailActivity's subcomponent installs MerchantDetailsModules. The coupons and
     * deals activities get subcomponents without extra modules.
     */
    @ContributesAndroidInjector(modules = MerchantDetailsModules.class)
    public abstract MerchantDetailActivity contributeMerchantDetailActivity();

    @ContributesAndroidInjector
    public abstract AllCouponsActivity contributeAllCouponsActivity();

    @ContributesAndroidInjector
    public abstract AllDealsActivity contributeAllDealsActivity();
}
