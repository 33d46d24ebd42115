/*
 * Opens fixed policy and legal web pages in InAppWebView, titled from string resources of the
 * injected AboutActivity. Each method makes exactly one InAppWebView.start call. The boolean
 * second argument is false for terms and privacy and true for the other four pages.
 */
package com.teltelin.swagbucksmobile.view.home.navigation;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.home.activity.AboutActivity;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;

import javax.inject.Inject;

public class AboutNavigationController {
    public static final String TAG = AboutNavigationController.class.getCanonicalName();

    /**
     * Held for the controller's whole life; serves both as the launch context and as the source of
     * localized titles.
     */
    private final AboutActivity activity;

    @Inject
    public AboutNavigationController(AboutActivity activity) {
        this.activity = activity;
    }

    public void navigateToTermsConditions() {
        InAppWebView.start(activity, false, "https://www.company.example/terms-of-use/", activity.getString(R.string.label_termsofuse));
    }

    public void navigateToPrivacyPolicy() {
        InAppWebView.start(activity, false, "https://www.company.example/privacy-policy/", activity.getString(R.string.label_privacypolicy));
    }

    public void navigateToAccessibilityPolicy() {
        InAppWebView.start(activity, true, "http://www.company.example/accessibility-statement", activity.getString(R.string.lbl_accessibility_policy));
    }



    public void navigateToCollectionInfo() {
        InAppWebView.start(activity, true, "https://www.company.example/collection-notice/", activity.getString(R.string.notice_of_collection_of_info));
    }

    public void navigateToDoNotSell() {
        InAppWebView.start(activity, true, "https://www.company.example/do-not-sell/", activity.getString(R.string.do_not_sell_my_info));
    }
    public void navigateToFinancialIncentives() {
        InAppWebView.start(activity, true, "https://www.company.example/financial-incentives-notice/", activity.getString(R.string.lbl_notice_of_financial_incentives));
    }


}
