package com.teltelin.adsdk.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.teltelin.adsdk.TeltelinAdManager;
import com.teltelin.adsdk.R;
import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.ad.BaseAd;
import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.ad.ncrave.TeltelinAd;
import com.teltelin.adsdk.databinding.ActivityMainScreenBinding;
import com.teltelin.adsdk.repository.ncrave.NCraveAdRequest;
import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse;
import com.teltelin.adsdk.repository.ncrave.NCraveTokenRequest;
import com.teltelin.adsdk.storage.AdPreferences;
import com.teltelin.adsdk.ui.common.NavigationController;
import com.teltelin.adsdk.utils.DeviceInfo;
import com.teltelin.adsdk.utils.LocationFinder;
import com.teltelin.adsdk.utils.MSupport;
import com.teltelin.adsdk.vo.Resource;
import com.teltelin.adsdk.vo.Status;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Hosts the ad flow: orders the ad list, fetches and launches each TeltelinAd in turn, and finishes
 * itself when no ad remains or one has been shown.
 */
public class MainAdsActivity extends BaseActivity {

    public static final String TAG = "com.teltelin.adsdk.ui.activities.MainAdsActivity";
    public ActivityMainScreenBinding mBinding;

    // Ads
    public TeltelinAdManager mAdManager;

    // TeltelinAd
    public MainAdsViewModel mMainAdsViewModel;

    // Navigator
    public NavigationController mNavigationController;

    // Location
    public LocationFinder mLocationFinder;

    /**
     * Signals the end of ads to the AdManager so it knows the ad flow has ended.
     * <p>
     * Call this method when you decide not to go through with the current ad being shown.
     */
    private void endAds() {
        // FLOW_FINISHED goes out before finishing, so the manager hears the flow ended even when no
        // ad was shown.
        mAdManager.notifyStatus(AdSource.TeltelinAd, TeltelinAdManager.FLOW_FINISHED);
        finish();
        // Zero animations so this screen opens and closes without a visible transition.
        overridePendingTransition(0, 0);
    }

    private NCraveAdRequest getAdRequest(String token, boolean isWinner, String data) {
        return new NCraveAdRequest(token, isWinner, data);
    }

    private NCraveTokenRequest getTokenRequest(TeltelinAd nc) {
        TeltelinAdConfig config = mAdManager.getmConfig();
        // Returns null when the manager has no config; the view model then yields an absent token
        // instead of sending a request.
        if (config != null)
            return new NCraveTokenRequest(
                    nc.getPublisherId(),
                    config.getMemberId(),
                    nc.getApiKey(),
                    config.getDeviceUid(),
                    getPackageName(),
                    "Android",
                    DeviceInfo.OS_VERSION,
                    DeviceInfo.DEVICE_MODEL,
                    true,
                    config.isTestModeEnabled(),
                    config.getEnablingReward());

        return null;
    }

