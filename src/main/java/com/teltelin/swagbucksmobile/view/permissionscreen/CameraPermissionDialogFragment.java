/*
 * Shows a camera permission dialog that starts the camera permission request as soon as its view
 * is bound. checkpermission passes the camera permission array and request code 114 to
 * setPermissions. When that returns true, goAhead asks fragmentListner to show the home activity.
 * The grant and decline callbacks also call goAhead, then each logs its own analytics event. If
 * the user chose never to ask again, denyPermissionAlertMsg is called with the same code 114, and
 * a later onActivityResult carrying 114 runs checkpermission again.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.constants.Permissions;
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg;
import com.teltelin.swagbucksmobile.utils.RuntimePermissionFragment;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class CameraPermissionDialogFragment extends Hilt_CameraPermissionDialogFragment {
    public static final String TAG = CameraPermissionDialogFragment.class.getName();
    /**
     * One code for both the permission request and the never-ask alert, so onActivityResult can
     * tell when the user comes back from that alert.
     */
    private static final int PERMISSINSREQUESTCODE = 114;

    @Inject
    public DenyPermissionAlertMsg denyPermissionAlertMsg;


    private void checkpermission() {
        // Only a true result from setPermissions leads straight to the home screen, and other
        // outcomes come back through the permission callbacks.
        if (setPermissions(Permissions.INSTANCE.getCAMERA_ARRAY(), PERMISSINSREQUESTCODE)) {
            goAhead();
        }
    }

    public static CameraPermissionDialogFragment getInstance() {
        return new CameraPermissionDialogFragment();
    }

    private void goAhead() {
        try {
            // A null first argument plus the home class name is the navigation request, and any
            // exception is printed instead of thrown.
            fragmentListner.showActivity(null, HomeActivity.Companion.getCLASS_NAME());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored.
        if (requestCode == PERMISSINSREQUESTCODE) {
            try {
                checkpermission();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPermissionDeclined() {
        // Navigation runs before logging, and the analytics call sits in its own try so a logging
        // failure cannot stop the move to home.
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
        // Hands the permission and code 114 to the alert helper, so a return from there reaches
        // onActivityResult with the matching code.
        denyPermissionAlertMsg.isAllow(requireActivity(), permission, PERMISSINSREQUESTCODE);
    }


    @Override
    public void bindView(ViewDataBinding binding, View rootview) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The permission check starts as soon as the view is bound, with no button press needed.
        checkpermission();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_camera_permission_dialog;
    }
}
