/*
 * Shows an ad page in a WebView and counts down the seconds the user must stay on it, reporting
 * progress, time left and completion to a WebViewWrapCallback. The constructor configures the
 * WebView; setAd and setCallback must come before load, which starts the URL and a one-second
 * navigation timer. The ad countdown starts either when a settled, non-redirect load has progress
 * of at least 90 and, five seconds later, above 90, or when the navigation timer hits the
 * page-load timeout. Each countdown tick decrements mRemainTime, and at zero moveOn(true) loads
 * the callback URL and reports success. timerStatus pauses and resumes the timers, and
 * releaseWebView tears everything down.
 */
package com.teltelin.adsdk.ui.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.teltelin.adsdk.utils.DateFormatter;
import com.teltelin.adsdk.vo.NCraveAd;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Wrapps WebView and performs callbacks of current actions.
 **/

@SuppressLint("SetJavaScriptEnabled")
public class AdWebViewWrapper {

    /**
     * Together with redirect, tracks whether the current navigation has settled or was superseded
     * by a redirect; onPageFinished combines both.
     */
    public boolean loadingFinished = true;
    public boolean redirect = false;
    private static final String TAG = AdWebViewWrapper.class.getName();
    private static final int EXIT_OUT_TIME_IN_SECONDS = 60;
    /**
     * Both handlers bind to the looper of the thread that constructs the wrapper, so their posted
     * work runs there.
     */
    public Handler handler = new Handler();
    /**
     * Sent with every loadUrl made by the wrapper; the single-argument constructor keeps this
     * empty map.
     */
    public Map<String,String> extraHeaders = new HashMap<>();
    private WebView mWeb;
    private NCraveAd mAd;
    private WebViewWrapCallback mCallback;
    private Timer mNavigationTimer;
    /**
     * Seconds left on the countdown, set in load and decremented on the ad Timer's thread.
     */
    private int mRemainTime;
    private Timer mAdTimer;
    /**
     * Guarantees moveOn(true) fires only once per countdown.
     */
    private boolean isFinish;
    private TimerTask mNavigationTimerTask;
    private TimerTask mAdTimerTask;
    private Handler mHandler = new Handler();
    /**
     * Seconds counted by the navigation timer and compared against the page-load timeout.
     */
    private int TOTAL_ELAPSED_TIME = 0;
    private int mProgress = 0;
    /**
     * Set by the first countdown tick and cleared by cancelTimers; stops the load check and the
     * fail-safe from starting a second countdown.
     */
    private boolean isAdTimerStarted;
    private boolean canTimeOut = false;
    private boolean isStop = false;
    private boolean isPause = false;
    /**
     * Once set after the countdown ends, later ticks do nothing.
     */
    private boolean isTimerCancelled;
    /**
     * Decides whether a resume restarts the countdown or the navigation timer.
     */
    private boolean isPageLoaded;
    /**
     * Keeps at most one delayed load check pending.
     */
    private boolean isChecking;

    public AdWebViewWrapper(WebView web, Map<String,String> extraHeaders) {
        this.extraHeaders = extraHeaders;
        this.mWeb = web;
        this.prepare();
    }

    public AdWebViewWrapper(WebView web) {
        this.mWeb = web;
        this.prepare();
    }

    public void enableTimeout(boolean status){
        this.canTimeOut = status;
    }

    /**
     * Cancels the timers before destroying the view so no tick reaches it. Because mWeb is then
     * null, the wrapper cannot be loaded again.
     */
    public void releaseWebView() {
        if (mWeb != null) {
            cancelTimers();
            mWeb.setTag(null);
            mWeb.clearHistory();
            mWeb.removeAllViews();
            mWeb.destroy();
            mWeb = null;
            mAdTimerTask = null;
            mAdTimer = null;
        }
    }

    /**
     * Requires setAd first. Third-party cookies are enabled only on Lollipop and later, where
     * setAcceptThirdPartyCookies exists.
     */
    public void load() {
        if (mAd.isEnableThirdPartyCookies() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWeb, true);
        }

