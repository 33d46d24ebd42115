/*
 * Hosts an ad web view in a FrameLayout, loads a VPAID template page into it and drives the ad by
 * injecting JavaScript commands while receiving the page's answers through the WebAppInterface
 * bridge. Bridge events arrive as URLs in handleClick, which moves currentState, fires VAST
 * tracking URLs and forwards RhythmEvents to the publisher through rhythmVideoAd. The expected
 * order is: constructor, initiateRhythmVpaidAdView, the template load finishing in
 * AppWebViewClient (which injects loadCreative), onAdLoaded adding the control bars, then
 * onAdStarted starting the polling timers. Four Timer/TimerTask pairs (error, heartbeat,
 * count-down poll, remaining-time check) each have their own lock. Teardown runs stop, then
 * stopAdAfterInterval, then stopAd, then bringDownAdView, which ends in destroyWebView.
 */
package com.brameno.ad.sdk.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.MailTo;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brameno.ad.sdk.ProxySettings;
import com.brameno.ad.sdk.RhythmEvent;
import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.BrameNoAdActivity;
import com.brameno.ad.sdk.config.Headers;
import com.brameno.ad.sdk.events.DisplayEventTracking;
import com.brameno.ad.sdk.media.AdMedia;
import com.brameno.ad.sdk.media.VideoAdSession;
import com.brameno.ad.sdk.remote.RhythmAdServerAPI;
import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.settings.SettingsContentObserver;
import com.brameno.ad.sdk.util.ActivityIPCHelper;
import com.brameno.ad.sdk.util.MraidOrientation;
import com.brameno.ad.sdk.util.NoAdReason;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.RhythmConstants;
import com.brameno.ad.sdk.util.Util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View hosting the VPAID/MRAID ad web view together with its skip, count down timer and close controls.
 * It receives the bridge calls of the ad and forwards the resulting events to the publisher.
 */
public final class RhythmVideoAdInternal extends FrameLayout implements View.OnTouchListener, RhythmLandingPageViewListener {

    //State of RhythmAd
    static final class State {
        protected State() { // hide constructor - nothing to instantiate
        }

        /**
         * Plain int codes stored in currentState. Code only tests them for equality, so each value
         * must stay distinct but their numeric order carries no meaning. currentState starts at 0,
         * which matches none of them until the first assignment.
         */
        public static final int error = 1;
        public static final int idle = 2;
        public static final int paused = 5;
        public static final int playing = 4;
        public static final int preparing = 3;
        public static final int skipped = 7;
        public static final int stopped = 6;
    }

    // MRAID display states
    enum DisplayState {
        /**
         * MRAID display states. DEFAULT is set when the display markup finishes loading and again
         * after a collapse. The expand and resize bridge calls act only in DEFAULT, and close
         * collapses instead of closing while EXPANDED or RESIZED.
         */
        EXPANDED,
        DEFAULT,
        RESIZED
    }

    /**
     * Each command string is evaluated in the ad web view through injectJavaScriptWrapper. Answers
     * come back asynchronously through the WebAppInterface method of the same name; for example,
     * AD_REMAINING_TIME is answered by getAdRemainingTime on the bridge thread.
     */
    private final String START_AD = "net.rnmd.vpaid.startAd();";
    private final String PAUSE_AD = "net.rnmd.vpaid.pauseAd();";
    private final String RESUME_AD = "net.rnmd.vpaid.resumeAd();";
    private final String STOP_AD = "net.rnmd.vpaid.stopAd();";
    private final String AD_SKIPPABLE = "net.rnmd.vpaid.getAdSkippableState();";
    private final String AD_REMAINING_TIME = "net.rnmd.vpaid.getAdRemainingTime();";
    private final String HEART_BEAT = "net.rnmd.vpaid.heartbeat();";
    /**
     * Name under which initiateRhythmVpaidAdView exposes WebAppInterface to the page's JavaScript.
     * The template script must call the bridge under this exact name.
     */
    private final String VPAID_BRIDGE_NAME = "rnmdBridgeCalls";
    private final String SKIP_AD = "net.rnmd.vpaid.skipAd();";
    /**
     * Injected instead of completing the load for display ads. The page answers through
     * getDisplayAdData, which then runs onAdLoaded with the URL stored in adLoadedUrl.
     */
    private final String GET_DISPLAY_DATA = "net.rnmd.vpaid.getDisplayAdData();";

    private final String MRAID_SCHEME = "brameno.sdk.";
    /**
     * String.format fills %s with a Java boolean, so the script receives a bare true or false
     * literal.
     */
    private final String MRAID_VIEWABLE = "mraid.internal.setProperties({viewable: %s});";
    private final String MARAID_INIT_VAR = "var brameno = brameno || {}; brameno.sdk = brameno.sdk || {};";
    /**
     * The first %s takes the lowercase DisplayState name and the second the coordinate list built
     * by getWebviewScreenSettings.
     */
    private final String MRAID_STATE = "mraid.internal.setProperties({state: '%s',%s});";
    private final String DISPLAY = "display";
    private final String AD_TYPE = "adType";
    /**
     * Passed as the url argument of dispatchEventToPublisher, so the publisher event params are
     * parsed from this string.
     */
    private final String ON_DEVICE_BACK_BUTTON_PRESSED = "sdk://onDeviceBackButtonPressed";

    /**
     * Supplies the VAST media JSON for loadCreative, the duration in ms used for the skip delay,
     * and the current media whose tracking URLs fireEvent uses.
     */
    VideoAdSession videoSession = null;
    RhythmWebView rhythmVpaidAdView = null;

    /**
     * Read from the ad web view's settings in initiateRhythmVpaidAdView.
     */
    String userAgent = "";
    //Vpaid template to be parsed for overriding user clicks
    String vpaidTemplate = "";
    /**
     * Makes the loadCreative injection in onPageFinished happen only on the first finished load of
     * the template, even if the template reloads.
     */
    boolean loadingFirstTime = true;
    /**
     * Set in onAdLoaded when the adDuration query parameter is a positive integer.
     */
    boolean adHasTimerDuration = false;
    /**
     * Heartbeat handshake flag. HeartBeatCheck sets it false just before injecting HEART_BEAT, and
     * the heartbeat bridge call sets it back. If it is still false on the next tick, the ad is
     * failed.
     */
    boolean isBridgeAlive = true;
    /**
     * Lets getAdRemainingTime show the first reported time once in a paused timer before normal
     * tracking starts.
     */
    private boolean isFirstTimeToGetTotalDuration = true;

    /**
     * Each lock guards one Timer/TimerTask pair, so creating, scheduling and cancelling that pair
     * never interleave between the UI thread, timer threads and the bridge thread.
     */
    private final Object errorTimerSynchronizeObject = new Object();
    final Object vpaidTimerSynchronizeObject = new Object();
    private final Object heartBeatTimerSynchronizeObject = new Object();
    private final Object adPlayingTimerSynchronizeObject = new Object();

    /**
     * CHECK_INTERVAL is the period in ms of the VpaidStatusTask poll. STOP_AD_INTERVAL is how long
     * stopAdAfterInterval sleeps before running stopAd.
     */
    private final int CHECK_INTERVAL = 1000;
    private final int STOP_AD_INTERVAL = 500;
    /**
     * Guard used by fireImpression, so onAdStarted and the onAdImpression bridge event together
     * fire the impression only once.
     */
    boolean isAdAckFired = false;
    /**
     * Ensures stop() injects STOP_AD, or the display ad's viewable false, at most once, even when
     * stop is called repeatedly.
     */
    private boolean stopInjected = false;

    Context context = null;
    public BrameNoAd rhythmVideoAd = null;
    /**
     * Config string map from rhythmAdParameters. Values such as positions, delays and timeouts are
     * parsed from it on demand, and absent keys fall back to defaults.
     */
    public HashMap<String, String> uiHashMap = null;
    RhythmAdParameters rhythmAdParameters;
    /**
     * Combined in showSkip with isTimeToShowSkipButton (the delay has passed) and
     * showCloseOnExpand to decide whether skipBar is visible.
     */
    boolean isSkippable = true;
    boolean isTimeToShowSkipButton = false;
    /**
     * Read only in the back button case of handleClick; it must be true for a back press to skip
     * the ad.
     */
    boolean allowBackButtonPress = true;
    boolean isCountDownTimerSetVisible = true;
    /**
     * Replacement URL found by the last successful shouldInterceptUrl call. It is written and read
     * under the urlMapRequestKeys monitor.
     */
    private String urlMapTo = "";
    /**
     * Maps a substring of a requested URL to the URL whose content is served instead. Entries are
     * added by onAdExtMapURLRequest, removed by the unmap event, and read on WebView request
     * threads, so every access synchronizes on this map.
     */
    private final HashMap<String, String> urlMapRequestKeys = new HashMap<String, String>();
    /**
     * Error code and extra info reported by stopAd when the ad is taken down in error.
     * startErrorTimer and the error callbacks set them, and dismissErrorTimer clears both.
     */
    private String error_code = "";
    private HashMap<String, String> error_extrainfo = new HashMap<String, String>();
    /**
     * Base params for the AdError callback. onAdError fills it from the bridge URL, and stopAd
     * adds errorCode and the encoded extra info to it.
     */
    private HashMap<String, String> errorHashmap = new HashMap<String, String>();
    /**
     * Gate for heartbeat injection. startHeartBeatTimer sets it true and stopHeartBeatTimer sets
     * it false, so a tick already running after a stop injects nothing.
     */
    boolean showCloseBar = true;
    /**
     * Resume deadline in ms, computed from an int-truncated clock in pause() and compared in
     * resume() with the same truncated clock.
     */
    private int adResumeTimeOut = 0;
    /**
     * Set by didDismissLandingPageView. When false, resume() leaves the ad paused once; resume
     * then sets it back to true.
     */
    private boolean resumeAd = true;
    /**
     * While true, AppWebViewClient stops treating navigations as clicks and onAdClickThru will not
     * start a second landing page. resume() clears it.
     */
    private boolean isLandingPageOpen = false;
    /**
     * Time of the last ACTION_DOWN on the ad web view. A landing page opens only if the click
     * arrives within tapExpireTime of this tap.
     */
    private long mLastTapTime = 0;
    /**
     * Overwritten by initTimeoutSettings in the constructor. Used in ms both as the first
     * heartbeat delay and as the heartbeat period.
     */
    int heartbeatTimeout = 3;
    /**
     * Added to the current time in pause() to form adResumeTimeOut. initTimeoutSettings sets it.
     */
    double adResumeTimeoutMillis = 0;
    int currentState;
    /**
     * Last valid remaining-time string. An unchanged value on the next poll means playback is not
     * advancing, so the count-down view is paused.
     */
    private String previousTime;
    private Timer adPlayingTimer;
    private Timer errorTimer;
    boolean isFullscreen;
    /**
     * Registered in initiateRhythmVpaidAdView on system settings, so a volume change re-sends the
     * normalized volume to the ad. destroyWebView unregisters it.
     */
    SettingsContentObserver mSettingsContentObserver = null;
    /**
     * Kept so stop() can cancel a vibration started by the onAdExtVibrate event.
     */
    private Vibrator vibrator = null;
    private Timer heartBeatTimer;
    VpaidStatusTask vpaidStatusTask;
    private CheckErrorTask checkErrorTask;
    /**
     * Root layout built by addWebViewLayout. The expand view swaps its layout params through
     * setExpandLayoutParams and setDefaultLayoutParams.
     */
    private FrameLayout mainWebviewLayout = null;
    /**
     * Last size measured in resetTimerAndSkipPosition. It is also the base for percentage margins
     * of the skip and timer bars.
     */
    private int layoutHeight;
    private int layoutWidth;
    /**
     * Arming flag for CheckErrorTask. It is set true when a timeout starts to matter and cleared
     * by progress events; the task reports an error only if it is still true when it fires.
     */
    boolean timeOut;

    /**
     * stopAd dispatches AdStopped only when this is true, so an ad that was never started is not
     * reported as stopped.
     */
    public boolean startAdInjected = false;
    private final String CUSTOM_CLOSE_KEY = "customClose";
    private String vpaidErrorUrl = "";
    Timer vpaidTimer;
    // RelativeLayout containing all Controls
    RelativeLayout skipBar;             // Skip button Control
    RelativeLayout timerBar;            // Duration Timer Control
    RelativeLayout toolbar;             // Display bar Control
    RelativeLayout buttonTopBar;        // Holder of the skip and timer bars
    /**
     * Skip and timer views that addSkipBar and addTimerBar place into skipBar and timerBar.
     * destroyWebView cleans their inner web views.
     */
    RhythmSkipView rhythmSkipView = null;
    RhythmTimerView rhythmTimerView = null;
    FrameLayout webViewLayout = null; // FrameLayout containing the webview layout
    private Button closeButton;
    /**
     * Set by setAdType when the onAdLoaded URL has adType=display. It switches the config keys
     * (close* instead of skip*) and the load, pause, resume and stop paths to MRAID handling.
     */
    public boolean isDisplayAd = false;
    /**
     * True while the display markup loads. During that time, navigations are not treated as
     * clicks, and the next onPageFinished clears it and injects the MRAID setup scripts.
     */
    boolean isDisplayAdDataLoading = false;
    String displayAdDataString = "";
    /**
     * Created on each expand or resize, and the previous one is cleaned up first. unExpandView
     * collapses it, and onConfigurationChanged repositions it.
     */
    RhythmExpandView rhythmExpandView = null;
    /**
     * Default geometry of the ad web view in dp, refreshed by setWebViewDefaults and reported by
     * getProperties.
     */
    private int defaultX = 0;
    private int defaultY = 0;
    private int defaultWidth = 0;
    private int defaultHeight = 0;
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * Fallback size returned by getWidgetSize when the string is null, empty, or a px value that
     * fails to parse.
     */
    private final int WIDGET_SIZE = 0;
    /**
     * Click tracking configured per bridge URL host. handleClick fires the URLs for a matching
     * mraid or vpaid event and marks the entry as fired.
     */
    HashMap<String, DisplayEventTracking> displayEventTracking = new HashMap<String, DisplayEventTracking>();
    /**
     * Scripts injected, in this order, after the display markup finishes loading, once the MRAID
     * namespace and version are set.
     */
    String javascriptOnLoad = "";
    String javascriptOnDisplay = "";
    /**
     * Forces skipBar, which doubles as the close control, to be visible while an expanded or
     * resized display ad is shown.
     */
    boolean showCloseOnExpand = false;
    //activityOrientation is the current activity orientation where our ad initially attached
    private boolean forceOrientation = false;
    private boolean allowOrientationChange = true;
    /**
     * Orientation captured before an expand. unExpandView locks back to it on collapse.
     */
    private int activityOrientation = -1;
    /**
     * Starts at -1, which equals ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so before any
     * setOrientationProperties call forceOrientation treats it as no forced orientation.
     */
    private int mraidBridgeForceOrientation = -1;
    /**
     * Set when forceOrientation locked the orientation outside EXPANDED and RESIZED, meaning a
     * fullscreen ad in DEFAULT state. unExpandView then skips resetting to the manifest
     * orientation.
     */
    private boolean isOrientationAppliedToFullscreen = false;
    /**
     * Orientation to lock back to in bringDownAdView. saveActivityOrientationBeforeAdOnscreen
     * fills it.
     */
    int activityOrientationBeforeAdOnscreen = -1;
    /**
     * Null until the display markup finishes loading. A null state does not match EXPANDED or
     * RESIZED, so a close bridge call then closes the ad.
     */
    DisplayState displayState;
    /**
     * Last resized geometry in dp as {x, y, width, height}, written by setDisplayStateProperties.
     * onConfigurationChanged converts it back to px.
     */
    private int[] resizedProperties = new int[4];
    //Ad loadedUrl
    private String adLoadedUrl = "";
    /**
     * URL-encoded media file URL from onAdMediaFile. CheckErrorTask adds it to a load timeout
     * error.
     */
    private String mediaUrl = "";

