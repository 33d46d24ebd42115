/*
 * Shows a shared M2MWebView full-screen in its own activity and moves it through load, preload,
 * show and unload. launch2 starts the activity from whichever activity State reports as current.
 * onCreate attaches the shared view, onStart registers clientListener and advances the view's
 * state, and the listener's callbacks then chain preload2 and prepareToShow2 as the page reports
 * progress. Dismissal goes through dismiss, which may first unload the page, and ends in
 * initializeWebView, which destroys and recreates the shared view before finishing. When the
 * screen is landscape, rotation handling keeps the view drawn in portrait by turning it 90
 * degrees.
 */
package com.nortafen.m2m.internal.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.nortafen.m2m.R;
import com.nortafen.m2m.internal.AndroidBug5497WorkAround;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.PackageUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONObject;

/**
 * This class controls the presentation of the WebView
 */
@SuppressLint("NewApi")
public class M2MWebViewActivity extends Activity {

    /**
     * Sentinel -1 means the animation resources have not been read yet; onCreate fills both once,
     * and because they are static the values persist across instances.
     */
    public static int slideUpAnim = -1;
    public static int slideDownAnim = -1;
    /**
     * Base wait in milliseconds; onBackPressed adds one second, so a back press forces dismissal
     * no earlier than 6000 ms after loadedTime.
     */
    public static final int TIMEOUT_MS = 5000;
    public static final String rangeTag;

    static {
        rangeTag = M2MWebViewActivity.class.getSimpleName() + "range";
    }

    public static final String LOG_TAG;

    static {
        LOG_TAG = "inmarket." + M2MWebViewActivity.class.getSimpleName();
    }

    /**
     * Static, so shared by every instance; onStart clears it, onStop sets it, and the delayed
     * unloadWebView only unloads when it is true at the moment it runs.
     */
    public static boolean stopped = true;
    public M2MWebView webView;
    public LinearLayout container;
    /**
     * Set when loadFinished fires and cleared by dismissSuccess; while null a back press dismisses
     * at once and dismissIfLoaded does nothing.
     */
    public Date loadedTime = null;
    public int screenHeight;
    public int screenWidth;
    /**
     * Orientation last seen by setupLayout or onConfigurationChanged; it stays -1 until
     * setupLayout reads it.
     */
    public int lastOrientation = -1;
    public int cachedOrientation = -1;
    public boolean canDismiss = true;
    /**
     * Current rotation of the webView in degrees, kept so onConfigurationChanged can add 90 or 270
     * modulo 360, which returns it to 0 after a trip to landscape and back.
     */
    public float rotationAngle = 0;

