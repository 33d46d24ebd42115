/*
 * Turns a queued interstitial action into a display-interstitial decision and shows it once the
 * shared web view is ready. execute records analytics and listener state, copies this action's
 * JSON with its type rewritten and parent and impression data added, stores the copy as a
 * decision, and posts prepareWebView to the main looper. prepareWebView asks the web view to reset
 * if needed. resetAndPrepareWebView then writes back the captured decision string, builds the
 * display handler from the copied JSON, and registers a listener with prepare2. That listener
 * calls executeDisplayActionHandler2 after preload or load finishes, and that method runs the
 * display handler at most once.
 */
package com.nortafen.m2m.internal.actions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsEvents;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.OkNetworkTask;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.PackageUtil;
import com.nortafen.m2m.internal.webview.GenericM2MWebViewClientListener;
import com.nortafen.m2m.internal.webview.M2MWebView;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class QueueInterstitialActionHandler extends ActionHandler {
    public static String LOG_TAG = "inmarket." + QueueInterstitialActionHandler.class.getSimpleName();
    /**
     * Set by resetAndPrepareWebView from the rewritten JSON; it stays null if the factory throws,
     * which executeDisplayActionHandler2 reports as "no display handler".
     */
    public DisplayInterstitialActionHandler displayHandler;
    public M2MWebView webView = null;
    /**
     * Prevents a second display: preloadCompleted and loadFinished can both call
     * executeDisplayActionHandler2, and only the first call that passes every check runs the
     * display handler.
     */
    public boolean executed = false;
    /**
     * Saved by execute; executeDisplayActionHandler2 reads its context for the foreground checks,
     * so execute must run before any listener callback.
     */
    public ActionHandlerContext actionContext;

    @Inject
    public AnalyticsManager analyticsManager;

    public QueueInterstitialActionHandler(JSONObject json) {
        super(json);
    }

    @Override
    public void execute(ActionHandlerContext ahp) {
        this.actionContext = ahp;
        // Injection happens lazily on the first execute; a handler whose field is already set
        // skips the component lookup.
        if (analyticsManager == null) {
            ComponentManager.instance
                    .getOrCreateComponent(ahp.getContext())
                    .inject(this);
        }
        analyticsManager.trackEvent(AnalyticsEvents.QUEUE_INTERSTITIAL);

        // Listener state is shared through State, so the event type and impression id are set
        // before engagementReceived is signalled.
        State.getInstance().getListenerManager().setCurrentEventType(getName());
        State.getInstance().getListenerManager().setImpressionId(getImpressionId());
        State.getInstance().getListenerManager().engagementReceived();

        try {
            final Context context = ahp.getContext();
            final String name = getName();
            final String impressionId = getImpressionId();
            // Copying through toString leaves this action's own JSON untouched while the copy is
            // rewritten as a display-interstitial decision.
            JSONObject json2 = new JSONObject(json.toString());
            json2.put("type", ActionHandler.Type.DISPLAY_INTERSTITIAL.jsonName);
            // The timestamp is in whole seconds; for example 12345 ms becomes 12.
            json2.put("timestamp", (System.currentTimeMillis() / 1000));

            if (name != null) {
                json2.put("parent_task_type", name);
            }

            //we put the impression_id to the event parameters
            if (impressionId != null && !impressionId.isEmpty() && !impressionId.equals("not available")) {
                // The "not available" placeholder that getImpressionId returns for a missing key
                // is filtered out, along with null and empty values.
                json2.put("impression_id", impressionId);
            }

            // A failure to store the decision is only logged; the web view is still prepared with
            // whatever decision string is read next.
            try {
                State.getInstance().getDecisionData().putDecision(json2);
            } catch (JSONException e) {
                Log.warnThrowable(LOG_TAG, "JSONException", e);
            }

            android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
            // Captured now on the calling thread; resetAndPrepareWebView writes this value back
            // before preparing, which may happen later.
            final String decisionValue = State.getInstance().getDecisionData().getDecisionString();


            // Web view work is posted to the main looper, so execute returns before any of it
            // runs.
            handler.post(() -> prepareWebView(context, decisionValue, json2, ahp));
        } catch (Exception e) {
            // Any exception here, including a failed JSON copy, is logged and nothing is posted.
            Log.errorThrowable(LOG_TAG, "Exception", e);
        }
    }

    /**
     * Runs the display handler only if four checks pass, taken in order: not already executed;
     * beacon monitoring on whenever eventType equals the moments-ad task type; app in the
     * foreground; a display handler exists. The first failing check sets the reason that is
     * logged; for example, a second call after a success logs "already executed". Because the
     * method is synchronized, two callbacks cannot both pass the executed check.
     */
    public final synchronized void executeDisplayActionHandler2(String eventType) {

        String info = null;
        // This value is only logged; the foreground branch below queries State again.
        boolean appInForeground = State.getInstance().isAppInForeground(actionContext.getContext());
        Log.verbose(LOG_TAG, "executeDisplayActionHandler() - ExecutionHandler in foreground? " + appInForeground);

        if (executed) {
            info = "already executed";

        } else if (!State.getInstance().isBeaconMonitoring() && OkNetworkTask.TaskType.MOMENTS_AD.getType().equals(eventType)) {
            info = "not ready for engagement";

        } else if (!State.getInstance().isAppInForeground(actionContext.getContext())) {
            info = "not in the foreground";

        } else if (displayHandler == null) {
            info = "no display handler";
        }

        if (info == null) {
            ExecutorUtil.executeAction(displayHandler);
            executed = true;
        } else {
            Log.error(LOG_TAG, "executeDisplayActionHandler() - Display Interstitial not executed - " + info);
        }
    }

    /**
     * Reads impression_id from this action's JSON and falls back to "not available" when reading
     * it throws, for example because the key is missing.
     */
    public final String getImpressionId() {

        String imp_id = "not available";

        try {
            imp_id = getJson().getString("impression_id");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return imp_id;
    }

    /**
     * Returns true as soon as any network that ConnectivityManager reports is in the CONNECTED
     * state; a missing service or a null list gives false.
     */
    public boolean isNetworkConnected(Context c) {
        ConnectivityManager connMgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            final NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();

            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs as the resetIfNeeded2 callback. It writes back the decision string, builds and stores
     * the display handler, then calls prepare2 with a listener that drives display. If the web
     * view is unavailable or fetching it throws, the method returns before the display handler is
     * built.
     */
    public final void resetAndPrepareWebView(String decisionValue, Context context, JSONObject json2, ActionHandlerContext ahp) {
        Log.verbose(LOG_TAG, "handle() - myWebView.resetIfNeeded runnable entered");

        try {
            State.getInstance().getDecisionData().setDecisionString(decisionValue);
        } catch (JSONException e) {
            Log.errorThrowable(LOG_TAG, "Exception - " + e.getMessage(), e);
        }

        try {
            if (!PackageUtil.isWebViewAvailable(context))
                return;

            webView = M2MWebView.getOrCreateInstance(context);

        } catch (Exception e) {
            return;
        }

        try {
            // A factory failure is logged and displayHandler keeps its earlier value, null on a
            // fresh handler, but preparation still continues.
            DisplayInterstitialActionHandler displayInterstitialActionHandler = (DisplayInterstitialActionHandler) ActionHandler.Type.factoryObject(json2);
            displayHandler = displayInterstitialActionHandler;
            // The display handler gets a new ActionHandlerContext over the same Android context.
            displayInterstitialActionHandler.withContext(new ActionHandlerContext(ahp.getContext()));
        } catch (ActionHandlerFactoryException e) {
            Log.errorThrowable(LOG_TAG, "ActionHandlerFactoryException - " + e.getMessage(), e);
        }


        Log.verbose(LOG_TAG, "Queue interstital Webview State " + M2MWebView.getState().name());
        Log.debugLog.debug("inmarket.M2M", "Webview State " + M2MWebView.getState().name());

        try {
            if (!PackageUtil.isWebViewAvailable(context))
                return;
            webView = M2MWebView.getOrCreateInstance(context);
        } catch (Exception e) {
            return;
        }

        // The listener removes itself from the web view client in preloadCompleted, onError and
        // removeM2MWebViewActivity, and in loadFinished only when it goes on to display.
        webView.prepare2(new GenericM2MWebViewClientListener() {
            private final String preparePrefix = "handle() - myWebView.prepare runnable - ";

            @Override
            public void preloadCompleted(M2MWebView view) {
                super.preloadCompleted(view);
                State.getInstance().getListenerManager().setCurrentEventType(getName());
                State.getInstance().getListenerManager().setImpressionId(getImpressionId());
                State.getInstance().getListenerManager().engagementPreloaded();

                if (view.getWebViewClient() != null) {
                    view.getWebViewClient().removeListener(this);
                }

                Log.verbose(LOG_TAG, preparePrefix + "preloadCompleted called");

                // Display is attempted once preload completes; the executed flag stops a repeat if
                // loadFinished has already shown it.
                QueueInterstitialActionHandler.this.executeDisplayActionHandler2(getName());
            }

            @Override
            public void onError(M2MError error, M2MWebView view) {
                super.onError(error, view);

                if (view.getWebViewClient() != null) {
                    view.getWebViewClient().removeListener(this);
                }

                Log.verbose(LOG_TAG, preparePrefix + "onError called");

                Log.debugLog.error("inmarket.M2M", "Error:" + error.toJson().toString());

                State.getInstance().getListenerManager().onError(error.toJson());
            }

            @Override
            public void loadFinished(M2MWebView view) {
                super.loadFinished(view);
                Log.verbose(LOG_TAG, preparePrefix + "Call loadFinished from Queue Interstitial");

                Log.debugLog.debug("inmarket.M2M", "loadFinished:Queue " + M2MWebView.getState().name());

                // With a client present and the app in the foreground, display is attempted now.
                // Otherwise preload2 is requested and the listener stays registered, so a later
                // preloadCompleted can still display.
                if (view.getWebViewClient() != null && State.getInstance().isAppInForeground(context)) {
                    view.getWebViewClient().removeListener(this);
                    QueueInterstitialActionHandler.this.executeDisplayActionHandler2(getName());
                } else {
                    view.preload2();
                }
            }

            @Override
            public void removeM2MWebViewActivity(M2MWebView view) {
                super.removeM2MWebViewActivity(view);

                if (view.getWebViewClient() != null) {
                    view.getWebViewClient().removeListener(this);
                }

                Log.verbose(LOG_TAG, preparePrefix + "removeM2MWebViewActivity called");

                State.getInstance().getListenerManager().setCurrentEventType(getName());
                // Resets the impression id to the same "not available" placeholder that
                // getImpressionId uses.
                State.getInstance().getListenerManager().setImpressionId("not available");

                M2MServiceUtil.sendDeviceLogEvent2("e2_remove_activity", getName(), "not available");
            }
        });
    }

    /**
     * Runs on the main looper from execute. It does nothing if no web view is available or
     * creating one throws; otherwise it defers the real work until the web view has reset if
     * needed.
     */
    public final void prepareWebView(Context context, String decisionValue, JSONObject json2, ActionHandlerContext ahp) {
        try {
            if (!PackageUtil.isWebViewAvailable(context))
                return;
            webView = M2MWebView.getOrCreateInstance(context);
        } catch (Exception e) {
            return;
        }

        webView.resetIfNeeded2(() -> resetAndPrepareWebView(decisionValue, context, json2, ahp));
    }
}
