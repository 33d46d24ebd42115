/*
 * Runs a chain of video ad requests over four ad sources, rotating through them until an attempt
 * cap or a fill goal is reached. Three sources report through LiveData observers, and the Teltelin
 * source reports through AdListener callbacks. Both paths end in onAdStatusChanged, which
 * republishes the status, counts attempts and fills, and calls nextAd when a source has no ad or
 * finishes one. The expected order is: injection of mPrefs; init, which wires the observers,
 * builds the base queue and reads the limits; resetQueue at the start of each flow; then nextAd. A
 * flow ends when nextAd publishes AD_ALL_FINISHED with id ALL.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.teltelin.adsdk.TeltelinAdManager;
import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.AdStatus;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.BaseAds;
import com.teltelin.swagbucksmobile.view.ads.gimbal.aerserv.AerservAds;
import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;

import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

public class AdManager implements TeltelinAdManager.AdListener, hasQueue {

    public static final String TAG = AdManager.class.getName();

    private final AerservAds mAerserveAds;
    private final TeltelinAds mTeltelinAds;
    private final OguryAds mOguryAds;
    private final AdmarvelAds mAdmarvelAds;

    /**
     * The one stream observers see: every per-source status plus the final AD_ALL_FINISHED. As
     * LiveData, it hands its latest value to each new observer.
     */
    private MutableLiveData<AdStatus> mAdStatus = new MutableLiveData<>();
    /**
     * Master order of sources, filled by init and never polled; resetQueue copies it into
     * mActiveQueue for each flow.
     */
    private Queue<BaseAds> mAdsQueue = new LinkedList<>();
    private VideoPlaybackActivity mContext;

    /**
     * Set by AdManager_MembersInjector after the constructor returns, so it is null inside the
     * constructor; init and setGlobalSettings need it set.
     */
    @Inject
    AppPreferenceManager mPrefs;

    /**
     * Default limits are one request and a fill goal of zero. setGlobalSettings may replace both
     * from preferences, and resetQueue leaves them unchanged.
     */
    private int MAX_AD_REQUESTS = 1;
    private int MIN_SUCCESS_FILLS = 0;

    /**
     * Flow totals that isAdLimitAvailable checks; the per-source pairs below only feed the getters
     * and the logs.
     */
    private int TOTAL_ATTEMPTS = 0;
    private int SUCCESSFUL_ATTEMPTS = 0;

    private int AERSERV_ATTEMPTS = 0;
    private int AERSERV_FILLS = 0;

    private int TELTELIN_NCRAVE_ATTEMPTS = 0;
    private int TELTELIN_NCRAVE_FILLS = 0;

    private int TELTELIN_HYPERMX_ATTEMPTS = 0;
    private int TELTELIN_HYPERMX_FILLS = 0;

    private int OGURY_ATTEMPTS = 0;
    private int OGURY_FILLS = 0;

    private int ADMARVEL_ATTEMPTS = 0;
    private int ADMARVEL_FILLS = 0;

    @Inject
    public AdManager(VideoPlaybackActivity context, TeltelinAds teltelin, AerservAds aerServ, OguryAds ogury, AdmarvelAds admarvelAds) {
        mAerserveAds = aerServ;
        mTeltelinAds = teltelin;
        mOguryAds = ogury;
        mAdmarvelAds = admarvelAds;
        mContext = context;
    }

    public int getAERSERV_ATTEMPTS() {
        return AERSERV_ATTEMPTS;
    }

    public int getAERSERV_FILLS() {
        return AERSERV_FILLS;
    }

    public int getTELTELIN_NCRAVE_ATTEMPTS() {
        return TELTELIN_NCRAVE_ATTEMPTS;
    }

    public int getTELTELIN_NCRAVE_FILLS() {
        return TELTELIN_NCRAVE_FILLS;
    }

    public int getTELTELIN_HYPERMX_ATTEMPTS() {
        return TELTELIN_HYPERMX_ATTEMPTS;
    }

    public int getTELTELIN_HYPERMX_FILLS() {
        return TELTELIN_HYPERMX_FILLS;
    }

    public int getOGURY_ATTEMPTS() {
        return OGURY_ATTEMPTS;
    }

    public int getOGURY_FILLS() {
        return OGURY_FILLS;
    }

    public int getADMARVEL_ATTEMPTS() {
        return ADMARVEL_ATTEMPTS;
    }

    public int getADMARVEL_FILLS() {
        return ADMARVEL_FILLS;
    }

    /*AdManager does have it's own status observable, any activity class,
       can have a observer on this to listen,when it's flow starts, finishes.
    */

    public LiveData<AdStatus> getAdStatus() {
        return mAdStatus;
    }

    // Sets up the ad sources, their observers, the ad queue and the global limits
    public void init() {
        Lg.v(TAG, "init()");

        // Dereferences mPrefs, so init throws if member injection has not happened yet.
        mTeltelinAds.setMemberId(mPrefs.getString("member_id_key"));
        // Teltelin reports through the AdListener callbacks below rather than a LiveData, which is
        // why it gets no observer.
        mTeltelinAds.setListener(this);

        Lg.v(TAG, "All ads initialized");

        //setup observers on each ad so we can use state machine to control ad flow

        mAerserveAds.getAdStatus().observe(mContext, this::onAdStatusChanged);
        // These observers, like the Aerserve one above, are bound to mContext's lifecycle. Their
        // statuses reach onAdStatusChanged only while the activity is active, and LiveData drops
        // the observers when it is destroyed.
        mOguryAds.getAdStatus().observe(mContext, this::onAdStatusChanged);
        mAdmarvelAds.getAdStatus().observe(mContext, this::onAdStatusChanged);

        Lg.v(TAG, "Observers added to all ads");

        // This order is where the rotation starts: Ogury, then Teltelin, Aerserve, Admarvel.
        mAdsQueue.add(mOguryAds);
        mAdsQueue.add(mTeltelinAds);
        mAdsQueue.add(mAerserveAds);
        mAdsQueue.add(mAdmarvelAds);

        // Runs last and reads preferences, so the limits are fixed once init returns; nextAd
        // before init works with the defaults.
        setGlobalSettings();

        Lg.v(TAG, "Parent queue of Ads created");
    }

    /**
     * Only the Ogury source's listener is reset here.
     */
    public void resetListener() {
        mOguryAds.resetListener();
    }

    // requests the next ad of the rotation, or reports that all ads are finished

    public void nextAd() {
        Lg.v(TAG, "nextAd()");

        if (isAdLimitAvailable()) {
            // resetQueue must already have run, since getNext polls mActiveQueue, which starts out
            // null.
            BaseAds next = getNext();

            // getNext puts each polled ad back at the tail, so a queue filled from init's four
            // sources never runs dry. This branch is reached only when the active queue was empty.
            if (next != null) {
                Lg.v(TAG, "Requesting Next Ad - " + next.id());

                mCurrentAd = next;
                mCurrentAd.request();
            } else {
                Lg.v(TAG, "All Ads finished. Going to video");
                // Both end paths publish the same ALL / AD_ALL_FINISHED status, so observers
                // cannot tell a reached limit from an empty queue.
                mAdStatus.setValue(new AdStatus(AdStatus.ID.ALL, AdStatus.STATE.AD_ALL_FINISHED, "All ads finished"));
            }
        } else {
            Lg.v(TAG, "Total Attempt or Prerolls goal achieved. moving to video");
            mAdStatus.setValue(new AdStatus(AdStatus.ID.ALL, AdStatus.STATE.AD_ALL_FINISHED, "All ads finished"));
        }
    }

    // forwards each ad state and drives the ad flow from it

    private void onAdStatusChanged(AdStatus state) {
        Lg.d(TAG, "Ad Status Changed - " + state.adId + " = " + state.state);

        // Republished before it is acted on, so observers see a source's NOT_AVAILABLE or FINISHED
        // before any AD_ALL_FINISHED that nextAd publishes in response. LiveData.setValue needs
        // the main thread, so the Teltelin callbacks must arrive there too.
        mAdStatus.setValue(state);

        // Only NOT_AVAILABLE and FINISHED advance the chain; REQUESTED and RECEIVED just count.
        // Example: Ogury sends REQUESTED, RECEIVED, then FINISHED, which adds an attempt, adds a
        // fill, then calls nextAd.
        switch (state.state) {

            case AdStatus.STATE.AD_REQUESTED:
                trackAttempt(state.adId);
                break;

            case AdStatus.STATE.AD_NOT_AVAILABLE:
                nextAd();
                break;

            case AdStatus.STATE.AD_RECEIVED:
                trackFills(state.adId);
                break;

            case AdStatus.STATE.AD_FINISHED:
                nextAd();
                break;

            case AdStatus.STATE.AD_ALL_FINISHED:
            default:
                break;
        }
    }

    /**
     * True only while both totals are below their limits. Example with limits 3 and 1: 0 attempts
     * and 0 fills gives true, and after one fill 1 >= 1 gives false. With the defaults 1 and 0,
     * the check 0 >= 0 already holds, so the result is false from the start. Every call also
     * stores the result via AppUtility.setIsAdlimitAvailable.
     */
    private boolean isAdLimitAvailable() {
        AppUtility.setIsAdlimitAvailable(TOTAL_ATTEMPTS >= MAX_AD_REQUESTS || SUCCESSFUL_ATTEMPTS >= MIN_SUCCESS_FILLS ? false : true);
        return TOTAL_ATTEMPTS >= MAX_AD_REQUESTS || SUCCESSFUL_ATTEMPTS >= MIN_SUCCESS_FILLS ? false : true;
    }

    /**
     * Every REQUESTED raises TOTAL_ATTEMPTS, even for an id that matches no source; only known ids
     * raise a per-source counter. The closing isAdLimitAvailable call just refreshes the
     * AppUtility flag.
     */
    private void trackAttempt(String id) {
        TOTAL_ATTEMPTS++;
        if (id.equals(AdStatus.ID.TELTELIN_NCRAVE))
            TELTELIN_NCRAVE_ATTEMPTS++;
        else if (id.equals(AdStatus.ID.TELTELIN_HYPERMX))
            TELTELIN_HYPERMX_ATTEMPTS++;
        else if (id.equals(AdStatus.ID.AERSERVE))
            AERSERV_ATTEMPTS++;
        else if (id.equals(AdStatus.ID.OGURY))
            OGURY_ATTEMPTS++;
        else if (id.equals(AdStatus.ID.ADMARVEL))
            ADMARVEL_ATTEMPTS++;

        print();
        isAdLimitAvailable();
    }

    /**
     * Same pattern as trackAttempt, for RECEIVED: SUCCESSFUL_ATTEMPTS always grows, and a
     * per-source fill counter grows only for a known id.
     */
    private void trackFills(String id) {
        SUCCESSFUL_ATTEMPTS++;
        if (id.equals(AdStatus.ID.TELTELIN_NCRAVE))
            TELTELIN_NCRAVE_FILLS++;
        else if (id.equals(AdStatus.ID.TELTELIN_HYPERMX))
            TELTELIN_HYPERMX_FILLS++;
        else if (id.equals(AdStatus.ID.AERSERVE))
            AERSERV_FILLS++;
        else if (id.equals(AdStatus.ID.OGURY))
            OGURY_FILLS++;
        else if (id.equals(AdStatus.ID.ADMARVEL))
            ADMARVEL_FILLS++;

        print();
        isAdLimitAvailable();
    }

    private void print() {
        Lg.v(TAG, "Total Attempts = " + TOTAL_ATTEMPTS + " Successful = " + SUCCESSFUL_ATTEMPTS);
        Lg.v(TAG, "TeltelinAds nCrave Attempts = " + TELTELIN_NCRAVE_ATTEMPTS + " Successful = " + TELTELIN_NCRAVE_FILLS);
        Lg.v(TAG, "TeltelinAds HyperMx Attempts = " + TELTELIN_HYPERMX_ATTEMPTS + " Successful = " + TELTELIN_HYPERMX_FILLS);
        Lg.v(TAG, "Aerserve Attempts = " + AERSERV_ATTEMPTS + " Successful = " + AERSERV_FILLS);
        Lg.v(TAG, "Ougry Attempts = " + OGURY_ATTEMPTS + " Successful = " + OGURY_FILLS);
        Lg.v(TAG, "Admarvel Attempts = " + ADMARVEL_ATTEMPTS + " Successful = " + ADMARVEL_FILLS);
    }

    private void resetImpressions() {
        TOTAL_ATTEMPTS = 0;
        SUCCESSFUL_ATTEMPTS = 0;

        TELTELIN_NCRAVE_ATTEMPTS = 0;
        TELTELIN_NCRAVE_FILLS = 0;

        TELTELIN_HYPERMX_ATTEMPTS = 0;
        TELTELIN_HYPERMX_FILLS = 0;

        AERSERV_ATTEMPTS = 0;
        AERSERV_FILLS = 0;

        OGURY_ATTEMPTS = 0;
        OGURY_FILLS = 0;

        ADMARVEL_ATTEMPTS = 0;
        ADMARVEL_FILLS = 0;
    }

    private void setGlobalSettings() {
        String maxAd = mPrefs.getSharedPrefGlobalStringData("max_ad_requests");
        String prerollsGoal = mPrefs.getSharedPrefGlobalStringData("prerolls_goal");

        // The new_user flag forces the goal to "1" before the empty check runs, so for such users
        // only an empty max_ad_requests keeps the defaults.
        if (mPrefs.getBoolean("new_user")) {
            prerollsGoal = "1";
        }

        // If either value is empty, both defaults stay, even when the other value is set.
        if (TextUtils.isEmpty(maxAd) || TextUtils.isEmpty(prerollsGoal)) {
            return;
        }

        try {
            Lg.v(TAG, "MAX_AD_REQUEST = " + maxAd + " PRE_ROLLS_GOAL = " + prerollsGoal);

            // Parsed in order. Example: with max_ad_requests "3" and prerolls_goal "x",
            // MAX_AD_REQUESTS becomes 3, the second parse throws, and MIN_SUCCESS_FILLS keeps its
            // previous value.
            MAX_AD_REQUESTS = Integer.parseInt(maxAd);

            MIN_SUCCESS_FILLS = Integer.parseInt(prerollsGoal);

        } catch (Exception ex) {
            Lg.e(TAG, "Parsing MAX_AD_REQUEST and PREROLLS_GOAL failed - " + ex.getMessage());
        }
    }

    /*
   Each time a flow of Ads starts,
   This method, empties the last active queue and add all ad sources into new queue
   **/
    private Queue<BaseAds> mActiveQueue;
    private BaseAds mCurrentAd;

    @Override
    public void resetQueue() {
        if (mActiveQueue != null) {
            Lg.v(TAG, "Active Queue Cleared");
            mActiveQueue.clear();
        } else {
            Lg.v(TAG, "Active Queue Created");
            mActiveQueue = new LinkedList<>();
        }

        // Refilled in init's order each time, so every flow starts at the first source, wherever
        // the last rotation stopped.
        mActiveQueue.addAll(mAdsQueue);

        Lg.v(TAG, "Active Queue Filled");

        mCurrentAd = null;

        resetImpressions();
    }

    /*
    * Get next Ad and put it back at the end of the queue
    **/
    @Override
    public BaseAds getNext() {
        // which ad played  first should go last so the queue rotates based on head and tail
        BaseAds output = mActiveQueue.poll();
        // The polled ad goes back to the tail. Example: [Ogury, Teltelin, Aerserve, Admarvel]
        // returns Ogury and leaves [Teltelin, Aerserve, Admarvel, Ogury]. Null is returned only
        // when the queue is empty.
        boolean addedBack = mActiveQueue.offer(output);

        Lg.d(TAG, addedBack ? "Added this ad back to queue" : "Couldn't add this ad back to queue");
        return output;
    }

    /**
     * Teltelin callbacks carry an AdSource rather than an id string, so each one builds a status
     * itself and calls onAdStatusChanged directly.
     */
    @Override
    public void onAdRequested(AdSource adSource) {
        // Any source other than AdSource.TeltelinAd is reported as TELTELIN_HYPERMX.
        AdStatus state = new AdStatus(AdSource.TeltelinAd == adSource ? AdStatus.ID.TELTELIN_NCRAVE : AdStatus.ID.TELTELIN_HYPERMX, AdStatus.STATE.AD_REQUESTED, "");
        onAdStatusChanged(state);
    }

    @Override
    public void onAdNotFound(AdSource adSource, String s, NCraveAdResponse ad) {
        // A missing Teltelin ad takes the same path as a source LiveData would and moves the chain
        // on through nextAd.
        AdStatus state = new AdStatus(AdSource.TeltelinAd == adSource ? AdStatus.ID.TELTELIN_NCRAVE : AdStatus.ID.TELTELIN_HYPERMX, AdStatus.STATE.AD_NOT_AVAILABLE, "");
        onAdStatusChanged(state);
    }

    @Override
    public void onAdStarted(AdSource adSource, NCraveAdResponse ad) {
        // Mapped to AD_RECEIVED, so a Teltelin fill is counted when this callback fires.
        AdStatus state = new AdStatus(AdSource.TeltelinAd == adSource ? AdStatus.ID.TELTELIN_NCRAVE : AdStatus.ID.TELTELIN_HYPERMX, AdStatus.STATE.AD_RECEIVED, "");
        onAdStatusChanged(state);
    }

    @Override
    public void onAdFinished(AdSource adSource, boolean b) {
        AdStatus state = new AdStatus(AdSource.TeltelinAd == adSource ? AdStatus.ID.TELTELIN_NCRAVE : AdStatus.ID.TELTELIN_HYPERMX, AdStatus.STATE.AD_FINISHED, "");
        onAdStatusChanged(state);
    }

    @Override
    public void onAdFlowStart() {
    }

    @Override
    public void onAdFlowFinished() {
    }
}
