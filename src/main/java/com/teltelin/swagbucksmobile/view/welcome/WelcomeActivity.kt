/*
 * Shows the intro layout, saves a preference flag marking the welcome board as displayed, and
 * sends action button clicks to this activity's onClick. The base class hands over the binding
 * through setBinding, and listeners can only be attached after that.
 */
package com.teltelin.swagbucksmobile.view.welcome

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject
import unnamed.ActivityIntroBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.ViewDataBinding
import unnamed.WelcomeViewModel

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_intro

    @Inject
    @JvmField
    var viewModel: WelcomeViewModel? = null

    private var binding: ActivityIntroBinding? = null

    /**
     * Binding is assigned first because initViewListener dereferences it with !! and would throw
     * while it is null. The flag is saved again each time a binding arrives.
     */
    override fun setBinding(bindings: ViewDataBinding) {
        binding = bindings as ActivityIntroBinding
        preferenceManager!!.save("welcome_board_displayed", true)
        initViewListener()
    }

    fun onBundleReceived(bundle: Bundle?, bundleKey: String?) {}

    fun onBundleResult(bundle: Bundle?, bundleKey: String?) {}

    fun setUpObservers() {}

    fun getToolbar(): Toolbar {
        return null!!
    }

    private fun initViewListener() {
        binding!!.actionButton.setOnClickListener(this)
    }

    companion object {
        val className: String = WelcomeActivity::class.java.name
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }
}
