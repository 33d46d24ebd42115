package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a fixed view (the offer walls' note text) as a header above the first row of a list and
 * keeps room for it: the first [columns] items are pushed down by the header's height. With
 * [horizontal] the header sits left of the first column instead. [parallax] scales how far the
 * header moves with the first row (1 = moves with it); [shadowSize] is kept as extra space under it.
 */
class HeaderItemDecoration(
    private val header: View,
    private val horizontal: Boolean,
    private val parallax: Float,
    private val shadowSize: Float,
    private val columns: Int
) : RecyclerView.ItemDecoration() {

    private fun measure(parent: RecyclerView) {
        if (header.layoutParams == null) {
            header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.AT_MOST)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        header.measure(width, height)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position in 0 until columns) {
            measure(parent)
            if (horizontal) {
                outRect.left = header.measuredWidth + shadowSize.toInt()
            } else {
                outRect.top = header.measuredHeight + shadowSize.toInt()
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) != 0) continue
            measure(parent)
            c.save()
            if (horizontal) {
                val left = (child.left - header.measuredWidth - shadowSize) * parallax
                c.translate(left, 0f)
            } else {
                val top = (child.top - header.measuredHeight - shadowSize) * parallax
                c.translate(0f, top)
            }
            header.draw(c)
            c.restore()
            break
        }
    }
}
