/*
 * A text span that replaces the paint's typeface with one of the bundled app fonts, picked once in
 * init. Drawing and measuring both pass through applyCustomTypeFace, so text is measured in the
 * same font it is drawn in.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import com.teltelin.core.designsystem.R
import androidx.core.content.res.ResourcesCompat

class CustomTypefaceSpan(context: Context, fontType: Int) : TypefaceSpan("") {
    private val newType: Typeface?

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        var EXTRA_BOLD = 1
        var BOLD = 2
        var NORMAL = 3

        private fun applyCustomTypeFace(paint: Paint, tf: Typeface?) {
            val oldStyle = paint.typeface?.style ?: 0
            // Holds the style bits the old typeface had but the new one lacks. For example, an old
            // BOLD_ITALIC (3) against a plain new font (0) gives 3, so bold and skew are faked.
            // The !! throws if the font failed to load.
            val fake = oldStyle and tf!!.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

    init {
        // Any other value, NORMAL included, falls to the regular font.
        newType = when (fontType) {
            EXTRA_BOLD -> ResourcesCompat.getFont(context, R.font.app_font_extrabold)
            BOLD -> ResourcesCompat.getFont(context, R.font.app_font_bold)
            else -> ResourcesCompat.getFont(context, R.font.app_font_regular)
        }
    }
}
