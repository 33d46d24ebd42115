package com.teltelin.swagbucksmobile.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.swagbucksmobile.model.constants.Permissions;
import com.teltelin.swagbucksmobile.view.BaseFragment;

/**
 * Base fragment that requests runtime permissions and reports the result through three callbacks.
 */
public abstract class RuntimePermissionFragment extends BaseFragment {

    private String[] permissions;

    /**
     * check whether app has permission or not
     *
     * @return true/false
     */
    public boolean hasPermissions() {
        // Returns true when there is no activity, when the API level is below 23, or when no
        // permissions have been set, so a request only happens when a concrete grant is missing.
        if (AppInjector.getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(AppInjector.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        boolean shallNotify = false;
        boolean isGranted = true;
        boolean isNotAskAgain = false;
        String deniedPermission = null;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // On Android 10 and later, a denied background location permission is ignored and
                // does not block the grant callback.
                if (Permissions.INSTANCE.getQ_OR_ABOVE() && permissions[i].equalsIgnoreCase("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    continue;
                }

                deniedPermission = permissions[i];
                shallNotify = true;
                isGranted = false;
                // Uses the first denial that counts. If no rationale is offered, the user chose
                // "don't ask again", which takes precedence over a plain decline.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(AppInjector.getActivity(), permissions[i])) {
                    isNotAskAgain = true;
                }
                break;
            }

        }

        // With an empty permissions array none of the callbacks fire. Only the first denial is
        // ever reported.
        if (isNotAskAgain) {
            onPermissionNeverAsk(deniedPermission);
        } else if (shallNotify) {
            onPermissionDeclined();
        } else if (isGranted) {
            onPermissionGranted();
        }
    }

    /**
     * called when permission granted from user.
     */
    public abstract void onPermissionGranted();

    /**
     * called when permission declined from user.
     */
    public abstract void onPermissionDeclined();

    /**
     * called when user selects Never ask on permission popup
     */
    public abstract void onPermissionNeverAsk(String permission);

    /**
     * check whether app has permission or not and requests for needed permissions.
     *
     * @param permissions permissions to ask
     * @return true if app has these permission else false.
     */
    public boolean setPermissions(String[] permissions, final int requestCode) {
        // The array is stored before the check because hasPermissions reads this field.
        this.permissions = permissions;
        if (!hasPermissions()) {
            //Don't have the permission, so request it now.
            ActivityCompat.requestPermissions(AppInjector.getActivity(), permissions, requestCode);
            return false;
        } else {
            return true;
        }
    }
}
