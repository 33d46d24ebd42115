/*
 * Draws a fixed four-slot PIN field: the default background is removed and onDraw paints one
 * underline per slot, centering each typed character over its line. init, called from every
 * constructor, scales spacing and stroke by screen density and builds the line paint. Clicks
 * always move the cursor to the end before any listener the caller set is run, and custom
 * selection action modes are refused.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ActionMode
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.teltelin.swagbucksmobile.R

/**
 * Custom EditText class for entering PINs
 */
class PinEntryEditText : AppCompatEditText {
    /**
     * Gap between underlines in pixels after init; a negative value switches onDraw to spacing
     * where each gap equals the segment width.
     */
    private var mSpace = 20.0f
    private var mNumChars = 4.0f
    private var mLineSpacing = 8.0f
    private val mMaxLength = 4

    private var mClickListener: View.OnClickListener? = null
    private var mLinesPaint: Paint? = null
    private var mLineStroke = 1f // 1dp

    constructor(context: Context?) : super(context!!) {
        init(context!!, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val density = context.resources.displayMetrics.density

        mLineStroke *= density

        // Copies the text paint so the line colour and stroke do not change how the characters are
        // drawn.
        mLinesPaint = Paint(paint).apply {
            strokeWidth = mLineStroke
            color = resources.getColor(R.color.theme_color_primary)
        }

        setBackgroundResource(0) // Remove default EditText background (the line)

        mSpace *= density
        mLineSpacing *= density

        mNumChars = mMaxLength.toFloat()

        // Registered on super because the override below only stores the caller's listener, which
        // this wrapper then invokes after moving the cursor.
        super.setOnClickListener { view ->
            setSelection(text!!.length) // Always keep cursor at end
            mClickListener?.onClick(view)
        }
    }


    override fun onDraw(canvas: Canvas) {
        val horizontalPadding = paddingLeft + paddingRight
        val totalContentWidth = width - horizontalPadding
        val gap = mSpace

        val availableWidth = totalContentWidth
        val segmentWidth: Float

        // With 400 px of content, a 40 px gap and 4 slots, fixed mode gives (400 - 120) / 4 = 70
        // px per line; dynamic mode gives 400 / 7, about 57 px, with equal gaps.
        if (gap < 0) {
            // Dynamic spacing mode - auto-fill width
            segmentWidth = availableWidth / (mNumChars * 2 - 1)
        } else {
            // Fixed spacing mode
            segmentWidth = (availableWidth - gap * (mNumChars - 1)) / mNumChars
        }

        var lineStartX = paddingLeft
        val bottomY = height - paddingBottom

        // Measure the character widths
        val text = text!!
        val textLength = text.length
        val textWidths = FloatArray(textLength)
        paint.getTextWidths(
            text,
            0,
            textLength,
            textWidths
        ) // Characters are drawn in black
        paint.color = Color.parseColor("#000000")

        for (i in 0..<mNumChars.toInt()) {
            val startX = lineStartX.toFloat()
            val endX = lineStartX + segmentWidth
            // Draw line under the current character
            canvas.drawLine(startX, bottomY.toFloat(), endX, bottomY.toFloat(), mLinesPaint!!)
            // If the current character exists, draw it centered over its line
            if (text.length > i) {
                // Centers the glyph by its measured width; the baseline sits mLineSpacing above
                // the underline.
                val xPos =
                    lineStartX + (segmentWidth / 2) - (textWidths[i] / 2)
                canvas.drawText(
                    text,
                    i,
                    i + 1,
                    xPos,
                    bottomY - mLineSpacing,  // Adjust text position using mLineSpacing
                    paint
                )
            }

            // Update starting position for the next character segment
            if (mSpace < 0) {
                // lineStartX is an Int, so each step truncates to whole pixels and small offsets
                // accumulate across slots.
                lineStartX += (segmentWidth * 2).toInt()
            } else {
                lineStartX += (segmentWidth + mSpace).toInt()
            }
        }
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        // Always throws, so any attempt to attach a custom text-selection menu fails at runtime.
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        mClickListener = clickListener
    }
}
