package cn.elbenex.baselibrary.widgets.time_wheel_picker

/**
 * One wheel entry or one picked time: the wheel shows [timeString]; a picked time carries its
 * millis and its display text [content], e.g. "2024.03.05 09:07".
 */
data class TimeItem(val timeMilli: Long = 0L, val timeString: String = "", val content: String = "") {

    val selectTime: String get() = content

    override fun toString() = timeString
}
