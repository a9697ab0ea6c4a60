package cn.elbenex.litedu.widgets.navigation.item

import android.content.Context
import android.widget.FrameLayout

/**
 * A tab of PageNavigationView. A tab that isn't selectable (the round centre button) only reports its clicks.
 */
abstract class BaseTabItem(context: Context) : FrameLayout(context) {
    open val selectable = true

    abstract fun setChecked(checked: Boolean)
}
