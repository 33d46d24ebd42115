/*
 * Shows a list of video channels and the videos of the chosen channel, along with a meter of how
 * many more videos the user must watch. bindView sets up the view models and helpers, then runs
 * loadData either directly or from the user-status callbacks, and requests the channel list.
 * onCompleteChannel fills list and loads the first channel's videos through getVideos, and
 * onCompleteVideo builds the video adapter. Favorite toggles send a signed request, and the
 * add/remove callbacks update the adapter, write the video to VideoDao off the main thread and
 * reload favorites. The fields list, selectedPos, favActionPosition and the favorite flags are
 * shared state that decides how each later onCompleteVideo result is handled.
 */
package com.teltelin.swagbucksmobile.view.home.watch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.config.Configuration;
import com.teltelin.swagbucksmobile.databinding.FragmentWatchBinding;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.swagbucksmobile.model.repository.model.AddFavoriteVideoRequest;
import com.teltelin.swagbucksmobile.model.repository.model.AlertMessage;
import com.teltelin.swagbucksmobile.model.repository.model.Channel;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.Video;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;
import com.teltelin.swagbucksmobile.utils.CountrySupport;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.common.CoachMarkManager;
import com.teltelin.swagbucksmobile.view.common.DialogActionListner;
import com.teltelin.swagbucksmobile.view.common.DialogType;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.common.UserStatusHelper;
import com.teltelin.swagbucksmobile.view.common.VideoActionListner;
import com.teltelin.swagbucksmobile.view.common.VideoHelper;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.adapter.CategoryListAdapters;
import com.teltelin.swagbucksmobile.view.home.adapter.VideoAdapter;
import com.teltelin.swagbucksmobile.view.home.interfaces.ClickEventListner;
import com.teltelin.swagbucksmobile.view.home.interfaces.UserStatusListner;
import com.teltelin.swagbucksmobile.view.home.interfaces.VideoClickListner;
import com.teltelin.swagbucksmobile.view.rateapp.RateAppActivity;
import com.teltelin.swagbucksmobile.viewmodel.SplashViewModel;
import com.teltelin.swagbucksmobile.viewmodel.VideoViewModel;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

/**
 * The class implements the listener interfaces itself, so it passes this as the callback to the
 * helpers, adapters and dialogs, and their results come back through the overridden methods below.
 */
