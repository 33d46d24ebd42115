/*
 * Hosts a screen under a shared toolbar and picks its content from the "tag" string in the
 * launching intent's extras. Once setBinding receives the layout's binding, it sets up the toolbar
 * back icon, reads the tag and passes it to handleExtras. Only TrafficWebFragment.TAG is routed,
 * to GeneralNavigationController. The companion start helpers put the caller's bundle into the
 * intent, which is how the tag arrives.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.navigation.GeneralNavigationController
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.view.home.watch.playback.TrafficWebFragment

import unnamed.ActivityGeneralBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import kotlin.jvm.JvmField
import androidx.databinding.ViewDataBinding

@AndroidEntryPoint
class GeneralActivity : Hilt_GeneralActivity() {
    /**
     * Null until setBinding stores it, and the toolbar getter and click listener force-unwrap it,
     * so neither may be used before setBinding.
     */
    private var binding: ActivityGeneralBinding? = null
    /**
     * Assigned only when the intent has extras; reading it when there were none throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tag: String
    val toolbar: Toolbar
        get() = binding!!.includeToolbar.toolbar

    override fun getLayoutId(): Int {
        return R.layout.activity_general
    }

    fun initViews() {}
    override fun setBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityGeneralBinding
        this.binding!!.includeToolbar.toolbar.setNavigationIcon(R.drawable.back_web_icon)
        this.binding!!.includeToolbar.toolbar.setNavigationOnClickListener { onNavigationIconClick() }
        val bundle = intent.extras
        if (bundle != null) {
            // A missing key gives an empty string, which matches no route in handleExtras.
            tag = bundle.getString("tag", "")
            handleExtras(bundle, tag)
        }
        // The header logo stays visible only when HEADER_LOGO is enabled; otherwise it is hidden.
        if (FeatureFlag.hasFeature(Features.HEADER_LOGO)) {
        } else this.binding!!.includeToolbar.sbHeaderLogo.visibility = View.GONE
    }

    fun handleExtras(bundle: Bundle?, tag: String?) {
        // The nCrave traffic check page (NcravePlaybackActivity starts it with this tag).
        if (tag == TrafficWebFragment.TAG) GeneralNavigationController(this).showTrafficFragment(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {}

    private fun onNavigationIconClick() {
        // The toolbar back icon goes through this class's own onBackPressed override.
        onBackPressed()
    }

    companion object {
        
        @JvmField
        val TAG: String = GeneralActivity::class.java.getName()

        @JvmStatic
        fun startForResult(context: Activity, bundle: Bundle?, requestCode: Int) {
            val intent = Intent(context, GeneralActivity::class.java)
            intent.putExtras(bundle!!)
            context.startActivityForResult(intent, requestCode)
        }

        fun start(context: Context, bundle: Bundle?) {
            val intent = Intent(context, GeneralActivity::class.java)
            intent.putExtras(bundle!!)
            context.startActivity(intent)
        }
    }
}
