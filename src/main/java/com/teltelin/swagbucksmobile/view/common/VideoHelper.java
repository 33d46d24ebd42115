/*
 * Loads the watch screen's channels and videos through VideoViewModel LiveData and keeps the local
 * favorite flags in step with the server. After init builds the observers, setChannelRequest
 * fetches channels, and onChannelsFetched stores them in the fragment and gets the favorite id
 * list, either from a JSON temp file while the cache time holds or from the server. updateVideos
 * then clears the stored flags, and getVideosFromServer walks the channels one by one, flagging
 * each video whose guid is a favorite id. When the walk ends a favorites channel may be prepended,
 * and the listener gets the list.
 */
package com.teltelin.swagbucksmobile.view.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.os.AsyncTask;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;
import com.teltelin.swagbucksmobile.model.repository.model.AddFavoriteVideoRequest;
import com.teltelin.swagbucksmobile.model.repository.model.Channel;
import com.teltelin.swagbucksmobile.model.repository.model.FavoriteVideoResponse;
import com.teltelin.swagbucksmobile.model.repository.model.Video;
import com.teltelin.swagbucksmobile.model.repository.model.response.GetFavVideoRequest;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.DeviceUtils;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.home.watch.WatchFragment;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import com.teltelin.swagbucksmobile.viewmodel.VideoViewModel;
import unnamed.MessageDialog;

import java.util.List;

import javax.inject.Inject;

public class VideoHelper {

    /**
     * Serves as lifecycle owner, as the source of the channel list, and as host for the logout
     * dialog.
     */
    private WatchFragment watchFragment;

    /**
     * Built once in setObservers. The request methods reattach these same instances.
     */
    private Observer<Resource<List<Channel>>> channelFetchedObserver;
    private Observer<Resource<List<Video>>> videoFetchedObserver;
    private Observer<Resource<FavoriteVideoResponse>> serverFavoriteVideoObserver;
    private Observer<Resource<GeneralResponse>> addFavVideoObserver;
    private Observer<Resource<GeneralResponse>> removeFavVideoObserver;
    private Observer<Resource<List<Video>>> favVideoObserver;


    @Inject
    AppPreferenceManager preferences;
    @Inject
    VideoDao videoDao;
    @Inject
    MessageDialog messageDialog;


    /**
     * Index into the fragment's channel list during the video sweep. It equals the list size once
     * the sweep is done.
     */
    private int currentChannel = 0;
    private VideoViewModel viewModel;
    private LifecycleOwner lifecycleOwner;
    /**
     * Favorite video ids from the last favorites response, compared by value with each server guid
     * parsed as an int.
     */
    private List<Integer> favoriteVideos;
    /**
     * Set by setChannelRequest. Every observer calls it, so that method must run before any
     * response arrives.
     */
    private VideoActionListner videoActionListner;
    /**
     * Count of favorite matches found in the sweep. processFavoriteVideos increments it on the main
     * thread as each match is found, before its DB update runs.
     */
    private int validFavVideos = 0;

    @Inject
    public VideoHelper() {

    }

    /**
     * The fragment is both lifecycle owner and data holder, so the observers stop when its
     * lifecycle is destroyed.
     */
    public void init(WatchFragment watchFragment, VideoViewModel viewModel) {
        this.lifecycleOwner = watchFragment;
        this.viewModel = viewModel;
        this.watchFragment = watchFragment;
        setObservers();
    }

    /**
     * A null or empty favorites list skips the sweep and hands the current channel list straight
     * to the listener. Either way the cache time is stamped, so setFavoriteVideoRequest reuses the
     * temp file while AppUtility.isCacheTime accepts that stamp.
     */
    private void updateVideos(FavoriteVideoResponse response) {
        if (response != null && response.getVideos() != null && response.getVideos().size() > 0) {
            // Clears every stored favorite flag on a new thread before the sweep sets fresh ones.
            // The counters are reset so a repeat sweep starts at channel 0 with no matches.
            new Thread(() -> videoDao.resetFavVideo()).start();
            this.favoriteVideos = response.getVideos();
            currentChannel = 0;
            validFavVideos = 0;
            getVideosFromServer();
        } else {
            videoActionListner.onCompleteChannel(watchFragment.getList());
        }
        preferences.save("cache_Time", System.currentTimeMillis());
    }

