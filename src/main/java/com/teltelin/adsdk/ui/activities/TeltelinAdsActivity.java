/*
 * Shows one ad, passed in the intent, inside a webview driven by AdWebViewWrapper, and sends the
 * outcome back to the caller as RESULT_OK or RESULT_CANCELED. The wrapper reports back through
 * callbacks: page progress drives the progress bar, elapsed time drives the countdown text, and
 * completion ends the activity. onStart and onStop tell the wrapper whether the screen is visible,
 * and the optional play/pause button toggles its timer. Back presses are ignored, so the screen
 * closes only through onAdComplete.
 */
package com.teltelin.adsdk.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltelin.adsdk.TeltelinAdManager;
import com.teltelin.adsdk.R;
import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.databinding.ActivityNcraveScreenBinding;
import com.teltelin.adsdk.vo.NCraveAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity for TeltelinAd ads.
 * <p>
 * Responsibilities
 * <p>
 * 1. Take in the TeltelinAd {@code NCraveAd} data to be shown inside a webview.
 */

public class TeltelinAdsActivity extends BaseActivity implements
        AdWebViewWrapper.WebViewWrapCallback, View.OnClickListener {

    public static final String KEY_AD = "ad";
    /**
     * MainAdsActivity.onActivityResult matches this code to report the ad result and end the flow.
     */
    public static final int INTENT_REQUEST_CODE = 100;

    private static final String TAG = TeltelinAdsActivity.class.getName();

    private ActivityNcraveScreenBinding mBinding;

    /////////////// TeltelinAd Ad/////////////////////////////////

    /**
     * Contains data of {@code NCrave} ad
     */
    private NCraveAd mAds;

    /**
     * Wraps webview to handle actions such as loading ad.
     */
    private AdWebViewWrapper mWeb;

    private void checkPlayButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout; with the feature off
        // the listener is null, so taps do nothing.
        mBinding.playPauseBtn.setVisibility(mAds.isEnablePauseButton()? View.VISIBLE: View.INVISIBLE);
        mBinding.playPauseBtn.setOnClickListener(mAds.isEnablePauseButton() ? this:null);
    }

    /**
     * Method for loading the advertisement into the webview.
     * <p>
     * We will be giving the control to loading to {@link AdWebViewWrapper}.
     */
    private void loadAd() {
        if (mWeb != null) {
            mWeb.enableTimeout(true);
            // The ad is read from the binding, so setMAd must run before loadAd, as onCreate does.
            mWeb.setAd(mBinding.getMAd());
            mWeb.load();
        }
    }

    public static void start(Activity caller, NCraveAd ad) {
        Intent i = new Intent(caller, TeltelinAdsActivity.class);
        // The ad travels as a Serializable extra and is read back with getSerializableExtra in
        // onCreate.
        i.putExtra(KEY_AD, ad);
        caller.startActivityForResult(i, INTENT_REQUEST_CODE);
    }

    @Override
    public void onAdComplete(boolean completed) {
        // The caller maps RESULT_OK to AD_COMPLETED and any other result to AD_CANCELLED.
        setResult(completed ? RESULT_OK : RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.play_pause_btn) {

            // Set flag - on/off
            view.setSelected(!view.isSelected());

            // Timer
            mWeb.timerStatus(view.isSelected());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init view
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ncrave_screen);

        // Init web view
        mAdManager = TeltelinAdManager.getInstance();
        // The header map is built only when isXRequestedWithEnable returns false;
        // xRequestedWithText then supplies the X-Requested-With value.
        if (mAdManager != null && mAdManager.mConfig != null && !mAdManager.mConfig.isXRequestedWithEnable()) {
            Map<String, String> requestHeaderConfig = new HashMap<>();
            requestHeaderConfig.put("X-Requested-With", mAdManager.mConfig.xRequestedWithText());
            mWeb = new AdWebViewWrapper(mBinding.nCraveWebView, requestHeaderConfig);
        } else {
            mWeb = new AdWebViewWrapper(mBinding.nCraveWebView);
        }
        // The callback is registered before any load, so progress, timer and completion events
        // reach this activity.
        mWeb.setCallback(this);

        // Get ad
        mAds = (NCraveAd) getIntent().getSerializableExtra(KEY_AD);
        // Back is ignored here, so a missing ad ends this screen directly as not completed.
        if (mAds == null) {

            // Can't proceed if no ad is given.
            onAdComplete(false);
        } else {
            // checkPlayButton reads mAds, so it runs only after the null check.
            checkPlayButton();
            mBinding.setMAd(mAds);
            loadAd();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The container's views are removed before the wrapper releases its webview.
        mBinding.webViewContainer.removeAllViews();
        if (mWeb != null)
            mWeb.releaseWebView();
    }

    @Override
    public void onPageProgressChanged(boolean loading, int progress) {
        // Any progress update shows the bar and 100 hides it, so an update arriving after 100
        // shows it again.
        if (!mBinding.webViewProgressBar.isShown()) {
            mBinding.webViewProgressBar.setVisibility(View.VISIBLE);
        }
        mBinding.webViewProgressBar.setProgress(progress);
        if (progress == 100)
            mBinding.webViewProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mWeb != null)
            mWeb.setStopped(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWeb != null)
            mWeb.setStopped(true);
    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public void onUpdateAdElapsedTimer(String elapse) {
        try {
            String nCraveTimerText;
            if (TextUtils.isEmpty(mAds.getAdTitleText()))
                nCraveTimerText = String.format(getString(R.string.please_watch_for), elapse);
            else
                nCraveTimerText = String.format(getString(R.string.please_watch_with_title), mAds.getAdTitleText(), elapse);
            SpannableString spannableString = new SpannableString(nCraveTimerText);
            // The bold span covers the first occurrence of elapse: if it first appears at index 20
            // and is 2 characters long, characters 20 to 22 are bold. If elapse is not found,
            // indexOf returns -1, setSpan throws, the catch handles it, and the old text stays.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), nCraveTimerText.indexOf(elapse), nCraveTimerText.indexOf(elapse) + elapse.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.ncraveTimer.setText(spannableString);
        } catch (Exception e) {
            new StringBuilder().append("onUpdateAdElapsedTimer Exception - ").append(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {

    }

}
