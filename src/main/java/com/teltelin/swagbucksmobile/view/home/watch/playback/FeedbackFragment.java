/*
 * Post-video feedback screen in the playback flow: the user taps like or dislike, taps continue,
 * or lets an optional countdown run out, and each path goes through updateUserEngagement. That
 * method stores the choice on the hosting NcravePlaybackActivity and builds a segment request from
 * the member id and the ad fill data passed in the arguments. It then warns and logs out, fetches
 * user status first, or routes straight on. Routing ends in videoSegmentResponse or
 * onVideoStatusUpdate, which pick the earned, thanks, ad-stopper or retry screen on the activity,
 * so the host must be an NcravePlaybackActivity.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentFeedbackBinding;
import com.teltelin.swagbucksmobile.di.Injectable;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.repository.AdRepository;
import com.teltelin.swagbucksmobile.model.repository.model.AdFillData;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusRequestBean;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegment;
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegmentResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.ui.ProgressWheel;
import com.teltelin.swagbucksmobile.viewmodel.SplashViewModel;
import com.teltelin.swagbucksmobile.viewmodel.VideoPlaybackViewModel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class FeedbackFragment extends Hilt_FeedbackFragment implements Injectable {
    public static final String TAG = FeedbackFragment.class.getName();
    public FragmentFeedbackBinding binding;
    public NcravePlaybackActivity playbackActivity;
    public SplashViewModel splashViewModel;

    public LiveData<Resource<UserStatusResponseBean>> userStatusLiveData;
    @Inject
    public AppPreferenceManager preferenceManager;
    private VideoPlaybackViewModel mViewModel;
    /**
     * Set by the first like or dislike tap; it blocks a second tap and stops the countdown from
     * sending a no-interaction update.
     */
    private boolean isUserGaveFeedback = false;
    private Resource<UserStatusResponseBean> userStatusResonspeResource;
    /**
     * Held in one field so the same reference reaches both observe and removeObserver; a new
     * method reference each time would not match the registered observer.
     */
    private final Observer<Resource<UserStatusResponseBean>> userStatusObserver = this::handlerUserStatus;
    /**
     * Kept after updateUserEngagement so handlerUserStatus, which runs later from LiveData, can
     * still route with the same request.
     */
    private VideoSegment videoStatusRequest;

    /**
     * Replaced in bindView by the list stored under the TYPE argument, then passed into every
     * segment request.
     */
    private ArrayList<AdFillData> adFillData = new ArrayList<>();

    public static FeedbackFragment create(Bundle args) {
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The enum's ordinal is the engagement value, so reordering the ENGAGEMENT constants changes
     * what is sent.
     */
    private VideoSegment createVideoStatusRequest(ENGAGEMENT engagement) {
        String userId = preferenceManager.getString("member_id_key");
        return AdRepository.getSegmentRequest(
                engagement.ordinal(),
                userId,
                adFillData);
    }

    private void handlerUserStatus(Resource<UserStatusResponseBean> userStatusResonspeResource) {
        // LOADING and a SUCCESS without data are ignored and the observer stays attached; only an
        // ERROR with no data closes the activity.
        if (userStatusResonspeResource.getData() == null || userStatusResonspeResource.getStatus() != Status.SUCCESS) {
            if (userStatusResonspeResource.getData() == null && userStatusResonspeResource.getStatus() == Status.ERROR) {
                if (getActivity() == null) return;
                getActivity().finish();
            }
        } else {
            // This removes the observer registered in updateUserEngagement, so later emissions do
            // not route the user again.
            userStatusLiveData.removeObserver(userStatusObserver);
            // The warning does not stop this method; the segment routing below runs as well, and
            // logout is left to the dialog callback.
            if (!userStatusResonspeResource.getData().getLoggedIn() ||
                    "inactive".equalsIgnoreCase(userStatusResonspeResource.getData().getMemberStatus())) {
                Dialogs.INSTANCE.warn(getActivity(), getString("inactive".equalsIgnoreCase(userStatusResonspeResource.getData().getMemberStatus()) ? R.string.account_deactivated : R.string.no_longer_login_txt), () -> {
                    if (getActivity() instanceof NcravePlaybackActivity)
                        ((NcravePlaybackActivity) getActivity()).logoutUser();
                });
            }

            // videoStatusRequest is assigned in updateUserEngagement before the status request
            // starts, so this is the usual branch; the model is read again from preferences here.
            if (videoStatusRequest != null) {
                videoSegmentResponse(preferenceManager.getNCraveModel(preferenceManager), videoStatusRequest);
            } else if (getActivity() != null)
                getActivity().finish();
        }
    }

    // True once the configured number of hours (default 2) has passed since the last interaction.
    private boolean isInteractionOver() {
        long intTimer = preferenceManager.getLong("intractTimer");
        // Example: with activityTimer "3" the limit is 10,800,000 ms, so an intractTimer stamp 2.5
        // hours old gives false and one exactly 3 hours old gives true.
        long diff = (System.currentTimeMillis() - intTimer);
        String interactiontTimerHour = preferenceManager.getString("activityTimer");
        if (TextUtils.isEmpty(interactiontTimerHour))
            interactiontTimerHour = "2";
        // A non-numeric activityTimer value makes Integer.parseInt throw NumberFormatException.
        long milliHours = !TextUtils.isEmpty(interactiontTimerHour) ?
                Integer.parseInt(interactiontTimerHour) : 0;
        long milliHourInLong = TimeUnit.HOURS.toMillis(milliHours);

        return diff >= milliHourInLong;
    }

    private void onVideoStatusUpdate(Resource<VideoSegmentResponse> response) {
        // LOADING returns early and leaves the progress bar showing; any other status hides it
        // before the checks below.
        if (response == null || response.getStatus() == Status.LOADING) return;
        else playbackActivity.hideProgressBar();

        if (response.getStatus() == Status.ERROR || response.getData() == null) {
            Dialogs.INSTANCE.warn(getActivity(),
                    getActivity().getString(R.string.s_dialog_server_unreachable_message),
                    getActivity()::finish);
            return;
        }

        VideoSegmentResponse bean = response.getData();
        if (bean.getStatus() == 200) {
            // A 200 response can still carry a "not authorized" message, which wins over the
            // winner flag and leads to logout.
            if (bean.getMessage() != null && bean.getMessage().toLowerCase().contains("not authorized")) {
                Dialogs.INSTANCE.warn(getActivity(),
                        playbackActivity.getString(R.string.err_user_status_not_authorized_sbtv),
                        playbackActivity::logoutUser);
                return;
            }
            // The winner flag is saved in preferences on both the winning and the non-winning
            // path.
            preferenceManager.save("isWinner", bean.isIs_winner());
            if (!bean.isIs_winner()) {
                // Non-winners who liked or disliked see the thanks screen; with no interaction,
                // the interaction timer decides between the ad stopper and another ad.
                if (playbackActivity.userFeedback != ENGAGEMENT.NO_INTERACTION) {
                    playbackActivity.showFeedbackThanks();
                } else {
                    if (isInteractionOver()) playbackActivity.showAdStopperFragment();
                    else playbackActivity.onRetryAd(true);
                }
            } else {
                Bundle bundle = new Bundle();
                // String.valueOf turns the amount into text for the award_amount key, the same key
                // videoSegmentResponse fills.
                String s = String.valueOf(bean.getAward_amount());
                bundle.putString("award_amount", s);
                playbackActivity.showEarnedSbFragment(bundle);
            }
        } else if (bean.getStatus() == 400) {
            // For 400 the message picks between two logout warnings and a generic error that
            // closes the activity; a null message falls through to the generic error.
            if (bean.getMessage() != null && bean.getMessage().toLowerCase()
                    .equalsIgnoreCase("Not Logged In")) {
                Dialogs.INSTANCE.warn(getActivity(),
                        getActivity().getString(R.string.logout_error_message),
                        playbackActivity::logoutUser);
            } else if (bean.getMessage() != null && bean.getMessage().toLowerCase()
                    .contains("not authorized")) {
                Dialogs.INSTANCE.warn(getActivity(),
                        getActivity().getString(R.string.err_user_status_not_authorized_sbtv),
                        playbackActivity::logoutUser);
            } else {
                Dialogs.INSTANCE.warn(getActivity(),
                        getActivity().getString(R.string.error_something_went_wrong),
                        getActivity()::finish);
            }
        } else {
            // Any status other than 200 or 400 shows the generic error and closes the activity.
            Dialogs.INSTANCE.warn(getActivity(),
                    getActivity().getString(R.string.error_something_went_wrong),
                    getActivity()::finish);
        }
    }

    private void updateUserEngagement(ENGAGEMENT engagement) {
        // Recorded on the activity before any network work, so onVideoStatusUpdate can read the
        // choice later.
        playbackActivity.userFeedback = engagement;
        // Built even when offline, so videoStatusRequest always holds the latest engagement.
        videoStatusRequest = createVideoStatusRequest(engagement);
        if (!GlobalUtility.isNetworkAvailable(getContext())) {
            Dialogs.INSTANCE.warn(getActivity(),
                    getActivity().getString(R.string.s_dialog_server_unreachable_message),
                    getActivity()::finish);
        } else {
            String token = preferenceManager.getString("token");
            NCraveAdResponse nCraveModel = preferenceManager.getNCraveModel(preferenceManager);
            // A transfer status of fail only warns and logs out; no request or routing follows.
            if (nCraveModel.getRewardCompletionInfo().getUserTransferStatus().toString()
                    .equals("fail")) {
                Dialogs.INSTANCE.warn(getActivity(), getString(R.string.no_longer_login_txt), () -> {
                    if (getActivity() instanceof NcravePlaybackActivity)
                        ((NcravePlaybackActivity) getActivity()).logoutUser();
                });
            } else if (nCraveModel.getRewardCompletionInfo().isRewarded()) {
                // For a rewarded completion the user status is fetched first, and
                // handlerUserStatus continues the routing once it succeeds.
                UserStatusRequestBean bean = new UserStatusRequestBean();
                bean.setToken(token);
                userStatusLiveData = splashViewModel.getInstantUserStatusData(bean);
                // The removal and the observe use the same observer, so repeated taps do not
                // stack observers on the same LiveData.
                if (userStatusLiveData.hasActiveObservers()) {
                    userStatusLiveData
                            .removeObserver(userStatusObserver);
                }
                userStatusLiveData.observe(this, userStatusObserver);
            } else {
                // Not rewarded: route at once without a status call.
                videoSegmentResponse(nCraveModel,videoStatusRequest);
            }

        }
    }

    private void videoSegmentResponse(NCraveAdResponse nCraveModel, VideoSegment videoStatusRequest) {
        // A null model does nothing, so no screen change happens.
        if (nCraveModel != null) {
            if (nCraveModel.getRewardCompletionInfo().isRewarded()) {
                Bundle bundle = new Bundle();
                // The amount here comes from the model's reward info rather than from a segment
                // response as in onVideoStatusUpdate.
                String s = nCraveModel.getRewardInfo().getRewardAmount();
                bundle.putString("award_amount", s);
                ((NcravePlaybackActivity) getActivity()).showEarnedSbFragment(bundle);
            } else {
                // Engagement 0 on the request goes through the interaction-timer check, choosing
                // ad stopper or retry; any other value shows the thanks screen.
                if (videoStatusRequest.getEngagement() == 0) {
                    if (isInteractionOver())
                        ((NcravePlaybackActivity) getActivity()).showAdStopperFragment();
                    else
                        ((NcravePlaybackActivity) getActivity()).onRetryAd(true);
                } else {
                    ((NcravePlaybackActivity) getActivity()).showFeedbackThanks();
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public ProgressWheel getProgressWheel() {
        return binding.timerInclude.timerProgress;
    }

    @Override
    public void onCountdownFinished() {
        // The countdown counts as a no-interaction answer only when no like or dislike was tapped.
        if (!isUserGaveFeedback) {
            updateUserEngagement(ENGAGEMENT.NO_INTERACTION);
        }
    }

    @Override
    public void onDestroyView() {
        // Resets the countdown before the base class tears the view down.
        resetCountdown(0);
        super.onDestroyView();
    }

    @Override
    public void bindView(ViewDataBinding binding, View v) {
        // The host is cast without a check; the host and the view models are set before any
        // listener below can fire.
        playbackActivity = ((NcravePlaybackActivity) getActivity());
        this.binding = ((FragmentFeedbackBinding) binding);
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        mViewModel = new ViewModelProvider(this).get(VideoPlaybackViewModel.class);
        // The list is cleared, then replaced by the TYPE argument when arguments exist; without
        // arguments requests carry an empty list.
        adFillData.clear();
        if (getArguments() != null) {
            adFillData = (ArrayList<AdFillData>) getArguments().getSerializable("TYPE");
        }
        this.binding.feedbackLikeButton.setOnClickListener(view -> {
            // Only the first like or dislike sends an update; later taps return here.
            if (isUserGaveFeedback) return;
            isUserGaveFeedback = true;
            updateUserEngagement(ENGAGEMENT.LIKE);
        });
        this.binding.feedbackDislikeButton.setOnClickListener(view -> {
            if (isUserGaveFeedback) return;
            isUserGaveFeedback = true;
            updateUserEngagement(ENGAGEMENT.DISLIKE);
        });
        // timerEnable chooses the mode: timer shown and counting down with continue hidden, or
        // continue shown with no countdown.
        boolean timerEnable = preferenceManager.getBoolean("timerEnable");
        this.binding.timerInclude.getRoot().setVisibility(timerEnable ? View.VISIBLE : View.GONE);
        this.binding.continueBtn.setVisibility(timerEnable ? View.GONE : View.VISIBLE);
        // Continue does not set isUserGaveFeedback, so each tap sends a new update.
        this.binding.continueBtn.setOnClickListener(view -> updateUserEngagement(ENGAGEMENT.NO_INTERACTION));
        if (timerEnable)
            startCountdown();
    }
}
