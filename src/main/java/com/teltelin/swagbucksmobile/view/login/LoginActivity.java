/*
 * Runs the login screen. On setup it may jump to home when a token is stored, resets login flags,
 * routes to the login or signup fragment based on intent extras, checks for a Firebase dynamic
 * link and tags the location-permission state. After that, fragments drive navigation through
 * showFragment, showActivity and popFragment, and each call is delegated to the injected
 * LoginNavigationController. Every resume re-reads the launching intent for notification extras,
 * and once a case is handled the intent is replaced with an empty one.
 */
package com.teltelin.swagbucksmobile.view.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityLoginBinding;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.constants.AppConstants.UAirshipConstant;
import com.teltelin.swagbucksmobile.model.constants.Permissions;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.urbanairship.NotificationAlertHelper;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.BaseInterface;
import com.teltelin.swagbucksmobile.view.common.OnFragmentListner;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Hosts the login, signup and forgot-password fragments (their navigation callbacks) and
 * handles Urban Airship dialog callbacks.
 */
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements OnFragmentListner, BaseInterface.CallBackUrbanDialog {

    public static final String TAG = LoginActivity.class.getName();
    public boolean isFirstLaunch;

    @Inject
    public AppPreferenceManager preferenceManager;
    public ActivityLoginBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Inject
    public LoginNavigationController navigationController;

    /**
     * Receives the inflated binding. The steps run in order and none of them returns early, so a
     * stored token first triggers navigateToSBHome inside IsUserLogin, and the login or signup
     * navigation below still runs afterwards.
     */
    @Override
    public void setBinding(ViewDataBinding binder) {
        GlobalUtility.changeStatusColor(this);
        this.binding = (ActivityLoginBinding) binder;
        IsUserLogin();
        AppConstants.IS_TOKEN_API_CALLED = false;
        String tag = getIntent().getStringExtra(getString(R.string.key_tag));
        isFirstLaunch = getIntent().getBooleanExtra("isFirstLaunch", isFirstLaunch);
        // Marks the user as not logged in each time this screen is set up, whatever the token
        // check above found.
        preferenceManager.setSharedPrefGlobalBooleanData("not_logged_in", true);
        Bundle loginArgs = new Bundle();
        // Any extras at all put an "email" entry into loginArgs. If the extras lack "email", that
        // entry is null.
        if (getIntent().getExtras() != null) {
            String email = getIntent().getExtras().getString("email");
            loginArgs.putString("email", email);
        }
        // A null or empty tag, or LoginFragment.TAG, opens login with loginArgs.
        // SignupFragment.TAG opens signup, and any other non-empty tag navigates nowhere here.
        if (!TextUtils.isEmpty(tag)&& !tag.equals(LoginFragment.TAG)) {
            if (tag.equals(SignupFragment.TAG)) {
                navigationController.navigateToSignup();
            }
        } else {
            navigationController.navigateToLogin(loginArgs);
        }

        launchFirebaseDeeplink();
        // When all location permissions are granted, addAllowTags picks the grant level. Otherwise
        // the not-set tag is added, unless the "isdenyLocation" preference is true.
        if (M2MBeaconMonitor.hasAllLocationPermissions(this)){

            addAllowTags();
        }else {
            if (!preferenceManager.getBoolean("isdenyLocation")) {
                AppUtility.addUALocationTags(UAirshipConstant.locationNotSet);
            }
        }
    }

    private void addAllowTags(){
        // On Q or above a grant may cover the foreground only, so the background permission
        // decides between the always-allow and when-in-use tags. Older versions get a single allow
        // tag.
        if (Permissions.INSTANCE.getQ_OR_ABOVE()){

            boolean isbackgroundLocationSet = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION)==PackageManager.PERMISSION_GRANTED;
            if (isbackgroundLocationSet) AppUtility.addUALocationTags(UAirshipConstant.locationAlwaysAllow);
             else AppUtility.addUALocationTags(UAirshipConstant.locationWhenInUse);
        }else {
            AppUtility.addUALocationTags(UAirshipConstant.locationAllow);
        }
    }

    /**
     * Maps a fragment tag to a navigation call. The bundle is ignored, an unknown tag does
     * nothing, and a null tag throws on tag.equals. LoginFragment.TAG_LOGIN goes through
     * navigateBackToLogin rather than a fresh navigateToLogin.
     */
    @Override
    public void showFragment(Bundle bundle, String tag) {
        if (tag.equals(LoginFragment.TAG)) {
            navigationController.navigateToLogin(null);
        } else if (tag.equals(SignupFragment.TAG)) {
            navigationController.navigateToSignup();
        } else if (tag.equals(ForgotPasswordStep1.TAG)) {
            navigationController.navigateToForgotPasswordStep1();
        } else if (tag.equals(ForgotPasswordStep2.TAG)) {
            navigationController.navigateToForgotPasswordStep2();
        } else if (tag.equals(LoginFragment.TAG_LOGIN)) {
            navigationController.navigateBackToLogin();
        }
    }

    @Override
    public void showActivity(Bundle bundle, String tag) {
        if (tag.equals("terms")) {
            navigationController.openTermsOfUse();
        } else if (tag.equals("privacy-policy")) {
            navigationController.openPrivacyPolicy();
        }

    }

    @Override
    public void popFragment() {
        navigationController.popFragment();
    }

    /** Closes the login screen (LoginNavigationController.popFragment, with no fragment left). */
    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Only a SignupFragment in the container takes over back handling, and super is then not
     * called, so that fragment decides what happens. Any other fragment, or no fragment, gets the
     * default behavior.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragmentNew = getSupportFragmentManager().findFragmentById(R.id.container);
        if (currentFragmentNew != null) {
            if (currentFragmentNew instanceof SignupFragment) {
                SignupFragment currentFragment = (SignupFragment) currentFragmentNew;
                currentFragment.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        openNotification();

    }


    private void IsUserLogin() {
        // A non-empty stored "token" counts as logged in.
        if (!preferenceManager.getString("token").isEmpty()) {
            navigationController.navigateToSBHome(null);
        }
    }

    private void launchFirebaseDeeplink() {
        // The listeners are registered against this activity, so Play services removes them when
        // the activity stops. When a link is found it is logged and login is reopened with an
        // empty bundle, which drops the email passed in setBinding. Null data changes nothing, and
        // a failure is only logged.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            Lg.e(TAG, "getDynamicLink:onSuccess:-> " + deepLink.toString());

                            navigationController.navigateToLogin(new Bundle());
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Lg.e(TAG, "getDynamicLink:onFailure:-> " + e);
                    }
                });
    }

    private void openNotification() {
        Bundle extras = getIntent().getExtras();
        // Acts only when the "mess" key is present. html_page takes priority if it is non-null,
        // even when empty, then a non-empty weblink, then non-empty share_text. Each handled case
        // swaps in an empty Intent so the next onResume finds no "mess". For weblink this happens
        // inside openBrowser, and only if the activity starts.
        if (extras!=null && extras.containsKey("mess")){
            String msg = extras.getString("mess");
            String weblink = extras.getString("weblink");
            String deeplink = extras.getString("deeplink");
            String html_page = extras.getString("html_page");
            String share_text = extras.getString("share_text");
            if (html_page!=null ){
                NotificationAlertHelper.Companion.UAHtmlPage(this,html_page);
                setIntent(new Intent());
            }else if (weblink != null && weblink.length() > 0) {
                openBrowser(weblink);
            } else if (share_text != null && share_text.length() > 0) {
                NotificationAlertHelper.Companion.shareText(this,share_text);
                setIntent(new Intent());
            }
        }
    }

    /**
     * Any exception from parsing or starting the ACTION_VIEW intent is swallowed, for example when
     * no app can open the link. In that case the current intent is left as it was.
     */
    private void openBrowser(String weblink) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(weblink));
            startActivity(intent);
            setIntent(new Intent());
        }catch (Exception e){

        }

    }

    @Override
    public void onClickVisit(Dialog dialog, String link) {
        openBrowser(link);
    }

    @Override
    public void onClickCancel() {
        // Clearing the intent means the next openNotification finds no "mess" extra, so a
        // cancelled notification is not acted on again.
        setIntent(new Intent());
    }

    @Override
    public void onAttachFragment(android.app.Fragment fragment) {
        super.onAttachFragment(fragment);
    }
}
