/*
 * Runs one ad-watching session. It checks the connection, asks CheckAdsTraffic to validate
 * traffic, and then, on that object's onAdsPlay callback, configures and launches the ad SDK. It
 * reacts to the SDK's callbacks by swapping fragments in R.id.container. setBinding starts the
 * sequence: it registers this activity as the traffic listener before calling onRetryAd, so it
 * must run after injection has set checkAdsTraffic. The adListener callbacks share state through
 * fields (wasAdDisplayed, isTimerEnable, adFillData) and through saved preferences such as
 * hitDailyLimit, timerEnable and adsData; adsData is fed back into the next ad configuration.
 * Logout and the GeneralActivity result path let the user leave for login or retry validation.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.adsdk.TeltelinAdManager;
import com.teltelin.adsdk.TeltelinAdUtils;
import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.ad.BaseAd;
import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.ad.ncrave.TeltelinAd;
import com.teltelin.adsdk.debug.AdDebugHelp;
import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityVideoPlayerNewBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.repository.model.AdFillData;
import com.teltelin.swagbucksmobile.model.repository.model.Channel;
import com.teltelin.swagbucksmobile.model.repository.model.LogoutResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.DeleteDb;
import com.teltelin.swagbucksmobile.utils.Connectivity;
import com.teltelin.swagbucksmobile.utils.DeviceUtils;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.utils.WakeLock;
import com.teltelin.swagbucksmobile.view.BaseActivity;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.activity.GeneralActivity;
import com.teltelin.swagbucksmobile.view.login.LoginActivity;
import com.teltelin.swagbucksmobile.view.login.LoginFragment;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import com.rallelio.sdk.Button;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.LinkedList;

import javax.inject.Inject;

@AndroidEntryPoint
public class NcravePlaybackActivity extends Hilt_NcravePlaybackActivity implements CheckAdsTraffic.OnAdsPlayListener {

    public static final String TAG = NcravePlaybackActivity.class.getName();
    /**
     * Fill and no-fill records for the session, at most one per network id. The list is cleared at
     * the start of each onAdsPlay and handed to the result fragments under "TYPE".
     */
    private final ArrayList<AdFillData> adFillData = new ArrayList<>();
    public ActivityVideoPlayerNewBinding binding;
    public ENGAGEMENT userFeedback;

    public WakeLock wakeLock;
    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public DeleteDb nukeDb;
    @Inject
    public MessageDialog messageDialog;
    @Inject
    public CheckAdsTraffic checkAdsTraffic;
    private Channel mChannel;
    private FeedbackFragment mUserFeedback;
    /**
     * Set by onAdStarted when the first ad has a URL and reset by onAdFlowStart. onAdFlowFinished
     * uses it to choose between the feedback screen and the no-ads screen.
     */
    private boolean wasAdDisplayed = false;
    private LogoutViewModel logoutViewModel;
    /**
     * Parsed from the first ad's ac value in onAdStarted and passed on to the feedback screen.
     */
    private boolean isTimerEnable;

    /**
     * Starts the activity with no extras, so getExtra finds no CHANNEL and mChannel stays null on
     * this path.
     */
    public static void startNcravePlaybackActivity(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, NcravePlaybackActivity.class);
        baseActivity.startActivity(intent);

    }

    /**
     * Records fills and unfills for a network only when none is recorded yet, so the first record
     * per network wins. Example: onAdFinished records (1, 0, 7). A later onAdFlowFinished call
     * with (0, 1, 7) finds network 7 already present and adds nothing, so the list still shows one
     * fill.
     */
    private void adFillDataList(int fills, int unFills, int ncraveNetworkId) {
        AdFillData adFillData = new AdFillData();
        adFillData.setFills(fills);
        adFillData.setUnfills(unFills);
        adFillData.setNetworkID(ncraveNetworkId);
        // isExist also returns false on an empty list, so both branches add in exactly the same
        // cases.
        if (this.adFillData.size() == 0) {
            this.adFillData.add(adFillData);
        } else if (!isExist(ncraveNetworkId)) {
            this.adFillData.add(adFillData);
        }
    }

    @Override
    public void setBinding(ViewDataBinding viewDataBinding) {
        // manage phone won't sleep
        wakeLock = new WakeLock(this, 26);
        GlobalUtility.changeStatusColor(this);
        binding = (ActivityVideoPlayerNewBinding) viewDataBinding;
        // Registering the listener before onRetryAd lets the traffic check report back to
        // onAdsPlay on this activity.
        checkAdsTraffic.setOnAdsPlayListener(this);
        getExtra();
        // logoutUser depends on this field; calling it before setBinding has run would dereference
        // null.
        logoutViewModel = new ViewModelProvider(this).get(LogoutViewModel.class);
        // The true value reaches checkAdsTraffic.setNoNetwork before the first traffic request is
        // sent.
        onRetryAd(true);
    }

    private void getExtra() {
        // The cast yields null when the extra is absent, as happens after
        // startNcravePlaybackActivity.
        mChannel = (Channel) getIntent().getSerializableExtra("CHANNEL");

    }

    public void logoutUser() {
        if (logoutViewModel.getLogoutResponse().hasObservers()) {
            // Detach every observer this activity registered earlier, so only the one added below
            // handles the logout response.
            logoutViewModel.getLogoutResponse().removeObservers(this);
        }
        // Each call leaves exactly one observer. LiveData delivers emissions to handleUserLogout
        // only while this activity is at least started.
        logoutViewModel.getLogoutResponse().observe(this, generalResponseResource -> handleUserLogout(generalResponseResource));
    }

    private void handleUserLogout(Resource<LogoutResponse> generalResponseResource) {
        // Null and LOADING emissions are ignored while waiting for the next value. ERROR or a
        // missing body shows a server-unreachable dialog and keeps all local data.
        if (generalResponseResource == null || generalResponseResource.getStatus() == Status.LOADING) {
            return;
        } else if (generalResponseResource.getStatus() == Status.ERROR || generalResponseResource.getData() == null) {
            Dialogs.INSTANCE.simple(this, getString(R.string.error_server_not_reachable));
            return;
        }

        // clear local user data
        preferenceManager.clearSharedPreference();
        try {
            // runBlocking holds the calling thread until invokeDeletion completes, so navigation
            // starts only after the deletion has finished.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> nukeDb.invokeDeletion((Continuation) continuation));
        } catch (InterruptedException ignored) {
        }
        Button.clearAllData();

        Bundle bundle = new Bundle();
        bundle.putString("tag", LoginFragment.TAG);
        // Unless LoginActivity.TAG equals GeneralActivity.TAG ignoring case, this goes to
        // navigateToLogin. That method builds its own intent and does not use this bundle.
        showActivity(bundle, LoginActivity.TAG);
    }

    /**
     * Starts the ad flow once traffic is validated and the connection is usable
     */
    @Override
    public void onAdsPlay(boolean processUnavailables) {
        // Clearing first makes every ad flow count its fills from an empty list.
        adFillData.clear();
        // isConnectedGood shows its own dialog on failure. The else branch below, with its closing
        // error dialog, is reached only if the network drops between the two checks.
        if (!isConnectedGood()) return;
        if (GlobalUtility.isNetworkAvailable(this)) {
            setupAds();
        } else {
            showErrorDialog(getString(R.string.s_dialog_no_network));
        }
    }

    /**
     * Returns true only when a network is available and, on a mobile connection, the cellular_data
     * preference is on. Each refusal shows a message dialog, and any exception also gives false.
     */
    private boolean isConnectedGood() {
        try {
            if (!GlobalUtility.isNetworkAvailable(this)) {
                messageDialog.showMessageDialog(this, getString(R.string.s_dialog_no_network));
                return false;
            }
            //check cellular data enable
            if (Connectivity.isConnectedMobile(this)) {
                if (!preferenceManager.getBoolean("cellular_data")) {
                    messageDialog.showMessageDialog(this, getString(R.string.s_dialog_switch_on_cellular_data));
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks the connection and requests ad traffic validation
     */
    public void onRetryAd(boolean processUnavailables) {
        if (!isConnectedGood()) return;
        if (GlobalUtility.isNetworkAvailable(this)) {
            // The flag is set before the request so that the request sees it.
            checkAdsTraffic.setNoNetwork(processUnavailables);
            checkAdsTraffic.checkTrafficRequest();
        } else {
            showErrorDialog(getString(R.string.s_dialog_no_network));
        }
    }

    public void showErrorDialog(String error) {
        // A null or empty message falls back to the generic error text. Closing the dialog
        // finishes the activity, so any error shown here ends the session.
        Dialogs.INSTANCE.warn(this, TextUtils.isEmpty(error) ? getString(R.string.error_something_went_wrong) : error, new Dialogs.OnUserInformedCallback() {
            @Override
            public void ok() {
                //on dialog close
                finish();
            }
        });
    }

    public void setProgressColor(int color) {
        Lg.e("Color code<>", getResources().getString(color));
        // color is a color resource id, resolved here to an ARGB value before it is applied to the
        // indicator.
        binding.progressBar.getIndicator().setColor(ContextCompat.getColor(this, color));
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void setupAds() {
        hideProgressBar();
        AdDebugHelp.DEBUG_MODE = true;
        TeltelinAd teltelinAd = new TeltelinAd("YOUR_NCRAVE_PLACEMENT_ID", "YOUR_NCRAVE_SECURITY_TOKEN");
        String userAgent = preferenceManager.getSharedPrefGlobalStringData("user_agent");

        // Enabling SSL will allow supported networks to serve more secure ads
        teltelinAd.enableSSL(true);

        // A null or empty stored user agent is replaced with an empty string, so setUserAgent
        // always receives a non-null value.
        if (userAgent != null && !userAgent.isEmpty()) {
            teltelinAd.setUserAgent(userAgent);
        } else {
            teltelinAd.setUserAgent("");
        }

        // Create an Ad Queue with priority order by adding to the queue
        LinkedList<BaseAd> baseAdList = new LinkedList<>();
        // The queue holds a single ad, so no other network follows it in this flow.
        baseAdList.add(teltelinAd);

        // Winner flag, member id and adsData come from preferences. adsData is the value
        // onAdStarted stored from the last response, so that value is carried into this request.
        TeltelinAdConfig adConfig = new TeltelinAdConfig.Builder()
                .setAdsQueue(baseAdList)
                .enableLocation(true)
                .enableTestMode(false)
                .setWinner(preferenceManager.getBoolean("isWinner", false))
                .setMemberId(preferenceManager.getString("member_id_key"))
                .setEnablePauseButton(true)
                .setPageLoadTimeout(5)
                .setData(preferenceManager.getString("adsData"))
                .setAdTitleText(preferenceManager.getSharedPrefGlobalStringData("ads_title_text"))
                .setDeviceIDFA(DeviceUtils.ADVERTISER_ID)
                .build();

        // init must come before launch so the SDK has the configuration when the flow starts;
        // adListener then receives the callbacks.
        TeltelinAdUtils.init(this.getApplication(), adConfig);

        //Start the ads with the brand color
        TeltelinAdUtils.launch(this, adListener, "#FDD000");
    }

    public void showEarnedSbFragment(Bundle bundle) {
        Fragment fragment = EarnedSbFragment.create(bundle);
        // commitAllowingStateLoss lets the swap go through even after state has been saved, at the
        // cost of losing the change if the activity is recreated. Every result screen replaces
        // R.id.container, so only the latest one is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    public void showFeedbackFragment(Bundle bundle) {
        Fragment fragment = FeedbackFragment.create(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
        Lg.v("NCRAVE_WATERFALL", "FeedBack Fragment Called");
    }

    @Override
    public void onDestroy() {
        // Releases the stay-awake request made in onResume. The null check covers teardown before
        // setBinding has run.
        if (wakeLock != null) wakeLock.stayAwake(false); // manage phone won't sleep
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Re-applied on every resume; onDestroy is the only place in this class that turns it off.
        if (wakeLock != null) wakeLock.stayAwake(true); // manage phone won't sleep
        super.onResume();
    }

    public void showAdNotFoundFragment(Bundle bundle) {
        Fragment fragment = NoAdsFragment.create(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    public void showFeedbackThanks() {
        Fragment fragment = FeedbackThanksFragment.create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    public void showLimitReached() {
        Fragment fragment = LimitReachedFragment.create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    public void showActivity(Bundle bundle, String activity) {
        // Only GeneralActivity is opened for a result, with request code 583, which
        // onActivityResult handles. Every other name leads to login.
        if (activity.equalsIgnoreCase(GeneralActivity.TAG)) {
            GeneralActivity.startForResult(this, bundle, 583);
        } else {
            navigateToLogin();
        }
    }

    public void showAdStopperFragment() {
        Fragment fragment = AdStopperFragment.create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    public void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(getString(R.string.key_tag), LoginFragment.TAG);
        // NEW_TASK together with CLEAR_TASK makes login the root of a fresh task, dropping this
        // screen and any earlier ones.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        GlobalUtility.startActivityWithAnimation(this, intent);

        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case 583:
                    // A successful return from GeneralActivity resets the retry counter and
                    // revalidates traffic directly, not through onRetryAd, so no connection check
                    // runs first.
                    if (resultCode == RESULT_OK) {
                        checkAdsTraffic.retryCount = 0;
                        checkAdsTraffic.callTrafficValidateApi();
                    } else {
                        super.onActivityResult(445, resultCode, data);
                    }
                    break;
                default:
                    super.onActivityResult(445, resultCode, data);
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player_new;
    }

    public Toolbar getToolbar() {
        return null;
    }

    public TeltelinAdManager.AdListener adListener = new TeltelinAdManager.AdListener() {

        @Override
        public void onAdStarted(AdSource adSource, NCraveAdResponse ncAd) {
            // A null response leaves the stored values and the displayed and timer flags from any
            // earlier ad unchanged.
            if (ncAd == null) return;
            preferenceManager.saveNCraveModel(ncAd, preferenceManager);
            // An ad counts as displayed only if the first ad exists and has a non-empty URL.
            wasAdDisplayed = ncAd.getFirstAds() != null && !TextUtils.isEmpty(ncAd.getFirstAds().getUrl());
            preferenceManager.save("hitDailyLimit", ncAd.isHitDailyLimit());
            // scoringRequired is stored only when the daily limit was not hit, so a limit response
            // keeps the previous stored value.
            if (!ncAd.isHitDailyLimit()) {
                preferenceManager.save("scoringRequired", ncAd.isScoringRequired());
            }
            // Reset before parsing so that a missing ac value does not carry over from the last
            // ad. Boolean.parseBoolean gives true only for "true" in any letter case: "TRUE"
            // enables the timer, while "1" or "yes" do not.
            isTimerEnable = false;
            if (ncAd.getFirstAds() != null && !TextUtils.isEmpty(ncAd.getFirstAds().getAc())) {
                isTimerEnable = Boolean.parseBoolean(ncAd.getFirstAds().getAc());
            }
            preferenceManager.save("timerEnable", isTimerEnable);
            preferenceManager.save("adsData", ncAd.getData());

            // FirebaseAnalytics
            if (ncAd.getFirstAds() != null && !TextUtils.isEmpty(ncAd.getFirstAds().getUrl())) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NcravePlaybackActivity.this);
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("nCrave_ad_Fill", bundle);
            }
        }


        @Override
        public void onAdRequested(AdSource adSource) {
            // FirebaseAnalytics
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NcravePlaybackActivity.this);
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("nCrave_ad_Request", bundle);

        }

        @Override
        public void onAdNotFound(AdSource adSource, String s, NCraveAdResponse ncAd) {
            if (ncAd != null) {
                preferenceManager.saveNCraveModel(ncAd, preferenceManager);
            }

            // Reads the stored flag rather than ncAd, which may be null in this callback.
            if (preferenceManager.getBoolean("hitDailyLimit")) {
                showLimitReached();
            } else {
                // Network id 7 is the only id recorded in this class. If a fill for it was already
                // recorded, this no-fill is dropped by adFillDataList.
                adFillDataList(0, 1, 7);
                // no fill: show the no-ads screen with the fill data
                Bundle bundle = new Bundle();
                bundle.putSerializable("TYPE", adFillData);
                showAdNotFoundFragment(bundle);
            }
            // FirebaseAnalytics
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NcravePlaybackActivity.this);
            // The error event is logged on both branches, including when the limit screen is
            // shown.
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("nCrave_ad_Error", bundle);

        }


        @Override
        public void onAdFinished(AdSource adSource, boolean b) {
            // Compares enum names, so a fill is recorded only for the TeltelinAd source. The bare
            // toString call that follows has no effect.
            if (adSource.name().equalsIgnoreCase(AdSource.TeltelinAd.toString())) {
                AdSource.TeltelinAd.toString();
                adFillDataList(1, 0, 7);
            }
        }

        @Override
        public void onAdFlowStart() {
            wasAdDisplayed = false;
        }

        @Override
        public void onAdFlowFinished() {
            if (preferenceManager.getBoolean("hitDailyLimit")) {
                showLimitReached();
            } else {
                // A displayed ad leads to the feedback screen with the timer flag. Otherwise a (0,
                // 1, 7) record is added and the no-ads screen is shown, just as in onAdNotFound.
                if (wasAdDisplayed) {
                    takeFeedback(isTimerEnable);
                } else {
                    adFillDataList(0, 1, 7);
                    // no fill: show the no-ads screen with the fill data
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("TYPE", adFillData);
                    showAdNotFoundFragment(bundle);
                    // FirebaseAnalytics
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NcravePlaybackActivity.this);
                    Bundle mBundle = new Bundle();
                    mFirebaseAnalytics.logEvent("nCrave_ad_NoFill", mBundle);
                }

            }
        }

    };

    /*Show feedback to user*/
    private void takeFeedback(boolean timerEnable) {
        Bundle bundle = new Bundle();
        // The fill list is passed along with the timer flag that onAdStarted parsed.
        bundle.putSerializable("TYPE", adFillData);
        bundle.putBoolean("timerEnable", timerEnable);
        showFeedbackFragment(bundle);
    }

    /*checks whether fill data for the network is already recorded*/
    private boolean isExist(int ncNetworkid) {
        try {
            // A linear scan; the list holds at most one entry per network, so it stays short.
            for (AdFillData fillData : adFillData) {
                if (fillData.getNetworkID() == ncNetworkid) return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

}
