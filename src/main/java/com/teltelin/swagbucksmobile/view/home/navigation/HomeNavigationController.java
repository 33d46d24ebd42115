/*
 * Routes the home screen to other screens. Native activities open with a fade transition, and web
 * pages open in InAppWebView. Offer, bonus and store links pick a URL for the user's country from
 * Configuration. The injected Activity must be a HomeActivity; it is the launch context, the
 * source of localized titles and the owner of the support fragment manager. Country codes are
 * matched case-insensitively against UK, AU, CA and IE, and any other code falls back to the USA
 * URL.
 */
package com.teltelin.swagbucksmobile.view.home.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.config.Configuration;
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.activity.AboutActivity;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.activity.ReferEarnActivity;
import com.teltelin.swagbucksmobile.view.home.activity.SettingsActivity;
import com.teltelin.swagbucksmobile.view.home.answer.AnswerActivity;
import com.teltelin.swagbucksmobile.view.login.LoginActivity;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;

import javax.inject.Inject;

public class HomeNavigationController {

    public static final String TAG = HomeNavigationController.class.getCanonicalName();

    /**
     * Set by field injection only after the constructor returns, so both injected fields are still
     * null while the constructor runs.
     */
    @Inject
    public AppPreferenceManager preferenceManager;

    @Inject
    public MessageDialog messageDialog;

    private final FragmentManager supportFragmentManager;
    private final HomeActivity activity;
    private final int container = R.id.container;

    @Inject
    public HomeNavigationController(Activity activity) {
        // The cast makes HomeActivity a precondition: any other Activity type throws
        // ClassCastException here, before the fragment manager is read.
        this.activity = (HomeActivity) activity;
        this.supportFragmentManager = this.activity.getSupportFragmentManager();
    }

    public void navigateToAnswerActivity(Bundle bundle) {
        Intent intent = new Intent(activity, AnswerActivity.class);
        // A null bundle simply adds no extra. Otherwise the bundle is stored under the key_tag
        // string resource, so the receiving screen must read it with the same resource key.
        if(bundle!=null){
            intent.putExtra(activity.getString(R.string.key_tag), bundle);
        }
        GlobalUtility.startActivityWithAnimation(activity, intent);
    }

