/*
 * Loads a URL taken from preferences into a WebView with extra request headers. Once the page
 * reports more than 80 percent progress, it runs a countdown that shows the remaining seconds and
 * then finishes the host activity with RESULT_OK. The chrome client drives both the progress bar
 * and the timer start, and the web client hides or shows the progress bar. A java.util.Timer posts
 * each tick to a Handler so the text is changed on the main thread. onDestroyView cancels the
 * timer and clears pending posts.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityTrafficeWebviewBinding;
import com.teltelin.swagbucksmobile.di.Injectable;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.BaseFragment;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class TrafficWebFragment extends Hilt_TrafficWebFragment implements Injectable {
    public static final String TAG = TrafficWebFragment.class.getCanonicalName();


    private ActivityTrafficeWebviewBinding mBinding;
    private String url;
    /**
     * Seconds left in the countdown. Nothing resets it when the timer is rescheduled, so a new
     * schedule continues from the remaining count.
     */
    private int mRemainTime = 12;
    /**
     * Created in bindView, and the timer's background thread posts view updates through it.
     */
    private Handler mHandler;
    private Timer mAdTimer;

    @Inject
    public AppPreferenceManager appPreferenceManager;

    public static TrafficWebFragment create() {

        TrafficWebFragment fragment = new TrafficWebFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    private HashMap<String, String> getHeader() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String osVersion = android.os.Build.VERSION.RELEASE;
        HashMap<String, String> params = new HashMap<>();
        params.put("_appid", String.valueOf(6));
        params.put("App_Version", String.valueOf(44));
        return params;
    }

    private void loadAd() {
        // url is read from preferences in bindView, so loadAd has to run after that read.
        mBinding.nCraveWebView.loadUrl(url, getHeader());
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setUpSettingWebView() {
        mBinding.nCraveWebView.getSettings().getBuiltInZoomControls();
        mBinding.nCraveWebView.getSettings().setAllowFileAccess(true);
        mBinding.nCraveWebView.getSettings().setAllowContentAccess(true);
        mBinding.nCraveWebView.getSettings().setUseWideViewPort(true);
        mBinding.nCraveWebView.getSettings().setJavaScriptEnabled(true);


        mBinding.nCraveWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);


                // Fires on every progress report above 80, and each call goes through
                // startAdTimer, which cancels any previous schedule before making a new one.
                if (progress > 80)
                    startAdTimer();


                mBinding.webViewProgressBar.setProgress(progress);

            }
        });


        mBinding.nCraveWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden when a page finishes. shouldOverrideUrlLoading shows it again for each
                // new navigation and returns the default decision, so the WebView still loads the
                // link itself.
                mBinding.webViewProgressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                mBinding.webViewProgressBar.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    private void startAdTimer() {


        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's thread, so the text update and the decrement are posted to
                // the handler. Starting from 12, the text shows 12 down to 1, one per second, and
                // a run that sees zero ends the activity.
                if (mRemainTime > 0) {
                    mHandler.post(() -> {
                        updateTime(mRemainTime);
                        mRemainTime--;

                    });
                } else {
                    // Cancelling from inside the task stops further runs. The result is set and
                    // the activity finished only if the fragment is still attached.
                    if (mAdTimer != null) {
                        mAdTimer.cancel();
                    }
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
            }
        };
        // Any earlier timer is cancelled before a new one is created, so only one schedule runs at
        // a time; the first run comes one second after scheduling.
        if (mAdTimer != null) {
            mAdTimer.cancel();
        }
        mAdTimer = new Timer();
        mAdTimer.schedule(task, 1000, 1000);

    }

    @Override
    public void bindView(ViewDataBinding dataBinding, View view) {
        mBinding = (ActivityTrafficeWebviewBinding) dataBinding;
        url = appPreferenceManager.getString("traffic_url");
        mBinding.ncraveTimer.setVisibility(View.VISIBLE);
        // Must exist before loadAd, because progress callbacks can start the timer that posts
        // through it.
        mHandler = new Handler();
        setUpSettingWebView();
        loadAd();
    }

    public void updateTime(int timeInSeconds) {
        try {
            // Ad timer
            String adTime = ("%02d " + (timeInSeconds > 1 ? "Seconds" : "Second"));
            adTime = String.format(adTime, (timeInSeconds));
            mBinding.ncraveTimer.setText(adTime);
        } catch (Exception ex) {
            new StringBuilder().append("onUpdateAdElapsedTimer Exception - ").append(ex.getMessage()).toString();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_traffice_webview;
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled and pending posts removed before the base class tears down the
        // view, so no queued tick runs after this point.
        if (mAdTimer != null) {
            mAdTimer.cancel();
            mAdTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

}