    /**
     * For TeltelinAd, it's a two-step hit.
     * <p>
     * Step 1: Generate access token
     * Used for authenticating the user throughout the ad flow.
     * <p>
     * Step 2: Fetch ad
     * Get a list of ads and select one.
     * If this is valid, the first ad is handed to the navigation controller to be shown to the user.
     */
    private void initNCrave(TeltelinAd nc) {
        busy(true);
        mMainAdsViewModel.updateRetrofit(nc.isSSLEnabled(), nc.isLiveUrl(), nc.getUserAgent(), nc.getTestUrl());
        try {
            if (mAdManager != null) {
                String id = AdPreferences.create(getApplication()).get("memberId");
                // A changed or first-seen member id clears the cached token, so a token issued for
                // another member is never reused.
                if (TextUtils.isEmpty(id) || !mAdManager.getmConfig().getMemberId().equalsIgnoreCase(id)) {
                    AdPreferences.create(getApplication()).save("ncrave_token", "");
                    AdPreferences.create(getApplication()).save("memberId", mAdManager.getmConfig().getMemberId());
                }
            }
        } catch (Exception e) {
        }


        // Generate token
        if (AdPreferences.create(getApplication()).get("ncrave_token").isEmpty() || !AdPreferences.create(getApplication()).getBoolean("isUpdated")) {
            // The flag is set before the request, so a failed token call does not force a new one
            // on the next pass unless the token is still empty.
            AdPreferences.create(getApplication()).save("isUpdated", true);
            mAdManager.notifyStatus(AdSource.TeltelinAd, TeltelinAdManager.AD_REQUESTED);
            mMainAdsViewModel.setTokenRequest(getTokenRequest(nc));

            // Observers of an earlier call are removed first, so each result is handled once.
            mMainAdsViewModel.getToken().removeObservers(this);
            mMainAdsViewModel.getToken().observe(this, tokenResource -> {
                // LOADING and null emissions are skipped; only a finished result, success or
                // failure, moves the flow on.
                if (tokenResource == null || tokenResource.status == Status.LOADING) {
                    return;
                }
                if (tokenResource.data != null) {
                    AdPreferences.create(getApplication()).save("ncrave_token", tokenResource.data);
                    mMainAdsViewModel.setAdRequest(getAdRequest(tokenResource.data, mAdManager.getmConfig().isWinner(), AdPreferences.create(getApplication()).get("ads_data")));
                } else {
                    // Failed to generate token; move on to the next ad
                    mAdManager.notifyStatus(AdSource.TeltelinAd, TeltelinAdManager.TOKEN_FAILED);
                    nextAd(false);
                }
            });
        } else {
            mAdManager.notifyStatus(AdSource.TeltelinAd, TeltelinAdManager.AD_REQUESTED);
            // The cached token is reused as is; it is only renewed when empty or when the member
            // id changes.
            mMainAdsViewModel.setAdRequest(getAdRequest(AdPreferences.create(getApplication()).get("ncrave_token"), mAdManager.getmConfig().isWinner(), AdPreferences.create(getApplication()).get("ads_data")));
        }

        // Load ad
        mMainAdsViewModel.getAd().removeObservers(this);
        mMainAdsViewModel.getAd().observe(this, netAdResponse -> {
            if (netAdResponse == null || netAdResponse.status == Status.LOADING)
                return;

            busy(false);
            NCraveAdResponse ad = netAdResponse.data;
            // A response with no reward info gets an empty one, so the views-per-reward fallback
            // below can always be applied.
            if (ad != null && ad.getRewardInfo() == null) {
                ad.setRewardInfo(new NCraveAdResponse.RewardInfoBean());
            }
            // Zero views per reward is replaced with the stored "ncrave_ads_count" value.
            if (ad != null && ad.getRewardInfo() != null && ad.getRewardInfo().getViewsPerReward() == 0) {
                ad.getRewardInfo().setViewsPerReward(AdPreferences.create(getApplication()).getInt("ncrave_ads_count"));
            }

            if (ad != null && ad.getAds() != null && ad.getAds().length > 0) {
                // Only the first ad is configured and shown; any other ads in the array are
                // ignored.
                ad.getAds()[0].setPageLoadTime(mAdManager.getmConfig().getPageLoadTimeout());
                ad.getAds()[0].setAdTitleText(mAdManager.getmConfig().getAdTitleText());
                ad.getAds()[0].setEnablePauseButton(mAdManager.getmConfig().isEnablePauseButton());
                saveAdsData(ad.getData()); // Saves current ads data for the next request

                mAdManager.notifyStatus(AdSource.TeltelinAd, TeltelinAdManager.AD_RECEIVED, ad);
                // Status 2 is always reported first; status 3 follows instead of navigation when
                // the daily limit has been hit.
                if (ad.isHitDailyLimit()) {
                    mAdManager.notifyStatus(AdSource.TeltelinAd, TeltelinAdManager.AD_NOT_FOUND, ad);
                } else {
                    mNavigationController.navigateToNCraveAds(ad.getAds()[0]);
                }
            } else {
                // Hit daily limit and/or scoring required
                if (ad != null)
                    if (ad.isHitDailyLimit() || ad.isScoringRequired()) {
                        // With no ads, status 2 is sent only for a daily limit or required
                        // scoring; status 3 and the move to the next ad happen in every case,
                        // including a null response.
                        mAdManager.notifyStatus(AdSource.TeltelinAd, TeltelinAdManager.AD_RECEIVED, ad);
                    }
                if (ad != null) {
                    saveAdsData(ad.getData());
                }
                mAdManager.notifyStatus(AdSource.TeltelinAd, TeltelinAdManager.AD_NOT_FOUND, ad);
                nextAd(false);
            }
        });
    }