    //navigate to SettingActivity
    public void navigateToSettings() {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        // overridePendingTransition must come right after startActivity to swap the default
        // animation for the platform fade-in and fade-out.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //navigate to AboutActivity
    public void navigateToAbout() {
        activity.startActivity(new Intent(activity, AboutActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    //navigate to Share Swags
    public void navigateToInviteFriend() {
        activity.startActivity(new Intent(activity, ReferEarnActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //navigate to SwagName Activity
    public void navigateToSwagName() {
        // The URLs for these account pages come from AppConstants, and each is opened with the
        // flag set to false.
        InAppWebView.start(activity, false, AppConstants.INSTANCE.getSWAG_NAME_ACTIVITY(), activity.getString(R.string.lbl_swagname));
    }

    //navigate to SwagUp Activity
    public void navigateToSwagUp() {
        InAppWebView.start(activity, false, AppConstants.INSTANCE.getSWAG_UP_ACTIVITY(), activity.getString(R.string.lbl_swag_up));
    }

    //navigate to HelpCenter Activity
    public void navigateToHelpCenter() {
        // The help center is the only page in this class opened with the flag set to true.
        InAppWebView.start(activity, true, AppConstants.INSTANCE.getHELP_CENTER(), activity.getString(R.string.lbl_contactus));
    }

    //navigate to RecentHistory Activity
    public void navigateToRecentActivity() {
        InAppWebView.start(activity, false, AppConstants.INSTANCE.getRECENT_ACTIVITY(), activity.getString(R.string.lbl_recent_activity));
    }

    //navigate to Redeem SB Activity
    public void navigateToRedeem() {
        // Unlike its neighbours, the redeem URL comes from ApiConstants rather than AppConstants.
        InAppWebView.start(activity, false, ApiConstants.INSTANCE.getREDEEM_SB(), activity.getString(R.string.lbl_redeem_sb));
    }

    /**
     * The parameter is a String extra despite its name, and the intent starts LoginActivity.
     */
    public void navigateToHomeActivity(String bundle) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if(bundle!=null){
            intent.putExtra(activity.getString(R.string.key_tag), bundle);
        }
        // NEW_TASK plus CLEAR_TASK makes LoginActivity the root of a fresh task and removes the
        // old task's activities; finish then also ends this activity explicitly.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        GlobalUtility.startActivityWithAnimation(activity, intent);
        activity.finish();
    }


    /**
     * Generic entry point for any URL and title; always passes false as the flag.
     */
    public void navigateToRequiredScreen(String url, String screen_name) {
        InAppWebView.start(activity, false, url, screen_name);
    }

    /*Localized.*/

    //mthod to navigate to req. URL on IN-APP INappWebView activity.
    public void navigateToCompleteOffer(String country_id) {
        /* USA (default), UK, CA, AU and IE*/
        String locale = Configuration.INSTANCE.getUSA_OFFER_URL();
        // country_id must not be null, because toUpperCase is called on it directly. For example,
        // "uk" becomes "UK" and selects the UK offer URL, while "FR" falls to default and uses the
        // USA URL.
        switch (country_id.toUpperCase()) {
            default:
                locale = Configuration.INSTANCE.getUSA_OFFER_URL();
                break;

            case "UK":
                locale = Configuration.INSTANCE.getUK_OFFER_URL();
                break;

            case "AU":
                locale = Configuration.INSTANCE.getAUST_OFFER_URL();
                break;

            case "CA":
                locale = Configuration.INSTANCE.getCANADA_OFFER_URL();
                break;

            case "IE":
                locale = Configuration.INSTANCE.getIR_OFFER_URL();
                break;

        }

        InAppWebView.start(activity, false, locale, activity.getString(R.string.lbl_complete_offer));
    }

    //mthod to navigate to req. URL on IN-APP INappWebView activity.
    public void navigateToBonus(String country_id) {
        /* USA (default), UK, CA, AU and IE*/
        String locale = Configuration.INSTANCE.getUSA_BONUS_URL();
        // Same country mapping as the offer method, applied to the bonus URLs; the page title is
        // the merchant-details label.
        switch (country_id.toUpperCase()) {
            default:
                locale = Configuration.INSTANCE.getUSA_BONUS_URL();
                break;

            case "UK":
                locale = Configuration.INSTANCE.getUK_BONUS_URL();
                break;

            case "AU":
                locale = Configuration.INSTANCE.getAUST_BONUS_URL();
                break;

            case "CA":
                locale = Configuration.INSTANCE.getCANADA_BONUS_URL();
                break;

            case "IE":
                locale = Configuration.INSTANCE.getIR_BONUS_URL();
                break;
        }

        InAppWebView.start(activity, false, locale, activity.getString(R.string.lbl_merchant_details));
    }

    /* Method to show the store page for the user's country */
    public void navigateToVisitStore(String country_id) {
        /* USA (default), UK, CA, AU and IE*/
        String locale = Configuration.INSTANCE.getUSA_STORE_URL();;
        // Same mapping again, applied to the store URLs; this page shares the lbl_merchant_details
        // title with the bonus page.
        switch (country_id.toUpperCase()) {
            default:
                locale = Configuration.INSTANCE.getUSA_STORE_URL();
                break;

            case "UK":
                locale = Configuration.INSTANCE.getUK_STORE_URL();;
                break;

            case "AU":
                locale = Configuration.INSTANCE.getAUST_STORE_URL();;
                break;

            case "CA":
                locale = Configuration.INSTANCE.getCANADA_STORE_URL();;
                break;

            case "IE":
                locale = Configuration.INSTANCE.getIR_STORE_URL();;
                break;
        }

        InAppWebView.start(activity, false, locale, activity.getString(R.string.lbl_merchant_details));
    }


}
