package com.brameno.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.brameno.ad.sdk.config.AdMediation;
import com.brameno.ad.sdk.config.RhythmServerConfigInterface;
import com.brameno.ad.sdk.media.VideoAdSession;
import com.brameno.ad.sdk.remote.AdRequestRunnable;
import com.brameno.ad.sdk.remote.RhythmAdServerAPI;
import com.brameno.ad.sdk.remote.RhythmAdServerInterface;
import com.brameno.ad.sdk.remote.RhythmLocationManager;
import com.brameno.ad.sdk.remote.ServerConfigAPI;
import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.util.JobRunner;
import com.brameno.ad.sdk.util.NoAdReason;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.RhythmConstants;
import com.brameno.ad.sdk.util.Util;
import com.brameno.ad.sdk.view.ClickHandler;
import com.brameno.ad.sdk.view.RhythmEventTracking;
import com.brameno.ad.sdk.view.RhythmVideoAdInternal;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * One ad: initAd loads the config (when a masterConfigUrl is given) and then the ad from the
 * mediation urls of the config or the publisher's adTagsUrl, trying the next mediation entry on
 * NO_AD; the parsed session becomes a RhythmVideoAdInternal and AdLoaded is dispatched. startAd
 * puts that view on screen, stopAd takes it down. Every event goes to the listeners added for it.
 */
public class BrameNoAd extends FrameLayout implements RhythmAdServerInterface, RhythmServerConfigInterface {
    private static final String SDK_VERSION = "6.4";

    /** Size of the ad on screen, in pixels. */
    public static final class AdSize {
        public int width;
        public int height;

        public AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** A full-screen host activity that closes when the ad ends. */
    public interface VideoAdActivityListener {
        void closeActivity();
    }

    public Context context;
    public RhythmVideoAdInternal rhythmVideoAdInternal = null;
    public VideoAdActivityListener videoAdActivityListener = null;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    public boolean mIsAdRequestCancelled = false;
    public boolean isNoAd = false;
    public int mediationIndex = 0;
    public HashMap<String, String> rhythmEventInfo = null;
    public RhythmEvent event = null;

    RhythmAdParameters rhythmAdParameters = null;
    private RhythmLocationManager rhythmLocationManager;
    private Activity fullScreenActivity = null;
    private boolean isBusy = false;
    private final HashMap<RhythmEvent, ArrayList<RhythmEventListener>> listeners = new HashMap<RhythmEvent, ArrayList<RhythmEventListener>>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BrameNoAd(Context context) {
        super(context);
        this.context = context;
        rhythmLocationManager = new RhythmLocationManager(context);
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static String URLEncodeWithoutReport(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            RLog.e(e, "Failed to encode %s", value);
            return "";
        }
    }

    public final synchronized void addRhythmEventListener(RhythmEvent rhythmEvent, RhythmEventListener listener) {
        ArrayList<RhythmEventListener> list = listeners.get(rhythmEvent);
        if (list == null) {
            list = new ArrayList<RhythmEventListener>();
            listeners.put(rhythmEvent, list);
        }
        list.add(listener);
    }

    public final synchronized void removeRhythmEventListeners() {
        listeners.clear();
    }

