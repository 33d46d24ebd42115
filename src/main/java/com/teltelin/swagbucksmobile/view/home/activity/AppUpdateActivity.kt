/*
 * Shows a screen that says either that an update is available or that this version is no longer
 * supported, and sends the user to the Play Store. The update code from the launching intent
 * decides both the labels that showUpdateState sets and the store page the button opens. The
 * binding must be inflated before loadUpdateCode runs, because that path writes to its views.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.ActivityAppUpdateBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AppUpdateActivity : Hilt_AppUpdateActivity() {

    private lateinit var binding: ActivityAppUpdateBinding
    /**
     * Kept for the click handler to choose a store page; null when the intent has no such extra.
     */
    private var updateCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityAppUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadUpdateCode()
    }

    private fun loadUpdateCode() {
        // Only "2", in any letter case, selects the unsupported layout. Any other value shows the
        // update layout, and so does null, because the nullable equals returns false when
        // comparing null with "2".
        updateCode = intent.getStringExtra("app_update_code")

        // code "2" means this app version is no longer supported
        if (updateCode.equals("2", true)) {
            showUpdateState(false)
        } else {
            showUpdateState(true)
        }
    }

    fun onUpdateButtonClick(view: View) {
        openPlayStore()
    }

    private fun openPlayStore() {
        // These checks are exact and case-sensitive: "1" opens this app's listing, "2" opens the
        // developer page, and any other code, null included, opens nothing.
        if (updateCode == "1") {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)
                    )
                )
            } catch (anf: ActivityNotFoundException) {
                // The market: scheme needs an installed store app; without one, the same listing
                // opens over https.
                Timber.d("PlayStore App not found! Opening Browser!")

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            ("https://play.google.com/store/apps/details?id="
                                    + packageName)
                        )
                    )
                )
            }
        } else if (updateCode == "2") {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://developer?id=Teltelin")
                    )
                )
            } catch (anf: ActivityNotFoundException) {
                /* if user doesn't have PlayStore app, open in Browser*/
                Timber.d("PlayStore App not found! Opening Browser!")

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/developer?id=Teltelin"
                        )
                    )
                )
            }
        }
    }

    private fun showUpdateState(isNewUpdate: Boolean) {
        if (isNewUpdate) {
            binding.dialogAppUpdateLbl1.text = getString(R.string.lbl_app_update_msg_1)
            binding.dialogAppUpdateLbl2.text = getString(R.string.lbl_app_update_msg_2)
            // INVISIBLE hides the unused label but keeps its space in the layout.
            binding.dialogAppUpdateLbl3.visibility = View.INVISIBLE
            binding.dialogAppUpdateBtn.text = getString(R.string.lbl_update)
        } else {
            binding.dialogAppUpdateLbl1.text = getString(R.string.lbl_app_no_longer_supported)
            binding.dialogAppUpdateLbl2.visibility = View.INVISIBLE
            binding.dialogAppUpdateLbl3.text = getString(R.string.lbl_app_update_msg_3)
            binding.dialogAppUpdateBtn.text = getString(R.string.lbl_go_to_app_store)
        }
        // Attached in both states, so the click always reaches openPlayStore.
        binding.dialogAppUpdateBtn.setOnClickListener { view -> onUpdateButtonClick(view) }
    }
}
