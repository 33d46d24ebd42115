package com.microblink.camera.ui.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.microblink.camera.ui.R
import kotlin.math.abs
import androidx.core.content.ContextCompat

class Tooltip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr)  {

    private companion object {
        // direction
        private const val TOP = 0
        private const val BOTTOM = 1
        private const val START = 2
        private const val END = 3

        // placement
        private const val PLACEMENT_START = 0
        private const val PLACEMENT_MIDDLE = 1
        private const val PLACEMENT_END = 2
    }

    private val paint = Paint()
    private val textPaint = Paint().apply {
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 15f,
            resources.displayMetrics
        )
        textAlign = Paint.Align.CENTER
    }
    private lateinit var tooltipPointPath: Path
    private lateinit var rectF: RectF
    private var radius = 0f
    private var _toolTipHeight = 0f // Used internally for calculating positioning of the tooltip. It is set via BlinkTooltip_tooltipPointHeight.

    val toolTipHeight // Height of the tooltip point
        get() = _toolTipHeight
    private var direction = TOP
    private var placement = PLACEMENT_START

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BlinkTooltip,
            0, 0
        )
        try {
            _toolTipHeight = typedArray.getDimension(
                R.styleable.BlinkTooltip_tooltipPointHeight, convertDpToPixels(
                    context, 8f
                )
            )
            radius = typedArray.getDimension(
                R.styleable.BlinkTooltip_tooltipBoxRadius, convertDpToPixels(
                    context, 16f
                )
            )
            paint.color = typedArray.getColor(
                R.styleable.BlinkTooltip_tooltipColor,
                ContextCompat.getColor(context, R.color.blink_blue)
            )
            textPaint.color = typedArray.getColor(
                R.styleable.BlinkTooltip_tooltipTextColor,
                currentTextColor
            )
            // Values outside 0..3 are handled as END in onSizeChanged, but as BOTTOM when the
            // point is built.
            direction = typedArray.getInteger(
                R.styleable.BlinkTooltip_tooltipDirection,
                BOTTOM
            )
            placement = typedArray.getInteger(
                R.styleable.BlinkTooltip_tooltipPlacement,
                PLACEMENT_MIDDLE
            )
        } finally {
            typedArray.recycle()
        }
    }

    private fun calculateTooltipPointPath() {
        val pointDirections =
            when (direction) {
                // START and END hold x positions on the box's left or right edge, so those
                // tooltips point sideways. The second point is the tip,
                // toolTipHeight beyond the edge; the first and third sit on the edge.
                TOP -> Triple(
                    rectF.top,
                    rectF.top - toolTipHeight,
                    rectF.top
                ) // Tooltip box is located on the bottom, point triangle is drawn on top
                START -> Triple(rectF.left, rectF.left - toolTipHeight, rectF.left)
                END -> Triple(rectF.right, rectF.right + toolTipHeight, rectF.right)
                else -> Triple(rectF.bottom, rectF.bottom + toolTipHeight, rectF.bottom)
            }

        val sideways = direction == START || direction == END
        val boxLength = if (sideways) rectF.height() else rectF.width() // Length of the edge carrying the point
        val boxEnd = if (sideways) rectF.bottom else rectF.right
        val boxWidthPercentage1 = boxLength * 0.12f // Generate some percentage of box's width
        val boxWidthPercentage2 = boxLength * 0.18f // Generate some percentage of box's width
        val boxWidthPercentage3 = boxLength * 0.25f // Generate some percentage of box's width

        val horizontalTranslation =
            when (placement) {
                // For a 200px wide box the triangle spans x = 88 to 112 with its tip at 100. The
                // third x is measured from the right edge, which matches the mirrored distance
                // only while rectF.left is 0.
                PLACEMENT_MIDDLE -> Triple(
                    boxLength * 0.44f, // 0.44f because it's close to point percentage of 0.5f
                    boxLength / 2,
                    (boxEnd) - (boxLength * 0.44f)
                )
                // For a 200px box the triangle spans x = 24 to 50 with its tip at 36. The offsets
                // are taken from 0 rather than the box's own start edge.
                PLACEMENT_START ->
                    Triple(
                        boxWidthPercentage1,
                        boxWidthPercentage2,
                        boxWidthPercentage3
                    )
                else -> Triple(
                    (boxEnd) - boxWidthPercentage3,
                    (boxEnd) - boxWidthPercentage2,
                    (boxEnd) - boxWidthPercentage1
                )
            }

        val firstPoint = if (sideways) PointF(pointDirections.first, horizontalTranslation.first)
        else PointF(horizontalTranslation.first, pointDirections.first)
        val secondPoint = if (sideways) PointF(pointDirections.second, horizontalTranslation.second)
        else PointF(horizontalTranslation.second, pointDirections.second)
        val thirdPoint = if (sideways) PointF(pointDirections.third, horizontalTranslation.third)
        else PointF(horizontalTranslation.third, pointDirections.third)

        val path = Path()
        with(path) {
            fillType = Path.FillType.EVEN_ODD
            moveTo(firstPoint.x, firstPoint.y)
            lineTo(secondPoint.x, secondPoint.y)
            lineTo(thirdPoint.x, thirdPoint.y)
            close()
        }
        tooltipPointPath = path
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) return
        canvas.apply {
            // Draws the point before the box so the box paints over the triangle's base edge. Both
            // rely on onSizeChanged having set rectF and tooltipPointPath; drawing before the
            // first size change fails on the uninitialised lateinit fields.
            drawPath(tooltipPointPath, paint)
            drawRoundRect(rectF, radius, radius, paint) // Draw background rectangle
        }

        // Offset from a line's vertical middle to its text baseline
        val manualCenterTranslation =
            ((textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent())
        //Multiline text support! Split every line individually, and center it, similar to view's gravity.
        val lines = text.toString().split("\n")
        //We're subtracting our paddingTop & paddingBottom because TextView's paddings become padding for our rectangle, and we use our
        // rectangle area's used height in calculation.
        val lineHeightNormalized = (rectF.height() - (paddingTop + paddingBottom)) / lines.size

        lines.forEachIndexed { i, line ->
            val oldTextSpaceStartOnLine =
                (rectF.top) + (i * lineHeightNormalized)
            val oldTextSpaceEndOnLine =
                (rectF.top) + ((i + 1) * lineHeightNormalized)
            //Text centering is done by finding the real middle of the rect space used and then applying manual center translation on it
            val rectSpaceCenterYPosition = (oldTextSpaceEndOnLine + oldTextSpaceStartOnLine) * 0.5f
            //Additional top-padding is needed so that every line is lifted the half of that padding, effectively
            //( factoring in bottom padding ) NOT translating text center from the view's center point
            val finalTranslatedCenterYPosition = paddingTop + rectSpaceCenterYPosition + manualCenterTranslation

            canvas.drawText(
                line,
                rectF.centerX(),
                finalTranslatedCenterYPosition,
                textPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val singleLineHeightRange = abs(textPaint.ascent()) + abs(
            textPaint.descent()
        )
        // Line count comes only from explicit newlines. Lines that wrap inside the TextView are
        // not counted, so wrapped text can be clipped.
        val lines = text.toString().split("\n").size
        val textHeight = lines * singleLineHeightRange
        val measuredHeight: Float = if (direction == TOP || direction == BOTTOM) {
            // The point height is added only for vertical directions, where the triangle sits
            // above or below the box. The value is truncated to an int here but kept as a float in
            // onSizeChanged.
            paddingBottom + paddingTop + textHeight + 0 + toolTipHeight.toInt()
        } else {
            (paddingBottom + paddingTop) + textHeight
        }
        val measuredWidth: Int = if (direction == START || direction == END) {

            (paddingLeft
                    + this.measuredWidth
                    + paddingRight + toolTipHeight.toInt())
        } else {
            paddingLeft + this.measuredWidth + paddingRight
        }

        // This replaces the height the TextView measured, and it ignores the height MeasureSpec
        // constraints.
        setMeasuredDimension(measuredWidth, measuredHeight.toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // When tooltip box created with size available, setup the RectF for the box to draw and to draw tooltip to
        rectF = when (direction) {
            TOP -> {
                // Tooltip box is located on the bottom, point triangle is drawn on top
                RectF(
                    0f,
                    toolTipHeight,
                    w.toFloat(),
                    h.toFloat()
                )
            }
            START -> {
                // The box is shifted right by toolTipHeight, and the point path is drawn on its
                // left edge, with the tip inside that space.
                RectF(toolTipHeight, 0f, w.toFloat(), h.toFloat())
            }
            BOTTOM -> {
                RectF(0f, 0f, w.toFloat(), h - toolTipHeight)
            }
            else -> RectF(0f, 0f, w - toolTipHeight, h.toFloat())
        }
        // The point path depends on rectF, so it has to be rebuilt after rectF whenever the size
        // changes.
        calculateTooltipPointPath()
    }
}
