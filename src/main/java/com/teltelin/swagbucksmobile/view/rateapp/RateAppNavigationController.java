/*
 * Converts this screen's navigation choices into intents: the market details page for this app's
 * package, or the login screen.
 */
package com.teltelin.swagbucksmobile.view.rateapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.login.LoginActivity;

import javax.inject.Inject;

public class RateAppNavigationController {
    private final RateAppActivity mActivity;

    @Inject
    public RateAppNavigationController(RateAppActivity rateAppActivity) {
        this.mActivity = rateAppActivity;
    }

    void openPlayStore() {
        // Builds the URI from the running package name, so the page always matches the installed
        // app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName()));
        mActivity.startActivity(intent);
    }

    void navigateToLogin(Bundle bundle) {
        Intent mainIntent = new Intent(mActivity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts login as the only activity of a fresh task, so back
        // cannot return to the screens left behind. CLEAR_TOP is added on top of these, and this
        // activity is then finished.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtras(bundle);
        GlobalUtility.startActivityWithAnimation(mActivity, mainIntent);
        mActivity.finish();
    }
}
