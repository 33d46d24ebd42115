/*
 * Lets the user confirm a Swago claim: on submit, it reads the "flag" int from its launch extras
 * and passes it to SwagoViewModel.claimSwago if the network is available. onCreate inflates the
 * view binding itself, then initUi sets insets and click listeners and starts collecting the view
 * model's uiState. The claim status shows or hides the progress bar. On Success with a non-null
 * claimAmount, the screen opens SwagoCongratsActivity with the amount under "sb_awards" and
 * finishes.
 */
package com.teltelin.swagbucksmobile.view.swago

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.viewmodel.LoadState
import com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.teltelin.swagbucksmobile.databinding.ActivitySubmitPageBinding
import unnamed.AnalyticsLogger
import unnamed.AnalyticsService
import unnamed.WindowInsetsHelper
import unnamed.injectIfNeeded
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RememberActivity : Hilt_RememberActivity(), View.OnClickListener {
    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel: SwagoViewModel by viewModels()
    lateinit var binding: ActivitySubmitPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        injectIfNeeded()
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        WindowInsetsHelper.applyInsets(binding.idHeaderCommon.root, top = true)
        WindowInsetsHelper.applyInsets(binding.root, bottom = true)
        bindClickListeners()
        // The collection is cancelled only when the lifecycle scope ends at destruction, so status
        // changes also reach the views while the screen is stopped.
        lifecycleScope.launch {
            viewModel.uiState.collect {
                when (it.swagoClaimStatus) {
                    LoadState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    LoadState.Error -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    LoadState.Success -> {
                        binding.progressBar.visibility = View.GONE
                        // A Success with a null claimAmount only hides the progress bar and keeps
                        // this screen open.
                        it.claimAmount?.let { awardedAmount ->
                            showCongratsActivity(awardedAmount)
                        }
                    }
                }
            }
        }
    }

    fun showCongratsActivity(awardedAmount: Int) {
        val bundle = Bundle()
        bundle.putInt("sb_awards", awardedAmount.toInt())
        SwagoCongratsActivity.launch(this, bundle)
        // Finishing right after the launch takes this screen off the back stack, so going back
        // from the congratulations screen does not return here.
        finish()
    }

    fun claimSwagoIfOnline(flag: Int) {
        // With no network, no claim is made and only the no-network message is shown.
        if (GlobalUtility.isNetworkAvailable(this)) viewModel.claimSwago(flag)
        else messageDialog.showMessageDialog(this, getString(R.string.s_dialog_no_network))
    }

    fun createFlagParams(promotionType: Int): Map<String, Any> {
        // Builds a single-entry map, so for example promotionType 3 gives {flag=3}.
        val option: MutableMap<String, Any> = HashMap()
        option["flag"] = promotionType
        return option
    }

    private fun bindClickListeners() {
        binding.goBackTv.setOnClickListener(this)
        // The back icon sits inside the included header, so it is found by id, and the !! throws
        // if that header has no idIvBack view.
        binding.idHeaderCommon.root.findViewById<View>(R.id.idIvBack)!!.setOnClickListener(this)
        binding.submitTv.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.goBackTv, R.id.idIvBack -> {
                onBackPressed()
                AnalyticsLogger.logEvent(analyticsService, "swago_goback")
            }

            R.id.submitTv -> {
                AnalyticsLogger.logEvent(analyticsService, "swago_submit")
                // Without extras nothing is claimed; with extras but no "flag" key, getInt returns
                // 0, and 0 is sent as the flag.
                if (this.intent != null && this.intent.extras != null) {
                    val flag = this.intent.extras!!.getInt("flag")
                    claimSwagoIfOnline(flag)
                }
            }
        }
    }

    // The screen inflates its own binding in onCreate; BaseActivity sets no layout.
    override fun getLayoutId(): Int = 0

    override fun setBinding(binding: ViewDataBinding) {}

    companion object Launcher {
        fun start(context: Activity, bundle: Bundle?) {
            val intent = Intent(
                context,
                RememberActivity::class.java
            )
            // The bundle must be non-null, since null throws here, and it should carry the "flag"
            // int that is read on submit.
            intent.putExtras(bundle!!)
            GlobalUtility.startActivityWithAnimation(context, intent)
        }
    }

}
