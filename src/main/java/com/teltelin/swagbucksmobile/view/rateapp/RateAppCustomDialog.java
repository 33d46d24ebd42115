/*
 * Shows a rate-app dialog that cannot be cancelled, whose texts and button actions depend on a
 * static Type set by newInstance. The YesNoOption prompt opens a HappyPath or UnHappyPath
 * follow-up dialog. Answers are sent as a signed RateAppRequest through LoginViewModel, and the
 * LiveData result is handled in handleResponse. Success saves rate_app as false, opens the app's
 * market page if the user rated, and closes the dialog. Messages with "logged" or "not authorized"
 * lead to the LogoutViewModel flow, which clears preferences and local data and restarts at login.
 * onCreateDialog builds the view and listeners, and onActivityCreated must run after it to create
 * the progress dialog, view models and observers that clicks rely on.
 */
package com.teltelin.swagbucksmobile.view.rateapp;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RateAppDialogPopupBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.repository.model.LogoutResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.RateAppRequest;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.DeleteDb;
import com.teltelin.swagbucksmobile.utils.Connectivity;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.core.shared.EncryptionUtils;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.login.LoginActivity;
import com.teltelin.swagbucksmobile.view.login.LoginFragment;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;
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
public class RateAppCustomDialog extends Hilt_RateAppCustomDialog implements View.OnClickListener {


    /**
     * Carries the rate-app request and its response LiveData. It is created in onActivityCreated.
     */
    private LoginViewModel myAccountViewModel;
    private AppCompatActivity mAct;
    private RateAppDialogPopupBinding mBinding;
    /**
     * Static, so every instance shares it. Each newInstance call overwrites it, and the latest
     * value decides the texts and click behaviour of any dialog that reads it afterwards.
     */
    private static Type type;
    private Dialog progressDialog;
    /**
     * Set by the click handlers just before callRateAppApi. It is sent in the request and read
     * again in handleResponse to decide whether the market page opens.
     */
    private boolean isRated;
    @Inject
    public DeleteDb nukeDb;
    @Inject
    public AppPreferenceManager appPreferenceManager;
    @Inject
    public MessageDialog messageDialog;
    private LogoutViewModel logoutViewModel;
    private Observer<Resource<LogoutResponse>> logoutObserver;
    private Observer<Resource<GeneralResponse>> rateAppObserver;

