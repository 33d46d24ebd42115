/*
 * Hosts a single AnswerFragment. On binding it reads a bundle from the launching intent and, if
 * the network is up, places the fragment in the container view; otherwise it shows a
 * server-unreachable warning and leaves the container empty.
 */
package com.teltelin.swagbucksmobile.view.home.answer;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.home.fragment.AnswerFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class AnswerActivity extends Hilt_AnswerActivity implements HasAndroidInjector {
    // Not injected: a leftover of the older dagger-android graph, which has no binding for it in the Hilt graph
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    @Inject
    public AppPreferenceManager preferenceManager;

    @Override
    public int getLayoutId() {
        // This layout must contain R.id.container, the view that showFragment replaces.
        return R.layout.activity_splash;
    }

    @Override
    public void setBinding(ViewDataBinding viewDataBinding) {

        // getBundleExtra returns null when the extra is missing, and that null is passed on to
        // AnswerFragment.getInstance.
        Bundle bundle = getIntent().getBundleExtra(getString(R.string.key_tag));
        showFragment(bundle, AnswerFragment.TAG);


    }


    @Override
    public void onBackPressed() {
        // Closes the activity straight away instead of popping any fragment back stack.
        finish();
    }


    public void showFragment(Bundle bundle, String key) {

        // Keys other than AnswerFragment.TAG, compared ignoring case, do nothing.
        if (key.equalsIgnoreCase(AnswerFragment.TAG)) {
            if (GlobalUtility.isNetworkAvailable(this)) {
                AnswerFragment answerFragment = AnswerFragment.getInstance(bundle);
                // commitAllowingStateLoss lets the replace run even after state has been saved,
                // though the change can then be lost on restore.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, answerFragment, key)
                        .commitAllowingStateLoss();
            } else {
                Dialogs.INSTANCE.warn(AnswerActivity.this,
                        getString(R.string.error_server_not_reachable), null);
            }

        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

}
