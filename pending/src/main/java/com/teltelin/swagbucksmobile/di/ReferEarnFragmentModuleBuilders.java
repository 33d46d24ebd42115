/*
 * Declares the injector for InviteFriendFragment, which is installed under ReferEarnActivity's
 * subcomponent.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.fragment.InviteFriendFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * all fragments bind here
 */
@Module
public abstract class ReferEarnFragmentModuleBuilders {
    /**
     * This is the only fragment this module registers.
     */
    @ContributesAndroidInjector
    public abstract InviteFriendFragment contributeInviteFriendFragment();
}
