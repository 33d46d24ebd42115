package com.teltelin.adsdk.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.adsdk.TeltelinAdManager;

/**
 * Base of the ad SDK's screens: the factory of the SDK's view models (AndroidViewModels, built with
 * the application) and the ad manager of the running flow, which each screen looks up.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public ViewModelProvider.Factory viewModelFactory;

    public TeltelinAdManager mAdManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
    }
}
