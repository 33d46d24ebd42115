/*
 * Drives screen changes for the permission flow of one activity, swapping fragments in the
 * activity's container view and starting the next activities. Each load method builds a fresh
 * fragment and replaces whatever is in the container, with a fade. These transactions are
 * committed even after state has been saved, so one can be lost if the activity is recreated.
 * goToHome starts the home activity with the current intent's extras and finishes this activity.
 * The terms and privacy methods open an in-app web view instead.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.accessibilityonboarding.AccessibilityOnboardingActivity;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;

import javax.inject.Inject;

public class PermissionNavigationController {
    /**
     * Id of the view whose contents every load method replaces, so the hosting activity's layout
     * must contain it.
     */
    private final int container = R.id.container;
    public FragmentActivity activity;
    public FragmentManager fragmentManager;

    @Inject
    public AppPreferenceManager preferenceManager;

    /**
     * Takes the activity's support fragment manager once, so every transaction uses that same
     * manager for the life of this object.
     */
    @Inject
    public PermissionNavigationController(FragmentActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    //Navigate to Home Activity
    public void goToHome(boolean isfromSignup) {
        LaunchSBHome();
    }


    private void LaunchCashBack(boolean isfromSignup) {
        Intent intent;
        intent = new Intent(activity, AccessibilityOnboardingActivity.class);
        if (isfromSignup)
            intent.putExtra("IS_FROM_SIGNUP", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            Bundle bundle = activity.getIntent().getExtras();
            intent.putExtras(bundle);
        }
        GlobalUtility.startActivityWithAnimation(activity, intent);
        activity.finish();
    }

    private void LaunchSBHome() {
        Intent intent;
        intent = new Intent(activity, HomeActivity.class);
        // Copies every extra of the intent that started this activity into the new one, so
        // passed-in values carry through to the home screen. A null intent or missing extras are
        // skipped.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            Bundle bundle = activity.getIntent().getExtras();
            intent.putExtras(bundle);
        }
        // Uses NEW_TASK without CLEAR_TASK; this activity is removed by the finish call that
        // follows, so back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void openPrivacyPolicy() {
        // Opens the privacy page in the app's own web view, with its title taken from a string
        // resource.
        InAppWebView.start(activity, false, "https://www.rewards-app.example/privacy-policy/", activity.getString(R.string.label_privacypolicy), false);
    }

    public void openTermsOfUse() {
        // Same as openPrivacyPolicy but for the terms page and its title string.
        InAppWebView.start(activity, false, "https://www.rewards-app.example/terms-of-use/", activity.getString(R.string.label_termsofuse), false);
    }

    public void loadFragment() {
        LocationPermissionFragment fragment = LocationPermissionFragment.getInstance();
        String tag = LocationPermissionFragment.TAG;
        // replace removes any fragment already in the container, so only one permission screen
        // shows at a time. The fade applies to both the incoming and the outgoing fragment.
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(container, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void loadAppUsagePermissionFragment() {
        AppUsagePermissionFragment fragment = AppUsagePermissionFragment.Companion.createInstance();
        String tag = LocationPermissionDialogFragment.TAG;
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(container, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void loadLocationDialogFragment() {
        LocationPermissionDialogFragment fragment = LocationPermissionDialogFragment.getInstance();
        String tag = LocationPermissionDialogFragment.TAG;
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(container, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void loadCameraFragment() {
        CameraPermissionFragment fragment = CameraPermissionFragment.getInstance();
        String tag = CameraPermissionFragment.TAG;
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(container, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void loadCameraDialogFragment() {
        CameraPermissionDialogFragment fragment = CameraPermissionDialogFragment.getInstance();
        String tag = CameraPermissionDialogFragment.TAG;
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(container, fragment, tag)
                .commitAllowingStateLoss();
    }

}
