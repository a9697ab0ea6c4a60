/*
 * Draws bars from three parallel lists given to setBars. The y values set bar heights relative to
 * the largest one, the x values pick the slot each bar is centred in, and the labels go under a
 * gray axis line. animateY runs a phase from 0 to 1 that scales every bar height and invalidates
 * on each frame, so the bars rise from the axis.
 */
package cn.elbenex.baselibrary.widgets.barchart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import cn.elbenex.baselibrary.R

/** A bar chart: a bar per value at its x slot, labelled below and valued on top; bars can grow in. */
class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    private var mLabels: List<String> = emptyList()
    private var mXValues: List<Float> = emptyList()
    private var mYValues: List<Float> = emptyList()
    /**
     * Stays at 1 unless animateY is running, so bars set without an animation draw at full height.
     */
    private var mPhase = 1f

    fun setBars(labels: List<String>, xValues: List<Float>, yValues: List<Float>) {
        mLabels = labels
        mXValues = xValues
        mYValues = yValues
        invalidate()
    }

    /** Grows the bars up from the axis over the given milliseconds. */
    fun animateY(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener {
                mPhase = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        if (mYValues.isEmpty()) return
        // The number of slots is the largest x plus one. With x values 0 to 4 there are 5 slots,
        // and a content width of 500 gives slots 100 wide. A bar at x 2 is centred 250 past the
        // left padding and is 50 wide.
        val slots = (mXValues.maxOrNull() ?: 0f) + 1
        val slotWidth = (width - paddingLeft - paddingRight) / slots
        // Two text heights are kept below the axis for labels, and two above the tallest bar for
        // its value.
        val bottom = height - paddingBottom - mTextSize * 2
        val top = paddingTop + mTextSize * 2
        // When the largest value is 0 or below, 1 is used so the division at 123 has a positive
        // divisor.
        val max = mYValues.maxOrNull()?.takeIf { it > 0 } ?: 1f
        mPaint.textSize = mTextSize
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.color = resources.getColor(R.color.grayd)
        canvas.drawLine(paddingLeft.toFloat(), bottom, (width - paddingRight).toFloat(), bottom, mPaint)
        mYValues.forEachIndexed { i, value ->
            val center = paddingLeft + slotWidth * ((mXValues.getOrNull(i) ?: i.toFloat()) + 0.5f)
            // For a value of 30, a max of 60 and a phase of 0.5, the bar reaches a quarter of the
            // way from bottom to top.
            val barTop = bottom - (bottom - top) * value / max * mPhase
            mPaint.color = resources.getColor(R.color.colorPrimary)
            canvas.drawRect(center - slotWidth / 4, barTop, center + slotWidth / 4, bottom, mPaint)
            mPaint.color = resources.getColor(R.color.normal_text)
            canvas.drawText(String.format("%.0f", value), center, barTop - mTextSize / 2, mPaint)
            canvas.drawText(mLabels.getOrElse(i) { "" }, center, bottom + mTextSize * 1.5f, mPaint)
        }
    }
}
