/*
 * start() runs a single endless 2-second linear animator from 0 to 1 whose value becomes mPhase
 * and triggers a redraw. onDraw paints two halo rings half a cycle apart, each growing from the
 * core radius out to half the view's smaller side while its alpha falls from 255 toward 0, then
 * the core on top. Detaching cancels and drops the animator, so start() has to be called again
 * after reattaching.
 */
package cn.elbenex.litedu.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import cn.elbenex.litedu.R

/** A core circle with halo rings that keep spreading out from it and fading once started. */
class DiffuserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mCoreColor = resources.getColor(R.color.colorPrimaryDark)
    private var mColor = resources.getColor(R.color.colorPrimaryDark)
    private var mPhase = 0f
    private var mAnimator: ValueAnimator? = null

    fun setCoreColor(color: Int) {
        mCoreColor = color
        invalidate()
    }

    fun setColor(color: Int) {
        mColor = color
        invalidate()
    }

    fun start() {
        // A second call while running is ignored, so there is never more than one animator.
        if (mAnimator != null) return
        mAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                mPhase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        mAnimator?.cancel()
        mAnimator = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val max = Math.min(width, height) / 2f
        val core = max / 2
        mPaint.color = mColor
        for (ring in 0..1) {
            // The half-cycle offset keeps the rings apart: at mPhase 0.75 they sit at 0.75 and
            // 0.25. In a 200 px view (max 100, core 50) the second ring has radius 62.5 and alpha
            // 191.
            val phase = (mPhase + ring / 2f) % 1f
            mPaint.alpha = (255 * (1 - phase)).toInt()
            canvas.drawCircle(cx, cy, core + (max - core) * phase, mPaint)
        }
        // Setting the colour also resets alpha to the colour's own, so the core doesn't inherit
        // the last ring's fade.
        mPaint.color = mCoreColor
        canvas.drawCircle(cx, cy, core, mPaint)
    }
}
