/*
 * Connects the recognizer activity to the Activity Result API. createIntent packs a
 * CameraRecognizerOptions into an explicit intent, and parseResult turns the returned code and
 * extra into a CameraRecognizerResults. The extra keys come from CameraRecognizerActivity's
 * companion, so both sides agree on them.
 */
package com.microblink.camera.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.Keep
import com.microblink.camera.ui.CameraRecognizerActivity.Companion.CAMERA_CHARACTERISTICS
import com.microblink.camera.ui.CameraRecognizerActivity.Companion.CAMERA_RECOGNIZER_RESULTS_KEY
import com.microblink.camera.ui.CameraRecognizerActivity.Companion.OPTIONS_KEY

@Keep
public class CameraRecognizerContract : ActivityResultContract<CameraRecognizerOptions, CameraRecognizerResults>() {

    public override fun createIntent(
        context: Context,
        input: CameraRecognizerOptions
    ): Intent {
        val intent = Intent(context, CameraRecognizerActivity::class.java)
        // Options and characteristics go in as separate extras, not as the wrapping object,
        // because the activity reads each one on its own.
        intent.putExtra(OPTIONS_KEY, input.options)
        intent.putExtra(CAMERA_CHARACTERISTICS, input.characteristics)
        return intent
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): CameraRecognizerResults {
        // With RESULT_OK, a missing intent or a missing or mistyped extra becomes an Exception
        // with the message "Unknown". Any other code becomes Cancelled, and the extra is not read.
        return if (resultCode == Activity.RESULT_OK) {
            (intent?.let { result ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelableExtra(
                        CAMERA_RECOGNIZER_RESULTS_KEY,
                        CameraRecognizerResults::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelableExtra(
                        CAMERA_RECOGNIZER_RESULTS_KEY
                    ) as? CameraRecognizerResults
                }
            } ?: CameraRecognizerResults.Exception(Exception(UNKNOWN_ERROR_MSG)))
        } else {
            CameraRecognizerResults.Cancelled
        }
    }


    private companion object {
        private const val UNKNOWN_ERROR_MSG: String = "Unknown"
    }

}
