/*
 * Asks AdRepository for the status of a video segment. setvideoStatusRequest stores the segment,
 * and videoStatusResponse maps each stored segment through switchMap to the repository's LiveData.
 * The request runs only once videoStatusResponse has an active observer.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.LiveData

import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.model.repository.AdRepository
import com.teltelin.swagbucksmobile.model.repository.model.Channel
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegment
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegmentResponse

import javax.inject.Inject

import com.teltelin.adsdk.utils.AbsentLiveData
import unnamed.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData

@HiltViewModel
class VideoPlaybackViewModel @Inject constructor(
        adRepository: AdRepository
) : BaseViewModel<Unit>() {

    private val mVideoListRequest = MutableLiveData<Channel>()
    private val videoStatusRequest = MutableLiveData<VideoSegment>()

    /**
     * Must run on the main thread, because setValue is used rather than postValue.
     */
    fun setvideoStatusRequest(videoStatusRequest: VideoSegment) {
        this.videoStatusRequest.setValue(videoStatusRequest)
    }

    /**
     * adRepository is a plain constructor parameter, not a stored field, so it can only be used in
     * initializers like this one. Each new segment replaces the previously observed repository
     * LiveData.
     */
    val videoStatusResponse: LiveData<Resource<VideoSegmentResponse>> =
            videoStatusRequest.switchMap { videoId ->
                if (videoId == null) AbsentLiveData.create() else adRepository.videoStatus(videoId)
            }

    companion object {
        private val TAG = VideoPlaybackViewModel::class.java.name
    }
}
