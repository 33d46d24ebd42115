/*
 * Runs the location permission request for the onboarding flow and then moves on to the home
 * screen. On bind, the fragment passes the location permission array to setPermissions and, if
 * that returns true, goes straight to goAhead. The base-class permission callbacks record the
 * outcome as analytics events, tags and a stored deny flag. Grant and decline both end in goAhead,
 * while the never-ask case hands off to denyPermission instead. A later activity result carrying
 * the location request code re-runs the same check.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.constants.Permissions;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.RuntimePermissionFragment;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class LocationPermissionDialogFragment extends Hilt_LocationPermissionDialogFragment {

    /**
     * Fully qualified class name, used as the fragment tag by the navigation controller and as the
     * key LocationPermissionFragment passes to showFragment.
     */
    public static final String TAG = LocationPermissionDialogFragment.class.getName();

    @Inject
    public DenyPermissionAlertMsg denyPermission;
    @Inject
    public AppPreferenceManager preferenceManager;

    /**
     * Returns a new instance on each call; no arguments bundle is attached.
     */
    public static LocationPermissionDialogFragment getInstance() {
        return new LocationPermissionDialogFragment();
    }


    /**
     * initiate the view of dialog
     */
    @Override
    public void bindView(ViewDataBinding mBinding, View view) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        checkpermission();

    }

    private void checkpermission() {
        // When setPermissions returns false, nothing else happens here, and moving on depends on
        // the permission callbacks below.
        if (setPermissions(Permissions.INSTANCE.getLOCATION_PERMISSION_ARRAY(), Permissions.REQUEST_LOCATION_CODE)) {
            goAhead();
        }
    }
    private void goAhead(){
        //launch the activity
        try{
            // Passes no bundle, only HomeActivity's class-name key. Any exception from the
            // listener, including a null listener, is printed and swallowed, so the fragment stays
            // where it is.
            fragmentListner.showActivity(null, HomeActivity.Companion.getCLASS_NAME());
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_location_permission_dialog;
    }

    @Override
    public void onPermissionGranted() {
        // Navigation is requested before the application-level services start and before any
        // analytics, so a failure in the logging block below cannot stop it.
        goAhead();
        ((SBmobileApplication) requireActivity().getApplication()).launchSense360SdK();
        ((SBmobileApplication) requireActivity().getApplication()).startBeaconScanning();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getContext());
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("OBPermissons_Location_Allow", bundle);
            // When Q_OR_ABOVE is true, the ACCESS_BACKGROUND_LOCATION grant state picks both the
            // logged label and the tag. Otherwise the grant is logged as Always with the plain
            // allow tag.
            if (Permissions.INSTANCE.getQ_OR_ABOVE()) {
                boolean isWhenInUse = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
                AppUtility.logFirebaseEvent(isWhenInUse ? "Always" : "When In Use", getActivity());
                AppUtility.addUALocationTags(isWhenInUse ? AppConstants.UAirshipConstant.locationAlwaysAllow : AppConstants.UAirshipConstant.locationWhenInUse);
            } else {
                AppUtility.logFirebaseEvent("Always", getActivity());
                AppUtility.addUALocationTags(AppConstants.UAirshipConstant.locationAllow);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPermissionDeclined() {
        AppUtility.logFirebaseEvent("Denied", getActivity());
        // Same preference key as in onPermissionNeverAsk; this class only ever stores true under
        // it.
        preferenceManager.save("isdenyLocation", true);
        AppUtility.addUALocationTags(AppConstants.UAirshipConstant.locationDontAllow);
        goAhead();
    }

    @Override
    public void onPermissionNeverAsk(String permission) {
        AppUtility.logFirebaseEvent("Restricted", getActivity());
        preferenceManager.save("isdenyLocation", true);
        AppUtility.addUALocationTags(AppConstants.UAirshipConstant.locationDontAllow);
        // Unlike decline, this path does not call goAhead. The flow continues only if a result
        // with REQUEST_LOCATION_CODE later reaches onActivityResult, which re-runs
        // checkpermission.
        denyPermission.isAllow(requireActivity(), permission, Permissions.REQUEST_LOCATION_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case Permissions.REQUEST_LOCATION_CODE:
                // Exceptions thrown while re-checking are printed and dropped, so a failed
                // re-check leaves the fragment as it is.
                try {
                    checkpermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }
    }

}
