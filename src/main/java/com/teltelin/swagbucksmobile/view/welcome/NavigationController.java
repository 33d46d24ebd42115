/*
 * Performs screen transitions for LandingActivity. The injected Activity is cast to
 * LandingActivity, so injecting this into any other activity throws ClassCastException at
 * construction.
 */
package com.teltelin.swagbucksmobile.view.welcome;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.login.LoginActivity;

import javax.inject.Inject;

/**
 * This is class can be for common navigations
 */

public class NavigationController {

    private final LandingActivity activity;
    private final FragmentManager fragmentManager;

    @Inject
    public NavigationController(Activity activity) {
        this.activity = (LandingActivity) activity;
        this.fragmentManager = this.activity.getSupportFragmentManager();
    }

    /**
     * A null tag leaves out the key_tag extra. NEW_TASK plus CLEAR_TASK empties the task, so
     * LoginActivity becomes its root and Back does not return to the landing screen. The landing
     * activity is then finished.
     */
    public void openLoginScreen(String LOGIN_SCREEN, Boolean setAnimation) {

        Intent intent = new Intent(activity, LoginActivity.class);
        if (LOGIN_SCREEN != null) {
            intent.putExtra(activity.getString(R.string.key_tag), LOGIN_SCREEN);
        }
        intent.putExtra("isFirstLaunch", setAnimation);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        GlobalUtility.startActivityWithAnimation(activity, intent);
        activity.finish();
    }

    public void finishActivity() {
        activity.finish();
    }

    public void noOp(){

    }
}
