/*
 * Serves favorite videos, channels and channel videos to callers as LiveData of Resource,
 * combining AppService and the downloader services with the local ChannelDao and VideoDao tables.
 * The add, remove and list favorite calls post a form-encoded request through NetworkBoundResource
 * and store nothing locally, while getFavVideo only reads favorites from VideoDao. Channels and a
 * channel's videos use a cache-then-refresh cycle: loadFromDb supplies cached rows, shouldFetch
 * checks their stored timestamp against a refresh interval, fetchFromNetwork asks a downloader
 * service, and saveResult replaces the cached rows. Channel rows are keyed by
 * DeviceUtils.DEVICE_ID, which both saving and loading use.
 */
package com.teltelin.swagbucksmobile.model.repository

import androidx.lifecycle.LiveData
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.di.DBBoundBackgroundJob
import com.teltelin.swagbucksmobile.di.DBBoundResource
import com.teltelin.swagbucksmobile.di.NetworkBoundResource
import com.teltelin.adsdk.net.ApiResponse
import com.teltelin.adsdk.utils.AbsentLiveData
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.repository.downloader.ChannelServices
import com.teltelin.swagbucksmobile.model.repository.downloader.VideoListService
import com.teltelin.swagbucksmobile.model.repository.model.AddFavoriteVideoRequest
import com.teltelin.swagbucksmobile.model.repository.model.Channel
import com.teltelin.swagbucksmobile.model.repository.model.FavoriteVideoResponse
import com.teltelin.swagbucksmobile.model.repository.model.Video
import com.teltelin.swagbucksmobile.model.repository.model.response.GetFavVideoRequest
import com.teltelin.swagbucksmobile.model.storage.ChannelDao
import com.teltelin.swagbucksmobile.model.storage.VideoDao
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import com.teltelin.swagbucksmobile.model.constants.AppConstants

