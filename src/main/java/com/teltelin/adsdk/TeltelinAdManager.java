package com.teltelin.adsdk;

import androidx.annotation.Nullable;

import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.ad.BaseAd;
import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse;

import java.util.LinkedList;

/**
 * Runs one ad flow for the host app: walks the configured ad queue and turns the ad screen's status
 * codes into the host's listener calls. There is one manager per configuration.
 */
public class TeltelinAdManager {
    /** Status codes of the ad screen. */
    public static final int FLOW_STARTED = 0;
    public static final int AD_REQUESTED = 1;
    public static final int AD_RECEIVED = 2;
    public static final int AD_NOT_FOUND = 3;
    public static final int TOKEN_FAILED = 4;
    public static final int AD_COMPLETED = 5;
    public static final int AD_CANCELLED = 6;
    public static final int FLOW_FINISHED = 7;

    private static TeltelinAdManager sInstance;

    public TeltelinAdConfig mConfig;
    private final LinkedList<BaseAd> queue = new LinkedList<>();
    private AdListener listener;
    private String loaderColor;

    public interface AdListener {
        void onAdFlowStart();

        void onAdRequested(AdSource adSource);

        void onAdStarted(AdSource adSource, NCraveAdResponse ad);

        void onAdNotFound(AdSource adSource, String message, NCraveAdResponse ad);

        void onAdFinished(AdSource adSource, boolean completed);

        void onAdFlowFinished();
    }

    private TeltelinAdManager(TeltelinAdConfig config) {
        this.mConfig = config;
    }

    /** A new configuration replaces the manager, and with it any flow in progress. */
    public static synchronized TeltelinAdManager init(TeltelinAdConfig config) {
        sInstance = new TeltelinAdManager(config);
        return sInstance;
    }

    /** Null until {@link #init} has run. */
    @Nullable
    public static synchronized TeltelinAdManager getInstance() {
        return sInstance;
    }

    public TeltelinAdConfig getmConfig() {
        return mConfig;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public String getLoaderColor() {
        return loaderColor;
    }

    public void setLoaderColor(String loaderColor) {
        this.loaderColor = loaderColor;
    }

    /** Starts the queue over, in the configured priority order. */
    public void prioritize() {
        queue.clear();
        if (mConfig != null) {
            queue.addAll(mConfig.getAdsQueue());
        }
    }

    /** Null when the queue is used up. */
    @Nullable
    public BaseAd getNextAd() {
        return queue.poll();
    }

    public void notifyStatus(AdSource source, int status) {
        notifyStatus(source, status, null);
    }

    public void notifyStatus(AdSource source, int status, @Nullable NCraveAdResponse ad) {
        if (listener == null) return;
        switch (status) {
            case FLOW_STARTED:
                listener.onAdFlowStart();
                break;
            case AD_REQUESTED:
                listener.onAdRequested(source);
                break;
            case AD_RECEIVED:
                listener.onAdStarted(source, ad);
                break;
            case AD_NOT_FOUND:
                listener.onAdNotFound(source, "No ad available", ad);
                break;
            case TOKEN_FAILED:
                listener.onAdNotFound(source, "Could not get an ad token", ad);
                break;
            case AD_COMPLETED:
                listener.onAdFinished(source, true);
                break;
            case AD_CANCELLED:
                listener.onAdFinished(source, false);
                break;
            case FLOW_FINISHED:
                listener.onAdFlowFinished();
                break;
            default:
                break;
        }
    }
}
