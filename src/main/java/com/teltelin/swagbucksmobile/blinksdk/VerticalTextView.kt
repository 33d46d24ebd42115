/*
 * Draws a text view's laid-out text rotated a quarter turn. Construction reads the gravity: bottom
 * vertical gravity resets it to top and selects bottom-to-top drawing, and any other gravity keeps
 * top-to-bottom. Measuring swaps width and height, and drawing rotates the canvas to match.
 */
package com.teltelin.swagbucksmobile.blinksdk

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(context: Context?, attributeSet: AttributeSet?) : AppCompatTextView(context!!, attributeSet) {

    @JvmField
    var topToBottom: Boolean

    init {
        var gravity = gravity

        // For example, BOTTOM|START becomes TOP|START with topToBottom false, while TOP or
        // CENTER_VERTICAL keep topToBottom true.
        val isTopToBottom =
            if (Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
                // Change the gravity
                gravity = gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP
                setGravity(gravity)
                false
            } else {
                true
            }

        topToBottom = isTopToBottom
    }

    public override fun onDraw(canvas: Canvas) {
        val textPaint: TextPaint = paint
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        canvas.save()
        if (topToBottom) {
            // Turn 90 degrees
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            // Turn 270 degrees
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())

        layout.draw(canvas)
        canvas.restore()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the specs swapped lets the parent's height constraint limit the text's line
        // length. The swapped result below then reports the rotated size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // The hard thing: measured dimension always has considered that the text is horizontal...
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}
