/*
 * Decides whether ad playback may continue by checking the member's traffic with a server.
 * checkTrafficRequest starts the flow and grants playback at once when scoring is not required.
 * Otherwise its observer either opens a traffic web page in GeneralActivity or moves on to
 * callTrafficValidateApi, whose observer also logs an analytics event. Outcomes other than a
 * retry, the web page or an unhandled status end in needToPlayVideo. That method reads the stored
 * traffic_s flag and either warns and finishes the activity or notifies the OnAdsPlayListener.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.repository.model.response.TrafficValidateResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.view.home.activity.GeneralActivity;
import com.teltelin.swagbucksmobile.viewmodel.TrafficViewModel;

import javax.inject.Inject;

public class CheckAdsTraffic {
    public static final String TAG = CheckAdsTraffic.class.getName();
    /**
     * The activity is the lifecycle owner for both observers, the context for the dialog and
     * analytics, and the launcher for the web screen.
     */
    private final NcravePlaybackActivity activity;
    @Inject
    public AppPreferenceManager prefManager;
    @Inject
    public TrafficViewModel trafficViewModel;
    /**
     * Both observers are kept in fields so the same instance can be removed and observed again.
     */
    private Observer<Resource<TrafficValidateResponse>> trafficValidateResponseObserver;
    private Observer<Resource<TrafficValidateResponse>> trafficRequestResponseObserver;
    private boolean noNetwork;
    public OnAdsPlayListener adsPlayListener;
    // A server error is retried once before playback is allowed to continue
    public int retryCount = 0;

    @Inject
    public CheckAdsTraffic(NcravePlaybackActivity activity) {
        this.activity = activity;
        initObservers();
    }

    private void initObservers() {
        // Only SUCCESS and ERROR are handled; any other status does nothing.
        trafficValidateResponseObserver = trafficValidateResponse -> {
            if (trafficValidateResponse != null && trafficValidateResponse.getStatus() == Status.SUCCESS) {
                needToPlayVideo();

                if (trafficValidateResponse.getData() != null) {
                    // The s value maps to an event name: -1 logs IVT_Incomplete, 1 logs IVT_Pass,
                    // and anything else, such as 0, logs IVT_Fail.
                    if (trafficValidateResponse.getData().getS() == -1)
                        sendAnalytics("IVT_Incomplete");
                    else if (trafficValidateResponse.getData().getS() == 1)
                        sendAnalytics("IVT_Pass");
                    else
                        sendAnalytics("IVT_Fail");


                }

            } else if (trafficValidateResponse != null && trafficValidateResponse.getStatus() == Status.ERROR) {
                // An error that still carries data is treated as a result: it is logged and the
                // playback decision follows.
                if (trafficValidateResponse.getData() != null) {
                    if (trafficValidateResponse.getData().getS() == -1)
                        sendAnalytics("IVT_Incomplete");
                    else if (trafficValidateResponse.getData().getS() == 1)
                        sendAnalytics("IVT_Pass");
                    else
                        sendAnalytics("IVT_Fail");

                    needToPlayVideo();
                } else if (trafficValidateResponse.getMessage() != null && trafficValidateResponse.getMessage().contains("500: Internal Server Error")) {
                    // Trace from retryCount 0: the first 500 raises it to 1 and calls the validate
                    // API again. A second 500 resets it to 0, saves traffic_s as true and
                    // proceeds, so the next run starts with a fresh retry.
                    if (retryCount < 1) {
                        retryCount++;
                        callTrafficValidateApi();
                    } else {
                        retryCount = 0;
                        prefManager.save("traffic_s", true);
                        needToPlayVideo();
                    }
                } else {
                    // Any other error leaves traffic_s as stored, so the outcome depends on the
                    // last saved value, which defaults to true.
                    needToPlayVideo();
                }
            }
        };

        trafficRequestResponseObserver = trafficResponse -> {
            if (trafficResponse != null && trafficResponse.getStatus() == Status.SUCCESS) {
                // The URL comes from preferences, not from the response data.
                String url = prefManager.getString("traffic_url");
                if (url == null || TextUtils.isEmpty(url) || url.equalsIgnoreCase("Error")) {
                    prefManager.save("traffic_s", true);
                    needToPlayVideo();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", TrafficWebFragment.TAG);
                    bundle.putString("url", url);
                    // This branch does not call needToPlayVideo, so the decision is left to the
                    // opened screen.
                    activity.showActivity(bundle, GeneralActivity.TAG);
                }
            } else if (trafficResponse != null && trafficResponse.getStatus() == Status.ERROR) {
                // An error containing this text skips retrying and goes straight to the validate
                // call.
                if (trafficResponse.getMessage() != null && trafficResponse.getMessage().contains("End of input at line")) {
                    callTrafficValidateApi();
                } else if (trafficResponse.getMessage() != null && trafficResponse.getMessage().contains("500: Internal Server Error")) {
                    // retryCount is shared with the validate observer. For example, one 500 here
                    // sets it to 1, and if the retry succeeds the count stays at 1, so a later 500
                    // from validate goes straight to the grant path.
                    if (retryCount < 1) {
                        retryCount++;
                        checkTrafficRequest();
                    } else {
                        retryCount = 0;
                        prefManager.save("traffic_s", true);
                        needToPlayVideo();
                    }
                } else {
                    needToPlayVideo();
                }
            }
        };
    }

    private void needToPlayVideo() {
        // A missing traffic_s counts as true and playback proceeds. False shows a warning whose
        // callback finishes the activity. If no listener is set, nothing happens.
        if (!prefManager.getBoolean("traffic_s", true)) {
            Dialogs.INSTANCE.warn(activity, activity.getString(R.string.traffic_error), activity::finish);
        } else if (adsPlayListener != null) {
            adsPlayListener.onAdsPlay(noNetwork);
        }
    }

    private void sendAnalytics(String actionID) {
        // The event name is actionID, and every parameter is constant. Any exception is printed
        // and swallowed so analytics cannot stop the playback flow.
        try {
            String categoryValue = "IVT";
            String actionName = "IVT";
            String labelValue = "IVT";
            String valueString = "";
            final Bundle params = new Bundle();
            params.putString("Category", categoryValue);
            params.putString("action", actionName);
            params.putString("value", valueString);
            params.putString("label", labelValue);
            FirebaseAnalytics.getInstance(activity).logEvent(actionID, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callTrafficValidateApi() {
        // The validate request is set before observing, keyed by the stored member id.
        trafficViewModel.setValidateRequest(prefManager.getString("member_id_key"));
        // Removing and re-adding the observer makes LiveData treat it as new, so it receives the
        // current value again.
        if (trafficViewModel.getValidateResponse().hasActiveObservers())
            trafficViewModel.getValidateResponse().removeObserver(trafficValidateResponseObserver);

        trafficViewModel.getValidateResponse().observe(activity, trafficValidateResponseObserver);
    }

    public void checkTrafficRequest() {
        if (prefManager.getBoolean("scoringRequired", false)) {
            // Here observing comes before setting the request. LiveData ignores a repeat observe
            // with the same observer and owner, so retries add no duplicate.
            trafficViewModel.getTrafficResponse().observe(activity, trafficRequestResponseObserver);
            trafficViewModel.setTrafficRequest(prefManager.getString("member_id_key"));
        } else {
            // Without scoring, traffic_s is forced to true so needToPlayVideo grants playback.
            prefManager.save("traffic_s", true);
            needToPlayVideo();
        }
    }

    public void setNoNetwork(boolean noNetwork) {
        this.noNetwork = noNetwork;
    }

    /**
     * The listener must be set before a response arrives; otherwise a grant is dropped.
     */
    public void setOnAdsPlayListener(OnAdsPlayListener adsPlayListener) {
        this.adsPlayListener = adsPlayListener;
    }

    public interface OnAdsPlayListener {
        /**
         * isOfflineGrant receives the value set through setNoNetwork.
         */
        void onAdsPlay(boolean isOfflineGrant);
    }
}