    /**
     * Receives the page's progress callbacks only between onStart, which adds it to the web view
     * client, and onStop, which removes it.
     */
    public M2MWebViewClientListener clientListener = new M2MWebViewClientListener() {

        @Override
        public void beginUnload(M2MWebView webView) {
            // Starts unloading the page; dismiss(false) waits for removeM2MWebViewActivity or
            // onError after this call.
            webView.unload2();
        }

        @Override
        public void dismissSuccess(M2MWebView webView) {
            // Clearing the load time makes a pending dismissIfLoaded, posted by onBackPressed, do
            // nothing.
            loadedTime = null;
        }

        @Override
        public void showPendingAd(M2MWebView webView) {
            Log.verbose(getLogTag(), "showPendingAd() - Show pending ad");
            webView.prepareToShow2();
        }

        @Override
        public void onPageLoadFinished(M2MWebView webView) {
            Log.verbose(getLogTag(), "M2MWebViewClientListener$onPageLoadFinished() - Call onPageLoadFinished");
        }

        @Override
        public void show(M2MWebView webView) {
            webView.evaluateScript("show()");
        }

        @Override
        public void logRequestUrl(M2MWebView webView, String url) {
            Log.verbose(getLogTag(), "logShouldInterceptUrl() -  M2M Activity will send request" + url);
            try {
                // The URL is percent-encoded so that quotes or backslashes in it cannot end the
                // JavaScript string literal early; a double quote, for example, becomes %22.
                webView.evaluateScript("logRequestUrl(\"" + URLEncoder.encode(url, "utf-8") + "\")");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void willSendRequestWithUrl(M2MWebView webView, String url) {
            Log.verbose(getLogTag(), "willSendRequestWithUrl() - M2M Activity will send request");
            // quote the url as a JavaScript string literal
            webView.evaluateScript("willSendRequestWithURL(" + JSONObject.quote(url) + ")");
        }

        @Override
        public void onError(M2MError error, M2MWebView webView) {
            Log.debugLog.debug("inmarket.M2M", "onError() - Error:" + error.toJson().toString());
        }

        @Override
        public void removeM2MWebViewActivity(M2MWebView webView) {
            // Passing true skips a second unload and goes straight to initializeWebView, which
            // finishes the activity.
            M2MWebViewActivity.this.dismiss(true);
        }

        @Override
        public void preloadCompleted(M2MWebView webView) {
            Log.verbose(getLogTag(), "M2MWebViewClientListener$preloadCompleted() - Call preloadComplete from " + getClass().getSimpleName());
            webView.prepareToShow2();
        }

        @Override
        public void loadFinished(M2MWebView webView) {
            Log.verbose(getLogTag(), "M2MWebViewClientListener$loadFinished() - Call preload from M2MWebViewActivity");
            Log.debugLog.debug("inmarket.M2M", "WebView Will Preload");
            // A finished load starts the preload step, and preloadCompleted later continues with
            // prepareToShow2; the recorded time starts the back-button minimum wait.
            webView.preload2();
            M2MWebViewActivity.setLoadedTime(M2MWebViewActivity.this, new Date());
        }

        @Override
        public void fireIntent(final M2MWebView webteinView, Intent intent) {
            Log.verbose(getLogTag(), "fireIntent() - M2M Activity firing intent " + intent.toString());
            try {
                M2MWebViewActivity.this.startActivity(intent);
                // Only intents that carry dismiss_on_success close this screen, and only if
                // startActivity did not throw; passing false unloads the page before finishing.
                if (intent.getBooleanExtra("dismiss_on_success", false)) {
                    Log.verbose(getLogTag(), "fireIntent() - Boolean extra, unload");
                    M2MWebViewActivity.this.dismiss(false);
                }
            } catch (Exception e) {
                Log.errorThrowable(getLogTag(), "fireIntent() - Exception: " + e.getMessage(), e);
            }
        }
    };

    public static void setLoadedTime(M2MWebViewActivity activity, Date loadTime) {
        activity.loadedTime = loadTime;
    }

    public static String getLogTag() {
        return M2MWebViewActivity.LOG_TAG;
    }

    public static void launch2(final Context ctx) {

        // Posting to the main looper builds and starts the intent on the UI thread, whatever
        // thread calls launch2.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(ctx, M2MWebViewActivity.class);
                intent.setPackage(ctx.getPackageName());
                intent.setAction("com.nortafen.m2m.internal.M2MWebViewActivity.DISPLAY_INTERSTITIAL");
                // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
                // stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                M2MServiceUtil.signIntent(ctx, intent);

                // Launch the M2MWebViewActivity
                if (State.getInstance().getCurrentActivity() != null) {
                    // The current foreground activity is the launching context; with no current
                    // activity, nothing is started and the call only logs.
                    Log.debugLog.debug("inmarket.M2M", "launch() - Launch M2M Activity");
                    State.getInstance().getCurrentActivity().startActivity(intent);
                } else {
                    Log.debugLog.debug("inmarket.M2M", "launch().handler - No activity to launch m2m activity with");
                }

            }
        });
    }

    /**
     * With skipUnload true, initializeWebView runs at once; with false, the page is unloaded first
     * and initializeWebView runs when the client reports removeM2MWebViewActivity or onError. If
     * webView is null and false is passed, nothing happens and the activity stays open.
     */
    public void dismiss(boolean skipUnload) {
        Log.verbose(M2MWebViewActivity.LOG_TAG, "andFin() - M2M activity done, webview state " +
                M2MWebView.getState().name());
        final Runnable onEnd = M2MWebViewActivity.this::initializeWebView;

        if (skipUnload) {
            onEnd.run();
        } else {
            if (webView == null) {
                return;
            }
            // One-shot listener: it removes itself before running onEnd, so later callbacks from
            // the client do not run initializeWebView again.
            webView.getWebViewClient().addListener(new GenericM2MWebViewClientListener() {
                @Override
                public void onError(M2MError e, M2MWebView wv) {
                    super.onError(e, wv);
                    if (wv.getWebViewClient() != null) {
                        wv.getWebViewClient().removeListener(this);
                    }
                    onEnd.run();
                }

                @Override
                public void removeM2MWebViewActivity(M2MWebView wv) {
                    super.removeM2MWebViewActivity(wv);
                    if (wv.getWebViewClient() != null) {
                        wv.getWebViewClient().removeListener(this);
                    }
                    onEnd.run();
                }
            });
            // The listener is registered before the unload starts, so a completion reported during
            // beginUnload is still seen.
            this.clientListener.beginUnload(webView);
        }
    }

    /**
     * Converts dp using the horizontal physical dpi over the 160 baseline; for example, xdpi 320
     * and 10 dp give round(10 * 2.0) = 20 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Calls prepare2 with no listener, unlike setupLayout, which passes clientListener;
     * initializeWebView hands this method to resetIfNeeded2.
     */
    public final void resetWebViewListener() {
        webView.prepare2(null);
    }

    /**
     * Method to clean up and finish the activity after closing the M2MWebViewActivity
     */
    public final void initializeWebView() {
        try {
            // Deferred handlers queued for dismissal run first; an interruption is only logged,
            // and teardown continues.
            ExecutorUtil.runDeferredActionHandlers(this);
        } catch (InterruptedException e) {
            Log.errorThrowable(
                    LOG_TAG,
                    "andFin() - InterruptedException waiting for \"dismissed\" ActionHandler objects to execute.",
                    e);
        }
        Log.verbose(LOG_TAG, "andFin() - Removing Engagement");
        Log.debugLog.debug("inmarket.M2M", "Removing Engagement");

        // Listeners learn of the dismissal before the shared view is destroyed and replaced.
        State.getInstance().getListenerManager().engagementDismissed();
        M2MWebView.destroyInstance2();

        try {
            if (!PackageUtil.isWebViewAvailable(M2MWebViewActivity.this)) {
                finish();
                return;
            }
            // A fresh shared instance is created after the old one was destroyed; if WebView is
            // unavailable or creation throws, the activity just finishes.
            webView = M2MWebView.getOrCreateInstance(M2MWebViewActivity.this);
        } catch (Exception e) {
            Log.errorThrowable(LOG_TAG, "andFin() - WebView initialization error.", e);
            finish();
            return;
        }

        if (webView != null) {
            webView.resetIfNeeded2(this::resetWebViewListener);
        }
        // Every path through this method ends in finish.
        finish();
    }

    /**
     * Used by the delayed back-press task; if dismissSuccess has cleared loadedTime in the
     * meantime, nothing happens.
     */
    public final void dismissIfLoaded() {
        if (loadedTime != null) {
            dismiss(true);
        }
    }

    /**
     * Runs two minutes after onDestroy when the view was SHOWING; it unloads only if stopped is
     * still true, meaning no instance has started since, and any throwable is logged.
     */
    public final void unloadWebView() {
        try {
            if (stopped) {
                webView.unload2();
            }
        } catch (Throwable e) {
            Log.verboseThrowable(LOG_TAG, "onDestroy() - Exception" + e.getMessage(), e);
        }
    }

    public final void setupLayout() {

        // The branch depends on the app's target SDK, not the device's.
        int sdkInfo = getApplicationContext().getApplicationInfo().targetSdkVersion;

        // Above 26, the view is rotated by hand to stay portrait; at 26 or below, the activity is
        // simply locked to portrait, and none of the rotation, prepare2 or debugging setup is
        // done.
        if (sdkInfo > 26) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;

            lastOrientation = getResources().getConfiguration().orientation;

            // For a 2000x1000 landscape screen, the view is laid out 1000 wide by 2000 tall at the
            // top-left, with its centre at (500, 1000); rotating 90 degrees about that centre and
            // translating by (500, -500) moves the centre to (1000, 500), the screen centre.
            if (lastOrientation != Configuration.ORIENTATION_PORTRAIT) {

                int tw = screenHeight;
                int th = screenWidth;
                float tradius = 90;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tw, th);
                params.gravity = Gravity.TOP;
                params.setMargins(0, 0, 0, 0);

                // 1. rotate webView to portrait orientation
                webView.setLayoutParams(params);
                rotationAngle = tradius;
                webView.setRotation(tradius);

                // 2.  move to the center
                webView.setTranslationX((screenWidth - screenHeight) / 2);
                webView.setTranslationY((screenHeight - screenWidth) / 2);
            }

            webView.requestLayout();
            // Only on this path is clientListener handed to prepare2.
            webView.prepare2(clientListener);

            webView.setBackgroundColor(Color.TRANSPARENT);

            // WebView debugging follows the service config
            WebView.setWebContentsDebuggingEnabled(M2MSvcConfig.loadOrCreate(this).isWebviewDebugging());
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed() {
        Log.verbose(LOG_TAG, "onBackPressed() - dismissing activity");
        // The page first gets window.dismiss(), and forced dismissal waits until 6000 ms after
        // loadedTime. Loaded 2000 ms ago leaves 4000 ms, so dismissIfLoaded runs after 4 s; loaded
        // 7000 ms ago gives -1000, so dismissal is immediate.
        if (loadedTime != null) {
            Date now = new Date();
            long elapsedLoad = now.getTime() - loadedTime.getTime();
            long timeout = TIMEOUT_MS + 1000; // check min wait
            long remaining = timeout - elapsedLoad;
            if (webView != null) {
                webView.evaluateScript("window.dismiss();");
            }
            if (remaining > 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips dismissal if dismissSuccess cleared loadedTime while waiting.
                        dismissIfLoaded();
                    }
                }, remaining);
            } else {
                dismiss(true);
            }
        } else {
            dismiss(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // w holds heightPixels and h holds widthPixels, so on a 2000x1000 landscape screen w is
        // 1000 and h is 2000.
        int w = metrics.heightPixels;
        int h = metrics.widthPixels;

        // If the orientation of the device has changed. need to update the WebView size
        if (newConfig.orientation != lastOrientation) {

            // Portrait to landscape repeats setupLayout's approach: with w 1000 and h 2000, the
            // view is sized 1000x2000, turns another 90 degrees, and translates by
            // (-(1000-2000)/2, -(2000-1000)/2) = (500, -500) to sit centred.
            if (lastOrientation == Configuration.ORIENTATION_PORTRAIT && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                int tw = w;
                int th = h;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tw, th);

                // 1. rotate webView to portrait orientation
                webView.setLayoutParams(params);
                rotationAngle = (rotationAngle + 90) % 360;
                webView.setRotation(rotationAngle);

                // 2.  move to the center
                webView.setTranslationX(-(w - h) / 2);
                webView.setTranslationY(-(h - w) / 2);

                webView.requestLayout();

            } else if (lastOrientation == Configuration.ORIENTATION_LANDSCAPE && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Landscape to portrait on a 1000x2000 screen gives w 2000 and h 1000, so the view
                // is sized 1000x2000, and adding 270 brings a 90-degree rotation back to 0.
                int tw = h;
                int th = w;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tw, th);

                // 1. rotate webView back
                webView.setLayoutParams(params);
                rotationAngle = (rotationAngle + 270) % 360;
                webView.setRotation(rotationAngle);

                // 2.  reset the position
                webView.setX(0);
                // Together with setX above, this places the view's top-left at the container
                // origin, replacing the centring translation.
                webView.setY(0);

                webView.requestLayout();
            }
        }
        // Recorded even for changes not handled above, so the next comparison uses the latest
        // value.
        lastOrientation = newConfig.orientation;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is set, so this comes before
        // setContentView below.
        M2MWebViewActivity.this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        rotationAngle = 0;
        // Lets content lay out behind the navigation bar while keeping the layout insets stable.
        getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        if (-1 == slideUpAnim) {
            slideUpAnim = R.anim.slide_up;
            slideDownAnim = R.anim.slide_down;
        }

        container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);

        Log.debug(LOG_TAG, "onCreate() - M2MWebViewActivity:Setting up the webView");

        // Obtain the shared webView
        try {
            // If WebView is unavailable or the shared instance cannot be created, the activity
            // finishes with webView null; onResume then sees null and calls dismiss(true).
            if (!PackageUtil.isWebViewAvailable(M2MWebViewActivity.this)) {
                finish();
                return;
            }
            webView = M2MWebView.getOrCreateInstance(this);
        } catch (Exception e) {
            webView = null;
            finish();
            return;
        }

        Log.debug(LOG_TAG, "onCreate() - m2mWebView.state = " + M2MWebView.getState());

        webView.setVisibility(View.VISIBLE);

        // The shared view may still be attached to a previous container, and a view can have only
        // one parent, so it is detached before addView.
        if (webView.getParent() != null) {
            ((ViewGroup) (webView.getParent())).removeView(webView);
        }
        container.setBackgroundColor(Color.TRANSPARENT);
        container.addView(webView);

        setContentView(container);

        setupLayout();

    }

    @Override
    public void onDestroy() {
        // A view left SHOWING is unloaded after 120000 ms unless another instance has started by
        // then; see unloadWebView.
        if (M2MWebView.getState() == M2MWebView.State.SHOWING) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> unloadWebView(), 120000); // 2min
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            M2MWebView.getState();
        } else {
            dismiss(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (webView != null) {

            // Hands the decision data an empty JSONObject on each start.
            State.getInstance().getDecisionData().update(new JSONObject());

            AndroidBug5497WorkAround.apply(this);

            stopped = false;

            if (this.webView.getWebViewClient() != null) {
                this.webView.getWebViewClient().addListener(clientListener);
            }

            Log.verbose(LOG_TAG, "onStart() - M2M Webview State " + M2MWebView.getState().name());
            Log.debugLog.debug("inmarket.M2M", "onStart() - Webview State " + M2MWebView.getState().name());

            // Picks up the state machine where it stopped: a completed preload goes straight to
            // prepareToShow2, and a completed setup starts preload2; other states wait for
            // listener callbacks.
            if (M2MWebView.getState() == M2MWebView.State.PRELOADCOMPLETE) {
                webView.prepareToShow2();
            } else if (M2MWebView.getState() == M2MWebView.State.SETUPCOMPLETE) {
                webView.preload2();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;

        // switch the window to fullscreen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        Log.verbose(LOG_TAG, "onStop() - M2M Activity, webview State " + M2MWebView.getState().name());

        // With the listener detached, this activity no longer acts on progress callbacks that
        // arrive while it is stopped.
        if (this.webView != null) {
            if (this.webView.getWebViewClient() != null) {
                this.webView.getWebViewClient().removeListener(this.clientListener);
            }
        }
    }

}