@Deprecated("The feature is deprecated")
class VideoRepository @Inject constructor(
    private val appService: AppService,
    private val appExecutors: AppExecutors,
    private val channelDao: ChannelDao,
    private val videoDao: VideoDao)
    {

    /**
     * These services are field-injected, so they are lateinit; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var videoListService: VideoListService

    @Inject
    lateinit var channelServices: ChannelServices

    /**
     * The request goes to addFavoriteVideo as a form-encoded map, and the empty saveCallResult
     * means the reply is never written to VideoDao.
     */
    fun addFavVideo(request: AddFavoriteVideoRequest?): LiveData<Resource<GeneralResponse>> =
        object : NetworkBoundResource<GeneralResponse, GeneralResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<GeneralResponse>> {
                return appService.addFavoriteVideo(GlobalUtility.getMapFormUrlEncodedRequest(request))
            }

            override fun saveCallResult(response: GeneralResponse) {}

        }.asLiveData()

    /**
     * This works like addFavVideo but calls removeFavoriteVideo, and it also leaves local storage
     * untouched.
     */
    fun removeFavVideo(request: AddFavoriteVideoRequest?): LiveData<Resource<GeneralResponse>> =
        object : NetworkBoundResource<GeneralResponse, GeneralResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<GeneralResponse>> {
                return appService.removeFavoriteVideo(GlobalUtility.getMapFormUrlEncodedRequest(request))
            }

            override fun saveCallResult(response: GeneralResponse) {}

        }.asLiveData()

    /**
     * The server's favorite list is not saved, so it stays separate from the list that getFavVideo
     * reads from the database.
     */
    fun getServerVideoResponse(request: GetFavVideoRequest?): LiveData<Resource<FavoriteVideoResponse>> =
        object : NetworkBoundResource<FavoriteVideoResponse, FavoriteVideoResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<FavoriteVideoResponse>> {
                return appService.getFavoriteVideo(GlobalUtility.getMapFormUrlEncodedRequest(request))
            }

            override fun saveCallResult(response: FavoriteVideoResponse) {}

        }.asLiveData()

    /**
     * There is no network step here, and the unchecked casts turn List<Video?> into List<Video>
     * without checking any element.
     */
    fun getFavVideo(): LiveData<Resource<List<Video>>> =
        object : DBBoundResource<List<Video?>, String>(appExecutors) {
            override fun loadFromDb(): LiveData<List<Video?>?> {
                return videoDao.retriveFavVideos() as LiveData<List<Video?>?>
            }
        }.asLiveData() as LiveData<Resource<List<Video>>>




    fun getChannels(): LiveData<Resource<List<Channel>>> =
        object : DBBoundBackgroundJob<List<Channel?>?>(
            appExecutors
        ) {
            // Every row in one batch shares the timestamp `current`, which is why shouldFetch can
            // read the age from the first row alone.
            override fun saveResult(item: List<Channel?>?) {
                val current = System.currentTimeMillis()

                // runBlocking makes the delete finish before any insert starts. It runs even when
                // item is null or empty, so such a result leaves no cached channels.
                runBlocking {
                    channelDao.deleteAll()
                }
                if (item != null && item.isNotEmpty()) {

                    for (channel in item) {
                        // Stamping DEVICE_ID lets loadFromDb's DEVICE_ID filter find these rows.
                        // Null entries are skipped by the safe calls.
                        channel?.device_id=DeviceUtils.DEVICE_ID
                        channel?.update_at = current
                        channel?.let { channelDao.insert(it) }
                    }
                }
            }

            // Refetch when nothing is cached or the cached channels are older than the refresh interval
            override fun shouldFetch(data: List<Channel?>?): Boolean {

                if (data == null || data.isEmpty()) {
                    return true
                } else {
                    val time: Long = data.get(0)!!.update_at
                    val diff: Long = System.currentTimeMillis() - time
                    return diff >= AppConstants.CHANNEL_REFRESH_INTERVAL
                }

            }

            override fun loadFromDb(): LiveData<List<Channel?>?> {
                return channelDao.retrieve(DeviceUtils.DEVICE_ID)
            }

            override fun fetchFromNetwork(): LiveData<List<Channel?>?> {
                return channelServices.getChannel() as LiveData<List<Channel?>?>
            }
        }.asLiveData() as LiveData<Resource<List<Channel>>>




    fun getVideo(channel: Channel?): LiveData<Resource<List<Video>>> =
        object : DBBoundBackgroundJob<List<Video?>?>(
            appExecutors
        ) {
            // Only a non-empty result changes storage: the channel's timestamp is updated, its old
            // videos are deleted by title, and the new ones are inserted. A null or empty result
            // keeps the existing cache.
            override fun saveResult(item: List<Video?>?) {
                val current = System.currentTimeMillis()
                if (item != null && item.isNotEmpty()) {
                    channelDao.update(current, channel!!.title, DeviceUtils.DEVICE_ID)
                    videoDao.deleteVideos(channel.title)
                    for (video in item) {
                        video?.let { videoDao.insert(it) }
                    }
                }
            }

            // Refetch when nothing is cached or the channel's videos are older than the refresh interval
            override fun shouldFetch(data: List<Video?>?): Boolean {

                if (channel == null || data == null || data.isEmpty()) return true
                else {
                    // The age comes from the Channel object passed in, not from a fresh database
                    // read, so it reflects that object's value when the caller loaded it.
                    val time: Long = channel.videos_updated_at
                    val diff: Long = System.currentTimeMillis() - time
                    return diff >= AppConstants.VIDEO_REFRESH_INTERVAL
                }
            }

            override fun loadFromDb(): LiveData<List<Video?>?> {
                // loadFromDb, saveResult and fetchFromNetwork all need a non-null channel.
                // shouldFetch accepts null, but this line throws NullPointerException for a null
                // channel.
                return videoDao.retrieve(channel!!.title)
            }

            override fun fetchFromNetwork(): LiveData<List<Video?>?> {
                var videoList: LiveData<List<Video?>?> = AbsentLiveData.create()
                // The channel title is the key both here and in VideoDao, so videos are grouped by
                // title rather than by device.
                val contentUrl = channel!!.content_url
                if (contentUrl != null) {
                    videoList = videoListService.getVideoList(channel.title, contentUrl) as LiveData<List<Video?>?>
                }
                // With no content_url the fetch gives null, so the cached videos stay.
                return videoList
            }

        }.asLiveData() as LiveData<Resource<List<Video>>>

}
