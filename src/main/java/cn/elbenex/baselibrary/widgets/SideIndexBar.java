/*
 * Draws the 26 letters of INDEX in equal-height rows between the top and bottom padding and maps
 * touches to rows. A down or move event picks the row under the finger, clamped to the first or
 * last row when the finger is outside. Only a change of row updates the overlay, calls the
 * listener and redraws. Up or cancel clears the highlight and hides the overlay without telling
 * the listener.
 */
package cn.elbenex.baselibrary.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.elbenex.baselibrary.R;

/**
 * The A–Z index down the side of a list. While a finger is on it the touched letter is highlighted
 * and shown in the overlay text view, and each new letter goes to the listener.
 */
public class SideIndexBar extends View {

    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched, so onDraw highlights none.
     */
    private int mCurrent = -1;
    private TextView mOverlay;
    private OnIndexTouchedChangedListener mListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlay = overlay;
        overlay.setVisibility(GONE);
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // Example: a 560 px tall view with 14 px padding top and bottom gives (560 - 28) / 26 ≈
        // 20.46 px per row.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        // ascent is negative and descent positive, so this baseline puts each letter's vertical
        // middle at its row's middle.
        float baseline = itemHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = 0; i < INDEX.length; i++) {
            mPaint.setColor(i == mCurrent ? getResources().getColor(R.color.colorPrimary) : 0xFF666666);
            canvas.drawText(INDEX[i], getWidth() / 2f, getPaddingTop() + itemHeight * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: with 20 px rows and 10 px top padding, y = 55 gives (55 - 10) / 20 =
                // 2.25, truncated to row 2, letter C; a y above or below the rows is clamped next.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(INDEX.length - 1, index));
                if (index != mCurrent) {
                    mCurrent = index;
                    if (mOverlay != null) {
                        mOverlay.setText(INDEX[index]);
                        mOverlay.setVisibility(VISIBLE);
                    }
                    if (mListener != null) {
                        mListener.onIndexChanged(INDEX[index], index);
                    }
                    invalidate();
                }
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrent = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
