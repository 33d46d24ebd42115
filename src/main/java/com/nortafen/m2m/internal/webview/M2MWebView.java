/*
 * Manages one shared WebView that loads an ad URL and drives the page through the script calls
 * preload, prepareToShow and unload, with an ad session opened around display. The view and its
 * State live in static fields: getOrCreateInstance builds a hidden full-screen view, and
 * destroyInstance2 detaches and destroys it. prepare2 adds a listener to the M2MWebViewClient,
 * then loads the URL or replays load-finished depending on state, after which preload2 hands the
 * decision payload to the page. A connectivity receiver re-runs prepare2 on network changes, while
 * resetIfNeeded2 and unload2 use temporary listeners and delayed main-thread tasks to close the
 * session and unload the page.
 */
package com.nortafen.m2m.internal.webview;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ConnectivityMonitor;
import com.nortafen.m2m.internal.util.PackageUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import unnamed.AdSession;
import unnamed.AdSessionConfig;
import unnamed.AdSessionContext;
import unnamed.AdSessionManager;
import unnamed.CreativeType;
import unnamed.ImpressionType;
import unnamed.Owner;
import unnamed.Partner;

public class M2MWebView extends WebView {

    /**
     * The single shared view, assigned only in getOrCreateInstance and cleared in
     * destroyInstance2; the static helpers below call through it directly, so getOrCreateInstance
     * must have run first.
     */
    public static M2MWebView instance = null;
    public static String TAG = "acmeads." + M2MWebView.class.getSimpleName();
    /**
     * Static, so one lifecycle state is shared by every instance; it is changed through setState,
     * which also resets didPreload on entering SETUPCOMPLETE.
     */
    public static State state = State.UNDEFINED;

    /**
     * Set by preload2 before it sends preload, and cleared by prepare2 and by a move to
     * SETUPCOMPLETE; while true, further preload2 calls are skipped.
     */
    public static boolean didPreload = false;

    /**
     * Static accessors for code that holds only a view reference, such as the listeners in
     * unload2, which reach the client of whichever instance is current.
     */
    public static M2MWebViewClientListener getListener(M2MWebView webView) {
        return webView.listener;
    }

    public static M2MWebViewClient getClient(M2MWebView webView) {
        return webView.client;
    }
    /**
     * Within this class only UNDEFINED (on creation) and PRELOADING (in preload2) are assigned;
     * prepare2, preload2 and resetIfNeeded2 read the value to choose their path.
     */
    public enum State {
        INITIALIZING,
        SETUPCOMPLETE,
        PRELOADING,
        PRELOADCOMPLETE,
        READYTOSHOW,
        SHOWING,
        CLEAN,
        FAILURE,
        UNDEFINED
    }

    public Context context;
    /**
     * Holds the last non-null listener given to prepare2, which the connectivity receiver passes
     * back into prepare2.
     */
    public M2MWebViewClientListener listener = null;

    @Inject
    public AnalyticsManager analyticsManager;

    /**
     * Decision payload sent to the page's preload call: read at creation, fetched again by
     * preload2 when null, and cleared by resetIfNeeded2 after an unload.
     */
    public String payload = null;
    /**
     * Ad session built by showAd; closeAd finishes it and sets it to null so the next showAd
     * creates a new one.
     */
    public AdSession currentRequest;

    /**
     * Set to true by prepare2 when it finds no network connection.
     */
    public boolean notConnected = false;

    /**
     * Returns the typed client stored by setWebViewClient, so callers can use addListener and
     * similar methods without a cast; it is null after destroyInstance2.
     */
    @Override
    public M2MWebViewClient getWebViewClient() {
        return client;
    }

    public M2MWebViewClient client;

    /**
     * On a connectivity broadcast it returns early if PackageUtil reports the package disabled;
     * otherwise it gets or creates the shared instance and re-runs prepare2 with this view's
     * listener. prepare2 checks connectivity itself, so an offline broadcast only sets
     * notConnected. Any exception while getting the instance drops the event.
     */
    public ConnectivityMonitor connectivityMonitor = new ConnectivityMonitor() {
        @Override
        public void onReceive(Context context, Intent intent) {
            M2MWebView instance;
            try {
                if (!PackageUtil.isEnabled(context)) {
                    return;
                }
                instance = M2MWebView.getOrCreateInstance(context);
            } catch (Exception e) {
                return;
            }
            instance.prepare2(M2MWebView.getListener(M2MWebView.this));
        }
    };

