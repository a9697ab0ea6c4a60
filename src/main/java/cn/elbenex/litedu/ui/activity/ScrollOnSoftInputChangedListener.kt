/*
 * When the soft keyboard opens (height above zero), this scrolls the view down by its height after
 * 200 ms. Closing the keyboard does nothing.
 */
package cn.elbenex.litedu.ui.activity

import android.support.v4.widget.NestedScrollView

import cn.elbenex.litedu.utils.KeyboardUtil

internal class ScrollOnSoftInputChangedListener(private val scrollView: NestedScrollView) :
        KeyboardUtil.OnSoftInputChangedListener {
    override fun onSoftInputChanged(height: Int) {
        if (height > 0) {
            scrollView.postDelayed({ scrollView.smoothScrollBy(0, height) }, 200)
        }
    }
}
