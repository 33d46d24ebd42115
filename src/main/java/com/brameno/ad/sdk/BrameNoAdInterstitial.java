/*
 * Loads an ad that BrameNoAd shows over the whole screen and reports its end to the caller.
 * start() shows the loading dialog, registers four listeners and calls initAd with the caller's
 * pairs. AdLoaded starts the ad on the UI thread, AdStarted dismisses the dialog, and AdStopped or
 * most AdError events run stop() and then notify the caller's RhythmAdResult. mIsBusy is set
 * together with showing the dialog and cleared together with dismissing it, so it both refuses
 * overlapping start() calls and tells stop() whether there is a dialog to close.
 */
package com.brameno.ad.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Pair;

import com.brameno.ad.sdk.util.NoAdReason;
import com.brameno.ad.sdk.util.RLog;

import java.util.HashMap;

/**
 * Full-screen ad that BrameNoAd presents itself. A modal loading dialog covers the screen from
 * start() until the ad starts or is stopped.
 */
public final class BrameNoAdInterstitial {
    /**
     * The ad this wrapper owns; stop() calls stopAd and nulls it, so the listeners check it again
     * before use.
     */
    BrameNoAd mBrameNoAd = null;
    private ProgressDialog mProgress = null;

    /**
     * Busy here means the loading dialog is up; it is cleared on AdStarted, not when the ad ends.
     */
    private Boolean mIsBusy = false;
    private Context mContext = null;

    /**
     * Returns false when context is null, no pairs are given, or the dialog from an earlier start
     * is still up; otherwise it returns true once initAd has been called. The context must be an
     * Activity, since it is cast to one for runOnUiThread.
     */
    @SafeVarargs
    public final Boolean start(final Context context,
                               final RhythmAdResult resultListner,
                               Pair<String, String>... args) {
        if (context == null)
            return false;
        if (args.length == 0)
            return false;

        //don't accept another ad if there is an ad running
        if (mIsBusy)
            return false;

        mContext = context;
        // Ends any ad left from an earlier call; mIsBusy is already false here, so that call's
        // dialog is already gone.
        stop();

        mBrameNoAd = new BrameNoAd(context);
        if (mBrameNoAd == null)
            return false;

        mIsBusy = true;

        // The dialog is shown directly on the calling thread, unlike the other view work, which
        // goes through runOnUiThread; setCancelable(false) keeps back presses from closing it.
        mProgress = new ProgressDialog(mContext);
        mProgress.setMessage("Loading...");
        mProgress.setCancelable(false);
        mProgress.show();

        HashMap<String,String> hashMap = new HashMap<String,String> ();
        // Each pair becomes a map entry, and a repeated key keeps its last value.
        for (Pair<String, String> pair : args) {
            hashMap.put(pair.first, pair.second);
        }

        RhythmEventListener loadedListener = new RhythmEventListener() {
            @Override
            public void onEvent(RhythmEvent event, HashMap<String,String> params) {
                final String message = event.toString();
                RLog.d(message);
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mBrameNoAd != null) {
                            //start the ad.
                            try {
                                mBrameNoAd.startAd();
                            }
                            catch (Exception e) {
                                if (mBrameNoAd != null) {
                                    Thread t = Thread.currentThread();
                                    mBrameNoAd.reportException(e);
                                }
                            }
                        }
                    }
                });
            }
        };

        RhythmEventListener startedListener = new RhythmEventListener() {
            @Override
            public void onEvent(RhythmEvent event, HashMap<String,String> params) {
                try {
                    final String message = event.toString();
                    RLog.d(message);

                    //cancel the loading dialog
                    if (mIsBusy) {
                        mIsBusy = false;
                        mProgress.dismiss();
                    }
                }
                catch (Exception e) {
                    if (mBrameNoAd != null) {
                        Thread t = Thread.currentThread();
                        mBrameNoAd.reportException(e);
                    }
                }
            }
        };

        RhythmEventListener stoppedListener = new RhythmEventListener() {
            @Override
            public void onEvent(RhythmEvent event, HashMap<String, String> params) {
                try {
                    final String message = event.toString();
                    RLog.d(message);
                    // stop() runs before the caller hears of AdStopped, which is reported with an
                    // empty error code.
                    stop();

                    if (resultListner != null)
                        resultListner.onEvent(message, "");

                    mBrameNoAd.removeRhythmEventListeners();
                }
                catch (Exception e) {
                    if (mBrameNoAd != null) {
                        Thread t = Thread.currentThread();
                        mBrameNoAd.reportException(e);
                    }
                }
            }
        };

        RhythmEventListener errorListener = new RhythmEventListener() {
            @Override
            public void onEvent(final RhythmEvent event, final HashMap<String, String> params) {
                try {
                    String message = event.toString();
                    String errorCode = "";
                    if (!params.isEmpty() && params.containsKey("errorCode"))
                        errorCode = params.get("errorCode");
                    RLog.d(message + ": " + errorCode);

                    //AD_ALREADY_EXISTS means an ad is already running, so let it stay.
                    boolean isTrackableError = errorCode.equals(NoAdReason.AD_ALREADY_EXISTS);
                    if (!isTrackableError) {
                        stop();
                    }

                    if (resultListner != null)
                        resultListner.onEvent(message, errorCode);

                    mBrameNoAd.removeRhythmEventListeners();
                }
                catch (Exception e) {
                    if (mBrameNoAd != null) {
                        Thread t = Thread.currentThread();
                        mBrameNoAd.reportException(e);
                    }
                }
            }
        };

        mBrameNoAd.addRhythmEventListener(RhythmEvent.AdLoaded, loadedListener);
        //once the ad has started, the loading dialog is dismissed.
        mBrameNoAd.addRhythmEventListener(RhythmEvent.AdStarted, startedListener);
        mBrameNoAd.addRhythmEventListener(RhythmEvent.AdStopped, stoppedListener);
        mBrameNoAd.addRhythmEventListener(RhythmEvent.AdError, errorListener);

        mBrameNoAd.initAd(hashMap);

        return true;
    }

    //stop this Ad
    public final void stop() {
        if (mContext == null)
            return;
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Closes the dialog only while it is still up; after AdStarted there is none
                    // to close.
                    if (mIsBusy) {
                        mIsBusy = false;
                        mProgress.dismiss();
                    }

                    // There is nothing more to end when no ad is held, as on the first start().
                    if (mBrameNoAd == null)
                        return;

                    mBrameNoAd.stopAd();
                    mBrameNoAd = null;
                }
                catch (Exception e) {
                    if (mBrameNoAd != null) {
                        Thread t = Thread.currentThread();
                        mBrameNoAd.reportException(e);
                    }
                }
            }
        });
    }
}