    /**
     * Injection must come first so analyticsManager is set before prepare2 uses it; the receiver
     * is registered on the application context, and destroyInstance2 unregisters it from the same
     * context.
     */
    public M2MWebView(Context c) {
        super(c);
        ComponentManager.instance.getOrCreateComponent(c).inject(this);

        context = c;
        context.getApplicationContext().registerReceiver(connectivityMonitor, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static M2MWebView getInstance() {
        // Just return the current instance; this returns null if it does not exist.
        return M2MWebView.instance;
    }

    /**
     * Clears the static field before teardown so getInstance already returns null while the old
     * view is detached, blanked, paused, stripped of listeners and client, and destroyed.
     * unregisterReceiver throws if the receiver is not registered, which is why that call is
     * wrapped.
     */
    public synchronized static void destroyInstance2() {
        Log.verbose(TAG, "destroyInstance() - old webview " + instance);
        if (instance != null) {
            M2MWebView oldInstance = instance;
            instance = null;
            if (oldInstance.getParent() != null) {
                ((ViewGroup) oldInstance.getParent()).removeView(oldInstance);
            }

            oldInstance.loadUrl("about:blank");
            oldInstance.onPause();
            oldInstance.removeAllViews();
            // Has to run before setWebViewClient(null), because getWebViewClient returns the
            // stored client that this next call clears.
            oldInstance.getWebViewClient().clearListeners();
            oldInstance.setWebViewClient(null);

            try {
                oldInstance.context.getApplicationContext().unregisterReceiver(oldInstance.connectivityMonitor);
            } catch (Exception ignored) {
            }

            oldInstance.destroy();
        }
    }

    /**
     * Records impression and loaded events on the shared instance's current session; an instance
     * must already exist.
     */
    public synchronized static void sendRequestOnInstance() {
        instance.sendRequest();
    }

    public static State getState() {
        return state;
    }

    /**
     * Synchronized so concurrent callers get the same view. A new view starts hidden with a
     * transparent background, full-screen params and JavaScript, automatic window opening and DOM
     * storage enabled.
     */
    public synchronized static M2MWebView getOrCreateInstance(Context context) {
        if (instance == null) {
            M2MWebView mInstance = new M2MWebView(context);

            // Set invisible
            mInstance.setVisibility(GONE);

            // Set transparent background
            mInstance.setBackgroundColor(Color.TRANSPARENT);

            // Make sure it has the largest possible size for our activities
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.TOP;
            mInstance.setLayoutParams(params);

            mInstance.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mInstance.getSettings().setJavaScriptEnabled(true);
            mInstance.getSettings().setDomStorageEnabled(true);

            mInstance.setWebChromeClient(new WebChromeClient() {
                public String tag = "acmeads.M2MWebView$WebChromeClient";

                // Logs the message and returns true, which marks it as handled.
                public boolean onConsoleMessage(ConsoleMessage cmsg) {
                    Log.debug(tag, "onConsoleMessage() - console: " + cmsg.message() + " -- From line "
                            + cmsg.lineNumber() + " of "
                            + cmsg.sourceId());
                    return true;
                }

                // When the page opens a window, a plain child WebView is added inside this view,
                // returned through the WebViewTransport, and sendToTarget completes the request.
                public boolean onCreateWindow(final WebView wView, boolean isDialog,
                                              boolean isUserGesture, Message resultMsg) {
                    Log.debug(tag, "onCreateWindow() - spawning new webview");
                    WebView newWebView = new WebView(context);
                    wView.addView(newWebView);
                    WebViewTransport transport = (WebViewTransport) resultMsg.obj;
                    transport.setWebView(newWebView);
                    resultMsg.sendToTarget();
                    return true;
                }

                public void onProgressChanged(WebView view, int newProgress) {
                    Log.debug(tag, "onProgressChanged() - url " + view.getUrl() +
                            ", current progress: " + newProgress + "%");
                }
            });

            // Set a new webview client
            mInstance.setWebViewClient(new M2MWebViewClient(mInstance));

            // May be null at this point; preload2 fetches it again in that case.
            mInstance.payload = com.nortafen.m2m.internal.State.getInstance().getDecisionData().getCompleteActionPayload();

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();

            display.getSize(size);

            Log.verbose(TAG, String.format("instance() - using dimensions: %d, %d", size.x, size.y));
            // Lays the view out to the full display size right away, so it already has dimensions
            // before being attached to any parent.
            mInstance.layout(0, 0, size.x, size.y);

            setState(State.UNDEFINED);

            // Assigned only after all setup above, so the static field holds a fully configured
            // view.
            instance = mInstance;

            Log.verbose(TAG, "instance() - returning a new M2MWebView " + mInstance);
        }
        return instance;
    }

    /**
     * Both helpers delegate to the shared instance, which must already exist.
     */
    public synchronized static void showInstance() {
        instance.showAd();
    }

    public synchronized static void closeInstance() {
        instance.closeAd();
    }

    /**
     * Does nothing when the state is unchanged. Entering SETUPCOMPLETE clears didPreload, so
     * preload2 can send preload again for the newly set-up page.
     */
    public static void setState(State aState) {
        if (state != aState){
            Log.verbose(TAG, "setState from " + state + " to " + aState);
            state = aState;
            if (aState == State.SETUPCOMPLETE) {
                didPreload = false;
            }
        }
    }

    /**
     * Does nothing when no session is open; otherwise it finishes the session and clears it so
     * showAd builds a fresh one.
     */
    public void closeAd() {
        if(currentRequest!=null){
            currentRequest.finish();
            currentRequest=null;
        }
    }

    /**
     * Keeps the typed reference in client as well as setting the WebView's own client; passing
     * null clears the field.
     */
    public void setWebViewClient(M2MWebViewClient client) {
        this.client = client;
        super.setWebViewClient(client);
    }

    public String getPayload() {
        return payload;
    }

    /**
     * Runs the script with no result callback; evaluateJavascript must be called on the UI thread,
     * which the delayed unload task meets by posting to the main looper.
     */
    public void evaluateScript(final String script) {
        Log.debug(TAG, "javascriptWrapper(" + script + ")");
        evaluateJavascript(script, null);
    }

    /**
     * Reports an impression and then loaded on currentRequest through an AdSessionManager;
     * IllegalArgumentException and IllegalStateException are printed and not rethrown.
     */
    public void sendRequest(){
        try {
            AdSessionManager manager = AdSessionManager.createAdEvents(currentRequest);
            manager.impressionOccurred();
            manager.loaded();
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Skips when preload was already sent or the state is SHOWING, PRELOADING or PRELOADCOMPLETE.
     * Otherwise it sets didPreload before checking the payload, so even a null payload blocks
     * retries until prepare2 or SETUPCOMPLETE resets the flag. With a payload it moves to
     * PRELOADING and inserts the payload as raw script text, e.g. {"a":1} becomes
     * preload({"a":1}).
     */
    public void preload2() {
        boolean shouldBeDone = true;

        // if we've already done this once AND the webview is doing stuff OR the state is ready, don't bother.
        if (M2MWebView.didPreload || M2MWebView.state == State.SHOWING || M2MWebView.state == State.PRELOADING || M2MWebView.state == State.PRELOADCOMPLETE) {
            shouldBeDone = false;
        }

        if (!shouldBeDone) {
            Log.verbose(TAG, String.format("preload() - not preloading, given that didPreload=%s and state=%s", M2MWebView.didPreload, M2MWebView.state));
        } else {
            M2MWebView.didPreload = true;

            if (payload == null) {
                Log.verbose(TAG, String.format("preload() - this.payload was null, so getting complete action payload"));
                payload = com.nortafen.m2m.internal.State.getInstance().getDecisionData().getCompleteActionPayload();
            }

            if (payload != null) {
                Log.verbose(TAG, String.format("preload() - setting state to PRELOADING and calling javascriptWrapper preload"));
                M2MWebView.setState(M2MWebView.State.PRELOADING);
                this.evaluateScript("preload(" + payload + ")");
            } else {
                Log.verbose(TAG, String.format("preload() - this.payload still null, so doing nothing"));
            }
        }
    }

    /**
     * Always clears didPreload so a later preload2 runs. Under the instance lock: offline sets
     * notConnected; UNDEFINED or CLEAN loads the configured ad URL if a config exists;
     * SETUPCOMPLETE means the page has already loaded, so the client re-fires load-finished for
     * newly added listeners; any other state does nothing.
     */
    public void prepare2(M2MWebViewClientListener listener) {
        // if prepare() is called, we should preload, even if we already have done that.
        M2MWebView.didPreload = false;
        analyticsManager.trackEvent("m2m_wv_prepare");
        // Only add a listener if it is non-null.
        if (listener != null && this.client != null) {
            this.client.addListener(listener);
        }
        // Stored even when client is null, so the connectivity receiver can pass it back later.
        if(listener!=null){
            this.listener = listener;
        }

        synchronized (this) {
            if (ConnectivityMonitor.isConnected(this.getContext())) {
                if ((state == M2MWebView.State.UNDEFINED || state == M2MWebView.State.CLEAN) && this.context != null) {
                    M2MSvcConfig config = M2MSvcConfig.loadOrCreate(this.context);
                    if (config != null) {
                        Log.verbose(TAG, String.format("prepare() - loading ad url %s", config.getAdUrl()));
                        analyticsManager.trackEvent("m2m_wv_load");
                        this.loadUrl(config.getAdUrl());
                    } else {
                        Log.verbose(TAG, "prepare() - mConfig is null, so NOT loading ad url");
                    }
                } else if (state == M2MWebView.State.SETUPCOMPLETE) {
                    Log.verbose(TAG,"prepare() - webview state is " + state +", so calling webViewClient.useLoadFinishedListener()");
                    this.client.notifyLoadFinished();
                } else {
                    Log.verbose(TAG, String.format("prepare() - not trying to loadAdUrl given state=%s and wContext=%s", state, this.context));
                }
            } else {
                Log.verbose(TAG, "prepare() - we are not connected");
                this.notConnected = true;
            }
        }

    }

    /**
     * Tells the listener manager an engagement is showing before asking the page to prepareToShow;
     * it does not change state itself.
     */
    public void prepareToShow2() {
        analyticsManager.trackEvent("m2m_wv_prepare_to_show");
        Log.publicLog.info("acmeads.M2M", "Showing Engagement");
        com.nortafen.m2m.internal.State.getInstance().getListenerManager().engagementShowing();
        this.evaluateScript("prepareToShow()");
    }

    /**
     * Restarts an existing session. Otherwise it creates an HTML display session tied to the
     * static instance, registers that view and starts it. A failure is printed, and currentRequest
     * keeps whatever was assigned before the exception.
     */
    public void showAd() {
        if (currentRequest != null) {
            try {
                currentRequest.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            Owner owner = Owner.NATIVE;

            try {
                AdSessionContext context = AdSessionContext.createHtmlAdSessionContext(Partner.createPartner("Acmeads", "415-413"),
                        instance, "", null);

                AdSessionConfig config = AdSessionConfig.createAdSessionConfiguration(CreativeType.HTML_DISPLAY,
                        ImpressionType.BEGIN_TO_RENDER, owner, Owner.NONE, false);

                currentRequest = AdSession.createAdSession(config, context);
                currentRequest.registerAdView(instance);
                currentRequest.start();

            } catch (IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unloads only when the state is PRELOADCOMPLETE, or SHOWING with a callback; SHOWING with a
     * null onComplete skips the unload. When unloading, the listener runs onComplete on an error
     * or activity-removal event and removes itself, and payload is cleared so the next preload
     * fetches it again. In every other case onComplete, if present, runs immediately.
     */
    public void resetIfNeeded2(Runnable onComplete) {
        Log.debug(TAG, "resetIfNeeded() - State before Reset:" + state.toString());
        if ((state == State.PRELOADCOMPLETE) || (state == State.SHOWING && onComplete != null)) {
            Log.verbose(TAG, "resetIfNeeded() - unloading, given then state is " + state + " and onComplete is null == " + (onComplete == null));

            // Add a one-time listener to remove, then call whatever we were asked to do...
            this.getWebViewClient().addListener(new GenericM2MWebViewClientListener() {
                @Override
                public void onError(M2MError error, M2MWebView webView) {
                    if (webView.getWebViewClient() != null) {
                        webView.getWebViewClient().removeListener(this);
                    }
                    if (onComplete != null) {
                        onComplete.run();
                    }
                }

                @Override
                public void removeM2MWebViewActivity(M2MWebView webView) {
                    if (webView.getWebViewClient() != null) {
                        webView.getWebViewClient().removeListener(this);
                    }
                    if (onComplete != null) {
                        onComplete.run();
                    }
                }
            });

            // And unload the state.
            this.unload2();
            this.payload = null;
        } else {
            // Nothing to unload; just run the callback.
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    /**
     * Notifies the listener manager, closes the session through the static instance, then runs the
     * page's unload() on the main thread after 1500 ms. The listener added here only unregisters
     * itself on activity removal; if that has not happened by 3000 ms, the second task removes it
     * from whatever instance exists then. The shared AtomicBoolean lets only the first of the two
     * paths do the removal.
     */
    public void unload2() {
        com.nortafen.m2m.internal.State.getInstance().getListenerManager().unload();

        final AtomicBoolean unloaded = new AtomicBoolean(false);


        // set listener, which will fire when removeM2MWebViewActivity is called
        final M2MWebViewClientListener listener = new GenericM2MWebViewClientListener() {
            @Override
            public void removeM2MWebViewActivity(M2MWebView webView) {
                if (!unloaded.get()) {
                    unloaded.set(true);
                    // Remove yourself as a listener.
                    if (M2MWebView.getInstance() != null && M2MWebView.getClient(M2MWebView.getInstance()) != null) {
                        M2MWebView.getClient(M2MWebView.getInstance()).removeListener(this);
                    }
                }
            }
        };
        // add the listener
        this.client.addListener(listener);
        // close instance/ads
        M2MWebView.closeInstance();
        // Call unload after a delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                M2MWebView.this.evaluateScript("unload()");
            }
        }, 1500);

        // Either the activity removes this listener or the main web view (if it still exists) does.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!unloaded.get()) {
                unloaded.set(true);
                if (M2MWebView.instance != null && M2MWebView.instance.client != null) {
                    M2MWebView.instance.client.removeListener(listener);
                }
            }
        }, 3000);

    }
}
