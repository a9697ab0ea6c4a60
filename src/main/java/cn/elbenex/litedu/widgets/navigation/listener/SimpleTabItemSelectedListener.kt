/*
 * Receives the newly selected tab index and the previous one.
 */
package cn.elbenex.litedu.widgets.navigation.listener

interface SimpleTabItemSelectedListener {
    fun onSelected(index: Int, old: Int)
}
