/*
 * Explains why the app needs either the accessibility or the draw-over-apps permission, and lets
 * the user grant it or decline. The "permission" extra picks the text: true for drawing over other
 * apps, false for accessibility. Grant opens the system settings page for the first missing
 * permission and closes this screen. No thanks saves a "cashback" preference, starts HomeActivity
 * in a cleared task and also finishes the entry screen. onResume closes the screen once both
 * permissions are on.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.databinding.ActivityGrantPermissionBinding;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.BaseActivity;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.entry.EntryActivity;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class GrantPermissionActivity extends Hilt_GrantPermissionActivity {

    private ActivityGrantPermissionBinding mBinding;
    /**
     * True when the screen explains the overlay permission and false for accessibility. It is set
     * from the intent before initUi reads it.
     */
    private boolean isPermission;
    @Inject
    public AppPreferenceManager appPreferenceManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grant_permission;
    }

    @Override
    public void setBinding(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityGrantPermissionBinding) viewDataBinding;
        // Order matters here, because initUi branches on isPermission, which getIntentData sets.
        getIntentData();
        initUi();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras. A missing permission key reads as false,
        // which gives the accessibility text.
        isPermission = bundle.getBoolean("permission");

    }

    private void initUi() {
        if (isPermission) {
            mBinding.txt1.setText(Html.fromHtml("\u25CF  <B>Swagbucks</B> needs “Draw over other apps” permission to improve the experience for those who " +
                    "need extra help. This permission also makes our app much better for everyone."));
            mBinding.txt2.setText(Html.fromHtml("\u25CF  You may choose to not enable this\n" +
                    "feature, however Swagbucks won’t\n" +
                    "be as useful and you may miss out\n" +
                    "on earning <B>Cashback</B> from online\n" +
                    "retailers."));
        } else {
            mBinding.txt1.setText(Html.fromHtml("\u25CF  <B>Swagbucks</B> needs “Accessibility” permission to improve the experience for those who " +
                    "need extra help. This permission also makes our app much better for everyone."));
            mBinding.txt2.setText(Html.fromHtml("\u25CF  You may choose to not enable this feature, however Swagbucks won’t be as useful and you may miss out on earning <B>Cashback</B> from online retailers."));

        }

        mBinding.noThanks.setOnClickListener(view -> {
            // Saved before navigating, so the value is stored even though this activity finishes
            // right after.
            appPreferenceManager.save("cashback", true);

            Intent refresh = new Intent(this, HomeActivity.class);
            if (getIntent() != null && getIntent().getExtras() != null) {
                refresh.putExtras(getIntent().getExtras());
            }
            // CLEAR_TASK with NEW_TASK starts HomeActivity in a cleared task, so no onboarding
            // screens are left behind it.
            refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(refresh);
            finish();
            // The entry screen (the build's welcome screen) is finished explicitly, in case it is still the activity the
            // application reports as current.
            if (SBmobileApplication.Companion.getInstance().getCurrentActivity() instanceof EntryActivity) {
                SBmobileApplication.Companion.getInstance().getCurrentActivity().finish();
            }
        });
        mBinding.grantPermission.setOnClickListener(view -> getSettingsPermission());
    }

    private void getSettingsPermission() {
        // Accessibility is checked first, and the overlay page is considered only once
        // accessibility is on. Every branch finishes this screen, so returning from settings lands
        // on whatever screen launched it.
        if (!AppUtility.isAccessibilitySettingsOn(getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            startActivity(intent);
            finish();
        } else if (!AppUtility.canDrawOverlays(getApplicationContext())) {

            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both permissions must be on. With either one still off, the screen stays open.
        if (AppUtility.isAccessibilitySettingsOn(getApplicationContext())
                && AppUtility.canDrawOverlays(getApplicationContext())) {
            finish();
        }
    }
}
