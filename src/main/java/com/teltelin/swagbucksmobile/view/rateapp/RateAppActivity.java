/*
 * Shows the points a member earned, read from preferences, and lets them rate the app, decline, or
 * close the screen. setBinding wires the views, view models and observer fields. Each click builds
 * a RateAppRequest carrying the choice, a hashed member signature and the token, then observes the
 * LoginViewModel's rate-app response before posting the request. handleResponse either finishes
 * the screen, opening the store page first when the user chose to rate, or, on logged-out or
 * not-authorized messages, starts the logout flow that handleUserLogout completes by wiping local
 * data and returning to login.
 */
package com.teltelin.swagbucksmobile.view.rateapp;

import android.app.Dialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityRateAppBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;
import com.teltelin.swagbucksmobile.model.repository.model.LogoutResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.RateAppRequest;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.DeleteDb;
import com.teltelin.swagbucksmobile.utils.Connectivity;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.core.shared.EncryptionUtils;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.login.LoginActivity;
import com.teltelin.swagbucksmobile.view.login.LoginFragment;
import com.teltelin.swagbucksmobile.viewmodel.LoginViewModel;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import com.rallelio.sdk.Button;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

@AndroidEntryPoint
public class RateAppActivity extends Hilt_RateAppActivity implements View.OnClickListener {
    public static final String TAG = "com.teltelin.swagbucksmobile.view.rateapp.RateAppActivity";
    @Inject
    AppPreferenceManager preferenceManager;
    RateAppNavigationController navigationController = new RateAppNavigationController(this);
    @Inject
    MessageDialog messageDialog;
    @Inject
    DeleteDb nukeDb;
    private ActivityRateAppBinding mBinding;
    /**
     * The choice from the last handled click; handleResponse reads it to decide whether to open
     * the store page.
     */
    private boolean isRated;
    /**
     * Kept in fields so that the same observer instance can be removed and attached again.
     */
    private Observer<Resource<GeneralResponse>> rateAppObserver;
    private Observer<Resource<LogoutResponse>> logoutObserver;
    private LoginViewModel myAccountViewModel;
    private LogoutViewModel logoutViewModel;
    private Dialog progressDialog;

    public static void start(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, RateAppActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_app;
    }

    public void showFragment(Bundle bundle, String tag) {
    }

    public void popFragment() {
    }

    /**
     * Matches className against the TAG constants, ignoring case; any other name does nothing. The
     * bundle is only used for the login route, which is why the store route can be given null.
     */
    public void showActivity(Bundle bundle, String className) {
        if (className.equalsIgnoreCase(LoginActivity.TAG)) {
            navigationController.navigateToLogin(bundle);
        } else
        if (className.equalsIgnoreCase(PlayStoreActivity.TAG)) {
            navigationController.openPlayStore();
        }
    }

    /**
     * Reads the earned count and the stored date string from preferences; a stored count of 50
     * shows "You earned 50 SB". All three clickable views share this activity as their listener.
     */
    @Override
    public void setBinding(ViewDataBinding binding) {
        mBinding = ((ActivityRateAppBinding) binding);
        myAccountViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        logoutViewModel = new ViewModelProvider(this).get(LogoutViewModel.class);
        int earnedSb = preferenceManager.getInt("rate_app_sb_count");
        String date = preferenceManager.getString("rate_app_date");
        mBinding.rateAppSbTv.setText(String.format("You earned %d SB", earnedSb));
        mBinding.rateAppDateTv.setText(String.format("On %s", date));
        mBinding.rateAppCloseIv.setOnClickListener(this);
        mBinding.rateAppNoThanksTv.setOnClickListener(this);
        mBinding.rateAppRateBtn.setOnClickListener(this);
        // One progress dialog is built here and shown or dismissed by both response handlers.
        progressDialog = messageDialog.buildProgressDialog(this, getString(R.string.please_wait));
        // This must run before any click, since onClick attaches rateAppObserver and would
        // otherwise pass null.
        setObservers();
    }

    private void setObservers() {
        logoutObserver = RateAppActivity.this::handleUserLogout;
        rateAppObserver = RateAppActivity.this::handleResponse;
    }

