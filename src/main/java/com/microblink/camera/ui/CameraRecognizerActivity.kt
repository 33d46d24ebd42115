/*
 * Runs the recognizer screen: it reads scan options and camera characteristics from the launching
 * intent, applies the chosen theme and adds the recognizer fragment. The fragment later posts a
 * bundle as a fragment result. The listener reads that bundle, and finishActivityWithResult turns
 * it into a result code plus an extra that CameraRecognizerContract parses. If the SDK is not
 * initialized, the activity finishes at once with an Exception result.
 */
package com.microblink.camera.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.microblink.BlinkReceiptSdk
import com.microblink.ScanOptions
import com.microblink.camera.ui.databinding.ActivityUiRecognizerBinding
import com.microblink.camera.ui.internal.logRecognizerUIError
import unnamed.ActivityInitializer

/**
 * Hosts the recognizer fragment and passes its scan results back to the caller.
 */
@Keep
internal class CameraRecognizerActivity : AppCompatActivity() {

    /**
     * This is read once, on first access. API 33 and later use the typed getParcelableExtra, and
     * older versions use the deprecated one with a safe cast, so a missing or mistyped extra
     * yields null.
     */
    private val scanOptions: ScanOptions? by lazy {
        val scanOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(OPTIONS_KEY, ScanOptions::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(OPTIONS_KEY) as? ScanOptions
        }

        scanOptions
    }

    private val cameraCharacteristics: CameraCharacteristics by lazy {
        val cameraCharacteristics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(CAMERA_CHARACTERISTICS, CameraCharacteristics::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(CAMERA_CHARACTERISTICS) as? CameraCharacteristics
        }
        // This throws if the extra is missing, and since onCreate reads style first, the activity
        // fails before super.onCreate runs.
        cameraCharacteristics!!
    }

    private lateinit var _binding: ActivityUiRecognizerBinding

    private val binding get() = _binding

    /**
     * Use this to commit the CameraRecognizerFragment.
     */
    private fun commitRecognizerUiFragment() {
        // When ScanOptions is null, no fragment is added and the error is only logged, which
        // leaves the screen empty; commitNow adds the fragment synchronously.
        scanOptions?.let { scanRecognizerOptions ->
            supportFragmentManager.beginTransaction().add(
                R.id.nav_host_fragment,
                CameraRecognizerFragment.Builder().options(scanRecognizerOptions)
                    .cameraCharacteristics(cameraCharacteristics)
                    .build(),
                FRAGMENT_TAG
            ).commitNow()
        } ?: logRecognizerUIError("No Scan Options Provided. Cannot load Recognizer fragment")

    }


    /**
     * Sets the activity result from the recognizer results and finishes.
     */
    private fun finishActivityWithResult(results: CameraRecognizerResults?) {
        val intent = Intent()
        // Success and Exception both use RESULT_OK because the contract reads the extra only for
        // that code and maps every other code to Cancelled.
        when (results) {
            is CameraRecognizerResults.Success -> {
                intent.putExtra(CAMERA_RECOGNIZER_RESULTS_KEY, results)
                setResult(Activity.RESULT_OK, intent)
            }
            is CameraRecognizerResults.Exception -> {
                intent.putExtra(CAMERA_RECOGNIZER_RESULTS_KEY, results)
                setResult(Activity.RESULT_OK, intent)
            }
            CameraRecognizerResults.Cancelled -> {
                intent.putExtra(
                    CAMERA_RECOGNIZER_RESULTS_KEY,
                    results
                )
                setResult(
                    Activity.RESULT_CANCELED,
                    intent
                )
            }
            // No extra is put here, and the contract also maps this case to Cancelled.
            null -> {
                setResult(Activity.RESULT_CANCELED, intent)
            }
        }
        finish()
    }


    /**
     * Observes the scan session results posted by the recognizer fragment.
     */
    private fun observeFragmentResultScanState(
    ) {
        // The listener is tied to this activity's lifecycle, so delivery waits until the activity
        // is at least started. The literal keys must match the ones the fragment uses when it
        // posts.
        supportFragmentManager.setFragmentResultListener(
            "SCAN_SESSION_RESULTS_KEY",
            this
        ) { _, bundle ->
            val scanResults = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "SCAN_RESULTS_KEY", CameraRecognizerResults::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("SCAN_RESULTS_KEY") as? CameraRecognizerResults
            }

            when (scanResults) {
                null -> finishActivityWithResult(null)
                else -> finishActivityWithResult(scanResults)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInitializer.initialize(this)
        // The theme must be set before super.onCreate and inflation so that the inflated views use
        // the style from CameraCharacteristics.
        setTheme(cameraCharacteristics.style)
        super.onCreate(savedInstanceState)
        _binding = ActivityUiRecognizerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (BlinkReceiptSdk.initialized()) {
            // The listener is registered on every creation, recreation included, because it is
            // removed when the previous activity instance is destroyed.
            observeFragmentResultScanState()
            // After recreation the fragment manager restores the existing fragment, so adding it
            // again would create a second copy.
            if (savedInstanceState == null) {
                commitRecognizerUiFragment()
            }
        } else {
            // Sending an Exception makes the activity leave with RESULT_OK, so the caller receives
            // the error message instead of Cancelled.
            finishActivityWithResult(
                CameraRecognizerResults.Exception(Exception(getString(R.string.sdk_not_initialized_error)))
            )
        }
    }

    public companion object {

        /**
         * CameraRecognizerContract writes the options and characteristics under these keys and
         * reads the results under them.
         */
        public const val CAMERA_RECOGNIZER_RESULTS_KEY: String =
            "CAMERA_RECOGNIZER_RESULTS_KEY"

        public const val OPTIONS_KEY: String = "SCAN_OPTIONS_KEY"
        public const val CAMERA_CHARACTERISTICS: String = "CAMERA_CHARACTERISTICS"
        private const val FRAGMENT_TAG: String = "RECOGNIZER_FRAGMENT_TAG"
    }
}
