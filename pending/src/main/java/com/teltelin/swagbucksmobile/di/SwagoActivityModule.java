/*
 * Declares, through @ContributesAndroidInjector, one Dagger Android injector for each of three
 * swago activities. Any component that includes this module can then inject those activities, and
 * only SwagoActivity's subcomponent also installs SwagoFragmentModuleBuilders.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.swago.RememberActivity;
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity;
import com.teltelin.swagbucksmobile.view.swago.SwagoCongratsActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SwagoActivityModule
{

    @ContributesAndroidInjector
    public abstract SwagoCongratsActivity contributeSwagoCongratsActivity();

    @ContributesAndroidInjector(modules = {SwagoFragmentModuleBuilders.class})
    public abstract SwagoActivity contributeSwagoActivity();

    @ContributesAndroidInjector
    public abstract RememberActivity contributeRememberActivity();


}
