/*
 * Supplies the injection plumbing for a bottom-sheet dialog fragment. On attach it wraps the host
 * context, then asks the fragment's Hilt component, built lazily through componentManager, to
 * inject the concrete DailyGoalAndStreakBottomSheetFragment once. getContext and the layout
 * inflater hand out that same wrapper. The ViewModel factory is wrapped so injected view models
 * can be made, and injected fields are only usable after attach.
 */
package com.teltelin.swagbucksmobile.view.home.home.dailygoalandstreak;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.annotation.CallSuper;
import unnamed.DailyGoalAndStreakBottomSheetFragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.FragmentContextUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DailyGoalAndStreakBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    /**
     * True when FragmentContextUtils reports the get-context fix off; in that case getContext
     * keeps returning the cached wrapper after detach instead of null.
     */
    public boolean fallbackContextFlag;

    /**
     * Volatile so the unlocked null check in componentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject, so this flag keeps injection to once per instance.
     */
    public boolean injected;

    public Hilt_DailyGoalAndStreakBottomSheetFragment() {
        fallbackContextFlag = false;
        injected = false;
    }

    public Hilt_DailyGoalAndStreakBottomSheetFragment(int i) {
        super(i);
        fallbackContextFlag = false;
        injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextFlag = !FragmentContextUtils.isGetContextFixEnabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before the first attach the host context is null and the flag is false, so null
        // comes back; after detach with the flag true, the wrapper from the earlier attach is
        // returned.
        if (super.getContext() == null && !fallbackContextFlag) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a failed injection is not retried on a later attach.
            injected = true;
            ((DailyGoalAndStreakBottomSheetFragmentComponent)generatedComponent()).inject((DailyGoalAndStreakBottomSheetFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context tied to this fragment's component.
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            Object obj = componentLock;
            synchronized (obj) {
                // The second check inside the lock stops two racing threads from each creating a
                // manager.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextwrapper = componentContext;
        // The wrapper is never rebuilt, so if an earlier attach made it, its activity must match
        // this one; a fragment retained into a new activity fails here.
        Preconditions.checkState(contextwrapper == null || FragmentComponentManager.findActivity(contextwrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
