package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.model.repository.VideoRepository
import com.teltelin.swagbucksmobile.model.repository.downloader.ChannelServices
import com.teltelin.swagbucksmobile.model.repository.downloader.VideoListService
import com.teltelin.swagbucksmobile.model.repository.model.AddFavoriteVideoRequest
import com.teltelin.swagbucksmobile.model.repository.model.Channel
import com.teltelin.swagbucksmobile.model.repository.model.Video
import com.teltelin.swagbucksmobile.model.repository.model.response.GetFavVideoRequest
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Watch videos, legacy: VideoViewModel over VideoRepository keeps the member's favourite
 * videos on the server (apm-63 adds, apm-62 lists, apm-64 removes; an unknown video is refused),
 * and serves channels and a channel's videos from the database while they are fresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoViewModelTest {
    private val backend = StubBackend()
    private val executors = AppExecutors()
    private val repository = VideoRepository(
        Retrofit.Builder().baseUrl(backend.base)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build().create(AppService::class.java),
        executors,
        backend.db.channelDao(),
        backend.db.videoDao()
    ).apply {
        videoListService = VideoListService(executors).apply { favVideoDao = backend.db.videoDao() }
        channelServices = ChannelServices(executors)
    }
    private val vm = VideoViewModel(repository)

    @After
    fun tearDown() = backend.stop()

    /** The answer to the request just set (a response LiveData first hands out the one it holds). */
    private fun <T> last(live: LiveData<Resource<T>>): Resource<T> {
        val held = live.value
        var last: Resource<T>? = null
        val observer = Observer<Resource<T>> { last = it }
        live.observeForever(observer)
        StubBackend.awaitMain { last != null && last !== held && last!!.status != Status.LOADING }
        live.removeObserver(observer)
        return last!!
    }

    private fun favourite(token: String, id: Int) = AddFavoriteVideoRequest().apply {
        this.token = token
        videoid = id
        sig = "sig"
    }

    @Test
    fun aMemberFavouritesAVideoAndTakesItBack() {
        val token = runBlocking { backend.signUp("watch@example.org") }
        vm.setAddFavoriteVideoRequest(favourite(token, 2))
        assertEquals(200, last(vm.addFavResponse).data!!.status)

        vm.setServerFavVideoRequest(GetFavVideoRequest().apply { this.token = token })
        assertEquals(listOf(2), last(vm.serverFavVideoResponse).data!!.videos)

        vm.setRemoveFavoriteVideorequest(favourite(token, 2))
        assertEquals(200, last(vm.removeFavResponse).data!!.status)
        vm.setServerFavVideoRequest(GetFavVideoRequest().apply { this.token = token; sig = "again" })
        assertEquals(emptyList<Int>(), last(vm.serverFavVideoResponse).data!!.videos)
    }

    @Test
    fun anUnknownVideoOrAMissingSessionIsRefused() {
        val token = runBlocking { backend.signUp("watch2@example.org") }
        // the screen reads the answer's own status: 400, and "Not Logged In" signs the member out
        vm.setAddFavoriteVideoRequest(favourite(token, 99))
        assertEquals(400, last(vm.addFavResponse).data!!.status)
        vm.setRemoveFavoriteVideorequest(favourite("no-such-session", 1))
        val refused = last(vm.removeFavResponse).data!!
        assertEquals(400, refused.status)
        assertEquals("Not Logged In", refused.message)
    }

    @Test
    fun freshChannelsAndVideosComeFromTheDatabaseAndFavouritesFromTheirFlag() {
        val now = System.currentTimeMillis()
        val channel = Channel().apply {
            title = "Food"; content_url = "unused"; device_id = DeviceUtils.DEVICE_ID
            update_at = now; videos_updated_at = now
        }
        backend.db.channelDao().insert(channel)
        val pasta = Video().apply { guid = "1"; title = "Easy weeknight pasta"; link = "a"; category = "Food"; isFavorite = true }
        val soup = Video().apply { guid = "3"; title = "Soup"; link = "b"; category = "Food" }
        backend.db.videoDao().insert(pasta)
        backend.db.videoDao().insert(soup)

        vm.setChannelRequest("channels")
        assertEquals(listOf("Food"), last(vm.channelResponse).data!!.map { it.title })

        vm.setVideoRequest(channel)
        assertEquals(setOf("1", "3"), last(vm.videoResponse!!).data!!.map { it.guid }.toSet())

        vm.setFavDbVideoRequest("favourites")
        val favourites = last(vm.favVideo).data!!
        assertTrue(favourites.all { it.isFavorite })
        assertEquals(listOf("1"), favourites.map { it.guid })
    }

    @Test
    fun aStaleChannelWithoutAContentAddressKeepsItsCachedVideos() {
        val channel = Channel().apply {
            title = "Travel"; content_url = null; device_id = DeviceUtils.DEVICE_ID
            update_at = 0; videos_updated_at = 0
        }
        backend.db.channelDao().insert(channel)
        backend.db.videoDao().insert(Video().apply { guid = "5"; title = "A walk by the harbour"; link = "c"; category = "Travel" })

        // the videos are due for a refresh, but there is no address to fetch them from
        vm.setVideoRequest(channel)
        val answer = last(vm.videoResponse!!)
        assertEquals(Status.SUCCESS, answer.status)
        assertEquals(listOf("5"), answer.data!!.map { it.guid })
    }
}
