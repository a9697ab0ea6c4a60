/*
 * Draws a single-thumb bar from 0 to MAX with the rounded value above the thumb; mProgress is the
 * one value, set by setProgress or by touch through moveTo. Drawing and touch share one track,
 * inset from the padding by the thumb radius, so a touch at some x sets the value drawn there.
 * Only touch changes reach the OnRangeChangedListener, which gets the value as both left and right
 * and true for the left thumb.
 */
package cn.elbenex.baselibrary.widgets.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.elbenex.baselibrary.R;

/** A score bar from 0 to 100 with one thumb (the left one), set by code or dragged by the user. */
public class RangeSeekBar extends View {

    private static final float MAX = 100f;

    /** The thumb of the bar. */
    public class SeekBar {
        /**
         * Reads the bar's own mProgress, so it always matches what is drawn.
         */
        public float getProgress() {
            return mProgress;
        }
    }

    private final SeekBar mLeftSeekBar = new SeekBar();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private final float mTrackHeight;
    private float mProgress;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbRadius = dp(10);
        mTrackHeight = dp(4);
        mPaint.setTextSize(dp(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        // Values outside the bar are clamped, e.g. 120 gives 100 and -5 gives 0; this call does
        // not notify the listener.
        mProgress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return mLeftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the thumb's diameter plus 16dp of room for the value drawn above it, plus
        // padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mThumbRadius * 2 + dp(16)) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + mThumbRadius;
        float right = getWidth() - getPaddingRight() - mThumbRadius;
        float y = getHeight() - getPaddingBottom() - mThumbRadius;
        // With the track at 20..220 and progress 25, the thumb sits at 20 + 200 * 25 / 100 = 70.
        float x = left + (right - left) * mProgress / MAX;
        mPaint.setStrokeWidth(mTrackHeight);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(getResources().getColor(R.color.grayd));
        canvas.drawLine(left, y, right, y, mPaint);
        mPaint.setColor(getResources().getColor(R.color.colorPrimary));
        canvas.drawLine(left, y, x, y, mPaint);
        canvas.drawCircle(x, y, mThumbRadius, mPaint);
        mPaint.setColor(getResources().getColor(R.color.white));
        // A white disc 3dp smaller leaves a coloured ring as the thumb's edge.
        canvas.drawCircle(x, y, mThumbRadius - dp(3), mPaint);
        mPaint.setColor(getResources().getColor(R.color.normal_text));
        canvas.drawText(String.valueOf(Math.round(mProgress)), x, y - mThumbRadius - dp(4), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from taking over the drag, e.g. a scrolling container catching
                // a vertical move.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this, true);
                moveTo(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // UP moves to the last point and then, like CANCEL, reports the end of the drag.
                moveTo(event.getX());
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) mListener.onStopTrackingTouch(this, true);
                break;
        }
        // Returning true keeps the whole gesture coming to this view.
        return true;
    }

    private void moveTo(float x) {
        float left = getPaddingLeft() + mThumbRadius;
        float width = getWidth() - getPaddingRight() - mThumbRadius - left;
        // Before layout the track has no width; returning here avoids dividing by zero.
        if (width <= 0) return;
        // Inverse of the drawing map: a touch left or right of the track clamps to 0 or 100.
        setProgress((x - left) / width * MAX);
        if (mListener != null) mListener.onRangeChanged(this, mProgress, mProgress, true);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