@AndroidEntryPoint
public class WatchFragment extends Hilt_WatchFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        DialogActionListner, VideoActionListner,
        ClickEventListner,
        UserStatusListner, VideoClickListner {
    /**
     * The fully qualified class name, used as the log tag.
     */
    public static final String TAG = WatchFragment.class.getName();

    @Inject
    @Nonnull
    AppPreferenceManager preferenceManager;

    @Inject
    @Nonnull
    UserStatusHelper userStatusHelper;

    Observer<Boolean> networkStatusObserver;
    @Inject
    CoachMarkManager coachMarkManager;

    private CategoryListAdapters adapters;
    private FragmentWatchBinding binding;
    /**
     * Index into list of the channel currently shown; it is shifted by one whenever the favorites
     * channel is inserted at or removed from index 0.
     */
    private int selectedPos = 0;
    private Dialog dialog;
    /**
     * Channels offered in the category dialog; index 0 may hold a channel built locally whose only
     * content is the spinner_fav title.
     */
    private List<Channel> list = new ArrayList<>();
    private Channel mChannel;
    private Dialog progressDialog;
    private Dialog sharingDialog;
    /**
     * Adapter position of the video whose favorite request is in flight, or -1 when none is
     * pending; the add/remove callbacks ignore results while it is -1.
     */
    private int favActionPosition = -1;
    VideoViewModel videoViewModel;
    private VideoAdapter videoAdapter;

    ViewModelProvider.Factory viewModelFactory;

    @Inject
    VideoHelper videoHelper;
    /**
     * localFavVideoChecked makes the next onCompleteVideo run the favorites-check branch;
     * favAddedActionTaken and favRemoveActionTaken make it adjust the channel list and return
     * before the video list is rebuilt.
     */
    private boolean localVideoChecked;
    private boolean localFavVideoChecked;
    private boolean favAddedActionTaken;
    private boolean favRemoveActionTaken;
    SplashViewModel splashViewModel;

    @Inject
    VideoDao videoDao;

    @Inject
    MessageDialog messageDialog2;
    /** The host activity, as the legacy base fragment kept it. */
    public Activity activity;

    /**
     * Creates the fragment with the given bundle as its arguments.
     */
    public static WatchFragment getInstance(Bundle data) {
        WatchFragment fragment = new WatchFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_watch;
    }

    @Override
    public void bindView(ViewDataBinding binding, View view) {
        activity = getActivity();
        this.binding = (FragmentWatchBinding) binding;
        this.binding.videoListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.binding.selectCategoryTxt.setOnClickListener(this);

        // Both helpers are initialised with their view models before any request is made, because
        // the requests issued further down in this method go through them.
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        userStatusHelper.init(this, splashViewModel);
        videoHelper.init(this, videoViewModel);

        // Reacts only to a lost connection while the loader is visible, swapping the loader for
        // the no-network dialog; a connection lost while the list is shown changes nothing here.
        networkStatusObserver = isConnected -> {
            if (!isConnected) {
                if (this.binding.progressLoaderLayout.getVisibility() == View.VISIBLE) {
                    this.binding.progressLoaderLayout.setVisibility(View.GONE);
                    showConnectionDialog(getResources().getString(R.string.s_dialog_no_network));
                }
            }
        };

        // If the time since the stored sync time is at least USER_STATUS_UPDATE_DELAY, fresh user
        // status is requested, and loadData then runs from onUserStatusSuccess or
        // onUserStatusError. Otherwise the stored counts are shown at once.
        long lastSyncTime = preferenceManager.getLong("user_status_limit");
        long now = System.currentTimeMillis();
        if (now - lastSyncTime >= Configuration.USER_STATUS_UPDATE_DELAY) {
            userStatusHelper.getUserStatusInstantRequest(this);
        } else {
            loadData();
        }

        // The loader stays visible until onCompleteChannel or onNetworkError hides it.
        setViewVisibility(true);

        videoHelper.setChannelRequest(this);
    }

    private void showList(List<Channel> data) {

        Log.e(TAG, data.toString());

        // An empty channel list leaves the category label blank and opens no dialog.
        binding.selectCategoryTxt.setText(data.size() > 0 ? data.get(0).getTitle() : "");
        list = data;

        // setChannelListAdapter reads list.get(selectedPos), so it is only called when there is at
        // least one channel.
        if (list.size() > 0) {
            setChannelListAdapter(false);
        }

    }

    /**
     * Builds a new category dialog on every call. With show false, the dialog is never displayed
     * and the adapter's first channel is loaded directly; with show true, the dialog opens and the
     * choice arrives later in onClickView.
     */
    private void setChannelListAdapter(boolean show) {

        dialog = new Dialog(activity);
        View baseView = LayoutInflater.from(activity).inflate(R.layout.view_category_alert_dialog, null);
        dialog.setContentView(baseView);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView categoryList = (RecyclerView) baseView.findViewById(R.id.categoryList);

        categoryList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        baseView.findViewById(R.id.crossImg).setOnClickListener(view -> dialog.dismiss());
        adapters = new CategoryListAdapters();
        // Passes the current channel's title so the adapter can mark it, and passes this fragment
        // as the click listener that receives onClickView.
        adapters.addItems(list, list.get(selectedPos).getTitle(), WatchFragment.this);
        categoryList.setAdapter(adapters);

        if (show) {
            dialog.show();
        } else {
            getVideos((Channel) adapters.getItem(0));
        }
    }

    private void showConnectionDialog(String message) {

        // A single-button OK alert whose button result returns to dialogOk, which does nothing.
        AlertMessage aler = new AlertMessage(new AlertMessage.AlertBuilder(getActivity(),
                message,
                DialogType.DIALOG_OK));
        aler.setTitle(getString(R.string.dialog_title_message));
        aler.setListner(this);
        messageDialog2.showAlertMessage(aler);

    }

    /**
     * Opens playback only when fragmentListner is set and CountrySupport accepts the stored
     * supported countries, restriction code and device country; otherwise it shows the
     * unsupported-country message. With no listener, nothing happens.
     */
    @Override
    public void onVideoSelected(int position) {

        String restrictionCode = preferenceManager.getSharedPrefGlobalStringData("device_locale_restriction");
        String supportedCountry = preferenceManager.getSharedPrefGlobalStringData("video_supported_countries");
        String deviceLocale = preferenceManager.getString("country_code");

        if (fragmentListner != null) {
            if (CountrySupport.INSTANCE.check(supportedCountry, restrictionCode, deviceLocale)) {
                Bundle arg = new Bundle();
                arg.putSerializable("channel", mChannel);
                arg.putInt("index", position);
                // Tells the player whether the current channel is the favorites channel, by a
                // case-insensitive title match.
                arg.putBoolean("is_favorite", list.get(selectedPos).getTitle().equalsIgnoreCase(getString(R.string.spinner_fav)));
                // Request code 445 is the same value that onActivityResult checks, so only a
                // return from this playback screen refreshes the user status.
                arg.putInt("reqCode", 445);
                fragmentListner.showActivity(arg, VideoPlaybackActivity.TAG);
            } else {
                messageDialog2.showMessageDialog(activity, getString(R.string.unsupported_country_msg));
            }
        }
    }

    /**
     * actionStateInfo must be a Boolean holding the video's current favorite state: true sends a
     * remove request and false sends an add request. The position is stored so the matching
     * callback can update that adapter row.
     */
    @Override
    public void onVideoFavorite(int position, Object actionStateInfo) {

        progressDialog = messageDialog2.buildProgressDialog(getActivity(), getResources().getString(R.string.please_wait));

        videoAdapter.getItem(position).setFavAnimationState(true);

        Lg.e(TAG, " <> Favorite " + String.valueOf(position));

        favActionPosition = position;
        boolean isFav = (Boolean) actionStateInfo;
        if (isFav) {
            String videoId = videoAdapter.getItem(position).getGuid();
            removeFavoriteVideo(videoId);

        } else {
            String videoId = videoAdapter.getItem(position).getGuid();
            addFavoriteVideo(videoId);
        }
    }

    /**
     * videoId must parse as an int, or Integer.parseInt throws. The sig is the MD5 of the member
     * key, ":6:", the video id and a fixed trailing segment joined in that order. For example,
     * member key "m1" and id "42" give a string that starts with "m1:6:42:".
     */
    private void addFavoriteVideo(String videoId) {
        favAddedActionTaken = true;
        AddFavoriteVideoRequest request = new AddFavoriteVideoRequest();
        request.setToken(preferenceManager.getString("token"));
        request.setVideoid(Integer.parseInt(videoId));
        request.setSig(GlobalUtility.MD5String
                (preferenceManager.getString("member_id_key")
                        + ":6:"
                        + videoId
                        + ":YOUR_API_SECRET"));

        videoHelper.setAddFavoriteRequest(request);
    }

    /**
     * Builds the same token, id and signature as addFavoriteVideo; only the helper call and the
     * flag that is set differ.
     */
    private void removeFavoriteVideo(String videoId) {
        favRemoveActionTaken = true;
        AddFavoriteVideoRequest request = new AddFavoriteVideoRequest();
        request.setToken(preferenceManager.getString("token"));
        request.setVideoid(Integer.parseInt(videoId));
        request.setSig(GlobalUtility.MD5String
                (preferenceManager.getString("member_id_key")
                        + ":6:"
                        + videoId
                        + ":YOUR_API_SECRET"));

        videoHelper.setRemoveFavoriteRequest(request);
    }


    public List<Channel> getList() {
        return this.list;
    }

    @Override
    public void onStartChannel() {
        setViewVisibility(true);
    }

    /**
     * Hides the loader before showList. showList may start a video request that turns the loader
     * back on.
     */
    @Override
    public void onCompleteChannel(List<Channel> channelList) {

        setViewVisibility(false);
        showList(channelList);

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void setChannelList(List<Channel> list) {
        this.list = list;
    }

    /**
     * If no favorite toggle was pending and channels exist, a network failure falls back to
     * checking locally stored favorites. Every pending favorite state is then cleared, so a later
     * result is not taken as a favorite toggle.
     */
    @Override
    public void onNetworkError() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        setViewVisibility(false);

        if (favActionPosition < 0) {
            if ((list.size() > 0)) {
                checkFavVideosAtLocal();
            }
        }

        favActionPosition = -1;
        favAddedActionTaken = false;
        favRemoveActionTaken = false;

        messageDialog2.showMessageDialog(activity, getString(R.string.s_dialog_no_network));
    }

    /**
     * Sets the flag first so that the favorites result is handled by the local-check branch of
     * onCompleteVideo.
     */
    private void checkFavVideosAtLocal() {
        localFavVideoChecked = true;
        videoHelper.loadFavVideoData(getString(R.string.spinner_fav));
    }

    /**
     * The flags are checked in order: add, then remove, then the local favorites check. Example
     * for add: with list [Sports, News] and selectedPos 1, a non-empty favorites result gives
     * [Fav, Sports, News] and selectedPos 2, so News stays selected.
     */
    @Override
    public void onCompleteVideo(List<Video> videos) {

        if (favAddedActionTaken) {
            if ((videos.size() > 0) && !list.get(0).getTitle().equalsIgnoreCase(getString(R.string.spinner_fav))) {
                Channel channel = new Channel();
                channel.setTitle(getString(R.string.spinner_fav));
                list.add(0, channel);
                selectedPos++;
            }
            favAddedActionTaken = false;

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // Returns before the common code, so the video list on screen is not replaced by the
            // favorites result.
            return;
        } else if (favRemoveActionTaken) {
            // Runs only when the favorites came back empty and index 0 is the favorites channel.
            // Example: with [Fav, Sports] and selectedPos 0, Fav is removed, selectedPos drops to
            // -1 and is then reset to 0, and Sports is loaded. With selectedPos 1, it becomes 0
            // and still points at Sports.
            if (!((videos.size() > 0)) && list.get(0).getTitle().equalsIgnoreCase(getString(R.string.spinner_fav))) {
                String title = list.get(selectedPos).getTitle();
                list.remove(0);
                selectedPos--;
                if (title.equalsIgnoreCase(getString(R.string.spinner_fav))) {
                    selectedPos = 0;
                    binding.selectCategoryTxt.setText(list.get(selectedPos).getTitle());
                    getVideos((Channel) list.get(selectedPos));
                }
            }
            favRemoveActionTaken = false;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            return;
        } else {
            // After the favorites channel is added or left out, index 0 is selected and its videos
            // are requested. This branch then falls through, so the videos in this result are
            // shown until that request answers.
            if (localFavVideoChecked) {
                localFavVideoChecked = false;
                if ((videos.size() > 0)) {
                    if (!list.get(0).getTitle().equalsIgnoreCase(AppInjector.getActivity().getString(R.string.spinner_fav))) {
                        Channel channel = new Channel();
                        channel.setTitle(AppInjector.getActivity().getString(R.string.spinner_fav));
                        list.add(0, channel);
                    }
                } else {
                    localVideoChecked = true;
                }
                selectedPos = 0;
                getVideos((Channel) list.get(selectedPos));
            }
        }


        /************   common for all videos  *********************/
        if (localVideoChecked) {
            localVideoChecked = false;
        }
        // All branches that reach this point show the videos they received and swap the loader for
        // the list.
        setViewVisibility(false);
        Lg.e(TAG, "video list");
        setVideoAdapter(videos);
    }

    /**
     * Marks the stored row as a favorite, redraws only that row and clears the pending position
     * before the local database is updated.
     */
    @Override
    public void onAddFavoriteVideo() {
        if (favActionPosition > -1) {
            videoAdapter.getItem(favActionPosition).setFavorite(true);
            Video video = videoAdapter.getItem(favActionPosition);
            video.setFavorite(true);
            videoAdapter.notifyItemChanged(favActionPosition);
            favActionPosition = -1;

            synchronizeUpdateFavVideo(video);
        }
    }

    @Override
    public void onRemoveFavoriteVideo() {
        if (favActionPosition > -1) {
            videoAdapter.getItem(favActionPosition).setFavorite(false);
            Video video = videoAdapter.getItem(favActionPosition);
            videoAdapter.notifyItemChanged(favActionPosition);
            // When the favorites channel is being viewed, the unfavorited video is also dropped
            // from the visible list.
            if (list.get(selectedPos).getTitle().equalsIgnoreCase(getString(R.string.spinner_fav))) {
                videoAdapter.removeAt(favActionPosition);
            }

            favActionPosition = -1;

            synchronizeUpdateFavVideo(video);
        }
    }

    /**
     * The DAO write runs on a background thread through AsyncTask. The favorites reload runs in
     * onPostExecute on the main thread, only after the write has finished.
     */
    private void synchronizeUpdateFavVideo(Video video) {
        new AsyncTask<Video, Void, Void>() {

            @Override
            protected Void doInBackground(Video... videos) {
                videoDao.update(videos[0]);
                return null;
            }

            @Override
            protected void onPostExecute(Void data) {
                super.onPostExecute(data);
                videoHelper.loadFavVideoData(getString(R.string.spinner_fav));
            }
        }.execute(video);
    }

    /**
     * A new adapter is created for every result, so positions such as favActionPosition refer to
     * the list that is currently shown.
     */
    private void setVideoAdapter(List<Video> list) {
        videoAdapter = new VideoAdapter();
        videoAdapter.addVideo(list, this);
        binding.videoListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.videoListView.setAdapter(videoAdapter);

        videoAdapter.setShareSelectionListener(this);
    }

    @Override
    public void onUserStatusLoading() {

    }

    /**
     * A failed status request still shows the locally stored counts.
     */
    @Override
    public void onUserStatusError(Resource<UserStatusResponseBean> response) {
        loadData();
    }

    @Override
    public void onUserStatusSuccess(Resource<UserStatusResponseBean> response) {
        loadData();
    }

    @Override
    public void onUserStatusNetworkError() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Keeps the channel so onVideoSelected can pass it to playback. It updates the label and shows
     * the loader before the request is sent.
     */
    private void getVideos(Channel mChannel) {
        this.mChannel = mChannel;
        binding.selectCategoryTxt.setText(this.mChannel.getTitle());
        onStartChannel();
        videoHelper.setVideoRequest(mChannel);
    }

    /**
     * The loader and the list area are always toggled together, so exactly one of them is visible.
     */
    private void setViewVisibility(boolean visible) {
        if (visible) {
            binding.progressLoaderLayout.setVisibility(View.VISIBLE);
            binding.loadingListViewLayout.setVisibility(View.GONE);
        } else {
            binding.progressLoaderLayout.setVisibility(View.GONE);
            binding.loadingListViewLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Tapping the category label opens the category dialog only when the network is available and
     * channels exist.
     */
    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        if (viewId == R.id.selectCategoryTxt) {
            if (GlobalUtility.isNetworkAvailable(getActivity())) {
                if (list.size() > 0) {
                    setChannelListAdapter(true);
                }
            } else {
                messageDialog2.showSingleDialog(getActivity(), getString(R.string.dialog_title_message), getString(R.string.network_connection_error), getString(R.string.btn_ok));
            }
        }
    }

    @Override
    public void dialogOk(String message) {

    }

    @Override
    public void dialogCancel(String message) {

    }

    /**
     * Called by the category adapter, which exists only inside a dialog built by
     * setChannelListAdapter, so dialog is set by then.
     */
    @Override
    public void onClickView(View view, int position) {
        selectedPos = position;
        dialog.dismiss();
        getVideos(list.get(selectedPos));
    }

    @Override
    public View getPopupAnchor() {
        return binding.sharePopAnchor;
    }

    /**
     * Shows a progress dialog while sharing runs and dismisses it when called with false. Nothing
     * happens when the host activity is null.
     */
    @Override
    public void sharingInProgress(boolean criticalActivityRunning) {
        if (activity != null) {
            if (criticalActivityRunning) {
                sharingDialog = messageDialog2.buildProgressDialog(activity, getString(R.string.progress_sharing));
                sharingDialog.show();
            } else if (sharingDialog != null) {
                sharingDialog.dismiss();
            }
        }
    }

    @Override
    public Video getVideo(int position) {
        return videoAdapter.getItem(position);
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDeclined() {

    }

    @Override
    public void onPermissionNeverAsk(String Permission) {

    }

    /**
     * Returns null when the view has not been bound yet.
     */
    @Override
    public TwitterLoginButton getTwitterLoginButton() {
        if (binding != null) {
            return binding.loginBtn;
        } else {
            return null;
        }
    }


    /**
     * Example: currentCount 3 and toWin 10 give needToWatch 7 and a progress of 30. currentCount 0
     * gives a progress of 0. A toWin of 0 or less shows the daily-limit text at 100, and
     * currentCount at or above a positive toWin leaves the text and meter unchanged.
     */
    private void loadData() {

        int currentCount = preferenceManager.getInt("key_current_count");
        int toWin = preferenceManager.getInt("key_to_win");
        int needToWatch = toWin - currentCount;
        boolean isBonus = preferenceManager.getBoolean("key_is_bonus");

        if (toWin > 0) {
            if ((needToWatch > 0) && (currentCount < toWin)) {
                try {
                    String text = "Watch " + needToWatch + " more videos to earn SB";
                    binding.profileSBCountMsgTxt.setText(text);
                    float progress = (toWin == 0 || currentCount == 0) ? 0f : ((float) currentCount / (float) toWin) * 100f;
                    binding.profileSBMeterProgress.setVisibility(View.VISIBLE);
                    binding.profileSBMeterProgress.setProgress(Math.round(progress));

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } else {
            binding.profileSBCountMsgTxt.setText("You have reached daily max limit");
            binding.profileSBMeterProgress.setVisibility(View.VISIBLE);
            binding.profileSBMeterProgress.setProgress(100);
        }

        binding.fragmentUserProfileBonusMsg.setVisibility(isBonus ? View.VISIBLE : View.GONE);
        binding.fragmentUserProfileBonusMsg.setText(getString(R.string.in_bonus));


        /****** handle rate app popup ****/
        if (preferenceManager.getBoolean("rate_app")) {
            fragmentListner.showActivity(null, RateAppActivity.TAG);
        }
    }

    /**
     * After playback returns with RESULT_OK, the stored status timestamp is reset to 0 and a fresh
     * status request is made, whose callbacks rerun loadData to refresh the counts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 445 && resultCode == Activity.RESULT_OK) {
            if (preferenceManager != null) {
                preferenceManager.save("user_status_timestamp", (long) 0);
            }

            if (userStatusHelper != null) {
                userStatusHelper.getUserStatusInstantRequest(
                        this);

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each time the fragment becomes visible, a one-second delayed check shows the network error
     * dialog when offline. The coach mark is shown only when the current activity is a
     * HomeActivity.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            new Handler().postDelayed(() -> {

                if (!GlobalUtility.isNetworkAvailable(getActivity())) {
                    binding.progressLoaderLayout.setVisibility(View.GONE);
                    messageDialog2.showSingleDialog(getActivity(), getString(R.string.dialog_title_message), getString(R.string.network_connection_error), getString(R.string.btn_ok));
                }

                if (SBmobileApplication.Companion.getInstance().getCurrentActivity() instanceof HomeActivity) {
                    coachMarkManager.showFreshUserCoach(0);
                }
            }, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard 300 ms after resume, using the root layout as the view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlobalUtility.hideKeyboard(binding.rootLayout);
            }
        }, 300);
    }
}
