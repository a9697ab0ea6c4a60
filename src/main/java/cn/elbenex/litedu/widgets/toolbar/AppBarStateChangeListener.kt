/*
 * Maps each vertical offset to one of three states and passes a state to onStateChanged only when
 * it differs from the last one stored.
 */
package cn.elbenex.litedu.widgets.toolbar

import android.support.design.widget.AppBarLayout

/**
 * Reports when an AppBarLayout becomes fully expanded, fully collapsed or in between, once per change.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    /**
     * Starts as IDLE, so a first offset that is neither 0 nor the full range reports nothing.
     */
    private var mCurrentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // AppBarLayout offsets go negative as the bar collapses. With a scroll range of 200,
            // an offset of -200 is COLLAPSED and -80 is IDLE.
            Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != mCurrentState) {
            mCurrentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
