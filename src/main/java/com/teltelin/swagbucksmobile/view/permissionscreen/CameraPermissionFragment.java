/*
 * Runs the onboarding camera permission screen, with a consent line whose keywords are clickable
 * and two buttons, Skip and Allow. bindView sizes the arc header to 45% of screen height. It
 * records that the screen was shown, copies the stored session into the current session, and wires
 * the consent links and buttons. Skip logs an event, opens home and finishes the hosting activity.
 * Allow runs checkpermission, and a grant, a decline or an immediate true from setPermissions all
 * lead to home through goAhead. A never-ask result goes to denyPermissionAlertMsg with request
 * code 114, and onActivityResult with that code checks again.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentCameraPermissionBinding;
import com.teltelin.swagbucksmobile.model.constants.Permissions;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.RuntimePermissionFragment;
import com.teltelin.swagbucksmobile.view.common.LinkableTextViewWrapper;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class CameraPermissionFragment extends Hilt_CameraPermissionFragment implements View.OnClickListener {
    public static final String TAG = CameraPermissionFragment.class.getName();
    /**
     * Shared by setPermissions and the never-ask alert so onActivityResult can recognise the
     * return.
     */
    private static final int PERMISSINSREQUESTCODE = 114;
    private FragmentCameraPermissionBinding mBinding;

    @Inject
    public AppPreferenceManager appPreferenceManager;

    @Inject
    public DenyPermissionAlertMsg denyPermissionAlertMsg;

    /**
     * Routes taps on consent keywords to named screens, and taps on any other text do nothing.
     */
    public LinkableTextViewWrapper linkableTextViewWrapper = new LinkableTextViewWrapper(LinkableTextViewWrapper.MODE.TEXT) {
        @Override
        public void onLinkClicked(String text) {
            // Three keyword strings open "terms" and two open "privacy-policy". They must match
            // the strings given to addKeywordsToMatch in bindView, or a tapped word will match
            // neither branch.
            if (text.equals(getString(R.string.signup_screen_termsnconditions_terms)) ||
                    text.equals(getString(R.string.of)) ||
                    text.equals(getString(R.string.use))) {

                fragmentListner.showActivity(null, "terms");

            } else if (text.equals(getString(R.string.lbl_privacy)) ||
                    text.equals(getString(R.string.lbl_policy))) {
                fragmentListner.showActivity(null, "privacy-policy");

            }
        }
    };

    private void checkpermission() {
        if (setPermissions(Permissions.INSTANCE.getCAMERA_ARRAY(), PERMISSINSREQUESTCODE)) {
            goAhead();
        }
    }

    public static CameraPermissionFragment getInstance() {
        return new CameraPermissionFragment();
    }

    private void goAhead() {
        try {
            fragmentListner.showActivity(null, HomeActivity.Companion.getCLASS_NAME());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only code 114 triggers a recheck, which covers the return from the never-ask alert.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PERMISSINSREQUESTCODE) {
            try {
                checkpermission();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_camera_permission;
    }

    @Override
    public void bindView(ViewDataBinding binding, View rootview) {
        mBinding = (FragmentCameraPermissionBinding) binding;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a height of 2000 px gives an arc height of (int)(2000 * 0.45) = 900 px at
        // full width.
        int height = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams arcLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (height * 0.45));
        mBinding.arcLayout.setLayoutParams(arcLayoutParams);

        // Set to true on every bind, so the flag records that this screen has been shown at least
        // once.
        appPreferenceManager.setSharedPrefGlobalBooleanData("camera_permission_show", true);
        // Copies the stored user session into the current-session slot.
        appPreferenceManager.setUserCurrentSession(appPreferenceManager.getUserSession());


        // The same five localized strings that onLinkClicked compares against, so the keywords and
        // the link targets stay in step.
        linkableTextViewWrapper.addKeywordsToMatch(getString(R.string.signup_screen_termsnconditions_terms),
                getString(R.string.of), getString(R.string.use), getString(R.string.lbl_privacy),
                getString(R.string.lbl_policy));

        linkableTextViewWrapper.setColor(ContextCompat.getColor(getActivity(), R.color.white));

        linkableTextViewWrapper.wrap(mBinding.txtvwConsent);
        // A transparent highlight hides the default TextView highlight on tapped link text.
        mBinding.txtvwConsent.setHighlightColor(Color.TRANSPARENT);

        mBinding.txtvwSkip.setOnClickListener(this);
        mBinding.txtvwAllowCamera.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by comparing view ids with the bound views.
        if (v.getId() == mBinding.txtvwSkip.getId()) {
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                Bundle params = new Bundle();
                firebaseAnalytics.logEvent("OBPermission_Camera_Skip", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragmentListner.showActivity(null, HomeActivity.Companion.getCLASS_NAME());
            // Unlike goAhead, Skip also finishes the hosting activity after opening home.
            fragmentListner.finishActivity();

        } else if (v.getId() == mBinding.txtvwAllowCamera.getId()) {
            checkpermission();
        }
    }

    @Override
    public void onPermissionDeclined() {
        // Navigation comes first, and the analytics event sits in its own try so a logging failure
        // cannot stop it.
        goAhead();
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("OBPermission_Camera_Dont_Allow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionGranted() {
        goAhead();
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            Bundle params = new Bundle();
            firebaseAnalytics.logEvent("OBPermission_Camera_Allow", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionNeverAsk(String permission) {
        denyPermissionAlertMsg.isAllow(requireActivity(), permission, PERMISSINSREQUESTCODE);
    }
}
