/*
 * Routes the login flow between screens. Fragment methods swap a fragment into the activity's
 * single container view through its support FragmentManager. Activity methods build an Intent,
 * usually copy the login activity's incoming extras into it, start the target and often finish the
 * login activity. The constructor casts the injected Activity to LoginActivity, so building it
 * with any other activity throws ClassCastException. The preference manager is set by member
 * injection after construction and is not read by any method here.
 */
package com.teltelin.swagbucksmobile.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.accessibilityonboarding.AccessibilityOnboardingActivity;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.permissionscreen.PermissionActivity;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;
import com.teltelin.swagbucksmobile.view.welcome.LandingActivity;

import javax.inject.Inject;

public class LoginNavigationController {
    private final LoginActivity loginActivity;
    private final FragmentManager supportFragmentManager;
    @Inject
    public AppPreferenceManager preferenceManager;
    /**
     * Every fragment transaction replaces into this one view id, so only one login-flow fragment
     * is shown at a time.
     */
    private final int container;

    @Inject
    public LoginNavigationController(Activity loginActivity) {
        container = R.id.container;
        this.loginActivity = (LoginActivity) loginActivity;
        this.supportFragmentManager = this.loginActivity.getSupportFragmentManager();
    }

    /**
     * A null tag skips both tag extras; the "SignUp" check ignores case, so a tag of "signup" also
     * sets IS_FROM_SIGNUP to true.
     */
    public void LaunchCashBack(String testBtnTag) {
        Intent intent = new Intent(loginActivity, AccessibilityOnboardingActivity.class);
        if (testBtnTag != null) {
            intent.putExtra(loginActivity.getString(R.string.key_tag), testBtnTag);
            if (testBtnTag.equalsIgnoreCase("SignUp"))
                intent.putExtra("IS_FROM_SIGNUP", true);
        }
        if (loginActivity.getIntent() != null && loginActivity.getIntent().getExtras() != null) {
            // Incoming extras are merged after the tag, so an incoming extra with the same key
            // overwrites the tag or IS_FROM_SIGNUP value.
            intent.putExtras(loginActivity.getIntent().getExtras());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK with NEW_TASK empties the existing task, so back from onboarding cannot
        // return to this activity even without the finish below.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        GlobalUtility.startActivityWithAnimation(loginActivity, intent);
        loginActivity.finish();

    }

    private void LaunchSBHome(String registered) {
        // Location services are started before the home screen opens.
        SBmobileApplication.Companion.getInstance().initLocationServices();
        Intent mHomeIntent = new Intent(loginActivity, HomeActivity.class);
        if (loginActivity.getIntent() != null && loginActivity.getIntent().getExtras() != null) {
            mHomeIntent.putExtras(loginActivity.getIntent().getExtras());
        }
        // Put after the copied extras, so it overrides any incoming "tag" extra. Without
        // CLEAR_TASK, other activities already in the task stay beneath home.
        mHomeIntent.putExtra("tag", registered);
        mHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        loginActivity.startActivity(mHomeIntent);
        loginActivity.finish();

    }

    /**
     * Navigates to `ForgotPasswordStep1`.
     */
    public void navigateToForgotPasswordStep1()
    {
        ForgotPasswordStep1 forgotPasswordStep1 = ForgotPasswordStep1.create();
        // Adding to the back stack under the fragment's tag lets popFragment return to the
        // previous screen. Allowing state loss avoids an exception when this runs after the
        // activity saved its state, at the cost of the change being lost if the activity is
        // restored.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(ForgotPasswordStep1.TAG)
                .replace(container, forgotPasswordStep1, ForgotPasswordStep1.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Navigates to `ForgotPasswordStep2`.
     */
    public void navigateToForgotPasswordStep2()
    {
        ForgotPasswordStep2 forgotPasswordStep2 = ForgotPasswordStep2.create();
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .addToBackStack(ForgotPasswordStep2.TAG)
                .replace(container, forgotPasswordStep2, ForgotPasswordStep2.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Navigates to the home screen.
     *
     * @param tag the tag passed on to the home screen.
     */
    public void navigateToSBHome(String tag) {
        LaunchSBHome(tag);
    }

    /**
     * Navigate back to the `Login` screen.
     */
    public void navigateBackToLogin() {
        // A null name with INCLUSIVE pops every back stack entry. The fresh login fragment is then
        // added without a back stack entry, so popFragment from it finishes the activity.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        LoginFragment loginFragment = LoginFragment.create();
        supportFragmentManager.beginTransaction()
                .replace(container, loginFragment, LoginFragment.TAG)
                .commitAllowingStateLoss();
    }


    /**
     * Opens the `PrivacyPolicy` file in the in-app web view.
     */
    public void openPrivacyPolicy() {
        InAppWebView.start(loginActivity, true,
                "file:///android_asset/privacy.html",
                loginActivity.getString(R.string.label_privacypolicy));
    }

    /**
     * Opens the `TermsOfUse` file in the in-app web view.
     */
    public void openTermsOfUse() {
        InAppWebView.start(loginActivity, true,
                "file:///android_asset/terms.html",
                loginActivity.getString(R.string.label_termsofuse));
    }


    /**
     * Used to navigate back to `LandingActivity`.
     */

    public void gotoLandingActivity(){
        Intent intent = new Intent(loginActivity, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginActivity.startActivity(intent);
        loginActivity.finish();
    }
    /**
     * Navigate to the `Login` screen.
     */

    public void navigateToLogin(Bundle mBundle)
    {
        // A non-null bundle replaces any arguments that create() set; a null bundle keeps them.
        Fragment loginFragment = LoginFragment.create();

        if (mBundle != null)
            loginFragment.setArguments(mBundle);

        // Not added to the back stack, so back does not return to the fragment being replaced.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(container, loginFragment, LoginFragment.TAG)
                .commitAllowingStateLoss();
    }


    /**
     * Navigate to the `PermissionActivity` screen.
     */
    public void navigateToPermissionActivity(int permissionType){
        Intent intent = new Intent(loginActivity, PermissionActivity.class);
        // Set before the incoming extras are copied, so an incoming "permission_type" extra
        // overwrites it. The login activity is not finished and stays beneath.
        intent.putExtra("permission_type",permissionType);
        if (loginActivity.getIntent() != null && loginActivity.getIntent().getExtras() != null)
            intent.putExtras(loginActivity.getIntent().getExtras());
        GlobalUtility.startActivityWithAnimation(loginActivity,intent);

    }


    /**
     * Navigate to the `Signup` screen.
     */
    public void navigateToSignup()
    {
        // Like navigateToLogin, this replacement is not on the back stack, so back skips the
        // replaced fragment.
        SignupFragment signupFragment = SignupFragment.create();
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(container, signupFragment, SignupFragment.TAG)
                .commitAllowingStateLoss();
    }


    public void popFragment() {
        // With entries, pops only the newest one. With an empty stack, for example after
        // navigateBackToLogin, the activity's own finishActivity runs.
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
        } else {
            loginActivity.finishActivity();
        }
    }
}
