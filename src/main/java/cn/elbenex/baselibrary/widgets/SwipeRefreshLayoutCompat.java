/*
 * Decides for each gesture whether the refresh layout may take the touches. On down it records
 * where the finger started and clears the sideways flag. Once a move has gone farther sideways
 * than the touch slop, and farther sideways than up or down, the gesture is marked sideways and is
 * never intercepted again until the next down. Every other event goes to the normal pull handling.
 */
package cn.elbenex.baselibrary.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves a mostly sideways drag to its children (e.g. a banner in a list
 * row) instead of taking it as a pull.
 */
public class SwipeRefreshLayoutCompat extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mSideways;

    public SwipeRefreshLayoutCompat(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The flag holds for the rest of the gesture, so a drag that later turns vertical
                // still stays with the child.
                if (mSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                // With a slop of 8, a move of dx 20 and dy 10 becomes sideways. A move of dx 20
                // and dy 30, or dx 6 and dy 2, is left to the pull handling.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY)) {
                    mSideways = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