    /**
     * A null response or a LOADING status only shows the progress dialog. Any other status
     * dismisses it and detaches the observer, so later emissions don't run this again.
     */
    private void handleResponse(Resource<GeneralResponse> response) {
        if (response != null && response.getStatus() != Status.LOADING) {
            progressDialog.dismiss();
            myAccountViewModel.getRateAppResponse().removeObservers(this);
            if (response.getStatus() == Status.ERROR || response.getData() == null) {
                Dialogs.INSTANCE.simple(this, getString(R.string.error_server_not_reachable));
            } else {
                // Only HTTP-style codes 200 or 400 are checked for session messages, compared in
                // lower case. For example, status 400 with "User Logged Out" contains "logged" and
                // opens the logout dialog. Any other code or message falls through to the success
                // branch.
                if ((response.getData().getStatus() == 200 || response.getData().getStatus() == 400)
                        && response.getData().getMessage().toLowerCase().contains("logged")) {
                    messageDialog.showLogoutDialog(this, this, response.getData().getMessage(), logoutViewModel);
                } else if ((response.getData().getStatus() == 200 || response.getData().getStatus() == 400)
                        && response.getData().getMessage().toLowerCase().contains("not authorized")) {
                    Dialogs.INSTANCE.warn(this, getString(R.string.err_user_status_not_authorized_sbtv), () ->
                            logoutUser());
                } else {
                    // Saves false under "rate_app" whether the user rated or declined.
                    preferenceManager.save("rate_app", false);
                    if (isRated) {
                        // Only a tap on the rate button leads to the store page; close and
                        // no-thanks just finish.
                        showActivity(null, PlayStoreActivity.TAG);
                    }
                    finish();
                }
            }
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        RateAppRequest request = new RateAppRequest();
        // Without a network, nothing is sent and isRated keeps its earlier value.
        if (!Connectivity.isConnected(this)) {
            Dialogs.INSTANCE.simple(this, getString(R.string.s_dialog_no_network));
            return;
        }
        int id = v.getId();
        // Close and no-thanks both count as declining. Any other view id leaves isRated unchanged.
        if (id == R.id.rate_app_close_iv
                || id == R.id.rate_app_no_thanks_tv) {
                isRated = false;
        } else if (id == R.id.rate_app_rate_btn) {
                isRated = true;
        }
        request.setRated(isRated);
        // The signature is the MD5 of the stored member id followed by a fixed suffix, lowercased.
        String memberId = preferenceManager.getString("member_id_key") + "SIGNATURE_SALT_PLACEHOLDER";
        request.setSignature(EncryptionUtils.getHashMd5FromString(memberId).toLowerCase());
        request.setToken(preferenceManager.getString("token"));
        // Drops observers owned by this activity first, so repeated taps don't stack handlers that
        // would each react to one response.
        if (myAccountViewModel.getRateAppResponse().hasActiveObservers()) {
            myAccountViewModel.getRateAppResponse().removeObservers(this);
        }
        // The observer is attached before the request is set, so the response to this request
        // reaches handleResponse.
        myAccountViewModel.getRateAppResponse().observe(this, rateAppObserver);
        myAccountViewModel.setRateAppRequest(request);
    }

    /**
     * Follows the same LOADING and error handling as handleResponse. On success it clears
     * preferences, starts database deletion, clears Button's data, and opens login with
     * LoginFragment's tag.
     */
    private void handleUserLogout(Resource<LogoutResponse> response) {
        if (response != null && response.getStatus() != Status.LOADING) {
            progressDialog.dismiss();
            logoutViewModel.getLogoutResponse().removeObserver(logoutObserver);
            if (response.getStatus() == Status.ERROR || response.getData() == null) {
                Dialogs.INSTANCE.simple(this, getString(R.string.error_server_not_reachable));
            } else {
                preferenceManager.clearSharedPreference();
                // Launched on GlobalScope, which isn't tied to this activity, so the deletion
                // isn't cancelled when navigateToLogin finishes the screen.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> nukeDb.invokeDeletion(cont));
                Button.clearAllData();
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.key_tag), LoginFragment.TAG);
                showActivity(bundle, LoginActivity.TAG);
            }
        } else {
            progressDialog.show();
        }
    }

    /**
     * Only re-attaches logoutObserver to the logout LiveData; no request is sent from this method.
     */
    private void logoutUser() {
        if (logoutViewModel.getLogoutResponse().hasActiveObservers()) {
            logoutViewModel.getLogoutResponse().removeObserver(logoutObserver);
        }
        logoutViewModel.getLogoutResponse().observe(this, logoutObserver);
    }
}
