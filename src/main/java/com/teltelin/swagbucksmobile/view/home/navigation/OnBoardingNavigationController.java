/*
 * Routes a tapped onboarding offer to the screen it points at. navigateToRequiredScreen first
 * checks the offer's option name for rows handled directly. It then reads the path of the offer's
 * Android link and picks a HomeActivity tab, the merchant detail screen, the invite screen or the
 * swagcode screen. When no path matches, it resolves the link as a Firebase dynamic link, with a
 * web fallback. When routing reaches its end, an analytics event naming the option is logged.
 * preferenceManager is set by field injection after construction, so injection must finish before
 * routing runs.
 */
package com.teltelin.swagbucksmobile.view.home.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.WebUrlBuilder;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.repository.model.response.OnboardingListResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.activity.ReferEarnActivity;
import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity;
import com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingListActivity;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;

import javax.inject.Inject;

@SuppressWarnings({"ResultOfMethodCallIgnored", "WeakerAccess"})
public class OnBoardingNavigationController {
    public static final String TAG = "com.teltelin.swagbucksmobile.view.home.navigation.OnBoardingNavigationController";
    @Inject
    public MessageDialog messageDialog;
    @Inject
    public AppPreferenceManager preferenceManager;
    private final OnBoardingListActivity activity;
    private final FragmentManager supportFragmentManager;
    private final int container = R.id.container;

    @Inject
    public OnBoardingNavigationController(Activity homeActivity) {
        // Any Activity that is not an OnBoardingListActivity makes this cast throw
        // ClassCastException.
        this.activity = (OnBoardingListActivity) homeActivity;
        this.supportFragmentManager = this.activity.getSupportFragmentManager();
    }

    private void navigateToMemberJoinWebPage() {
        AppUtility.FireBaseCustomAnalytics(activity, "join_memberrecognition_home", "join_memberrecognition_home");
        InAppWebView.start(activity, false, AppConstants.INSTANCE.getMEMBER_JOIN_URL(), activity.getString(R.string.join));
    }

