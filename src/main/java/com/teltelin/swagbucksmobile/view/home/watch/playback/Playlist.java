/*
 * Holds one shared list of videos, a current position in it and the channel the videos came from.
 * Callers set the videos and starting index, then read nowPlaying and advance with incrementIndex,
 * which wraps back to the start.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import com.teltelin.swagbucksmobile.model.repository.model.Channel;
import com.teltelin.swagbucksmobile.model.repository.model.Video;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Playlist {
    public static final String TAG = Playlist.class.getName();
    private int mCurrentIndex;
    private List<Video> mVideos;
    private Channel mChannel;

    @Inject
    public Playlist() {
        // required for Dagger injection
    }

    public List<Video> getVideos() {
        return mVideos;
    }

    public boolean hasVideos() {
        // Null and empty lists both count as having no videos, and nowPlaying and incrementIndex
        // both read the list.
        return mVideos != null && mVideos.size() > 0;
    }

    public void incrementIndex() {
        // With three videos the index runs 0, 1, 2, then back to 0.
        if (mCurrentIndex < (mVideos.size() - 1)) {
            mCurrentIndex++;
        } else {
            mCurrentIndex = 0;
        }
    }

    public boolean isSameChannel(Channel channel) {
        // Channels match only when both have a non-null content URL and the URLs are equal; any
        // null gives false.
        return mChannel != null && channel != null &&
                mChannel.getContent_url() != null &&
                channel.getContent_url() != null &&
                mChannel.getContent_url().equals(channel.getContent_url());
    }

    public Video nowPlaying() {
        return mVideos.get(mCurrentIndex);
    }

    public void setChannel(Channel channel) {
        mChannel = channel;
    }

    public void setInitialIndex(int index) {
        // Not range-checked, so nowPlaying throws IndexOutOfBoundsException if the index lies
        // outside the list.
        mCurrentIndex = index;
    }

    public void setVideos(List<Video> videos) {
        mVideos = videos;
    }
}
