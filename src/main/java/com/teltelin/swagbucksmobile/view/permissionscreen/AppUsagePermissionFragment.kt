/*
 * Shows the app usage permission screen as a fragment with two choices, and logs each choice to
 * analytics. Tapping the play and earn view also opens the Playtime catalog activity. Tapping the
 * decline view only logs. After either tap, onClick finishes the host activity. onClick tells the
 * two views apart by comparing ids against the binding kept in bindView.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen

import android.view.View
import android.widget.Toast
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import io.privonor.sdk.Playtime
import io.privonor.sdk.PlaytimeException
import javax.inject.Inject
import unnamed.AnalyticsService
import com.teltelin.swagbucksmobile.databinding.FragmentAppusagePermissionBinding
import androidx.databinding.ViewDataBinding
import unnamed.logEvent

@AndroidEntryPoint
class AppUsagePermissionFragment : Hilt_AppUsagePermissionFragment(), View.OnClickListener {

    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Set in bindView; onClick dereferences it with !!, so a click before binding throws.
     */
    private var usageBinding: FragmentAppusagePermissionBinding? = null

    companion object {
        fun createInstance(): AppUsagePermissionFragment {
            return AppUsagePermissionFragment()
        }

        private val className: String = AppUsagePermissionFragment::class.java.name
        fun getFragmentClassName(): String {
            return className
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_appusage_permission
    }

    /**
     * The cast fails if the layout is not this one.
     */
    override fun bindView(binding: ViewDataBinding, view: View) {
        this.usageBinding = binding as FragmentAppusagePermissionBinding
        binding.txtvwNoThank.setOnClickListener(this)
        binding.txtvwPlaEarn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == usageBinding!!.txtvwNoThank.id) {
            analyticsService.logEvent("playtime_nothanks")
        } else if (v.id == usageBinding!!.txtvwPlaEarn.id) {
            analyticsService.logEvent("playtime_playandearn")
            launchPlaytime()
        }
        // Runs after any click, even one whose id matches neither view, and after startActivity,
        // so the catalog is launched before this screen finishes.
        requireActivity().finish()
    }

    private fun launchPlaytime() {
        try {
            val intent = Playtime.getCatalogIntent(requireActivity())
            requireActivity().startActivity(intent)
        } catch (e: PlaytimeException) {
            e.printStackTrace()
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
        }
    }
}
