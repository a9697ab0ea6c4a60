/*
 * Turns CenterLayoutManager's selection into page events: onSelected goes to
 * OnPageChangeListener.onPageSelected and each scroll state change to onPageScrollStateChanged,
 * while getCurrentPosition reads the shared mSelectedPosition.
 */
package cn.elbenex.baselibrary.widgets.recyclerview;

/** A pager-like list: the item in the middle is the current page. */
public abstract class ViewPagerLayoutManager extends CenterLayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private OnPageChangeListener mOnPageChangeListener;

    protected ViewPagerLayoutManager(int orientation) {
        super(orientation);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public int getCurrentPosition() {
        return mSelectedPosition;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The listener hears the new state before the parent class handles it.
        if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrollStateChanged(state);
        super.onScrollStateChanged(state);
    }

    @Override
    void onSelected(int position) {
        if (mOnPageChangeListener != null) mOnPageChangeListener.onPageSelected(position);
    }
}
