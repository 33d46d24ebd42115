package com.teltelin.swagbucksmobile.view.home.discover

import android.app.Application
import android.content.ComponentName
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.test.core.app.ActivityScenario
import com.tapjoy.Tapjoy
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Tapjoy tab: it connects the signed-in member to the SDK (its stand-in) and waits for
 * the placement's content; the stand-in's placement never has any, so after the SDK's ten tries
 * the tab says that no content is ready.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TapjoyFragmentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theTabConnectsTheMemberAndSaysWhenNoContentIsReady() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferenceManager(app).save("member_id_key", "4711")
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, FragmentActivity::class.java))
        ActivityScenario.launch(FragmentActivity::class.java).onActivity {
            it.supportFragmentManager.commitNow { add(android.R.id.content, TapjoyFragment()) }
        }
        rule.mainClock.advanceTimeBy(11_000)
        rule.waitForIdle()
        assertEquals("4711", Tapjoy.getUserID())
        rule.onNodeWithText(app.getString(R.string.content_not_ready)).assertExists()
    }
}
