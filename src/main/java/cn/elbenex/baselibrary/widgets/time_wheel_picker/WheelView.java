/*
 * Draws a list as a vertical wheel whose turn is one pixel offset, mScrollOffset: item i sits in
 * the middle when the offset is i times the item height. Dragging moves the offset directly; on
 * release a Scroller either flings or eases it to a whole item, and mScrollRunnable copies the
 * Scroller's value each frame until it stops. settle then rounds the offset to an item and, if
 * that differs from mSelectedPosition, stores it and tells the listener. setData and
 * setSelectedItemPosition stop any motion and jump straight to a whole item.
 */
package cn.elbenex.baselibrary.widgets.time_wheel_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import cn.elbenex.baselibrary.R;

/**
 * A vertical wheel of items (each shown by its toString()); the item in the middle is the selected
 * one. Dragging or flinging turns it, and it settles on a whole item.
 */
public class WheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    /**
     * Rows that fit in the preferred height; the wheel draws whatever rows its real height holds.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mItemHeight;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final int mSelectedColor;
    private final int mNormalColor;
    private final int mDividerColor;
    private List<T> mData = new ArrayList<>();
    /**
     * Index of the item the wheel last settled on; it changes only in settle, setData and
     * setSelectedItemPosition, not while dragging.
     */
    private int mSelectedPosition;
    private int mScrollOffset;
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    private OnItemSelectedListener<T> mListener;

    /**
     * Runs once per animation frame while the Scroller is moving; when it stops, settle fixes the
     * final item.
     */
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                mScrollOffset = mScroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mSelectedColor = getResources().getColor(R.color.normal_text);
        mNormalColor = getResources().getColor(R.color.data_en);
        mDividerColor = getResources().getColor(R.color.grayd);
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mScroller.forceFinished(true);
        // The old selection is kept if it still fits; on an empty list size - 1 is -1 and the
        // result is 0.
        mSelectedPosition = Math.max(0, Math.min(mSelectedPosition, mData.size() - 1));
        mScrollOffset = mSelectedPosition * mItemHeight;
        requestLayout();
        invalidate();
    }

    /** Turns the wheel to the position at once; the listener hears only turns made by the user. */
    public void setSelectedItemPosition(int position) {
        mScroller.forceFinished(true);
        mSelectedPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mScrollOffset = mSelectedPosition * mItemHeight;
        invalidate();
    }

    public T getSelectedItemData() {
        return mData.get(mSelectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 40dp rows give a preferred height of 200dp plus padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative, so this shifts the baseline down by half the text's height and
        // centres the text on y.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // Only rows within half the height of the middle, plus one on each side, are drawn: height
        // 200dp, row 40dp, offset 120 gives rows 0 to 6, cut to the last index.
        int first = Math.max(0, (mScrollOffset - (int) centerY) / mItemHeight - 1);
        int last = Math.min(mData.size() - 1, (mScrollOffset + (int) centerY) / mItemHeight + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * mItemHeight - mScrollOffset;
            // Colour follows whichever row is within half a row of the middle, so it changes
            // during a drag before any selection does.
            boolean selected = Math.abs(y - centerY) < mItemHeight / 2f;
            mPaint.setColor(selected ? mSelectedColor : mNormalColor);
            canvas.drawText(String.valueOf(mData.get(i)), centerX, y + baseline, mPaint);
        }
        mPaint.setColor(mDividerColor);
        // The two dividers mark the middle slot, one row tall.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel takes no touches.
        if (mData.isEmpty()) return false;
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or easing so the finger catches the wheel where it
                // is.
                mScroller.forceFinished(true);
                removeCallbacks(mScrollRunnable);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises the offset, bringing later items into the middle;
                // clamp keeps it within the first and last items.
                mScrollOffset = clamp(mScrollOffset + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                // The tracker is returned after each gesture and a new one obtained on the next
                // touch.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // The finger's velocity is negated because moving up must raise the offset;
                    // the upper bound clamp(MAX_VALUE) is the last item's offset.
                    mScroller.fling(0, mScrollOffset, 0, -velocity, 0, 0, 0, clamp(Integer.MAX_VALUE));
                    // The landing point is rounded to a whole item, e.g. rows of 40 px and a final
                    // 130 give 3 rows, 120.
                    mScroller.setFinalY(clamp(Math.round(mScroller.getFinalY() / (float) mItemHeight) * mItemHeight));
                } else {
                    // A slow release eases to the nearest item in 200 ms: offset 70 with 40 px
                    // rows rounds 1.75 to 2, so it scrolls 10 px to 80.
                    int target = Math.round(mScrollOffset / (float) mItemHeight) * mItemHeight;
                    mScroller.startScroll(0, mScrollOffset, 0, target - mScrollOffset, 200);
                }
                postOnAnimation(mScrollRunnable);
                break;
        }
        return true;
    }

    private int clamp(int offset) {
        // Offsets run from 0 (first item in the middle) to (n - 1) rows (last item in the middle).
        return Math.max(0, Math.min(offset, (mData.size() - 1) * mItemHeight));
    }

    private void settle() {
        // Rounding here catches any offset the Scroller left between items; the listener hears
        // only an actual change of item.
        int position = Math.round(mScrollOffset / (float) mItemHeight);
        mScrollOffset = position * mItemHeight;
        invalidate();
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            if (mListener != null) mListener.onItemSelected(this, mData.get(position), position);
        }
    }
}