    // Counter for check the timeout of bridge call
    final class CheckErrorTask extends TimerTask {
        /**
         * Runs on the error Timer thread. timeOut is checked at fire time, so a progress event
         * that cleared it disarms the task even if cancelling lost a race. The work is posted to
         * the UI thread through the Activity.
         */
        public void run() {
            if (timeOut) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            RLog.d("timeout: " + error_code);
                            // Only the load timeout error gets the media URL in its extra info.
                            if (NoAdReason.AD_LOADED_TIMEOUT_ERROR.toString().equals(error_code)) {
                                if (error_extrainfo != null) {
                                    error_extrainfo.put("url", mediaUrl);
                                }
                            }
                            // Setting error before stop() makes stop skip the STOP_AD injection,
                            // and makes the delayed stopAd report AdError instead of AdStopped.
                            currentState = State.error;
                            stop();
                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e, "&Function=" + "CheckErrorTask");
                            }
                        }
                    }
                });
            }
        }
    }

    // WebviewClient, implementing shouldOverrideUrlLoading to handle landing page clicks
    final class AppWebViewClient extends WebViewClient {
        // Override needed for handling landing page clicks
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Any navigation other than the template, including a null url, is treated as a click
            // unless display markup is loading or a landing page is open. The load is stopped,
            // AdClickThru is dispatched, and onAdClickThru runs with tracking enabled.
            try {
                RLog.d("=================adView onPageStarted ==" + url);
                /* skip the default vpaid html template load call back */
                if (url == null || !url.equals(vpaidTemplate)) {
                    // Check if we loading an MRAID file during display ad rendering
                    if (isDisplayAdDataLoading || isLandingPageOpen) {
                        // if so, then return without initiating click
                        return;
                    }
                    // else stop loading to intercept the click
                    view.stopLoading();
                    // Wraps the navigated URL as a url query param, so
                    // ClickHandler.getVpaidEventParams can turn it into event params for the
                    // publisher.
                    dispatchAdClickThru("sdk://customEvent?" + "url=" + url);
                    onAdClickThru(url, false);
                }
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e);
                }
            }
        }

        // Override needed for handling landing page clicks on page redirects.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the WebView navigation and false lets it load. The template
            // and Util.isNull urls load; every other URL is consumed, and it is reported as a
            // click only outside display loading and landing page display.
            try {
                RLog.d("=================adView shouldOverrideUrlLoading ==" + url);
                /* skip the default vpaid html template load call back */
                if (Util.isNull(url) || url.equals(vpaidTemplate)) {
                    return false;
                }

                if (!isDisplayAdDataLoading && !isLandingPageOpen) {
                    dispatchAdClickThru("sdk://customEvent?" + "url=" + url);
                    onAdClickThru(url, false);
                }
                return true;
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e);
                }
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            RLog.d("=================adView onPageFinished ==" + url);
            // The template branch runs once, on the first finished load of vpaidTemplate. It
            // cancels the page load timeout, builds the loadCreative call and arms the ad-loaded
            // timeout. The display branch below runs on any finished load while display markup is
            // loading.
            try {
                if (!Util.isNull(url) && url.equals(vpaidTemplate)) {
                    if (rhythmAdParameters != null && loadingFirstTime && rhythmVpaidAdView != null) {
                        timeOut = false;
                        dismissErrorTimer();
                        RLog.d("=================Template==" + url);
                        loadingFirstTime = false;
                        // The config map is read and turned into JSON under the shared config
                        // lock, so it cannot change during the conversion.
                        synchronized (RhythmAdParameters.configLock) {
                            HashMap<String, Object> configFeatures = rhythmAdParameters.configKeyValuePairs;
                            if (configFeatures != null) {
                                JSONObject configFeaturesJsonObject = new JSONObject(configFeatures);
                                String vastString = "";
                                if (videoSession != null) {
                                    vastString = videoSession.vastMediaFileJsonString;
                                }
                                // Produces, for example, net.rnmd.loadCreative({vast json},
                                // 'script', net.rnmd.VPAIDLoader, true, {config json}); an empty
                                // vast string leaves the first argument empty.
                                String jsScriptStartString = "net.rnmd.loadCreative(" + vastString + ", '" + RhythmAdParameters.getValidString(rhythmAdParameters.vastVpaidJs) + "', net.rnmd.VPAIDLoader" + ", " + true + ", " + configFeaturesJsonObject + ");";
                                RLog.d("=================loadCreative==" + jsScriptStartString);
                                injectJavaScriptWrapper(jsScriptStartString);
                                // Set the timeout for Unable load the ad
                                timeOut = true;
                                // Without the adLoadedTimeoutSeconds key, no ad-loaded timeout is
                                // armed at all.
                                if (uiHashMap != null && uiHashMap.containsKey("adLoadedTimeoutSeconds")) {
                                    String adLoadedTimeoutString = uiHashMap.get("adLoadedTimeoutSeconds");
                                    // 10000 (ms, as the config gives it) is used only when the
                                    // configured value fails to parse.
                                    double adLoadedTimeout = Double.parseDouble("10000"); // default value
                                    try {
                                        adLoadedTimeout = Double.parseDouble(adLoadedTimeoutString);
                                    } catch (NumberFormatException e) {
                                        //Report unhandled exception.
                                        if (rhythmVideoAd != null) {
                                            rhythmVideoAd.reportException(e, "TAG_AD_LOADED_TIMEOUT" + adLoadedTimeoutString);
                                        }
                                    }
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("Function", "onPageFinished");
                                    map.put("Reason", "Timeout");
                                    // The parsed number is used as ms. For example, "5000" takes
                                    // the ad down with AD_LOADED_TIMEOUT_ERROR after 5 s unless
                                    // onAdLoaded, onAdStarted or another progress event clears
                                    // timeOut first.
                                    startErrorTimer(adLoadedTimeout, NoAdReason.AD_LOADED_TIMEOUT_ERROR.toString(), map);
                                }
                            }
                        }
                    }
                }
                RLog.d("=================mraid isDisplayAdDataLoading ==" + isDisplayAdDataLoading);
                // Clearing the flag first means later navigations count as clicks again. The state
                // becomes DEFAULT before any MRAID script runs.
                if (isDisplayAdDataLoading) {
                    isDisplayAdDataLoading = false;
                    displayState = DisplayState.DEFAULT;
                    /* Inject javascript to the webview */
                    RLog.d("=================init mraid var==" + MARAID_INIT_VAR);
                    // The namespace must exist before brameno.sdk.version is assigned in the
                    // next call.
                    injectJavaScriptWrapper(MARAID_INIT_VAR);
                    String sdkVersion = String.format("brameno.sdk.version = '%s'", BrameNoAd.getSDKVersion());
                    RLog.d("=================mraid sdk version ==" + sdkVersion);
                    injectJavaScriptWrapper(sdkVersion);
                    //Measure the webview size
                    setWebViewDefaults();
                    RLog.d("=================mraid javascriptOnLoad ==" + javascriptOnLoad);
                    injectJavaScriptWrapper(javascriptOnLoad);
                    RLog.d("=================mraid javascriptOnDisplay ==" + javascriptOnDisplay);
                    injectJavaScriptWrapper(javascriptOnDisplay);
                }
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e);
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                // Handles the pre-M error overload. A failing template load is classed as
                // VPAID_TEMPLATE_LOAD_ERROR and any other failing resource as AD_ERROR. Only the
                // first transition into error takes the ad down, and later errors just overwrite
                // the info.
                super.onReceivedError(view, errorCode, description, failingUrl);
                RLog.d("=================failing on < 6.0 ==" + failingUrl);

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("Function", "onReceivedError");
                map.put("Reason", description);
                map.put("url", failingUrl);
                try {
                    if (failingUrl.equals(vpaidTemplate)) {
                        error_code = NoAdReason.VPAID_TEMPLATE_LOAD_ERROR.toString();
                    } else {
                        error_code = NoAdReason.AD_ERROR.toString();
                    }
                    error_extrainfo = map;
                    if (currentState != State.error) {
                        currentState = State.error;
                        stopAd("");
                    }
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                }
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e);
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse webResourceResponse = null;
            // Active only up to KITKAT; newer versions use the request overload below. Each
            // overload acts only on its own API range, so one mapping lookup handles a given
            // request, and null lets WebView load normally.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                try {
                    RLog.d("=================adView shouldInterceptRequest on <= 4.4 ==" + url);
                    webResourceResponse = getWebResourceResponse(url);
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                }
            }
            return webResourceResponse;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse webResourceResponse = null;
            // Active only above KITKAT. It converts the request URI to a string and reuses the
            // same mapping lookup as the older overload.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                try {
                    Uri url = request.getUrl();
                    String urlString = url.toString();
                    RLog.d("=================adView shouldInterceptRequest on > 4.4 ==" + urlString);
                    webResourceResponse = getWebResourceResponse(urlString);
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                }
            }
            return webResourceResponse;
        }
    }

    public RhythmVideoAdInternal(Context context, VideoAdSession videoSession, BrameNoAd rhythmVideoAd, RhythmAdParameters rhythmAdParameters) {
        // Needs a non-null rhythmAdParameters. uiHashMap must be assigned before
        // initTimeoutSettings, which reads the timeout keys from it.
        super(context);
        this.context = context;
        this.videoSession = videoSession;
        this.rhythmVideoAd = rhythmVideoAd;
        this.rhythmAdParameters = rhythmAdParameters;
        this.uiHashMap = rhythmAdParameters.getUiHashMap();
        this.isFullscreen = rhythmAdParameters.isFullscreen();
        initTimeoutSettings();
    }

    //This method returns false for all touch events.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Records the tap time used to gate landing page opening, only for ACTION_DOWN on the ad
        // web view. Returning false lets the WebView still receive every touch.
        try {
            if (rhythmVpaidAdView != null && v.getId() == rhythmVpaidAdView.getId()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastTapTime = Calendar.getInstance().getTimeInMillis();
                    RLog.d("Touched in webview, time: " + mLastTapTime);
                }
            }
        } catch (Exception e) {
            rhythmVideoAd.reportException(e);
        }
        return false;
    }

    // Add webview to layout
    final FrameLayout addWebViewLayout() {
        // Builds the stack: webViewLayout holding the ad web view's container, a hidden bottom
        // toolbar with a Close button, and buttonTopBar pinned to the top to hold the skip and
        // timer bars. mainWebviewLayout is returned even if a later step throws.
        try {
            mainWebviewLayout = new FrameLayout(context);
            webViewLayout = new FrameLayout(context);

            LayoutParams webviewParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            webViewLayout.setLayoutParams(webviewParams);
            RelativeLayout webviewContainer = null;
            if (rhythmVpaidAdView != null) {
                webviewContainer = rhythmVpaidAdView.getLayout();
                if (webviewContainer != null) {
                    webViewLayout.addView(webviewContainer);
                }
            }
            mainWebviewLayout.addView(webViewLayout);

            // The toolbar is 50 dp in px. For example, density 2.0 gives 100 px, and the close
            // button then gets 90 px, because the 10 below is subtracted after conversion.
            int heightInPixels = 50;
            if (getResources() != null) {
                heightInPixels = (int) (50 * getResources().getDisplayMetrics().density);
            }

            // Build bottom toolbar just with close button
            toolbar = new RelativeLayout(context);
            toolbar.setId(102);
            LayoutParams toolbarLayout = new LayoutParams(
                    LayoutParams.MATCH_PARENT, heightInPixels);
            toolbarLayout.gravity = Gravity.BOTTOM;
            toolbar.setLayoutParams(toolbarLayout);
            toolbar.setBackgroundColor(0xFF585757);

            // Layout params for Close button
            heightInPixels = heightInPixels - 10;
            closeButton = new Button(context);
            closeButton.setId(101);
            RelativeLayout.LayoutParams closeButtonLayout = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, heightInPixels);
            closeButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeButtonLayout.addRule(RelativeLayout.CENTER_VERTICAL);
            closeButton.setLayoutParams(closeButtonLayout);
            closeButton.setText("Close");
            // Add Close button to toolbar
            toolbar.addView(closeButton);

            // Close button action
            closeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        userClose();
                    } catch (Exception e) {
                        if (rhythmVideoAd != null) {
                            rhythmVideoAd.reportException(e);
                        }
                    }
                }
            });

            // add toolbar to the layout
            mainWebviewLayout.addView(toolbar);

            // The toolbar is added but hidden. Closing normally goes through skipBar or the
            // bridge.
            toolbar.setVisibility(View.GONE);

            // addSkipBar and addTimerBar add into this bar, so it must exist before onAdLoaded
            // posts addControlBars.
            buttonTopBar = new RelativeLayout(context);
            buttonTopBar.setId(1020);
            LayoutParams closeBarParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            closeBarParams.gravity = Gravity.TOP;
            buttonTopBar.setLayoutParams(closeBarParams);

            mainWebviewLayout.addView(buttonTopBar);
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
        return mainWebviewLayout;
    }

    private void onAdClose(String url) {
        // Order matters: VAST close URLs and the AdClosed callback go out before stop() starts the
        // teardown.
        try {
            fireEvent("close");
            // send callback to let app developer know
            dispatchEventToPublisher(RhythmEvent.AdClosed, url);
            stop();
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
    }

    private void userClose() {
        // Same sequence as onAdClose, but the publisher gets AdUserClose with a fixed URL carrying
        // no bridge params.
        fireEvent("close");
        // notify the publisher ad is closed by the user
        dispatchEventToPublisher(RhythmEvent.AdUserClose, "sdk://customEvent");
        stop();
    }

    final void setSkipButtonLayoutParams() {
        // Does nothing until both the skip view and its bar exist, meaning after addSkipBar.
        if (rhythmSkipView != null && skipBar != null) {
            RelativeLayout.LayoutParams skipButtonLayout = getSkipLayoutParams();
            skipBar.setLayoutParams(skipButtonLayout);
            skipBar.requestLayout();
        }
    }

    final void setTimerLayoutParams() {
        // Does nothing until both the timer view and its bar exist, meaning after addTimerBar.
        if (rhythmTimerView != null && timerBar != null) {
            RelativeLayout.LayoutParams timerLayout = getTimerLayoutParams();
            timerBar.setLayoutParams(timerLayout);
            timerBar.requestLayout();
        }
    }

    public final void resetTimerAndSkipPosition() {
        try {
            // Positions are recomputed only when the size differs from the cached one. A view
            // still at 0x0 matches the initial cache and computes nothing.
            this.requestLayout();
            int height = getHeight();
            int width = getWidth();
            if ((height != layoutHeight) || (width != layoutWidth)) {
                layoutHeight = height;
                layoutWidth = width;
                setSkipButtonLayoutParams();
                setTimerLayoutParams();
            }
        } catch (Exception e) {
            RLog.d("Exception in resetTimerAndSkipPosition: " + e);
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
    }

    // Get user defined widget size
    final int getWidgetSize(String sizeString, int maxValue) {
        // A px value is parsed as an int and converted with convertDpToPixels; for example, "20px"
        // becomes convertDpToPixels(20). Any other value is a percentage of maxValue; for example,
        // "25%" with maxValue 800 gives 200. An unparseable percentage uses 40%, and null, empty
        // or an unparseable px value returns WIDGET_SIZE.
        int retValue = WIDGET_SIZE;
        if (sizeString != null) {
            if (sizeString.contains("px")) {
                sizeString = sizeString.replace("px", "");
                if (!(Util.isNull(sizeString))) {
                    try {
                        retValue = Util.convertDpToPixels(Integer.parseInt(sizeString), context);
                    } catch (Exception e) {
                        if (rhythmVideoAd != null) {
                            rhythmVideoAd.reportException(e, "sizeString = " + sizeString);
                        }
                    }
                }
            } else {
                sizeString = sizeString.replace("%", "");

                if (!(Util.isNull(sizeString))) {
                    double sizeInPercent = 40; // default to 40%
                    try {
                        sizeInPercent = Double.parseDouble(sizeString);
                    } catch (NumberFormatException e) {
                        if (rhythmVideoAd != null) {
                            rhythmVideoAd.reportException(e, "sizeString = " + sizeString);
                        }
                    }
                    retValue = (int) (maxValue * (sizeInPercent / 100)); //get % of the real estate
                }
            }
        }
        return retValue;
    }

    // Get skip button layout params
    private RelativeLayout.LayoutParams getSkipLayoutParams() {
        // Returns the alignment rules used by skipBar inside buttonTopBar, and sets the margins on
        // the skip view's inner layout. Position JSON such as {"top":"10%","right":"12px"} is
        // read; top wins over bottom and right wins over left.
        RelativeLayout.LayoutParams skipButtonLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int vpaidWidth = layoutWidth;
        int vpaidHeight = layoutHeight;
        int skipButtonTopMargin = 0;
        int skipButtonRightMargin = 0;
        int skipButtonLeftMargin = 0;
        int skipButtonBottomMargin = 0;
        if (rhythmSkipView != null) {
            // base values for percentage margins
            int maxVerticalMargin = (vpaidHeight - rhythmSkipView.getSkipHeight() / 2);
            int maxHorizontalMargin = (vpaidWidth - rhythmSkipView.getSkipWidth() / 2);
            String skipButtonPositionKey = "skipButtonPosition";
            if (isDisplayAd) {
                // Display ads read the close button position key instead of the skip button one.
                skipButtonPositionKey = "closeDisplayButtonPosition";
            }
            JSONObject skipButtonJsonObject;
            if (uiHashMap != null && uiHashMap.containsKey(skipButtonPositionKey)) {
                try {
                    String skipButtonPositionValue = uiHashMap.get(skipButtonPositionKey);
                    if (!Util.isNull(skipButtonPositionValue)) {
                        skipButtonJsonObject = new JSONObject(skipButtonPositionValue);
                        if (skipButtonJsonObject.has("top")) {
                            skipButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            skipButtonTopMargin = getSize(skipButtonJsonObject.getString("top").trim(), maxVerticalMargin);
                            skipButtonBottomMargin = 0;
                        } else if (skipButtonJsonObject.has("bottom")) {
                            skipButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            skipButtonBottomMargin = getSize(skipButtonJsonObject.getString("bottom").trim(), maxVerticalMargin);
                            skipButtonTopMargin = 0;
                        }

                        if (skipButtonJsonObject.has("right")) {
                            skipButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            skipButtonRightMargin = getSize(skipButtonJsonObject.getString("right").trim(), maxHorizontalMargin);
                            skipButtonLeftMargin = 0;
                        } else if (skipButtonJsonObject.has("left")) {
                            skipButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            skipButtonLeftMargin = getSize(skipButtonJsonObject.getString("left").trim(), maxHorizontalMargin);
                            skipButtonRightMargin = 0;
                        }
                    }
                } catch (JSONException e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                }
            }
            // The margins go on the inner layout, sized to the skip view's width and height,
            // rather than on skipBar itself.
            LinearLayout.LayoutParams skipButtonLayoutParameter = new LinearLayout.LayoutParams(
                    rhythmSkipView.width, rhythmSkipView.height);
            skipButtonLayoutParameter.setMargins(skipButtonLeftMargin, skipButtonTopMargin, skipButtonRightMargin, skipButtonBottomMargin);
            rhythmSkipView.webviewLinearLayout.setLayoutParams(skipButtonLayoutParameter);
            rhythmSkipView.requestLayout();
        }
        return skipButtonLayout;
    }

    private RelativeLayout.LayoutParams getTimerLayoutParams() {
        // Same scheme as the skip button, driven by countDownTimerPosition. Here the whole timer
        // size is subtracted: width 1000 with timer width 200 gives 800, so "50%" becomes 400.
        RelativeLayout.LayoutParams timerLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int vpaidWidth = layoutWidth;
        int vpaidHeight = layoutHeight;
        int timerTopMargin = 0;
        int timerRightMargin = 0;
        int timerLeftMargin = 0;
        int timerBottomMargin = 0;

        if (rhythmTimerView != null) {
            // base values for percentage margins
            int maxVerticalMargin = (vpaidHeight - rhythmTimerView.getTimerHeight());
            int maxHorizontalMargin = (vpaidWidth - rhythmTimerView.getTimerWidth());
            String timerPositionKey = "countDownTimerPosition";
            JSONObject timerJsonObject;
            if (uiHashMap != null && uiHashMap.containsKey(timerPositionKey)) {
                try {
                    String timerPositionValue = uiHashMap.get(timerPositionKey);
                    if (!Util.isNull(timerPositionValue)) {
                        timerJsonObject = new JSONObject(timerPositionValue);
                        if (timerJsonObject.has("top")) {
                            timerLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            timerTopMargin = getSize(timerJsonObject.getString("top").trim(), maxVerticalMargin);
                            timerBottomMargin = 0;
                        } else if (timerJsonObject.has("bottom")) {
                            timerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            timerBottomMargin = getSize(timerJsonObject.getString("bottom").trim(), maxVerticalMargin);
                            timerTopMargin = 0;
                        }

                        if (timerJsonObject.has("right")) {
                            timerLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            timerRightMargin = getSize(timerJsonObject.getString("right").trim(), maxHorizontalMargin);
                            timerLeftMargin = 0;
                        } else if (timerJsonObject.has("left")) {
                            timerLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            timerLeftMargin = getSize(timerJsonObject.getString("left").trim(), maxHorizontalMargin);
                            timerRightMargin = 0;
                        }
                    }
                } catch (JSONException e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                }
            }
            LinearLayout.LayoutParams timerLayoutParameter = new LinearLayout.LayoutParams(
                    rhythmTimerView.width, rhythmTimerView.height);
            timerLayoutParameter.setMargins(timerLeftMargin, timerTopMargin, timerRightMargin, timerBottomMargin);
            rhythmTimerView.webviewLinearLayout.setLayoutParams(timerLayoutParameter);
            rhythmTimerView.requestLayout();
        }
        return timerLayout;
    }

    private int getSize(String size, int maxValue) {
        // A px value is used as raw pixels without density conversion; for example, "12px" gives
        // 12. Any other value is a percentage of maxValue truncated to int; for example, "5%" of
        // 550 gives 27. Parse failures give 0. size must not be null.
        int parseInt = 0;
        if (size.contains("px")) {
            size = size.replace("px", "");
            if (!(Util.isNull(size))) {
                try {
                    parseInt = Integer.parseInt(size);
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e, "marginString = " + size);
                    }
                }
            }
        } else {
            size = size.replace("%", "");
            if (!(Util.isNull(size))) {
                double sizeValue = 0.0;
                try {
                    sizeValue = Double.parseDouble(size);
                } catch (NumberFormatException e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e, "marginString = " + size);
                    }
                }
                parseInt = (int) (maxValue * (sizeValue / 100));
            }
        }
        return parseInt;
    }

    // Stop the VPAID counting down timer.
    final void stopAdCountDownTimer() {
        // Both the Timer and the task are dropped, because a cancelled TimerTask cannot be
        // scheduled again; the next start creates fresh ones.
        synchronized (vpaidTimerSynchronizeObject) {
            if (vpaidTimer != null) {
                vpaidTimer.cancel();
                vpaidTimer = null;
            }
            if (vpaidStatusTask != null) {
                vpaidStatusTask.cancel();
                vpaidStatusTask = null;
            }
        }
    }

    // Start polling the remaining time of the ad
    private void startAdCountDownTimer() {
        // Cancelling first prevents two polls from running. The first remaining-time request is
        // sent immediately, then every CHECK_INTERVAL ms.
        stopAdCountDownTimer();
        synchronized (vpaidTimerSynchronizeObject) {
            if (vpaidTimer == null) {
                vpaidTimer = new Timer();
            }
            if (vpaidStatusTask == null) {
                vpaidStatusTask = new VpaidStatusTask();
            }
            vpaidTimer.schedule(vpaidStatusTask, 0L, CHECK_INTERVAL);
        }
    }

    final void startHeartBeatTimer(int delay) {
        // Display ads get no heartbeat. The first tick comes after delay ms, then one every
        // heartbeatTimeout ms. Timer.schedule rejects a non-positive period.
        if (!isDisplayAd) {
            stopHeartBeatTimer();
            synchronized (heartBeatTimerSynchronizeObject) {
                // Enables injection and marks the bridge alive, so the first tick sends a
                // heartbeat rather than failing the ad.
                showCloseBar = true;
                isBridgeAlive = true;
                if (heartBeatTimer == null) {
                    heartBeatTimer = new Timer();
                }
                if (heartBeatCheck == null) {
                    heartBeatCheck = new HeartBeatCheck();
                }
                heartBeatTimer.schedule(heartBeatCheck, delay, heartbeatTimeout);
            }
        }
    }

    private void stopHeartBeatTimer() {
        synchronized (heartBeatTimerSynchronizeObject) {
            // Clearing showCloseBar and marking the bridge alive keeps a tick that is already
            // running from injecting or failing the ad.
            showCloseBar = false;
            isBridgeAlive = true;
            if (heartBeatTimer != null) {
                heartBeatTimer.cancel();
                heartBeatTimer = null;
            }
            if (heartBeatCheck != null) {
                heartBeatCheck.cancel();
                heartBeatCheck = null;
            }
        }
    }

    //Counter to check ad remaining time
    final class AdPlayingCheck extends TimerTask {
        /**
         * Runs on the remaining-time Timer thread started by resume(). The request is posted to
         * the UI thread, and injectJavaScriptWrapper posts again.
         */
        public void run() {
            try {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            injectJavaScriptWrapper(AD_REMAINING_TIME);
                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e, "&Function=" + "AdPlayingCheck");
                            }
                        }
                    }
                });
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e);
                }
            }
        }
    }

    // Checks that the bridge answered the last heart beat and sends the next one
    final class HeartBeatCheck extends TimerTask {
        /**
         * Two-tick handshake. Tick N finds the bridge alive, sets the flag false and injects
         * HEART_BEAT. If the page answers heartbeat(true) before tick N+1, all is well; otherwise
         * tick N+1 posts error state and stop(). With a 3000 ms period, an unanswered heartbeat
         * fails the ad about 3 s later.
         */
        public void run() {
            try {
                if (!isBridgeAlive) {
                    Runnable showVideoLoadError = new Runnable() {
                        public void run() {
                            try {
                                currentState = State.error;
                                stop();
                            } catch (Exception e) {
                                if (rhythmVideoAd != null) {
                                    rhythmVideoAd.reportException(e, "&Function=" + "HeartBeatCheck");
                                }
                            }
                        }
                    };
                    // The failure is posted only when the context is an Activity; otherwise the
                    // missed answer is dropped.
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).runOnUiThread(showVideoLoadError);
                    }
                }
                // Resetting before the next injection means one missed answer posts one failure,
                // not one per tick.
                isBridgeAlive = true;
                if (showCloseBar) {
                    isBridgeAlive = false;
                    RLog.d(" =========== injecting heart beat ======= ");
                    injectJavaScriptWrapper(HEART_BEAT);
                }
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e);
                }
            }
        }
    }

    // Task executed to check VPAID ad status
    final class VpaidStatusTask extends TimerTask {
        /**
         * Runs on the count-down Timer thread. Polls are skipped while paused, so a paused ad
         * keeps the timer alive without asking for times.
         */
        public void run() {
            try {
                if (currentState != State.paused) {
                    injectJavaScriptWrapper(AD_REMAINING_TIME);
                }
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e);
                }
            }
        }
    }

    final void stopAdRemainingcheckTimer() {
        // Cancels and drops the pair started by resume(), so the next resume creates fresh ones.
        synchronized (adPlayingTimerSynchronizeObject) {
            if (adPlayingTimer != null) {
                adPlayingTimer.cancel();
                adPlayingTimer = null;

            }
            if (adPlayingCheck != null) {
                adPlayingCheck.cancel();
                adPlayingCheck = null;
            }
        }
    }

    // Show/Hide timer based on VPAID Event
    final void setTimerVisibility() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (timerBar != null) {
                        timerBar.setVisibility(View.GONE);
                        if (isCountDownTimerSetVisible) {
                            timerBar.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e, "&Function=" + "setTimerVisibility");
                    }
                }
            }
        });
    }

    // Method to be called for AdStarted Event
    public final void onAdStarted(final String url) {
        // The "view" tracking fires on every call, before the playing check, so a repeated
        // AdStarted fires it again.
        if (rhythmVideoAd != null) {
            // log "view" event
            rhythmVideoAd.fireTracking("view");
        }
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Only the first transition into playing runs the start sequence. It marks
                    // display ads viewable, resizes, clears timeouts, fires the impression,
                    // repositions the controls, asks for the skippable state, starts the
                    // remaining-time poll and tells the publisher.
                    if (currentState != State.playing) {
                        if (isDisplayAd) {
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // the display ad is now on screen
                                    setViewableProperty(true);
                                }
                            });
                        }

                        if (rhythmVideoAd != null) {
                            rhythmVideoAd.resizeAdView();
                        }
                        currentState = State.playing;
                        timeOut = false;

                        dismissErrorTimer();

                        fireImpression(url);
                        resetTimerAndSkipPosition();
                        injectJavaScriptWrapper(AD_SKIPPABLE);
                        // inline display ads are not skippable
                        if (!isFullscreen && isDisplayAd) {
                            isSkippable = false;
                        }
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                startAdCountDownTimer();
                            }
                        });
                        dispatchEventToPublisher(RhythmEvent.AdStarted, url);
                    }
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e, "&Function=" + "onAdStarted");
                    }
                }
            }
        });
    }

    // Fires the impression once per ad
    private void fireImpression(String url) {
        // The publisher's AdImpression goes out first, then the VAST Impression and creativeView
        // URLs, once per ad.
        if (!isAdAckFired) {
            isAdAckFired = true;
            // notify app developer.
            dispatchEventToPublisher(RhythmEvent.AdImpression, url);
            fireEvent("Impression");
            fireEvent("creativeView");
        }
    }

    // Shows the skip button
    final void showSkip() {
        ((Activity) getContext()).runOnUiThread(
                new Runnable() {
                    // && binds tighter than ||, so the bar shows when the ad is skippable and its
                    // delay has passed, or whenever an expanded ad forces the close. For example,
                    // isSkippable false with showCloseOnExpand true still shows it.
                    public void run() {
                        try {
                            if (skipBar != null) {
                                if (isSkippable && isTimeToShowSkipButton || showCloseOnExpand) {
                                    skipBar.setVisibility(View.VISIBLE);
                                } else {
                                    skipBar.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e, "&Function=" + "showSkip");
                            }
                        }
                    }
                });
    }

    // Methods called from the ad's JavaScript
    public class WebAppInterface {
        /**
         * Bridge methods run on the WebView's JavaScript bridge thread, not the UI thread, so
         * methods that touch views post their work to the UI thread.
         */
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void getDisplayAdData(String adDataString) {
            // Stores the display payload, then completes the load deferred by the onAdLoaded
            // bridge case, using the URL it saved.
            try {
                displayAdDataString = adDataString;
                RLog.d(" =========== getDisplayAdData bridge call======= " + adDataString);
                onAdLoaded(adLoadedUrl);

            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e, "&Function=" + "getDisplayAdData");
                }
            }
        }

        @JavascriptInterface
        public void onBridgeCalls(final String url) {
            // Every bridge event arrives here as a URL. Events are ignored once the ad is in error
            // state, so a failing ad produces no further events.
            try {
                RLog.d("=================onBridge calls==" + url);
                if (currentState != State.error) {
                    handleClick(url);
                }
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e, "&Function=" + "onBridgeCalls");
                }
            }
        }

        @JavascriptInterface
        public void heartbeat(String booleanValue) {
            // A "false" or unparseable answer also leaves the bridge marked dead, and the next
            // heartbeat tick fails the ad.
            try {
                isBridgeAlive = Util.parseBooleanValue(booleanValue.trim());
                RLog.d(" =========== heart beat bridge call======= " + isBridgeAlive);
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e, "&Function=" + "heartbeat");
                }
            }
        }

        @JavascriptInterface
        public void getAdRemainingTime(final String seconds) {
            RLog.d("=================getAdRemainingTime==" + seconds);
            ((Activity) getContext()).runOnUiThread(
                    new Runnable() {
                        public void run() {
                            try {
                                // Only a usable time string drives the timer view. On the first
                                // valid value, the time is shown once in a paused timer. After
                                // that, a value different from previousTime resumes the timer with
                                // the new time, and an unchanged value pauses it, because playback
                                // has stalled.
                                if (!(seconds == null || seconds.trim().equals("") || seconds.equalsIgnoreCase("nan") || seconds.equalsIgnoreCase("inf") || seconds.equalsIgnoreCase("undefined"))) {
                                    if (rhythmTimerView != null) {
                                        if (isFirstTimeToGetTotalDuration) {
                                            rhythmTimerView.injectRemainingTime(seconds);
                                            rhythmTimerView.pauseTimer();
                                            isFirstTimeToGetTotalDuration = false;
                                        }
                                        if (!seconds.trim().equals(previousTime)) {
                                            rhythmTimerView.resumeTimer();
                                            rhythmTimerView.injectRemainingTime(seconds);
                                        } else {
                                            rhythmTimerView.pauseTimer();
                                        }
                                        setTimerVisibility();
                                    }
                                    previousTime = seconds;
                                }

                                String adDurationString = seconds;
                                // Decide whether the skip button delay has passed
                                try {
                                    // The skip delay check runs even for unusable values, which
                                    // are replaced by 15.0 seconds remaining.
                                    if (adDurationString == null || (adDurationString.trim().equals("")) || (adDurationString.equalsIgnoreCase("nan")) || (adDurationString.equalsIgnoreCase("inf")) || (adDurationString.equalsIgnoreCase("undefined"))) {
                                        adDurationString = "15.0";
                                    }
                                    String skipButtonDelayKey = "skipButtonDelaySeconds";
                                    if (isDisplayAd) {
                                        skipButtonDelayKey = "closeDisplayButtonDelaySeconds";
                                    }

                                    // For example, a duration of 30000 ms gives 30 s, and the
                                    // default 8000 ms delay gives 8 s. adPlayedTime is then 22, so
                                    // the button is allowed once remaining time is 22 s or less,
                                    // about 8 s into playback.
                                    Integer videoAdDuration = (int) Math.round(videoSession.duration / 1000);//Video ad duration in seconds
                                    Double buttonDelayDoubleValue = 8000.0; //Default skip button delay, in ms like the config value
                                    if (uiHashMap != null && uiHashMap.containsKey(skipButtonDelayKey)) {
                                        String buttonDelayKey = uiHashMap.get(skipButtonDelayKey);
                                        try {
                                            buttonDelayDoubleValue = Double.parseDouble(buttonDelayKey);
                                        } catch (NumberFormatException e) {
                                            RLog.d("buttonDelayKey NumberFormatException: " + e);
                                            if (rhythmVideoAd != null) {
                                                rhythmVideoAd.reportException(e, "vibrate duration = " + buttonDelayKey);
                                            }
                                        }
                                    }
                                    // Rounded to whole seconds; for example, 2500 ms gives 3.
                                    Integer buttonDelay = (int) Math.round(buttonDelayDoubleValue / 1000); // Skip button delay in seconds
                                    float adRemainingInput = 15;
                                    try {
                                        adRemainingInput = Float.parseFloat(adDurationString);
                                    } catch (NumberFormatException e) {
                                        RLog.d("adRemainingInput NumberFormatException: " + e);
                                        if (rhythmVideoAd != null) {
                                            rhythmVideoAd.reportException(e, "adRemainingInput = " + adDurationString);
                                        }
                                    }
                                    Integer adRemainingTime = Math.round(adRemainingInput);//remaining time of the ad
                                    Integer adPlayedTime = Integer.valueOf(videoAdDuration.intValue() - buttonDelay.intValue());
                                    // Once set, isTimeToShowSkipButton stays true. showSkip still
                                    // requires isSkippable, or a forced close.
                                    if (adRemainingTime.intValue() <= adPlayedTime.intValue()) {
                                        isTimeToShowSkipButton = true;
                                        showSkip();
                                    }
                                } catch (Exception e) {
                                    // If the computation throws, for example because videoSession
                                    // is null, the button is allowed anyway.
                                    isTimeToShowSkipButton = true;
                                    showSkip();
                                    if (rhythmVideoAd != null) {
                                        rhythmVideoAd.reportException(e);
                                    }
                                }
                            } catch (Exception e) {
                                if (rhythmVideoAd != null) {
                                    rhythmVideoAd.reportException(e, "&Function=" + "getAdRemainingTime");
                                }
                            }
                        }
                    }
            );
        }

        @JavascriptInterface
        public void getAdSkippableState(String skippable) {
            // The publisher always receives AdSkippableStateReturn with the raw answer.
            // isSkippable changes only when config lets the button show, and visibility is
            // re-evaluated either way.
            try {
                RLog.d("=================getAdSkippableState==" + skippable);
                Boolean isAdSkippable = Util.parseBooleanValue(skippable);
                HashMap<String, String> skippbleMap = new HashMap<String, String>();
                skippbleMap.put(RhythmConstants.SKIPPABLE_BRIDGE_KEY, skippable);
                dispatchEventToPublisher(RhythmEvent.AdSkippableStateReturn, "sdk://customEvent" + ClickHandler.getConvertedVpaidEventQueryString(skippbleMap));
                if (isSkipButtonVisible()) {
                    isSkippable = isAdSkippable;
                }
                showSkip();
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e, "&Function=" + "getAdSkippableState");
                }
            }
        }
    }

    // Opens tel, mailto and store links in external apps; returns whether the url should be loaded internally
    public final boolean shouldStartLoadForRequestWithURL(String url) {
        // Returns true when the URL should open in the internal landing page. It returns false for
        // Util.isNull urls, URLs without a scheme, tel and mailto links, and store links it
        // launched. A store launch that throws ActivityNotFoundException falls through to true.
        boolean openUrlInternally = true;
        try {
            if (Util.isNull(url)) {
                return false;
            }

            RLog.d("============Checking clickthru url=========== " + url);
            RLog.d("============Checking clickthru scheme =========== " + ClickHandler.getUriScheme(url));
            RLog.d("============Checking clickthru host=========== " + ClickHandler.getHost(url));

            // tel and mailto links are opened thru native handlers and not loaded thru webview
            String uriScheme = ClickHandler.getUriScheme(url);
            if (Util.isNull(uriScheme)) {
                return false;
            }
            String clickThruHost = ClickHandler.getHost(url);
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            if (uriScheme.equals("tel")) {
                try {
                    String telString = url;
                    Context mContext = context;
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse(telString));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(dialIntent);
                    // Track Open external App event
                    dispatchAdOpenedExternalApp();
                    return false;
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                    return false;
                }
            } else if (uriScheme.equals("mailto")) {
                try {
                    Context mContext = context;
                    if (MailTo.isMailTo(url)) {
                        final MailTo mt = MailTo.parse(url);
                        // mailtoUrl only appears in the log when no mail app is available.
                        String mailtoUrl = String.format("%s:%s", "mailto", url);
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("plain/text");
                        i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mt.getTo()});
                        i.putExtra(android.content.Intent.EXTRA_SUBJECT, mt.getSubject());
                        i.putExtra(android.content.Intent.EXTRA_TEXT, mt.getBody());
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            mContext.startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            RLog.e("Sorry, mail is not enabled on this device =====" + mailtoUrl);
                        }
                    } else {
                        RLog.e("Not a valid email =====" + url);
                    }
                    // Track Open external App event
                    dispatchAdOpenedExternalApp();
                    return false;
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                    return false;
                }
            } else {
                // Google Play links are opened directly in the store app
                if ((uriScheme.equals("market")) || ( clickThruHost.equals("play.google.com") || clickThruHost.equals("market.android.com")) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        // Track Open external App event
                        dispatchAdOpenedExternalApp();
                        return false;
                    } catch (ActivityNotFoundException anfe) {
                        if (rhythmVideoAd != null) {
                            rhythmVideoAd.reportException(anfe);
                        }
                    } catch (Exception e) {
                        if (rhythmVideoAd != null) {
                            rhythmVideoAd.reportException(e);
                        }
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }

        return openUrlInternally;
    }

    // Click through Ad url
    private void onAdClickThru(String landingUrlValue, boolean doNotTrackValue) {
        // pause() acts only while playing. Click tracking is posted to the UI thread and skipped
        // when doNotTrack is set.
        pause("");
        final String landingUrl = landingUrlValue;
        final boolean doNotTrack = doNotTrackValue;
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    RLog.d("==================== doNotTrack boolean " + doNotTrack);
                    if (!doNotTrack) {
                        fireEvent("ClickTracking");
                    }
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e, "&Function=" + "onAdClickThru");
                    }
                }
            }
        });

        try {
            // The landing page opens only when the URL is usable, not the literal "undefined", and
            // not handled externally by shouldStartLoadForRequestWithURL.
            if (!Util.isNull(landingUrl) && !landingUrl.equalsIgnoreCase("undefined") && shouldStartLoadForRequestWithURL(landingUrl)) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Only open the landing page if the user tapped the ad recently
                long tapExpireTime = rhythmAdParameters.tapExpireTime > 0 ? rhythmAdParameters.tapExpireTime : 1000;
                if (mLastTapTime > 0 && (currentTime - mLastTapTime < tapExpireTime)) {
                    Intent landingPageIntent = new Intent(context, BrameNoAdActivity.class);
                    // Start landing intent if it is not opened already
                    if (!isLandingPageOpen) {
                        try {
                            isLandingPageOpen = true;
                            // Activity type 2 is the landing page. The IPC key lets the activity
                            // reach this view, whose didDismissLandingPageView resumes the ad when
                            // the page closes.
                            landingPageIntent.putExtra("activityType", 2);
                            landingPageIntent.putExtra("url", landingUrl);
                            landingPageIntent.putExtra("ipckey", ActivityIPCHelper.putParams(this));
                            getContext().startActivity(landingPageIntent);
                            // notifies when user is being taken to landing page
                            dispatchEventToPublisher(RhythmEvent.AdOpenedLandingPage, "sdk://customEvent");
                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
    }

    private void dispatchAdOpenedExternalApp() {
        dispatchEventToPublisher(RhythmEvent.AdOpenedExternalApp, "sdk://customEvent");
    }

    /**
     * Returns Tracking Headers for passed in tracking event
     * @param trackingUrl Tracking event key
     * @return HashMap containing Objects of Class which contains headers map, host and url pattern.
     */
    private HashMap<String, Headers> getVastTrackingHeaders (String trackingUrl) {
        // Never returns null; an event without configured headers gets an empty map.
        HashMap<String, HashMap<String, Headers>> vastTrackingHeaders = rhythmAdParameters.vastTrackingHeaders;
        HashMap<String, Headers> customHeaderInfo = new HashMap<String, Headers>(); // empty Headers
        if (vastTrackingHeaders != null && vastTrackingHeaders.containsKey(trackingUrl)) {
            customHeaderInfo = vastTrackingHeaders.get(trackingUrl);
        }
        return customHeaderInfo;
    }

    /**
     *
     * @param type Event type getting executed
     * @param urlArray urls to be fired
     * @param headerForEvents HashMap containing Headers object for urls from vast provided to FW
     */
    private void executeUrl(String type, Iterable<String> urlArray, HashMap<String, Headers> headerForEvents) {
        // Fires each URL once through RhythmAdServerAPI. A non-empty URL's host is matched against
        // each header key as a regex, and the first match supplies the headers. HashMap iteration
        // order is unspecified, so overlapping patterns have no fixed winner. Empty URLs are still
        // passed on, with no headers.
        RhythmAdServerAPI rhythmAdServerAPI = new RhythmAdServerAPI(context, rhythmAdParameters);
        BrameNoAd brameNoAd = rhythmVideoAd;
        try {
            if (urlArray != null) {
                for (String url : urlArray) {
                    HashMap<String, String> customHeader = new HashMap<String, String>();
                    if (!Util.isNull(url)) {
                        String hostName = "";
                        Uri playerClickUri = Uri.parse(url);
                        if (playerClickUri.getHost() != null) {
                            hostName = playerClickUri.getHost();
                        }
                        if (headerForEvents != null) {
                            for (String configKey : headerForEvents.keySet()) {
                                // Pattern.matches needs the whole host to match. A key like .*
                                // matches every host, including the empty host of a URL without
                                // one.
                                boolean matched = Pattern.matches(configKey, hostName);
                                RLog.d("======Event tracking =================== " + hostName + " , " + configKey + " , " + matched);
                                if (matched) {
                                    customHeader = headerForEvents.get(configKey).vastTrackingHeaders;
                                    break;
                                }
                            }
                        }
                    }
                    rhythmAdServerAPI.executeTrackingUrl(type, url, customHeader, brameNoAd, null);
                }
            }
        } catch (Exception e) {
            RLog.e(e, "URL error");
            if (rhythmAdServerAPI.rhythmAdParameters != null && rhythmAdServerAPI.rhythmAdParameters.mBrameNoAd != null) {
                rhythmAdServerAPI.rhythmAdParameters.mBrameNoAd.reportException(e);
            }
        }
    }

    // Fire different standard VAST events for the assets from vast media file.
    final void fireEvent(String event) {
        try {
            // The event name is the VAST tracking key. After firing, quartile and complete events
            // set flags 0 to 3 in firedTrackingUrlsArray, even if the event had no URLs.
            AdMedia mediaFile = (AdMedia) videoSession.getCurrentMedia();
            if (mediaFile != null) {
                HashMap<String, Headers> headerForEvents = getVastTrackingHeaders(event);
                executeUrl(event, mediaFile.getTrackingUrls(event), headerForEvents);
                if (event.equals("firstQuartile")) {
                    mediaFile.firedTrackingUrlsArray[0] = true;
                } else if (event.equals("midpoint")) {
                    mediaFile.firedTrackingUrlsArray[1] = true;
                } else if (event.equals("thirdQuartile")) {
                    mediaFile.firedTrackingUrlsArray[2] = true;
                } else if (event.equals("complete")) {
                    mediaFile.firedTrackingUrlsArray[3] = true;
                }

                RLog.d("*******************tracking urls ***********" + event + " = " + mediaFile.getTrackingUrls(event) + " , " + headerForEvents);
            }
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
    }

    // Takes the ad down, reporting the error if the ad is in error state
    final void stopAd(final String type) {
        ((Activity) getContext()).runOnUiThread(
                new Runnable() {
                    public void run() {
                        try {
                            // Cleared first, so a pending CheckErrorTask cannot take the ad down a
                            // second time.
                            timeOut = false;
                            // In error state with a live request, this branch fires the VAST Error
                            // URLs (skipped for NO_AD), merges errorCode and URL-encoded extra
                            // info into errorHashmap, and tears down with AdError. A cancelled
                            // request falls through to the stopped branch.
                            if (currentState == State.error && rhythmVideoAd != null && !rhythmVideoAd.mIsAdRequestCancelled) {
                                if (!(error_code.trim().equals(NoAdReason.NO_AD.toString()))) {
                                    fireEvent("Error");
                                }
                                try {
                                    if (errorHashmap == null || errorHashmap.isEmpty()) {
                                        errorHashmap = new HashMap<String, String>();
                                    }
                                    errorHashmap.put("errorCode", error_code);

                                    if (error_extrainfo != null) {
                                        for (String infoKey : error_extrainfo.keySet()) {
                                            errorHashmap.put(infoKey, BrameNoAd.URLEncodeWithoutReport(error_extrainfo.get(infoKey)));
                                        }
                                    }
                                    String errorCodeFormatString = "sdk://customEvent" + ClickHandler.getConvertedVpaidEventQueryString(errorHashmap);
                                    //error handling
                                    bringDownAdView(RhythmEvent.AdError, errorCodeFormatString);
                                } catch (Exception e) {
                                    if (rhythmVideoAd != null) {
                                        rhythmVideoAd.reportException(e);
                                    }
                                }
                                return;
                            }

                            // AdStopped is sent once, and only for an ad whose start was injected.
                            // The type argument becomes the event URL.
                            if (currentState != State.stopped && startAdInjected) {
                                currentState = State.stopped;
                                //trigger ad stopped
                                bringDownAdView(RhythmEvent.AdStopped, type);
                            }
                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e, "&Function=" + "stopAd");
                            }
                        }
                    }
                });
    }

    /**
     * The remaining-time polling started by resume() is cancelled by
     * stopAdRemainingcheckTimer, which is called here.
     */
    private void stopAllTimers() {
        // Safe to repeat, because each stop method checks its fields for null.
        try {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.removeLayoutObserver();
            }
            // Cancel all the timers and tasks when we take ad down
            stopAdCountDownTimer();  // VpaidStatusTask
            stopHeartBeatTimer(); // HeartBeat
            stopAdRemainingcheckTimer(); // AdPlayingCheck
            dismissErrorTimer();
            try {
                // request the audio focus briefly to stop other players immediately
                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {
                            RLog.d("AudioManager onAudioFocusChange: " + focusChange);
                        }
                    };
                    // Requesting transient focus makes other players pause or duck. Abandoning it
                    // at once hands focus back.
                    audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    // give the focus back so paused players can continue
                    audioManager.abandonAudioFocus(focusChangeListener);
                }
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e);
                }
            }
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
    }

    // Removes the ad view and notifies the publisher
    private void bringDownAdView(RhythmEvent event, String type) {
        // Teardown order: track the event, restore orientation, stop timers and location updates,
        // then detach the views once. A second call finds rhythmVideoAd.rhythmVideoAdInternal null
        // and skips the detach and dispatch.
        if (rhythmVideoAd != null) {
            rhythmVideoAd.removeLayoutObserver();
        }
        trackVpaidEvent(event.name(), type);
        try {
            //Lock back the activity to where original was when the ad was shown
            Util.lockActivityOrientation(context, activityOrientationBeforeAdOnscreen);
            // The second lock, to the activity's declared orientation, replaces the first one.
            Util.lockActivityOrientation(context, Util.getActivityOrientation((Activity) context));
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
        stopAllTimers();
        // We got the AdStopped or error callback, should stop any location update
        if (rhythmVideoAd != null) {
            rhythmVideoAd.stopLocationUpdates();
            HashMap<String, String> errorConfigMap = ClickHandler.getVpaidEventParams(type);
            if (rhythmVideoAd.rhythmVideoAdInternal != null) {
                // isNoAd is true only for an AdError whose errorCode is NO_AD while another
                // mediation source is available.
                rhythmVideoAd.isNoAd = rhythmVideoAd.isNextMediationAvailable(rhythmVideoAd.mediationIndex)
                        && event == RhythmEvent.AdError && errorConfigMap.containsKey("errorCode")
                        && errorConfigMap.get("errorCode").equals(NoAdReason.NO_AD.name());
                rhythmVideoAd.removeLayoutObserver();
                rhythmVideoAd.rhythmEventInfo = errorConfigMap;
                rhythmVideoAd.event = event;
                rhythmVideoAd.removeAllViews();
                rhythmVideoAd.globalLayoutListener = null;
                rhythmVideoAd.rhythmVideoAdInternal.destroyWebView();
                rhythmVideoAd.rhythmVideoAdInternal = null;
                // A fullscreen ad closes its activity. Otherwise the event is dispatched directly.
                if (rhythmVideoAd.videoAdActivityListener != null) {
                    rhythmVideoAd.videoAdActivityListener.closeActivity();
                } else {
                    rhythmVideoAd.dispatchEvent(event, errorConfigMap);
                }
            }
            // The proxy is restored only when BYPASS_PROXY is set in config.
            if (Util.parseBooleanValue(rhythmVideoAd.getValueFromConfig(RhythmConstants.BYPASS_PROXY))){
                ProxySettings.restoreProxy(rhythmVideoAd.context, rhythmVideoAd);
            }
        }
    }

    private WebResourceResponse getWebResourceResponse(String url) {
        // Called on WebView request threads. The match and the urlMapTo read happen in one
        // synchronized block, so another request cannot change urlMapTo in between. The body is
        // streamed from the mapped URL with empty MIME type and encoding. Null lets WebView load
        // the original.
        WebResourceResponse webResourceResponse = null;
        try {
            String mappedUrl = null;
            synchronized (urlMapRequestKeys) {
                if (shouldInterceptUrl(url)) {
                    mappedUrl = urlMapTo;
                }
            }
            if (mappedUrl != null) {
                RLog.d("=================adView getWebResourceResponse on replacement==" + url);
                // The response body is the content of the mapped url. urlMapTo was set by
                // shouldInterceptUrl and read under the same lock.
                webResourceResponse = new WebResourceResponse("", "", new URL(mappedUrl).openStream());
            }
        } catch (MalformedURLException e) {
            RLog.d("getWebResourceResponse MalformedURLException: " + e);
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e, false, "url:" + url);
            }
        } catch (IOException e) {
            RLog.d("getWebResourceResponse IOException: " + e);
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
        return webResourceResponse;
    }

    private boolean shouldInterceptUrl(String url) {
        // Substring match; the first key in map order wins, and urlMapTo is set as a side effect.
        // For example, key "x.js" mapped to "y.js" serves any URL containing "x.js" from "y.js".
        // The monitor is reentrant, so callers may already hold it.
        synchronized (urlMapRequestKeys) {
            if (urlMapRequestKeys.size() > 0) {
                for (String mapKey : urlMapRequestKeys.keySet()) {
                    if (url.contains(mapKey)) {
                        urlMapTo = urlMapRequestKeys.get(mapKey);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    final String getPlacementType() {
        // MRAID placement type: "interstitial" for fullscreen ads, "inline" otherwise.
        String placementType = "inline";
        if (rhythmAdParameters.isFullscreen()) {
            placementType = "interstitial";
        }
        return placementType;
    }


    private void setAdType(String url) {
        // isDisplayAd is only ever set to true here. A present adDuration param is stored in
        // config under "duration"; for example, adDuration=30 stores "30".
        String adType = ClickHandler.getQueryParameters(url, AD_TYPE);
        String adDurationString = ClickHandler.getQueryParameters(url, RhythmConstants.AD_DURATION);
        if (!Util.isNull(adType) && adType.equalsIgnoreCase(DISPLAY)) {
            isDisplayAd = true;
        }
        if (!Util.isNull(adDurationString)) {
            RLog.d("=================adDuration==" + adDurationString);
            rhythmAdParameters.setConfigKeyValuePairs("duration", adDurationString);
        }
    }

    // Passes the current media volume to the ad
    private void setAdVolume() {
        // Normalizes the music stream volume to 0..1; for example, level 7 of max 15 sends
        // 0.46666667. Runs on load and on every system settings change.
        try {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            float normalizedVolume = (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            String javaCall = "net.rnmd.vpaid.setAdVolume(" + normalizedVolume + ")";
            injectJavaScriptWrapper(javaCall);
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
    }

    private void addSkipBar() {
        // Needs buttonTopBar from addWebViewLayout. The bar stays hidden until showSkip allows it.
        skipBar = new RelativeLayout(context);
        skipBar.setId(800);
        if (rhythmSkipView != null) {
            skipBar.addView(rhythmSkipView);
        }
        buttonTopBar.addView(skipBar);
        setSkipButtonLayoutParams();
        skipBar.setVisibility(View.GONE);
    }

    private void addTimerBar() {
        // Hidden until setTimerVisibility runs on a remaining-time answer.
        timerBar = new RelativeLayout(context);
        timerBar.setId(103);
        if (rhythmTimerView != null) {
            timerBar.addView(rhythmTimerView);
        }
        if (timerBar != null) {
            buttonTopBar.addView(timerBar);
        }
        setTimerLayoutParams();
        timerBar.setVisibility(View.GONE);
    }

    private void addControlBars() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addSkipBar();
            }
        });
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addTimerBar();
            }
        });
    }

    private void dispatchEventOnUiThread(final String url, final RhythmEvent event) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchEventToPublisher(event, url);
            }
        });
    }

    private void onAdLoaded(final String url) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Set the volume before notifying the ad loaded event
                    setAdVolume();
                    adHasTimerDuration = false;
                    try {
                        // Ad duration to display timer
                        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(url);
                        String adDuration = urlQuerySanitizer.getValue("adDuration");
                        // For example, adDuration=30 sets the flag. "30.5" fails to parse, leaving
                        // it false, and the failure is reported.
                        if (adDuration != null) {
                            int totalDuration = 0;
                            try {
                                totalDuration = Integer.parseInt(adDuration);
                                if (totalDuration > 0) {
                                    adHasTimerDuration = true;
                                }
                            } catch (NumberFormatException e) {
                                if (rhythmVideoAd != null) {
                                    rhythmVideoAd.reportException(e, "&Function=" + "onAdLoaded" + "&adDuration=" + adDuration);
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (rhythmVideoAd != null) {
                            rhythmVideoAd.reportException(e);
                        }
                    }
                    timeOut = false;
                    dismissErrorTimer();
                    // No new timer is armed here. timeOut stays true so that an error timer
                    // started later through startErrorTimer takes effect until a progress event
                    // clears it.
                    timeOut = true;
                    addControlBars();
                    dispatchEventOnUiThread(url, RhythmEvent.AdLoaded);
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e, "&Function=" + "onAdLoaded");
                    }
                }
            }
        });
    }

    // Creates the ad web view and registers the bridge interface
    public final void initiateRhythmVpaidAdView() {
        // Must run before the template loads. It registers a single settings observer, recreates
        // the web view with touch tracking, and stores the template URL that the client compares
        // against. It adds the layout and exposes the bridge, and the web view starts hidden.
        try {
            try {
                // Unregisters the previous observer first, so repeated calls keep only one
                // registered.
                if (mSettingsContentObserver != null) {
                    context.getApplicationContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
                    mSettingsContentObserver = null;
                }
                mSettingsContentObserver = new SettingsContentObserver(context, getHandler()) {
                    @Override
                    public void onChange(boolean selfChange) {
                        super.onChange(selfChange);
                        setAdVolume();
                    }
                };
                context.getApplicationContext().getContentResolver()
                        .registerContentObserver(Settings.System.CONTENT_URI, true, mSettingsContentObserver);
            } catch (Exception e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e);
                }
            }
            removeAllViews();
            RLog.d("=================initiateRhythmVpaidAdView()==");
            rhythmVpaidAdView = new RhythmWebView(context, this);
            rhythmVpaidAdView.setOnTouchListener(this);
            rhythmVpaidAdView.setTag(RhythmConstants.UI_TAG_AD_WEBVIEW);
            userAgent = rhythmVpaidAdView.getSettings().getUserAgentString();
            vpaidTemplate = RhythmAdParameters.getValidString(rhythmAdParameters.vpaidTemplateUrl);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rhythmVpaidAdView.setLayoutParams(params);
            RelativeLayout layout = rhythmVpaidAdView.getLayout();
            if (layout != null) {
                layout.setLayoutParams(params);
                layout.setBackgroundColor(Color.BLACK);
            }
            rhythmVpaidAdView.setBackgroundColor(Color.BLACK);
            addView(addWebViewLayout());
            rhythmVpaidAdView.setBackgroundColor(Color.BLACK);
            rhythmVpaidAdView.setVisibility(View.GONE);
            rhythmVpaidAdView.addJavascriptInterface(new WebAppInterface(context), VPAID_BRIDGE_NAME);
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
    }

    // Reads the heart beat and ad resume timeouts from the ui config
    private void initTimeoutSettings() {
        // For example, "3000" gives a 3000 ms heartbeat, and absent, unparseable or negative
        // values give 3000. The resume timeout uses the same scheme with a 600000 ms (10 minute)
        // default.
        if (uiHashMap != null && uiHashMap.containsKey("heartbeatTimeoutSeconds")) {
            double heartbeat = 3000.0;
            String heartbeatString = uiHashMap.get("heartbeatTimeoutSeconds");
            try {
                heartbeat = Double.parseDouble(heartbeatString);
            } catch (NumberFormatException e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e, "TAG_HEARTBEAT_TIMEOUT = " + heartbeatString);
                }
            }
            // The value is in ms and truncated, so "2.7" gives 2; negative values fall back to
            // 3000.
            heartbeatTimeout = (int) heartbeat;
            if (heartbeatTimeout < 0) {
                heartbeatTimeout = 3000;
            }
        } else {
            heartbeatTimeout = 3000;
        }
        if (uiHashMap != null && uiHashMap.containsKey("adResumeTimeoutSeconds")) {
            adResumeTimeoutMillis = 600000.0;
            String adResumeTimeoutString = uiHashMap.get("adResumeTimeoutSeconds");
            try {
                adResumeTimeoutMillis = Double.parseDouble(adResumeTimeoutString);
            } catch (NumberFormatException e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e, "TAG_AD_RESUME_TIMEOUT = " + adResumeTimeoutString);
                }
            }
            // Negative values fall back to 600000; the number is stored as read (the config gives
            // ms), and pause() adds it to the current time in ms.
            if (adResumeTimeoutMillis < 0.0) {
                adResumeTimeoutMillis = 600000.0;
            }
            return;
        }
        adResumeTimeoutMillis = 600000.0;
    }

    /**
     * Records the orientation that bringDownAdView locks back to.
     */
    private void saveActivityOrientationBeforeAdOnscreen() {
        activityOrientationBeforeAdOnscreen = getActivityOrientation((Activity) context);
    }

    public final void handleClick(final String url) {
        // Central dispatcher for bridge URLs; an unknown event type is ignored. It is called on
        // the bridge thread, so cases that touch views post to the UI thread. Display ads first
        // fire the configured host tracking.
        if (Util.isNull(url)) {
            return;
        }
        try {
            new ClickHandler();
            ClickHandler.ClickEventType msgType = ClickHandler.getEventType(url);
            if (msgType != null) {
                // Track the url if it is in the eventTracking list for display ad
                try {
                    if (isDisplayAd && !Util.isNull(url)) {
                        String uriScheme = ClickHandler.getUriScheme(url);
                        String clickThruHost = ClickHandler.getHost(url);
                        if (displayEventTracking.containsKey(clickThruHost)) {
                            DisplayEventTracking displayEventTrackingValue = displayEventTracking.get(clickThruHost);
                            // Now we need to track only mraid and vpaid schemes only
                            if (uriScheme.equalsIgnoreCase("mraid") || uriScheme.equalsIgnoreCase("vpaid")) {
                                // An entry marked always fires on every event. Otherwise it fires
                                // only the first time, then isFired blocks repeats.
                                if (displayEventTrackingValue.always || (!displayEventTrackingValue.always && !displayEventTrackingValue.isFired)) {
                                    displayEventTrackingValue.isFired = true;
                                    displayEventTracking.put(clickThruHost, displayEventTrackingValue);
                                    ArrayList<String> clickUrls = displayEventTrackingValue.urls;
                                    RLog.d("================trackDisplayEvents " + clickThruHost);
                                    // Null headers mean these click URLs go out without custom
                                    // headers.
                                    executeUrl("AdClickThru", clickUrls, null);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                }
                switch (msgType) {
                    case onAdLoaded:
                        RLog.d("-----------AdLoaded: " + url);
                        adLoadedUrl = url;
                        setAdType(adLoadedUrl);
                        if (rhythmVideoAd != null && !rhythmVideoAd.mIsAdRequestCancelled) {
                            RLog.d("=================isDisplayAd==" + isDisplayAd);
                            // Display ads first fetch their data; AdLoaded is sent later from
                            // getDisplayAdData. A cancelled request gets no AdLoaded at all.
                            if (isDisplayAd) {
                                String javaCall = GET_DISPLAY_DATA;
                                injectJavaScriptWrapper(javaCall);
                            } else {
                                onAdLoaded(url);
                            }
                        } else {
                            RLog.d("============================== ad has been has been cancelled, so not dispatching AdLoaded Event");
                        }
                        break;

                    case onAdStarted:
                        RLog.d("-----------AdStarted: " + url);
                        onAdStarted(url);
                        break;
                    case onAdStopped:
                        RLog.d("-----------AdStopped");
                        stopAd(url);
                        if (rhythmVideoAd != null) {
                            rhythmVideoAd.clearBusyState();
                        }
                        break;

                    case onAdRemainingTimeChange:
                        // Forward the remainingTime settings to publisher.
                        dispatchEventToPublisher(RhythmEvent.AdRemainingTimeChange, url);
                        break;

                    case onAdPaused:
                        // Stopping the heartbeat keeps a paused page from being failed for not
                        // answering. A non-null url makes pause() dispatch AdPaused.
                        stopHeartBeatTimer();
                        pause(url);
                        break;

                    case onAdError:
                        RLog.d("-----------AdError: " + url);
                        vpaidErrorUrl = url;
                        // A missing errorCode falls back to AD_ERROR. The bridge URL's params
                        // become the base of the AdError params.
                        String errorCodeString = ClickHandler.getQueryParameters(url, "errorCode");
                        error_code = errorCodeString;
                        error_extrainfo = new HashMap<String, String>();
                        error_extrainfo.put("Reason", "onAdError");
                        error_extrainfo.put("url", url);
                        error_extrainfo.put("Function", "handleClick");
                        try {
                            currentState = State.error;
                            errorHashmap = ClickHandler.getVpaidEventParams(url);
                            if (Util.isNull(error_code)) {
                                error_code = NoAdReason.AD_ERROR.toString();
                            }
                            RLog.d("onError: " + url);
                            stopAd("");
                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e);
                            }
                        }
                        if (rhythmVideoAd != null) {
                                // The busy state is cleared for ordinary ad errors but kept for
                                // NO_AD, AD_SERVER_ERROR and ERROR_TIMEOUT, and also when no
                                // errorCode param was sent.
                                if (errorCodeString != null
                                        &&!errorCodeString.trim().equals(NoAdReason.NO_AD.toString())
                                        && !errorCodeString.trim().equals(NoAdReason.AD_SERVER_ERROR.toString())
                                        && !errorCodeString.trim().equals(NoAdReason.ERROR_TIMEOUT.toString())) {
                                    RLog.d("-----------Ad error, reset busy state: " + errorCodeString + ", " + url);
                                    rhythmVideoAd.clearBusyState();
                                } else {
                                    RLog.d("-----------Ad error but do not reset busy state: " + errorCodeString);
                                }
                        }
                        break;

                    case onAdImpression:
                        RLog.d("-----------AdImpression: " + url);
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    timeOut = false;
                                    fireImpression(url);
                                } catch (Exception e) {
                                    if (rhythmVideoAd != null) {
                                        rhythmVideoAd.reportException(e, "&Function=" + "onAdImpression");
                                    }
                                }
                            }
                        });
                        break;

                    case onAdVideoStart:
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                timeOut = false;
                                dispatchEventToPublisher(RhythmEvent.AdVideoStart, url);
                                fireEvent("start");
                            }
                        });
                        break;

                    case onAdVideoFirstQuartile:
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                // Each quartile sends the publisher event first, then fires the
                                // VAST URLs, which also marks the quartile as fired.
                                dispatchEventToPublisher(RhythmEvent.AdVideoFirstQuartile, url);
                                fireEvent("firstQuartile");
                            }
                        });
                        break;

                    case onAdVideoMidpoint:
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                dispatchEventToPublisher(RhythmEvent.AdVideoMidpoint, url);
                                fireEvent("midpoint");
                            }
                        });
                        break;

                    case onAdVideoThirdQuartile:
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                dispatchEventToPublisher(RhythmEvent.AdVideoThirdQuartile, url);
                                fireEvent("thirdQuartile");
                            }
                        });
                        break;

                    case onAdVideoComplete:
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                dispatchEventToPublisher(RhythmEvent.AdVideoComplete, url);
                                fireEvent("complete");
                            }
                        });
                        break;

                    case onAdPlaying:
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                timeOut = false;
                                dispatchEventToPublisher(RhythmEvent.AdPlaying, url);
                            }
                        });
                        // Starting restarts the heartbeat; the first check comes heartbeatTimeout
                        // ms after each AdPlaying.
                        startHeartBeatTimer(heartbeatTimeout);
                        break;

                    case onAdSkipped:
                        // The state check stops an echoed AdSkipped from skipping twice. The busy
                        // state is cleared on every echo.
                        if (currentState != State.skipped) {
                            skipAd(url);
                        }
                        if (rhythmVideoAd != null) {
                            rhythmVideoAd.clearBusyState();
                        }
                        break;

                    case onAdLog:
                        // Log the messages from JS console to logcat.
                        RLog.d("onAdLog " + url);
                        break;

                    case onDeviceBackButtonPressed:
                        if (skipBar != null && skipBar.getVisibility() == View.VISIBLE) {
                            if (isSkippable) {
                                // back button press skips the ad only while the skip button is visible
                                if (skipBar != null && skipBar.getVisibility() == View.VISIBLE && isSkippable && allowBackButtonPress) {
                                    dispatchEventToPublisher(RhythmEvent.DeviceBackButtonPressed, ON_DEVICE_BACK_BUTTON_PRESSED);
                                    skipAd("");
                                }
                            }
                        }
                        break;

                    case onAdExtMapURLRequest:
                        trackExtVpaidEvent(msgType.toString(), url);
                        // keys is a comma-separated list. Each key looks up mapUrlRequests JSON
                        // such as {"k":["from","to"]} and adds from mapped to to. For example,
                        // keys=k,m adds only the keys present in config.
                        String keysStringToReplace = ClickHandler.getQueryParameters(url, "keys").trim();
                        RLog.d("=================onAdExtMapURLRequest==" + keysStringToReplace);
                        String[] keymaps = keysStringToReplace.split(",");
                        for (String mapKey : keymaps) {
                            // Look up the mapfrom and mapto urls for the key
                            if (uiHashMap != null && uiHashMap.containsKey("mapUrlRequests")) {
                                try {
                                    String mapRequestsJSONString = uiHashMap.get("mapUrlRequests");
                                    if (!Util.isNull(mapRequestsJSONString)) {
                                        JSONObject urlMapRequestsJsonObject = new JSONObject(mapRequestsJSONString);
                                        if (Util.jsonHasArray(urlMapRequestsJsonObject, mapKey)) {
                                            JSONArray mapKeyArray = urlMapRequestsJsonObject.getJSONArray(mapKey);
                                            // Entry with given key has mapfrom url and mapto url, extract and add it to urlMapRequestKeys
                                            String mapFromString = mapKeyArray.getString(0).trim();
                                            String mapToString = mapKeyArray.getString(1).trim();
                                            synchronized (urlMapRequestKeys) {
                                                urlMapRequestKeys.put(mapFromString, mapToString);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    RLog.d("addMapRequestUrl JSONException: " + e);
                                    if (rhythmVideoAd != null) {
                                        rhythmVideoAd.reportException(e);
                                    }
                                }
                            }
                            RLog.d("====================MapUrl " + urlMapRequestKeys.toString());
                        }
                        break;
                    case onAdExtUnMapURLRequest:
                        trackExtVpaidEvent(msgType.toString(), url);
                        // Removes the mapping whose from string the key names, so later requests
                        // load normally.
                        String keysStringToUnReplace = ClickHandler.getQueryParameters(url, "keys").trim();
                        String[] unKeymaps = keysStringToUnReplace.split(",");
                        for (String mapKey : unKeymaps) {
                            if (uiHashMap != null && uiHashMap.containsKey("mapUrlRequests")) {
                                try {
                                    String mapRequestsJSONString = uiHashMap.get("mapUrlRequests");
                                    if (!Util.isNull(mapRequestsJSONString)) {
                                        JSONObject urlMapRequestsJsonObject = new JSONObject(mapRequestsJSONString);
                                        if (Util.jsonHasArray(urlMapRequestsJsonObject, mapKey)) {
                                            JSONArray mapKeyArray = urlMapRequestsJsonObject.getJSONArray(mapKey);
                                            if (mapKeyArray.length() > 0) {
                                                String mapFromStringToRemove = mapKeyArray.getString(0).trim();
                                                synchronized (urlMapRequestKeys) {
                                                    urlMapRequestKeys.remove(mapFromStringToRemove);
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    RLog.d("removeMapRequestUrl JSONException: " + e);
                                    if (rhythmVideoAd != null) {
                                        rhythmVideoAd.reportException(e);
                                    }
                                }
                            }

                            RLog.d("====================UnMapUrl " + urlMapRequestKeys.toString());
                        }
                        break;
                    case onAdExtFireTrackingUrl:
                        RLog.d("=================onAdExtFireTrackingUrl==" + url);
                        String trackingUrl = ClickHandler.getQueryParameters(url, "url");
                        String trackingKey = ClickHandler.getQueryParameters(url, "trackingKey");
                        HashMap<String, Headers> customHeaderInfo = new HashMap<String, Headers>(); // empty Headers
                        // Headers are chosen by trackingKey, which is also passed as the tracking
                        // type.
                        if (!Util.isNull(trackingUrl)) {
                            if (!Util.isNull(trackingKey)) {
                                customHeaderInfo = getVastTrackingHeaders (trackingKey);
                            }
                            ArrayList<String> urlArray = new ArrayList<String>();
                            String trimmedUrl = trackingUrl.trim();
                            if (!Util.isNull(trimmedUrl)) {
                                urlArray.add(trimmedUrl);
                                executeUrl(trackingKey, urlArray, customHeaderInfo);
                            }
                        }
                        trackExtVpaidEvent(msgType.toString(), url);
                        break;
                    case useCustomClose:
                        if (isSkipButtonVisible()) {
                            // Only fullscreen ads react: customClose=false makes the ad skippable,
                            // any other value does not. Visibility is re-evaluated either way.
                            if (isFullscreen) {
                                isSkippable = (ClickHandler.getQueryParameters(url, CUSTOM_CLOSE_KEY).equals("false"));
                            }
                        }
                        showSkip();
                        break;

                    case close:
                        // An expanded or resized display ad is collapsed instead of closed
                        if (displayState == DisplayState.EXPANDED || displayState == DisplayState.RESIZED) {
                            unExpandView(url);
                        } else {
                            onAdClose(url);
                        }
                        break;
                    case onAdUserClose:
                        userClose();
                        break;
                    case open:
                    case onAdClickThru:
                        // Send AdClickThru to Ad publisher through a callback
                        stopHeartBeatTimer();
                        boolean doNotTrack = false;
                        String doNotTrackString = ClickHandler.getQueryParameters(url, "doNotTrack");
                        RLog.d("==================== doNotTrackString " + doNotTrackString);
                        if (!Util.isNull(doNotTrackString)) {
                            doNotTrack = Util.parseBooleanValue(doNotTrackString);
                        }
                        dispatchAdClickThru(url);
                        String permissionRequired = ClickHandler.getQueryParameters(url, "playerHandles");
                        boolean parsePlayerHandles = false;
                        if (!Util.isNull(permissionRequired)) {
                            parsePlayerHandles = Util.parseBooleanValue(permissionRequired);
                        }
                        // The landing page url is used when the player handles the click or for display ads
                        String clickThruUrl = "";
                        // The landing URL is used only when the player handles the click or for
                        // display ads. Otherwise it is empty, and onAdClickThru only pauses and
                        // tracks.
                        if (parsePlayerHandles || isDisplayAd) {
                            clickThruUrl = ClickHandler.getQueryParameters(url, "url");
                        }
                        RLog.d("==================== landing page url " + clickThruUrl);
                        onAdClickThru(clickThruUrl, doNotTrack);
                        break;
                    case onAdExtTapToSMS:
                        Context ctx = context;
                        // Several numbers are joined with semicolons; for example, "123,456"
                        // becomes "123;456".
                        String number = ClickHandler.getQueryParameters(url, "to").replace(",", ";");
                        String text = ClickHandler.getQueryParameters(url, "message");
                        final Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                        // open sms
                        try {
                            sendIntent.setData(Uri.parse("smsto:"));
                            sendIntent.setType("vnd.android-dir/mms-sms");
                            sendIntent.putExtra("address", number);
                            sendIntent.putExtra("sms_body", text);
                            ctx.startActivity(sendIntent);
                        } catch (ActivityNotFoundException activityException) {
                            RLog.e("SMS faild, please try again later." + url);
                        }
                        trackExtVpaidEvent(msgType.toString(), url);
                        break;
                    case onAdSkippableStateChange:
                        RLog.d("=================onAdSkippableStateChange==" + url);
                        String isSkippableString = ClickHandler.getQueryParameters(url, RhythmConstants.SKIPPABLE_BRIDGE_KEY);
                        // isSkippable follows the event only when config lets the button show. The
                        // publisher gets the event either way.
                        if (isSkipButtonVisible()) {
                            isSkippable = (Util.parseBooleanValue(isSkippableString));
                            showSkip();
                        }
                        // Publish this event to publisher
                        dispatchEventToPublisher(RhythmEvent.AdSkippableStateChange, url);
                        break;
                    case onAdSizeChange:
                        RLog.d("=================onAdSizeChange==" + url);
                        if (rhythmVideoAd != null) {
                            rhythmVideoAd.resizeAdView();
                        }
                        break;
                    case resize:
                        // execute only if displaystate is DEFAULT
                        if (displayState == DisplayState.DEFAULT) {
                            ((Activity) getContext()).runOnUiThread(
                                    new Runnable() {
                                        public void run() {
                                            resize(url);
                                        }
                                    });
                        }
                        break;
                    case expand:
                        // execute only if displaystate is DEFAULT
                        if (displayState == DisplayState.DEFAULT) {
                            ((Activity) getContext()).runOnUiThread(
                                    new Runnable() {
                                        public void run() {
                                            expand(url);
                                        }
                                    });
                        }
                        break;
                    case available:
                        ((Activity) getContext()).runOnUiThread(
                                new Runnable() {
                                    public void run() {
                                        setWebViewDefaults();
                                        // Refreshes the default geometry and pushes the state with
                                        // those default coordinates to the page.
                                        setDisplayState(getProperties());
                                    }
                                });
                        break;
                    case onAdDurationChange:
                        final String onAdDurationChangeDurationString = ClickHandler.getQueryParameters(url, "duration");
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    double adTotalDuration = 0;
                                    try {
                                        // Seconds are converted to ms; for example, "30.5" gives
                                        // 30500. A parse failure sets the duration to 0.
                                        adTotalDuration = Double.parseDouble(onAdDurationChangeDurationString) * 1000;
                                    } catch (NumberFormatException e) {

                                        if (rhythmVideoAd != null) {
                                            rhythmVideoAd.reportException(e, "&Function=" + "onAdDurationChange" + "&onAdDurationChangeString=" + onAdDurationChangeDurationString);
                                        }
                                        RLog.d("=================onAdDurationChange NumberFormatException==" + e);
                                    }
                                    videoSession.duration = (int) adTotalDuration;

                                } catch (Exception e) {
                                    if (rhythmVideoAd != null) {
                                        rhythmVideoAd.reportException(e, "&Function=" + "AdDurationChange");
                                    }
                                }
                            }
                        });

                        break;
                    case playVideo:
                        // The ad is paused, then activity type 3 opens with the bridge URL and the
                        // IPC key back to this view.
                        pauseAd();
                        Intent landingPageIntent = new Intent(context, BrameNoAdActivity.class);
                        landingPageIntent.putExtra("url", url);
                        landingPageIntent.putExtra("activityType", 3);
                        landingPageIntent.putExtra("ipckey", ActivityIPCHelper.putParams(this));
                        getContext().startActivity(landingPageIntent);
                        break;

                    case onAdExtVibrate:
                        RLog.d("==================== vibrate duration String " + ClickHandler.getQueryParameters(url, "dur"));
                        trackExtVpaidEvent(msgType.toString(), url);
                        String vibrateDurationString = ClickHandler.getQueryParameters(url, "dur");
                        double vibrateDuration = 4; // used when the duration can't be parsed
                        try {
                            // "dur" is in seconds; for example, "0.5" gives 500 ms. A parse
                            // failure gives 4 ms. The permission is checked before the service is
                            // fetched.
                            vibrateDuration = Double.parseDouble(vibrateDurationString) * 1000;
                        } catch (NumberFormatException e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e, "vibrate duration = " + vibrateDurationString);
                            }
                        }
                        long lvibrateDuration = (long) vibrateDuration;
                        boolean canvibrate = context.getPackageManager().checkPermission(android.Manifest.permission.VIBRATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                        if (canvibrate) {
                            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                            canvibrate = vibrator.hasVibrator();
                        }
                        if (canvibrate && vibrator != null) {
                            RLog.d("================VIBRATE long" + lvibrateDuration);
                            vibrator.vibrate(lvibrateDuration);
                        }
                        break;
                    case onAdExtCountDownTimerVisible:
                        trackExtVpaidEvent(msgType.toString(), url);
                        try {
                            RLog.d("=================onAdExtCountDownTimerVisible==" + url);
                            // Evaluated only while visible. Once the event sets it false, it stays
                            // false for this ad, and Boolean.parseBoolean gives true only for
                            // "true".
                            if (isCountDownTimerSetVisible) {
                                isCountDownTimerSetVisible = Boolean.parseBoolean(ClickHandler.getQueryParameters(url, "visibility"));
                                setTimerVisibility();
                            }
                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e);
                            }
                        }
                        break;
                    case setOrientationProperties:
                        setOrientationProperties(url);
                        break;
                    case onAdMediaFile:
                        mediaUrl = ClickHandler.getQueryParameters(url, "mediaUrl");
                        try {
                            // Encoded once here, so both the tracking param and the load-timeout
                            // info carry the encoded form.
                            mediaUrl = URLEncoder.encode(mediaUrl, "UTF-8");
                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e);
                            }
                        }
                        // Always fire media file event tracking
                        try {
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("vpaidEventParameters", "event=MediaFile&MediaFile=" + mediaUrl);
                            rhythmVideoAd.fireTracking("MediaFile", hashMap);

                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e);
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
    }



    private void dispatchAdClickThru(String clickThruUrlValue) {
        String clickThruUrl = clickThruUrlValue;
        dispatchEventToPublisher(RhythmEvent.AdClickThru, clickThruUrl);

    }

    private void unExpandView(final String url) {
        ((Activity) getContext()).runOnUiThread(
                new Runnable() {
                    public void run() {
                        try {
                            // Does nothing when nothing is expanded. Otherwise it restores the
                            // orientation captured at expand, falls back to the manifest
                            // orientation unless a fullscreen lock applies, hides the forced
                            // close, collapses to the default size and pushes the DEFAULT state.
                            if (rhythmExpandView == null || displayState == DisplayState.DEFAULT) {
                                return;
                            }

                            RLog.d("================originalActivityOrientation on collapse " + activityOrientation);
                            Util.lockActivityOrientation(getActivity(), activityOrientation);
                            //set the orientation to the manifest orientation
                            int maniFestorientation = Util.getActivityOrientation(getActivity());
                            if (maniFestorientation != activityOrientation) {
                                if (!isOrientationAppliedToFullscreen) {
                                    RLog.d("================maifestOrientation on collapse " + maniFestorientation);
                                    Util.lockActivityOrientation(getActivity(), maniFestorientation);
                                }
                            }

                            showCloseOnExpand = false;
                            showSkip();
                            displayState = DisplayState.DEFAULT;
                            // Default sizes are stored in dp, so they are converted back to px for
                            // the layout.
                            rhythmExpandView.collapse(Util.convertDpToPixels(defaultWidth, context), Util.convertDpToPixels(defaultHeight, context));
                            dispatchEventToPublisher(RhythmEvent.AdUnExpanded, url);
                            setDisplayState(getProperties());
                            // set the background as black on VideoActivity
                            setVideoActivityBackground(Color.BLACK);
                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e, "&Function=" + "unExpandView");
                            }
                        }
                    }
                });
    }

    private void resize(String url) {
        // Order matters: the close is shown and the geometry measured before the new expand view
        // exists. RESIZED is set before resize runs, so state pushes report current coordinates.
        // The publisher gets AdExpanded for a resize too, and background 0 is transparent.
        showCloseOnExpand = true;
        showSkip();
        setWebViewDefaults();
        if (rhythmExpandView != null) {
            rhythmExpandView.cleanUp();
            rhythmExpandView = null;
        }
        rhythmExpandView = new RhythmExpandView(url, this);
        displayState = DisplayState.RESIZED;
        rhythmExpandView.resize(context, url);
        dispatchEventToPublisher(RhythmEvent.AdExpanded, url);
        setVideoActivityBackground(0);
    }

    private void expand(String url) {
        // An absent useCustomClose or "false" shows the SDK close. Any other value hides it.
        String useCustomClose = ClickHandler.getQueryParameters(url, "useCustomClose");
        showCloseOnExpand = true;
        if (!Util.isNull(useCustomClose)) {
            showCloseOnExpand = useCustomClose.equals("false");
        }
        RLog.d("================showCloseOnExpand " + showCloseOnExpand);
        showSkip();
        setWebViewDefaults();
        // Captured before EXPANDED is set, because setOriginalActivityOrientation skips capture
        // while expanded. forceOrientation runs after, because it requires EXPANDED unless the ad
        // is fullscreen.
        setOriginalActivityOrientation();
        displayState = DisplayState.EXPANDED;
        forceOrientation();
        if (rhythmExpandView != null) {
            rhythmExpandView.cleanUp();
            rhythmExpandView = null;
        }
        rhythmExpandView = new RhythmExpandView(url, this);
        rhythmExpandView.expand();
        dispatchEventToPublisher(RhythmEvent.AdExpanded, url);
        setVideoActivityBackground(0);
    }

    private void setDisplayState(int[] properties) {
        // For example, DEFAULT with {0,50,320,50} injects mraid.internal.setProperties({state:
        // 'default',defaultX: 0,defaultY:50,defaultWidth:320,defaultHeight:50});
        String display = String.format(MRAID_STATE, displayState.name().toLowerCase(), getWebviewScreenSettings(properties));
        RLog.d("=================set state ==" + display);
        injectJavaScriptWrapper(display);
    }

    final boolean isSkipButtonVisible() {
        // An absent key means the button is allowed. Display ads read the close button key
        // instead.
        String skipKey = "skipButtonVisible";
        if (isDisplayAd) {
            skipKey = "closeDisplayButtonVisible";
        }
        if (uiHashMap != null && uiHashMap.containsKey(skipKey)) {
            String skipButtonVisibleValue = uiHashMap.get(skipKey);
            return Util.parseBooleanValue(skipButtonVisibleValue);
        }
        return true;
    }

    public final void skipAd(final String url) {
        // The state is set first so the echoed onAdSkipped does nothing. Display ads collapse and
        // then close as a user close. Video ads fire the VAST skip, inject skipAd, notify the
        // publisher and tear down after the delay.
        currentState = State.skipped;
        if (isDisplayAd) {
            removeExpandedViewBeforeAdClose();
            userClose();
            return;
        }
        // Send the skip event from SDK irrespective of using custom close flag on skip button click
        fireEvent("skip");
        injectJavaScriptWrapper(SKIP_AD);
        // Let the publisher know ad has been skipped.
        dispatchEventToPublisher(RhythmEvent.AdSkipped, url);
        stopAdAfterInterval();
    }

    public final void stop() {
        // if stopped already return
        if (currentState == State.stopped) {
            return;
        }

        /* Cancel vibrate if stop from publisher */
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (currentState != State.error && !stopInjected) {
            stopInjected = true;
            String javaCall = STOP_AD;
            if (isDisplayAd) {
                removeExpandedViewBeforeAdClose();
                javaCall = String.format(MRAID_VIEWABLE, false);
            }
            injectJavaScriptWrapper(javaCall);
        }
        stopAdAfterInterval();
        /* Reset the busy state, so that user can request another ad. */
        if (rhythmVideoAd != null) {
            rhythmVideoAd.clearBusyState();
        }
    }

    final void removeExpandedViewBeforeAdClose() {
        // A null state also calls unExpandView, which returns when no expand view exists.
        if (displayState != DisplayState.DEFAULT) {
            unExpandView("");
        }
    }

    // Takes the ad down after a short delay
    private void stopAdAfterInterval() {
        // A separate thread sleeps, then stopAd posts to the UI thread, so a stop or skip command
        // injected just before runs ahead of the teardown that destroys the web view.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(STOP_AD_INTERVAL);
                } catch (InterruptedException e) {
                    if (rhythmVideoAd != null) {
                        rhythmVideoAd.reportException(e);
                    }
                }
                stopAd("");
            }
        });
        thread.start();
    }

    public final void startErrorTimer(double duration, String type, HashMap<String, String> extraInfo) {
        // dismissErrorTimer clears the error fields, so they must be assigned after it. The task
        // fires once after the duration truncated to ms; for example, 10000.0 gives 10 s. It acts
        // only if timeOut is still true then.
        dismissErrorTimer();
        error_code = type;
        error_extrainfo = extraInfo;
        // Start a error timer, when it finishes it will take the ad down
        synchronized (errorTimerSynchronizeObject) {
            if (errorTimer == null) {
                errorTimer = new Timer();
            }
            if (checkErrorTask == null) {
                checkErrorTask = new CheckErrorTask();
            }
            errorTimer.schedule(checkErrorTask, (int) duration);
        }
    }

    final void dismissErrorTimer() {
        // Also clears the error code and info. Callers that record an error must do so after
        // calling this.
        error_code = "";
        error_extrainfo = null;
        // Cancel the error timer
        synchronized (errorTimerSynchronizeObject) {
            if (errorTimer != null) {
                errorTimer.cancel();
                errorTimer = null;
            }
            if (checkErrorTask != null) {
                checkErrorTask.cancel();
                checkErrorTask = null;
            }
        }
    }

    // Clean up WebView
    public final void destroyWebView() {
        // Unregisters the observer, stops all timers, cleans each web view and drops the
        // references. Later injections then find rhythmVpaidAdView null and do nothing.
        RLog.d("*******************Webview destroyed ***********");
        try {
            if (mSettingsContentObserver != null) {
                context.getApplicationContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
                mSettingsContentObserver = null;
            }
        } catch (Exception e) {
            try {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e);
                }
            } catch (Exception e1) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e1);
                }
            }
        }
        stopAllTimers();
        Util.cleanWebView(rhythmVpaidAdView);
        rhythmVpaidAdView = null;

        if (rhythmSkipView != null) {
            Util.cleanWebView(rhythmSkipView.webview);
            rhythmSkipView.webview = null;
            rhythmSkipView = null;
        }
        if (rhythmTimerView != null) {
            Util.cleanWebView(rhythmTimerView.webView);
            rhythmTimerView.webView = null;
            rhythmTimerView = null;
        }
        if (rhythmExpandView != null) {
            rhythmExpandView.cleanUp();
            rhythmExpandView = null;
        }
        skipBar = null;
        timerBar = null;

    }

    // Pauses the ad only while it is playing
    public final void pauseAd() {
        // Public wrapper. Passing null makes pause() skip the AdPaused callback, while the VAST
        // pause still fires for video ads.
        if (currentState == State.paused) {
            return;
        }
        if (currentState == State.stopped) {
            return;
        }
        if (currentState == State.playing) {
            pause(null);
        }
    }

    private void setViewableProperty(boolean value) {
        String display = String.format(MRAID_VIEWABLE, value);
        RLog.d("*******************set Viewable  ***********" + display);
        injectJavaScriptWrapper(display);
    }

    private void pause(final String url) {
        // Acts only from playing. Display ads are marked not viewable and paused without VAST
        // tracking. Video ads stop the remaining-time check, pause, and fire the VAST pause, with
        // AdPaused sent only for a non-null url. The count-down poll keeps running but skips
        // requests while paused.
        if (currentState == State.paused) {
            return;
        }
        if (currentState == State.stopped) {
            return;
        }
        if (currentState == State.playing) {
            // Both terms are truncated to int before the sum. resume() compares against the same
            // truncated clock.
            adResumeTimeOut = (int) Calendar.getInstance().getTimeInMillis() + (int) adResumeTimeoutMillis;
            RLog.d("================setAdResumeTimeOut on pause " + adResumeTimeOut);
            if (isDisplayAd) {
                currentState = State.paused;
                setViewableProperty(false);
                injectJavaScriptWrapper(PAUSE_AD);
                if (rhythmTimerView != null) {
                    rhythmTimerView.pauseTimer();
                }
            } else {
                stopAdRemainingcheckTimer();
                currentState = State.paused;
                injectJavaScriptWrapper(PAUSE_AD);
                if (rhythmTimerView != null) {
                    rhythmTimerView.pauseTimer();
                }
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    public void run() {
                        fireEvent("pause");
                        if (url != null) {
                            dispatchEventToPublisher(RhythmEvent.AdPaused, url);
                        }
                    }
                });
            }
        }
    }

    public final void resume() {
        RLog.d("====================Resume play " + resumeAd);
        // The publisher learns the landing page closed, and the flag clears so clicks are
        // intercepted again.
        if (isLandingPageOpen) {
            dispatchEventToPublisher(RhythmEvent.AdClosedLandingPage, "sdk://customEvent");
        }

        isLandingPageOpen = false;
        // Only a paused ad with resumeAd set is resumed. Once the deadline has passed the ad is
        // stopped instead. Display ads become viewable and playing. Video ads restart the
        // remaining-time check, e.g. every 2000 ms after a first 2000 ms wait.
        if (currentState == State.paused && resumeAd) {
            /* The ad is taken down if the resume timeout has elapsed */
            boolean resumeTimeout = (int) Calendar.getInstance().getTimeInMillis() >= adResumeTimeOut;
            if (resumeTimeout) {
                RLog.d(" timeout on resume , so Taking ad down ");
                stop();
            } else if (isDisplayAd) {
                if (rhythmTimerView != null) {
                    rhythmTimerView.resumeTimer();
                }
                currentState = State.playing;
                setViewableProperty(true);
                injectJavaScriptWrapper(RESUME_AD);
            } else {
                injectJavaScriptWrapper(RESUME_AD);
                int adPlayingTimeout = getAdPlayingTimeout();
                if (!isDisplayAd) {
                    stopAdRemainingcheckTimer();

                    synchronized (adPlayingTimerSynchronizeObject) {
                        if (adPlayingTimer == null) {
                            adPlayingTimer = new Timer();
                        }
                        if (adPlayingCheck == null) {
                            adPlayingCheck = new AdPlayingCheck();
                        }
                        RLog.d("=================adremainingCheck==" + adPlayingTimeout);
                        adPlayingTimer.schedule(adPlayingCheck, adPlayingTimeout, adPlayingTimeout);
                    }
                }
            }
        }
        resumeAd = true;
    }

    // Method to execute the function available in our vast template
    public final void injectJavaScriptWrapper(final String js) {
        ((Activity) getContext()).runOnUiThread(
                new Runnable() {
                    public void run() {
                        try {
                            if (rhythmVpaidAdView != null) {
                                loadJavaScript(js);
                            }
                        } catch (Exception e) {
                            if (rhythmVideoAd != null) {
                                rhythmVideoAd.reportException(e, "&Function=" + "injectJavaScriptWrapper");
                            }
                        }
                    }
                });
    }

    private void loadJavaScript(String js) {
        try {
            // Before evaluation, "javascript:" becomes a JavaScript label ahead of the statement,
            // so the command still runs. Before KITKAT, or if evaluateJavascript is missing, a
            // javascript: URL is loaded instead, and its result is not returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    if (rhythmVpaidAdView != null) {
                        rhythmVpaidAdView.evaluateJavascript("javascript:" + js, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                // do nothing
                            }
                        });
                    }
                } catch (NoSuchMethodError e) {
                    RLog.d("loadJavaScript NoSuchMethodError: " + e);
                    if (rhythmVpaidAdView != null) {
                        rhythmVpaidAdView.loadUrl(String.format("javascript:%s", js));
                    }
                }
            } else {
                if (rhythmVpaidAdView != null) {
                    rhythmVpaidAdView.loadUrl(String.format("javascript:%s", js));
                }
            }
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
    }

    @Override
    public final void didDismissLandingPageView(boolean resume)
    {
        // resume false keeps the ad paused for this one resume call.
        resumeAd = resume;
        resume();
    }

    private void trackVpaidEvent(String vpaidEvent, String url) {
        if (rhythmVideoAd != null) {
            rhythmVideoAd.trackVpaidEvent(vpaidEvent, url);
        }
    }

    private void trackExtVpaidEvent(String vpaidEvent, String url) {
        // Drops the first two characters; for example, "onAdExtVibrate" becomes "AdExtVibrate".
        // The name must have at least two characters.
        String event = vpaidEvent.substring(2);
        trackVpaidEvent(event, url);
    }

    final void dispatchEventToPublisher(RhythmEvent rhythmEvent, String url) {
        // Every publisher event is also tracked under the same name. The params come from parsing
        // the url.
        trackVpaidEvent(rhythmEvent.toString(), url);
        if (rhythmVideoAd != null) {
            rhythmVideoAd.dispatchRhythmEvent(rhythmEvent, ClickHandler.getVpaidEventParams(url));
        }
    }

    private int getAdPlayingTimeout() {
        // The value is used as ms. For example, "1500" polls every 1.5 s, and resume() uses it as
        // both the delay and the period.
        double adPlayingTimeout = 2000;
        if (uiHashMap != null && uiHashMap.containsKey("adPlayingTimeoutSeconds")) {
            String adPlayingTimeoutString = uiHashMap.get("adPlayingTimeoutSeconds");
            try {
                adPlayingTimeout = Double.parseDouble(adPlayingTimeoutString);
            } catch (NumberFormatException e) {
                if (rhythmVideoAd != null) {
                    rhythmVideoAd.reportException(e, "TAG_AD_PLAYING_TIMEOUT = " + adPlayingTimeoutString);
                }
            }
        }
        if (adPlayingTimeout < 0) {
            adPlayingTimeout = 2000;
        }
        // Defaults to 2000 (ms, as the config gives it) and falls back to it for negative values.
        // The result is truncated and used by resume() as the Timer delay and period in ms.
        return (int) adPlayingTimeout;
    }

    final void setVideoActivityBackground(int color) {
        // Only fullscreen ads have a video activity background to change.
        if (isFullscreen && rhythmVideoAd != null) {
            rhythmVideoAd.setVideoActivityBackground(color);
        }
    }

    // field variable for heartbeat AdPlayingCheck timers
    private HeartBeatCheck heartBeatCheck;
    private AdPlayingCheck adPlayingCheck;

    protected final void setDisplayStateProperties(LayoutParams layoutParams) {
        // Converts the px layout params to dp. For example, at 480 dpi a 300 px margin becomes 100
        // dp. The result is stored for onConfigurationChanged and pushed as the current state.
        resizedProperties[0] = getSizeInDip(layoutParams.leftMargin);
        resizedProperties[1] = getSizeInDip(layoutParams.topMargin);
        resizedProperties[2] = getSizeInDip(layoutParams.width);
        resizedProperties[3] = getSizeInDip(layoutParams.height);
        //set state
        setDisplayState(resizedProperties);
    }

    protected final void setExpandLayoutParams(LayoutParams expandParams) {
        // Applies the expanded params to the root layout, then reports the new geometry to the
        // page.
        mainWebviewLayout.setLayoutParams(expandParams);
        requestLayout();
        //set the properties with the new layout params values
        setDisplayStateProperties(expandParams);
    }

    protected final void setDefaultLayoutParams(LayoutParams defaultParams) {
        // Used on collapse; no state is pushed here, because unExpandView pushes the DEFAULT state
        // itself.
        mainWebviewLayout.setLayoutParams(defaultParams);
        requestLayout();
    }

    private Activity getActivity() {
        // Fullscreen ads use the owner's fullscreen activity when there is one. Otherwise the
        // context is cast to Activity.
        Activity activity = (Activity) context;
        if (isFullscreen && rhythmVideoAd != null && rhythmVideoAd.getFullScreenActivity() != null) {
            activity = rhythmVideoAd.getFullScreenActivity();
        }
        return activity;
    }

    private void setOrientationProperties(String url) {
        // The forced orientation is honoured only if the activity's orientation is unspecified or
        // already equals it, and the activity declares both orientation and screenSize config
        // changes, so locking does not recreate it.
        String orientation = ClickHandler.getQueryParameters(url, "allowOrientationChange");
        allowOrientationChange = Util.parseBooleanValue(orientation);
        orientation = ClickHandler.getQueryParameters(url, "forceOrientation");
        MraidOrientation mraidOrientation = Util.parseOrientation(orientation);
        //save the value for computation for orientation lock when expanded
        mraidBridgeForceOrientation = mraidOrientation.mActivityInfoOrientation;

        Activity activity = getActivity();
        boolean allowForceOrientation = false;
        final ActivityInfo activityInfo = Util.getActivityInfo(activity);
        if (activityInfo != null) {
            //get the orientation
            int currentorientation = Util.getActivityOrientation(activity);
            RLog.d("================Util allowOrientationChange activity" + currentorientation);
            //check if the manifest has same orientation as the force orientation requested
            if ((currentorientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) ||
                    (currentorientation == mraidOrientation.mActivityInfoOrientation)) {
                //check if activity handles orientation change
                boolean containsNecessaryConfigChanges = (activityInfo.configChanges & ActivityInfo.CONFIG_ORIENTATION) != 0;
                containsNecessaryConfigChanges &= (activityInfo.configChanges & ActivityInfo.CONFIG_SCREEN_SIZE) != 0;
                RLog.d("================Util containsNecessaryConfigChanges " + containsNecessaryConfigChanges);
                allowForceOrientation = containsNecessaryConfigChanges;
            }
            RLog.d("================Util allowForceOrientation " + allowForceOrientation);
        } else {
            RLog.d("================PackageManager.NameNotFoundException ");
        }

        forceOrientation = allowForceOrientation;
        RLog.d("================allowOrientationChange " + allowOrientationChange);
        RLog.d("================mraidForceOrientationString " + orientation);
        RLog.d("================forceOrientation " + forceOrientation);
        forceOrientation();
    }

    public final void forceOrientation() {
        // Applies only to expanded or fullscreen display ads, not to resized ones
        if (isDisplayAd && (displayState == DisplayState.EXPANDED || isFullscreen)
                && displayState != DisplayState.RESIZED) {
            setOriginalActivityOrientation();

            boolean lockActivityCalled = false;
            //If not allow orientation change then force explicitly to the activity specified orientation
            if (mraidBridgeForceOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && !allowOrientationChange) {
                Util.lockActivityOrientation(getActivity(), activityOrientation);
                lockActivityCalled = true;
            } else if (mraidBridgeForceOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && forceOrientation) {
                Util.lockActivityOrientation(getActivity(), mraidBridgeForceOrientation);
                lockActivityCalled = true;
            }
            // Locking while in DEFAULT (a fullscreen ad) is remembered, so a collapse does not
            // reset to the manifest orientation.
            if (lockActivityCalled && displayState != DisplayState.RESIZED &&
                    displayState != DisplayState.EXPANDED) {
                isOrientationAppliedToFullscreen = true;
            }
        }
    }

    final void setOriginalActivityOrientation() {
        // Skipped while EXPANDED, so a forced orientation never overwrites the one captured before
        // expansion.
        if (displayState != DisplayState.EXPANDED) {
            activityOrientation = getActivityOrientation(getActivity());
        }
    }

    static int getActivityOrientation(Activity activity) {
        // Converts the activity's orientation string to an ActivityInfo constant through Util.
        String orientation = Util.getOrientation(activity);
        return Util.parseOrientation(orientation).mActivityInfoOrientation;
    }

    final String getWebviewScreenSettings(int[] properties) {
        // DEFAULT reports default* keys and other states report current* keys. For example,
        // RESIZED {10,20,300,250} gives currentX:
        // 10,currentY:20,currentWidth:300,currentHeight:250. The array needs at least four
        // entries.
        String jsPositionCoord = "currentX: %d,currentY:%d,currentWidth:%d,currentHeight:%d";
        if (displayState == DisplayState.DEFAULT) {
            jsPositionCoord = "defaultX: %d,defaultY:%d,defaultWidth:%d,defaultHeight:%d";
        }
        return String.format(jsPositionCoord, properties[0], properties[1], properties[2], properties[3]);
    }

    final void setWebViewDefaults() {
        // Everything is stored in dp. Without a web view, the location is 0,0 and width and height
        // keep their old values. A screen size that fails to parse also keeps its old value.
        int[] locationValues = new int[2];
        if (rhythmVpaidAdView != null) {
            rhythmVpaidAdView.getLocationOnScreen(locationValues);
        }

        defaultX = getSizeInDip(locationValues[0]);
        defaultY = getSizeInDip(locationValues[1]);
        if (rhythmVpaidAdView != null) {
            defaultWidth = getSizeInDip(rhythmVpaidAdView.getWidth());
            defaultHeight = getSizeInDip(rhythmVpaidAdView.getHeight());
        }
        try {
            screenWidth = getSizeInDip(Integer.parseInt(Util.getScreenWidth()));
        } catch (NumberFormatException e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e, "getScreenWidth = " + Util.getScreenWidth());
            }
        }
        try {
            screenHeight = getSizeInDip(Integer.parseInt(Util.getScreenHeight()));
        } catch (NumberFormatException e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e, "getScreenHeight = " + Util.getScreenHeight());
            }
        }
    }

    private int getSizeInDip(int size) {
        // Divides by densityDpi/160 and truncates. For example, 480 dpi gives scale 3, so 1080 px
        // becomes 360 dp.
        float density = context.getResources().getDisplayMetrics().densityDpi;
        float scale = density / DisplayMetrics.DENSITY_DEFAULT;
        return (int) (size / scale);
    }

    final int[] getProperties() {
        // A new array each call, so callers cannot change the stored defaults.
        int properties[] = new int[4];
        properties[0] = defaultX;
        properties[1] = defaultY;
        properties[2] = defaultWidth;
        properties[3] = defaultHeight;
        return properties;
    }

    // Keeps a resized ad within the screen bounds after an orientation change
    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        try {
            // Only a resized ad is adjusted. Its stored dp geometry is rebuilt in px, and a margin
            // is reset to 0 when that edge would leave the display. For example, x 300 plus width
            // 320 on a 480 px wide display moves it to the left edge.
            if (displayState == DisplayState.RESIZED) {
                if (displayState == DisplayState.RESIZED) {
                    try {
                        Point displaySize = Util.getDisplaySize(context);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
                        int displayWidth = displaySize.x;
                        int displayHeight = displaySize.y;
                        int right = Util.convertDpToPixels(resizedProperties[0], context)
                                + Util.convertDpToPixels(resizedProperties[2], context);
                        int bottom = Util.convertDpToPixels(resizedProperties[1], context)
                                + Util.convertDpToPixels(resizedProperties[3], context);
                        params.leftMargin = Util.convertDpToPixels(resizedProperties[0], context);
                        params.topMargin = Util.convertDpToPixels(resizedProperties[1], context);
                        params.width = Util.convertDpToPixels(resizedProperties[2], context);
                        params.height = Util.convertDpToPixels(resizedProperties[3], context);
                        if (right > displayWidth) {
                            params.leftMargin = 0;
                        }
                        if (bottom > displayHeight) {
                            params.topMargin = 0;
                        }
                        // The params go to view id 5010 in the root, and the root is invalidated
                        // to redraw.
                        if (rhythmExpandView.rhythmVideoAdInternal != null) {
                            ViewGroup rootView = rhythmExpandView.getRootView();
                            ((FrameLayout) rhythmExpandView.rhythmVideoAdInternal.getRootView().findViewById(5010))
                                    .setLayoutParams(params);
                            if (rootView != null) {
                                rootView.invalidate();
                            }
                        }
                    } catch (Exception e) {
                        if (rhythmExpandView.rhythmVideoAdInternal.rhythmVideoAd != null) {
                            rhythmExpandView.rhythmVideoAdInternal.rhythmVideoAd.reportException(e);
                        }
                    }
                }
            }
            // The superclass handler runs after any resize adjustment.
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            if (rhythmVideoAd != null) {
                rhythmVideoAd.reportException(e);
            }
        }
    }

}