    /**
     * Every observer skips null and LOADING values, then removes all observers of its LiveData for
     * the owner, so later emissions do not repeat the callback.
     */
    private void setObservers() {
        channelFetchedObserver = this::onChannelsFetched;
        videoFetchedObserver = resource -> {
            if (resource != null && resource.getStatus() != Status.LOADING) {
                //remove the video observer
                viewModel.getVideoResponse().removeObservers(lifecycleOwner);
                // Non-empty data wins even with an ERROR status. An empty SUCCESS result produces
                // no callback at all.
                if (resource.getData() != null && resource.getData().size() > 0) {
                    videoActionListner.onCompleteVideo(resource.getData());
                } else if (resource.getStatus() == Status.ERROR) {
                    videoActionListner.onNetworkError();
                }
            }
        };

        serverFavoriteVideoObserver = resource -> {
            if (resource != null && resource.getStatus() != Status.LOADING) {
                //remove the server favorite video observer
                viewModel.getServerFavVideoResponse().removeObservers(lifecycleOwner);
                if (resource.getStatus() == Status.SUCCESS) {
                    // Only a 200 body starts the sweep and writes the response as JSON to the temp
                    // file that setFavoriteVideoRequest reads back. A 400 whose message equals
                    // "Not Logged In", ignoring case, shows the logout dialog, and any other body
                    // status does nothing.
                    if (resource.getData().getStatus() == 200) {
                        updateVideos(resource.getData());
                        Gson gsonSerializer = new GsonBuilder().create();
                        String dataString = gsonSerializer.toJson(resource.getData());
                        AppUtility.setDataTempFile(SBmobileApplication.Companion.getInstance(), dataString, "/apm-62.video.json");
                    } else if (resource.getData().getStatus() == 400 && resource.getData().getMessage().equalsIgnoreCase("Not Logged In")) {

                        messageDialog.showLogoutDialog(watchFragment.requireActivity(), watchFragment.activity, resource.getData().getMessage(), new ViewModelProvider(watchFragment).get(LogoutViewModel.class));
                    }
                } else if (resource.getStatus() == Status.ERROR) {
                    videoActionListner.onNetworkError();
                }
            }
        };
        // Passes the data on even when it is null or the status is ERROR.
        favVideoObserver = resource -> {
            if (resource != null && resource.getStatus() != Status.LOADING) {
                //remove the favorite video observer
                viewModel.getFavVideo().removeObservers(lifecycleOwner);
                videoActionListner.onCompleteVideo(resource.getData());
            }
        };
        // Any non-loading status other than SUCCESS reports a network error. Success bodies are
        // handled as in the server favorites observer, with 200 calling onAddFavoriteVideo.
        addFavVideoObserver = resource -> {
            if (resource != null && resource.getStatus() != Status.LOADING) {
                //remove the add favorite observer
                viewModel.getAddFavResponse().removeObservers(lifecycleOwner);
                if (resource.getStatus() == Status.SUCCESS) {

                    if (resource.getData().getStatus() == 200) {
                        videoActionListner.onAddFavoriteVideo();
                    } else if (resource.getData().getStatus() == 400 && resource.getData().getMessage().equalsIgnoreCase("Not Logged In")) {

                        messageDialog.showLogoutDialog(watchFragment.requireActivity(), watchFragment.activity, resource.getData().getMessage(), new ViewModelProvider(watchFragment).get(LogoutViewModel.class));
                    }
                } else {
                    videoActionListner.onNetworkError();
                }
            }
        };
        // Mirrors the add observer, with a 200 body calling onRemoveFavoriteVideo.
        removeFavVideoObserver = resource -> {
            if (resource != null && resource.getStatus() != Status.LOADING) {
                //remove the remove favorite observer
                viewModel.getRemoveFavResponse().removeObservers(lifecycleOwner);
                if (resource.getStatus() == Status.SUCCESS) {

                    if (resource.getData().getStatus() == 200) {
                        videoActionListner.onRemoveFavoriteVideo();
                    } else if (resource.getData().getStatus() == 400 && resource.getData().getMessage().equalsIgnoreCase("Not Logged In")) {

                        messageDialog.showLogoutDialog(watchFragment.requireActivity(), watchFragment.activity, resource.getData().getMessage(), new ViewModelProvider(watchFragment).get(LogoutViewModel.class));
                    }
                } else {
                    videoActionListner.onNetworkError();
                }
            }
        };
    }

