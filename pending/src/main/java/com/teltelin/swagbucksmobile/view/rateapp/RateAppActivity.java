package com.teltelin.swagbucksmobile.view.rateapp;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityRateAppBinding;
import com.teltelin.swagbucksmobile.di.AppViewModelFactory;
import com.teltelin.swagbucksmobile.model.apiServices.Resource;
import com.teltelin.swagbucksmobile.model.apiServices.Status;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;
import com.teltelin.swagbucksmobile.model.repository.model.LogoutResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.RateAppRequest;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;
import com.teltelin.swagbucksmobile.model.storage.UserDao;
import com.teltelin.swagbucksmobile.utils.Connectivity;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.utils.EncryptionUtils;
import com.teltelin.swagbucksmobile.view.BaseActivity;
import com.teltelin.swagbucksmobile.view.common.MessageDialog;
import com.teltelin.swagbucksmobile.view.login.LoginActivity;
import com.teltelin.swagbucksmobile.view.login.LoginFragment;
import com.teltelin.swagbucksmobile.viewmodel.LoginViewModel;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import com.rallelio.sdk.Button;

import javax.inject.Inject;

public class RateAppActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "com.teltelin.swagbucksmobile.view.rateapp.RateAppActivity";
    @Inject
    AppViewModelFactory viewModelFactory;
    @Inject
    AppPreferenceManager preferenceManager;
    @Inject
    UserDao userDao;
    @Inject
    RateAppNavigationController navigationController;
    @Inject
    MessageDialog messageDialog;
    @Inject
    NukeDb nukeDb;
    private ActivityRateAppBinding mBinding;
    private boolean isRated;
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
    public int getLayout() {
        return R.layout.activity_rate_app;
    }

    @Override
    public void showFragment(Bundle bundle, String tag) {
    }

    @Override
    public void popFragment() {
    }

    @Override
    public void showActivity(Bundle bundle, String className) {
        if (className.equalsIgnoreCase(LoginActivity.TAG)) {
            navigationController.navigateToLogin(bundle);
        } else if (className.equalsIgnoreCase(PlayStoreActivity.TAG)) {
            navigationController.openPlayStore();
        }
    }

    @Override
    public void initUI(ViewDataBinding binding) {
        mBinding = ((ActivityRateAppBinding) binding);
        myAccountViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        logoutViewModel = ViewModelProviders.of(this, viewModelFactory).get(LogoutViewModel.class);
        int earnedSb = preferenceManager.getInt("rate_app_sb_count");
        String date = preferenceManager.getString("rate_app_date");
        mBinding.rateAppSbTv.setText(String.format("You earned %d SB", earnedSb));
        mBinding.rateAppDateTv.setText(String.format("On %s", date));
        mBinding.rateAppCloseIv.setOnClickListener(this);
        mBinding.rateAppNoThanksTv.setOnClickListener(this);
        mBinding.rateAppRateBtn.setOnClickListener(this);
        progressDialog = messageDialog.progressDialog(this, getString(R.string.please_wait));
        setObservers();
    }

    private void setObservers() {
        logoutObserver = RateAppActivity.this::handleUserLogout;
        rateAppObserver = RateAppActivity.this::handleResponse;
    }

    private void handleResponse(Resource<GeneralResponse> response) {
        if (response != null && response.status != Status.LOADING) {
            progressDialog.dismiss();
            myAccountViewModel.getRateAppResponse().removeObservers(this);
            if (response.status == Status.ERROR || response.data == null) {
                Dialogs.simple(this, getString(R.string.error_server_not_reachable));
            } else {
                if ((response.data.getStatus() == 200 || response.data.getStatus() == 400)
                        && response.data.getMessage().toLowerCase().contains("logged")) {
                    messageDialog.logoutDialog(this, response.data.getMessage());
                } else if ((response.data.getStatus() == 200 || response.data.getStatus() == 400)
                        && response.data.getMessage().toLowerCase().contains("not authorized")) {
                    Dialogs.warn(this, getString(R.string.err_user_status_not_authorized_sbtv), () ->
                            logoutUser());
                } else {
                    preferenceManager.save("rate_app", false);
                    if (isRated) {
                        showActivity(null, PlayStoreActivity.TAG);
                    }
                    finishActivity();
                }
            }
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        RateAppRequest request = new RateAppRequest();
        if (!Connectivity.isConnected(this)) {
            Dialogs.simple(this, getString(R.string.s_dialog_no_network));
            return;
        }
        switch (v.getId()) {
            case R.id.rate_app_close_iv:
            case R.id.rate_app_no_thanks_tv:
                isRated = false;
                break;
            case R.id.rate_app_rate_btn:
                isRated = true;
                break;
            default:
                break;
        }
        request.setRated(isRated);
        String memberId = preferenceManager.getString("member_id_key") + "SIGNATURE_SALT_PLACEHOLDER";
        request.setSignature(EncryptionUtils.getHashMd5FromString(memberId).toLowerCase());
        request.setToken(preferenceManager.getString("token"));
        if (myAccountViewModel.getRateAppResponse().hasActiveObservers()) {
            myAccountViewModel.getRateAppResponse().removeObservers(this);
        }
        myAccountViewModel.getRateAppResponse().observe(this, rateAppObserver);
        myAccountViewModel.setRateAppRequest(request);
    }

    private void handleUserLogout(Resource<LogoutResponse> response) {
        if (response != null && response.status != Status.LOADING) {
            progressDialog.dismiss();
            logoutViewModel.getLogoutResponse().removeObserver(logoutObserver);
            if (response.status == Status.ERROR || response.data == null) {
                Dialogs.simple(this, getString(R.string.error_server_not_reachable));
            } else {
                preferenceManager.clearSharedPreference();
                nukeDb.nuke();
                Button.clearAllData();
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.key_tag), LoginFragment.TAG);
                showActivity(bundle, LoginActivity.TAG);
            }
        } else {
            progressDialog.show();
        }
    }

    private void logoutUser() {
        if (logoutViewModel.getLogoutResponse().hasActiveObservers()) {
            logoutViewModel.getLogoutResponse().removeObserver(logoutObserver);
        }
        logoutViewModel.getLogoutResponse().observe(this, logoutObserver);
    }
}