    /*
     * Invite Screen
     */
    public void navigateToInviteFriend() {
        // Fade animations replace the default activity transition.
        activity.startActivity(new Intent(activity, ReferEarnActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void navigateToMDS(String merchantId) {
        Intent intent = new Intent(activity, MerchantDetailActivity.class);
        // The merchant id travels with a back flag and a fixed "popular" merchant type.
        intent.putExtra("key_merchant_id", merchantId);
        intent.putExtra("is_back", true);
        intent.putExtra("key_merchant_type", "popular");
        activity.startActivity(intent);
    }

    public void navigateToRequiredScreen(OnboardingListResponse.OnBoardingOffers item) {
        Uri deepLinkUri = Uri.parse(item.getAndroidLink());
        String refId;
        String deepLinkPath = deepLinkUri.getPath();
        int tabPosition = -1;
        String optionName = item.getOptionName();
        // Switching on a null option name throws NullPointerException, so the name must be set.
        // The survey row only breaks out and goes on to path routing. The poll and email rows are
        // handled here and return before the analytics event.
        switch (optionName) {
            case "takeThisSurveyRow":
                new SurveyResponseBean.SurveysEntity();
                break;
            case "completeDailyPollRow":
                activity.updatedDailyPollFragment();
                return;
            case "verifyEmailRow":
                AppUtility.openDefaultEmailApp(activity);
                return;
        }
        // Links with no path are dropped here without logging anything.
        if (TextUtils.isEmpty(deepLinkPath))
            return;
        if (deepLinkPath.startsWith("/shop/in-store") || deepLinkPath.endsWith("/shop") || deepLinkPath.startsWith("/shop/Id=")) {
            // Only paths with "=" carry an id: for "/shop/Id=42", split gives ["/shop/Id", "42"]
            // and 42 opens merchant detail. The -1 limit keeps a trailing empty part, so
            // "/shop/Id=" yields an empty id and falls through to the shop tab rather than
            // indexing past the array.
            if (deepLinkPath.contains("=")) {
                refId = deepLinkPath.split("=", -1)[1];
                if (!TextUtils.isEmpty(refId)) {
                    navigateToMDS(refId);
                    return;
                }
            }
            tabPosition = 1;
        } else if (deepLinkPath.endsWith("/discover")) {
            tabPosition = 3;
        } else if (deepLinkPath.endsWith("/home")) {
            tabPosition = 0;
        } else if (deepLinkPath.endsWith("/watch")
                || deepLinkPath.endsWith("/ncrave")
                || item.getOptionName().equalsIgnoreCase("discoverGreatContentRow")) {
            tabPosition = 4;
        } else if (deepLinkPath.endsWith("/polls") || deepLinkPath.endsWith("/daily-poll")) {
            tabPosition = 0;
        } else if (deepLinkPath.endsWith("/surveys") || (deepLinkPath.endsWith("/mobile") && "answer-app".equals(deepLinkUri.getFragment()))
                || deepLinkPath.endsWith("/answer") || item.getOptionName().equalsIgnoreCase("takeThisSurveyRow")) {
            tabPosition = 2;
        } else if (deepLinkPath.endsWith("/invite")) {
            // Invite and swagcode leave tabPosition at -1, so HomeActivity is not started, but the
            // event below is still logged.
            navigateToInviteFriend();
        } else if (deepLinkPath.endsWith("/swagcode")) {
            navigateToSwageCode();
        } else {
            Uri dynamicLinkUri = Uri.parse(item.getAndroidLink());
            // The fallback address is built up front from the token redirect URL, the stored
            // "token" preference as mc, and the escaped link as url; the link's signature is
            // appended when it is opened.
            String dynamicLink = AppConstants.INSTANCE.getTOKEN_REDIRECT_URL() + "&mc=" + preferenceManager.getString("token") + "&url=" + AppUtility.escapeURIPathParam(item.getAndroidLink());
            // The lookup completes later, and this method goes on to log the event right away. A
            // non-null result opens the link with ACTION_VIEW. A null result, an exception while
            // starting it, or a failed lookup opens the fallback address instead.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(dynamicLinkUri)
                    .addOnSuccessListener(linkData -> {
                        try {
                            if (linkData != null) {
                                Intent appLinkIntent = new Intent(Intent.ACTION_VIEW);
                                appLinkIntent.setData(dynamicLinkUri);
                                activity.startActivity(appLinkIntent);
                            } else {
                                AppUtility.openWeb(activity, dynamicLink + WebUrlBuilder.INSTANCE.appendSignature(item.getAndroidLink()));
                            }
                        } catch (Exception ex) {
                            AppUtility.openWeb(activity, dynamicLink + WebUrlBuilder.INSTANCE.appendSignature(item.getAndroidLink()));
                        }
                    })
                    .addOnFailureListener(e -> AppUtility.openWeb(activity, dynamicLink + WebUrlBuilder.INSTANCE.appendSignature(item.getAndroidLink())));
        }
        if (tabPosition >= 0) {
            Intent intent = new Intent(activity, HomeActivity.class);
            // The shop tab is sent through shop-specific extras and sets the onboarding flag in
            // preferences; every other tab is sent as currentTab.
            if (tabPosition == 1) {
                preferenceManager.save(AppConstants.INSTANCE.getIS_FROM_ONBOARDING(), true);
                intent.putExtra("tab_key_shop", R.id.nav_shop);
                intent.putExtra("tab_shop", 1);
            } else
                intent.putExtra("currentTab", tabPosition);
            // If a HomeActivity is already running, CLEAR_TOP closes the activities above it so
            // that instance receives the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GlobalUtility.startActivityWithAnimation(activity, intent);
        }
        Bundle bundle = new Bundle();
        bundle.putString("ItemValue", item.getOptionName());
        AppUtility.INSTANCE.fireBaseCustomAnalytics(activity, "OB_Task_Click", "OB_Task_Click", bundle);
    }

    public void navigateToSwageCode() {
        activity.startActivity(new Intent(activity, SwagcodeInputActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
