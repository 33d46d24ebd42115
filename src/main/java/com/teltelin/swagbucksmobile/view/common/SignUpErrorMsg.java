/*
 * Turns error replies from sign-up and login requests into user-facing messages shown through the
 * injected messageDialog. errorMsg checks the first error string against known SignupMessageType
 * names, shows a localized message for some of them, and returns a value the caller can branch on.
 * loginError picks a message and always returns false. Both methods need the resource's data to be
 * non-null.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.modules.shared.Resource;
import com.teltelin.core.networking.model.response.NetworkLoginResponse;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;

import javax.inject.Inject;

import unnamed.MessageDialog;

public class SignUpErrorMsg {
    public static final String TAG = SignUpErrorMsg.class.getName();
    public Context context;

    @Inject
    public MessageDialog messageDialog;

    @Inject
    public SignUpErrorMsg(Application context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first entry of the errors array is examined; a null or empty array leaves error as
     * "". Matching ignores case and returns the constant's string instead of the server's
     * spelling. The two email cases return without showing anything, so the caller handles them.
     */
    public String errorMsg(Activity activity, Resource<UserStatusResponseBean> userResource) {
        userResource.toString();
        String[] errorMessage = userResource.getData().getErrors();
        String error = "";
        if(errorMessage!=null && errorMessage.length>0){
            error = errorMessage[0];
        }
        if (!TextUtils.isEmpty(error) && error.equalsIgnoreCase(SignupMessageType.Password_Length.toString())) {
            messageDialog.simpleMsg(activity, context.getString(R.string.prompt_password_lessthan_6));
            return SignupMessageType.Password_Length.toString();
        }
        if (!TextUtils.isEmpty(error) && error.equalsIgnoreCase(SignupMessageType.Password_NonBlacklisted.toString())) {
            messageDialog.simpleMsg(activity, context.getString(R.string.prompt_password_blackleisted));
            return SignupMessageType.Password_NonBlacklisted.toString();
        }
        if (!TextUtils.isEmpty(error) && error.equalsIgnoreCase(SignupMessageType.EmailAddress_NotExists.toString())) {
            return SignupMessageType.EmailAddress_NotExists.toString();
        }
        if (!TextUtils.isEmpty(error) && error.equalsIgnoreCase(SignupMessageType.EmailAddress_ValidEmail.toString())) {
            return SignupMessageType.EmailAddress_ValidEmail.toString();
        }
        if (!TextUtils.isEmpty(error) && error.equalsIgnoreCase(SignupMessageType.IPAddress_NotBlacklisted.toString())) {
            messageDialog.simpleMsg(activity, context.getString(R.string.error_contact_customer_support));
            return SignupMessageType.IPAddress_NotBlacklisted.toString();
        }
        if (!TextUtils.isEmpty(error) && error.equalsIgnoreCase(SignupMessageType.Location_AcceptsRegistration.toString())) {
            messageDialog.simpleMsg(activity, context.getString(R.string.location_accept_registration_error));
            return SignupMessageType.Location_AcceptsRegistration.toString();
        }
        // An error that matches no known type is shown as it stands and returned unchanged; an
        // empty error string is passed on as "".
        messageDialog.simpleMsg(activity, error);
        return error;
    }

    /**
     * Always returns false. It prefers the message in the response data and falls back to the
     * resource's own message when that one is empty.
     */
    public boolean loginError(Activity activity, Resource<NetworkLoginResponse> userResource){
        userResource.toString();
        if(!TextUtils.isEmpty(userResource.getData().getMessage())){
            // This is a case-sensitive substring test, so it is checked before the
            // case-insensitive comparison below.
            if(userResource.getData().getMessage().contains("Deactivated")) {
                messageDialog.simpleMsg(activity, context.getString(R.string.dialog_account_deactivated));
                return false;
            }
            else if(userResource.getData().getMessage().equalsIgnoreCase(SignupMessageType.Deactivated.toString())) {
                messageDialog.simpleMsg(activity, context.getString(R.string.dialog_too_many_login_attempts));
                return false;
            }
            else {
                messageDialog.simpleMsg(activity, userResource.getData().getMessage());
                return false;
            }
        }else {
            messageDialog.simpleMsg(activity, userResource.getMessage());
            return false;
        }
    }
}
