/*
 * Shows an InviteFriendFragment inside a screen with a toolbar, and the toolbar's up arrow closes
 * the activity. getLayoutId names the layout. setBinding receives that layout's binding, casts it,
 * installs the toolbar as the action bar, and places the fragment with the launching intent's
 * extras as its arguments. The fragment manager later finds the fragment by
 * InviteFriendFragment.TAG.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityRefersEarnBinding;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.home.fragment.InviteFriendFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReferEarnActivity extends Hilt_ReferEarnActivity {

    @Inject
    public AppPreferenceManager preferenceManager;
    // Not injected: a leftover of the older dagger-android graph, which has no binding for it in the Hilt graph
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    public ActivityRefersEarnBinding binding;

    /**
     * Returns the field as it stands, with no fallback, so callers get null while the field is
     * unassigned.
     */
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refers_earn;
    }

    /**
     * This sets the status colour before the cast, so the colour change runs even if the cast then
     * fails.
     */
    @Override
    public void setBinding(ViewDataBinding bindings) {
        GlobalUtility.changeStatusColor(this);
        // The cast requires the binding to come from activity_refers_earn, the layout named by
        // getLayoutId. Any other binding type throws ClassCastException.
        binding = (ActivityRefersEarnBinding) bindings;
        setSupportActionBar(binding.toolbar.toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was called on the line
        // before with the binding's toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Fragment fragment = InviteFriendFragment.create();
        // getExtras() may itself return null, and in that case the fragment's arguments are set to
        // null.
        if (getIntent() != null)
            fragment.setArguments(getIntent().getExtras());
        // Using replace means a repeated call swaps in a fresh fragment rather than stacking a
        // second one. commitAllowingStateLoss lets the commit go through after state has been
        // saved, but this change can then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.frameLayout.getId(), fragment, InviteFriendFragment.TAG)
                .commitAllowingStateLoss();
    }

    public Toolbar getToolbar() {
        return null;
    }


    public void showFragment(Bundle arguments, String tagString) {

    }

    public void showActivity(Bundle arguments, String tagString) {

    }

    public void popFragment() {

    }

    /**
     * android.R.id.home is the up arrow, and tapping it finishes the activity. Every item, the up
     * arrow included, still falls through to super, and super's return value is what this method
     * returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
