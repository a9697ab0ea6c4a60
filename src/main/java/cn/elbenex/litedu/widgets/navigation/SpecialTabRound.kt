package cn.elbenex.litedu.widgets.navigation

import android.content.Context

/**
 * The round centre button of the tab bar: it starts an action and never becomes the selected tab.
 */
class SpecialTabRound(context: Context) : SpecialTab(context) {
    override val selectable = false
}
