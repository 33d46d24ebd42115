/*
 * Declares injector subcomponents for four login-flow fragments. The module is installed in the
 * LoginActivity subcomponent, so each fragment subcomponent is its child.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.login.ForgotPasswordStep1;
import com.teltelin.swagbucksmobile.view.login.ForgotPasswordStep2;
import com.teltelin.swagbucksmobile.view.login.LoginFragment;
import com.teltelin.swagbucksmobile.view.login.SignupFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class LoginFragmentModuleBuilders {
    @ContributesAndroidInjector
    public abstract SignupFragment contributeSignupFragment();

    @ContributesAndroidInjector
    public abstract LoginFragment contributeLoginFragment();

    /**
     * Method names only label the entries. Dagger reads the return type to decide which fragment
     * class is keyed in the injector map.
     */
    @ContributesAndroidInjector
    public abstract ForgotPasswordStep1 contributeForgotPassword1();

    @ContributesAndroidInjector
    public abstract ForgotPasswordStep2 contributeForgotPassword2();

}