    /**
     * Move to the next ad if there are more on the list.
     *
     * @param force true when the last ad was shown; the ad flow then ends
     */
    private void nextAd(boolean force) {

        // The built string is thrown away, so this line has no effect.
        new StringBuilder().append("nextAd() - wasLastAdShown = ").append(String.valueOf(force));

        // Next ad
        BaseAd ad = mAdManager.getNextAd();

        // Only a TeltelinAd is handled here; any other ad type, or none, ends the whole flow.
        if (!force) {
            if (ad != null) {
                if (ad instanceof TeltelinAd) {
                    initNCrave((TeltelinAd) ad);
                } else {
                    endAds();
                }
            } else {
                endAds();
            }
        } else {
            endAds();
        }
    }

    private void saveAdsData(String data) {
        String exist = AdPreferences.create(getApplication()).get("ads_data");
        // Keeps any stored data when the new value is empty, so an empty response cannot wipe data
        // a later request depends on; it is overwritten only by non-empty data or when nothing is
        // stored.
        if (!TextUtils.isEmpty(data) || TextUtils.isEmpty(exist))
            AdPreferences.create(getApplication()).save("ads_data", data);
    }

    public void busy(boolean busy) {
        if (busy)
            mBinding.loader.setVisibility(View.VISIBLE);
        else
            mBinding.loader.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == TeltelinAdsActivity.INTENT_REQUEST_CODE) {

            // Result of TeltelinAd
            if (mAdManager != null)
                mAdManager.notifyStatus(AdSource.TeltelinAd, resultCode == RESULT_OK ? TeltelinAdManager.AD_COMPLETED : TeltelinAdManager.AD_CANCELLED);

            // After one ad returns, the flow always ends; no further ad in the list is tried.
            nextAd(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Xml
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_screen);

        // Init loader view
        busy(false);

        // Navigation controller
        mNavigationController = new NavigationController(this);

        // NCrave view model
        mMainAdsViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainAdsViewModel.class);

        // Ad Manager
        mAdManager = TeltelinAdManager.getInstance();
        // With no manager there is nothing to show, so the activity just closes.
        if (mAdManager != null) {

            // Order the list
            mAdManager.prioritize();
            mAdManager.notifyStatus(AdSource.TeltelinAd, TeltelinAdManager.FLOW_STARTED);

            // Start with first ad in the list
            nextAd(false);
        } else {
            finish();
        }
        // An unparseable colour string throws, which is caught so the default loader colour stays.
        if (mAdManager != null && mAdManager.getLoaderColor() != null) {
            try {
                ((AVLoadingIndicatorView) findViewById(R.id.loader)).getIndicator().setColor(Color.parseColor(mAdManager.getLoaderColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 12 is the only permission result handled here.
        if (requestCode == 12) {
            if (!MSupport.wasPermissionGranted(grantResults)) {
                // Permission denied; stop the ad flow
                endAds();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    /**
     * Back is ignored so the flow can only end through the code paths above.
     */
    @Override
    public void onBackPressed() {

    }
}
