package com.teltelin.swagbucksmobile.view.home.discover

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.databinding.DataBindingUtil
import unnamed.FragmentNorroViaBinding

/**
 * The NorroVia "My Chips" tab: NorroViaFragment is injected through its Hilt base (the
 * fragment component's entry point NorroViaFragment_GeneratedInjector, as the app's graph gives
 * it; here a host activity hands out that component) and inflates its tab through the app's
 * data-binding mapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NorroViaFragmentTest.App::class) // the singleton component is generated only by the dagger pass
class NorroViaFragmentTest {

    /** The application's part of the graph that a Hilt fragment reads: the getContext fix flag (unset). */
    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** A host whose component builds the fragment component, as HomeActivity's would. */
    class Host : FragmentActivity(), GeneratedComponentManager<Any> {
        val injected = mutableListOf<Fragment>()
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(android.widget.FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = Component()
            }
        }
        inner class Component : FragmentComponent, GeneratedComponent, NorroViaFragment_GeneratedInjector {
            override fun injectNorroViaFragment(norroViaFragment: NorroViaFragment) { injected += norroViaFragment }
        }
    }

    @Test
    fun theMyChipsTabIsInjectedOnceAndShowsItsLayout() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = NorroViaFragment()
        host.supportFragmentManager.commitNow { add(android.R.id.content + 1, fragment, NorroViaFragment.TAG) }

        assertEquals(listOf<Fragment>(fragment), host.injected)
        val binding = DataBindingUtil.getBinding<FragmentNorroViaBinding>(fragment.requireView())
        assertNotNull(binding)
    }
}
