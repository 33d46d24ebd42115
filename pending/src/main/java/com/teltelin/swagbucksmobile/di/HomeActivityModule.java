/*
 * Lists the home-area activities that can receive member injection, one abstract method per
 * activity. Only HomeActivity and AnswerActivity bring fragment modules into their subcomponents,
 * so only those two can host injected fragments. The matching subcomponents and map entries live
 * in the HomeActivityModule_Contribute classes.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.SurveyWebScreen;
import com.teltelin.swagbucksmobile.view.home.activity.AppUpdateActivity;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.activity.ResponsiveWebViewActivity;
import com.teltelin.swagbucksmobile.view.home.activity.SearchInputActivity;
import com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity;
import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity;
import com.teltelin.swagbucksmobile.view.home.answer.AnswerActivity;
import com.teltelin.swagbucksmobile.view.home.discover.SbOfferDetailActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class HomeActivityModule {
    /**
     * HomeFragmentModuleBuilders is installed in HomeActivity's subcomponent, so fragments listed
     * there are injected inside this activity's graph.
     */
    @ContributesAndroidInjector(modules = HomeFragmentModuleBuilders.class)
    public abstract HomeActivity contributeHomeActivity();

    /**
     * This and the following plain entries declare no modules, so those activities get only
     * bindings inherited from the parent graph.
     */
    @ContributesAndroidInjector
    public abstract SurveyWebScreen contributeSurveyWebScreen();

    @ContributesAndroidInjector
    public abstract AppUpdateActivity contributeAppUpdateActivity();

    @ContributesAndroidInjector
    public abstract SearchInputActivity contributeSearchInputActivity();

    @ContributesAndroidInjector
    public abstract SwagcodeInputActivity contributeSwagcodeInputActivity();

    @ContributesAndroidInjector
    public abstract SbOfferDetailActivity contributeSbOfferDetailActivity();

    @ContributesAndroidInjector
    public abstract ResponsiveWebViewActivity contributeResponsiveWebViewActivity();

    @ContributesAndroidInjector
    public abstract ShopNowWebViewActivity contributeShopNowWebViewActivity();

    /**
     * AnswerActivity's subcomponent installs AnswerFragmentModuleBuilders, so AnswerFragment
     * injection works only within this activity.
     */
    @ContributesAndroidInjector(modules = {AnswerFragmentModuleBuilders.class})
    public abstract AnswerActivity contributeAnswerActivity();
}
