/*
 * Drives the screen that sends the user to the system Accessibility settings and, on each return,
 * picks the next step. A tap on the open button logs an analytics event, stores a marker under the
 * "Count" key and opens settings. onResume sees that marker, or the "Over" marker, and calls
 * getSettingsPermission. That method routes to GrantPermissionActivity while accessibility is off.
 * While drawing over other apps is not allowed, it opens the overlay settings once and then
 * GrantPermissionActivity. Once both are granted it routes to HomeActivity. The skip button shows
 * SkipDialogFragment instead, and the preference markers carry the state between taps and resumes.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentOpenPermissionBinding;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.BaseFragment;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

import javax.inject.Inject;

public class OpenPermissionFragment extends BaseFragment implements View.OnClickListener {
    private FragmentOpenPermissionBinding mBinding;
    /**
     * Preference key whose non-empty value records that the user has already been sent to
     * settings. onResume re-checks permissions only after this key or the Over key is set.
     */
    private final String count = "Count";

    @Inject
    public AppPreferenceManager preferenceManager;



    /**
     * Preference key marking that the overlay settings page has already been opened once, so later
     * resumes show GrantPermissionActivity instead of opening that page again.
     */
    private final String over = "Over";

    public OpenPermissionFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_permission;
    }


    /**
     * The given bundle becomes the fragment's arguments as it is.
     */
    public static OpenPermissionFragment newInstance(Bundle savedInstanceState) {
        OpenPermissionFragment openPermissionFragment = new OpenPermissionFragment();
        openPermissionFragment.setArguments(savedInstanceState);
        return openPermissionFragment;
    }

    @Override
    public void onViewsInitialized(ViewDataBinding viewDataBinding, View view) {
        // The cast must match the layout from getLayoutId. Listeners and text are set only after
        // the binding is stored, because both read mBinding.
        mBinding = (FragmentOpenPermissionBinding) viewDataBinding;
        setUpListener();
        setUpUi();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_permission:
                openAccessibilityPermission();
                break;

            case R.id.skip:
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Any fragment tagged "dialog" is removed in the same transaction that shows the
                // skip dialog. The transaction goes on the back stack, so Back pops the dialog.
                Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                DialogFragment dialogFragment = new SkipDialogFragment();
                dialogFragment.show(ft, "TAG");
                break;
        }

    }

    private void setUpListener() {
        mBinding.openPermission.setOnClickListener(this);
        mBinding.skip.setOnClickListener(this);
    }

    private void setUpUi() {
        // Both strings pass through Html.fromHtml, so markup in the resources renders instead of
        // showing as tags.
        mBinding.descriptionTv.setText(Html.fromHtml(getResourceString(R.string.to_unlock_cashback)));
        mBinding.titleTv.setText(Html.fromHtml(getResourceString(R.string.swagbucks_needs_additional_permission)));
    }

    public void openAccessibilityPermission() {
        // Analytics failures are swallowed so the settings screen still opens.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT, "OnClick OpenPermission Button");
            FirebaseAnalytics.getInstance(getLifecycleActivity()).logEvent("AS_OB_OpenPermission_Clicked", bundle);

        } catch (Exception e) {

        }
        // Stored before leaving, so that when the user comes back onResume finds the marker and
        // runs getSettingsPermission.
        preferenceManager.save(count, "count");
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);

        intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        AppUtility.ShowToastMsg(getContext(), "Now locate \"Swagbucks Mobile\" and tap. Then please turn ON permission");
    }

    private void getSettingsPermission() {
        // Accessibility is checked first and the overlay permission second. The first missing
        // permission decides the destination, and only with both granted does the user reach
        // HomeActivity.
        if (!AppUtility.isAccessibilitySettingsOn(getLifecycleActivity().getApplicationContext())) {

            preferenceManager.save(count, "count");
            Intent intent = new Intent(getLifecycleActivity(), GrantPermissionActivity.class);

            if (getLifecycleActivity().getIntent() != null && getLifecycleActivity().getIntent().getExtras() != null) {
                // The host activity's extras are forwarded first. The permission flag is put
                // afterwards, so false replaces any forwarded value under that key.
                intent.putExtras(getLifecycleActivity().getIntent().getExtras());
            }
            intent.putExtra("permission", false);
            startActivity(intent);

        } else if (!AppUtility.iscanDrawOverlays(getLifecycleActivity())) {

            // On the first pass with the overlay permission missing, the marker is saved and this
            // package's overlay settings page opens directly. On any later resume the marker is
            // set, so the next branch shows GrantPermissionActivity with permission true.
            if (preferenceManager.getString(over).isEmpty()) {
                preferenceManager.save(over, over);
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getLifecycleActivity().getPackageName()));
                startActivity(intent);

            } else if (!preferenceManager.getString(over).isEmpty()) {
                Intent intent = new Intent(getLifecycleActivity(), GrantPermissionActivity.class);
                intent.putExtra("permission", true);
                if (getLifecycleActivity().getIntent() != null && getLifecycleActivity().getIntent().getExtras() != null) {
                    intent.putExtras(getLifecycleActivity().getIntent().getExtras());
                }
                startActivity(intent);

            }

        } else if (getLifecycleActivity() != null) {
            Intent refresh = new Intent(getLifecycleActivity(), HomeActivity.class);
            // The pending bundle held by AppUtility is handed to HomeActivity and then cleared, so
            // it is delivered only once.
            if (AppUtility.getBundle() != null) {
                refresh.putExtras(AppUtility.getBundle());
                AppUtility.setBundle(null);
            }

            // Finishing the host activity right after the start keeps the onboarding screen out of
            // the Back path.
            refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(refresh);
            getLifecycleActivity().finish();

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing is checked on the first display, before either marker is stored. After a trip to
        // settings, every resume re-runs the routing.
        if (!preferenceManager.getString(count).isEmpty() || !preferenceManager.getString(over).isEmpty()) {
            getSettingsPermission();
        }
    }

}
