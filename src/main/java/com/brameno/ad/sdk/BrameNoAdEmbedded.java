/*
 * Shows an ad inside the calling Activity's content area, pinned to one edge. start() lays a
 * full-size RelativeLayout over the content view, registers three listeners on a new BrameNoAd and
 * calls initAd with the caller's key/value pairs. When AdLoaded arrives, the ad is started and
 * added to that layout at the chosen edge. AdStopped and most AdError events run stop(), which
 * ends the ad and removes the layout on the UI thread and then clears mIsBusy, and then pass the
 * event name and error code to the caller's RhythmAdResult. mIsBusy lets the instance hold one ad
 * at a time.
 */
package com.brameno.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brameno.ad.sdk.util.NoAdReason;
import com.brameno.ad.sdk.util.RLog;

import java.util.HashMap;

public final class BrameNoAdEmbedded {
    /**
     * Edge tags that are compared only with ==, so their numbers carry no other meaning; start()
     * falls back to eAlignButtom.
     */
    static final class ALIGNPOSITION {
        public static final int eAlignTop = 1;
        public static final int eAlignButtom = 2;
        public static final int eAlignLeft = 3;
        public static final int eAlignRight = 4;
    }

    /**
     * The ad this wrapper currently owns; stop() ends it and sets this to null, so code that runs
     * later checks it again before use.
     */
    BrameNoAd mBrameNoAd = null;
    Context mContext = null;
    /**
     * Full-screen container added to the content root that holds the ad view; it is null when no
     * ad is shown.
     */
    RelativeLayout mEmbeddedLayout = null;

    /**
     * Set in start() and cleared only at the end of stop()'s UI-thread block, so a second start()
     * is refused until that teardown has run.
     */
    boolean mIsBusy = false;

