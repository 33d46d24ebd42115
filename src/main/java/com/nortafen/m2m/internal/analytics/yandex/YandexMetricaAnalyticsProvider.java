package com.nortafen.m2m.internal.analytics.yandex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortafen.m2m.internal.analytics.AnalyticsUserParameters;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class YandexMetricaAnalyticsProvider {

    public static final String TAG_ID_PRIMARY = "<YANDEX_DEBUG_TAG_ID>";
    public static final String TAG_ID_SECONDARY = "<YANDEX_TAG_ID>";

    /**
     * Guards pendingEvents, its stored copy and userParameters; addEvent, flushBuffer and
     * sendUserParameters all take it.
     */
    public final Object lock = new Object();
    public Context context;
    public Runnable connectivityListener;
    public LocalData localData;
    public WebView webView;
    public ConnectivityUtils connectivityUtils;
    public DebugUtils debugUtils;
    public AnalyticsUserParameters userParameters;
    /**
     * In-memory event buffer, merged with the stored list on first use by loadBuffer.
     */
    public ArrayList<String> pendingEvents = new ArrayList<>();
    public final static String EVENTS_BUFFER_KEY = "events_buffer";
    public final static String PROVIDER_KEY = "ym_provider";
    public static final int MAX_BUFFERED_EVENTS = 2000;
    /**
     * Set by createWebView; loadPage does nothing until it is true.
     */
    public Boolean webViewReady = false;
    /**
     * Set once the page reports initializationIsFinished, and cleared when a page load starts or
     * connectivity drops; sendUserParameters uses it to choose between sending now and holding.
     */
    public boolean initFinished = false;
    public boolean bufferLoaded = false;
    public boolean enabled = false;
    public boolean initialized = false;
    /**
     * Stops a second loadUrl while one is in flight; onInitFinished or a lost connection clears
     * it.
     */
    public boolean pageLoading = false;

    public YandexMetricaAnalyticsProvider(Context context, LocalData localData, ConnectivityUtils connectivityUtils,
                                          DebugUtils debugUtils) {

        // On reconnect the page is reloaded unless init already finished; on disconnect both flags
        // are cleared so the next reconnect loads the page again.
        connectivityListener = () -> {
            if (this.connectivityUtils.isConnected()) {
                if (!initFinished) {
                    loadPage();
                }
            }
            else {
                pageLoading = false;
                initFinished = false;
            }
        };

        this.context = context;
        this.localData = localData;
        this.connectivityUtils = connectivityUtils;
        this.debugUtils = debugUtils;
    }

    /**
     * Restores the stored buffer first so a new event lands after earlier ones, then trims and
     * persists. Example: 2000 stored plus one new makes 2001, subList(1, 2001) keeps the newest
     * 2000 and drops the oldest.
     */
    public final void addEvent(String event) {
        synchronized (lock) {
            loadBuffer();
            pendingEvents.add(event);
            if (pendingEvents.size() > MAX_BUFFERED_EVENTS) {
                // keep only the most recent events
                List<String> overflow = pendingEvents.subList(pendingEvents.size() - MAX_BUFFERED_EVENTS, pendingEvents.size());
                // subList is only a view of the old list, so it is copied into a standalone list.
                pendingEvents = new ArrayList<>(overflow);
            }
            // Saved after every add so unsent events survive a process restart until flushBuffer
            // clears them.
            localData.putList(PROVIDER_KEY, EVENTS_BUFFER_KEY, pendingEvents);
        }
    }

    /**
     * Builds ym(tag,'method',args); with args inserted unquoted, so callers must pass a valid
     * JavaScript expression such as a quoted string or JSON. The debug flag picks the tag id,
     * matching initTag2.
     */
    public final void callYm(String method, String args) {

        String cmd;

        if (debugUtils.isDebug()) {

            cmd = "ym("+TAG_ID_PRIMARY+",'"+method+"',"+args+");";
        }
        else {

            cmd = "ym("+TAG_ID_SECONDARY+",'"+method+"',"+args+");";
        }

        runScript(cmd);
    }

    /**
     * evaluateJavascript must run on the main thread, so the call is posted there and callers may
     * be on any thread; webView must already exist when the task runs.
     */
    public final void runScript(String script) {
        (new Handler(Looper.getMainLooper())).post(() -> webView.evaluateJavascript(script, null));
    }

    public synchronized void disable(String event) {
        enabled = false;
    }

    /**
     * Restores the persisted buffer first, sends any held user parameters and the buffered events,
     * then empties the buffer in memory and in storage.
     */
    public final void flushBuffer() {
        synchronized (lock) {
            loadBuffer();

            if (userParameters != null) {
                sendUserParameters(userParameters);
                userParameters = null;
            }

            // Each buffered event goes to the page as a goal, quoted as a script string.
            for (String event: pendingEvents) {
                callYm("reachGoal", JSONObject.quote(event));
            }

            pendingEvents.clear();
            localData.putList(PROVIDER_KEY, EVENTS_BUFFER_KEY, pendingEvents);
        }
    }

    /**
     * initialized becomes true only if createWebView succeeds, so a failed creation is retried on
     * the next call. Unregistering before registering keeps that retry from adding the listener
     * twice.
     */
    public final void initialize() {

        if (!initialized) {

            initialized = createWebView();
            connectivityUtils.unregisterListener(connectivityListener);
            connectivityUtils.registerListener(connectivityListener);

            if (connectivityUtils.isConnected()) {

                loadPage();
            }
        }
    }

    /**
     * Runs only once per instance; callers hold lock. Later changes to storage are not re-read.
     */
    public final void loadBuffer() {
        // restore the persisted events once
        if (!bufferLoaded) {
            pendingEvents.addAll(localData.getList(PROVIDER_KEY, EVENTS_BUFFER_KEY, new ArrayList<String>()));
            bufferLoaded = true;
        }
    }

    /**
     * Resetting initFinished here means only the new page's completion signal sets it again; debug
     * builds add the _ym_debug=1 query parameter.
     */
    public final void loadPage() {
        if (!pageLoading && webViewReady) {

            pageLoading = true;
            initFinished = false;
            String url = "https://sdk-metrics.example/yandex_v2.html";
            if (debugUtils.isDebug()) {
                url += "?_ym_debug=1";
            }
            webView.loadUrl(url);
        }
    }

    /**
     * Disabling only clears the flag that sendUserParameters checks; the WebView and listener stay
     * in place.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            initialize();
        }
    }

    public void onInitFinished() {

        initFinished = true;
        pageLoading = false;
        flushBuffer();
    }

    /**
     * Ignored while disabled. Before init finishes only the latest parameters are kept, so a
     * second call replaces the first, and flushBuffer sends them later.
     */
    public void sendUserParameters(AnalyticsUserParameters userParameters) {
        if (!enabled) {
            return;
        }

        initialize();

        synchronized (lock) {
            if (initFinished) {

                callYm("userParams", userParameters.toJson());
            }
            else {

                this.userParameters = userParameters;
            }
        }
    }

    /**
     * Runs initTag with the same tag id that callYm uses, once the page reports scriptIsReady.
     */
    public void initTag2() {

        StringBuilder b = new StringBuilder();
        b.append("initTag(");
        if (debugUtils.isDebug()) {

            b.append(TAG_ID_PRIMARY);
        }
        else {

            b.append(TAG_ID_SECONDARY);
        }
        b.append(");");
        runScript(b.toString());
    }

    /**
     * Returns true at once if a WebView exists. If construction or setup throws, webViewReady
     * stays false, which keeps initialized false so initialize tries again.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final boolean createWebView() {

        if (webView != null) {

            return true;
        }

        try {

            webView = new WebView(context);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    // Returning true marks page console output as handled.
                    return true;
                }
            });

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    if (url.startsWith("http://") || url.startsWith("https://")) {

                        return false;
                    }
                    else if (url.startsWith("yandex://")) {

                        //JS->Java SDK call
                        if (url.contains("scriptIsReady")) {

                            initTag2();
                        }
                        else if (url.contains("initializationIsFinished")) {

                            onInitFinished();
                        }

                        return true;
                    }

                    return false;
                }
            });

            webViewReady = true;
        }
        catch (Exception ignored) {

            webViewReady = false;
        }

        return webViewReady;
    }
}
