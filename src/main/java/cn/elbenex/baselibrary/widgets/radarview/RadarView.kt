/*
 * Draws a radar chart from the list given to setDataList, and only when there are at least three
 * entries. There is one spoke per entry, starting at the top and going clockwise. Three grid
 * polygons sit at thirds of the radius. A translucent filled polygon places vertex i at
 * percent/100 of the radius, and each entry's name and rounded score are drawn beyond its tip.
 */
package cn.elbenex.baselibrary.widgets.radarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import cn.elbenex.baselibrary.R

/** A radar chart: one axis per entry, each filled out to its percent, named at its tip with its score. */
class RadarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val mDataList = mutableListOf<RadarData>()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)

    fun setDataList(list: List<RadarData>) {
        mDataList.clear()
        mDataList.addAll(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val count = mDataList.size
        if (count < 3) return
        val cx = width / 2f
        val cy = height / 2f
        val radius = Math.min(width, height) / 2f - mTextSize * 3
        if (radius <= 0) return
        mPaint.textSize = mTextSize
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.strokeWidth = 1f
        mPaint.style = Paint.Style.STROKE
        mPaint.color = resources.getColor(R.color.grayd)
        for (ring in 1..3) canvas.drawPath(polygon(cx, cy) { radius * ring / 3 }, mPaint)
        for (i in 0 until count) canvas.drawLine(cx, cy, x(cx, radius, i), y(cy, radius, i), mPaint)
        // The percent is clamped, so 150 draws at the full radius and -5 draws at the centre.
        val data = polygon(cx, cy) { radius * (mDataList[it].percent / 100).coerceIn(0.0, 1.0).toFloat() }
        mPaint.style = Paint.Style.FILL
        mPaint.color = resources.getColor(R.color.colorPrimary)
        // The alpha is set after the colour, because setColor also replaces the alpha. It is put
        // back to opaque for the outline.
        mPaint.alpha = 100
        canvas.drawPath(data, mPaint)
        mPaint.alpha = 255
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 3f
        canvas.drawPath(data, mPaint)
        mPaint.style = Paint.Style.FILL
        mPaint.color = resources.getColor(R.color.normal_text)
        // Labels sit 1.5 text heights beyond the radius, with the score one line under the name.
        val labelRadius = radius + mTextSize * 1.5f
        mDataList.forEachIndexed { i, item ->
            val lx = x(cx, labelRadius, i)
            val ly = y(cy, labelRadius, i)
            canvas.drawText(item.name, lx, ly, mPaint)
            canvas.drawText(String.format("%.0f", item.score), lx, ly + mTextSize * 1.2f, mPaint)
        }
    }

    /**
     * Subtracting a quarter turn puts entry 0 at the top. With 5 entries the spokes are 72 degrees
     * apart, and because screen y grows downward they go clockwise.
     */
    private fun angle(i: Int) = Math.PI * 2 * i / mDataList.size - Math.PI / 2

    private fun x(cx: Float, r: Float, i: Int) = cx + r * Math.cos(angle(i)).toFloat()

    private fun y(cy: Float, r: Float, i: Int) = cy + r * Math.sin(angle(i)).toFloat()

    /**
     * Each vertex uses its own radius from r. close joins the last vertex back to the first.
     */
    private fun polygon(cx: Float, cy: Float, r: (Int) -> Float) = Path().apply {
        for (i in mDataList.indices) {
            if (i == 0) moveTo(x(cx, r(i), i), y(cy, r(i), i)) else lineTo(x(cx, r(i), i), y(cy, r(i), i))
        }
        close()
    }
}
