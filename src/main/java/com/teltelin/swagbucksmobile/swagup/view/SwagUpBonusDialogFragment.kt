/*
 * Shows a SwagUp item as a Compose detail sheet inside a dialog, taking the item from the
 * deep-link Intent that Navigation puts in the fragment arguments. onCreate parses the item before
 * onCreateView hands it to the sheet. The activate button either runs the activation use case in a
 * coroutine or opens the item's deep link. activationJob is shared by both sheet callbacks and
 * holds off the dismiss request while an activation runs.
 */
package com.teltelin.swagbucksmobile.swagup.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.AppUtility.getParcelableCompat
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import com.teltelin.swagbucksmobile.databinding.DialogBonusBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ActivateSwagUpUseCase
import unnamed.AnalyticsTracker
import unnamed.SwagUpData
import unnamed.SwagUpDetailSheet

@AndroidEntryPoint
class SwagUpBonusDialogFragment : Hilt_SwagUpBonusDialogFragment() {
    @Inject
    internal lateinit var analyticsService: AnalyticsTracker

    @Inject
    internal lateinit var activateSwagUpUseCase: ActivateSwagUpUseCase

    /**
     * Set only while an activation coroutine exists, and cleared by that coroutine's completion
     * handler.
     */
    private var activationJob: Job? = null

    private lateinit var binding: DialogBonusBinding

    private lateinit var swagUpItem: SwagUpData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the dialog was not opened from a deep link, and then nothing is parsed.
        val intent: Intent? = requireArguments().getParcelableCompat("android-support-nav:controller:deepLinkIntent")

        intent?.data?.getQueryParameter("swagupItem")?.let { swagupItem ->
            val gson = Gson()
            // The swagupItem query parameter carries the item as JSON.
            val data: SwagUpData = gson.fromJson(swagupItem, SwagUpData::class.java)
            swagUpItem = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bonus,
            container, false)

        (binding.composeView as ComposeView).setContent {
            SwagUpDetailSheet(
                data = swagUpItem,
                onActivateClick = {
                    if (swagUpItem.buttonText == "ACTIVATE NOW") {
                        // Only the exact text ACTIVATE NOW starts an activation. A null itemId
                        // ends the coroutine at once, which still dismisses the dialog.
                        val activationJob = lifecycleScope.launch {
                            swagUpItem.itemId?.let {
                                activateSwagUpUseCase(it)
                            }
                        }.apply {
                            // Runs on success, failure or cancellation alike, so the dialog closes
                            // whatever the use case outcome.
                            invokeOnCompletion {
                                this@SwagUpBonusDialogFragment.activationJob = null
                                dismiss()
                            }
                        }

                        this.activationJob = activationJob
                    } else {
                        // A null deepLink leaves the dialog open.
                        swagUpItem.deepLink?.let {
                            DeviceUtils.navigateToDeepLink(it, requireContext(), analyticsService)
                            dismiss()
                        }
                    }
                },
                onDismiss = {
                    if (activationJob == null || !activationJob!!.isActive) {
                        // Reached only when no activation is running, so dismissing the sheet
                        // cannot cut a running activation short.
                        dismiss()
                    }
                }
            )
        }

        return binding.root
    }
}
