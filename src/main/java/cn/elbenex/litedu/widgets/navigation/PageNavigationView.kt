package cn.elbenex.litedu.widgets.navigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import cn.elbenex.litedu.widgets.navigation.item.BaseTabItem
import cn.elbenex.litedu.widgets.navigation.listener.SimpleTabItemSelectedListener

/**
 * The bottom tab bar: tabs added through custom() side by side, the first one selected. A click on another
 * selectable tab selects it; every click on a tab that isn't the selected one is reported to the listeners.
 */
class PageNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun custom() = CustomBuilder()

    inner class CustomBuilder {
        private val items = ArrayList<BaseTabItem>()

        fun addItem(item: BaseTabItem): CustomBuilder {
            items.add(item)
            return this
        }

        fun build(): NavigationController {
            removeAllViews()
            orientation = HORIZONTAL
            setBackgroundColor(Color.WHITE)
            items.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
            return NavigationController(items)
        }
    }

    class NavigationController(private val items: List<BaseTabItem>) {
        private val listeners = ArrayList<SimpleTabItemSelectedListener>()
        private var selected = 0

        init {
            items.forEachIndexed { index, item ->
                item.setChecked(index == selected)
                item.setOnClickListener { select(index) }
            }
        }

        fun addSimpleTabItemSelectedListener(listener: SimpleTabItemSelectedListener) {
            listeners.add(listener)
        }

        private fun select(index: Int) {
            val old = selected
            if (index == old) return
            if (items[index].selectable) {
                items[old].setChecked(false)
                items[index].setChecked(true)
                selected = index
            }
            listeners.forEach { it.onSelected(index, old) }
        }
    }
}
