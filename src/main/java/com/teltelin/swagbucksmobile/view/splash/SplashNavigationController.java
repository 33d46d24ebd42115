/*
 * Moves the user on from the splash screen, either to the home activity or by placing a
 * SplashFragment in the activity's container. It is built with the SplashActivity and keeps it and
 * its support fragment manager for later calls.
 */
package com.teltelin.swagbucksmobile.view.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

import javax.inject.Inject;

/**
 * Provides methods for launching various screens from SplashScreen
 */
public class SplashNavigationController {

    /**
     * Set once in the constructor to R.id.container; loadFragment places its fragment there.
     */
    private final
    @IdRes
    int container;
    public SplashActivity activity;
    public FragmentManager fragmentManager;

    @Inject
    public SplashNavigationController(SplashActivity activity) {
        container = R.id.container;
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public void navigateToHome(@Nullable Bundle bundle) {
        Intent intent = new Intent(activity, HomeActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Added after the bundle's extras, so it overwrites any isFromSplash value the bundle
        // carried with true.
        intent.putExtra("isFromSplash",true);
        // NEW_TASK together with CLEAR_TASK clears the current task before home starts, so back
        // does not return to the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        GlobalUtility.startActivityWithAnimation(activity, intent);
    }

    public void loadFragment(@Nullable Bundle bundle, String fragmentTag) {

        SplashFragment fragment = SplashFragment.getInstance(bundle);
        // replace removes whatever fragment is in the container. commitAllowingStateLoss lets the
        // commit run even after state is saved, at the cost of the change being lost if the
        // activity is restored.
        fragmentManager.beginTransaction().replace(container, fragment, fragmentTag).commitAllowingStateLoss();
    }

}