    /**
     * Stores the listener first, since LiveData delivers a value it already holds as soon as an
     * active owner observes. The request is set before observing, and old observers are dropped so
     * only one is live.
     */
    public void setChannelRequest(VideoActionListner videoActionListner) {
        this.videoActionListner = videoActionListner;
        viewModel.setChannelRequest(DeviceUtils.DEVICE_ID);
        if (viewModel.getChannelResponse().hasActiveObservers()) {
            viewModel.getChannelResponse().removeObservers(lifecycleOwner);
        }
        viewModel.getChannelResponse().
                observe(lifecycleOwner, channelFetchedObserver);
    }

    public void setVideoRequest(Channel channel) {
        // A channel whose title matches the favorites spinner string, ignoring case, reads flagged
        // videos from the local store instead of the server.
        if (channel.getTitle().equalsIgnoreCase(AppInjector.getActivity().getString(R.string.spinner_fav))) {
            loadFavVideoData(channel.getTitle());
        } else {
            viewModel.setVideoRequest(channel);
            if (viewModel.getVideoResponse().hasActiveObservers()) {
                viewModel.getVideoResponse().removeObservers(lifecycleOwner);
            }
            viewModel.getVideoResponse().observe(lifecycleOwner, videoFetchedObserver);
        }
    }

    public void loadFavVideoData(String channelTitle) {

        viewModel.setFavDbVideoRequest(channelTitle);
        if (viewModel.getFavVideo().hasActiveObservers()) {
            viewModel.getFavVideo().removeObservers(lifecycleOwner);
        }
        viewModel.getFavVideo().observe(lifecycleOwner, favVideoObserver);
    }


    /**
     * While the cache stamp is valid and the temp file exists, the stored JSON is parsed and fed
     * to updateVideos, skipping the network.
     */
    private void setFavoriteVideoRequest() {

        // use the cached favorite list while the cache is still valid
        if(AppUtility.isCacheTime(preferences.getLong("cache_Time"))
                && AppUtility.getDataTempFile(SBmobileApplication.Companion.getInstance(), "/apm-62.video.json") != null){
            Gson gson = new GsonBuilder().create();
            FavoriteVideoResponse response = gson.fromJson(AppUtility.getDataTempFile(SBmobileApplication.Companion.getInstance(), "/apm-62.video.json"), FavoriteVideoResponse.class);
            updateVideos(response);
            return;
        }

        GetFavVideoRequest getFavVideoRequest = new GetFavVideoRequest();
        String member= preferences.getString("member_id_key");
        getFavVideoRequest.setToken(preferences.getString("token"));
        // The sig is the MD5 of the member id, the literal "6" and a fixed string, joined by
        // colons. For member id "42" the input starts "42:6:".
        String sig = member + ":" + "6" + ":" + "YOUR_FAV_VIDEO_SIG_SECRET";
        getFavVideoRequest.setSig(GlobalUtility.MD5String(sig));
        viewModel.setServerFavVideoRequest(getFavVideoRequest);
        if (viewModel.getServerFavVideoResponse().hasActiveObservers()){
            viewModel.getServerFavVideoResponse().removeObservers(lifecycleOwner);
        }
        viewModel.getServerFavVideoResponse().observe(lifecycleOwner, serverFavoriteVideoObserver);
    }

    public void setAddFavoriteRequest(AddFavoriteVideoRequest addFavoriteRequest) {
        // Deleting the temp file first makes the next favorites load go to the server instead of
        // using a list that no longer matches.
        AppUtility.INSTANCE.removeTempFile(SBmobileApplication.Companion.getInstance(), "/apm-62.video.json");
        viewModel.setAddFavoriteVideoRequest(addFavoriteRequest);
        if(viewModel.getAddFavResponse().hasActiveObservers()){
            viewModel.getAddFavResponse().removeObservers(lifecycleOwner);
        }
        viewModel.getAddFavResponse().observe(lifecycleOwner,addFavVideoObserver );

    }


