package com.teltelin.swagbucksmobile.di;

import android.app.Activity;
import android.app.Application;

import com.teltelin.swagbucksmobile.SBmobileApplication;

/**
 * The application and the activity in front, for the helpers that have no context of their own.
 * The application tracks the current activity itself (its activity lifecycle callbacks).
 */
public class AppInjector {

    private AppInjector() {
    }

    public static Application getApplication() {
        return SBmobileApplication.Companion.getInstance();
    }

    /**
     * Null while no activity of the app has been created yet.
     */
    public static Activity getActivity() {
        return SBmobileApplication.Companion.getInstance().getCurrentActivity();
    }
}
