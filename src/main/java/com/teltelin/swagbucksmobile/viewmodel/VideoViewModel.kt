/*
 * Connects UI requests for videos, channels and favourites to VideoRepository. Most features have
 * a private MutableLiveData trigger, a setter that writes it, and a public response built with
 * switchMap over a repository call. Video lists work differently. setVideoServer builds a new
 * LiveData on every call, so callers must read videoResponse again after calling it.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.LiveData

import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.repository.VideoRepository
import com.teltelin.swagbucksmobile.model.repository.model.AddFavoriteVideoRequest
import com.teltelin.swagbucksmobile.model.repository.model.Channel
import com.teltelin.swagbucksmobile.model.repository.model.FavoriteVideoResponse
import com.teltelin.swagbucksmobile.model.repository.model.Video
import com.teltelin.swagbucksmobile.model.repository.model.response.GetFavVideoRequest

import javax.inject.Inject

import com.teltelin.adsdk.utils.AbsentLiveData
import unnamed.BaseViewModel
import kotlin.Deprecated
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData

/**
 * Hilt supplies videoRepository. Kotlin callers get a deprecation warning.
 */
@HiltViewModel
@Deprecated(message = "The feature is deprecated")
class VideoViewModel @Inject constructor(private val videoRepository: VideoRepository) : BaseViewModel<Unit>() {

    /**
     * Calls setVideoServer directly, so videoResponse is replaced rather than updated.
     */
    fun setVideoRequest(channel: Channel) {
        setVideoServer(channel)
    }

    fun setChannelRequest(request: String) {
        channelRequest.setValue(request)
    }

    fun setAddFavoriteVideoRequest(request: AddFavoriteVideoRequest) {
        this.addFavVideoRequest.setValue(request)
    }

    fun setRemoveFavoriteVideorequest(request: AddFavoriteVideoRequest) {
        this.removeFavoriteVideorequest.setValue(request)
    }

    fun setServerFavVideoRequest(request: GetFavVideoRequest) {
        this.serverFavVideoRequest.setValue(request)
    }

    fun setFavDbVideoRequest(request: String) {
        this.favDbVideoRequest.setValue(request)
    }

    /**
     * Stays null until setVideoServer runs. Observers of an earlier instance see no later
     * channels.
     */
    var videoResponse: LiveData<Resource<List<Video>>>? = null
        private set

    fun setVideoServer(channel: Channel) {
        // This source already holds the channel, so getVideo runs once, as soon as the result is
        // observed.
        videoResponse = MutableLiveData<Channel>().apply {
            value = channel
        }.switchMap { request ->
            if (request == null) AbsentLiveData.create() else videoRepository.getVideo(request)
        }
    }

    /**
     * These triggers must stay declared before the response properties below. Kotlin initializes
     * properties in declaration order, so moving them lower would hand switchMap a null source.
     */
    private val channelRequest = MutableLiveData<String>()
    private val addFavVideoRequest = MutableLiveData<AddFavoriteVideoRequest>()
    private val removeFavoriteVideorequest = MutableLiveData<AddFavoriteVideoRequest>()
    private val serverFavVideoRequest = MutableLiveData<GetFavVideoRequest>()
    private val favDbVideoRequest = MutableLiveData<String>()

    /**
     * The string only triggers getChannels() and is ignored otherwise.
     */
    val channelResponse: LiveData<Resource<List<Channel>>> =
            channelRequest.switchMap { request ->
                if (request == null)
                    AbsentLiveData.create()
                else videoRepository.getChannels()
            }

    /**
     * Unlike the channel and favourite-list triggers, the request object is passed to the
     * repository.
     */
    val addFavResponse: LiveData<Resource<GeneralResponse>> =
            addFavVideoRequest.switchMap { request ->
                if (request == null)
                    AbsentLiveData.create()
                else videoRepository.addFavVideo(request)
            }

    /**
     * Uses the same request type as adding, but a separate trigger, so add and remove results
     * never mix.
     */
    val removeFavResponse: LiveData<Resource<GeneralResponse>> =
            removeFavoriteVideorequest.switchMap { request ->
                if (request == null)
                    AbsentLiveData.create()
                else videoRepository.removeFavVideo(request)
            }

    /**
     * The GetFavVideoRequest is forwarded as-is to getServerVideoResponse.
     */
    val serverFavVideoResponse: LiveData<Resource<FavoriteVideoResponse>> =
            serverFavVideoRequest.switchMap { request ->
                if (request == null) AbsentLiveData.create() else
                    videoRepository.getServerVideoResponse(request)
            }

    /**
     * The trigger value is ignored, because getFavVideo() takes no arguments.
     */
    val favVideo: LiveData<Resource<List<Video>>> =
            favDbVideoRequest.switchMap { request ->
                if (request == null) AbsentLiveData.create() else
                    videoRepository.getFavVideo()
            }
}
