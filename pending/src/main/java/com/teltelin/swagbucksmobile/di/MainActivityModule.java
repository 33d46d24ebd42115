/*
 * Gathers injector subcomponent declarations for eight activities, none of which lists extra
 * modules. Each subcomponent therefore holds only its seeded activity and the bindings inherited
 * from whichever component installs this module.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.BaseActivity;
import com.teltelin.swagbucksmobile.view.home.activity.AboutActivity;
import com.teltelin.swagbucksmobile.view.home.activity.NotificationsSettingsActivity;
import com.teltelin.swagbucksmobile.view.home.activity.SettingsActivity;
import com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;
import com.teltelin.swagbucksmobile.view.welcome.LandingActivity;
import com.teltelin.swagbucksmobile.view.welcome.WelcomeActivity;

import dagger.android.ContributesAndroidInjector;

/**
 * Each method lets Dagger.Android generate an injector subcomponent for that activity.
 */
@dagger.Module
public abstract class MainActivityModule {
    @ContributesAndroidInjector
    public abstract SettingsActivity contributeSettingsActivity();

    @ContributesAndroidInjector
    public abstract LandingActivity contributeLandingActivity();

    /**
     * This entry is keyed by BaseActivity itself. Lookup uses the exact runtime class, so
     * activities extending BaseActivity still need their own entries.
     */
    @ContributesAndroidInjector
    public abstract BaseActivity contributeBaseActivity();

    @ContributesAndroidInjector
    public abstract AboutActivity contributeAboutActivity();

    @ContributesAndroidInjector
    public abstract InAppWebView contributeInAppWebView();

    @ContributesAndroidInjector
    public abstract NotificationsSettingsActivity contributeNotificationsSettingsActivity();

    @ContributesAndroidInjector
    public abstract WelcomeActivity contributeWelcomeActivity();

    /**
     * Unlike its siblings, this method lacks the contribute prefix. The name only shapes the name
     * of the companion module class, while the injector key comes from the
     * AnswerProfileSurveyActivity return type.
     */
    @ContributesAndroidInjector
    public abstract AnswerProfileSurveyActivity answerProfileSurveyActivity();

}
