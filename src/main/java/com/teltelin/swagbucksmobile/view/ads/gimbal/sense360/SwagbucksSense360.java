/*
 * Starts a location library session, logs a readable line for its result code, and passes the
 * app's user id to that library. startSense calls the library's start, turns the returned code
 * into a log line through printResponse, then forwards the user id. setUserId forwards an id on
 * its own, and verifySurvey fires the library's test survey notification.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal.sense360;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.talvato.android.quinoa.lib.Sense360;
import com.talvato.android.quinoa.lib.testing.Sense360Testing;

public class SwagbucksSense360 {
    public static final String TAG = SwagbucksSense360.class.getName();

    /**
     * Passes the application context to start, so the library is not handed the caller's activity.
     * The start code is returned whatever happens in the user id step.
     */
    @SuppressWarnings("ResourceType")
    public static int startSense(Context context, String userId) {
        // Start instance of Sense
        int responseCode = Sense360.start(context.getApplicationContext(), false);
        // Log a readable message for the result code returned by Sense
        printResponse(responseCode);
        // TextUtils.isEmpty is true for null as well as "", so either one skips the id step, and
        // any exception thrown while passing the id is swallowed.
        if (!TextUtils.isEmpty(userId)) {
            try {
                Sense360.passThirdPartyUserId(context, userId);
            } catch (Exception e) {
                // Ignore
            }
        }
        return responseCode;
    }

    /**
     * Unlike startSense, forwards the id with no emptiness check, and swallows any exception, so
     * the caller gets no sign of failure.
     */
    public static void setUserId(Context context, String userId) {
        try {
            Sense360.passThirdPartyUserId(context, userId);
        } catch (Exception e) {
            // Ignore
        }
    }

    public static void verifyIntegration(Activity activity) {

    }

    public static void verifySurvey(Activity activity) {

        Sense360Testing.triggerSurveyNotification(activity);
    }

    /**
     * Every branch, and the final log call, reads strings through AppInjector.getActivity(), so
     * that must return a live activity whenever start runs. Codes 0 to 6 and 8 each pick their own
     * string, while 7 and any other value fall to the default one. The chosen string is logged at
     * error level after a fixed prefix string.
     */
    private static void printResponse(final int responseCode) {
        String response;
        switch (responseCode) {
            case 0:
                response = AppInjector.getActivity().getResources().getString(R.string.start_sense360);
                break;
            case 1:
                response = AppInjector.getActivity().getResources().getString(R.string.exception_start_method);
                break;
            case 2:
                response = AppInjector.getActivity().getResources().getString(R.string.android_version);
                break;
            case 3:
                response = AppInjector.getActivity().getResources().getString(R.string.stop_sense_permanently);
                break;
            case 4:
                response = AppInjector.getActivity().getResources().getString(R.string.remotly_deactivated);
                break;
            case 5:
                response = AppInjector.getActivity().getResources().getString(R.string.google_play_services_outdated);
                break;
            case 6:
                response = AppInjector.getActivity().getResources().getString(R.string.location_permission);
                break;
            case 8:
                response = AppInjector.getActivity().getResources().getString(R.string.error_user_id);
                break;
            default:
                response = AppInjector.getActivity().getResources().getString(R.string.unrecognised_response);
                break;
        }
        Lg.e(TAG, AppInjector.getActivity().getResources().getString(R.string.sense_setup_res) + response);
    }
}
