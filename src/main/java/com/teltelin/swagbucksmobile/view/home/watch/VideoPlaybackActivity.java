package com.teltelin.swagbucksmobile.view.home.watch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.teltelin.swagbucksmobile.model.repository.model.Channel;
import com.teltelin.swagbucksmobile.model.repository.model.Video;
import com.teltelin.swagbucksmobile.model.repository.model.VideoStatusRequest;
import com.teltelin.swagbucksmobile.model.storage.VideoDao;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.AdStatus;
import com.teltelin.swagbucksmobile.view.home.watch.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The legacy watch tab's player (WatchFragment.onVideoSelected): plays the picked video of the
 * channel ("channel", "index", "is_favorite" extras; the favourites when is_favorite), then the
 * channel's next one, each after the ad flow of its AdManager (the ad sources in turn, up to the
 * global limits); ending hands RESULT_OK back (request 445) so the tab refreshes the member's
 * status. It is the Continuum that the between-videos screen drives.
 */
@AndroidEntryPoint
public class VideoPlaybackActivity extends Hilt_VideoPlaybackActivity implements Continuum {
    public static final String TAG = VideoPlaybackActivity.class.getName();

    @Inject
    VideoDao videoDao;

    @Inject
    AdManager adManager;

    private List<Video> videos = new ArrayList<>();
    private int index;
    private TextView titleView;
    private VideoView videoView;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void setBinding(ViewDataBinding binding) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        titleView = new TextView(this);
        videoView = new VideoView(this);
        root.addView(titleView);
        root.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        videoView.setOnCompletionListener(mp -> next(true));
        adManager.init();
        adManager.getAdStatus().observe(this, status -> {
            if (status.state == AdStatus.STATE.AD_ALL_FINISHED) {
                play();
            }
        });

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Channel channel = (Channel) extras.getSerializable("channel");
        index = extras.getInt("index", 0);
        LiveData<List<Video>> list = extras.getBoolean("is_favorite") || channel == null
                ? videoDao.retriveFavVideos() : videoDao.retrieve(channel.getTitle());
        list.observe(this, data -> {
            if (data != null && videos.isEmpty()) {
                videos = data;
                playAfterAds();
            }
        });
    }

    /** The video at the current index, or null when the channel has none there. */
    public Video getCurrentVideo() {
        return index >= 0 && index < videos.size() ? videos.get(index) : null;
    }

    private void playAfterAds() {
        adManager.resetQueue();
        adManager.nextAd();
    }

    private void play() {
        Video video = getCurrentVideo();
        if (video == null) {
            end();
            return;
        }
        titleView.setText(video.getTitle());
        videoView.setVideoPath(video.getLink());
        videoView.start();
    }

    @Override
    public void next(boolean skippable) {
        index++;
        playAfterAds();
    }

    @Override
    public void end() {
        adManager.resetListener();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void replay() {
        play();
    }

    @Override
    public void updateVideoStatus(VideoStatusRequest videoStatusRequest, long clickTypeInvoked) {
        // The build's API has no video-status call: nothing is sent.
    }
}
