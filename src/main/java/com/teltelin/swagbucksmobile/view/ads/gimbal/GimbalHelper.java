/*
 * Listens to Gimbal place visits and, when a visit at an identified place ends after more than ten
 * seconds of dwell, asks a backend through GimbalRepository for surveys and posts one notification
 * per survey returned. init stores the activity and registers a place listener and a communication
 * listener with their managers. start and stop turn the Gimbal service on or off and attach or
 * detach that same place listener. visitIds is shared by the visit callbacks: an id is added when
 * a visit starts, and a survey check runs only when onVisitEnd removes an id that was recorded.
 * The request is signed with an MD5 of colon-joined fields and sent asynchronously, with results
 * handled in a Retrofit callback.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ralrelix.android.Communication;
import com.ralrelix.android.CommunicationListener;
import com.ralrelix.android.CommunicationManager;
import com.ralrelix.android.Gimbal;
import com.ralrelix.android.GimbalDebugger;
import com.ralrelix.android.PlaceEventListener;
import com.ralrelix.android.PlaceManager;
import com.ralrelix.android.Push;
import com.ralrelix.android.Visit;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.adsdk.vo.Resource;
import com.teltelin.adsdk.vo.Status;
import com.teltelin.swagbucksmobile.model.repository.GimbalRepository;
import com.teltelin.swagbucksmobile.model.repository.model.GimbalResponseBean;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GimbalNotification;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GimbalHelper {

    /**
     * Fully qualified class name, used as the log tag by every Lg call in this class.
     */
    public static final String TAG = GimbalHelper.class.getName();
    /**
     * Set after construction by GimbalHelper_MembersInjector or
     * GimbalHelper_Factory.provideInstance, so it is still null inside the constructor;
     * handleGimbalResponse reads this repository, preferenceManager and notification.
     */
    @Inject
    public GimbalRepository gimbalRepository;
    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public GimbalNotification notification;
    /**
     * The field itself is not marked for injection; only
     * GimbalHelper_MembersInjector.injectMembers assigns it.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public Activity activity;
    public BaseViewModel viewModel;
    /**
     * Ids of visits that have started and not yet ended; the constructor replaces this null with
     * an empty list. Duplicate ids are kept, and remove in onVisitEnd drops only the first match.
     */
    public ArrayList<String> visitIds = null;
    private PlaceEventListener placeEventListener = null;
    private Observer<Resource<GimbalResponseBean>> gimbalResponseObserver;
    private CommunicationListener communicationListener;
    private LifecycleOwner lifecycleOwner;
    private final Application application;
    private long lastSurveyRequestTime = 0;
    private final int MAX_SURVEY_REQUEST_TIMEOUT = 3000;
    private boolean surveyFecthinginProgress = false;

    /**
     * Keeps the Application for the network check in checkGibalPlaceId; the injected fields are
     * filled in afterwards.
     */
    @Inject
    public GimbalHelper(Application application) {
        this.visitIds = new ArrayList<>();
        this.application = application;
    }

    /**
     * Must run before start, because it creates placeEventListener, which start and stop hand to
     * PlaceManager. Any Throwable is printed and swallowed, so a failure in setGimbalPlaceManager
     * leaves the communication listener unregistered and debugger logging off.
     */
    public void init(Activity activity) {

        try {
            this.activity = activity;
            setGimbalPlaceManager();
            setGimbalCommunicationListner();
            debugModeCode("GIMBAL:init");
            GimbalDebugger.enablePlaceLogging();
            GimbalDebugger.enableStatusLogging();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void setViewModel(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    private void setGimbalCommunicationListner() {

        // Both presentNotificationForCommunications overloads return the collection they receive
        // unchanged, for visit-triggered and push-triggered communications alike; clicks fall
        // through to the superclass behaviour.
        communicationListener = new CommunicationListener() {
            @Override
            public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Visit visit) {

                return communications;
            }

            @Override
            public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Push push) {
                return communications;
            }

            @Override
            public void onNotificationClicked(List<Communication> communications) {

                super.onNotificationClicked(communications);
            }
        };


        CommunicationManager.getInstance().addListener(communicationListener);

    }

    private void setGimbalPlaceManager() {

        // Created on each init call and registered below; start and stop later add or remove this
        // same instance.
        placeEventListener = new PlaceEventListener() {
            @Override
            public void onVisitStart(Visit visit) {

                debugModeCode("GIMBAL:onVisitStart");
                super.onVisitStart(visit);
                // A null visit is passed to the superclass but records no id.
                if (visit != null) {
                    visitIds.add(visit.getVisitID());
                }
            }

            @Override
            public void onVisitEnd(Visit visit) {
                debugModeCode("GIMBAL:onVisitEnd");
                // Only the ending visit's id is dropped, so a visit still open keeps its own.
                if (visitIds.remove(visit.getVisitID())) {
                    // Runs only for visits whose start was seen, since remove returns false for an
                    // id that is not in the list.
                    checkGibalPlaceId(visit);
                }
            }

            @Override
            public void locationDetected(Location location) {
                try {
                    if (location != null) {
                        // Logs as "<label> - lat,long", for example "<label> - 40.5,-73.9".
                        Lg.v(TAG, AppInjector.getApplication().getResources().getString(R.string.gimbal_location) + " - " + location.getLatitude() + ","
                                + location.getLongitude());
                    } else {
                        Lg.v(TAG, AppInjector.getApplication().getResources().getString(R.string.gimbal_location_empty));
                    }


                    super.locationDetected(location);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Thread.dumpStack();
                }
            }
        };
        PlaceManager.getInstance().addListener(placeEventListener);
    }

    public void start() {
        try {
            // Gimbal.start runs only when the service is stopped, and the listener is added only
            // on this path.
            if (!Gimbal.isStarted()) {
                Gimbal.start();
                PlaceManager.getInstance().addListener(placeEventListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            // Only a running service is stopped, and only then is the listener removed, so a
            // second stop call does nothing.
            if (Gimbal.isStarted()) {
                Gimbal.stop();
                PlaceManager.getInstance().removeListener(placeEventListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void checkGibalPlaceId(Visit visit) {
        // Three checks run in order: a non-empty place id, then dwell over ten seconds with a
        // positive arrival time, then network access. Each failure logs its own error and sends no
        // request.
        String placeId = visit.getPlace().getIdentifier();
        if (!TextUtils.isEmpty(placeId)) {
            // Integer division truncates: 12500 ms gives 12 and passes, while 10999 ms gives 10
            // and fails the strict greater-than-10 test.
            long dwellTimeSeconds = visit.getDwellTimeInMillis() / 1000;
            long entranceTimeSeconds = visit.getArrivalTimeInMillis() / 1000;
            if (dwellTimeSeconds > 10 && entranceTimeSeconds > 0) {
                if (GlobalUtility.isNetworkAvailable(application)) {
                    try {
                        // Throwables from building or enqueuing the request are printed and
                        // dropped.
                        handleGimbalResponse(dwellTimeSeconds, entranceTimeSeconds, placeId, true);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                } else {
                    Lg.e(TAG, AppInjector.getApplication().getResources().getString(R.string.network_unavilable));
                }
            } else {
                Lg.e(TAG, AppInjector.getApplication().getResources().getString(R.string.dwell_or_arrival_zero));
            }
        } else {
            Lg.e(TAG, AppInjector.getApplication().getResources().getString(R.string.empty_gimbal));
        }
    }

    private void handleGimbalResponse(long dwellTimeSeconds, long entranceTimeSeconds, String placeId, boolean isFromBBackgroud) {
        debugModeCode("GIMBAL: Surveys API Called");
        String token = preferenceManager.getString("token");
        // Without a stored non-empty token, nothing is sent and neither the flag nor the request
        // time changes.
        if (token != null && !token.isEmpty()) {
            surveyFecthinginProgress = true;
            lastSurveyRequestTime = System.currentTimeMillis();
            String memberId = preferenceManager.getString("member_id_key");
            // Request signature: MD5 of secret, member id, place id, dwell and entrance times
            String hash = "YOUR_SIGNATURE_SECRET" + ":" + memberId + ":" + placeId + ":" + dwellTimeSeconds + ":" + entranceTimeSeconds;
            String sig = GlobalUtility.MD5String(hash);
            // Parameter order is sig, entrancetime, dwelltime, gimbalplaceid, token. For example,
            // place p1, dwell 12, entrance 5000 and token t give
            // "sig=<md5>&entrancetime=5000&dwelltime=12&gimbalplaceid=p1&token=t". The member id
            // is part of the signed string but is not sent as a parameter.
            StringBuffer query = new StringBuffer("sig=" + sig);
            query.append("&entrancetime=" + entranceTimeSeconds).append("&dwelltime=" + dwellTimeSeconds).append("&gimbalplaceid=" + placeId)
                    .append("&token=" + token);

            // enqueue returns at once; the callback below runs when the call completes.
            gimbalRepository.getGimbalApi(query.toString()).enqueue(new Callback<GimbalResponseBean>() {
                @Override
                public void onResponse(Call<GimbalResponseBean> call, Response<GimbalResponseBean> response) {
                    // The 200 test is on the body's own status field. Retrofit gives a null body
                    // for non-2xx HTTP replies, so those are skipped as well.
                    if (response.body() != null && response.body().getStatus() == 200) {
                        GimbalResponseBean responseBean = response.body();
                        if (responseBean.getSurveys() != null && responseBean.getSurveys().length > 0) {
                            debugModeCode("GIMBAL: Surveys received");
                            // Sends one notification per survey, with its own message and link and
                            // an index argument counted from 1, so three surveys give 1, 2 and 3.
                            for (int i = 0; i < responseBean.getSurveys().length; i++) {
                                notification.sendGimbalNotification(responseBean.getSurveys()[i].getPush_notification_message(),
                                        responseBean.getSurveys()[i].getSurvey_link(), i + 1);
                            }
                        } else {
                            debugModeCode("GIMBAL: No Survey found");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GimbalResponseBean> call, Throwable t) {

                }
            });
        }

    }

    private void setGimbalResponse() {
        gimbalResponseObserver = new Observer<Resource<GimbalResponseBean>>() {
            @Override
            public void onChanged(@Nullable Resource<GimbalResponseBean> gimbalResponseBeanResource) {
                surveyFecthinginProgress = false;
                if (gimbalResponseBeanResource != null
                        && gimbalResponseBeanResource.status != Status.LOADING) {

                    if (gimbalResponseBeanResource.data != null && gimbalResponseBeanResource.data.getStatus() == 200) {
                        if (gimbalResponseBeanResource.data.getSurveys() != null && gimbalResponseBeanResource.data.getSurveys().length > 0) {
                            debugModeCode("GIMBAL: Surveys received");
                            for (int i = 0; i < gimbalResponseBeanResource.data.getSurveys().length; i++) {
                                notification.sendGimbalNotification(gimbalResponseBeanResource.data.getSurveys()[i].getPush_notification_message(),
                                        gimbalResponseBeanResource.data.getSurveys()[i].getSurvey_link(), i);
                            }
                        }
                    } else {
                        surveyFecthinginProgress = false;
                    }
                }
            }
        };

    }


    public void debugModeCode(final String message) {

    }
}
