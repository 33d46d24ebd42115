/*
 * Screen that lists legal and policy links and opens each one through a navigation controller. The
 * base activity inflates getLayoutId's layout and passes the binding to setBinding. setBinding
 * installs the toolbar as the action bar, sets the title and enables the up button. onClick maps
 * each link's view id to one navigation call. Pressing up in the toolbar finishes the activity.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityAboutUsBinding;
import com.teltelin.swagbucksmobile.view.BaseActivity;
import com.teltelin.swagbucksmobile.view.home.navigation.AboutNavigationController;

import javax.inject.Inject;

public class AboutActivity extends Hilt_AboutActivity implements View.OnClickListener {

    /**
     * Created here with this activity as its argument; the members injector for AboutActivity
     * later replaces it with the provided controller.
     */
    public AboutNavigationController navigationController = new AboutNavigationController(this);
    public ActivityAboutUsBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    public void showFragment(Bundle bundle, String tag) {

    }

    public void showActivity(Bundle bundle, String tag) {

    }

    public void popFragment() {

    }

    /**
     * The cast only works when the binding was inflated from activity_about_us, which is what
     * getLayoutId returns.
     */
    @Override
    public void setBinding(ViewDataBinding viewDataBinding) {
        this.binding = (ActivityAboutUsBinding) viewDataBinding;
        // setSupportActionBar must come first; otherwise getSupportActionBar has no toolbar-backed
        // bar to return and the calls below would fail.
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle(getString(R.string.lbl_about));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.rowSwagbucksVersionTv.setText("Swagbucks v5.9.3");
    }
    /**
     * Ids not listed here fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.privacyTv) {
                navigationController.navigateToPrivacyPolicy();
        } else if (id == R.id.termsUseTv) {
                navigationController.navigateToTermsConditions();
        } else if (id == R.id.accessibilityTv) {
                navigationController.navigateToAccessibilityPolicy();
        } else if (id == R.id.do_not_sellTv) {
                navigationController.navigateToDoNotSell();
        } else if (id == R.id.incentivesTv) {
                navigationController.navigateToFinancialIncentives();
        } else if (id == R.id.collectionTv) {
                navigationController.navigateToCollectionInfo();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the up arrow but still passes the item to super, so the base handling also
        // runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public Toolbar getToolbar() {
        return null;
    }
}
