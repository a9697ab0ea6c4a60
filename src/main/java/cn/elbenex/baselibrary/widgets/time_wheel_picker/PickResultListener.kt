/*
 * Callback that receives the TimeItem built when either picker wheel changes.
 */
package cn.elbenex.baselibrary.widgets.time_wheel_picker

interface PickResultListener{
    fun onPick(time: TimeItem)
}