        mRemainTime = mAd.getTime();
        if (mRemainTime > 0) {
            // Posts the full time before the first tick so the display starts at the ad's
            // duration.
            updateTime();
            mWeb.loadUrl(mAd.getUrl(),extraHeaders);
            startNavigationTimer();
        } else {
            // With a time of zero or less, the page is never loaded and completion is reported as
            // failure.
            moveOn(false);
        }
    }

    public void moveOn(final boolean status) {
        // Posting lets Timer threads call this safely. On success the callback URL starts loading
        // before onAdComplete is delivered.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (status) {
                    String url = mAd.getCallback();
                    mWeb.loadUrl(url, extraHeaders);
                }
                cancelTimers();
                if (mCallback != null) {
                    mCallback.onAdComplete(status);
                }
            }
        });
    }

    private void cancelTimers() {
        if (mAdTimer != null) {
            mAdTimer.cancel();
            if (mAdTimerTask != null) {
                mAdTimerTask.cancel();
            }
            mAdTimerTask = null;
            mAdTimer = null;
        }

        // Clearing this lets a later resume or load check start a fresh countdown.
        isAdTimerStarted = false;
        cancelNavigationTimer();
    }

    private void prepare() {
        loadingFinished = true;
        // Starting with redirect true means the first onPageFinished only resets redirect to
        // false; only a later finish with no redirect pending can start the load check.
        redirect = true;
        mWeb.setBackgroundColor(Color.TRANSPARENT);
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setSupportZoom(true);
        // Every load goes to the network rather than the cache.
        mWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWeb.getSettings().setDomStorageEnabled(true);
        mWeb.getSettings().setBuiltInZoomControls(true);
        mWeb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Lets ad media autoplay without a tap.
        mWeb.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWeb.setScrollbarFadingEnabled(false);

        //Set WebView Client
        mWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, final String url) {
                if (!redirect) {
                    loadingFinished = true;
                }

                // Starts the check only for a settled, non-redirect load with progress of at least
                // 90; otherwise clears redirect so the next finish can qualify.
                if (loadingFinished && !redirect && (mProgress >= 90)) {
                    checkTimerStart();
                } else {
                    redirect = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingFinished = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            // Loads every link through the wrapper so extraHeaders go along, and returns true so
            // the WebView does not load it a second time. A link arriving before the previous load
            // finished is marked as a redirect, so that load's finish is not counted.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                view.loadUrl(url, extraHeaders);
                return true;
            }
        });
        //Set Chrome Client
        mWeb.setWebChromeClient(new SearchWebViewClient());
    }

    /**
     * Rechecks after 5000 ms with a stricter test: progress 90 passes the first gate but starts
     * nothing here, while 100 does.
     */
    private void checkTimerStart() {
        if (isChecking) return;
        isChecking = true;

        handler.postDelayed(() -> {
            if (mProgress > 90) {
                isPageLoaded = true;
                if (!isAdTimerStarted && !isPause) {
                    startAdTimer();
                }
            }
            isChecking = false;
        }, 5000);
    }

    private void setUserAgent() {
        if (null == mAd || TextUtils.isEmpty(mAd.getUserAgent())) {
            return;
        }
        mWeb.getSettings().setUserAgentString(mAd.getUserAgent());
    }

    /**
     * Stops the navigation timer and injects the ad's JavaScript on the WebView's thread. A new
     * Timer is created only if none is running. Its ticks begin after 1 s and repeat every 1 s.
     * For a time of 3, ticks at 1 to 3 s post 3, 2 and 1 while decrementing, and the tick at 4 s
     * calls moveOn(true).
     */
    private void startAdTimer() {
        cancelNavigationTimer();

        String js = mAd.getJs();
        if ((js != null) && (!js.equalsIgnoreCase(""))) {
            mWeb.post(() -> mWeb.evaluateJavascript(js, null));
        }

        if ((mAdTimer == null) || (mAdTimerTask == null)) {
            mAdTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if ((!isStop) && (!isTimerCancelled)) {
                        isAdTimerStarted = true;
                        if (mRemainTime > 0) {
                            updateTime();
                            mRemainTime--;
                        } else {
                            if (!isFinish) {
                                moveOn(true);
                            }
                            isFinish = true;
                            isTimerCancelled = true;

                            if (mAdTimer != null) {
                                try {
                                    // Cancelling from inside its own task stops further ticks.
                                    mAdTimer.cancel();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }

                }
            };
            mAdTimer = new Timer();
            mAdTimer.schedule(mAdTimerTask, 1000, 1000);
        }
    }

    private void startNavigationTimer() {
        // Ensures only one navigation timer runs at a time.
        if (mNavigationTimerTask == null && mNavigationTimer == null) {
            mNavigationTimerTask = new TimerTask() {
                @Override
                public void run() {
                    TOTAL_ELAPSED_TIME++;
                    // A page-load time of 0 means the 60-second default; with 20, the fail-safe
                    // fires after about 20 ticks.
                    int pageLoadTime = mAd.getPageLoadTime() == 0 ? EXIT_OUT_TIME_IN_SECONDS : mAd.getPageLoadTime();
                    if ((TOTAL_ELAPSED_TIME >= pageLoadTime)) {
                        cancelNavigationTimer();
                        // Fail-safe: start the ad timer even if the page never reported as loaded
                        if (!isAdTimerStarted && !isPause) {
                            startAdTimer();
                        }
                    }
                }
            };

            mNavigationTimer = new Timer();
            mNavigationTimer.schedule(mNavigationTimerTask, 1000, 1000);
        }
    }

    private void cancelNavigationTimer() {
        if (mNavigationTimer != null) {
            mNavigationTimer.cancel();
            if (mNavigationTimerTask != null) {
                mNavigationTimerTask.cancel();
            }

            mNavigationTimer = null;
            mNavigationTimerTask = null;
        }
    }

    /**
     * Applies the ad's user agent at once, so call this before load.
     */
    public void setAd(NCraveAd ad) {
        mAd = ad;
        setUserAgent();
    }

    public void setCallback(WebViewWrapCallback callback) {
        mCallback = callback;
    }

    /**
     * mRemainTime is read when the runnable runs, not when it is posted, then formatted by
     * DateFormatter for the callback.
     */
    private void updateTime() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onUpdateAdElapsedTimer(DateFormatter.format(mRemainTime));
                }
            }
        });
    }

    /**
     * Progress callbacks are suppressed while the wrapper is stopped.
     */
    private void updateProgress() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null && !isStop) {
                    mCallback.onPageProgressChanged(true, mProgress);
                }
            }
        });
    }

    /**
     * While stopped, countdown ticks keep firing but change nothing, and progress callbacks are
     * withheld.
     */
    public void setStopped(boolean stopped) {
        this.isStop = stopped;
    }

    /**
     * true cancels both timers. false restarts the countdown if the page was judged loaded,
     * otherwise the navigation timer. mRemainTime is kept, so the countdown resumes where it
     * stopped.
     */
    public void timerStatus(boolean flag) {
        isPause = flag;
        if (isPause) {
            cancelNavigationTimer();
            cancelTimers();
        } else {
            if (isPageLoaded) {
                startAdTimer();
            } else {
                startNavigationTimer();
            }
        }
    }

    //Chrome client to read page download progress
    public class SearchWebViewClient extends WebChromeClient {
        /**
         * Private so only the wrapper can create it.
         */
        private SearchWebViewClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Feeds the progress gates in onPageFinished and checkTimerStart.
            mProgress = newProgress;

            updateProgress();

            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * onAdComplete, onPageProgressChanged and onUpdateAdElapsedTimer are delivered through
     * mHandler, on the constructing thread's looper.
     */
    public interface WebViewWrapCallback {
        void onTimeOut();
        void onAdComplete(boolean success);
        void onPageProgressChanged(boolean updateTimer, int progress);
        void onUpdateAdElapsedTimer(String remainTime);
    }
}
