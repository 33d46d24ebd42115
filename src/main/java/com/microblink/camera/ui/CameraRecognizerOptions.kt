/*
 * Bundles ScanOptions with CameraCharacteristics as the single input to CameraRecognizerContract.
 * Both Builder fields have defaults, so build() works even when no setter has been called.
 */
package com.microblink.camera.ui

import android.os.Parcelable
import androidx.annotation.Keep
import com.microblink.ScanOptions
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
public class CameraRecognizerOptions private constructor(
    @get:JvmName("options")
    val options: ScanOptions,

    @get:JvmName("characteristics")
    val characteristics: CameraCharacteristics
) : Parcelable {

    public class Builder {
        /**
         * Built from an empty ScanOptions builder, so it carries that builder's defaults.
         */
        private var options: ScanOptions = ScanOptions.newBuilder().build()
        /**
         * Per CameraCharacteristics.Builder, this default has camera permission handling turned
         * off.
         */
        private var characteristics: CameraCharacteristics =
            CameraCharacteristics.Builder().build()

        public fun options(options: ScanOptions): Builder = apply {
            this.options = options
        }

        public fun characteristics(characteristics: CameraCharacteristics): Builder = apply {
            this.characteristics = characteristics
        }

        public fun build(): CameraRecognizerOptions = CameraRecognizerOptions(options, characteristics)
    }

    override fun describeContents(): Int = 0

}