    public void setRemoveFavoriteRequest(AddFavoriteVideoRequest removeFavoriteRequest) {
        AppUtility.INSTANCE.removeTempFile(SBmobileApplication.Companion.getInstance(), "/apm-62.video.json");
        viewModel.setRemoveFavoriteVideorequest(removeFavoriteRequest);
        if(viewModel.getRemoveFavResponse().hasActiveObservers()){
            viewModel.getRemoveFavResponse().removeObservers(lifecycleOwner);
        }
        viewModel.getRemoveFavResponse().observe(lifecycleOwner,removeFavVideoObserver );
    }

    private void onChannelsFetched(Resource<List<Channel>> resource) {
        if (resource != null && resource.getStatus() != Status.LOADING) {

            viewModel.getChannelResponse().removeObservers(lifecycleOwner);
            // A null or empty channel list is reported as a network error even when the status is
            // SUCCESS, and no favorites request is made.
            if (resource.getData() != null && resource.getData().size() > 0) {
                watchFragment.setChannelList(resource.getData());
                setFavoriteVideoRequest();
            } else {
                videoActionListner.onNetworkError();
            }
        }
    }

    // Loads the videos of each channel in turn and marks favorites; after the last channel
    // a favorites channel is put in front when any favorite was found.
    private void getVideosFromServer() {
        Lg.e("****", "" + currentChannel);

        List<Channel> list = watchFragment.getList();
        // Drops the previous step's anonymous observer, which is tied to the fragment, so only the
        // observer for the current channel is live.
        if(viewModel.getVideoResponse() != null) {
            if(viewModel.getVideoResponse().hasObservers()) {
                viewModel.getVideoResponse().removeObservers(watchFragment);
            }
        }

        // Ends when the index reaches the list size. With three channels, requests go out for
        // indexes 0, 1 and 2, and the fourth call finishes the sweep.
        if (currentChannel == list.size()) {
            // Prepends a favorites channel only when a match was found and the first channel is
            // not already one, so repeat sweeps do not add a second.
            if(validFavVideos > 0 && !watchFragment.getList().get(0).getTitle().equalsIgnoreCase(AppInjector.getActivity().getString(R.string.spinner_fav))) {
                Channel channel = new Channel();
                channel.setTitle(AppInjector.getActivity().getString(R.string.spinner_fav));
                watchFragment.getList().add(0, channel);
            }
            videoActionListner.onCompleteChannel(watchFragment.getList());

        } else {
            viewModel.setVideoRequest(list.get(currentChannel));
            viewModel.getVideoResponse().observe(lifecycleOwner, new Observer<Resource<List<Video>>>() {
                @Override
                public void onChanged(@Nullable Resource<List<Video>> listResource) {
                    if (listResource != null && listResource.getStatus() != Status.LOADING) {
                        // The index advances on any non-loading result, errors included, so a
                        // failed channel is skipped rather than retried.
                        currentChannel++;
                        if (listResource.getData() != null && listResource.getData().size() > 0) {
                            processFavoriteVideos(listResource.getData());
                        }
                        getVideosFromServer();
                    }
                }
            });
        }
    }

    /**
     * Compares every favorite id with every server guid, so an id listed twice counts twice and is
     * updated twice. A guid that is not a decimal int throws NumberFormatException here. Each
     * match bumps validFavVideos and starts its own UpdateDbTask with the guid string.
     */
    private void processFavoriteVideos(List<Video> serverVideos) {
        for (int i = 0; i < favoriteVideos.size(); i++) {
            for (int j = 0; j < serverVideos.size(); j++) {
                int serverVideoId = Integer.parseInt(serverVideos.get(j).getGuid());
                if (serverVideoId == favoriteVideos.get(i)) {
                    validFavVideos += 1;
                    new UpdateDbTask().execute(serverVideos.get(j).getGuid());
                }
            }
        }
    }

    /**
     * Sets the favorite flag for one guid off the main thread.
     */
    class UpdateDbTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {

            // Reads only the first guid, since each task is executed with exactly one.
            videoDao.updateVideoFav(params[0], true);
            return null;
        }
    }
}
