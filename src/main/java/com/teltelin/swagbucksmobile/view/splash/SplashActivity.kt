package com.teltelin.swagbucksmobile.view.splash

import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.teltelin.swagbucksmobile.R
import dagger.android.DispatchingAndroidInjector
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import unnamed.SplashNavigator

/**
 * Launcher screen. It hosts [SplashFragment], which runs the start-up checks, and routes the user
 * on through [SplashNavigator]: a signed-out user to the entry screen, a signed-in one to home.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    // Built here, not injected: the activity component binds Activity, not the SplashActivity
    // that its constructor takes.
    private val splashNavigationController by lazy { SplashNavigationController(this) }

    /**
     * Kept for the fragment injection of the older graph; SplashActivity_MembersInjector sets it.
     */
    // Not injected: the Hilt graph has no dagger-android injector map.
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * SplashNavigator is reached through the singleton component, since the activity's members
     * injector does not carry it.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SplashNavigatorEntryPoint {
        fun splashNavigator(): SplashNavigator
    }

    private val splashNavigator: SplashNavigator by lazy {
        EntryPointAccessors.fromApplication(applicationContext, SplashNavigatorEntryPoint::class.java)
            .splashNavigator()
    }

    // No layout of its own: the fragment container is built in onCreate.
    override fun getLayoutId(): Int = 0

    override fun setBinding(binding: ViewDataBinding) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.container
        container.setBackgroundResource(R.color.splash_background)
        setContentView(container)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            splashNavigationController.loadFragment(intent.extras, SplashFragment.TAG)
        }
    }

    fun navigateToEntry(bundle: Bundle?) {
        splashNavigator.navigateToEntry(bundle, this)
    }

    fun navigateToHome(bundle: Bundle?) {
        splashNavigator.navigateToHome(bundle, this)
    }
}
