package com.teltelin.swagbucksmobile.view.home.answer;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.BaseActivity;
import com.teltelin.swagbucksmobile.view.home.fragment.AnswerFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class AnswerActivity extends BaseActivity implements HasSupportFragmentInjector {
    @Inject
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    @Inject
    public AppPreferenceManager preferenceManager;

    @Override
    public int getLayout() {
        // The activity reuses the splash layout; showFragment relies on it containing
        // R.id.container.
        return R.layout.activity_splash;
    }

    @Override
    public void initUI(ViewDataBinding viewDataBinding) {

        // The bundle is read under the key_tag string, so the sender must put it under that same
        // key.
        Bundle bundle = getIntent().getBundleExtra(getString(R.string.key_tag));
        showFragment(bundle, AnswerFragment.TAG);


    }


    @Override
    public void onBackPressed() {
        finishActivity();
    }


    @Override
    public void showFragment(Bundle bundle, String key) {

        // Only AnswerFragment.TAG is handled; any other key does nothing.
        if (key.equalsIgnoreCase(AnswerFragment.TAG)) {
            // With no network no fragment is added, so only the warning dialog shows on the reused
            // layout.
            if (GlobalUtility.isNetworkAvailable(this)) {
                AnswerFragment answerFragment = AnswerFragment.getInstance(bundle);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, answerFragment, key)
                        .commitAllowingStateLoss();
            } else {
                Dialogs.warn(AnswerActivity.this,
                        getString(R.string.s_dialog_server_unreachable_message), null);
            }

        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

}
