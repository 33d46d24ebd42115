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

/**
 * Static screen of legal and policy links. Navigation goes through the injected
 * AboutNavigationController, so it is null until injection has run.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Inject
    public AboutNavigationController navigationController;
    public ActivityAboutUsBinding binding;

    @Override
    public int getLayout() {
        return R.layout.activity_about_us;
    }

    /**
     * This screen hosts no fragments and opens no activities through these hooks, so these calls
     * do nothing.
     */
    @Override
    public void showFragment(Bundle bundle, String tag) {

    }

    @Override
    public void showActivity(Bundle bundle, String tag) {

    }

    @Override
    public void popFragment() {

    }

    @Override
    public void initUI(ViewDataBinding viewDataBinding) {
        this.binding = (ActivityAboutUsBinding) viewDataBinding;
        setSupportActionBar(binding.toolbar.toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle(getString(R.string.lbl_about));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The version label is a fixed literal. It is not read from the installed package, so it
        // must be edited by hand when the version changes.
        binding.rowSwagbucksVersionTv.setText("Swagbucks v5.9.3");
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.privacyTv:
                navigationController.navigateToPrivacyPolicy();
                break;
            case R.id.termsUseTv:
                navigationController.navigateToTermsConditions();
                break;
            case R.id.accessibilityTv:
                navigationController.navigateToAccessibilityPolicy();
                break;
            case R.id.do_not_sellTv:
                navigationController.navigateToDoNotSell();
                break;
            case R.id.incentivesTv:
                navigationController.navigateToFinancialIncentives();
                break;
            case R.id.collectionTv:
                navigationController.navigateToCollectionInfo();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen rather than navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns null even though a toolbar is set as the action bar. Callers must handle a null
     * result.
     */
    @Override
    public Toolbar getToolbar() {
        return null;
    }
}