    public RateAppCustomDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, because the root is handed to the AlertDialog as its whole
        // view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.rate_app_dialog_popup,
                null, false);

        // Needs the host to be an AppCompatActivity, because its support fragment manager and
        // context are used by later steps.
        mAct = (AppCompatActivity) getActivityInstance();
        // If type is null the layout keeps its default texts, and the first two actions return
        // without doing anything.
        if (type != null)
            setUi();
        setListener();
        // setCancelable(false) here and again in onActivityCreated stop back presses and outside
        // touches from closing the dialog. The dialog closes only through the dismiss() calls in
        // onClick and handleResponse.
        return new AlertDialog.Builder(getActivityInstance(), R.style.DialogTransparentTheme)
                .setView(mBinding.getRoot())
                .setCancelable(false)
                .create();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress dialog, both view models and both observers must exist before any click is
        // handled, because callRateAppApi and the result handlers use all of them.
        progressDialog = messageDialog.buildProgressDialog(mAct, getString(R.string.please_wait));
        // new ViewModelProvider(this) scopes both view models to this dialog, so each new dialog
        // instance gets its own pair.
        myAccountViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        logoutViewModel = new ViewModelProvider(this).get(LogoutViewModel.class);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        setObservers();
    }

    private void setListener() {
        mBinding.txtvwAction1.setOnClickListener(this);
        mBinding.txtvwAction2.setOnClickListener(this);
        mBinding.txtvwAction3.setOnClickListener(this);
    }

    private void setObservers() {
        // Only creates the observer objects. They are attached later, in callRateAppApi and
        // logoutUser, so the LiveData is not watched until an action needs it.
        logoutObserver = this::handleUserLogout;
        rateAppObserver = this::handleResponse;

    }

    private void handleUserLogout(Resource<LogoutResponse> logoutResponse) {
        // A null or LOADING value shows the progress dialog. Any other value hides it and detaches
        // the observer, so the result is handled only once.
        if (logoutResponse != null && logoutResponse.getStatus() != Status.LOADING) {
            progressDialog.dismiss();
            logoutViewModel.getLogoutResponse().removeObserver(logoutObserver);
            if (logoutResponse.getStatus() != Status.ERROR && logoutResponse.getData() != null) {
                appPreferenceManager.clearSharedPreference();
                // The deletion coroutine runs on GlobalScope. navigateToLogin below starts without
                // waiting for it.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> nukeDb.invokeDeletion(cont));
                Button.clearAllData();
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.key_tag), LoginFragment.TAG);
                navigateToLogin(bundle);

            } else {
                Dialogs.INSTANCE.simple(mAct, getString(R.string.error_server_not_reachable));
            }
        } else {
            progressDialog.show();
        }
    }

    /**
     * Each Type sets the title and two action labels. Only HappyPath makes the third action and
     * the divider visible; otherwise they keep the visibility set in the layout.
     */
    private void setUi() {
        switch (type) {
            case YesNoOption:
                mBinding.txtvwTitle.setText(getString(R.string.are_you_enjoying_the_swagbucks_mobile_app));
                mBinding.txtvwAction1.setText(getString(R.string.yes));
                mBinding.txtvwAction2.setText(getString(R.string.no));
                break;
            case HappyPath:
                mBinding.txtvwTitle.setText(getString(R.string.share_your_love));
                mBinding.txtvwAction1.setText(getString(R.string.rate_now));
                mBinding.txtvwAction2.setText(getString(R.string.maybe_later));
                mBinding.txtvwAction3.setVisibility(View.VISIBLE);
                mBinding.divider.setVisibility(View.VISIBLE);
                mBinding.txtvwAction3.setText(getString(R.string.no_thank));
                break;
            case UnHappyPath:
                mBinding.txtvwTitle.setText(getString(R.string.sorry_to_hear_that));
                mBinding.txtvwAction1.setText(getString(R.string.yes_please));
                mBinding.txtvwAction2.setText(getString(R.string.no_thank));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txtvw_action1) {
                if (type == null)
                    return;
                switch (type) {
                    case YesNoOption:
                        // newInstance sets the static type to HappyPath before this dialog is
                        // dismissed. For example, a YesNoOption dialog reads HappyPath from that
                        // moment on.
                        RateAppCustomDialog.newInstance(Type.HappyPath).show(mAct.getSupportFragmentManager(), "dialog");
                        dismiss();
                        break;
                    case HappyPath:
                        // Only HappyPath's first action and the third action check the connection.
                        // The other paths into callRateAppApi send without this check.
                        if (!Connectivity.isConnected(mAct)) {
                            Dialogs.INSTANCE.simple(mAct, getString(R.string.s_dialog_no_network));
                            return;
                        }
                        isRated = true;
                        callRateAppApi();
                        break;
                    case UnHappyPath:
                        InAppWebView.start(mAct, true, AppConstants.INSTANCE.getHELP_CENTER(), mAct.getString(R.string.lbl_contactus));
                        dismiss();
                        break;
                }
        } else if (id == R.id.txtvw_action2) {
                if (type == null)
                    return;
                switch (type) {
                    case YesNoOption:
                        RateAppCustomDialog.newInstance(Type.UnHappyPath).show(mAct.getSupportFragmentManager(), "dialog");
                        dismiss();
                        break;
                    case HappyPath:
                        isRated = false;
                        callRateAppApi();
                        break;
                    case UnHappyPath:
                        isRated = false;
                        callRateAppApi();
                        break;
                }
        } else if (id == R.id.txtvw_action3) {
                // The third action is shown only for HappyPath, which is why type is not checked
                // here.
                if (!Connectivity.isConnected(mAct)) {
                    Dialogs.INSTANCE.simple(mAct, getString(R.string.s_dialog_no_network));
                    return;
                }
                isRated = false;
                callRateAppApi();
        }
    }

    private void callRateAppApi() {
        RateAppRequest request = new RateAppRequest();
        request.setRated(isRated);
        // The signature is the lowercase MD5 hex of the stored member id followed by a constant
        // suffix. The token comes from the same preferences.
        request.setSignature(EncryptionUtils.getHashMd5FromString(appPreferenceManager.getString("member_id_key") + "YOUR_SIGNATURE_SECRET").toLowerCase());
        request.setToken(appPreferenceManager.getString("token"));

        // Old observers owned by this dialog are removed before observing again, so a repeated
        // click does not run handleResponse twice. The request is set last, so the observer is
        // already attached when the response arrives.
        if (myAccountViewModel.getRateAppResponse().hasActiveObservers()) {
            myAccountViewModel.getRateAppResponse().removeObservers(this);
        }
        myAccountViewModel.getRateAppResponse().observe(this, rateAppObserver);
        myAccountViewModel.setRateAppRequest(request);
    }

    private void handleResponse(Resource<GeneralResponse> generalResponseResource) {
        // Example: status 200 with the message "You are logged out" shows the logout dialog.
        // Status 200 with the message "ok" saves rate_app, opens the market page if isRated is
        // true, and dismisses the dialog. An ERROR status or null data shows the server error
        // instead.
        if (generalResponseResource != null && generalResponseResource.getStatus() != Status.LOADING) {
            progressDialog.dismiss();
            myAccountViewModel.getRateAppResponse().removeObservers(this);
            if (generalResponseResource.getStatus() == Status.ERROR || generalResponseResource.getData() == null) {
                Dialogs.INSTANCE.simple(mAct, getString(R.string.error_server_not_reachable));
            } else {
                // Only data statuses 200 and 400 are checked for these messages, and the text is
                // matched case-insensitively. getMessage() must be non-null for those statuses,
                // because toLowerCase is called on it.
                if ((generalResponseResource.getData().getStatus() == 200 || generalResponseResource.getData().getStatus() == 400) && generalResponseResource.getData().getMessage().toLowerCase().contains("logged")) {
                    messageDialog.showLogoutDialog(mAct, mAct, generalResponseResource.getData().getMessage(), logoutViewModel);
                } else if ((generalResponseResource.getData().getStatus() == 200 || generalResponseResource.getData().getStatus() == 400) && generalResponseResource.getData().getMessage().toLowerCase().contains("not authorized")) {
                    Dialogs.INSTANCE.warn(mAct, getString(R.string.err_user_status_not_authorized_sbtv), () -> {
                        logoutUser();
                    });
                } else {
                    // Saved as false both when the user rated and when they declined, since every
                    // answer ends in this branch.
                    appPreferenceManager.save("rate_app", false);
                    if (isRated) {
                        navigateToPlayStore();
                    }
                    dismiss();
                }
            }
        } else {
            progressDialog.show();
        }
    }

    /**
     * Only attaches logoutObserver. handleUserLogout runs when getLogoutResponse emits. Removing
     * the observer first keeps it from being attached twice.
     */
    private void logoutUser() {
        if (logoutViewModel.getLogoutResponse().hasActiveObservers()) {
            logoutViewModel.getLogoutResponse().removeObserver(logoutObserver);
        }
        logoutViewModel.getLogoutResponse().observe(this, logoutObserver);
    }

    public void navigateToPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + mAct.getPackageName()));
        mAct.startActivity(intent);
    }

    public void navigateToLogin(Bundle extra) {
        Intent intent = new Intent(mAct, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the whole task with the login screen, and
        // finish() closes the host activity too.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(extra);
        GlobalUtility.startActivityWithAnimation(mAct, intent);
        mAct.finish();
    }

    /**
     * Stores the type in the static field rather than in fragment arguments. The new dialog reads
     * it when it builds its view.
     */
    public static RateAppCustomDialog newInstance(Type mType) {
        type = mType;
        return new RateAppCustomDialog();
    }

    /**
     * YesNoOption is the first prompt. Its first action leads to HappyPath and its second to
     * UnHappyPath, each shown as a new dialog.
     */
    public enum Type {
        YesNoOption, HappyPath, UnHappyPath
    }
}
