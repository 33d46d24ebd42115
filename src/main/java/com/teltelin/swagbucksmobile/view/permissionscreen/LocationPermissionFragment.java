/*
 * Shows the location permission intro screen, with a consent line whose words link to the terms
 * and privacy pages, plus a skip action and an allow action. bindView sizes the top arc to 45% of
 * the display height and records in global preferences that the screen was shown. It then wraps
 * the consent text with clickable keywords and attaches the click handlers. Link taps and button
 * taps all go through the base class's fragmentListner: skip goes to home, and allow opens the
 * location permission dialog fragment by its tag.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentLocationPermissionBinding;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment;
import com.teltelin.swagbucksmobile.view.common.LinkableTextViewWrapper;
import com.teltelin.swagbucksmobile.view.common.OnFragmentListner;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class LocationPermissionFragment extends Hilt_LocationPermissionFragment implements View.OnClickListener {
    public static final String TAG = LocationPermissionFragment.class.getName();


    @Inject
    public AppPreferenceManager appPreferenceManager;
    private FragmentLocationPermissionBinding mBinding;

    /**
     * Static accessors that let the anonymous link wrapper below reach the enclosing fragment's
     * listener; both return the same field.
     */
    public static OnFragmentListner getTermsListener(LocationPermissionFragment fragment) {
        return fragment.fragmentListner;
    }

    public static OnFragmentListner getPrivacyListener(LocationPermissionFragment locationPermissionFragment) {
        return locationPermissionFragment.fragmentListner;
    }

    public static LocationPermissionFragment getInstance() {
        return new LocationPermissionFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_location_permission;
    }

    @Override
    public void bindView(ViewDataBinding mBinding, View view) {
        // The cast assumes the layout from getLayoutResId binds to
        // FragmentLocationPermissionBinding, and it is needed for typed access to the views used
        // below.
        this.mBinding = (FragmentLocationPermissionBinding) mBinding;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        // For example, on a display 2000 pixels tall the arc gets 2000 * 0.45 = 900 pixels, with
        // the int cast dropping any fraction; the width fills the parent.
        RelativeLayout.LayoutParams arcLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.45));
        this.mBinding.arcLayout.setLayoutParams(arcLayoutParams);

        // Written every time the view binds, not only the first time the screen appears.
        appPreferenceManager.setSharedPrefGlobalBooleanData("location_permission_show", true);

        // Each keyword string is registered on its own. onLinkClicked below receives the tapped
        // text and compares it with resource strings to pick a page.
        linkableTextWrapper.addKeywordsToMatch(
                getString(R.string.label_terms),
                getString(R.string.of),
                getString(R.string.use),
                getString(R.string.lbl_privacy),
                getString(R.string.lbl_policy)
        );
        linkableTextWrapper.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        linkableTextWrapper.wrap(this.mBinding.txtvwConsent);
        // A transparent highlight stops the text from showing a coloured background while a link
        // is pressed.
        this.mBinding.txtvwConsent.setHighlightColor(Color.TRANSPARENT);
        this.mBinding.txtvwSkip.setOnClickListener(this);
        this.mBinding.txtvwAllowLocation.setOnClickListener(this);
    }

    /**
     * Created when the fragment is constructed, before bindView uses it. Matching uses exact
     * string equality against resource strings, so text that matches neither group does nothing.
     */
    public LinkableTextViewWrapper linkableTextWrapper = new LinkableTextViewWrapper(LinkableTextViewWrapper.MODE.TEXT) {
        @Override
        public void onLinkClicked(String linkedText) {
            if (linkedText.equals(getString(R.string.signup_screen_termsnconditions_terms))
                    || linkedText.equals(getString(R.string.of))
                    || linkedText.equals(getString(R.string.use)))
                LocationPermissionFragment.getTermsListener(LocationPermissionFragment.this).showActivity(null, "terms");
            else if (linkedText.equals(getString(R.string.lbl_privacy)) || linkedText.equals(getString(R.string.lbl_policy)))
                LocationPermissionFragment.getPrivacyListener(LocationPermissionFragment.this).showActivity(null, "privacy-policy");
        }
    };

    @Override
    public void onClick(View v) {
        // The two buttons are told apart by comparing view ids with those in the binding, so
        // mBinding must already have been set by bindView.
        if (v.getId() == mBinding.txtvwSkip.getId()) {
            // An analytics failure is printed and ignored, so skip still navigates to home.
            try {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getContext());
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("OBPermission_Location_Skip", bundle);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            fragmentListner.showActivity(null, HomeActivity.Companion.getCLASS_NAME());
        } else if (v.getId() == mBinding.txtvwAllowLocation.getId()) {
            fragmentListner.showFragment(null, LocationPermissionDialogFragment.TAG);
        }
    }
}
