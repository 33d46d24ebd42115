package com.teltelin.swagbucksmobile.jobschedulers

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Looper
import androidx.room.Room
import com.firebase.jobdispatcher.JobInvocation
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.apiServices.LiveDataCallAdapterFactory
import com.teltelin.swagbucksmobile.model.repository.AccessibilityRepository
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.viewmodel.AccessibilityViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/**
 * Job 55, the merchant list sync: the scheduler puts the job on Android's job scheduler, and the
 * job service, started as Android starts it, fills the merchant table from apm-74 of the stand-in
 * server. Until the app's Hilt graph is built, the service is injected through its own
 * dagger-android MembersInjector by the test's Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MerchantJobServiceTest.App::class)
class MerchantJobServiceTest {

    /** The host: hands the service its injected members as the app's injector would. */
    class App : Application(), HasAndroidInjector {
        lateinit var db: SBMobileDB
        lateinit var prefs: AppPreferenceManager
        lateinit var viewModel: AccessibilityViewModel

        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { service ->
            val job = service as MerchantJobService
            MerchantJobService_MembersInjector.injectMerchantDao(job, db.merchantDao())
            MerchantJobService_MembersInjector.injectAppPreferenceManager(job, prefs)
            MerchantJobService_MembersInjector.injectAccessibilityViewModel(job, viewModel)
        }
    }

    private val server = StubServer()
    private lateinit var app: App

    @Before
    fun setUp() {
        val base = server.start()
        app = RuntimeEnvironment.getApplication() as App
        app.db = Room.inMemoryDatabaseBuilder(app, SBMobileDB::class.java).build()
        app.prefs = AppPreferenceManager(app)
        val appService = Retrofit.Builder().baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build().create(AppService::class.java)
        app.viewModel = AccessibilityViewModel(
            AccessibilityRepository(appService, AppExecutors(), app.prefs, app.db.merchantDao())
        )
    }

    @After
    fun tearDown() {
        app.db.close()
        server.stop()
    }

    private fun merchants(): List<MerchantData> = runBlocking { app.db.merchantDao().getAllMerchants().orEmpty() }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun scheduledJobReplacesStoredMerchantsWithTheServersList() {
        MerchantJobScheduler().scheduleJob(app)
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val job: JobInfo = scheduler.allPendingJobs.single()
        assertEquals(MerchantJobService::class.java.name, job.service.className)
        assertTrue(job.isPeriodic)
        assertEquals((24 * 3600 + 60) * 1000L, job.intervalMillis)
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.networkType)

        runBlocking { app.db.merchantDao().insertMerchant(listOf(MerchantData(id = "999", name = "Closed Store"))) }
        app.prefs.save("token", server.store().newSession(server.store().byEmail("demo@example.com")))

        val service = Robolectric.buildService(MerchantJobService::class.java).create().get()
        val run = JobInvocation("MERCHANT_JOB_SERVICE", null)
        assertTrue(service.onStartJob(run))
        waitFor { service.isFinished(run) && merchants().size == 3 }

        assertTrue(service.isFinished(run))
        val stored = merchants().associateBy { it.id }
        assertEquals(setOf("201", "202", "203"), stored.keys)
        assertEquals("Corner Books", stored.getValue("201").name)
        assertEquals("5% Cash Back", stored.getValue("201").desc1)
        assertTrue(stored.getValue("202").isButtonMerchant)
    }

    @Test
    fun withoutASessionTheJobEndsAtOnceAndKeepsTheStoredMerchants() {
        runBlocking { app.db.merchantDao().insertMerchant(listOf(MerchantData(id = "201", name = "Corner Books"))) }

        val service = Robolectric.buildService(MerchantJobService::class.java).create().get()
        val run = JobInvocation("MERCHANT_JOB_SERVICE", null)
        assertTrue(service.onStartJob(run))

        assertTrue(service.isFinished(run))
        assertEquals(listOf("201"), merchants().map { it.id })
        assertFalse(merchants().isEmpty())
    }
}
