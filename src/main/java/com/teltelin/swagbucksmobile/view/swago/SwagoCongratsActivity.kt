package com.teltelin.swagbucksmobile.view.swago

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.LoadState
import com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel
import unnamed.AnalyticsService
import unnamed.ActivityCongratsPageBinding
import unnamed.ViewUtils2
import unnamed.logScreenView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Congratulations screen shown when a Swago is complete.
 * Displays the number of SB earned and navigates back to the home screen
 * on dismiss.
 */
@AndroidEntryPoint
class SwagoCongratsActivity : Hilt_SwagoCongratsActivity(), View.OnClickListener {

    companion object Launcher {
        /**
         * Starts [SwagoCongratsActivity] with an animated transition.
         *
         * @param context The calling activity.
         * @param bundle Bundle containing the `sb_awards` key with the earned SB value.
         */
        fun launch(context: Activity, bundle: Bundle?) {
            val intent = Intent(context, SwagoCongratsActivity::class.java)
            // The bundle must be non-null here; a null bundle throws before the activity starts.
            intent.putExtras(bundle!!)
            GlobalUtility.startActivityWithAnimation(context, intent)
        }
    }

    private lateinit var binding: ActivityCongratsPageBinding
    private val viewModel: SwagoViewModel by viewModels()
    @Inject
    lateinit var analyticsService: AnalyticsService
    /** Number of SB awarded, received via Bundle from the previous screen. */
    var sbAwards = 0

    private fun fetchSwagoData() {
        // With no network the request is skipped, so the state stays as it started and the amount
        // may never be shown.
        if (GlobalUtility.isNetworkAvailable(this)) {
            viewModel.getSwagoData()
        }
    }

    private fun setupClickListeners() {
        binding.congratsImage.setOnClickListener(this)
    }

    private fun initUi() {
        setupClickListeners()
        // Read awards from intent extras
        if (intent != null && intent.extras != null) {
            // getInt returns 0 when "sb_awards" is absent, so a missing key shows zero SB rather
            // than failing.
            sbAwards = intent.extras!!.getInt("sb_awards")
        }
        fetchSwagoData()
        // Start collecting Swago state
        lifecycleScope.launch {
            viewModel.uiState.collect { swagoState ->
                when (swagoState.swagoInfoStatus) {
                    LoadState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    LoadState.Error -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    LoadState.Success -> {
                        binding.progressBar.visibility = View.GONE
                        // The earned amount is shown only when the load succeeded and the info
                        // flag is set; otherwise the label keeps its layout text.
                        if (swagoState.isInfoSuccess) {
                            showEarnedAmount()
                        }
                    }
                }
            }
        }
    }

    /** Displays the SB amount earned in the greeting label. */
    fun showEarnedAmount() {
        binding.amountText.text = getString(R.string.you_earn_from_swago, sbAwards.toFormattedCurrency())
        ViewUtils2.applyCoinSpan(binding.amountText)
    }

    /**
     * Intercepts the back press and returns to [HomeActivity]
     * on the first tab.
     */
    override fun onBackPressed() {
        val intent = Intent(this, HomeActivity::class.java)
        // Tab index 0 selects the first home tab.
        intent.putExtra("currentTab", 0)
        // CLEAR_TOP with NEW_TASK returns to an existing HomeActivity and drops the screens above
        // it, including this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        GlobalUtility.startActivityWithAnimation(this, intent)
    }

    /**
     * Check button listener: marks the Swago as submitted in preferences,
     * then navigates back to the home screen.
     *
     * @param view The clicked view
     */
    override fun onClick(view: View) {
        if (view.id == R.id.idBtnCheck) {
            // The submitted flag is saved before navigating, so it is stored even though the back
            // navigation leaves this screen.
            preferenceManager.save("swago_submitted", true)
            onBackPressed()
        }
    }

    /**
     * enableEdgeToEdge() is called before super.onCreate(), so the window is configured before the
     * content view is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The binding must be inflated before initUi(), because the click listener and the state
        // collector both touch its views.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_congrats_page, null, false)
        setContentView(binding.root)
        initUi()
    }

// The screen inflates its own binding in onCreate; BaseActivity sets no layout.
override fun getLayoutId(): Int = 0

override fun setBinding(binding: ViewDataBinding) {}

override fun onResume() {
    super.onResume()
    analyticsService.logScreenView(
        "Swago Complete",
        SwagoCongratsActivity::class.simpleName
    )
}
}
