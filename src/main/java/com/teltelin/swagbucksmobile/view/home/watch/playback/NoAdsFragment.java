/*
 * Shows the screen used when no ad could be played and reports a no-interaction engagement for the
 * ad fill data passed in its arguments. bindView gets the activity-scoped VideoPlaybackViewModel,
 * observes its video status response, reads the ad fill list, then calls updateUserEngagement.
 * That method pushes the segment request into the view model and, depending on stored reward info,
 * may start a user status check through a SplashViewModel. onVideoStatusUpdate and
 * handlerUserStatus turn the two answers into a saved flag or warning dialogs that finish the
 * activity or log the user out. Both buttons hand control back to the hosting playback activity.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentNoAdsBinding;
import com.teltelin.swagbucksmobile.di.Injectable;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.repository.AdRepository;
import com.teltelin.swagbucksmobile.model.repository.model.AdFillData;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusRequestBean;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.Video;
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegment;
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegmentResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.Dialogs;
import com.teltelin.swagbucksmobile.view.BaseFragment;
import com.teltelin.swagbucksmobile.viewmodel.SplashViewModel;
import com.teltelin.swagbucksmobile.viewmodel.VideoPlaybackViewModel;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class NoAdsFragment extends Hilt_NoAdsFragment implements Injectable {

    public static final String TAG = NoAdsFragment.class.getName();
    /**
     * Ad fill entries sent with the engagement request; bindView replaces this list with the one
     * stored under the "TYPE" argument.
     */
    private ArrayList<AdFillData> adFillData = new ArrayList<>();
    private VideoSegment videoStatusRequest;

    @Inject
    public AppPreferenceManager appPreferenceManager;

    private VideoPlaybackViewModel mViewModel;
    public FragmentNoAdsBinding binding;
    public Video video;
    public NcravePlaybackActivity playbackActivity;
    /**
     * Kept as a field so handlerUserStatus can stop observing it after the first successful
     * answer.
     */
    public LiveData<Resource<UserStatusResponseBean>> userStatusData;
    public SplashViewModel splashViewModel;

    /**
     * Simple factory method to help create this fragment
     */
    public static NoAdsFragment create(Bundle data) {
        NoAdsFragment fragment = new NoAdsFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * The engagement is sent as its ordinal, so the declaration order of the ENGAGEMENT constants
     * is part of the request payload, and reordering them changes what is sent.
     */
    private VideoSegment createVideoStatusRequest(ENGAGEMENT type) {
        String memberId = appPreferenceManager.getString("member_id_key");

        return AdRepository.getSegmentRequest(type.ordinal(), memberId, adFillData);
    }

    private void handlerUserStatus(Resource<UserStatusResponseBean> userStatusResonspeResource) {
        // Only a successful answer with data detaches the observer; loading states and errors keep
        // it attached. A logged-out or inactive member sees a warning and is logged out on
        // dismiss, but only when the host is the playback activity.
        if (userStatusResonspeResource.getData() != null && userStatusResonspeResource.getStatus() == Status.SUCCESS) {
            userStatusData.removeObservers(this);
            if (!userStatusResonspeResource.getData().getLoggedIn() ||
                    "inactive".equalsIgnoreCase(userStatusResonspeResource.getData().getMemberStatus())) {
                // Shows the deactivated text when the member status is "inactive" in any letter
                // case, else the logged-out text. For example, loggedIn true with status
                // "INACTIVE" shows the deactivated text.
                Dialogs.INSTANCE.warn(getActivity(), getString("inactive".equalsIgnoreCase(userStatusResonspeResource.getData().getMemberStatus()) ? R.string.account_deactivated : R.string.no_longer_login_txt), () -> {
                    if (getActivity() instanceof NcravePlaybackActivity) {
                        ((NcravePlaybackActivity) getActivity()).logoutUser();
                    }
                });
            }
        } else if (userStatusResonspeResource.getData() == null && userStatusResonspeResource.getStatus() == Status.ERROR) {
            // An error with no data shows a generic warning whose callback does nothing, and the
            // observer stays attached.
            Dialogs.INSTANCE.warn(getActivity(), getString(R.string.error_something_went_wrong), () -> {
            });
        }
    }

    /**
     * @param videoStatusResponseResource - Response to ad status update call
     */
    private void onVideoStatusUpdate(Resource<VideoSegmentResponse> videoStatusResponseResource) {
        // Loading updates are ignored, so the progress bar stays up until a final answer arrives.
        if (videoStatusResponseResource != null && videoStatusResponseResource.getStatus() != Status.LOADING) {
            playbackActivity.hideProgressBar();

            // An error or an empty body finishes the activity after the server-unreachable
            // warning.
            if (videoStatusResponseResource.getStatus() == Status.ERROR || videoStatusResponseResource.getData() == null) {
                Dialogs.INSTANCE.warn(getActivity(), getActivity().getString(R.string.s_dialog_server_unreachable_message), getActivity()::finish);
            } else {
                VideoSegmentResponse response = videoStatusResponseResource.getData();
                // The status code inside the body decides the branch: 200 saves the isWinner flag,
                // 400 checks the message, and anything else shows a generic warning and finishes.
                if (response.getStatus() == 200) {
                    // Handle success
                    appPreferenceManager.save("isWinner", response.isIs_winner());
                } else if (response.getStatus() == 400) {
                    // Compared ignoring case, so "not logged in" logs out the same as "Not Logged
                    // In". Any other 400 message containing "not authorized" also logs out.
                    if (response.getMessage() != null && response.getMessage().toLowerCase().equalsIgnoreCase("Not Logged In")) {

                        Dialogs.INSTANCE.warn(getActivity(), getActivity().getString(R.string.logout_error_message), playbackActivity::logoutUser);

                    } else if (response.getMessage() != null && response.getMessage().toLowerCase().contains("not authorized")) {

                        Dialogs.INSTANCE.warn(getActivity(), getActivity().getString(R.string.err_user_status_not_authorized_sbtv), playbackActivity::logoutUser);

                    } else {
                        Dialogs.INSTANCE.warn(getActivity(), getActivity().getString(R.string.error_something_went_wrong), getActivity()::finish);
                    }
                } else {
                    // Handle failure
                    Dialogs.INSTANCE.warn(getActivity(), getActivity().getString(R.string.error_something_went_wrong), getActivity()::finish);
                }
            }
        }
    }

    /**
     * Sends the engagement request and checks the stored reward info
     *
     * @param status ENGAGEMENT status
     */
    private void updateUserEngagement(ENGAGEMENT status) {
        // Sent through the view model; onVideoStatusUpdate handles the answer.
        videoStatusRequest = createVideoStatusRequest(status);
        // Setting the request in the view model is what starts the call. The answer reaches
        // onVideoStatusUpdate through the observer added in bindView, so that observer has to be
        // registered before this runs.
        mViewModel.setvideoStatusRequest(videoStatusRequest);


        // The reward info is read from stored preferences, not from the answer to the request just
        // sent.
        final NCraveAdResponse nCraveModel = appPreferenceManager.getNCraveModel(appPreferenceManager);
        final String token = appPreferenceManager.getString("token");

        if (nCraveModel != null) {
            // A transfer status of "fail" takes precedence over the rewarded check. A stored model
            // with no reward info leads to neither branch.
            if (nCraveModel.getRewardCompletionInfo() != null && nCraveModel.getRewardCompletionInfo().getUserTransferStatus().toString().equals("fail")) {
                Dialogs.INSTANCE.warn(getActivity(), getString(R.string.no_longer_login_txt), () -> {
                    if (getActivity() instanceof NcravePlaybackActivity) {
                        ((NcravePlaybackActivity) getActivity()).logoutUser();
                    }
                });
            } else if (nCraveModel.getRewardCompletionInfo() != null && nCraveModel.getRewardCompletionInfo().isRewarded()) {
                UserStatusRequestBean userStatusRequestBean = new UserStatusRequestBean();
                userStatusRequestBean.setToken(token);
                // A rewarded result starts a user status check using the stored token.
                userStatusData = splashViewModel.getInstantUserStatusData(userStatusRequestBean);
                // Drops observers this fragment registered earlier on the returned LiveData, so
                // handlerUserStatus is attached only once.
                if (userStatusData.hasActiveObservers()) {
                    userStatusData.removeObservers(this);
                }
                userStatusData.observe(this, this::handlerUserStatus);
            }
        }
    }

    @Override
    public void bindView(ViewDataBinding dataBinding, View view) {
        binding = (FragmentNoAdsBinding) dataBinding;
        playbackActivity = (NcravePlaybackActivity) getActivity();

        // SplashViewModel is scoped to this fragment, while VideoPlaybackViewModel comes from the
        // activity, so the fragment shares the instance the activity uses.
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        mViewModel = new ViewModelProvider(getActivity()).get(VideoPlaybackViewModel.class);
        mViewModel.getVideoStatusResponse().observe(this, this::onVideoStatusUpdate);
        // Cleared first so that, without arguments, the request carries an empty list; with
        // arguments, the list under "TYPE" replaces it.
        adFillData.clear();
        if (getArguments() != null) {
            adFillData = (ArrayList<AdFillData>) getArguments().getSerializable("TYPE");
        }
        // Runs after both the response observer and the ad fill list are in place.
        updateUserEngagement(ENGAGEMENT.NO_INTERACTION);
        // The thanks button asks the activity to retry an ad with true; the exit text just
        // finishes the activity.
        binding.feedbackThanksGoNow.setOnClickListener(v -> {
            ((NcravePlaybackActivity) getActivity()).onRetryAd(true);
        });

        binding.exitTv.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_no_ads;
    }
}
