package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The onboarding as Home reads it (the onboarding banner of the home feed): whether a member still has
 * onboarding tasks to do (apm-118 on the stand-in server), and which tasks the list gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingRepositoryImplTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private val repository = OnboardingRepositoryImpl(backend.dataSource, backend.store)

    @Test
    fun aNewMemberHasTasksLeftAndSeesThemAll() {
        runBlocking { backend.signUp("onboarding@example.org") }
        runBlocking { repository.syncOnboardingValidState() }
        assertTrue(runBlocking { repository.getOnboardingValidFlow().first() })
        val tasks = (runBlocking { repository.getOnboardingList() } as Resource.Success).data!!.onboardingList
        assertTrue(tasks.isNotEmpty())
        assertTrue(tasks.none { it.readComplete() } && tasks.all { it.readHeadline().isNotEmpty() })
    }

    @Test
    fun whenTheListCannotBeLoadedThereIsNothingToShow() {
        // Signed out: the server refuses the list, so the banner stays hidden.
        runBlocking { repository.syncOnboardingValidState() }
        assertFalse(runBlocking { repository.getOnboardingValidFlow().first() })
    }

    @Test
    fun onTheFirstLoadTasksAlreadyShownAreLeftOut() {
        runBlocking { backend.signUp("onboarding2@example.org") }
        val all = (runBlocking { repository.getOnboardingList() } as Resource.Success).data!!.onboardingList
        backend.prefs.remove("FIRST_TIME_ON_BOARDING_CALL")
        backend.prefs.save("categories_id", all.first().readTaskName())
        val first = (runBlocking { repository.getOnboardingList() } as Resource.Success).data!!.onboardingList
        assertEquals(all.drop(1).map { it.readTaskName() }, first.map { it.readTaskName() })
    }
}
