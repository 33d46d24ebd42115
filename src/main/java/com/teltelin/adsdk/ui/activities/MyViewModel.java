package com.teltelin.adsdk.ui.activities;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the ad screens' view models, which need the application for their repositories.
 */
public class MyViewModel extends AndroidViewModel {

    public MyViewModel(Application application) {
        super(application);
    }
}
