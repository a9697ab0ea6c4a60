/*
 * updateDate copies the given values and redraws; onDraw turns each value into an arc whose sweep
 * is its share of the total, running clockwise from twelve o'clock, centred in the largest square
 * that fits.
 */
package cn.elbenex.litedu.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import cn.elbenex.litedu.R

/** The attendance ring: slices for normal, abnormal and leave, in that order, by their shares. */
class AttendancePieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * Colour resource ids, resolved at draw time; a fourth value would reuse the first colour.
     */
    private val mColors = intArrayOf(R.color.colorPrimary, R.color.like, R.color.yellow)
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
    }
    private var mValues: List<Float> = emptyList()

    fun updateDate(values: MutableList<Float>) {
        mValues = values.toList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val total = mValues.sum()
        // An empty list or a zero total draws nothing, which also avoids dividing by zero.
        if (total <= 0f) return
        // Pulls the ring in by half the stroke width so the stroke stays inside the view.
        val inset = mPaint.strokeWidth / 2
        val size = Math.min(width, height) - inset * 2
        val rect = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        var start = -90f
        mValues.forEachIndexed { i, value ->
            val sweep = 360f * value / total
            mPaint.color = resources.getColor(mColors[i % mColors.size])
            canvas.drawArc(rect, start, sweep, false, mPaint)
            start += sweep
        }
    }
}
