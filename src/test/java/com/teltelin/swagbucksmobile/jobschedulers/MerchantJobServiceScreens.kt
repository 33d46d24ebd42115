package com.teltelin.swagbucksmobile.jobschedulers

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import com.firebase.jobdispatcher.JobInvocation
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The merchant list sync, in the app as it starts (StartApp's runner): the scheduler puts
 * the job on Android's job scheduler, and the job service, started as Android starts it and
 * injected by the app's graph, fills the merchant table from apm-74 of the stand-in server.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class MerchantJobServiceScreens {
    private val backend = StubBackend()
    private val app = SBmobileApplication.getInstance()

    @After
    fun tearDown() = backend.stop()

    /** The service as Android creates it, with a stored merchant that the server's list no longer has. */
    private fun createService(): MerchantJobService {
        backend.prefs.save(PrefernceConstant.PREF_KEY_API_ORIGIN, backend.base.trimEnd('/'))
        val service = Robolectric.buildService(MerchantJobService::class.java).create().get()
        runBlocking { service.merchantDao.insertMerchant(listOf(MerchantData(id = "999", name = "Closed Store"))) }
        return service
    }

    private fun MerchantJobService.merchants(): List<MerchantData> = runBlocking { merchantDao.getAllMerchants().orEmpty() }

    @Test
    fun scheduledJobReplacesStoredMerchantsWithTheServersList() {
        MerchantJobScheduler().scheduleJob(app)
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val job: JobInfo = scheduler.allPendingJobs.single { it.service.className == MerchantJobService::class.java.name }
        assertTrue(job.isPeriodic)
        assertEquals((24 * 3600 + 60) * 1000L, job.intervalMillis)
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.networkType)

        backend.prefs.save("token", backend.server.store().newSession(backend.server.store().byEmail("demo@example.com")))
        val service = createService()
        val run = JobInvocation("MERCHANT_JOB_SERVICE", null)
        assertTrue(service.onStartJob(run))
        StubBackend.awaitMain { service.isFinished(run) && service.merchants().size == 3 }

        assertTrue(service.isFinished(run))
        val stored = service.merchants().associateBy { it.id }
        assertEquals(setOf("201", "202", "203"), stored.keys)
        assertEquals("Corner Books", stored.getValue("201").name)
        assertEquals("5% Cash Back", stored.getValue("201").desc1)
        assertTrue(stored.getValue("202").isButtonMerchant)
    }

    @Test
    fun withoutASessionTheJobEndsAtOnceAndKeepsTheStoredMerchants() {
        backend.prefs.save("token", "")
        val service = createService()
        val run = JobInvocation("MERCHANT_JOB_SERVICE", null)
        assertTrue(service.onStartJob(run))

        assertTrue(service.isFinished(run))
        assertEquals(listOf("999"), service.merchants().map { it.id })
    }
}
