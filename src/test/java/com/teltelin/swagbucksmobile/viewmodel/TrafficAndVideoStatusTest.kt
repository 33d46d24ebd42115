package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.model.apiServices.TrafficAppService
import com.teltelin.swagbucksmobile.model.repository.AdRepository
import com.teltelin.swagbucksmobile.model.repository.TrafficRepository
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegment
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
 * Video ads for SB: before ads play, TrafficViewModel asks for a traffic score key
 * (getReqSc) and has it verified (getScores); after an ad, VideoPlaybackViewModel reports the
 * watched segment (apm-56), which earns the member points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficAndVideoStatusTest {
    private val backend = StubBackend()
    private val retrofit = Retrofit.Builder().baseUrl(backend.base)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()

    @After
    fun tearDown() = backend.stop()

    private fun <T> last(live: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        val observer = Observer<Resource<T>> { last = it }
        live.observeForever(observer)
        StubBackend.awaitMain { last != null && last!!.status != Status.LOADING }
        live.removeObserver(observer)
        return last!!
    }

    private fun trafficViewModel() =
        TrafficViewModel(TrafficRepository(retrofit.create(TrafficAppService::class.java), backend.prefs, AppExecutors()))

    @Test
    fun aScoreKeyIssuedForTheMemberVerifies() {
        backend.prefs.save("member_id_key", "42")
        val vm = trafficViewModel()
        vm.setTrafficRequest("42")
        val issued = last(vm.trafficResponse)
        assertEquals(1, issued.data!!.s)
        // no web check is asked for: the stored traffic url is empty
        assertEquals("", backend.prefs.getString("traffic_url"))

        vm.setValidateRequest("42")
        assertEquals(1, last(vm.validateResponse).data!!.s)
    }

    @Test
    fun aMemberWithoutAnIssuedKeyFailsVerification() {
        backend.prefs.save("member_id_key", "43")
        val vm = trafficViewModel()
        vm.setValidateRequest("43")
        assertEquals(0, last(vm.validateResponse).data!!.s)
    }

    @Test
    fun aWatchedSegmentEarnsThePoints() {
        runBlocking { backend.signUp("ads@example.org") }
        val vm = VideoPlaybackViewModel(AdRepository(retrofit.create(AppService::class.java), backend.prefs, AppExecutors()))
        val segment = VideoSegment(
            VideoSegment.ENGAGEMENT.LIKED, 1L,
            arrayOf(VideoSegment.AdData(VideoSegment.NETWORK_ID.NCRAVE, 1, 0))
        )
        vm.setvideoStatusRequest(segment)
        val response = last(vm.videoStatusResponse).data!!
        assertTrue(response.isIs_winner)
        assertEquals(2, response.award_amount)
    }
}
