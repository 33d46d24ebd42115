/*
 * Shows a single location-permission screen and, once location access is granted, resumes the
 * scanner owned by the parent ScanMainFragment. bindView keeps the binding, wires the enable
 * button to checkpermission, and fills and sizes the image and text through initUI.
 * checkpermission asks the base class to request the location permissions. The overridden
 * onPermissionGranted, onPermissionDeclined and onPermissionNeverAsk hooks log analytics events,
 * set location tags and a stored denial flag, then route to goAhead. goAhead calls into
 * shopRootFragment, which only the one-argument constructor sets.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.databinding.FragmentScanPermissionBinding;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.constants.Permissions;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.RuntimePermissionFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ScanMainFragment;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class ScanPermissionFragment extends Hilt_ScanPermissionFragment {
    /**
     * Assigned in bindView; the click handler and initUI both read it, so it must be set before
     * either runs.
     */
    private FragmentScanPermissionBinding mBinding;
    /**
     * goAhead(true) calls resumeChildScanner on this, so it must be set before a grant arrives;
     * the empty constructor leaves it null.
     */
    public ScanMainFragment shopRootFragment;
    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public DenyPermissionAlertMsg denyPermissionAlertMsg;
    /**
     * Screen height in pixels, read in bindView just before initUI derives the image height from
     * it.
     */
    public int screenHeight;
    public static final String TAG = ScanPermissionFragment.class.getName();

    /**
     * Fragments need a no-argument constructor so the framework can recreate them.
     */
    public ScanPermissionFragment() {
    }

    public ScanPermissionFragment(ScanMainFragment shopRootFragment) {
        this.shopRootFragment = shopRootFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_scan_permission;
    }

    @Override
    public void bindView(ViewDataBinding mViewDataBind, View view) {
        mBinding = (FragmentScanPermissionBinding) mViewDataBind;
        // Each tap re-runs the permission check, so the user can retry after declining.
        mBinding.idBtnEnable.setOnClickListener(v -> {
            checkpermission();
        });
        // Must come before initUI, which divides this value to size the image.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        initUI();
    }

    private void checkpermission() {
        // When setPermissions returns true, the scanner resume is scheduled at once; otherwise
        // nothing happens here.
        if (setPermissions(Permissions.INSTANCE.getLOCATION_PERMISSION_ARRAY(), Permissions.REQUEST_LOCATION_CODE)) {
            goAhead(true);
        }
    }

    /**
     * With false, nothing is scheduled; with true, resumeChildScanner runs 500 ms later on the
     * Looper of the calling thread, since the no-argument Handler binds to it.
     */
    private void goAhead(boolean isGrated) {
        try {
            if (isGrated) {
                new Handler().postDelayed(() -> shopRootFragment.resumeChildScanner(), 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initUI() {
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) mBinding.idIv.getLayoutParams());
        // Image takes a fixed share of the screen: a 1920 px tall screen gives 1920 / 3.6 = 533.3,
        // truncated to 533 px.
        layoutParams.height = (int) (screenHeight / 3.6);
        mBinding.idIv.setLayoutParams(layoutParams);

        mBinding.idTvTitle.setText(R.string.location_permission_screen_title);
        // Html.fromHtml lets markup inside the string resource render as styled text.
        mBinding.idTvDesc.setText(Html.fromHtml(getString(R.string.location_permission_screen_description)));

        // Glide.with needs a context; when the fragment is detached the GIF is simply not loaded.
        if (getContext() != null) {
            Glide.with(getContext())
                    .asGif()
                    .load(R.drawable.ic_permission_location)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false leaves the failure to Glide's normal handling of the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                }
                            });
                            // Returning false lets Glide still put the GIF into the ImageView
                            // itself.
                            return false;
                        }
                    })
                    .into(mBinding.idIv);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the location request code is handled; that code is also passed to
        // denyPermissionAlertMsg, and a result under it re-runs the check. Any other code is
        // ignored.
        switch (requestCode) {
            case Permissions.REQUEST_LOCATION_CODE:
                try {
                    checkpermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Starts the application's location SDK and beacon scanning first; requireActivity throws if
     * the fragment is no longer attached.
     */
    @Override
    public void onPermissionGranted() {
        ((SBmobileApplication) requireActivity().getApplication()).launchSense360SdK();
        ((SBmobileApplication) requireActivity().getApplication()).startBeaconScanning();

        try {
            Bundle params = new Bundle();
            FirebaseAnalytics.getInstance(getContext()).logEvent("OBPermissons_Location_Allow", params);
            boolean isAlwaysAllow = false;
            // From Android Q, background location is a separate permission. Its grant state
            // decides between Always and When In Use. Below Q any grant is logged as Always.
            if (Permissions.INSTANCE.getQ_OR_ABOVE()) {
                isAlwaysAllow = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;

                AppUtility.logFirebaseEvent(isAlwaysAllow ? "Always" : "When In Use", getActivity());
                AppUtility.addUALocationTags(isAlwaysAllow ? AppConstants.UAirshipConstant.locationAlwaysAllow : AppConstants.UAirshipConstant.locationWhenInUse);
            } else {
                AppUtility.logFirebaseEvent("Always", getActivity());
                AppUtility.addUALocationTags(AppConstants.UAirshipConstant.locationAllow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Combined with goAhead's own 500 ms delay, the scanner resumes about 1500 ms after the
        // grant.
        new Handler().postDelayed(() -> goAhead(true), 1000);
    }

    @Override
    public void onPermissionDeclined() {
        AppUtility.logFirebaseEvent("Denied", getActivity());
        // Same key and value as in onPermissionNeverAsk, so both refusal paths leave the same
        // stored flag.
        preferenceManager.save("isdenyLocation", true);
        AppUtility.addUALocationTags(AppConstants.UAirshipConstant.locationDontAllow);
        goAhead(false);
    }

    @Override
    public void onPermissionNeverAsk(String doNotASk) {
        AppUtility.logFirebaseEvent("Restricted", getActivity());
        preferenceManager.save("isdenyLocation", true);
        AppUtility.addUALocationTags(AppConstants.UAirshipConstant.locationDontAllow);
        // Hands the never-ask message and the location request code to the alert helper.
        denyPermissionAlertMsg.isAllow(requireActivity(), doNotASk, Permissions.REQUEST_LOCATION_CODE);
        goAhead(false);
    }
}
