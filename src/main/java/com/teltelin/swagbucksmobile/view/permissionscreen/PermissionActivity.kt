/*
 * Hosts the permission screens in a container view built in code and routes their navigation
 * requests. On creation it reads the launch extras. The sign-up flag is kept for the later trip
 * home. The permission type decides which fragment the injected navigation controller loads. A
 * back press first resets the current session from the stored user session.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.Permissions
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.databinding.ViewDataBinding
import androidx.appcompat.widget.Toolbar
import com.teltelin.swagbucksmobile.view.common.OnFragmentListner

@AndroidEntryPoint
class PermissionActivity : Hilt_PermissionActivity(), OnFragmentListner {
    @Inject
    lateinit var permissionNavigationController: PermissionNavigationController
    /**
     * Defaults to false and is overwritten only when the launch intent has an IS_FROM_SIGNUP
     * extra; it is passed on to goToHome.
     */
    private var isFromSignup = false

    fun onNavigate(bundle: Bundle?, screenName: String?) {
        // HomeActivity.CLASS_NAME matches ignoring case, while terms and privacy-policy must match
        // exactly; any other name does nothing.
        when {
            screenName.equals(HomeActivity.CLASS_NAME, true) -> {
                permissionNavigationController.goToHome(isFromSignup)
            }

            screenName == "terms" -> {
                permissionNavigationController.openTermsOfUse()
            }

            screenName == "privacy-policy" -> {
                permissionNavigationController.openPrivacyPolicy()
            }
        }
    }

    // No layout of its own (as SplashActivity): the fragment container is built in onCreate.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        configureWindow()
    }

    override fun setBinding(binding: ViewDataBinding) {}

    fun configureWindow() {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // intent.extras!! throws if the activity was started with no extras at all.
        if (intent.extras!!.containsKey("IS_FROM_SIGNUP")) {
            isFromSignup = intent.extras!!.getBoolean("IS_FROM_SIGNUP")
        }

        // do required user redirection
        val permissionType =
            intent.getIntExtra("permission_type", 0)
        // A missing permission_type reads as 0; only the app usage request code loads a fragment,
        // and any other value leaves the container empty.
        if (permissionType == Permissions.APPUSAGE_REQUEST_CODE) {
            openPermissionScreen(
                intent.extras,
                AppUsagePermissionFragment.getFragmentClassName()
            )
        }
    }

    override fun onBackPressed() {
        // Copies the stored user session into the current session before the default back handling
        // runs.
        preferenceManager.setUserCurrentSession(preferenceManager.getUserSession())
        super.onBackPressed()
    }

    fun openPermissionScreen(
        bundle: Bundle?,
        screenName: String?
    ) {
        // The fragment class name matches ignoring case, the location dialog tag only exactly;
        // unknown names load nothing.
        if (screenName.equals(
                AppUsagePermissionFragment.getFragmentClassName(),
                ignoreCase = true
            )
        ) {
            permissionNavigationController.loadAppUsagePermissionFragment()
        } else if (screenName == LocationPermissionDialogFragment.TAG) {
            permissionNavigationController.loadLocationDialogFragment()
        }
    }

    // The permission fragments' navigation requests (their fragmentListner): screens go through
    // onNavigate, fragments through openPermissionScreen.
    override fun showActivity(bundle: Bundle?, tag: String?) = onNavigate(bundle, tag)

    override fun showFragment(bundle: Bundle?, tag: String?) = openPermissionScreen(bundle, tag)

    override fun finishActivity() = finish()

    override fun popFragment() = supportFragmentManager.popBackStack()

    override fun getToolbar(): Toolbar? = null

    override fun getLayoutId(): Int {
        return 0
    }


}