    /** Requests the ad that params describe (adTagsUrl, masterConfigUrl and the app's own keys). */
    public final void initAd(HashMap<String, String> params) {
        if (isBusy) {
            // refused: the ad in progress keeps its busy state
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, String> error = new HashMap<String, String>();
                    error.put("errorCode", NoAdReason.AD_ALREADY_EXISTS.name());
                    dispatchEvent(RhythmEvent.AdError, error);
                }
            });
            return;
        }
        isBusy = true;
        mIsAdRequestCancelled = false;
        mediationIndex = 0;
        rhythmAdParameters = new RhythmAdParameters(this);
        rhythmAdParameters.appHashMap = params == null ? new HashMap<String, String>() : params;
        rhythmAdParameters.adTagsUrl = rhythmAdParameters.appHashMap.get("adTagsUrl");
        rhythmAdParameters.masterConfigUrl = rhythmAdParameters.appHashMap.get("masterConfigUrl");
        if (!Util.isNull(rhythmAdParameters.masterConfigUrl)) {
            RequestCallbacks callbacks = new RequestCallbacks(rhythmAdParameters);
            new ServerConfigAPI(callbacks, rhythmAdParameters).requestServerConfig(callbacks, rhythmAdParameters.masterConfigUrl,
                    Util.parseBooleanValue(rhythmAdParameters.appHashMap.get(RhythmConstants.BYPASS_PROXY)));
        } else {
            requestAd();
        }
    }

    private void requestAd() {
        if (mIsAdRequestCancelled) {
            return;
        }
        ArrayList<AdMediation> mediations = rhythmAdParameters.getAdMediationUrls();
        String url = rhythmAdParameters.adTagsUrl;
        RhythmAdServerAPI api = new RhythmAdServerAPI(context, rhythmAdParameters);
        RequestCallbacks callbacks = new RequestCallbacks(rhythmAdParameters);
        api.rhythmAdServerInterface = callbacks;
        api.rhythmLocationTracker = rhythmLocationManager;
        if (mediationIndex < mediations.size()) {
            api.adMediation = mediations.get(mediationIndex);
            url = api.adMediation.url;
        }
        if (Util.isNull(url)) {
            dataNotLoaded(NoAdReason.NO_AD, new String[]{"Reason", "no ad url", "Function", "requestAd"});
            return;
        }
        JobRunner.instance.submit(new AdRequestRunnable(api, url, callbacks, url));
    }

    public final boolean isNextMediationAvailable(int index) {
        return rhythmAdParameters != null && index + 1 < rhythmAdParameters.getAdMediationUrls().size();
    }

    @Override
    public void configLoaded(RhythmAdParameters rhythmParam) {
        requestAd();
    }

    @Override
    public void configError(NoAdReason error, String[] logString) {
        dataNotLoaded(error, logString);
    }

    @Override
    public void configLogMessage(String logMessage) {
        RLog.d(logMessage);
    }

    @Override
    public void videoSessionLoaded(final VideoAdSession videoAdSession) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mIsAdRequestCancelled) {
                    return;
                }
                rhythmVideoAdInternal = new RhythmVideoAdInternal(context, videoAdSession, BrameNoAd.this, rhythmAdParameters);
                dispatchEvent(RhythmEvent.AdLoaded, new HashMap<String, String>());
            }
        });
    }

    @Override
    public void dataNotLoaded(final NoAdReason noAdReason, final String[] logObject) {
        RLog.d("dataNotLoaded " + noAdReason + " " + Arrays.toString(logObject));
        if (noAdReason == NoAdReason.NO_AD && isNextMediationAvailable(mediationIndex)) {
            mediationIndex++;
            requestAd();
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("errorCode", noAdReason.name());
                clearBusyState();
                dispatchEvent(RhythmEvent.AdError, params);
            }
        });
    }

    @Override
    public void logMessage(String message) {
        RLog.d(message);
    }

    /**
     * One request's config and ad answers: they reach this ad only while that request is the
     * current one, so a request that stopAd ended can't end or fail the one initAd started after it.
     */
    private final class RequestCallbacks implements RhythmAdServerInterface, RhythmServerConfigInterface {
        private final RhythmAdParameters requestParameters;

        RequestCallbacks(RhythmAdParameters requestParameters) {
            this.requestParameters = requestParameters;
        }

        private boolean isCurrent() {
            return requestParameters == rhythmAdParameters;
        }

        @Override
        public void videoSessionLoaded(VideoAdSession videoAdSession) {
            if (isCurrent()) {
                BrameNoAd.this.videoSessionLoaded(videoAdSession);
            }
        }

        @Override
        public void dataNotLoaded(NoAdReason noAdReason, String[] logObject) {
            if (isCurrent()) {
                BrameNoAd.this.dataNotLoaded(noAdReason, logObject);
            }
        }

        @Override
        public void logMessage(String message) {
            BrameNoAd.this.logMessage(message);
        }

        @Override
        public void configLoaded(RhythmAdParameters rhythmParam) {
            if (isCurrent()) {
                BrameNoAd.this.configLoaded(rhythmParam);
            }
        }

        @Override
        public void configError(NoAdReason error, String[] logString) {
            if (isCurrent()) {
                BrameNoAd.this.configError(error, logString);
            }
        }

        @Override
        public void configLogMessage(String logMessage) {
            BrameNoAd.this.configLogMessage(logMessage);
        }
    }

    public final void startAd() {
        if (rhythmVideoAdInternal == null) {
            return;
        }
        if (rhythmVideoAdInternal.getParent() == null) {
            addView(rhythmVideoAdInternal, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        rhythmVideoAdInternal.initiateRhythmVpaidAdView();
    }

    public final void stopAd() {
        mIsAdRequestCancelled = true;
        if (rhythmVideoAdInternal != null) {
            rhythmVideoAdInternal.stop();
        } else {
            clearBusyState();
            dispatchEvent(RhythmEvent.AdStopped, new HashMap<String, String>());
        }
    }

    public final void clearBusyState() {
        isBusy = false;
    }

    public final AdSize getAdSize() {
        return new AdSize(getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                getHeight() > 0 ? getHeight() : ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void resizeAdView() {
        requestLayout();
    }

    public final void removeLayoutObserver() {
        if (globalLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    public final Activity getFullScreenActivity() {
        return fullScreenActivity;
    }

    public final void setFullScreenActivity(Activity activity) {
        fullScreenActivity = activity;
    }

    public final void setVideoActivityBackground(int color) {
        if (fullScreenActivity != null) {
            fullScreenActivity.getWindow().getDecorView().setBackgroundColor(color);
        }
    }

    public final void stopLocationUpdates() {
        // The location is read once per request (RhythmLocationManager); nothing keeps running.
    }

    public final String getValueFromConfig(String key) {
        if (rhythmAdParameters == null || rhythmAdParameters.configKeyValuePairs == null) {
            return null;
        }
        synchronized (RhythmAdParameters.configLock) {
            Object value = rhythmAdParameters.configKeyValuePairs.get(key);
            return value == null ? null : value.toString();
        }
    }

    /** The ad server's answers may be checked by a validator the config names; none is configured, so they pass as sent. */
    public final String validateServerIO(String type, String body) {
        return body;
    }

    public final void fireTracking(String name) {
        fireTracking(name, new HashMap<String, String>());
    }

    public final void fireTracking(String name, HashMap<String, String> macros) {
        if (rhythmAdParameters != null) {
            new RhythmEventTracking(context, this, rhythmAdParameters).startTracking(name, macros);
        }
    }

    public final void trackVpaidEvent(String vpaidEvent, String url) {
        fireTracking(vpaidEvent, ClickHandler.getVpaidEventParams(url));
    }

    public final void dispatchRhythmEvent(RhythmEvent rhythmEvent, HashMap<String, String> params) {
        dispatchEvent(rhythmEvent, params);
    }

    public final void dispatchEvent(RhythmEvent rhythmEvent, HashMap<String, String> params) {
        ArrayList<RhythmEventListener> list;
        synchronized (this) {
            list = listeners.containsKey(rhythmEvent) ? new ArrayList<RhythmEventListener>(listeners.get(rhythmEvent)) : null;
        }
        if (list != null) {
            for (RhythmEventListener listener : list) {
                listener.onEvent(rhythmEvent, params);
            }
        }
    }

    public final void reportException(Exception e) {
        reportException(e, "");
    }

    public final void reportException(Exception e, Thread thread) {
        reportException(e, "&Thread=" + (thread == null ? "" : thread.getName()));
    }

    public final void reportException(Exception e, Thread thread, String info) {
        reportException(e, "&Thread=" + (thread == null ? "" : thread.getName()) + " " + info);
    }

    public final void reportException(Exception e, boolean report, String info) {
        reportException(e, info);
    }

    public final void reportException(Exception e, String info) {
        RLog.e(e, "BrameNoAd exception %s", info);
    }
}
