package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import com.teltelin.swagbucksmobile.SBmobileApplication
import android.os.Bundle
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commitNow
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.mockk.mockk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ApiDomains
import unnamed.DeviceSignalProvider

/**
 * The post-registration game flow (action_global_postRegGameFlow): PostRegGameFlowFragment
 * is injected through its Hilt base and loads the game page it is given in its Capacitor web view,
 * on the site host the app stored, through the app's signed-in redirect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PostRegGameFlowFragmentTest.App::class) // the singleton component is generated only by the dagger pass
class PostRegGameFlowFragmentTest {

    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** A host (an AppCompatActivity, as Capacitor's bridge needs) whose component builds the fragment component, as HomeActivity's would. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(android.widget.FrameLayout(this).apply { id = R.id.home_nav_host_fragment })
        }
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = Component()
            }
        }
        class Component : FragmentComponent, GeneratedComponent, PostRegGameFlowFragment_GeneratedInjector {
            override fun injectPostRegGameFlowFragment(postRegGameFlowFragment: PostRegGameFlowFragment) {
                postRegGameFlowFragment.deviceSignalProvider = mockk<DeviceSignalProvider>(relaxed = true)
            }
        }
    }

    @Test
    fun theGamePageIsLoadedInTheWebViewOnTheStoredSiteHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The application's instance, where the app's URL builder reads its preferences.
        val app = SBmobileApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, host.application)
        SBmobileApplication::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, app)
        val prefs = AppPreferenceManager(host.application)
        prefs.save(PrefernceConstant.PREF_KEY_SITE_ORIGIN, "http://127.0.0.1:9")
        ApiDomains.preferenceManager = prefs
        val fragment = PostRegGameFlowFragment().apply { arguments = bundleOf("NAVIGATE_CAPACITOR_URL" to "/games/onboarding") }
        host.supportFragmentManager.commitNow { add(R.id.home_nav_host_fragment, fragment) }

        val webView = findWebView(fragment.requireView())
        val loaded = shadowOf(webView).lastLoadedUrl
        // Signed in through the app's redirect page, which then opens the game page on the site host.
        val page = android.net.Uri.parse(loaded).getQueryParameter("url")!!
        assertTrue(loaded, page.startsWith("http://127.0.0.1:9/games/onboarding"))
    }

    private fun findWebView(view: android.view.View): WebView {
        if (view is WebView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) runCatching { return findWebView(view.getChildAt(i)) }
        throw NoSuchElementException("no web view under $view")
    }
}
