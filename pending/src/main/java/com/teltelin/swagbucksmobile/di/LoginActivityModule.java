/*
 * Declares a LoginActivity injector subcomponent that also installs LoginFragmentModuleBuilders,
 * so the login fragments' injectors sit under it.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.login.LoginActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class LoginActivityModule {
    @ContributesAndroidInjector(modules = LoginFragmentModuleBuilders.class)
    public abstract LoginActivity contributeLoginActivity();
}
