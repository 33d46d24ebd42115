/*
 * Full-screen translucent dialog shown when the user tries to skip the accessibility step. Back
 * only dismisses it, leaving the permission screen in place. Skip anyway logs an analytics event,
 * opens HomeActivity with any pending bundle held by AppUtility, clears that bundle and finishes
 * the host activity.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

public class SkipDialogFragment extends DialogFragment {
  

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme_Translucent_NoTitleBar gives a dialog with no title bar that lets the screen
        // beneath show through.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(
                R.layout.skip_dialog_layout, container, false);

        TextView msg = (TextView) rootView.findViewById(R.id.msg);
        // The message is fixed HTML so that Cashback renders in bold.
        msg.setText(Html.fromHtml("Click \"Open Permissions\" or Swagbucks won't be able to automatically activate <b>Cashback</b> on your mobile browser shopping purchases."));

        TextView cancelBtn = (TextView) rootView.findViewById(R.id.back);
        TextView okBtn = (TextView) rootView.findViewById(R.id.skip_anyway);

        cancelBtn.setOnClickListener(v -> dismiss());//dialog dismissed
        okBtn.setOnClickListener(v -> {

            // Analytics errors are swallowed so the navigation below still runs.
            try {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.CONTENT, "OnClick Skip Button");
                FirebaseAnalytics.getInstance(getLifecycleActivity()).logEvent("AS_OB_PermissionSkipped_Clicked", bundle);

            } catch (Exception e) {

            }

            Intent intent = new Intent(getLifecycleActivity(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The pending bundle is passed on and then cleared, so it reaches HomeActivity only
            // once.
            if (AppUtility.getBundle() != null) {
                intent.putExtras(AppUtility.getBundle());
                AppUtility.setBundle(null);
            }
            startActivity(intent);
            // Finishing the host activity removes the onboarding screen beneath the dialog from
            // the Back path.
            getLifecycleActivity().finish();
        });
        return rootView;
    }
}