    /**
     * Returns false without loading when context is null or an ad is already in progress;
     * otherwise it returns true once initAd has been called, before any ad event arrives. The
     * context must be an Activity, since it is cast to one for the content root and for
     * runOnUiThread. Each Pair becomes an entry passed to initAd, and a repeated key keeps its
     * last value.
     */
    @SafeVarargs
    public final boolean start(final Context context,
                               final RhythmAdResult resultListner,
                               Pair<String, String>... args) {
        if (context == null)
            return false;

        //don't accept another ad if there is an ad running
        if (mIsBusy)
            return false;

        mContext = context;
        // Clears any ad and layout left from an earlier run before this one is set up;
        // runOnUiThread runs the block at once on the UI thread and queues it from any other
        // thread.
        stop();
        mIsBusy = true;

        mBrameNoAd = new BrameNoAd(context);
        if (mBrameNoAd == null)
            return false;

        // Bottom is used when no embedpos pair is given.
        int alignPosition = ALIGNPOSITION.eAlignButtom;

        HashMap<String,String> hashMap = new HashMap<String,String>();
        for (int i = 0; i < args.length; i++) {
            Pair<String, String> pair = args[i];
            hashMap.put(pair.first, pair.second);

            // embedpos picks the edge: for example embedpos=right gives eAlignRight, while any
            // value other than top, left or right, such as center, falls back to bottom. The pair
            // still goes into hashMap, and if it repeats, the last one wins.
            if ("embedpos".equals(pair.first)) {
                switch(pair.second) {
                    case "top":
                        alignPosition = ALIGNPOSITION.eAlignTop;
                        break;
                    case "left":
                        alignPosition = ALIGNPOSITION.eAlignLeft;
                        break;
                    case "right":
                        alignPosition = ALIGNPOSITION.eAlignRight;
                        break;
                    default:
                        alignPosition = ALIGNPOSITION.eAlignButtom;
                        break;
                }
            }
        }

        // The container matches the parent in both directions, so the RelativeLayout rules set
        // later can pin the ad to any edge of the content area.
        mEmbeddedLayout = new RelativeLayout(mContext);
        final RelativeLayout.LayoutParams mainLayoutLP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mEmbeddedLayout.setLayoutParams(mainLayoutLP);
        mEmbeddedLayout.requestLayout();

        // If no content view is found, the container stays detached and the ad added to it later
        // is not on screen.
        ViewGroup root = ((Activity)mContext).findViewById(android.R.id.content);
        if (root != null)
            root.addView(mEmbeddedLayout, mainLayoutLP);

        // A final copy is needed so the anonymous listener can read the chosen edge.
        final int finalAlignPosition = alignPosition;
        final RhythmEventListener loadedListener = new RhythmEventListener() {
            @Override
            public void onEvent(final RhythmEvent event, final HashMap<String,String> params) {
                // AdLoaded may come from any thread BrameNoAd uses, so the view work below is
                // posted to the UI thread, the only thread allowed to change views.
                final String message = event.toString();
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RLog.d(message);
                            // stop() may have run between the event and this block, leaving no ad
                            // to start.
                            if (mBrameNoAd == null)
                                return;

                            mBrameNoAd.startAd();

                            // The size is read after startAd and supplies the one fixed dimension
                            // of the ad view.
                            BrameNoAd.AdSize adSize = mBrameNoAd.getAdSize();

                            RelativeLayout.LayoutParams rlp = null;
                            // Top and bottom span the full width at the ad's height; left and
                            // right span the full height at the ad's width. For example, with an
                            // ad height of 150 and bottom alignment, the view gets width
                            // MATCH_PARENT and height 150 and is aligned to the parent's bottom.
                            if (finalAlignPosition == ALIGNPOSITION.eAlignButtom) {
                                rlp = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT, adSize.height);
                                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            }
                            else if (finalAlignPosition == ALIGNPOSITION.eAlignTop) {
                                rlp = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT, adSize.height);
                                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            }
                            else if (finalAlignPosition == ALIGNPOSITION.eAlignLeft) {
                                rlp = new RelativeLayout.LayoutParams(
                                        adSize.width, RelativeLayout.LayoutParams.MATCH_PARENT);
                                rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            }
                            else if (finalAlignPosition == ALIGNPOSITION.eAlignRight) {
                                rlp = new RelativeLayout.LayoutParams(
                                        adSize.width, RelativeLayout.LayoutParams.MATCH_PARENT);
                                rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            }

                            // Because start() only ever sets one of the four tags, one branch
                            // always matches and the ad view is added.
                            if (rlp != null) {
                                mEmbeddedLayout.addView(mBrameNoAd, rlp);
                                mEmbeddedLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (Exception e) {
                            // Failures are handed to the ad's reportException instead of being
                            // thrown on the UI thread, but only while the ad still exists.
                            if (mBrameNoAd != null) {
                                Thread t = Thread.currentThread();
                                mBrameNoAd.reportException(e);
                            }
                        }
                    }
                });
            }
        };

        final RhythmEventListener stoppedListener = new RhythmEventListener() {
            @Override
            public void onEvent(RhythmEvent event, HashMap<String, String> params) {
                try {
                    final String message = event.toString();
                    RLog.d(message);
                    // When this runs on the UI thread, teardown finishes before the caller is
                    // notified; from any other thread it is queued.
                    stop();

                    // A stop is reported to the caller with an empty error code.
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

        final RhythmEventListener errorListener = new RhythmEventListener() {
            @Override
            public void onEvent(final RhythmEvent event, final HashMap<String,String> params) {
                try {
                    String message = event.toString();
                    String errorCode = "";
                    // errorCode stays empty when params lacks the key.
                    if (!params.isEmpty() && params.containsKey("errorCode"))
                        errorCode = params.get("errorCode");
                    RLog.d(message + ": " + errorCode);

                    //AD_ALREADY_EXISTS means an ad is already running, so let it stay.
                    boolean isTrackableError = errorCode.equals(NoAdReason.AD_ALREADY_EXISTS);
                    if (!isTrackableError)
                        stop();

                    // The caller receives the event name and the error code whether or not stop()
                    // ran.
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

        // The listeners are registered before initAd, so events raised once loading begins reach
        // them.
        mBrameNoAd.addRhythmEventListener(RhythmEvent.AdLoaded, loadedListener);
        mBrameNoAd.addRhythmEventListener(RhythmEvent.AdStopped, stoppedListener);
        mBrameNoAd.addRhythmEventListener(RhythmEvent.AdError, errorListener);

        mBrameNoAd.initAd(hashMap);

        return true;
    }

    //stop this ad
    public final void stop() {
        // stop() does nothing until start() has stored a context, which from then on must be an
        // Activity.
        if (mContext == null)
            return;
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // stopAd ends the ad itself before the reference is dropped; the null then
                    // marks that no ad is held.
                    if (mBrameNoAd != null) {
                        mBrameNoAd.stopAd();
                        mBrameNoAd = null;
                    }

                    // The ad view was added inside this container, so removing the container also
                    // takes the ad off screen.
                    if (mEmbeddedLayout != null) {
                        try {
                            ViewGroup root = ((Activity)mContext).findViewById(android.R.id.content);
                            if (root != null)
                                root.removeView(mEmbeddedLayout);
                        }
                        catch (Exception e) {
                            Thread t = Thread.currentThread();
                            mBrameNoAd.reportException(e);
                        }
                        mEmbeddedLayout = null;
                    }
                }
                catch (Exception e) {
                    if (mBrameNoAd != null) {
                        Thread t = Thread.currentThread();
                        mBrameNoAd.reportException(e);
                    }
                }

                //Everything is over, so let the user try again if they want to
                mIsBusy = false;
            }
        });
    }
}
