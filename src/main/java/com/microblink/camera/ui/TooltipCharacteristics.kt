package com.microblink.camera.ui

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Contains tooltip frames characteristics.
 *
 * @param displayTooltips enable or disable displaying tooltips. Default is true.
 * @param maxFramesShowAlignHint number of frames to display align tooltip.
 * The default value is one.
 * @param maxFramesMultiplePhotosHint number of frames to display multiple photos tooltip.
 * The default value is zero frames.
 * @param maxFramesLongReceiptAddPhotosHint number of frames to display add photos tooltip.
 * The default value is three.
 * @param minFramesMissingDataTooltip minimum number of frames before the missing data
 * tooltip. By default, it is set to seven.
 */
@Keep
class TooltipCharacteristics private constructor(
    @get:JvmName("displayTooltips")
    val displayTooltips: Boolean,
    @get:JvmName("maxFramesShowAlignHint")
    val maxFramesShowAlignHint: Int,
    @get:JvmName("maxFramesMultiplePhotosHint")
    val maxFramesMultiplePhotosHint: Int,
    @get:JvmName("maxFramesLongReceiptAddPhotosHint")
    val maxFramesLongReceiptAddPhotosHint: Int,
    @get:JvmName("minFramesMissingDataTooltip")
    val minFramesMissingDataTooltip: Int
) : Serializable {

    /**
     * Unset fields keep the defaults: tooltips on, align hint 1, multiple photos hint 0, add
     * photos hint 3, missing data tooltip 7.
     */
    class Builder {
        private var displayTooltips = true
        private var maxFramesShowAlignHint = DEFAULT_MAX_NUMBER_OF_IMAGES_TO_SHOW_ALIGN_HINT
        private var maxFramesMultiplePhotosHint =
            DEFAULT_MAX_NUMBER_OF_IMAGES_TO_SHOW_LONG_RECEIPT_MULTIPLE_PHOTOS_HINT
        private var maxFramesLongReceiptAddPhotosHint =
            DEFAULT_MAX_NUMBER_OF_IMAGES_TO_SHOW_LONG_RECEIPT_ADD_PHOTOS_HINT
        private var minFramesMissingDataTooltip =
            DEFAULT_MIN_NUMBER_OF_IMAGES_TO_DATA_MISSING

        /**
         * Turning tooltips off leaves the frame counts stored unchanged in the built object.
         */
        fun displayTooltips(displayTooltips: Boolean) = apply {
            this.displayTooltips = displayTooltips
        }

        /**
         * Any Int is accepted here, including zero or negative values; nothing clamps it before
         * build.
         */
        fun maxFramesShowAlignHint(maxFramesShowAlignHint: Int) = apply {
            this.maxFramesShowAlignHint = maxFramesShowAlignHint
        }

        fun maxFramesMultiplePhotosHint(maxFramesMultiplePhotosHint: Int) =
            apply {
                this.maxFramesMultiplePhotosHint = maxFramesMultiplePhotosHint
            }

        fun maxFramesLongReceiptAddPhotosHint(maxFramesLongReceiptAddPhotosHint: Int) =
            apply {
                this.maxFramesLongReceiptAddPhotosHint = maxFramesLongReceiptAddPhotosHint
            }

        /**
         * Unlike the other counts this is a minimum, the number of frames before the tooltip, not
         * a cap on how long it shows.
         */
        fun minFramesMissingDataTooltip(minFramesMissingDataTooltip: Int) =
            apply {
                this.minFramesMissingDataTooltip = minFramesMissingDataTooltip
            }

        /**
         * Builds the tooltip characteristics from the configured values.
         */
        fun build() = TooltipCharacteristics(
            displayTooltips,
            maxFramesShowAlignHint,
            maxFramesMultiplePhotosHint,
            maxFramesLongReceiptAddPhotosHint,
            minFramesMissingDataTooltip
        )
    }

    /**
     * These defaults feed the builder only; a value passed to a setter replaces them with no range
     * check.
     */
    private companion object {

        private const val DEFAULT_MAX_NUMBER_OF_IMAGES_TO_SHOW_ALIGN_HINT = 1
        /**
         * A default of zero frames means the multiple photos hint gets no frames unless a caller
         * raises it.
         */
        private const val DEFAULT_MAX_NUMBER_OF_IMAGES_TO_SHOW_LONG_RECEIPT_MULTIPLE_PHOTOS_HINT = 0
        private const val DEFAULT_MAX_NUMBER_OF_IMAGES_TO_SHOW_LONG_RECEIPT_ADD_PHOTOS_HINT = 3
        private const val DEFAULT_MIN_NUMBER_OF_IMAGES_TO_DATA_MISSING = 7
    }
}
