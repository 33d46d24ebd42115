package com.teltelin.swagbucksmobile.utils;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's own dialog fragments (RateAppCustomDialog): hands the dialog the activity that
 * hosts it.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Activity getActivityInstance() {
        return getActivity();
    }
}
