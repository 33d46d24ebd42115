/*
 * Builds and shows the app's alert, progress and logout dialogs from one singleton that many
 * screens share. Several methods coordinate through the application-wide alert-visible flag on
 * SBmobileApplication. simpleMsg sets that flag when it shows a dialog. creatAlert and simpleMsg
 * refuse to show anything while the flag is set, and the dismiss and OK handlers clear it again.
 * The instance fields hold the most recent logout, message and current alerts, so a later call can
 * dismiss or reuse the dialog an earlier call created. logoutDialog runs a LogoutViewModel request
 * and, on success, wipes local data and restarts at the login screen.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.swagbucksmobile.model.apiServices.Resource;
import com.teltelin.swagbucksmobile.model.repository.model.AlertMessage;
import com.teltelin.swagbucksmobile.model.repository.model.LogoutResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.BaseActivity;
import com.teltelin.swagbucksmobile.view.home.interfaces.AlertDialogListner;
import com.teltelin.swagbucksmobile.view.login.LoginActivity;
import com.teltelin.swagbucksmobile.view.login.LoginFragment;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import com.rallelio.sdk.Button;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessageDialog {
    /**
     * Application context taken in the constructor; used only for string lookups such as the
     * default button labels.
     */
    public Context context;

    /**
     * logoutAlert is the dialog shown by logoutDialog, and currentAlert is the one shown by the
     * two listener variants of createMessageAlert; each new dialog replaces the one before.
     */
    public AlertDialog logoutAlert = null,currentAlert;
    /**
     * isLogoutShowing becomes true once logoutDialog decides to show and stays true until its OK
     * button is pressed, so any later call shows the logout dialog again whatever the message.
     */
    public boolean isLogoutShowing = false,isSimpleFlagUnused=false;
    public AlertDialog simpleAlert = null;
    public AlertDialog messageAlert = null;
    /**
     * These injected fields are set after the constructor runs, so the constructor must not use
     * them.
     */
    public AlertDialog.Builder alertBuilder = null;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppPreferenceManager appPreferenceManager;

    @Inject
    public NukeDb nukeDb;

    @Inject
    public MessageDialog(Application context) {
        // Holds the application context; creatAlert uses the context carried by the message
        // without storing it here.
        this.context = context.getApplicationContext();
    }

    /**
     * Adds the negative button; an empty label falls back to the cancel string. getNegativeBtn()
     * must be non-null, since isEmpty is called on it.
     */
    private void createCancelAction(AlertDialog.Builder builder, AlertMessage alertMessage) {
        builder.setNegativeButton(alertMessage.getNegativeBtn().isEmpty() ? context.getResources().getString(R.string.cancel) : alertMessage.getNegativeBtn(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        if (alertMessage.getListner() != null) {
                            // The message's tag is passed back so one listener can tell apart
                            // several dialogs it opened.
                            alertMessage.getListner().dialogCancel(alertMessage.getTag());
                        }
                    }
                });
    }

    /**
     * Adds the positive button; an empty label falls back to btn_ok, and the label must be
     * non-null.
     */
    private void createOkAction(AlertDialog.Builder builder, AlertMessage alertMessage) {
        builder.setPositiveButton(alertMessage.getPositiveBtn().isEmpty() ? context.getResources().getString(R.string.btn_ok) : alertMessage.getPositiveBtn(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                        if (alertMessage.getListner() != null) {
                            alertMessage.getListner().dialogOk(alertMessage.getTag());
                        }
                    }
                });
    }


    /**
     * Builds a dialog from an AlertMessage but returns without showing anything while the
     * application-wide alert flag is set. It neither sets nor clears that flag itself. The title
     * must be non-null; an empty title becomes app_name.
     */
    public void creatAlert(AlertMessage alertMessage) {
        if(SBmobileApplication.getInstance().isAlertVisible()){
            return ;
        }
        // Dialogs need a themed, window-owning context, so the message's own context is used
        // locally and not kept in the shared field.
        Context context = alertMessage.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialog);
        builder.setCancelable(alertMessage.isCancelable());
        builder.setTitle(alertMessage.getTitle().isEmpty() ? alertMessage.getContext().getResources().getString(R.string.app_name) : alertMessage.getTitle());
        builder.setMessage(alertMessage.getMessage());
        // DIALOG_OK adds one positive button and DIALOG_OK_CANCEL adds both; a type that matches
        // neither case adds no buttons, leaving the dialog closable only by back or outside touch,
        // and only if it is cancelable.
        switch (alertMessage.getDialogType()) {
            case DIALOG_OK:
                createOkAction(builder, alertMessage);
                break;
            case DIALOG_OK_CANCEL:
                createOkAction(builder, alertMessage);
                createCancelAction(builder, alertMessage);
                break;
        }
        Dialog d = builder.create();
        if (!d.isShowing())
            d.show();

    }


    /**
     * Shows at most one such alert at a time: while messageAlert is non-null, later calls are
     * dropped. The field is reset by the OK button or a failed show, and replaced once the activity
     * that showed it is destroyed.
     */
    public void createMessageAlert(Activity activity, String title, String messgae, String btnOk) {
        try{
            // A new dialog is built when none is held, when it has no owner, or when its owner
            // activity is destroyed. Example: an alert shown in activity A stays held after A is
            // destroyed, so the next call from activity B builds a fresh one, while a call made
            // while A is still alive is dropped.
            if (messageAlert == null || messageAlert.getOwnerActivity() == null || messageAlert.getOwnerActivity().isDestroyed()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialog);
                builder.setCancelable(false);
                builder.setTitle(title);
                builder.setMessage(messgae);
                builder.setPositiveButton(btnOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Clears the shared flag so that creatAlert and simpleMsg may show dialogs
                        // again.
                        SBmobileApplication.getInstance().setAlertVisible(false);
                        dialog.dismiss();
                        messageAlert = null;
                    }
                });
                messageAlert = builder.create();
                // The owner is recorded so that the check above can later detect when the activity
                // that showed this dialog has been destroyed.
                messageAlert.setOwnerActivity(activity);
                // Covers dismissal by any route, not only the button, so the shared flag cannot
                // stay set.
                messageAlert.setOnDismissListener(dismiss ->{
                    SBmobileApplication.getInstance().setAlertVisible(false);
                });
                if (!messageAlert.isShowing()) {
                    messageAlert.show();
                }
            }
        }catch (Exception e){
            // If building or showing fails, for example because the activity's window has gone,
            // the field is cleared so the next call can try again.
            messageAlert = null;
            SBmobileApplication.getInstance().setAlertVisible(false);
        }

    }

    /**
     * Creates the progress dialog with the dialog_progress layout and shows it straight away; an
     * empty or null message keeps the layout's own text. The caller owns the returned dialog and
     * must dismiss it.
     */
    public Dialog getProgressDialog(Activity activity, String message){
        WeakReference<Activity> weekRef = new WeakReference<>(activity);
        Dialog progressDialog = new Dialog(weekRef.get(), R.style.stylePTRDialog);
        progressDialog.setContentView(R.layout.dialog_progress);
        if (!TextUtils.isEmpty(message)) {
            TextView progressMessage = progressDialog.findViewById(R.id.progress_dialog_message_tv);
            progressMessage.setText(message);
        }
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Shows a non-cancelable dialog saying the user is no longer logged in. It appears only when
     * the message is null, equals "Not Logged In" ignoring case, or a logout dialog is already
     * pending. Any other message does nothing. The title and OK label are read through
     * AppInjector.getActivity(), and the body text through the passed activity.
     */
    public void logoutDialog(Activity activity, String message) {
        if (message == null || message.equalsIgnoreCase("Not Logged In") || isLogoutShowing) {
            // Set before building, so repeated calls keep replacing the dialog until OK is
            // pressed.
            isLogoutShowing = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialog);
            builder.setCancelable(false);
            builder.setTitle(AppInjector.getActivity().getString(R.string.dialog_title_message));
            builder.setMessage(activity.getString(R.string.no_longer_login_txt));
            builder.setPositiveButton(AppInjector.getActivity().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    isLogoutShowing = false;
                    if (logoutAlert != null) {
                        logoutAlert.dismiss();
                    }
                    logoutAlert = null;

                    // The activity must be a BaseActivity, because the view model is scoped to it
                    // and observed with it as the lifecycle owner; any other activity makes this
                    // cast throw.
                    LogoutViewModel logoutViewModel = ViewModelProviders.of((BaseActivity) activity, viewModelFactory).get(LogoutViewModel.class);

                    logoutViewModel.getLogoutResponse().observe((BaseActivity) activity, new Observer<Resource<LogoutResponse>>() {
                        @Override
                        public void onChanged(@Nullable Resource<LogoutResponse> logoutResponseResource) {
                            if (logoutResponseResource != null) {
                                // Only SUCCESS acts; any other status, or a null resource, leaves
                                // the user on the current screen.
                                switch (logoutResponseResource.status) {
                                    case SUCCESS:
                                    {
                                        // Clears shared preferences, the local database and the
                                        // imported Button SDK's data before leaving, so no
                                        // signed-in state survives the restart.
                                        appPreferenceManager.clearSharedPreference();
                                        nukeDb.nuke();
                                        Button.clearAllData();
                                        Intent nextActivityIntent = new Intent(activity, LoginActivity.class);
                                        nextActivityIntent.putExtra(activity.getString(R.string.key_tag), LoginFragment.TAG);
                                        // NEW_TASK together with CLEAR_TASK removes every existing
                                        // activity, so back cannot return to a signed-in screen.
                                        nextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        nextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        GlobalUtility.startActivityWithAnimation(AppInjector.getActivity(), nextActivityIntent);
                                        activity.finish();
                                        break;
                                    }
                                }
                            }
                        }
                    });
                }
            });
            // Replaces any dialog still showing, so only one logout dialog is on screen.
            if (logoutAlert != null && logoutAlert.isShowing()) {
                logoutAlert.dismiss();
            }
            logoutAlert = builder.create();
            logoutAlert.show();
        }
    }

    /**
     * Same as getProgressDialog but does not show the dialog; the caller decides when to show and
     * dismiss it.
     */
    public Dialog progressDialog(Activity activity, String message){
        WeakReference<Activity> weekRef = new WeakReference<>(activity);
        Dialog progressDialog = new Dialog(weekRef.get(), R.style.stylePTRDialog);
        progressDialog.setContentView(R.layout.dialog_progress);
        if (!TextUtils.isEmpty(message)) {
            TextView progressMessage = progressDialog.findViewById(R.id.progress_dialog_message_tv);
            progressMessage.setText(message);
        }
        return progressDialog;
    }

    /**
     * Shows a non-cancelable dialog whose buttons report to the listener. A null context does
     * nothing, and a null button label leaves that button out. An empty title becomes app_name.
     * The OK callback always receives an empty string.
     */
    public void showOkCancelWithCallback(Context context, String title, String message,String positiveBtn,String negativeBtn ,final AlertDialogListner alertDialogListener) {
        if(context !=null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialog)
                    .setTitle(TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title)
                    .setMessage(message)
                    .setCancelable(false);
            if(positiveBtn!=null)
                builder.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        if (alertDialogListener != null) {
                            alertDialogListener.okDialogButton("");
                        }
                    }
                });
            if (negativeBtn != null)
                builder.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (alertDialogListener != null) {
                            alertDialogListener.cancelDialogButton();
                        }
                    }
                });
            // Failures to show, such as a window that no longer exists, are printed and swallowed
            // so the caller carries on.
            try {
                builder.create().show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Does nothing when the context or the text is null.
     */
    public void showShortToast(Context context,String toastMessage){
        if(context!=null && toastMessage!=null){
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a non-cancelable message with one OK button. It does nothing when the alert flag is
     * already set or the text is empty. After a successful show it sets the flag, which then
     * blocks creatAlert and later simpleMsg calls until this dialog closes.
     */
    public void simpleMsg(Activity activity, String msg){
        try{
            if(SBmobileApplication.getInstance().isAlertVisible()){
                return;
            }
            if(TextUtils.isEmpty(msg)){
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialog);
            builder.setCancelable(false);
            builder.setTitle(activity.getString(R.string.dialog_title_message));
            builder.setMessage(msg);
            builder.setPositiveButton(activity.getString(R.string.btn_ok), (dialog, which) -> {
                SBmobileApplication.getInstance().setAlertVisible(false);
                if(dialog!=null){
                    dialog.dismiss();
                }
            });
            Dialog d = builder.create();
            // The listener is attached before showing, so every way of closing the dialog clears
            // the flag.
            d.setOnDismissListener(dismiss ->{
                SBmobileApplication.getInstance().setAlertVisible(false);
            });
            // A finishing activity cannot show a window, so the flag is cleared and nothing is
            // shown.
            if(activity.isFinishing()|| d.isShowing()) {
                SBmobileApplication.getInstance().setAlertVisible(false);
                return;
            }
            d.show();
            SBmobileApplication.getInstance().setAlertVisible(true);
        }catch (Exception e){
            // Any failure leaves the flag cleared so later messages are not blocked.
            SBmobileApplication.getInstance().setAlertVisible(false);
        }
    }

    /**
     * Dismisses whatever dialog currentAlert holds, then builds a non-cancelable one-button dialog
     * whose click goes to the caller's listener and stores it as currentAlert. Both steps are
     * skipped while the activity is finishing, but the new dialog is still stored even when it is
     * not shown.
     */
    public void createMessageAlert(Activity activity, String title, String messgae, String btnOk, DialogInterface.OnClickListener btnListner) {
        if (!activity.isFinishing()) {
            if (currentAlert != null && currentAlert.isShowing()) {
                currentAlert.dismiss();
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialog);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(messgae);
        builder.setPositiveButton(btnOk, btnListner);
        currentAlert = builder.create();
        if (!activity.isFinishing()) {
            if (!currentAlert.isShowing()) {
                currentAlert.show();
            }
        }
    }
    /**
     * Same as the five-argument variant but adds a negative button with the fixed label "Cancel"
     * and the caller's cancel listener; both variants share currentAlert, so either one replaces
     * the other's dialog.
     */
    public void createMessageAlert(Activity activity, String title, String messgae, String btnOk, DialogInterface.OnClickListener btnListner, DialogInterface.OnClickListener btnCancelListener) {
        if (!activity.isFinishing()) {
            if (currentAlert != null && currentAlert.isShowing()) {
                currentAlert.dismiss();
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialog);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(messgae);
        builder.setNegativeButton("Cancel", btnCancelListener);
        builder.setPositiveButton(btnOk, btnListner);
        currentAlert = builder.create();
        if (!activity.isFinishing()) {
            if (!currentAlert.isShowing()) {
                currentAlert.show();
            }
        }
    }
}
