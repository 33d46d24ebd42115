/*
 * Callback contract for video-related work. Only the completion methods carry data, namely the
 * loaded channel or video lists.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.repository.model.Channel;
import com.teltelin.swagbucksmobile.model.repository.model.Video;

import java.util.List;

public interface VideoActionListner {
     void onStartChannel();
     void onCompleteChannel(List<Channel> channels);
     void onCompleteVideo(List<Video> videos);
     void onAddFavoriteVideo();
     void onRemoveFavoriteVideo();
     void onNetworkError();

}
